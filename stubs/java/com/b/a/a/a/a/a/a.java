// Stand-in for a stack-trace helper (obfuscated name com.b.a.a.a.a.a.a): plain stand-in, prints
// the stack trace.
package com.b.a.a.a.a.a;

public class a {
    public static void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
