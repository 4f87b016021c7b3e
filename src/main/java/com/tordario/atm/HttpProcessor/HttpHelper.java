package com.tordario.atm.HttpProcessor;

import java.util.Map;

/**
 * The app's entry to HTTP: init sets the processor once (AtmExternalAPI), obtain hands out the one
 * helper, which passes each request on to the processor.
 */
public class HttpHelper {

    private static OkHttpProcessor mProcessor;
    private static final HttpHelper instance = new HttpHelper();

    private HttpHelper() {
    }

    public static void init(OkHttpProcessor processor) {
        mProcessor = processor;
    }

    public static HttpHelper obtain() {
        return instance;
    }

    public void post(String url, String body, Map<String, String> headers, HttpCallback<String> callback) {
        mProcessor.post(url, body, headers, callback);
    }

    public void get(String url, HttpCallback<String> callback) {
        mProcessor.get(url, callback);
    }
}
