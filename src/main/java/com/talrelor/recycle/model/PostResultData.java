package com.talrelor.recycle.model;

import org.json.JSONObject;

/**
 * An answer still encrypted: its header, data, sign and gzip flag. With the private key that
 * decrypts it (key), getJson writes it as one JSON text, the form of the device list cache.
 */
public class PostResultData {
    private PostResultHeader header;
    private String data;
    private String sign;
    private String key;
    private boolean gzip;

    public PostResultHeader getHeader() {
        return header;
    }

    public void setHeader(PostResultHeader header) {
        this.header = header;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isGzip() {
        return gzip;
    }

    public void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    public String getJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("data", data);
        json.put("sign", sign);
        json.put("key", key);
        json.put("gzip", gzip);
        return json.toString();
    }
}
