/*
 * Single-method callback through which a caller is handed a Bitmap.
 */
package app.touch;

import android.graphics.Bitmap;

public interface BitmapListener {
    public void onBitmapReady(Bitmap bitmap);
}
