package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * The cities served.
 */
public class RegionAllResponseModel implements Serializable {

    private List<RegionListModel> cityList;

    public List<RegionListModel> getCityList() {
        return cityList;
    }
}
