/*
 * A RelativeLayout that draws its children and its background inside a corner clip supplied by
 * RoundLayoutHelper. All background setters end in setBackground, which passes the drawable to the
 * helper rather than to View. dispatchDraw applies the clip and the background before the children
 * draw. The radius calls pass straight through to the helper.
 */
package com.tencent.qqlive.qaduikit.common.roundlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * 圆角{@link RelativeLayout}
 */
public class RoundRelativeLayout extends RelativeLayout {

    /**
     * The helper is only assigned in init, after the RelativeLayout constructor has finished, so
     * it is null during that constructor.
     */
    public RoundLayoutHelper mRoundHelper;
    /**
     * This field holds a background that arrives while the helper is still null. It has no
     * initializer, so a value set during the superclass constructor survives until init.
     */
    public Drawable mDrawable;

    public RoundRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mRoundHelper = new RoundLayoutHelper(context, attrs);
        // A background stored during the superclass constructor is handed to the helper now that
        // it exists.
        if (mDrawable != null) {
            this.setBackground(mDrawable);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Every draw in this pass is anti-aliased and uses bitmap filtering.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        int saveCount = canvas.save();
        // The helper clips and paints the background before the children draw, so the children
        // appear over it and within the rounded shape. A negative radius or zero size skips both
        // steps.
        mRoundHelper.clipRoundConner(this, canvas);
        try
        {
            super.dispatchDraw(canvas);
        } catch (Exception e)
        {
            // 绘制子view异常时忽略，避免崩溃
        }
        // The restore runs even after a swallowed child exception, so the rounded clip never
        // reaches later drawing.
        canvas.restoreToCount(saveCount);
    }

    /**
     * 设置圆角半径
     * @param radius 圆角半径
     */
    public void setRadius(int radius) {
        // No invalidate is issued; the new radius takes effect at the next draw.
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
        // A null helper means the call came from the superclass constructor, so the drawable is
        // kept in mDrawable instead.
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
        // The color becomes a ColorDrawable so it reaches the helper like any other background.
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
        // The drawable loaded from the resource goes through setBackground to the helper.
        setBackground(getResources().getDrawable(resId));
    }
}
