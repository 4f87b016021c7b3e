// Stand-in for the GrowingIO analytics SDK's configuration
// (com.growingio.android.sdk.collection.Configuration): analytics, plain stand-in.
package com.growingio.android.sdk.collection;

public class Configuration {

    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setChannel(String channel) {
        return this;
    }
}
