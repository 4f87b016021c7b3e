// Stand-in for the "tools" library's result listener (obfuscated name com.utils.libtools.b): plain
// stand-in; it gets the device report as JSON.
package com.utils.libtools;

public interface b {
    void onFinish(String json);
}
