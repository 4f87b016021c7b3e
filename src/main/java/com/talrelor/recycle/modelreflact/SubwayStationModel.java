package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * One metro line of the city and its stations.
 */
public class SubwayStationModel implements Serializable {

    public String lineName;
    public List<String> stationList;
}
