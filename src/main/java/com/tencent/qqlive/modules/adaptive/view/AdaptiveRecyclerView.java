/*
 * RecyclerView that passes its attach, detach and layout callbacks to one AdaptiveContainerHelper
 * and takes getUISizeType from that helper, so the size type is whatever the helper holds after
 * those callbacks. Attach is passed on after the superclass runs, detach before it, and layout
 * before the superclass lays out children.
 */
package com.tencent.qqlive.modules.adaptive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.modules.adaptive.AdaptiveContainerHelper;
import com.tencent.qqlive.modules.adaptive.IAdaptiveContainer;
import com.tencent.qqlive.modules.adaptive.UISizeType;

/**
 * 可中分列表的RecyclerView
 */
public class AdaptiveRecyclerView extends RecyclerView implements IAdaptiveContainer {

    /**
     * Built with this view as field initialisation, before any constructor body runs, so every
     * constructor path ends up with the same kind of helper bound to this view.
     */
    public final AdaptiveContainerHelper mAdaptiveContainerHelper = new AdaptiveContainerHelper(this);

    public AdaptiveRecyclerView(Context context) {
        super(context);
    }

    public AdaptiveRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public UISizeType getUISizeType() {
        return mAdaptiveContainerHelper.getUISizeType();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAdaptiveContainerHelper.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        mAdaptiveContainerHelper.onDetach();
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        mAdaptiveContainerHelper.onLayout();
        super.onLayout(changed, l, t, r, b);
    }

}
