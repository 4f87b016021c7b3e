/*
 * Runs once per process, before any activity, and sets up the app-wide services in order: the
 * analytics SDK, with every fragment tracked and the channel fixed to ATMApp, then the crash
 * handler and debug logging, then a second analytics SDK with event encryption on, and last the
 * shared image loader.
 */
package com.tordario.atm.app;

import android.app.Application;
import android.util.Log;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tordario.atm.utils.ATMCrashHandler;
import com.tordario.atm.utils.DebugLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AtmApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("AtmApplication", "onCreate");
        GrowingIO.startWithConfiguration(this, new Configuration()
                .trackAllFragments()
                .setChannel("ATMApp"));

        ATMCrashHandler.instance().init(getApplicationContext());
        DebugLog.setDebug(true);
        UMConfigure.init(this, 1, null);
        UMConfigure.setLogEnabled(false);
        // 开启加密 对所有事件进行埋点加密
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // 初始化全局的图片加载器
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .denyCacheImageMultipleSizesInMemory().build();
        ImageLoader.getInstance().init(config);
    }
}
