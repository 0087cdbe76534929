/*
 * Holds one attribute name and its value for a product's attribute list; both are set only by the
 * constructor, as the class has no setters.
 */
package net.velrotia.supplier.bean;

/**
 * One row of a product's attribute list: the attribute's name and its value.
 */
public class GoodsPropertyEntity {

    private String propertyName;
    private String propertyValue;

    public GoodsPropertyEntity(String propertyName, String propertyValue) {
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }
}
