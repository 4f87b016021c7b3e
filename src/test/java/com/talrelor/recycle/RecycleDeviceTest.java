package com.talrelor.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.service.UploadCashService;
import com.talrelor.recycle.model.DeviceCurrent;
import com.talrelor.recycle.model.PostResult;
import com.talrelor.recycle.model.SelectOption;
import com.talrelor.recycle.model.SelectPage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Jobs B2 and B11: the backend identifies this device and gives its check options; the device and
 * the outcome of each call are reported.
 */
public class RecycleDeviceTest extends RecycleBackendCase {

    @Test
    public void identifiesThisDeviceAndItsOptions() {
        String info = "{\"brand\":\"acme\",\"model\":\"A1\",\"storage\":\"128G\"}";
        DeviceCurrent device = api.getCurrentInfo(info);
        assertSame(device, api.getCurrentDev());
        assertEquals(info, api.getDeviceInfoJson());
        assertEquals(1, device.getStatus());
        assertEquals("V00001", device.getNo());
        assertEquals("Acme One 128G", device.getModel());
        assertEquals(102, device.getModelId());
        SelectOption option = device.getOption();
        assertEquals(2, option.getProductList().size()); // both storages of the model
        SelectPage wifi = option.getSelectPages().get(0);
        assertEquals("wifi", wifi.getKey());
        assertEquals("no", wifi.getItems().get(1).getAnswerKey());

        assertTrue(api.verifyAgain());
        assertEquals("V00002", device.getNo()); // the backend numbers each check
        api.applyDebugInfo();
        assertEquals(2, device.getOption().getProductID());

        // an empty device report: the backend can't read it and answers nothing
        DeviceCurrent none = api.getCurrentInfo("");
        assertEquals(0, none.getStatus());
        assertNull(none.getOption());
        assertFalse(api.verifyAgain());
    }

    @Test
    public void reportsTheDeviceAndEachCallsOutcome() {
        assertEquals("{\"reportId\":1}", api.reportDevice("Acme", "A1", "one").getJson());
        backend.forgeSignatures(true);
        PostResult forged = api.reportDevice("Acme", "A1", "one");
        assertTrue(forged.isSucceed());
        assertEquals("XXX", forged.getJson()); // the signature failed

        for (int i = 0; i < 2; i++) {
            Robolectric.buildIntentService(UploadCashService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        }
        List<String> logs = backend.logReports();
        assertTrue(logs.get(0), logs.get(0).startsWith("url=" + Constant.URL_REPORT_DEVICE + "&status=0&time="));
        assertTrue(logs.get(1), logs.get(1).startsWith("url=" + Constant.URL_REPORT_DEVICE + "&status=1&time="));
    }
}
