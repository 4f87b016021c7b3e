package com.tordario.atm.HttpProcessor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.HostServer;

/**
 * An answer that is not 2xx is a failure, handed to the caller on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpProcessorTest {

    @Test
    public void aServerErrorIsAFailure() throws Exception {
        HostServer hosts = HostServer.start();
        hosts.host("backend.vendor.example", (path, query, body) -> null);
        String[] failure = new String[1];
        HttpHelper.init(new OkHttpProcessor());
        HttpHelper.obtain().get("http://backend.vendor.example/device/getProductInfo", new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                fail(s);
            }

            @Override
            public void onFailure(String errMsg) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                failure[0] = errMsg;
            }
        });
        for (int i = 0; i < 500 && failure[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        hosts.stop();
        assertNotNull(failure[0]);
    }
}
