package com.tordario.atm.activity;

import static com.tordario.atm.activity.Screens.app;
import static com.tordario.atm.activity.Screens.await;
import static com.tordario.atm.activity.Screens.field;
import static com.tordario.atm.activity.Screens.idle;
import static com.tordario.atm.activity.Screens.sent;
import static com.tordario.atm.activity.Screens.sentOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talrelor.recycle.RecycleAPI;
import com.tordario.atm.R;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.model.AppState;
import com.tordario.atm.service.MessageService;
import com.tordario.atm.service.WorkService;
import com.tordario.atm.view.DrawView;
import com.tordario.atm.view.WipeView;
import com.tordario.atm.view.WipeViewOld;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

/**
 * Job A13, TouchActivity (WipeView) and TouchTestActivity (WipeViewOld), and the grid (DrawView)
 * of TouchNewActivity. Nothing in the code starts the first two, so each opens from an explicit
 * intent. Robolectric's legacy graphics (its native graphics has no Linux Arm build) draw no
 * pixels, so where a finger's strokes would have painted the view's bitmap, the test paints it;
 * the views count the pixels themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchActivityTest {

    private ServiceController<WorkService> work;

    @After
    public void tearDown() {
        if (work != null) {
            // The listeners WorkService set stay on the app's singletons: clear them.
            work.destroy();
            RecycleAPI.getInstance().setSmartCheckFinishListener(null);
            RecycleAPI.getInstance().setCallListener(null);
            BaseOptions.getInstance().setCheckListener(null);
            MessageService.setMessageListener(null);
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Paints the first rows of the view's bitmap in the touched colour, the rest in another. */
    private static void paint(View view, String bitmapField, int rest, int touched, int rows) throws Exception {
        Bitmap bitmap = (Bitmap) field(view.getClass(), bitmapField).get(view);
        bitmap.eraseColor(rest);
        int[] line = new int[bitmap.getWidth() * rows];
        Arrays.fill(line, touched);
        bitmap.setPixels(line, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), rows);
    }

    private static int touchResult() {
        AppState state = AppState.parseJson(sentOne());
        assertEquals(36, state.getStateType());
        return state.getTouchResult();
    }

    @Test
    public void wipingTheWholeGridSendsNormal() throws Exception {
        ActivityController<TouchActivity> screen = Robolectric.buildActivity(TouchActivity.class).setup();
        assertEquals(4, AppState.parseJson(sentOne()).getStateType());
        WipeView grid = screen.get().drawView;
        int bg = Color.parseColor("#f1efea");
        int wiped = Color.parseColor("#F9BE00");

        // A quick double tap reports a failure; "continue" goes on with the same wipe.
        touch(grid, MotionEvent.ACTION_DOWN, 10, 10);
        touch(grid, MotionEvent.ACTION_UP, 10, 10);
        touch(grid, MotionEvent.ACTION_DOWN, 10, 10);
        idle(0);
        assertTrue(screen.get().alertDialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertFalse(screen.get().alertDialog.isShowing());

        // Half the grid wiped: the test goes on.
        touch(grid, MotionEvent.ACTION_DOWN, 0, 0);
        touch(grid, MotionEvent.ACTION_MOVE, 300, 0);
        paint(grid, "mBitmap", bg, wiped, grid.getHeight() / 2);
        touch(grid, MotionEvent.ACTION_UP, 300, 0);
        Thread.sleep(300);
        idle(0);
        assertFalse(screen.get().isFinishing());

        touch(grid, MotionEvent.ACTION_DOWN, 0, 200);
        touch(grid, MotionEvent.ACTION_MOVE, 300, 400);
        paint(grid, "mBitmap", bg, wiped, grid.getHeight());
        touch(grid, MotionEvent.ACTION_UP, 300, 400);
        await(screen.get()::isFinishing);
        assertEquals(1, touchResult());
    }

    @Test
    public void aTouchInTheFirstDelayHoldsTheFailureOnlyWhileTheFingerIsDown() throws Exception {
        long start = System.currentTimeMillis();
        ActivityController<TouchActivity> screen = Robolectric.buildActivity(TouchActivity.class).setup();
        WipeView grid = screen.get().drawView;
        Thread.sleep(500);
        touch(grid, MotionEvent.ACTION_DOWN, 10, 10);
        Thread.sleep(500);
        touch(grid, MotionEvent.ACTION_UP, 10, 10);
        // The 10 s failure timer, held for the 0.5 s the finger was down, reports at about 10.5 s.
        while (!screen.get().alertDialog.isShowing() && System.currentTimeMillis() - start < 12000) {
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(screen.get().alertDialog.isShowing());
    }

    @Test
    public void aSlowDragDraws() throws Exception {
        WipeView grid = Robolectric.buildActivity(TouchActivity.class).setup().get().drawView;
        // A finger moving 2 px an event still strokes its whole way.
        touch(grid, MotionEvent.ACTION_DOWN, 10, 100);
        for (int x = 12; x <= 110; x += 2) {
            touch(grid, MotionEvent.ACTION_MOVE, x, 100);
        }
        touch(grid, MotionEvent.ACTION_UP, 110, 100);
        RectF drawn = new RectF();
        ((Path) field(WipeView.class, "mPath").get(grid)).computeBounds(drawn, true);
        assertEquals(100, drawn.width(), 4);
    }

    @Test
    public void aFailureReportedAsTheScreenClosesShowsNothing() throws Exception {
        ActivityController<TouchActivity> screen = Robolectric.buildActivity(TouchActivity.class).setup();
        // The 10 s timer's report, queued just before the user left.
        ((WipeView.ICallBack) field(WipeView.class, "mCallBack").get(screen.get().drawView)).onWipeFailed();
        screen.pause().stop().destroy();
        idle(0);
        assertFalse(screen.get().alertDialog.isShowing());
    }

    @Test
    public void touchNewFinishesOnceWhenEveryCellIsDrawn() throws Exception {
        DrawView grid = Robolectric.buildActivity(TouchNewActivity.class).setup().get().dvView;
        int[] finished = {0};
        grid.setWipeListener(() -> finished[0]++);
        Canvas frame = new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888));
        grid.draw(frame);
        int w = grid.getWidth() / 13;
        int h = grid.getHeight() / 29;
        // A drag past the left edge touches no cell; then every cell but the last.
        touch(grid, MotionEvent.ACTION_DOWN, -w - 1, 7 * h + 1);
        for (int i = 0; i < 13; i++) {
            for (int j = 0; j < 29; j++) {
                if ((i % 6 == 0 || j % 7 == 0) && !(i == 12 && j == 28)) {
                    touch(grid, MotionEvent.ACTION_MOVE, i * w + 1, j * h + 1);
                }
            }
        }
        grid.draw(frame);
        idle(1000);
        assertEquals(0, finished[0]);
        // The last cell: one finish, however often the grid is drawn.
        touch(grid, MotionEvent.ACTION_MOVE, 12 * w + 1, 28 * h + 1);
        grid.draw(frame);
        grid.draw(frame);
        idle(600);
        grid.draw(frame);
        idle(1000);
        assertEquals(1, finished[0]);
    }

    @Test
    public void secondTimeOutSendsAbnormal() throws Exception {
        ActivityController<TouchActivity> screen = Robolectric.buildActivity(TouchActivity.class).setup();
        sent();
        // The 30 s timer's task, run as its timer would.
        TimerTask timeout = (TimerTask) field(WipeView.class, "timeoutTask").get(screen.get().drawView);
        timeout.run();
        idle(0);
        assertTrue(screen.get().overTimeDialog.isShowing());
        // "again" clears the grid and starts over; the next time-out ends the test.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertFalse(screen.get().overTimeDialog.isShowing());
        timeout.run();
        idle(0);
        assertTrue(screen.get().isFinishing());
        assertEquals(0, touchResult());
    }

    @Test
    public void touchTestHandsOnTheTouchedShare() throws Exception {
        // WorkService's listener takes the result, as in the running app.
        work = Robolectric.buildService(WorkService.class, new Intent().setAction("com.hll.testapp.service.action.WORK_START"))
                .create().startCommand(0, 1);
        ActivityController<TouchTestActivity> screen = Robolectric.buildActivity(TouchTestActivity.class).setup();
        assertEquals(4, AppState.parseJson(sentOne()).getStateType());
        WipeViewOld view = screen.get().drawView;
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        touch(view, MotionEvent.ACTION_MOVE, 300, 200);
        touch(view, MotionEvent.ACTION_UP, 300, 200);
        int rows = view.getHeight() / 4;
        paint(view, "mBitmap", Color.parseColor("#CCCCCC"), Color.parseColor("#3D8CFF"), rows);

        app().sendBroadcast(new Intent("com.tordario.atm.TOUCH_OK"));
        // WorkService sends the picture of the strokes to the kiosk as state 5 (through MQTTService, as
        // no MessageService runs), and closes the screen.
        List<String> toKiosk = new ArrayList<>();
        await(() -> {
            toKiosk.addAll(sent());
            return !toKiosk.isEmpty() && screen.get().isFinishing();
        });
        assertEquals(rows * 1000 / view.getHeight(), new JSONObject(RecycleAPI.getInstance().getSmartCheckResultJsonInt()).getInt("touch"));
        assertEquals(1, toKiosk.size());
        // The strokes stay on the screen for a later check.
        assertFalse(((Bitmap) field(WipeViewOld.class, "mBitmap").get(view)).isRecycled());
        AppState picture = AppState.parseJson(toKiosk.get(0));
        assertEquals(5, picture.getStateType());
        assertFalse(picture.getStateData().isEmpty());
    }
}
