package com.utils.device;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

/**
 * Largest picture size of the back and the front camera, read once by load. A camera that is
 * missing or cannot be opened keeps 0 x 0.
 */
public class CameraSize {

    private static CameraResolution backCamera = new CameraResolution(0, 0);
    private static CameraResolution frontCamera = new CameraResolution(0, 0);

    public static void load(Context context) {
        backCamera = new CameraResolution(0, 0);
        frontCamera = new CameraResolution(0, 0);
        int count = Camera.getNumberOfCameras();
        for (int id = 0; id < count; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            CameraResolution resolution = readLargestPictureSize(id);
            // The first camera of each facing counts; more lenses of the same facing are skipped.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && backCamera.getPixelCount() == 0) {
                backCamera = resolution;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && frontCamera.getPixelCount() == 0) {
                frontCamera = resolution;
            }
        }
    }

    public static CameraResolution getBackCamera() {
        return backCamera;
    }

    public static CameraResolution getFrontCamera() {
        return frontCamera;
    }

    private static CameraResolution readLargestPictureSize(int id) {
        Camera camera = null;
        int width = 0;
        int height = 0;
        try {
            camera = Camera.open(id);
            List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    if ((long) size.width * size.height > (long) width * height) {
                        width = size.width;
                        height = size.height;
                    }
                }
            }
        } catch (Exception e) {
            // in use by another app or not allowed: reported as 0 x 0
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return new CameraResolution(width, height);
    }

    public static class CameraResolution {
        private final int width;
        private final int height;

        CameraResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public long getPixelCount() {
            return (long) width * height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
