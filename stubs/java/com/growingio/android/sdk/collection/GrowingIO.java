// Stand-in for the GrowingIO analytics SDK (com.growingio.android.sdk.collection.GrowingIO):
// analytics, plain stand-in; nothing is collected or sent.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO {
    public static void startWithConfiguration(Application application, Configuration configuration) {
    }
}
