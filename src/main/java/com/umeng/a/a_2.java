/*
 * Holds static settings and lazily cached values. b(Context) and c(Context) fill their cache from
 * r.a(context) on first use. a(Context, int) sets the int in memory and passes it to r.a(ctx).
 */
package com.umeng.a;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.a.a.r;
import com.umeng.commonsdk.utils.UMUtils;

public class a_2 {
    
    public static String b;
    public static String c;
    public static String d = "";
    public static String e = "";
    public static boolean f = true;
    public static boolean g = true;
    public static long h = 30000;
    public static boolean i;
    static double[] j;
    
    private static String k;
    private static String l;
    private static String m;
    
    private static int n;

    public static final String[] a = {
            "1.5.3", "1.5.3+000"
    };

    public static double[] a() {
        return j;
    }

    public static String a(Context context) {
        return UMUtils.getAppkey(context);
    }

    public static String b(Context context) {
        // An empty cached value also triggers a reload, so a stored empty result is fetched again
        // on every call.
        if (TextUtils.isEmpty(m)) {
            m = r.a(context).c();
        }
        return m;
    }

    static void a(Context ctx, int type) {
        n = type;
        r.a(ctx).a(n);
    }

    // Lazily loaded from the stored value when not yet set
    public static int c(Context ctx) {
        // Zero counts as unset, so a stored zero makes every call read r.a(ctx).d() again.
        if (n == 0) {
            n = r.a(ctx).d();
        }
        return n;
    }
}
