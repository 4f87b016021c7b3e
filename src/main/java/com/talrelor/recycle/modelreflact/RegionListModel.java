package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * A city served.
 */
public class RegionListModel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
