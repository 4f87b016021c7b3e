package com.tordario.atm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tordario.atm.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import standin.AtmBackend;
import standin.Host;
import standin.HostServer;

@RunWith(RobolectricTestRunner.class)
public class FirstPageActivityTest {
    private HostServer hosts;
    private final Host host = new Host();

    @Before
    public void start() throws Exception {
        hosts = HostServer.start();
    }

    @After
    public void stop() {
        hosts.stop();
    }

    private static String text(FirstPageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThisPhonesPriceAndThenShowsItFromTheCache() throws Exception {
        new AtmBackend(hosts);
        FirstPageActivity page = host.launch();
        assertEquals("robolectric robolectric", text(page, R.id.first_page_phone_name));
        ImageView icon = page.findViewById(R.id.first_page_phone_icon);
        assertTrue(host.await(() -> icon.getDrawable() instanceof BitmapDrawable, 10000));
        assertEquals("¥1580", text(page, R.id.first_page_eavluate_price_result));
        assertEquals("平均回收价：¥1260", text(page, R.id.first_page_avg_price));
        assertEquals(page.getString(R.string.first_page_evaluate_price_max), text(page, R.id.first_page_eavluate_price_prefix));
        assertEquals(page.getString(R.string.first_page_evaluate_price_tip), text(page, R.id.first_page_evaluate_next_month));

        hosts.stop();
        FirstPageActivity again = new Host().launch();
        assertEquals("¥1580", text(again, R.id.first_page_eavluate_price_result));
    }

    @Test
    public void anUnknownModelShowsAndCachesNoPrice() throws Exception {
        new AtmBackend(hosts);
        ShadowBuild.setModel("Nokia 3310");
        FirstPageActivity page = host.launch();
        host.await(() -> false, 1500);
        assertEquals("", SPUtils.getParamString(page, AtmUrlConstant.SP_PRODUCT_PRICE_RESULT, ""));
        assertFalse(text(page, R.id.first_page_eavluate_price_result).contains("¥"));
    }

    @Test
    public void offersANewerVersionOnly() throws Exception {
        new AtmBackend(hosts);
        host.launch();
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("发现新版本 1.1", ((TextView) offer.findViewById(com.tordario.atm.R.id.txt_title)).getText().toString());

        hosts.stop();
        hosts = HostServer.start();
        JsonObject current = AtmBackend.load();
        current.getAsJsonObject("update").addProperty("versionCode", 1);
        new AtmBackend(hosts, current);
        ShadowDialog.reset();
        new Host().launch();
        host.await(() -> false, 1500);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
