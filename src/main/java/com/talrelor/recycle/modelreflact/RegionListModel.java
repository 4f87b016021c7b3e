package com.talrelor.recycle.modelreflact;

import java.io.Serializable;

/**
 * A city served.
 */
public class RegionListModel implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
