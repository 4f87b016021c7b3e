package com.tordario.atm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.utils.ATMCrashHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class AtmSplashActivityTest {
    @Test
    public void startSetsUpTheAppAndOpensTheFirstPage() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ATMCrashHandler);
        assertTrue(ImageLoader.getInstance().isInited());

        AtmSplashActivity splash = Robolectric.setupActivity(AtmSplashActivity.class);
        Host.createGlSurface(splash, R.id.glfvLogo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        JSONObject info = new JSONObject(BaseOptions.getInstance().getInfoJSON());
        assertEquals(Host.GL_VENDOR, info.getString("glVendor"));
        assertEquals(Host.GL_RENDERER, info.getString("glRenderer"));
        assertEquals(FirstPageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
