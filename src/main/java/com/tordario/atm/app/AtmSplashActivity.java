/*
 * Shows the splash layout and uses its GLSurfaceView only to get a live GL10 context. When the GL
 * surface is created, AtmExternalAPI.initAtm receives that context. One second later the first
 * page starts and the splash finishes, so the splash never outlives its initialization. The
 * renderer's change and draw callbacks are empty, so nothing is rendered. MobclickAgent.onResume
 * and MobclickAgent.onPause are called in onResume and onPause as a pair, the same pairing
 * FirstPageActivity uses.
 */
package com.tordario.atm.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.tordario.atm.api.AtmExternalAPI;
import com.umeng.analytics.MobclickAgent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AtmSplashActivity extends Activity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atm_splash_activity);
        context = this;
        GLSurfaceView glsv = findViewById(R.id.glfvLogo);
        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil buffer.
        glsv.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glsv.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                // onSurfaceCreated runs on the GL thread, so initAtm is called there with the
                // context that thread owns.
                AtmExternalAPI.getInstance().initAtm(context, gl);
                // postDelayed on a View runs the Runnable on the main thread, which is where
                // startActivity and finish must be called, not from the GL thread.
                findViewById(R.id.atm_splash_bottom_container).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A splash the user has already left opens nothing.
                        if (isFinishing()) return;
                        startActivity(new Intent(AtmSplashActivity.this, FirstPageActivity.class));
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {

            }

            @Override
            public void onDrawFrame(GL10 gl) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
