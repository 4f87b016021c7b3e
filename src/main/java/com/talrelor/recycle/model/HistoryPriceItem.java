package com.talrelor.recycle.model;

/**
 * One point of a product's price history.
 */
public class HistoryPriceItem {
    private int price;
    private int time;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
