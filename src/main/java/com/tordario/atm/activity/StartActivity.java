/*
 * Keeps the display on, initialises RecycleAPI with this activity, and passes the activity, the
 * value 0 and an RGB colour to com.utils.libtools.a.a(). It then registers a callback that
 * receives a string. When the callback fires, it initialises AppDataInfo, sets its status to -1000
 * and, for a long enough string, hands the string to onLoadFinishedListener on a new thread.
 */
package com.tordario.atm.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.tordario.atm.model.AppDataInfo;
import com.talrelor.recycle.RecycleAPI;
import com.utils.libtools.ToolsLoader;
import com.utils.libtools.b;

public class StartActivity extends ToolsLoader {

    protected OnLoadFinishedListener onLoadFinishedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RecycleAPI.getInstance().init(this);
        com.utils.libtools.a.a().a(this);
        com.utils.libtools.a.a().a(0);
        int color = RecycleAPI.getInstance().getStartColor();
        int r = 0, g = 0, b = 0;
        // A negative colour leaves r, g and b at 0. Otherwise the low 24 bits are split into
        // channels: 0x336699 gives r=51, g=102, b=153, and any bits above the low 24 are dropped.
        if (color >= 0) {
            r = (color & 0xff0000) >> 16;
            g = (color & 0xff00) >> 8;
            b = (color & 0xff);
        }
        com.utils.libtools.a.a().a(r, g, b);
        com.utils.libtools.a.a().a(new b() {
            @Override
            public void onFinish(final String jsonStr) {
                AppDataInfo.getInstance().init(StartActivity.this.getApplicationContext());
                AppDataInfo.getInstance().setStatus(-1000);
                // A null string, or one of five characters or fewer, is not forwarded.
                if (jsonStr != null && jsonStr.length() > 5) {
                    // The listener runs on a new background thread, not the main thread. When no
                    // listener is set, the string is dropped.
                    new Thread() {
                        @Override
                        public void run() {
                            if (onLoadFinishedListener != null) {
                                onLoadFinishedListener.onFinished(jsonStr);
                            }
                        }
                    }.start();
                }
            }
        });
    }

    public interface OnLoadFinishedListener {
        void onFinished(String json);
    }
}
