package com.tordario.atm.activity;

import static com.tordario.atm.activity.Screens.app;
import static com.tordario.atm.activity.Screens.open;
import static com.tordario.atm.activity.Screens.sentOne;
import static com.tordario.atm.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.talrelor.recycle.RecycleAPI;
import com.tordario.atm.R;
import com.tordario.atm.utils.IntentUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job A13, CheckCloudActivity, as WorkService opens it for the kiosk's show_cleanCloud: settings
 * opens the account settings and keeps the screen; skip reports state_cleanCloud SKIP, records the
 * cloud as "no" and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckCloudActivityTest {

    @Test
    public void settingsThenSkip() throws Exception {
        IntentUtils.gotoActivityToTop(app(), CheckCloudActivity.class);
        ActivityController<CheckCloudActivity> screen = open(CheckCloudActivity.class);
        tap(screen.get().findViewById(R.id.btn_cloud_setting));
        assertEquals(Settings.ACTION_SYNC_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
        assertFalse(screen.get().isFinishing());

        RecycleAPI.getInstance().getSmartCheckResult().resetResult();
        tap(screen.get().findViewById(R.id.tv_cloud_skip));
        assertTrue(sentOne().startsWith("{\"event\":\"state_cleanCloud\",\"data\":{\"result\":\"SKIP\""));
        assertEquals(2, new JSONObject(RecycleAPI.getInstance().getSmartCheckResultJsonInt()).getInt("cloud"));
        assertTrue(screen.get().isFinishing());
    }
}
