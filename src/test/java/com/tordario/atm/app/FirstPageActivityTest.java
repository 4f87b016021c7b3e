package com.tordario.atm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrelor.recycle.RecycleAPI;
import com.tordario.atm.activity.SmartCheckActivity;
import com.tordario.atm.model.AppDataInfo;
import com.tordario.atm.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    public void checksThePhoneItselfOffTheAtmWifi() throws Exception {
        new AtmBackend(hosts);
        Host.joinWifi(RuntimeEnvironment.getApplication(), "\"home\"");
        FirstPageActivity page = host.launch();
        page.findViewById(R.id.first_page_btn_check).performClick();
        assertTrue(host.await(() -> host.top(SmartCheckActivity.class) != null, 5000));
        SmartCheckActivity check = host.top(SmartCheckActivity.class);
        assertEquals("atm_app", check.getIntent().getStringExtra("smart_check_from_source"));
        assertEquals(AppDataInfo.getInstance().getDeviceName(), ((TextView) check.findViewById(com.tordario.atm.R.id.tv_model)).getText().toString());

        // The items run in the order of the arrays; each shows its result and records it.
        RecyclerView list = check.findViewById(com.tordario.atm.R.id.rv_check_list);
        assertTrue(host.await(() -> RecycleAPI.getInstance().getSmartCheckResultJsonInt().contains("\"lock\""), 20000));
        JsonObject results = JsonParser.parseString(RecycleAPI.getInstance().getSmartCheckResultJsonInt()).getAsJsonObject();
        assertEquals(1, results.get("wifi").getAsInt());
        assertEquals(1, results.get("lock").getAsInt());
        assertEquals(10, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView firstValue = list.getChildAt(0).findViewById(com.tordario.atm.R.id.right_value);
        assertEquals(check.getString(com.tordario.atm.R.string.available), firstValue.getText().toString());
        check.finish();
        host.run();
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
