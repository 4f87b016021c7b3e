// Stand-in for the Umeng analytics SDK's debug-log keys (obfuscated name com.umeng.a.a.g):
// analytics, plain stand-in.
package com.umeng.a.a;

public class g {
    public static final String n = "onResume";
    public static final String z = "onPageStart";
    public static final String A = "onPageEnd";
}
