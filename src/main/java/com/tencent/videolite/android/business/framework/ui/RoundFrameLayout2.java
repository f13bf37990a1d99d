/*
 * Lets XML choose the clipping strategy as well as the radius, using this class's own styleable
 * attributes instead of the parent's.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;

/**
 * 支持将FrameLayout裁剪为圆角。
 * isUseViewOutlineProvider为true时，裁剪方式为ViewOutlineProvider；
 * 否则裁剪方式为canvas.saveLayer + Paint setXfermode (PorterDuff.Mode.DST_OUT) + canvas.drawPath。
 */
public class RoundFrameLayout2 extends RoundFrameLayout {

    public RoundFrameLayout2(@NonNull Context context) {
        super(context);
    }

    public RoundFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the parent's init after useOutline already has its API-based value. That value is
     * the default when isUseViewOutlineProvider is absent. viewRadius falls back to the 8 dp
     * default.
     */
    @Override
    public void readAttributes(@NonNull Context context, @NonNull AttributeSet attrs, int defaultRadius) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout2);
        useOutline = attributes.getBoolean(R.styleable.RoundFrameLayout2_isUseViewOutlineProvider, useOutline);
        radius = attributes.getDimensionPixelSize(R.styleable.RoundFrameLayout2_viewRadius, defaultRadius);
        attributes.recycle();
    }
}
