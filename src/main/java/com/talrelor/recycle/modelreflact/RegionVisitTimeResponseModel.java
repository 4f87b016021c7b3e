package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * The days and times at which a visit can be booked in a city.
 */
public class RegionVisitTimeResponseModel implements Serializable {

    private List<RegionVisitTimeDateModel> dateList;

    public List<RegionVisitTimeDateModel> getDateList() {
        return dateList;
    }
}
