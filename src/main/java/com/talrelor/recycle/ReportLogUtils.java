package com.talrelor.recycle;

import android.content.Context;
import android.content.Intent;

import com.service.UploadCashService;
import com.talrelor.AppManager;
import com.talrelor.log;

import java.net.URLEncoder;

/**
 * Hands one request's outcome to UploadCashService, which sends it through RecycleAPI.reportLog as
 * the query of the log address: url, status ("0" answered, "1" failed), time in ms and date.
 */
public class ReportLogUtils {

    /**
     * Without a context (RecycleAPI keeps one only from init(Context)) the application is used.
     */
    public static void startReportLogService(Context context, String url, String status, long ms, String date) {
        try {
            String data = "url=" + URLEncoder.encode(url, "UTF-8") + "&status=" + status
                    + "&time=" + ms + "&date=" + date;
            Context ctx = context != null ? context : AppManager.getApp();
            Intent intent = new Intent(ctx, UploadCashService.class);
            intent.putExtra("url", data);
            ctx.startService(intent);
        } catch (Exception e) {
            log.e(e.toString());
        }
    }
}
