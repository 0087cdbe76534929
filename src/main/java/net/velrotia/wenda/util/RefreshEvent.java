/*
 * Carries no fields or methods; an instance's only information is its type.
 */
package net.velrotia.wenda.util;

public class RefreshEvent {
}
