/*
 * Wraps one activity id and serialises the whole object to a JSON string through
 * JsonParseUtil.toJsonString.
 */
package com.talrelor.recycle.modelreflact;

import com.talrelor.recycle.JsonParseUtil;

import java.io.Serializable;

public class GetActivityCanUseListRequestModel implements Serializable {
    public GetActivityCanUseListRequestModel(String activityId) {
        super();
        this.activityId=activityId;
    }

    public String activityId;


    public String toJson()
    {
       return JsonParseUtil.toJsonString(this);
    }
}
