// Stand-in for Universal Image Loader's FailReason (obfuscated name com.d.a.b.a.b): hands on to
// com.nostra13.universalimageloader.core.assist.FailReason (universal-image-loader 1.9.5).
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b extends FailReason {
    public b(FailReason reason) {
        super(reason.getType(), reason.getCause());
    }
}
