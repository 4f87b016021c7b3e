package com.talrelor.recycle.model;

/**
 * A call's outcome: the answer's header and its decrypted JSON. Without a header (no answer) the
 * status is null and the call did not succeed.
 */
public class PostResult {
    private PostResultHeader header;
    private String json;

    public PostResultHeader getHeader() {
        return header;
    }

    public void setHeader(PostResultHeader header) {
        this.header = header;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getStatusCode() {
        return header == null ? null : header.getStatusCode();
    }

    public String getStatusMsg() {
        return header == null ? null : header.getStatusMsg();
    }

    public boolean isSucceed() {
        return "SUCCESS".equalsIgnoreCase(getStatusCode());
    }
}
