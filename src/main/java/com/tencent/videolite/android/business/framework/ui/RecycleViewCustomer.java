/*
 * A RecyclerView whose left fading edge is drawn with strength 0, while the right, top and bottom
 * edges keep the strength RecyclerView computes.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 断层控制类
 */
public class RecycleViewCustomer extends RecyclerView {
    public RecycleViewCustomer(@NonNull Context context) {
        super(context);
    }

    public RecycleViewCustomer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewCustomer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 左侧的断层边缘强度为0
     *
     * @return 0
     */
    @Override
    public float getLeftFadingEdgeStrength() {
        return 0;
    }

    /**
     * The right, top and bottom edges pass straight to RecyclerView, so the left edge is the only
     * one that differs from the parent.
     */
    @Override
    public float getRightFadingEdgeStrength() {
        return super.getRightFadingEdgeStrength();
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();
    }
}
