package com.tordario.atm.HttpProcessor;

import android.os.Handler;
import android.os.Looper;

import com.talrelor.http.HostSetting;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the requests with OkHttp on its own threads and hands each result to the main thread,
 * where the callers touch views and start services. Every URL goes through HostSetting.
 */
public class OkHttpProcessor {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void post(String url, String body, Map<String, String> headers, HttpCallback<String> callback) {
        Request.Builder builder = new Request.Builder()
                .url(HostSetting.url(url))
                .post(RequestBody.create(JSON, body));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        enqueue(builder.build(), callback);
    }

    public void get(String url, HttpCallback<String> callback) {
        enqueue(new Request.Builder().url(HostSetting.url(url)).get().build(), callback);
    }

    private void enqueue(Request request, final HttpCallback<String> callback) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final String result = response.body().string();
                    if (!response.isSuccessful()) {
                        deliverFailure(callback, "HTTP " + response.code() + " " + response.message());
                        return;
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(callback, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverFailure(final HttpCallback<String> callback, final String errMsg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(errMsg);
            }
        });
    }
}
