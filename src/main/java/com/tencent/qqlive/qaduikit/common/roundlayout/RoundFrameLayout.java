/*
 * A FrameLayout whose children and background are drawn inside a rounded-corner clip supplied by
 * RoundLayoutHelper. Every background setter ends in setBackground, which hands the drawable to
 * the helper instead of to View. The helper then paints it inside the clip at the start of
 * dispatchDraw, beneath the children. The radius setters and getters forward to the same helper.
 */
package com.tencent.qqlive.qaduikit.common.roundlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 圆角{@link FrameLayout}
 */
public class RoundFrameLayout extends FrameLayout {

    /**
     * The helper is created in init after the FrameLayout constructor returns, so it is null while
     * the superclass constructor runs.
     */
    public RoundLayoutHelper mRoundHelper;
    /**
     * This field holds a background passed to setBackground before the helper exists. It has no
     * initializer, so a value stored during the superclass constructor is kept until init passes
     * it on.
     */
    public Drawable mDrawable;

    public RoundFrameLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mRoundHelper = new RoundLayoutHelper(context, attrs);
        // A background that the superclass constructor set before the helper existed is forwarded
        // to the helper here.
        if (mDrawable != null) {
            this.setBackground(mDrawable);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Anti-aliasing and bitmap filtering are turned on for everything drawn on this canvas
        // during this pass.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        int saveCount = canvas.save();
        // The clip and the background are applied before the children draw, so children land over
        // the background and inside the rounded shape. If the helper returns early (negative
        // radius or zero size), neither the clip nor the background is applied.
        mRoundHelper.clipRoundConner(this, canvas);
        try
        {
            super.dispatchDraw(canvas);
        } catch (Exception e)
        {
            // 绘制子view异常时忽略，避免崩溃
        }
        // Restoring to the saved count after the catch drops the clip even when a child throws, so
        // drawing that comes later on the same canvas is not clipped.
        canvas.restoreToCount(saveCount);
    }

    /**
     * 设置圆角半径
     * @param radius 圆角半径
     */
    public void setRadius(int radius) {
        // Radius changes do not invalidate; the new shape appears at the next draw.
        mRoundHelper.setRadius(radius);
    }

    /**
     * 设置圆角半径
     * @param radius 圆角半径
     * @param mode 圆角类型{@link RoundLayoutHelper.RadiusMode}
     */
    public void setRadius(int radius, @RoundLayoutHelper.RadiusMode int mode) {
        mRoundHelper.setRadius(radius, mode);
    }

    /**
     * 设置不同的圆角半径
     * @param upperLeftRadius 左上方圆角半径
     * @param upperRightRadius 右上方圆角半径
     * @param bottomLeftRadius 左下方圆角半径
     * @param bottomRightRadius 右下方圆角半径
     */
    public void setRadius(int upperLeftRadius, int upperRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        mRoundHelper.setRadius(upperLeftRadius, upperRightRadius, bottomLeftRadius, bottomRightRadius);
    }

    public int getRadius () {
        return mRoundHelper.getRadius();
    }

    public int getUpperLeftRadius () {
        return mRoundHelper.getUpperLeftRadius();
    }

    public int getUpperRightRadius () {
        return mRoundHelper.getUpperRightRadius();
    }

    public int getBottomLeftRadius () {
        return mRoundHelper.getBottomLeftRadius();
    }

    public int getBottomRightRadius () {
        return mRoundHelper.getBottomRightRadius();
    }

    @Override
    public void setBackground(Drawable drawable) {
        // Inside the superclass constructor mRoundHelper is still null, so the drawable is parked
        // in mDrawable for init.
        if (mRoundHelper != null) {
            mRoundHelper.setBackground(drawable);
            invalidate();
        } else {
            mDrawable = drawable;
        }
    }

    /**
     * 设置背景为纯色
     * @param color 颜色值
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Wrapping the color in a drawable sends it down the same path through the helper.
        setBackground(new ColorDrawable(color));
    }

    /**
     * 设置背景
     * @param drawable 图片 或者 xml背景
     */
    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    /**
     * 设置背景
     * 图片资源 或者 xml背景
     */
    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        // Resource backgrounds are loaded here and follow the same path to the helper.
        setBackground(getResources().getDrawable(resId));
    }
}
