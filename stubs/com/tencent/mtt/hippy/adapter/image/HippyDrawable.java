// Stand-in for the Hippy script engine's HippyDrawable: a loaded image handed back to the engine.
package com.tencent.mtt.hippy.adapter.image;

import android.graphics.Bitmap;

public class HippyDrawable {
    private Bitmap bitmap;

    public void setData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
