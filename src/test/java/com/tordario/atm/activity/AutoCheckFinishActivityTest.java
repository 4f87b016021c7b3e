package com.tordario.atm.activity;

import static com.tordario.atm.activity.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job A11, the finish screen's back key: it returns to the first page, as the return link does
 * (the link's run is in AtmFlowTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AutoCheckFinishActivityTest {

    @Test
    public void backReturnsToTheFirstPageOnce() {
        AutoCheckFinishActivity screen = Robolectric.buildActivity(AutoCheckFinishActivity.class).setup().get();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(app()).getBroadcastIntents().stream()
                .filter(i -> "msg_action_to_app_main_activity".equals(i.getAction())).count());
    }
}
