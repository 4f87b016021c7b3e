/*
 * Runs on the IntentService worker thread and passes the intent's "url" extra to
 * RecycleAPI.reportLog. Any exception, including one from a null intent, is swallowed, so the
 * service just finishes.
 */
package com.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.talrelor.recycle.RecycleAPI;

public class UploadCashService extends IntentService{

    public UploadCashService() {
        super(UploadCashService.class.getName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try
        {
            RecycleAPI.getInstance().reportLog(intent.getStringExtra("url"));
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returning null means clients can start this service but cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
