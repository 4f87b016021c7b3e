package com.talrelor.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrelor.recycle.model.SmartCheckItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job B1: after init, the results the check items set come back from RecycleAPI as its callers
 * read them, a repeated item keeping its last result. The SDK is a library: it runs on a plain
 * Application here.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleAPISmartCheckTest {

    @Test
    public void checkItemResultsComeBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecycleAPI api = RecycleAPI.getInstance();
        api.init(app);
        assertTrue(api.getDevicesCacheFilePath().startsWith(app.getFilesDir().getAbsolutePath()));
        api.getSmartCheckResult().resetResult();

        api.setSmartCheckResult("wifi", "ok");
        api.setSmartCheckResult("camera", "no");
        api.setSmartCheckResult("bluetooth", "no");
        api.setSmartCheckResult("camera", "ok");
        api.setSmartCheckResult("dial", "unknown");
        api.setSmartCheckResult("touch", "734");

        List<SmartCheckItem> items = api.getSmartCheckResult().getItems();
        assertEquals(5, items.size());
        assertEquals("camera", items.get(1).getKey());
        assertEquals("ok", items.get(1).getValueKey());

        JSONObject json = new JSONObject(api.getSmartCheckResultJsonInt());
        assertEquals(1, json.getInt("wifi"));
        assertEquals(1, json.getInt("camera"));
        assertEquals(2, json.getInt("bluetooth"));
        assertEquals(0, json.getInt("dial"));
        assertEquals(734, json.getInt("touch"));
    }
}
