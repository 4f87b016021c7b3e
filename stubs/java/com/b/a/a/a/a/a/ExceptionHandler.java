// Stand-in for a stack-trace helper (com.b.a.a.a.a.a.ExceptionHandler): plain stand-in, prints
// the stack trace.
package com.b.a.a.a.a.a;

public class ExceptionHandler {
    public static void handle(Throwable throwable) {
        throwable.printStackTrace();
    }
}
