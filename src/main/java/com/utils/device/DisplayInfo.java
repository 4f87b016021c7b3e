package com.utils.device;

import android.content.res.Resources;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.DisplayMetrics;

/**
 * Screen size and density, and the GL vendor and renderer, read once from the calling thread's
 * GL context or else a small offscreen EGL context ("" where the device gives no GL).
 */
public class DisplayInfo {

    private static String glVendor;
    private static String glRenderer;

    public static String getGlVendor() {
        loadGlStrings();
        return glVendor;
    }

    public static String getGlRenderer() {
        loadGlStrings();
        return glRenderer;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getDpi() {
        return metrics().densityDpi;
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static synchronized void loadGlStrings() {
        if (glVendor != null) {
            return;
        }
        glVendor = "";
        glRenderer = "";
        EGLDisplay display = null;
        EGLContext context = null;
        EGLSurface surface = null;
        try {
            // Called on a GL thread (its context current), the strings come from that context,
            // which is left as it is.
            if (!EGL14.EGL_NO_CONTEXT.equals(EGL14.eglGetCurrentContext())) {
                glVendor = nonNull(GLES20.glGetString(GLES20.GL_VENDOR));
                glRenderer = nonNull(GLES20.glGetString(GLES20.GL_RENDERER));
                return;
            }
            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            if (display == null || !EGL14.eglInitialize(display, version, 0, version, 1)) {
                display = null;
                return;
            }
            int[] configAttribs = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                return;
            }
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                    new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            if (EGL14.eglMakeCurrent(display, surface, surface, context)) {
                glVendor = nonNull(GLES20.glGetString(GLES20.GL_VENDOR));
                glRenderer = nonNull(GLES20.glGetString(GLES20.GL_RENDERER));
            }
        } catch (Throwable e) {
            // no GL on this host (no EGL library or no display)
        } finally {
            try {
                if (display != null) {
                    EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                    if (surface != null) {
                        EGL14.eglDestroySurface(display, surface);
                    }
                    if (context != null) {
                        EGL14.eglDestroyContext(display, context);
                    }
                }
            } catch (Throwable e) {
            }
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
