package com.talrelor.recycle.model;

import java.util.ArrayList;

/**
 * The catalogue: brands and, for a cached copy, when it expires (epoch seconds, 0 for none).
 */
public class DeviceList {
    private ArrayList<DeviceBrand> brandList;
    private long expireTime;

    public ArrayList<DeviceBrand> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<DeviceBrand> brandList) {
        this.brandList = brandList;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isEmpty() {
        return brandList == null || brandList.isEmpty();
    }
}
