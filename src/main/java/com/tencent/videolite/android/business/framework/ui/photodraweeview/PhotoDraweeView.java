/*
 * Keeps one Matrix holding the zoom and pan, applies it to the canvas around the drawee's drawing,
 * and updates it from two gesture detectors fed with every touch event. Pinch and double tap
 * change the scale about a focus point, and a scroll pans the photo only while it is zoomed. Every
 * change goes through onMatrixUpdated, which moves the photo back inside the view, redraws and
 * reports the new display rect. The display rect is the hierarchy's image bounds mapped through
 * the matrix, so tap fractions and edge checks follow the current zoom. A new image size resets
 * the matrix.
 */
package com.tencent.videolite.android.business.framework.ui.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import app.common.base.core.ui.widget.preview.photo.OnMatrixChangedListener;
import app.common.base.core.ui.widget.preview.photo.OnPhotoTapListener;
import app.common.base.core.ui.widget.preview.photo.OnViewTapListener;

/**
 * A drawee view whose photo can be zoomed (pinch or double tap, 1x to 3x) and, once zoomed,
 * dragged. The photo is kept inside the view: centred while smaller than it, edge to edge
 * otherwise. Taps inside and outside the photo, long presses and every zoom or move are reported
 * to the listeners.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    public static final float MIN_SCALE = 1f;
    public static final float MID_SCALE = 2f;
    public static final float MAX_SCALE = 3f;

    private final Matrix mMatrix = new Matrix();
    /**
     * getDisplayRect returns this same object on every call, so each later call overwrites what an
     * earlier caller received.
     */
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch array reused by each getScale call to read the matrix entries.
     */
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;
    private OnMatrixChangedListener mMatrixChangedListener;

    public PhotoDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        init();
    }

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so multiplying it by
                // the current scale gives the target, and clamping keeps a pinch within 1x to 3x.
                // For example, 2.8x with a factor of 1.2 gives 3.36, which is clamped to 3.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                scaleTo(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector follow the rest of the gesture, so
                // scroll and tap callbacks fire.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is allowed only above 1x. The distances are negated because the detector
                // reports the previous position minus the current one.
                if (getScale() > MIN_SCALE) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    onMatrixUpdated();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Photo tap coordinates are fractions of the displayed photo, from 0 to 1
                    // measured from its top-left corner. A tap 100 px right of the left edge of a
                    // 400 px wide photo gives 0.25.
                    mPhotoTapListener.onPhotoTap(PhotoDraweeView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                } else if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x a double tap goes up to 2x; at 2x or more it returns to 1x, zooming
                // about the tapped point.
                scaleTo(getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always returning true keeps the whole gesture stream in this view even when neither
        // detector acts on an event.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        // The matrix applies only to the drawee's own drawing, and restoring the canvas afterwards
        // leaves later drawing untransformed.
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Called when the final image is known; the zoom starts over for it.
     */
    public void updateImageSize(int imageWidth, int imageHeight) {
        if (imageWidth > 0 && imageHeight > 0) {
            mMatrix.reset();
            onMatrixUpdated();
        }
    }

    public float getScale() {
        mMatrix.getValues(mValues);
        // Reading only the x scale is enough because the matrix is only ever reset, scaled by the
        // same factor on both axes, or translated.
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Zooms about the view's centre; the scale is kept between MIN_SCALE and MAX_SCALE.
     */
    public void setScale(float scale) {
        scaleTo(Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale)), getWidth() / 2f, getHeight() / 2f);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void setOnMatrixChangedListener(OnMatrixChangedListener listener) {
        mMatrixChangedListener = listener;
    }

    /**
     * Where the photo lies in view coordinates, or null before it has bounds.
     */
    public RectF getDisplayRect() {
        if (!hasHierarchy()) {
            return null;
        }
        // The hierarchy gives untransformed bounds, and mapping them through the matrix yields the
        // on-screen rect.
        getHierarchy().getActualImageBounds(mDisplayRect);
        if (mDisplayRect.isEmpty()) {
            return null;
        }
        mMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private void scaleTo(float scale, float focusX, float focusY) {
        // Matrix scales multiply, so the step is the target divided by the current scale; going
        // from 2x to 3x posts a factor of 1.5.
        float factor = scale / getScale();
        mMatrix.postScale(factor, factor, focusX, focusY);
        onMatrixUpdated();
    }

    private void onMatrixUpdated() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            int width = getWidth();
            int height = getHeight();
            // Along each axis, content no larger than the view is centred. For example, a 600 px
            // wide photo with its left edge at 50 in a 1000 px view moves by 200 − 50 = 150.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            mMatrix.postTranslate(dx, dy);
        }
        invalidate();
        if (mMatrixChangedListener != null) {
            // The rect is fetched again because the translation above changed the matrix after the
            // first mapping.
            RectF shown = getDisplayRect();
            if (shown != null) {
                mMatrixChangedListener.onMatrixChanged(shown);
            }
        }
    }
}
