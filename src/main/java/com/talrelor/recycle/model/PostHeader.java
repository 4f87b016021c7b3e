package com.talrelor.recycle.model;

import org.json.JSONObject;

/**
 * The "header" of a request envelope: app version, session id, whether the data is gzipped, the
 * length of the encrypted data and the API version (left out when null).
 */
public class PostHeader {
    private String appVersion;
    private String sid;
    private boolean gzip;
    private int dataLength;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public JSONObject getJsonObj(String apiVer) {
        JSONObject json = new JSONObject();
        try {
            json.put("appVersion", appVersion);
            json.put("sid", sid);
            json.put("gzip", gzip);
            json.put("dataLength", dataLength);
            json.put("apiVersion", apiVer);
        } catch (Exception e) {
        }
        return json;
    }
}
