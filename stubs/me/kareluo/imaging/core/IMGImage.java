// Stand-in for the kareluo imaging library (me.kareluo.imaging, not served): an image being edited, its original and its current (cropped, rotated) bitmap.
package me.kareluo.imaging.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

public class IMGImage {

    private final Bitmap original;
    private Bitmap edited;

    public IMGImage(Bitmap bitmap) {
        original = bitmap;
        edited = bitmap;
    }

    public Bitmap getEdited() {
        return edited;
    }

    public void setEdited(Bitmap bitmap) {
        edited = bitmap;
    }

    /** Rotates the current bitmap a quarter turn clockwise. */
    public void rotate() {
        Matrix m = new Matrix();
        m.postRotate(90);
        edited = Bitmap.createBitmap(edited, 0, 0, edited.getWidth(), edited.getHeight(), m, true);
    }

    /** Keeps only the part of the current bitmap inside region (current bitmap pixels). */
    public void crop(Rect region) {
        Rect r = new Rect(region);
        if (!r.intersect(0, 0, edited.getWidth(), edited.getHeight()) || r.isEmpty()) {
            return;
        }
        edited = Bitmap.createBitmap(edited, r.left, r.top, r.width(), r.height());
    }

    /** Back to the original bitmap. */
    public void reset() {
        edited = original;
    }
}
