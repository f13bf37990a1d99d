/*
 * Works like a normal RecyclerView except that it consumes every touch event while
 * AttachLayerLiteImpl.isAnimating is set, so scrolling and taps are blocked until that flag
 * clears.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.feedplayerapi.attachlogic.AttachLayerLiteImpl;

public class BigListRecycleView extends RecyclerView {
    public static final String TAG = "BigListRecycleView";
    public BigListRecycleView(@NonNull Context context) {
        super(context);
    }

    public BigListRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BigListRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning true marks the event as handled without passing it to RecyclerView, so the
        // list neither scrolls nor flings during the animation.
        if (AttachLayerLiteImpl.isAnimating) {
            return true;
        }
        return super.onTouchEvent(e);
    }
}
