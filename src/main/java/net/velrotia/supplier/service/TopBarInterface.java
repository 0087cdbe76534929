package net.velrotia.supplier.service;

/**
 * Marks a screen that has the common title bar.
 */
public interface TopBarInterface {
}
