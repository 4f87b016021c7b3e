// Stand-in for a fingerprint identification library's base (obfuscated name com.c.a.a.a): a device,
// plain stand-in; holds the listener type of com.c.a.a_2.
package com.c.a.a;

public class a {

    public interface b {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed();
    }
}
