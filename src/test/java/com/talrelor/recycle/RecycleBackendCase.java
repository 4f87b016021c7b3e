package com.talrelor.recycle;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrelor.recycle.modelreflact.LoginModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HostServer;
import standin.RecycleBackend;

/**
 * Each test runs RecycleAPI against a recycle backend stand-in of its own on the stand-in HTTP
 * server: the SDK gets the backend's public key as a caller hands it to init.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RecycleBackendCase {
    protected final RecycleAPI api = RecycleAPI.getInstance();
    protected Application app;
    protected RecycleBackend backend;
    private HostServer hosts;

    @Before
    public void startBackend() throws Exception {
        hosts = HostServer.start();
        backend = RecycleBackend.start(hosts);
        app = RuntimeEnvironment.getApplication();
        api.init(app, backend.publicKey());
        api.clearSid();
    }

    @After
    public void stopBackend() {
        hosts.stop();
    }

    /** Signs in with the code the backend sent to the mobile. */
    protected void login(String mobile) {
        assertTrue(api.sendVerifyCode(mobile).isSucceed());
        LoginModel model = new LoginModel();
        model.type = "mobile";
        model.mobile = mobile;
        model.verifyCode = backend.sms(mobile);
        assertTrue(api.login(model).isSucceed());
    }
}
