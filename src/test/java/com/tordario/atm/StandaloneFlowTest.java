package com.tordario.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrelor.recycle.RecycleAPI;
import com.tordario.atm.activity.AgreementActivity;
import com.tordario.atm.activity.AtmMainActivity;
import com.tordario.atm.activity.LoadActivity;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.service.MessageService;
import com.tordario.atm.service.SelfTestService;
import com.tordario.atm.service.WorkService;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.AtmBackend;
import standin.Host;
import standin.HostServer;
import standin.Kiosk;

/**
 * The self-test run goes last: its MessageService keeps reconnecting to port 9999 after the test,
 * where the kiosk of the other test listens.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StandaloneFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Host host = new Host();

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("recycle_debug").stream().anyMatch(l -> l.msg.contains(text));
    }

    @After
    public void stop() {
        host.stop();
        BaseOptions.getInstance().setSelfTest(false);
    }

    @Test
    public void answersTheKioskOverWebSocket() throws Exception {
        HostServer hosts = HostServer.start();
        Kiosk kiosk = new Kiosk(new AtmBackend(hosts), true);
        try {
            Host.joinWifi(app, "\"home\"");
            host.start(LoadActivity.class);
            assertTrue(host.await(() -> host.top(AgreementActivity.class) != null, 10000));
            kiosk.send("testStart");
            assertTrue(host.await(() -> kiosk.reply("testStart") != null, 5000));
            assertEquals("android", kiosk.reply("testStart").getAsJsonObject("data").get("type").getAsString());
            kiosk.send("check_info");
            assertTrue(host.await(() -> kiosk.reply("check_info") != null, 5000));

            host.top(AgreementActivity.class).findViewById(R.id.btn_agree).performClick();
            assertTrue(host.await(() -> host.top(AtmMainActivity.class) != null, 5000));
            kiosk.send("show_cleanAccessories");
            assertTrue(host.await(() -> host.top(AtmMainActivity.class).findViewById(R.id.btn_open_door).isShown(), 5000));
            host.top(AtmMainActivity.class).findViewById(R.id.btn_open_door).performClick();
            assertTrue(host.await(() -> kiosk.message("state_cleanAccessories") != null, 5000));
        } finally {
            kiosk.stop();
            hosts.stop();
        }
    }

    @Test
    public void runsTheFlowWithTheSelfTestKioskOverWebSocket() throws Exception {
        BaseOptions.getInstance().setSelfTest(true);
        Host.joinWifi(app, "\"home\"");
        host.start(LoadActivity.class);
        assertTrue(host.await(() -> host.top(AgreementActivity.class) != null, 10000));
        assertTrue(BaseOptions.getInstance().getInfoJSON().contains("\"brand\""));
        assertNotNull(host.service(SelfTestService.class));
        assertNotNull(host.service(WorkService.class));
        assertNotNull(host.service(MessageService.class));

        host.top(AgreementActivity.class).findViewById(R.id.btn_agree).performClick();
        assertTrue(host.await(() -> host.top(AtmMainActivity.class) != null, 5000));

        // The call step: WorkService sends state 7 to the kiosk, which answers with state 8.
        assertTrue(host.await(() -> logged("SelfTest onConnected"), 10000));
        RecycleAPI.getInstance().getCallListener().onCall();
        assertTrue(host.await(() -> logged("receive : 7"), 5000));
        assertTrue(host.await(() -> logged("send : 8"), 15000));
    }
}
