/*
 * Returns zero fading strength for the top edge of this RecyclerView, so no top fade is drawn,
 * while the bottom, left and right edges keep the strengths RecyclerView computes.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewLiveCustomer extends RecyclerView {
    public RecycleViewLiveCustomer(@NonNull Context context) {
        super(context);
    }

    public RecycleViewLiveCustomer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewLiveCustomer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        //隐藏上方阴影
        return 0.0f;
    }

    /**
     * This override and the two after it only defer to RecyclerView.
     */
    @Override
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();

    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return super.getLeftFadingEdgeStrength();
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return super.getRightFadingEdgeStrength();
    }
}
