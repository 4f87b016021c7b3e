package com.tordario.atm.HttpProcessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talrelor.http.HostSetting;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * A backend post reaches the server named through HostSetting with its body and headers, and the
 * answer comes back on the main thread; a non-2xx answer is a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpProcessorTest {

    private HttpServer server;
    private final String[] received = new String[3];
    private final String[] result = new String[2];

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            received[0] = exchange.getRequestURI().getPath();
            received[1] = body.toString("UTF-8");
            received[2] = exchange.getRequestHeaders().getFirst("sign");
            boolean fail = received[0].endsWith("/broken");
            byte[] answer = "{\"_data\":{\"_ret\":\"0\"}}".getBytes("UTF-8");
            exchange.sendResponseHeaders(fail ? 500 : 200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        System.setProperty(HostSetting.PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
        HttpHelper.init(new OkHttpProcessor());
    }

    @After
    public void tearDown() {
        System.clearProperty(HostSetting.PROPERTY);
        server.stop(0);
    }

    private void post(String url) throws Exception {
        JSONObject body = new JSONObject();
        body.put("_head", HttpUtils.getBodyHeader("getProductInfo"));
        body.put("_param", new JSONObject().put("brand", "b"));
        HttpHelper.obtain().post(url, body.toString(), HttpUtils.getHttpHeader(body.toString()), new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result[0] = s;
            }

            @Override
            public void onFailure(String errMsg) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result[1] = errMsg;
            }
        });
        for (int i = 0; i < 500 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postReachesServerAndAnswersOnMainThread() throws Exception {
        post("http://backend.vendor.example/device/getProductInfo");

        assertEquals("/backend.vendor.example/device/getProductInfo", received[0]);
        JSONObject sent = new JSONObject(received[1]);
        assertEquals("getProductInfo", sent.getJSONObject("_head").getString("_interface"));
        assertEquals("b", sent.getJSONObject("_param").getString("brand"));
        assertEquals(HttpUtils.getHttpHeader(received[1]).get("sign"), received[2]);
        assertEquals("{\"_data\":{\"_ret\":\"0\"}}", result[0]);
        assertNull(result[1]);
    }

    @Test
    public void serverErrorIsFailure() throws Exception {
        post("http://backend.vendor.example/device/broken");

        assertNull(result[0]);
        assertNotNull(result[1]);
    }
}
