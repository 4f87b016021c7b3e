package com.tordario.atm.activity;

import static com.tordario.atm.activity.Screens.app;
import static com.tordario.atm.activity.Screens.await;
import static com.tordario.atm.activity.Screens.idle;
import static com.tordario.atm.activity.Screens.open;
import static com.tordario.atm.activity.Screens.sentOne;
import static com.tordario.atm.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.utils.IntentUtils;
import com.tordario.atm.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Job A13, the standalone flow's two gates, as LoadActivity opens them: NetworkActivity waits
 * until a network connects and then goes back to loading; AgreementActivity's agree stores the
 * consent, sends the device report and opens AtmMainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAgreementTest {

    private static void network(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
    }

    @Test
    public void networkWaitsForAConnection() {
        network(NetworkInfo.State.DISCONNECTED);
        IntentUtils.gotoNetWork(app(), 0);
        ActivityController<NetworkActivity> screen = open(NetworkActivity.class);
        network(NetworkInfo.State.DISCONNECTED);
        assertFalse(screen.get().isFinishing());
        network(NetworkInfo.State.CONNECTED);
        assertTrue(screen.get().isFinishing());
        assertEquals(LoadActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Once the screen is gone, a network coming back starts nothing more.
        screen.pause().stop().destroy();
        network(NetworkInfo.State.DISCONNECTED);
        network(NetworkInfo.State.CONNECTED);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void agreeSendsTheDeviceReport() throws Exception {
        String before = BaseOptions.getInstance().getInfoJSON();
        BaseOptions.getInstance().setInfoJSON("{\"brand\":\"Acme\",\"model\":\"A1\"}");
        try {
            // LoadActivity's IntentUtils.gotoActivity is a plain explicit intent (its own run is A12's).
            ActivityController<AgreementActivity> screen = Robolectric.buildActivity(AgreementActivity.class).setup();
            tap(screen.get().btnAgree);
            assertEquals("1", SPUtils.getParamString(app(), "agree", ""));
            assertFalse(screen.get().btnAgree.isEnabled());
            await(screen.get()::isFinishing);
            assertEquals("{\"brand\":\"Acme\",\"model\":\"A1\"}", sentOne());
            open(AtmMainActivity.class);
        } finally {
            BaseOptions.getInstance().setInfoJSON(before);
        }
    }
}
