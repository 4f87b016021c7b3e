package com.tordario.atm.activity;

import static com.tordario.atm.activity.Screens.app;
import static com.tordario.atm.activity.Screens.field;
import static com.tordario.atm.activity.Screens.idle;
import static com.tordario.atm.activity.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.ViewGroup;

import com.tordario.atm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Job A13, ChargeCheckActivity and StartTouchActivity: charging within the 90 s goes on to the
 * touch intro, a countdown that runs out asks once and may retry, and every exit ends in
 * StartTouchActivity, whose button opens TouchNewActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeCheckActivityTest {

    private static void battery(int status) {
        app().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status));
        idle(0);
    }

    /** Lets the countdown (a thread sleeping 100 ms a step) run out now instead of in 90 s. */
    private static void runOut(ChargeCheckActivity screen) throws Exception {
        Field count = field(ChargeCheckActivity.class, "mCount");
        Field finished = field(ChargeCheckActivity.class, "isFinished");
        for (int i = 0; i < 200 && !(Boolean) finished.get(screen); i++) {
            count.setInt(screen, 1);
            Thread.sleep(20);
            idle(0);
        }
        assertTrue((Boolean) finished.get(screen));
    }

    private ActivityController<ChargeCheckActivity> charge;

    @Before
    public void setUp() {
        // TouchActivity's back is the one caller of the charge check (IntentUtils.gotoChargeCheck).
        ActivityController<TouchActivity> touch = Robolectric.buildActivity(TouchActivity.class).setup();
        touch.get().onBackPressed();
        touch.destroy();
        charge = open(ChargeCheckActivity.class);
    }

    @Test
    public void chargingGoesOnToTheTouchCheck() {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("请连接充电器", charge.get().tvChargeInfo.getText().toString());
        battery(BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("充电正常", charge.get().tvChargeInfo.getText().toString());
        idle(2000);
        assertTrue(charge.get().isFinishing());
        charge.destroy();

        ActivityController<StartTouchActivity> intro = open(StartTouchActivity.class);
        // The intro's one button, bound to Next in its layout.
        ((ViewGroup) intro.get().findViewById(R.id.layoutTitle).getParent()).getChildAt(1).performClick();
        assertTrue(intro.get().isFinishing());
        open(TouchNewActivity.class);
    }

    @Test
    public void leavingEndsTheCountdown() throws Exception {
        charge.pause().stop().destroy();
        field(ChargeCheckActivity.class, "mCount").setInt(charge.get(), 1);
        Thread.sleep(300);
        idle(0);
        assertNull(charge.get().alertDialog);
    }

    @Test
    public void noChargingAsksOnceThenEndsInTheTouchCheck() throws Exception {
        runOut(charge.get());
        assertTrue(charge.get().alertDialog.isShowing());
        // "not connected": one more countdown, and its end goes on without asking.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertFalse(charge.get().alertDialog.isShowing());
        runOut(charge.get());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("充电异常", charge.get().tvChargeInfo.getText().toString());
        idle(3000);
        assertTrue(charge.get().isFinishing());
        open(StartTouchActivity.class);
    }
}
