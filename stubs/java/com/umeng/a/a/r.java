// Stand-in for the Umeng analytics SDK's local store (obfuscated name com.umeng.a.a.r): analytics,
// plain stand-in kept in the app's SharedPreferences.
package com.umeng.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class r {
    private final SharedPreferences preferences;

    private r(Context context) {
        preferences = context.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
    }

    public static r a(Context context) {
        return new r(context);
    }

    public String c() {
        return preferences.getString("id", "");
    }

    public void a(int type) {
        preferences.edit().putInt("type", type).apply();
    }

    public int d() {
        return preferences.getInt("type", 0);
    }
}
