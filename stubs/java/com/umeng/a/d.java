// Stand-in for the Umeng analytics SDK's page and session tracker (obfuscated name com.umeng.a.d):
// analytics, plain stand-in; nothing is collected or sent.
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class d {
    private static final d instance = new d();

    public static d a() {
        return instance;
    }

    public void a(Context context, MobclickAgent.EScenarioType sceneType) {
    }

    public void a(String pageName) {
    }

    public void b(String pageName) {
    }

    public void b(Context context) {
    }

    public void c(Context context) {
    }

    public void d(Context context) {
    }

    public void a(Context context, String eventId, String label, long duration, int count) {
    }
}
