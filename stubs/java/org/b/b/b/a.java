// Stand-in for xUtils' density helper (obfuscated name org.b.b.b.a): plain stand-in, dp to px with
// the display density.
package org.b.b.b;

import android.content.res.Resources;

public class a {
    public static int a(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
