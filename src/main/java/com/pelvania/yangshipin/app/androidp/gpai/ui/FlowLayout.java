/*
 * ViewGroup that places children left to right and wraps them onto new rows when the next child
 * would pass the width inside the padding, stopping after maxLines rows. Every child is given the
 * same shared MarginLayoutParams, whose margins come from the childMargin attributes, so all
 * children get the same spacing. onMeasure works out the size from the widest row and the sum of
 * row heights, and onLayout runs the same wrapping again, records rows in lines and lineHeights,
 * then positions each child. lineCount and currentLine are reset and reused by both passes, so
 * they only hold meaning during a pass.
 */
package com.pelvania.yangshipin.app.androidp.gpai.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Set to -1 by the constructor but then overwritten by initAttrs, which defaults to 3; values
     * of zero or below stop onMeasure from cutting rows, yet onLayout then positions no children.
     */
    public int maxLines;
    /**
     * One instance shared by every child, so changing a margin here changes the spacing for all of
     * them on the next pass.
     */
    public ViewGroup.MarginLayoutParams childLayoutParams;
    public List<List<View>> lines;
    public List<Integer> lineHeights;
    public int lineCount;
    public List<View> currentLine;

    public FlowLayout(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(421, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(421, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(421, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {

            // Set before initAttrs runs, which overwrites it from the XML attributes.
            maxLines = -1;
            lineCount = 0;

            childLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            lines = new ArrayList<>();
            lineHeights = new ArrayList<>();
            currentLine = new ArrayList<>();

            initAttrs(context, attrs);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(421, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        maxLines = typedArray.getInt(R.styleable.FlowLayout_maxLines, 3);
        // The default of 2 is used as a raw pixel value, since getDimension returns its default
        // unconverted.
        int margin = (int) typedArray.getDimension(R.styleable.FlowLayout_childMargin, 2);
        int start = (int) typedArray.getDimension(R.styleable.FlowLayout_childMarginStart, 0);
        int end = (int) typedArray.getDimension(R.styleable.FlowLayout_childMarginEnd, 0);
        int top = (int) typedArray.getDimension(R.styleable.FlowLayout_childMarginTop, 0);
        int bottom = (int) typedArray.getDimension(R.styleable.FlowLayout_childMarginBottom, 0);

        // If any one side is positive, all four sides come from the side attributes and
        // childMargin is ignored: childMargin 8 with only childMarginStart 4 gives margins left 4,
        // right 0, top 0, bottom 0.
        if (start > 0 || end > 0 || top > 0 || bottom > 0) {
            childLayoutParams.leftMargin = start;
            childLayoutParams.rightMargin = end;
            childLayoutParams.topMargin = top;
            childLayoutParams.bottomMargin = bottom;
        } else {
            childLayoutParams.leftMargin = margin;
            childLayoutParams.rightMargin = margin;
            childLayoutParams.topMargin = margin;
            childLayoutParams.bottomMargin = margin;
        }
        typedArray.recycle();
    }

    public void setMaxLines(int maxLines) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(421, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, maxLines);
            return;
        }

        // Only stores the value; nothing here requests a new layout, so the change shows on the
        // next measure pass.
        this.maxLines = maxLines;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(421, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Integer.valueOf(widthMeasureSpec),
                    Integer.valueOf(heightMeasureSpec)});
            return;
        }

        lineCount = 0;

        // 设置宽度
        int width = 0;
        // 设置高度
        int height = 0;
        // 每一行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);// 取出宽度的确切数值
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);// 取出高度的确切数值
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int childWidth, childHeight;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // This replaces whatever layout params the child had, including ones built by
            // generateLayoutParams from XML.
            child.setLayoutParams(childLayoutParams);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            childWidth = child.getMeasuredWidth() + childLayoutParams.leftMargin + childLayoutParams.rightMargin;
            childHeight = child.getMeasuredHeight() + childLayoutParams.topMargin + childLayoutParams.bottomMargin;
            // Example with 300 px available and children 120 px wide including margins: 120, then
            // 240, then 360 goes past 300, so the third child starts row two, the width of row one
            // (240) is kept and its height is added.
            if (lineWidth + childWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {//换行
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
                lineCount++;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // lineCount counts wraps, so with maxLines 3 the break comes when the fourth row would
            // start; by then the heights of rows one to three are already added, and the fourth
            // row's height is not.
            if (lineCount == maxLines) {
                break;
            }
            // A row adds its height only when the next row starts, so the last row adds its own
            // here; after a break this is never reached.
            if (i == childCount - 1) {
                // 最后一个控件需要叠加上高度
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // In EXACTLY mode the spec size wins; otherwise the widest row or summed heights plus
        // padding are used, even if that exceeds an AT_MOST limit.
        width = selfWidthMode == MeasureSpec.EXACTLY ? selfWidth : width + getPaddingLeft() + getPaddingRight();
        height = selfHeightMode == MeasureSpec.EXACTLY ? selfHeight : height + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(421, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, Boolean.valueOf(changed), Integer.valueOf(l), Integer.valueOf(t),
                    Integer.valueOf(r), Integer.valueOf(b));
            return;
        }

        // The lists are rebuilt from scratch on each layout so rows from an earlier pass with
        // other children or another width do not linger.
        if (!lines.isEmpty()) {
            lines.clear();
        }
        if (!lineHeights.isEmpty()) {
            lineHeights.clear();
        }
        lineCount = 0;

        // 存储每一行的所有childView
        // 每一行的宽度 累加宽度 换行重置
        // 每一行的高度（取当前行最高的子View的高度） 换行重置
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        int childWidth, childHeight;

        if (!currentLine.isEmpty()) {
            currentLine.clear();
        }

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.setLayoutParams(childLayoutParams);
            childWidth = child.getMeasuredWidth() + childLayoutParams.leftMargin + childLayoutParams.rightMargin;
            childHeight = child.getMeasuredHeight() + childLayoutParams.topMargin + childLayoutParams.bottomMargin;

            if (lineWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                lineHeights.add(lineHeight);
                // The finished row list is stored as is and a new list is made for the next row,
                // so the stored rows are not cleared by later adds.
                lines.add(currentLine);

                lineWidth = childWidth;
                lineHeight = childHeight;

                currentLine = new ArrayList<>();

                lineCount++;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The child is added before the maxLines check, so the child that opens row maxLines +
            // 1 ends up in an extra row, which the lineNum cap below leaves unplaced.
            currentLine.add(child);

            if (lineCount == maxLines) {
                break;
            }
        }

        // 最后一行
        lineHeights.add(lineHeight);
        lines.add(currentLine);

        // 设置子view的位置
        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        // 行
        int lineNum = lines.size();
        // Rows past maxLines get no layout call here, and with maxLines zero or negative lineNum
        // becomes 0, so no child is positioned at all.
        lineNum = maxLines > 0 ? Math.min(lineNum, maxLines) : 0;

        for (int i = 0; i < lineNum; i++) {
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);
            // 列
            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                // GONE children are skipped only in placement; their measured widths were still
                // counted when rows were split above.
                if (child == null || child.getVisibility() == View.GONE) {
                    continue;
                }
                int left = curL + childLayoutParams.leftMargin;
                int top = curT + childLayoutParams.topMargin;
                int right = left + child.getMeasuredWidth();
                int bottom = top + child.getMeasuredHeight();

                child.layout(left, top, right, bottom);
                curL += child.getMeasuredWidth() + childLayoutParams.leftMargin + childLayoutParams.rightMargin;
            }
            curL = getPaddingLeft();
            // Each row advances by its tallest child including top and bottom margins; children
            // shorter than that sit at the row's top.
            curT += lineHeight;
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(421, (short) 8);
        if (redirector != null) {
            return (ViewGroup.LayoutParams) redirector.redirect((short) 8, this, attrs);
        }

        // These XML-derived params are replaced by childLayoutParams during each measure and
        // layout pass.
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }
}
