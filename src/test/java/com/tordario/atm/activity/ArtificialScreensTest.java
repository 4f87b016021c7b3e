package com.tordario.atm.activity;

import static com.tordario.atm.activity.Screens.app;
import static com.tordario.atm.activity.Screens.idle;
import static com.tordario.atm.activity.Screens.open;
import static com.tordario.atm.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talrelor.recycle.RecycleAPI;
import com.talrelor.recycle.model.SelectOption;
import com.talrelor.recycle.parse.SelectOptionParse;
import com.tordario.atm.api.CheckPage;
import com.tordario.atm.model.ArtificialSelectModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.HostServer;
import standin.RecycleBackend;

/**
 * Job A13, the hand-answered checks: CheckPage.startScreenPage opens ArtificialPageActivity, whose
 * button starts ScreenCheckActivity; past its colours come the device's questions on
 * ArtificialSelectListActivity. There, and on the paged ArtificialSelectActivity, the answers go
 * to RecycleAPI's SmartCheckResultListener.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtificialScreensTest {
    private static final String OPTIONS = "{\"id\":11,\"key\":\"wifi\",\"name\":\"Wifi\",\"answerList\":["
            + "{\"id\":100,\"key\":\"ok\",\"name\":\"Works\"},{\"id\":101,\"key\":\"no\",\"name\":\"Broken\"}]},"
            + "{\"id\":1,\"name\":\"Screen\",\"answerList\":[{\"id\":110,\"name\":\"Intact\"},{\"id\":111,\"name\":\"Cracked\"}]},"
            + "{\"id\":2,\"name\":\"Water\",\"answerList\":[{\"id\":120,\"name\":\"Dry\"},{\"id\":121,\"name\":\"Wet\"}]}";

    private final List<SelectOption> answers = new ArrayList<>();
    private HostServer hosts;

    @Before
    public void setUp() {
        RecycleAPI.getInstance().setCheckResultListener(answers::add);
    }

    @After
    public void tearDown() {
        RecycleAPI.getInstance().setCheckResultListener(null);
        if (hosts != null) {
            hosts.stop();
        }
    }

    /** Clicks the radio button with the given text among the list's rows. */
    private static void choose(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (text.equals(row.getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void screenCheckThenTheQuestionList() throws Exception {
        // The device's options from the recycle backend stand-in: one product (103) with the
        // questions Wi-Fi (11), Camera (12) and Screen (13).
        hosts = HostServer.start();
        RecycleBackend backend = RecycleBackend.start(hosts);
        RecycleAPI api = RecycleAPI.getInstance();
        api.init(app());
        api.init(app(), backend.publicKey());
        api.getCurrentInfo("{\"brand\":\"acme\",\"model\":\"A2\"}");
        api.getSmartCheckResult().resetResult();
        api.setSmartCheckResult("wifi", "ok");

        CheckPage.startScreenPage(app());
        ActivityController<ArtificialPageActivity> page = open(ArtificialPageActivity.class);
        assertEquals("屏幕检测", page.get().textPageTitle.getText().toString());
        tap(page.get().btnBottom);
        ActivityController<ScreenCheckActivity> colours = open(ScreenCheckActivity.class);
        for (int i = 0; i < 4; i++) {
            long now = SystemClock.uptimeMillis();
            colours.get().bg.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        }
        assertTrue(colours.get().isFinishing());

        ActivityController<ArtificialSelectListActivity> list = open(ArtificialSelectListActivity.class);
        // Wifi was answered by the smart check; one of the two other groups is not enough.
        choose(list.get().listView, "Cracked");
        assertEquals(View.INVISIBLE, list.get().btnBottom.getVisibility());
        choose(list.get().listView, "Works");
        assertEquals(View.VISIBLE, list.get().btnBottom.getVisibility());
        list.get().btnBottom.performClick();
        assertEquals("{\"productId\":103,\"answerList\":[{\"optionId\":11,\"answerId\":111},"
                + "{\"optionId\":12,\"answerId\":121},{\"optionId\":13,\"answerId\":133}]}",
                SelectOptionParse.getSelectPageResultJson(answers.get(0)));
        assertTrue(list.get().isFinishing());
    }

    @Test
    public void pagedQuestionsOneAtATime() {
        // Nothing starts the paged screen; its intent is the one CheckPage builds for the list.
        SelectOption option = SelectOptionParse.getSelectOption(7, "{\"optionList\":[" + OPTIONS + "]}");
        Intent intent = new Intent(app(), ArtificialSelectActivity.class)
                .putExtra(ArtificialSelectActivity.ACTION_MODEL, new ArtificialSelectModel(null, option, null));
        ActivityController<ArtificialSelectActivity> paged = Robolectric.buildActivity(ArtificialSelectActivity.class, intent).setup();
        String[] picks = {"Broken", "Intact", "Wet"};
        for (String pick : picks) {
            assertEquals(View.INVISIBLE, paged.get().btnBottom.getVisibility());
            choose(paged.get().listView, pick);
            idle(300);
        }
        assertEquals("Water", paged.get().selectTitle.getText().toString());
        assertEquals(View.VISIBLE, paged.get().btnBottom.getVisibility());
        paged.get().btnBottom.performClick();
        assertEquals("{\"productId\":7,\"answerList\":[{\"optionId\":11,\"answerId\":101},"
                + "{\"optionId\":1,\"answerId\":110},{\"optionId\":2,\"answerId\":121}]}",
                SelectOptionParse.getSelectPageResultJson(answers.get(0)));
        assertTrue(paged.get().isFinishing());
    }
}
