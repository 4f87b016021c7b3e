package com.tordario.atm.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PreviewCallback;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Front-camera twin of CameraTestView: opens the front camera on its surface, takes preview frames
 * and reports through OnCameraTestListener whether a frame's luminance holds any byte other than
 * 0x00 or 0xff.
 */
public class CameraFrontTestView extends SurfaceView implements PreviewCallback, SurfaceHolder.Callback
{
    private static final String TAG = CameraFrontTestView.class.getName();

    private volatile Camera mCamera;

    private int mCameraId = -1;

    private int mPreviewWidth, mPreviewHeight;

    private OnCameraTestListener mOnCameraTestListener;

    private TestFrameTask testFrameTask;

    private Thread openThread;

    public CameraFrontTestView(Context context)
    {
        this(context, null);
    }

    public CameraFrontTestView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        if (isInEditMode())
        {
            return;
        }

        if (!checkCameraHardware())
        {
            throw new RuntimeException("Error: Camera not found");
        }

        CameraInfo info = new CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++)
        {
            Camera.getCameraInfo(i, info);
            if (info.facing == CameraInfo.CAMERA_FACING_FRONT)
            {
                mCameraId = i;
                break;
            }
        }

        getHolder().addCallback(this);
    }

    public void setOnCameraTestListener(OnCameraTestListener listener)
    {
        mOnCameraTestListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        Log.d(TAG, "surfaceCreated");

        // Opening and starting the camera run off the UI thread; a failure is logged and the
        // camera released instead of throwing.
        openThread = new Thread()
        {
            @Override
            public void run()
            {
                if (mCameraId < 0)
                {
                    Log.w(TAG, "Can not openDriver: no front camera");
                    return;
                }
                Camera camera = null;
                try
                {
                    camera = Camera.open(mCameraId);
                    camera.setPreviewDisplay(holder);
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    mPreviewWidth = size.width;
                    mPreviewHeight = size.height;
                    camera.setPreviewCallback(CameraFrontTestView.this);
                    camera.startPreview();
                    mCamera = camera;
                }
                catch (Exception e)
                {
                    Log.w(TAG, "Can not openDriver: " + e.getMessage());
                    if (camera != null)
                    {
                        camera.release();
                    }
                }
            }
        };

        openThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        Log.d(TAG, "surfaceChanged");

        if (holder.getSurface() == null)
        {
            Log.e(TAG, "Error: preview surface does not exist");
            return;
        }

        Camera camera = mCamera;
        if (camera == null)
        {
            Log.e(TAG, "Error: camera is not open");
            return;
        }

        try
        {
            camera.stopPreview();
            camera.setPreviewCallback(this);
            camera.setDisplayOrientation(getCameraDisplayOrientation());
            camera.startPreview();
        }
        catch (Exception e)
        {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        Log.d(TAG, "surfaceDestroyed");

        // Waits for the open in surfaceCreated, so the camera it opens is the one released here.
        try
        {
            openThread.join();
        }
        catch (InterruptedException e)
        {
        }
        releaseCamera();
    }

    private void releaseCamera()
    {
        Camera camera = mCamera;
        mCamera = null;
        if (camera != null)
        {
            // The frame callback is cleared before stopping, so no frame arrives after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
    }

    public void onPreviewFrame(byte[] data, Camera camera)
    {
        // Only one frame is checked at a time; frames that arrive while a task runs are dropped.
        if (testFrameTask != null && testFrameTask.getStatus() == Status.RUNNING)
        {
            return;
        }

        testFrameTask = new TestFrameTask(this);
        testFrameTask.execute(data);
    }

    public interface OnCameraTestListener
    {
        void onCameraTest(boolean success);
    }

    private boolean checkCameraHardware()
    {
        PackageManager pm = getContext().getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
                || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Clockwise rotation in degrees (0..359) that turns the mirrored front camera image upright
     * for the current display rotation.
     */
    private int getCameraDisplayOrientation()
    {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(mCameraId, info);

        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation;
        switch (manager.getDefaultDisplay().getRotation())
        {
        case Surface.ROTATION_90:
            rotation = 90;
            break;
        case Surface.ROTATION_180:
            rotation = 180;
            break;
        case Surface.ROTATION_270:
            rotation = 270;
            break;
        default:
            rotation = 0;
            break;
        }

        int result = (info.orientation + rotation) % 360;
        return (360 - result) % 360;
    }

    /**
     * Holds the view weakly, so a pending task does not keep a detached view alive.
     */
    private static class TestFrameTask extends AsyncTask<byte[], Void, Boolean>
    {
        private final WeakReference<CameraFrontTestView> viewRef;

        public TestFrameTask(CameraFrontTestView view)
        {
            viewRef = new WeakReference<CameraFrontTestView>(view);
        }

        @Override
        protected Boolean doInBackground(byte[]... params)
        {
            CameraFrontTestView view = viewRef.get();
            if (view == null)
            {
                return false;
            }

            // The preview is NV21: its first width x height bytes are the luminance plane.
            byte[] data = params[0];
            int length = Math.min(data.length, view.mPreviewWidth * view.mPreviewHeight);
            for (int k = 0; k < length; k++)
            {
                int pix = 0xff & data[k];
                // A byte of exactly 0x00 or 0xff does not count; one other value marks a picture.
                if (pix != 0xff && pix != 0x00)
                {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);

            CameraFrontTestView view = viewRef.get();
            if (view == null)
            {
                return;
            }
            if (view.mOnCameraTestListener != null)
            {
                view.mOnCameraTestListener.onCameraTest(result);
            }
        }
    }
}
