/*
 * Declares static native methods backed by the "tools" library, which is loaded when the class is
 * first initialized; in this document DeviceInfo calls getCpuCount and getprop.
 */
package com.utils.libs;

public class jnilib {

    static { System.loadLibrary("tools"); }

    public static native String getString64(String string);
    public static native String getString2(String string,String wk_tk);
    public static native String getData64(String string,String wk_tk);
    public static native String getData2(String string,String wk_tk);
    public static native void setColor(int r,int g,int b);
    public static native void setCheck(int check);
    public static native int getCpuCount();
    public static native String getCpuInfo();
    public static native String getprop(String sentence);
    public static native void InitPaths(String libDir);
}
