// Stand-in for the Umeng analytics SDK's entry point (com.umeng.analytics.MobclickAgent):
// analytics, plain stand-in; nothing is collected or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
