/*
 * Checks that the camera yields a picture that is not blank: each frame handed to onPreviewFrame
 * goes to a TestFrameTask, which reports through OnCameraTestListener whether any luminance byte
 * is neither 0x00 nor 0xff. The SurfaceHolder callbacks drive the manager. surfaceCreated starts
 * openThread, which calls a(holder, width, height) and then d(). surfaceChanged copies the size
 * from a() into mPreviewWidth/mPreviewHeight and calls e(), a(this), a(orientation) and d().
 * surfaceDestroyed joins openThread before calling a(null), e() and c(). At most one frame task is
 * in flight, and frames that arrive meanwhile are dropped.
 */
package com.tordario.atm.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PreviewCallback;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.b.c.b.a.a.c;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.lang.ref.WeakReference;

public class CameraTestView extends SurfaceView implements PreviewCallback, SurfaceHolder.Callback
{
    private static final String TAG = CameraTestView.class.getName();

    /**
     * Stays null in edit mode because the constructor returns before creating it; only
     * setAutofocusInterval and setTorchEnabled check for that.
     */
    private c mCameraManager;

    /**
     * Copied from a() in surfaceChanged and read by TestFrameTask on its background thread to size
     * the frame bytes; both stay 0 until a surfaceChanged gets past its checks.
     */
    private int mPreviewWidth, mPreviewHeight;

    private OnCameraTestListener mOnCameraTestListener;

    /**
     * The last task started, kept only so onPreviewFrame can tell whether one is still running.
     */
    private TestFrameTask testFrameTask;

    /**
     * Replaced on each surfaceCreated; surfaceDestroyed waits on it.
     */
    private Thread openThread;

    public CameraTestView(Context context)
    {
        this(context, null);
    }

    public CameraTestView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // In the layout editor the view returns before the hardware check, so it can be rendered
        // there without a camera.
        if (isInEditMode())
        {
            return;
        }

        // A device that reports none of the three camera features cannot construct this view at
        // all.
        if (!checkCameraHardware())
        {
            throw new RuntimeException("Error: Camera not found");
        }

        mCameraManager = new c(getContext());

        mCameraManager.a(this);

