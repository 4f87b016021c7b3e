// Stand-in for Universal Image Loader's ImageLoadingListener (obfuscated name com.d.a.b.f.a): the
// listener that com.d.a.b.d_2 hands on to universal-image-loader 1.9.5.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b;

public interface a {
    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, b failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);
}
