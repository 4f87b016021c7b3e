package com.tordario.atm.activity;

import static com.tordario.atm.activity.Screens.app;
import static com.tordario.atm.activity.Screens.open;
import static com.tordario.atm.activity.Screens.sentOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.LinearLayout;

import com.tordario.atm.model.AppState;
import com.tordario.atm.utils.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job A13, ButtonsActivity: one button per entry of the list it is started with; the chosen
 * entry's UID goes to the kiosk as state 27 and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonsActivityTest {

    @Test
    public void chosenEntrySentAsState27() {
        IntentUtils.gotoButtonsActivity(app(), "[{\"UID\":3,\"Name\":\"Keep\",\"ID\":\"k\"},{\"UID\":8,\"Name\":\"Erase\",\"ID\":\"e\"}]");
        ActivityController<ButtonsActivity> screen = open(ButtonsActivity.class);
        LinearLayout bg = screen.get().bg;
        assertEquals(2, bg.getChildCount());
        Button erase = (Button) bg.getChildAt(1);
        assertEquals("Erase", erase.getText().toString());
        erase.performClick();

        AppState state = AppState.parseJson(sentOne());
        assertEquals(27, state.getStateType());
        assertEquals("8", state.getStateData());
        assertTrue(screen.get().isFinishing());
    }
}
