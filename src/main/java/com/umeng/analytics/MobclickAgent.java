/*
 * Static front end that forwards page, lifecycle, event and scene calls to the object returned by
 * d.a(). onPageStart, onPageEnd and onResume check their input first. An empty page name or a null
 * context is logged through MLog and umDebugLog, and the call is not forwarded.
 */
package com.umeng.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.a.a.g;
import com.umeng.a.d;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.MLog;

public class MobclickAgent {

    /**
     * Scene types with fixed integer codes; the codes, not ordinal positions, are what toValue()
     * returns.
     */
    public enum EScenarioType {
        E_UM_NORMAL(0), E_UM_GAME(1), E_DUM_NORMAL(160), E_DUM_GAME(161);
        private int value;

        EScenarioType(int value) {
            this.value = value;
        }

        public int toValue() {
            return value;
        }
    }

    public static void setScenarioType(Context ctx, EScenarioType sceneType) {
        // sceneType is passed as the enum itself; its toValue code is not read here.
        d.a().a(ctx, sceneType);
    }

    public static void onPageStart(String pageName) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one is rejected here.
        if (!TextUtils.isEmpty(pageName)) {
            d.a().a(pageName);
        } else {
            MLog.e("pageName is null or empty");
            UMConfigure.umDebugLog. aq(g.z,
                    0, "\\|");
        }

    }


    public static void onPageEnd(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            d.a().b(pageName);
        } else {
            MLog.e("pageName is null or empty");
            UMConfigure.umDebugLog. aq(g.A,
                    0, "\\|");
        }

    }

    /**
     * Unlike onResume, onPause does not check ctx for null, so ctx goes to d.a().c exactly as
     * given.
     */
    public static void onPause(Context ctx) {
        d.a().c(ctx);

    }

    public static void onResume(Context ctx) {
        if (ctx == null) {
            MLog.e("unexpected null context in onResume");
            UMConfigure.umDebugLog. aq(g.n,
                    0, "\\|");

            return;
        }

        d.a().b(ctx);

    }

    public static void onEvent(Context ctx, String eventId) {
        // Supplies null, -1L and 1 as defaults for the remaining parameters of the event call.
        d.a().a(ctx, eventId, null, -1L, 1);
    }


    public static void onKillProcess(Context ctx) {
        d.a().d(ctx);

    }
}
