package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * The provinces served, with their cities.
 */
public class RegionAreaAllResponseModel implements Serializable {

    private List<ProvinceListModel> provinceList;

    public List<ProvinceListModel> getProvinceList() {
        return provinceList;
    }
}
