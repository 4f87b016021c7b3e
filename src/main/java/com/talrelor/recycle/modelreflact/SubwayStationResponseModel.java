package com.talrelor.recycle.modelreflact;

import java.io.Serializable;
import java.util.List;

/**
 * The metro lines of the cities served.
 */
public class SubwayStationResponseModel implements Serializable {

    private List<SubwayStationModel> cityMetroList;

    public List<SubwayStationModel> getCityMetroList() {
        return cityMetroList;
    }
}
