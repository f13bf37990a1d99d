/*
 * Stores the corner radii, a radius mode and a background drawable for a rounded layout. On each
 * draw it builds a rounded-rectangle path sized to the view, clips the canvas to it and paints the
 * background inside. The single-radius setters choose which corners get mRadius through a mode.
 * The four-radius setter switches to MODE_NONE, where the per-corner fields apply instead. The
 * clip is never undone here; the calling layout saves and restores the canvas around it.
 */
package com.tencent.qqlive.qaduikit.common.roundlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;

/**
 * By default the mode is MODE_ALL with mRadius 0, so until a radius is set the clip is a plain
 * rectangle. The per-corner value of 6 applies only after the four-radius setter selects
 * MODE_NONE.
 */
public class RoundLayoutHelper {

    /**
     * Mode parameters are limited to the six constants below, checked by lint through IntDef.
     */
    @IntDef({MODE_ALL, MODE_LEFT, MODE_TOP, MODE_RIGHT, MODE_BOTTOM, MODE_NONE})
    public @interface RadiusMode {

    }

    /**
     * 左上、右上、左下、右下
     */
    public static final int MODE_ALL = 1;
    /**
     * 左上、左下
     */
    public static final int MODE_LEFT = 2;
    /**
     * 右上、左上
     */
    public static final int MODE_TOP = 3;
    /**
     * 右上、右下
     */
    public static final int MODE_RIGHT = 4;
    /**
     * 左下、右下
     */
    public static final int MODE_BOTTOM = 5;
    /**
     * 不设置参考方式，自定义“左上、右上、左下、右下”，参考setRadius(int upperLeftRadius, int upperRightRadius, int bottomLeftRadius, int bottomRightRadius)
     */
    public static final int MODE_NONE = 0;

    public Drawable mBackground;
    public Path mPath;
    public RectF mRectF;
    @RadiusMode
    public int mRadiusMode = MODE_ALL;
    /** 左上 */
    public int mUpperLeftRadius = 6;
    /** 右上 */
    public int mUpperRightRadius = 6;
    /** 左下 */
    public int mBottomLeftRadius = 6;
    /** 右下 */
    public int mBottomRightRadius = 6;
    /**
     * This radius is used by every mode except MODE_NONE, and it starts at 0.
     */
    public int mRadius;

    public RoundLayoutHelper(Context context, AttributeSet attrs) {
        init(context, attrs);
    }

    /**
     * mPath is reset and refilled on each draw, and mRectF is reused by the MODE_ALL branch.
     */
    private void init(Context context, AttributeSet attrs) {
        mPath = new Path();
        mRectF = new RectF();
    }

    /**
     * 设置背景
     *
     * @param background 背景
     */
    public void setBackground(Drawable background) {
        this.mBackground = background;
    }

    /**
     * 设置圆角半径
     *
     * @param radius 圆角半径
     */
    public void setRadius(int radius) {
        setRadius(radius, MODE_ALL);
    }

    /**
     * 设置圆角半径
     *
     * @param radius 圆角半径
     * @param mode   圆角类型
     */
    public void setRadius(int radius, @RadiusMode int mode) {
        // The per-corner fields are left unchanged here, so they apply again once MODE_NONE is
        // selected.
        this.mRadius = radius;
        this.mRadiusMode = mode;
    }

    /**
     * 设置不同的圆角半径
     *
     * @param upperLeftRadius   左上角半径
     * @param upperRightRadius  右上角半径
     * @param bottomLeftRadius  左下角半径
     * @param bottomRightRadius 右下角半径
     */
    public void setRadius(int upperLeftRadius, int upperRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        this.mUpperLeftRadius = upperLeftRadius;
        this.mUpperRightRadius = upperRightRadius;
        this.mBottomLeftRadius = bottomLeftRadius;
        this.mBottomRightRadius = bottomRightRadius;
        // mRadius keeps its value but is ignored while MODE_NONE is active.
        this.mRadiusMode = MODE_NONE;
    }


    /**
     * canvas 剪切
     *
     * @param view   本身
     * @param canvas 画布
     */
    public void clipRoundConner(View view, Canvas canvas) {
        // Any Throwable raised while building the clip or drawing the background is swallowed, and
        // whatever clip was already applied stays.
        try{
            if (!canDrawRadius()) {
                return;
            }

            // A view that is not laid out yet has zero size, so nothing is clipped and the
            // background is skipped.
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                return;
            }

            drawRound(view, canvas);

            if (mBackground != null) {
                // The bounds are reset to the full view on every draw, so the background follows
                // size changes. It is drawn after the clip, so its corners are cut too.
                mBackground.setBounds(0, 0, view.getWidth(), view.getHeight());
                mBackground.draw(canvas);
            }
        } catch (Throwable ignored) {

        }
    }

    private void drawRound(View view, Canvas canvas) {
        // Radius arrays follow the Path.addRoundRect order: top-left, top-right, bottom-right,
        // bottom-left, each as an x,y pair. For example, MODE_LEFT with radius 12 gives
        // {12,12,0,0,0,0,12,12}, which rounds only the top-left and bottom-left corners.
        mRectF.set(0, 0, view.getWidth(), view.getHeight());
        mPath.reset();
        switch (mRadiusMode) {
            case MODE_LEFT:
                //圆角左部
                mPath.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()),
                        new float[]{mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius}, Path.Direction.CCW);
                break;
            case MODE_TOP:
                //圆角上部
                mPath.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()),
                        new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0}, Path.Direction.CCW);
                break;
            case MODE_RIGHT:
                //圆角右部
                mPath.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()),
                        new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0}, Path.Direction.CCW);
                break;
            case MODE_BOTTOM:
                //圆角下部
                mPath.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()),
                        new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius}, Path.Direction.CCW);
                break;
            case MODE_ALL:
                mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CCW);
                break;
            // MODE_NONE, and any value outside the listed constants, falls through to here and
            // uses the four per-corner radii.
            default:
                mPath.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()),
                        new float[]{mUpperLeftRadius, mUpperLeftRadius, mUpperRightRadius, mUpperRightRadius,
                                mBottomRightRadius, mBottomRightRadius, mBottomLeftRadius, mBottomLeftRadius}, Path.Direction.CCW);
                break;
        }
        mPath.close();
        // clipPath intersects with the current clip, and the caller's restore removes it again.
        canvas.clipPath(mPath);
    }

    /**
     * 可以绘制圆角
     *
     * @return 半径设置有效时返回true
     */
    private boolean canDrawRadius() {
        // For every mode except MODE_NONE, only mRadius is checked; for MODE_NONE, all four
        // corners must be non-negative. For example, setRadius(-1) or setRadius(5, -2, 5, 5) makes
        // clipRoundConner skip both the clip and the background.
        return (mRadius >= 0 && mRadiusMode != MODE_NONE) || (mRadiusMode == MODE_NONE && mUpperLeftRadius >= 0 &&
                mUpperRightRadius >= 0 && mBottomRightRadius >= 0 && mBottomLeftRadius >= 0);
    }


    /**
     * The getters return stored values whatever the mode is. For example, getUpperLeftRadius still
     * returns 6 after setRadius(20) in MODE_ALL.
     */
    public int getRadius () {
        return mRadius;
    }

    public int getUpperLeftRadius () {
        return mUpperLeftRadius;
    }

    public int getUpperRightRadius () {
        return mUpperRightRadius;
    }

    public int getBottomLeftRadius () {
        return mBottomLeftRadius;
    }

    public int getBottomRightRadius () {
        return mBottomRightRadius;
    }
}
