package com.talrelor.recycle.modelreflact;

import com.talrelor.recycle.model.DeviceBrand;
import java.io.Serializable;
import java.util.List;

/**
 * The whole catalogue of one device type: brands with their products, and how long it
 * stays valid (seconds).
 */
public class DeviceResponseModel implements Serializable {

    public long expire;
    public List<DeviceBrand> brandList;
}
