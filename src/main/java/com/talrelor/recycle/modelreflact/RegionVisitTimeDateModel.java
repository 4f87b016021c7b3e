package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * One day and the times of it at which a visit can be booked.
 */
public class RegionVisitTimeDateModel implements Serializable {

    public String date;
    public List<String> timeList;
}
