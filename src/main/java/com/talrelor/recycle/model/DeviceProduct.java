package com.talrelor.recycle.model;

/**
 * One product (model) of the catalogue, with its highest recycle price.
 */
public class DeviceProduct {
    private int id;
    private String name;
    private String icon;
    private long maxPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }
}
