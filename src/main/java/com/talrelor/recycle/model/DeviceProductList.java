package com.talrelor.recycle.model;

import java.util.ArrayList;

/**
 * One page of products with its paging (never null).
 */
public class DeviceProductList {
    private ArrayList<DeviceProduct> productList;
    private PageInfo pageInfo = new PageInfo();

    public ArrayList<DeviceProduct> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<DeviceProduct> productList) {
        this.productList = productList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public boolean isEmpty() {
        return productList == null || productList.isEmpty();
    }
}
