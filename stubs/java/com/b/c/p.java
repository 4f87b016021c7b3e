// Stand-in for a planar YUV luminance source of a QR-reader library (obfuscated name com.b.c.p):
// plain stand-in; a() gives the luminance (Y) plane of a camera frame.
package com.b.c;

import java.util.Arrays;

public class p {
    private final byte[] yuvData;
    private final int width;
    private final int height;

    public p(byte[] yuvData, int width, int height) {
        this.yuvData = yuvData;
        this.width = width;
        this.height = height;
    }

    public byte[] a() {
        return Arrays.copyOf(yuvData, width * height);
    }
}
