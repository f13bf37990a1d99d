/*
 * Shows an image through its own matrix: one finger drags it and two fingers pinch-zoom it about
 * their focus. Every change goes through applyMatrix. It recomputes the crop window from the view
 * size and aspect ratio, enlarges the image when it no longer covers the window, and slides it
 * back over any uncovered edge. clipBitmap renders the drawable through the same matrix into a
 * bitmap offset by the window corner, so the result matches what the window shows.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The movable, zoomable image of the crop page. The crop window is the centred, full-width
 * rectangle at the aspect ratio, the same one CircleShadowView leaves unshaded; clipBitmap
 * returns the part of the image under it.
 */
public class ClipImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final RectF window = new RectF();
    private final RectF imageRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Width over height of the crop window; setAspectRatio turns non-positive values into 1.
     */
    private float aspectRatio = 1f;
    private float lastX;
    private float lastY;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type leaves placement entirely to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom is applied at once; applyMatrix then scales back up if the pinch shrank the
                // image below the window.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio > 0f ? aspectRatio : 1f;
        applyMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        matrix.reset();
        if (bm != null) {
            updateWindow();
            // Centres the new bitmap on the window at its natural size; applyMatrix then enlarges
            // it to cover the window.
            matrix.postTranslate(window.centerX() - bm.getWidth() / 2f, window.centerY() - bm.getHeight() / 2f);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Resetting the anchor to the first pointer whenever a finger lands or lifts stops the
        // drag from jumping when pointer 0 becomes a different finger.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN) {
            lastX = event.getX(0);
            lastY = event.getY(0);
        } else if (action == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX(0) - lastX, event.getY(0) - lastY);
            lastX = event.getX(0);
            lastY = event.getY(0);
            applyMatrix();
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * The image under the crop window, at the size the window has on screen. Null while no image
     * is set or the view has no size yet.
     */
    public Bitmap clipBitmap() {
        Drawable drawable = getDrawable();
        updateWindow();
        if (drawable == null || window.width() < 1 || window.height() < 1) {
            return null;
        }
        // The window size is truncated to whole pixels; for example, 1080.6 wide gives 1080.
        Bitmap bitmap = Bitmap.createBitmap((int) window.width(), (int) window.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the window corner, then applying the on-screen matrix, puts the window's
        // top-left at the bitmap origin.
        canvas.translate(-window.left, -window.top);
        canvas.concat(matrix);
        drawable.draw(canvas);
        return bitmap;
    }

    private void updateWindow() {
        float w = getWidth();
        float h = getHeight();
        // Same arithmetic as CircleShadowView, so the cut area and the unshaded area agree.
        float windowHeight = Math.min(h, w / aspectRatio);
        float windowWidth = windowHeight * aspectRatio;
        window.set((w - windowWidth) / 2, (h - windowHeight) / 2, (w + windowWidth) / 2, (h + windowHeight) / 2);
    }

    /**
     * Keeps the image covering the whole crop window, then shows it.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            updateWindow();
            imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(imageRect);
            // Example: a 1080x1080 window and an image mapped to 800x1200 give scale max(1.35,
            // 0.9) = 1.35 about the image centre, making it 1080x1620. The rect is then mapped
            // again so the edge checks below see the new bounds.
            if (imageRect.width() > 0 && imageRect.height() > 0
                    && (imageRect.width() < window.width() || imageRect.height() < window.height())) {
                float scale = Math.max(window.width() / imageRect.width(), window.height() / imageRect.height());
                matrix.postScale(scale, scale, imageRect.centerX(), imageRect.centerY());
                imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                matrix.mapRect(imageRect);
            }
            // Once the image is at least as large as the window, only one side per axis can leave
            // a gap. The shift puts that edge onto the window edge; for example, an image left at
            // 40 with the window left at 0 gives dx -40.
            float dx = imageRect.left > window.left ? window.left - imageRect.left
                    : imageRect.right < window.right ? window.right - imageRect.right : 0;
            float dy = imageRect.top > window.top ? window.top - imageRect.top
                    : imageRect.bottom < window.bottom ? window.bottom - imageRect.bottom : 0;
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }
}
