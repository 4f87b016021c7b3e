// The start command's run (start.sh): starts the stand-ins (the ATM backend, the MQTT broker and
// the kiosk) on this machine, then the app under Robolectric, its host here, from the launcher
// AtmSplashActivity, and prints what each screen shows. With -Datm.wifi=home the phone is off the
// ATM's Wi-Fi and checks itself (job A4); with atm (the default) it enters the ATM and the kiosk
// stand-in drives the check to the evaluated price (jobs A5-A11); with standalone the app starts
// from LoadActivity and the kiosk stand-in drives it over WebSocket (job A12). It is not one of the
// tests.
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.google.gson.JsonParser;
import com.talrelor.recycle.RecycleAPI;
import com.tordario.atm.activity.AgreementActivity;
import com.tordario.atm.activity.AtmMainActivity;
import com.tordario.atm.activity.AutoCheckFinishActivity;
import com.tordario.atm.activity.LoadActivity;
import com.tordario.atm.activity.ScreenActivity;
import com.tordario.atm.activity.SmartCheckActivity;
import com.tordario.atm.activity.TouchNewActivity;
import com.tordario.atm.app.FirstPageActivity;
import com.tordario.atm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Host host = new Host();
    private Kiosk kiosk;
    private String shown = "";

    @Test
    public void run() throws Exception {
        String mode = System.getProperty("atm.wifi", "atm");
        boolean atm = !"home".equals(mode);
        HostServer hosts = HostServer.start();
        kiosk = new Kiosk(new AtmBackend(hosts), "standalone".equals(mode));
        try {
            if ("standalone".equals(mode)) {
                standalone();
                return;
            }
            Host.joinWifi(app, atm ? "\"hsb-atm-01\"" : "\"home\"");
            say("start", "the app, on " + (atm ? "the ATM's Wi-Fi" : "a home Wi-Fi") + "; the stand-ins at " + System.getProperty("atm.server"));
            FirstPageActivity page = host.launch();
            waitFor(() -> ((android.widget.TextView) page.findViewById(R.id.first_page_eavluate_price_result)).getText().toString().startsWith("¥"), 10000);
            page.findViewById(R.id.first_page_btn_check).performClick();
            if (atm) {
                atm(page);
            } else {
                waitFor(() -> RecycleAPI.getInstance().getSmartCheckResultJsonInt().contains("startup"), 120000);
                say("results", RecycleAPI.getInstance().getSmartCheckResultJsonInt());
            }
        } finally {
            kiosk.stop();
            hosts.stop();
        }
    }

    private void atm(FirstPageActivity page) throws Exception {
        waitFor(() -> kiosk.message("testStart") != null, 10000);
        for (String query : new String[]{"check_info", "check_passwordState", "check_haveCloud", "check_simState"}) {
            ask(query);
        }
        kiosk.send("show_placeDevice");
        waitFor(() -> false, 1000);
        cleanAccessories();
        kiosk.send("show_QRcode", JsonParser.parseString("{\"qrcode\":\"https://atm.example/phone\"}"));
        waitFor(() -> false, 1000);
        kiosk.send("show_cleanPassword");
        waitFor(() -> false, 1000);
        host.top(AtmMainActivity.class).findViewById(com.tordario.atm.R.id.tv_skip_pwd).performClick();
        kiosk.send("show_cleanCloud");
        waitFor(() -> false, 1000);
        host.top(AtmMainActivity.class).findViewById(com.tordario.atm.R.id.tv_skip_cloud).performClick();
        kiosk.send("show_nextStep");
        waitFor(() -> false, 1000);

        touchAndScreen();

        kiosk.send("check_SelfDetectionResult");
        waitFor(() -> host.outside().stream().anyMatch(i -> Intent.ACTION_DIAL.equals(i.getAction())), 60000);
        say("phone", "the user places the test call");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        waitFor(() -> host.top(SmartCheckActivity.class) == null, 10000);
        say("results", RecycleAPI.getInstance().getSmartCheckResultJsonInt());

        kiosk.recordDetection("D-" + System.currentTimeMillis() % 100000, android.os.Build.BRAND, android.os.Build.MODEL, "1300", "1200");
        kiosk.send("show_testStop");
        waitFor(() -> host.top(AutoCheckFinishActivity.class) != null, 5000);
        kiosk.send("run_testStop");
        waitFor(() -> false, 1000);
        host.top(AutoCheckFinishActivity.class).findViewById(com.tordario.atm.R.id.tv_return_first_page).performClick();
        waitFor(() -> ((android.widget.TextView) page.findViewById(R.id.first_page_eavluate_price_result)).getText().toString().equals("¥1300"), 10000);
    }

    /** The standalone flow: the user agrees, then the kiosk drives the check over WebSocket. */
    private void standalone() throws Exception {
        Host.joinWifi(app, "\"home\"");
        say("start", "the app from LoadActivity, on a home Wi-Fi; the kiosk over WebSocket; the stand-ins at " + System.getProperty("atm.server"));
        host.start(LoadActivity.class);
        waitFor(() -> host.top(AgreementActivity.class) != null, 10000);
        ask("testStart");
        ask("check_info");
        host.top(AgreementActivity.class).findViewById(com.tordario.atm.R.id.btn_agree).performClick();
        waitFor(() -> kiosk.messages().stream().anyMatch(m -> m.contains("\"brand\"") && !m.contains("\"event\"")), 5000);
        say("kiosk", "the device info on agreeing -> " + kiosk.messages().get(kiosk.messages().size() - 1));
        cleanAccessories();
        say("kiosk", "state_cleanAccessories -> " + kiosk.message("state_cleanAccessories").get("data"));
        touchAndScreen();
        say("kiosk", "state_touch -> " + kiosk.message("state_touch").get("data"));
        kiosk.send("show_testStop");
        waitFor(() -> host.top(AutoCheckFinishActivity.class) != null, 5000);
    }

    /** The kiosk asks to remove the accessories; the user opens the door. */
    private void cleanAccessories() throws Exception {
        kiosk.send("show_cleanAccessories");
        waitFor(() -> false, 1000);
        host.top(AtmMainActivity.class).findViewById(com.tordario.atm.R.id.btn_open_door).performClick();
        waitFor(() -> kiosk.message("state_cleanAccessories") != null, 5000);
    }

    /** The touch test, where the user can't draw, then the screen in three colours. */
    private void touchAndScreen() throws Exception {
        kiosk.send("show_testTouch");
        waitFor(() -> host.top(TouchNewActivity.class) != null, 5000);
        host.top(TouchNewActivity.class).findViewById(com.tordario.atm.R.id.tv_not_draw).performClick();
        waitFor(() -> kiosk.message("state_touch") != null, 5000);

        kiosk.send("screen_start");
        waitFor(() -> host.top(ScreenActivity.class) != null, 5000);
        for (String color : new String[]{"#FF0000", "#00FF00", "#0000FF"}) {
            kiosk.send("show_color", JsonParser.parseString("{\"color\":\"" + color + "\",\"brightness\":200}"));
            waitFor(() -> false, 500);
            say("screen", "ScreenActivity in " + color);
        }
        kiosk.send("screen_stop");
        waitFor(() -> host.top(ScreenActivity.class) == null, 5000);
    }

    private void ask(String event) throws Exception {
        kiosk.send(event);
        waitFor(() -> kiosk.reply(event) != null, 5000);
        say("kiosk", event + " -> " + kiosk.reply(event).get("data"));
    }

    /** Runs the app until the condition holds, printing each screen it shows on the way. */
    private void waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        host.await(() -> {
            Activity screen = host.screen();
            String now = screen == null ? "" : Host.texts(screen);
            if (!now.equals(shown)) {
                shown = now;
                say("screen", now);
            }
            return condition.getAsBoolean();
        }, timeoutMillis);
    }

    private static void say(String what, String text) {
        System.out.println("[" + what + "] " + text);
    }
}
