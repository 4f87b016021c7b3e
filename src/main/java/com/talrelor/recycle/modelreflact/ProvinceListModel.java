package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * A province with the cities served in it.
 */
public class ProvinceListModel implements Serializable {

    public String id;
    public String name;
    public List<RegionListModel> cityList;
}
