/*
 * Wraps RecyclerView so that each instance owns its own SafeRecyclerViewHelper. It forwards the
 * window attach and detach callbacks to that helper, in each case after the RecyclerView
 * superclass has finished its own handling.
 */
package com.tencent.qqlive.modules.safewidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView安全带，在attach/detach window时交给SafeRecyclerViewHelper处理
 */
public class SafeRecyclerView extends RecyclerView {

    /**
     * Field initializers run after the superclass constructor returns, so every constructor below
     * gets a helper already bound to this view before its body runs.
     */
    public SafeRecyclerViewHelper mSafeRecyclerViewHelper = new SafeRecyclerViewHelper(this);

    public SafeRecyclerView(Context context) {
        super(context);
    }

    public SafeRecyclerView(Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeRecyclerView(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mSafeRecyclerViewHelper.onAttachedToWindow(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mSafeRecyclerViewHelper.onDetachedFromWindow();
    }
}
