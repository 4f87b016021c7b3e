package com.tordario.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrelor.recycle.RecycleAPI;
import com.tordario.atm.activity.AtmMainActivity;
import com.tordario.atm.activity.AutoCheckFinishActivity;
import com.tordario.atm.activity.ScreenActivity;
import com.tordario.atm.activity.SmartCheckActivity;
import com.tordario.atm.activity.TouchNewActivity;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.app.FirstPageActivity;
import com.tordario.atm.service.Accessibility;
import com.tordario.atm.service.MQTTService;
import com.tordario.atm.utils.SPUtils;
import com.tordario.atm.utils.StatusBarUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.AtmBackend;
import standin.Host;
import standin.HostServer;
import standin.Kiosk;

@RunWith(RobolectricTestRunner.class)
public class AtmFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HostServer hosts;
    private Kiosk kiosk;
    private final Host host = new Host();
    private FirstPageActivity page;

    @Before
    public void start() throws Exception {
        shadowOf(AccountManager.get(app)).addAccount(new Account("user", "com.example.cloud"));
        hosts = HostServer.start();
        kiosk = new Kiosk(new AtmBackend(hosts));
        Host.joinWifi(app, "\"hsb-atm-01\"");
        page = host.launch();
    }

    @After
    public void stop() {
        kiosk.stop();
        hosts.stop();
    }

    private AtmMainActivity enter() throws Exception {
        page.findViewById(com.tordario.atm.app.R.id.first_page_btn_check).performClick();
        assertTrue(host.await(() -> kiosk.message("testStart") != null, 10000));
        AtmMainActivity main = host.top(AtmMainActivity.class);
        assertTrue(host.await(() -> main.findViewById(R.id.iv_success_connect).getVisibility() == View.VISIBLE, 5000));
        return main;
    }

    /** Sends the event and runs the app until the phone has answered it. */
    private JsonObject ask(String event) throws Exception {
        kiosk.clear();
        kiosk.send(event);
        assertTrue(event, host.await(() -> kiosk.reply(event) != null, 5000));
        return kiosk.reply(event);
    }

    private String result(String event) throws Exception {
        return ask(event).getAsJsonObject("data").get("result").getAsString();
    }

    private boolean shown(AtmMainActivity main, int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void entersTheAtmOnItsWifi() throws Exception {
        AtmMainActivity main = enter();
        assertEquals("android", kiosk.message("testStart").getAsJsonObject("data").get("type").getAsString());
        assertEquals(main.getString(R.string.connect_success), ((TextView) main.findViewById(R.id.tv_success)).getText().toString());
    }

    @Test
    public void showsTheFailureWhenTheAtmCantBeRegistered() throws Exception {
        hosts.stop();
        page.findViewById(com.tordario.atm.app.R.id.first_page_btn_check).performClick();
        assertTrue(host.await(() -> host.top(AtmMainActivity.class) != null && ((TextView) host.top(AtmMainActivity.class)
                .findViewById(R.id.tv_success)).getText().toString().equals(app.getString(R.string.loading_connect_failed)), 10000));
    }

    @Test
    public void answersTheKiosksStateQueries() throws Exception {
        enter();
        assertEquals("NOT_EXIST", result("check_passwordState"));
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        assertEquals("EXIST", result("check_passwordState"));
        assertEquals("EXIST", result("check_haveCloud"));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("NOT_EXIST", result("check_simState"));

        JsonObject info = ask("check_info").getAsJsonObject("data");
        assertEquals("robolectric", info.get("model").getAsString());
        String report = BaseOptions.getInstance().getInfoJSON();
        assertEquals(JsonParser.parseString(report).getAsJsonObject().get("ril-impl"), info.get("ril-impl"));
        assertTrue(info.get("haveCloud").getAsBoolean());
    }

    @Test
    public void guidesTheUserThroughTheKiosksSteps() throws Exception {
        AtmMainActivity main = enter();
        kiosk.send("show_placeDevice");
        assertTrue(host.await(() -> shown(main, R.id.ly_place_phone), 5000));

        kiosk.send("show_cleanAccessories");
        assertTrue(host.await(() -> shown(main, R.id.ly_remove_rarity), 5000));
        main.findViewById(R.id.btn_open_door).performClick();
        assertTrue(host.await(() -> kiosk.message("state_cleanAccessories") != null, 5000));

        kiosk.send("show_QRcode", JsonParser.parseString("{\"qrcode\":\"https://atm.example/phone/1\"}"));
        assertTrue(host.await(() -> shown(main, R.id.imgQRCode), 5000));
        assertTrue(((ImageView) main.findViewById(R.id.imgQRCode)).getDrawable() instanceof BitmapDrawable);

        kiosk.send("show_cleanPassword");
        assertTrue(host.await(() -> shown(main, R.id.ly_del_pwd), 5000));
        main.findViewById(R.id.tv_skip_pwd).performClick();
        assertTrue(host.await(() -> kiosk.message("state_cleanPassword") != null, 5000));

        kiosk.send("show_cleanCloud");
        assertTrue(host.await(() -> shown(main, R.id.ly_del_cloud), 5000));
        main.findViewById(R.id.tv_skip_cloud).performClick();
        assertTrue(host.await(() -> kiosk.message("state_cleanCloud") != null, 5000));
        assertEquals("SKIP", kiosk.message("state_cleanCloud").getAsJsonObject("data").get("result").getAsString());

        kiosk.send("show_nextStep");
        assertTrue(host.await(() -> ((TextView) main.findViewById(R.id.tv_success)).getText().toString()
                .equals(main.getString(R.string.next_step)), 5000));

        // Detecting again enters the ATM anew from the first page.
        kiosk.clear();
        kiosk.send("show_againDetect");
        assertTrue(host.await(() -> kiosk.message("testStart") != null, 10000));
        assertTrue(main.isFinishing());
        assertNotNull(host.top(AtmMainActivity.class));
    }

    @Test
    public void reportsTheTouchTestOnAScreenWithANotch() throws Exception {
        enter();
        Display display = app.getSystemService(WindowManager.class).getDefaultDisplay();
        shadowOf(display).setDisplayCutout(new DisplayCutout(Insets.of(0, 60, 0, 0), null, new Rect(400, 0, 680, 60), null, null));
        kiosk.send("show_testTouch");
        assertTrue(host.await(() -> host.top(TouchNewActivity.class) != null, 5000));
        TouchNewActivity touch = host.top(TouchNewActivity.class);
        // With a notch the status bar stays, and the drawing keeps below it.
        assertEquals(StatusBarUtil.getStatusBarHeight(touch),
                ((ViewGroup.MarginLayoutParams) touch.findViewById(R.id.dv_view).getLayoutParams()).topMargin);
        touch.findViewById(R.id.tv_not_draw).performClick();
        assertTrue(host.await(() -> kiosk.message("state_touch") != null, 5000));
        assertEquals("ABNORMALITY", kiosk.message("state_touch").getAsJsonObject("data").get("result").getAsString());
    }

    @Test
    public void showsTheKiosksScreenColours() throws Exception {
        enter();
        kiosk.send("screen_start");
        assertTrue(host.await(() -> host.top(ScreenActivity.class) != null, 5000));
        ScreenActivity screen = host.top(ScreenActivity.class);
        // A colour message without a colour is passed over: the screen stays white.
        kiosk.send("show_color", JsonParser.parseString("{\"brightness\":51}"));
        assertFalse(host.await(() -> ((ColorDrawable) screen.findViewById(R.id.bg).getBackground()).getColor() != 0xFFFFFFFF, 1000));
        kiosk.send("show_color", JsonParser.parseString("{\"color\":\"#FF0000\",\"brightness\":51}"));
        assertTrue(host.await(() -> ((ColorDrawable) screen.findViewById(R.id.bg).getBackground()).getColor() == 0xFFFF0000, 5000));
        assertEquals(0.2f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        kiosk.send("screen_stop");
        assertTrue(host.await(() -> host.top(ScreenActivity.class) == null, 5000));
    }

    @Test
    public void runsTheSelfDetectionTheKioskAsksFor() throws Exception {
        enter();
        kiosk.send("check_SelfDetectionResult");
        assertTrue(host.await(() -> host.top(SmartCheckActivity.class) != null, 5000));
        // The user places the test call on the dial screen the dial item opens.
        assertTrue(host.await(() -> host.outside().stream().anyMatch(i -> Intent.ACTION_DIAL.equals(i.getAction())), 60000));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(host.await(() -> host.top(SmartCheckActivity.class) == null, 10000));
        JsonObject results = JsonParser.parseString(RecycleAPI.getInstance().getSmartCheckResultJsonInt()).getAsJsonObject();
        assertEquals(1, results.get("wifi").getAsInt());
        assertEquals(1, results.get("dial").getAsInt());
        assertEquals(1, results.get("startup").getAsInt());
    }

    @Test
    public void finishesTheCheckAndShowsTheEvaluatedPrice() throws Exception {
        enter();
        kiosk.recordDetection("D-1001", "robolectric", "robolectric", "1300", "1200");
        assertTrue(host.await(() -> SPUtils.getParamString(app, "record_detect_id", "").equals("D-1001"), 5000));
        kiosk.send("show_testStop");
        assertTrue(host.await(() -> host.top(AutoCheckFinishActivity.class) != null, 5000));
        AutoCheckFinishActivity finish = host.top(AutoCheckFinishActivity.class);
        kiosk.send("run_testStop");
        assertTrue(host.await(() -> kiosk.reply("run_testStop") != null, 5000));
        View again = finish.findViewById(R.id.btn_check_again);
        assertTrue(host.await(again::isEnabled, 5000));

        // Checking again on the ATM's Wi-Fi enters the ATM anew.
        kiosk.clear();
        again.performClick();
        assertTrue(host.await(() -> kiosk.message("testStart") != null, 10000));
        kiosk.send("show_testStop");
        assertTrue(host.await(() -> host.top(AutoCheckFinishActivity.class) != null, 5000));

        host.top(AutoCheckFinishActivity.class).findViewById(R.id.tv_return_first_page).performClick();
        TextView price = page.findViewById(com.tordario.atm.app.R.id.first_page_eavluate_price_result);
        assertTrue(host.await(() -> price.getText().toString().equals("¥1300"), 5000));
        assertEquals("下月预计价格：¥1200", ((TextView) page.findViewById(com.tordario.atm.app.R.id.first_page_evaluate_next_month)).getText().toString());
        assertNull(host.service(MQTTService.class));
    }

    @Test
    public void resetsTheAppWhenTheKioskSaysSo() throws Exception {
        enter();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            kiosk.send("run_resetApp");
            assertTrue(host.await(() -> host.service(Accessibility.class) != null, 5000));
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_HOME),
                shadowOf(host.service(Accessibility.class)).getGlobalActionsPerformed());
        assertNull(host.service(MQTTService.class));
    }
}
