/*
 * Measures like a FrameLayout, except that a positive ratio turns the height into an exact value
 * derived from the width. Attach, detach and window-visibility events go to one optional listener
 * after the framework has handled them. The ratio comes from XML at inflation or from setRatio,
 * which requests a new layout, and the listener's methods all default to no-ops.
 */
package com.dalvofen.comm.plugin;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalvofen.R;

/**
 * A FrameLayout whose height follows its width times ratio (the ratio attribute); a ratio of 0
 * leaves the measured height alone. The window listener hears when the view enters, leaves or
 * changes visibility in its window.
 */
public class RatioFrameLayout extends FrameLayout {

    public interface RatioWindowListener {
        default void onAttachedToWindow() {
        }

        default void onDetachedFromWindow() {
        }

        default void onWindowVisibilityChanged(int visibility) {
        }
    }

    public float ratio = 0f;
    public RatioWindowListener windowListener;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Styled attributes are read only when the view is inflated from XML; a view built in
            // code starts with ratio 0.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
            ratio = a.getFloat(R.styleable.RatioFrameLayout_ratio, 0f);
            a.recycle();
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setWindowListener(RatioWindowListener listener) {
        this.windowListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width size of 1080 and a ratio of 0.5625 give an EXACTLY height of 607, since
        // 607.5 is truncated; the width's mode is not checked, so a size of 0 gives a height of 0.
        if (ratio > 0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (windowListener != null) {
            windowListener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (windowListener != null) {
            windowListener.onDetachedFromWindow();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (windowListener != null) {
            windowListener.onWindowVisibilityChanged(visibility);
        }
    }
}
