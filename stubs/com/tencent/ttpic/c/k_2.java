// Stand-in for the effects SDK's obfuscated sticker image loader interface c.k_2 (not served): loads the frames of a
// sticker item and hands them out as bitmaps or ETC1 textures; a_2 tells whether all frames load up front.
package com.tencent.ttpic.c;

import android.graphics.Bitmap;
import android.opengl.ETC1Util;

public interface k_2 {
    Bitmap a(int index);

    Bitmap a(String name);

    void a();

    void b();

    ETC1Util.ETC1Texture b(int index);

    void c();

    ETC1Util.ETC1Texture c(int index);

    enum a_2 {
        LOAD_ALL,
        LOAD_ON_DEMAND
    }
}
