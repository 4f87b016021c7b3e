package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * The days and times at which the courier can pick a device up.
 */
public class PickupResponseModel implements Serializable {

    public List<RegionVisitTimeDateModel> dateList;
}
