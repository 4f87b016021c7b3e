package com.talrelor.recycle.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One product to choose, with its question pages.
 */
public class SelectProduct implements Serializable {
    private int productID;
    private String name;
    private String icon;
    private ArrayList<SelectPage> list;

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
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

    public ArrayList<SelectPage> getList() {
        return list;
    }

    public void setList(ArrayList<SelectPage> list) {
        this.list = list;
    }
}
