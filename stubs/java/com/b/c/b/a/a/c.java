// Stand-in for the camera manager of a QR-reader library (obfuscated name com.b.c.b.a.a.c): a
// device, plain stand-in on android.hardware.Camera (the back camera, as the host gives it).
package com.b.c.b.a.a;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

public class c {
    private Camera camera;
    private Camera.PreviewCallback previewCallback;
    private Point previewSize;
    private boolean previewing;
    private long autofocusInterval;

    public c(Context context) {
    }

    /**
     * Opens the camera onto the surface and takes its preview size.
     */
    public synchronized void a(SurfaceHolder holder, int width, int height) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewSize = new Point(size.width, size.height);
    }

    public synchronized Point a() {
        return previewSize;
    }

    public synchronized void a(Camera.PreviewCallback callback) {
        previewCallback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    public synchronized void a(int degrees) {
        if (camera != null) {
            camera.setDisplayOrientation(degrees);
        }
    }

    public synchronized void a(long intervalMs) {
        autofocusInterval = intervalMs;
    }

    public synchronized void a(boolean torch) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(torch ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /**
     * Starts the preview; frames go to the callback.
     */
    public synchronized void d() {
        if (camera != null && !previewing) {
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void e() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Releases the camera.
     */
    public synchronized void c() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public PlanarYUVLuminanceSource a(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
