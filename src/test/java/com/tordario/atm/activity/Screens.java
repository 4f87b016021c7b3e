package com.tordario.atm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tordario.atm.service.MQTTService;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: the app, the screen a start asked for, the messages the app
 * handed to MQTTService for the kiosk, and the main looper's clock.
 */
final class Screens {
    static final String MESSAGE = "com.hll.testapp.service.action.MESSAGE";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the screen the last startActivity asked for, with the intent the app built. */
    static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The messages sent to the kiosk through MQTTService since the last call. */
    static List<String> sent() {
        return sent(MQTTService.class);
    }

    /** The messages handed to the given service since the last call; other starts are dropped. */
    static List<String> sent(Class<?> service) {
        List<String> messages = new ArrayList<>();
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            if (MESSAGE.equals(i.getAction()) && service.getName().equals(i.getComponent().getClassName())) {
                messages.add(i.getStringExtra(MESSAGE));
            }
        }
        return messages;
    }

    /** The one message sent since the last call. */
    static String sentOne() {
        List<String> messages = sent();
        assertEquals(messages.toString(), 1, messages.size());
        return messages.get(0);
    }

    /**
     * A tap as a user makes it, in a frame of its own: ButterKnife's clicks come through once per
     * frame (a re-enable posted to the main looper, which an earlier test's reset may have
     * dropped).
     */
    static void tap(View view) throws Exception {
        field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
        view.performClick();
        idle(0);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (up to 5 s) for work the screen does on its own threads, running the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A private field, where a screen keeps what the host itself (clock, renderer) would change. */
    static Field field(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private Screens() {
    }
}
