// Stand-in for Universal Image Loader's ImageLoader (obfuscated name com.d.a.b.d_2): hands on to
// com.nostra13.universalimageloader.core.ImageLoader (universal-image-loader 1.9.5).
package com.d.a.b;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.talrelor.http.HostSetting;

public class d_2 {
    private static final d_2 instance = new d_2();

    public static d_2 a() {
        return instance;
    }

    public void a(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /**
     * Loads through the one setting HostSetting.url; the listener gets the caller's url.
     */
    public void a(final String uri, final com.d.a.b.f.a listener) {
        ImageLoader.getInstance().loadImage(HostSetting.url(uri), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(uri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onLoadingFailed(uri, view, new b(failReason));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(uri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(uri, view);
            }
        });
    }
}
