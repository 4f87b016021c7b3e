package com.utils.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Job C3: the device report is one parseable JSON object built from this device, with sizes in
 * the units its fields name.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void buildInfoJsonReportsThisDevice() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // 7,000,000 blocks of 4 kB: 28,000,000 kB of data partition, which the report rounds to 32G
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 7000000, 1000, 1000);

        JSONObject info = new JSONObject(DeviceInfo.buildInfoJson(RuntimeEnvironment.getApplication(), false));

        assertEquals(Build.BRAND, info.getString("brand"));
        assertEquals(Build.MODEL.trim(), info.getString("model"));
        Camera camera = Camera.open(0);
        Camera.Size largest = camera.getParameters().getSupportedPictureSizes().get(0);
        for (Camera.Size size : camera.getParameters().getSupportedPictureSizes()) {
            if (size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
        }
        camera.release();
        assertEquals(largest.width + "x" + largest.height, info.getString("backcamera"));
        assertEquals("", info.getString("frontcamera"));
        assertEquals(String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels), info.getString("scrHeight"));
        assertEquals("28000000", info.getString("phonememory"));
        assertEquals("32G", info.getString("storage"));
        // MHz, not the kHz of cpufreq
        assertTrue(info.getInt("cpuMax") < 100000);
        assertEquals(32, info.getString("deviceHash").length());
    }
}
