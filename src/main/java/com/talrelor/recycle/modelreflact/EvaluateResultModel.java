package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * The price a device is valued at, and the date of the valuation (data).
 */
public class EvaluateResultModel implements Serializable {
    private int price;
    private String data;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
