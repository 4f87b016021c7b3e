// Stand-in for the GrowingIO analytics SDK (com.growingio.android.sdk.collection.GrowingIO):
// analytics, plain stand-in; nothing is collected or sent.
package com.growingio.android.sdk.collection;

import android.app.Application;

import org.json.JSONObject;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static void startWithConfiguration(Application application, Configuration configuration) {
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public void track(String eventId, JSONObject attributes) {
    }
}
