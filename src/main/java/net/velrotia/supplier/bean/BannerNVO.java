/*
 * Holds a hot search entry's shown name and its page address; there are no setters.
 */
package net.velrotia.supplier.bean;

/**
 * A hot search entry: the name it shows and the page it leads to.
 */
public class BannerNVO {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
