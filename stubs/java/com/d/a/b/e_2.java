// Stand-in for Universal Image Loader's configuration (obfuscated name com.d.a.b.e_2): hands on to
// com.nostra13.universalimageloader.core.ImageLoaderConfiguration (universal-image-loader 1.9.5).
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {
    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * ImageLoaderConfiguration.Builder.
     */
    public static class a {
        private final ImageLoaderConfiguration.Builder builder;

        public a(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        public a a() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public e_2 b() {
            return new e_2(builder.build());
        }
    }
}