        // Everything else starts from the surface callbacks registered here.
        getHolder().addCallback(this);
    }

    public void setOnCameraTestListener(OnCameraTestListener listener)
    {
        mOnCameraTestListener = listener;
    }

    public void startCamera()
    {
        mCameraManager.d();
    }

    public void stopCamera()
    {
        mCameraManager.e();
    }

    // 设置自动对焦时间间隔（毫秒）
    public void setAutofocusInterval(long ms)
    {
        if (mCameraManager != null)mCameraManager.a(ms);
    }

    public void setTorchEnabled(boolean enabled)
    {
        if (mCameraManager != null)mCameraManager.a(enabled);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        Log.d(TAG, "surfaceCreated");

        // Read on the UI thread before the thread starts, so the thread works with the size the
        // view had at creation.
        final int width = getWidth();
        final int height = getHeight();

        final SurfaceHolder holder2 = holder;

        // The calls run off the UI thread, so surfaceCreated returns without waiting on them.
        openThread = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    mCameraManager.a(holder2, width, height);
                    // surfaceChanged may have come before the camera was open and found no preview
                    // size: it runs again on the UI thread now that the size is known.
                    post(() -> surfaceChanged(holder2, 0, width, height));
                }
                catch (Exception ioe)
                {
                    Log.w(TAG, "Can not openDriver: " + ioe.getMessage());
                    mCameraManager.c();
                }

                // This second try runs even when the first one failed and c() was already called.
                try
                {
                    mCameraManager.d();
                }
                catch (Exception re)
                {
                    Log.e(TAG, "Exception: " + re.getMessage());
                    mCameraManager.c();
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

        // a() is null until the manager has a preview size, which can happen when this runs before
        // openThread's first call ends; the post from openThread then repeats it.
        if (mCameraManager.a() == null)
        {
            Log.e(TAG, "Error: preview size does not exist");
            return;
        }

        mPreviewWidth = mCameraManager.a().x;
        mPreviewHeight = mCameraManager.a().y;

        // e() comes before the view and the orientation are passed in and d() after, the same pair
        // stopCamera and startCamera use.
        mCameraManager.e();

        mCameraManager.a(this);

        mCameraManager.a(getCameraDisplayOrientation());

        mCameraManager.d();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        Log.d(TAG, "surfaceDestroyed");

        // Waits for the open in surfaceCreated, so the camera it opens is the one closed here.
        try
        {
            openThread.join();
        }
        catch (InterruptedException e)
        {
        }

        // Same closing order whether or not the open succeeded; an interrupted join is ignored and
        // teardown still happens.
        mCameraManager.a(null);
        mCameraManager.e();
        mCameraManager.c();
    }

    public void onPreviewFrame(byte[] data, Camera camera)
    {
        // AsyncTask keeps the status RUNNING from execute() until onPostExecute has run, so a new
        // task starts only after the previous one has reported.
        if (testFrameTask != null && testFrameTask.getStatus() == Status.RUNNING)
        {
            return;
        }

        testFrameTask = new TestFrameTask(this);
        testFrameTask.execute(data);
    }

    /**
     * Called on the UI thread once per analysed frame; true means the frame had at least one pixel
     * that was not pure black or pure white.
     */
    public interface OnCameraTestListener
    {
        void onCameraTest(boolean success);
    }

    /**
     * True if any of the three camera features is present.
     */
    private boolean checkCameraHardware()
    {
        if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
        {
            return true;
        }

        if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT))
        {
            return true;
        }

        if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
        {
            return true;
        }

        return false;
    }

    /**
     * Degrees the preview must turn to match the display. Before Gingerbread a fixed 90 is used,
     * since Camera.getCameraInfo only exists from that level on.
     */
    private int getCameraDisplayOrientation()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
        {
            return 90;
        }

        int rotation = 0;
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(CameraInfo.CAMERA_FACING_BACK, info);

        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int orient = manager.getDefaultDisplay().getRotation();

        switch (orient)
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

        int result = -1;
        // Front example: orientation 270, rotation 90 gives (270+90)%360=0, then (360-0)%360=0.
        // Back example: orientation 90, rotation 270 gives (90-270+360)%360=180.
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT)
        {
            result = (info.orientation + rotation) % 360;
            result = (360 - result) % 360;
        }
        else
        {
            result = (info.orientation - rotation + 360) % 360;
        }

        return result;
    }

    /**
     * Static and holding the view only weakly, so a pending task does not keep a detached view
     * alive; the success flag, set in doInBackground, is read in onPostExecute, which AsyncTask
     * runs after it on the UI thread.
     */
    private static class TestFrameTask extends AsyncTask<byte[], Void, PlanarYUVLuminanceSource>
    {
        private boolean success = false;
        private final WeakReference<CameraTestView> viewRef;

        public TestFrameTask(CameraTestView view)
        {
            viewRef = new WeakReference<CameraTestView>(view);
        }

        @Override
        protected PlanarYUVLuminanceSource doInBackground(byte[]... params)
        {
            PlanarYUVLuminanceSource result = null;

            CameraTestView view = viewRef.get();
            if (view == null)
            {
                return result;
            }

            c cameraManager = view.mCameraManager;
            result = cameraManager.a(params[0], view.mPreviewWidth, view.mPreviewHeight);

            // 判断result里面的值是不是黑屏
            byte[] data = result.getMatrix();
            // Only the success flag matters, so null is always passed to onPostExecute.
            result = null;
            // Stops at the first byte in 1..254: for bytes {0x00, 0xff, 0x80}, the third sets
            // success. A matrix that is all 0x00, all 0xff or empty leaves it false.
            for (int k = 0; k < data.length; k++)
            {
                int pix = 0xff & data[k];
                if (pix == 0xff || pix == 0x00)
                    continue;
                else
                {
                    success = true;
                    break;
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(PlanarYUVLuminanceSource result)
        {
            super.onPostExecute(result);

            CameraTestView view = viewRef.get();
            if (view == null)
            {
                return;
            }
            // With no listener set, the result is dropped.
            if (view.mOnCameraTestListener != null)
            {
                view.mOnCameraTestListener.onCameraTest(success);
            }
        }
    }
}
