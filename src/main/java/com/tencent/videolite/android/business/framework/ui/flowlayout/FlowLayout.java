/*
 * onMeasure splits the visible children into lines by the available width and stores them in lines
 * and lineHeights. onLayout reads those lists, so it places children by the most recent measure.
 * Only lines up to the limit add height and are placed; children on later lines get zero size. The
 * listener receives the full line count on each measure, may supply a further maximum, and is
 * called at the end of each layout.
 */
package com.tencent.videolite.android.business.framework.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, wrapping to a new line when a child does not fit. At most
 * maxLine lines are shown (and at most the listener's max line count when it gives one); children
 * past the last line are hidden.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Told the line count after each measure and called after each layout.
     */
    public interface FlowLayoutListener {
        int getLineCount();

        int getMaxLineCount();

        void setLineCount(int lineCount);

        void onLayoutChanged();
    }

    /**
     * Integer.MAX_VALUE means no limit of its own, and a value of zero or below hides every child.
     */
    private int maxLine = Integer.MAX_VALUE;
    private FlowLayoutListener flowLayoutListener;
    private final List<List<View>> lines = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    public void setFlowLineCountChangeListener(FlowLayoutListener listener) {
        this.flowLayoutListener = listener;
        requestLayout();
    }

    private int getLineLimit() {
        int limit = maxLine;
        // The listener's maximum counts only when it is positive, and then the smaller of the two
        // wins: a maxLine of 3 and a listener maximum of 2 give 2.
        if (flowLayoutListener != null && flowLayoutListener.getMaxLineCount() > 0) {
            limit = Math.min(limit, flowLayoutListener.getMaxLineCount());
        }
        return limit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        // With no width constraint nothing wraps, and all children go on one line.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            available = Integer.MAX_VALUE;
        }
        lines.clear();
        lineHeights.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole width with nothing marked as used, so its
            // place in a line does not change its size.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that does not fit starts a new line, but an empty line always takes its
            // first child, so a child too wide for the row gets a line of its own. With 100px free
            // and widths of 40, 50 and 30, the first line holds 40 + 50 = 90 and the 30 starts the
            // second.
            if (!line.isEmpty() && lineWidth + childWidth > available) {
                lines.add(line);
                lineHeights.add(lineHeight);
                maxWidth = Math.max(maxWidth, lineWidth);
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last line is closed after the loop, because inside the loop only an overflow closes
        // a line.
        if (!line.isEmpty()) {
            lines.add(line);
            lineHeights.add(lineHeight);
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        if (flowLayoutListener != null) {
            // This is the count before the limit is applied, so the listener can tell that lines
            // were hidden.
            flowLayoutListener.setLineCount(lines.size());
        }
        int shown = Math.min(lines.size(), getLineLimit());
        int height = 0;
        // Only shown lines add height: lines of 20, 24 and 20px under a limit of 2 give 44px plus
        // padding.
        for (int i = 0; i < shown; i++) {
            height += lineHeights.get(i);
        }
        // An exact width is kept; otherwise the widest line plus padding is used.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth + getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int shown = Math.min(lines.size(), getLineLimit());
        int top = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            int left = getPaddingLeft();
            for (View child : lines.get(i)) {
                if (i >= shown) {
                    // Children on hidden lines stay attached but get an empty frame at the origin,
                    // so they take no space on screen.
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            if (i < shown) {
                // Line heights include margins, so the next line starts below the bottom margin of
                // the tallest child.
                top += lineHeights.get(i);
            }
        }
        if (flowLayoutListener != null) {
            flowLayoutListener.onLayoutChanged();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // These overrides give every child MarginLayoutParams, which measure and layout cast to.
        // Plain params fail checkLayoutParams and are converted with zero margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
