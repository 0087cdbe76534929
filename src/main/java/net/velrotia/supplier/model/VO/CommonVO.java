/*
 * Declares no members of its own; it carries only what AbstractVO defines.
 */
package net.velrotia.supplier.model.VO;

public class CommonVO extends AbstractVO {

}
