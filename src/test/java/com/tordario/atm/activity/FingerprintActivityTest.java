package com.tordario.atm.activity;

import static com.tordario.atm.activity.Screens.app;
import static com.tordario.atm.activity.Screens.idle;
import static com.tordario.atm.activity.Screens.open;
import static com.tordario.atm.activity.Screens.sent;
import static com.tordario.atm.activity.Screens.sentOne;
import static com.tordario.atm.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tordario.atm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.Collections;

/**
 * Job A13, FingerprintActivity: AtmMainActivity's fingerprint button starts the identification,
 * a failed try is retried a second later, and the finish broadcast brings the outcome back to
 * AtmMainActivity, which sends state_fingerprint or asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintActivityTest {
    private ShadowFingerprintManager sensor;
    private ActivityController<AtmMainActivity> main;

    @Before
    public void setUp() {
        sensor = Shadow.extract(app().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        main = Robolectric.buildActivity(AtmMainActivity.class).setup();
        sent();
    }

    @Test
    public void failedTryIsRetriedAndSuccessReported() {
        main.get().btnSetting.performClick();
        ActivityController<FingerprintActivity> check = open(FingerprintActivity.class);
        sensor.authenticationFails();
        idle(1000);
        sensor.authenticationSucceeds();
        assertTrue(check.get().isFinishing());
        check.pause().stop().destroy();
        idle(0);
        assertTrue(sentOne().startsWith("{\"event\":\"state_fingerprint\",\"data\":{\"result\":\"NORMAL\""));
        assertEquals(View.VISIBLE, main.get().rlyConnectOk.getVisibility());
    }

    @Test
    public void leavingAsksAgainAndSkipReportsAbnormality() throws Exception {
        main.get().btnSetting.performClick();
        ActivityController<FingerprintActivity> first = open(FingerprintActivity.class);
        sensor.authenticationFails();
        // Leaving before a result: AtmMainActivity asks for the fingerprint again, counting on.
        first.pause().stop().destroy();
        idle(0);
        assertEquals(View.VISIBLE, main.get().layoutReqFingerprint.getVisibility());
        assertEquals(Collections.emptyList(), sent());

        main.get().btnSetting.performClick();
        ActivityController<FingerprintActivity> again = open(FingerprintActivity.class);
        assertEquals(1, again.getIntent().getIntExtra("times", 0));
        tap(again.get().findViewById(R.id.btn_cancel));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(again.get().isFinishing());
        again.pause().stop().destroy();
        idle(0);
        assertTrue(sentOne().startsWith("{\"event\":\"state_fingerprint\",\"data\":{\"result\":\"ABNORMALITY\""));
    }
}
