/*
 * Contract for blurring a bitmap, with two int constants that choose the implementation.
 */
package app.blur;

import android.graphics.Bitmap;

public interface BlurProcessor {

    int MODE_JAVA = 0;

    int MODE_NATIVE = 1;

    @interface BlurMode {

    }

    Bitmap blur(Bitmap original, float radius);
}
