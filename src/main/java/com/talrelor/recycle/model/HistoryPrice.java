package com.talrelor.recycle.model;

import java.util.ArrayList;

/**
 * A product's price history and the forecast: the price after forecast_interval units
 * (forecast_intervalType 0 hour, 1 day, 2 other).
 */
public class HistoryPrice {
    private int forecast_interval;
    private int forecast_intervalType;
    private int forecast_price;
    private ArrayList<HistoryPriceItem> priceList;

    public int getForecast_interval() {
        return forecast_interval;
    }

    public int getForecast_intervalType() {
        return forecast_intervalType;
    }

    public int getForecast_price() {
        return forecast_price;
    }

    public void setForecast_price(int forecast_price) {
        this.forecast_price = forecast_price;
    }

    public ArrayList<HistoryPriceItem> getPriceList() {
        return priceList;
    }

    public void setPriceList(ArrayList<HistoryPriceItem> priceList) {
        this.priceList = priceList;
    }

    public void setForecast_interval(int interval, int intervalType) {
        this.forecast_interval = interval;
        this.forecast_intervalType = intervalType;
    }
}
