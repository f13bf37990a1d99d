/*
 * Measures and places the visible children left to right, each shifted back over the one before it
 * by a fixed overlap. The overlap is 6dp, converted to pixels once at construction. onMeasure and
 * onLayout use the same spacing, so the measured width matches where the last child ends, and GONE
 * children take no room in either pass.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (small avatars) in one row, each overlapping the one before it, the later
 * child drawn on top; the row is as tall as its tallest child.
 */
public class PileLayout extends ViewGroup {

    private static final float DEFAULT_OVERLAP_DP = 6f;

    private final int overlap;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Rounded to whole pixels, so at density 2 this is 12px.
        overlap = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_OVERLAP_DP,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The first shown child adds its full width and each later one adds its width minus
            // the overlap: three 40px children with a 12px overlap give 40 + 28 + 28 = 96px plus
            // padding.
            width += child.getMeasuredWidth() - (shown > 0 ? overlap : 0);
            height = Math.max(height, child.getMeasuredHeight());
            shown++;
        }
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the content size unless the parent's spec is exact or caps it lower.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // Subtracting after placing keeps the first child at the left padding; in the 40px
            // example the children start at 0, 28 and 56.
            left += child.getMeasuredWidth() - overlap;
        }
    }
}
