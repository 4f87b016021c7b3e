// Stand-in for a fingerprint identification library (obfuscated name com.c.a.a_2): a device, plain
// stand-in on Android's FingerprintManager (the sensor as the host gives it).
package com.c.a;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.c.a.a.a;

public class a_2 {
    private final FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    private int failures;

    public a_2(Activity activity) {
        fingerprintManager = (FingerprintManager) activity.getSystemService(Activity.FINGERPRINT_SERVICE);
    }

    /**
     * Identifies once: a fingerprint that does not match leaves maxTimes - failures tries, and
     * onFailed follows the last of them, an error, or a sensor that is missing or has no
     * fingerprint enrolled.
     */
    public void a(final int maxTimes, final a.b listener) {
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()
                || !fingerprintManager.hasEnrolledFingerprints()) {
            listener.onFailed();
            return;
        }
        failures = 0;
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                failures++;
                if (failures < maxTimes) {
                    listener.onNotMatch(maxTimes - failures);
                } else {
                    cancellationSignal.cancel();
                    listener.onFailed();
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (!cancellationSignal.isCanceled()) {
                    listener.onFailed();
                }
            }
        }, null);
    }
}
