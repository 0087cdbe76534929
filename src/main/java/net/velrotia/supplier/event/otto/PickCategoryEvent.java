/*
 * Public id and name fields, which the empty constructor leaves unset for the sender.
 */
package net.velrotia.supplier.event.otto;

public class PickCategoryEvent {
    public int id;
    public String name;

    public PickCategoryEvent() {
    }
}
