package com.talrelor.recycle.model;

import java.util.ArrayList;

/**
 * One brand of the catalogue with the products loaded so far.
 */
public class DeviceBrand {
    private int id;
    private String name;
    private String icon;
    private ArrayList<DeviceProduct> productList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ArrayList<DeviceProduct> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<DeviceProduct> productList) {
        this.productList = productList;
    }

    /**
     * Adds one more page of products (getAllBrandAndProduct); the list starts with the first.
     */
    public void appendProductList(ArrayList<DeviceProduct> list) {
        if (productList == null) {
            productList = new ArrayList<>();
        }
        productList.addAll(list);
    }
}
