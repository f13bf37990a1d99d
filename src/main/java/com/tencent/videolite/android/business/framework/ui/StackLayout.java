/*
 * Arranges visible children in rows from left to right, starting a new row when the next child
 * would pass the measured width. One spacing gap separates neighbouring children and also
 * separates rows. All placement happens during measurement: onMeasure takes its width from the
 * parent's spec, and layoutChildren measures each visible child at its natural size and calls
 * layout on it. The view's height becomes the bottom of the last placed child. Outside the
 * redirector hook, onLayout places nothing.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动根据子控件宽度换行排列的ViewGroup,类似于普通FlowLayout
 */

public class StackLayout extends ViewGroup {

    /**
     * Gap in pixels used after each child and between rows; the two- and three-argument
     * constructors set it to 8dp, while the one-argument constructor leaves it at 0.
     */
    public int spacing;
    /**
     * Bottom edge of the last child placed by layoutChildren, or 0 when no child is visible;
     * onMeasure reports it as the measured height.
     */
    public int contentHeight;
    /**
     * Rebuilt on every measure pass with only the VISIBLE children, so GONE and INVISIBLE children
     * take no space.
     */
    public List<View> children;

    private int dpToPx(float dp) {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4016
                , (short)  8
        );
        if (iPatchRedirector != null) {
            return  (Integer) iPatchRedirector.redirect(
                    (short)  8
                    , this
                    , dp
            );

        }
        return UIHelper.dpToPx(getContext(), dp);
    }

    public StackLayout(Context context) {
        super(context);
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4016
                , (short)  1
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  1
                    , this
                    , context
            );
            return;

        }
    }

    public StackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4016
                , (short)  2
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  2
                    , this
                    , context
                    , attrs
            );
            return;

        }
        initSpacing();
    }

    public StackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4016
                , (short)  3
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  3
                    , this
                    , context
                    , attrs
                    , defStyleAttr
            );
            return;

        }
        initSpacing();
    }

    /**
     * If the conversion throws, spacing keeps its current value, which is 0 at construction.
     */
    public void initSpacing() {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4016
                , (short)  5
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  5
                    , this
            );
            return;

        }
        try {
            spacing = dpToPx(8.0F);
        } catch (Exception ignored) {
        }
    }

    /**
     * Children already received their positions in layoutChildren during onMeasure, so without a
     * redirector this method does nothing.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4016
                , (short)  4
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  4
                    , this
                    , changed
                    , l
                    , t
                    , r
                    , b
            );

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4016
                , (short)  6
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  6
                    , this
                    , widthMeasureSpec
                    , heightMeasureSpec
            );

        } else {
            // super.onMeasure supplies the measured width from widthMeasureSpec; heightMeasureSpec
            // is then ignored in favour of contentHeight.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            layoutChildren();
            setMeasuredDimension(this.getMeasuredWidth(), this.contentHeight);
        }
    }

    private void layoutChildren() {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4016
                , (short)  7
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  7
                    , this
            );
            return;

        }
        int w = this.getMeasuredWidth();
        this.children = new ArrayList<>();

        int y;
        int x;
        int idx;
        // x first serves as the loop counter here and is reset to 0 further down to act as the
        // horizontal cursor.
        for(x = 0; x < this.getChildCount(); ++x) {
            if (this.getChildAt(x).getVisibility() == View.VISIBLE) {
                this.children.add(this.getChildAt(x));
            }
        }

        this.contentHeight = 0;
        if (this.children != null && !this.children.isEmpty()) {
            y = 0;
            x = 0;

            for(idx = 0; idx < this.children.size(); ++idx) {
                View child = this.children.get(idx);
                // UNSPECIFIED specs let each child take its natural size, whatever this view's
                // width.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                // Worked example with w 300 and spacing 8: children 120 wide and 40 tall land at x
                // 0 and x 128, and the cursor reaches 256. The third child (256 + 120 > 300) moves
                // to a new row at x 0, y 48, and contentHeight ends at 88.
                if (x + childw > w) {
                    y += childh + this.spacing;
                    x = 0;
                }

                int right = x + childw;
                int bottom = y + childh;

                // A child wider than the row has already been moved to x 0, and its right edge is
                // set to w, so its laid-out width never exceeds the row.
                child.layout(x, y, childw > w ? w : right, bottom);
                // The next child starts one spacing gap past this child's right edge.
                x = right + this.spacing;
                // Overwritten for every child, so after the loop it holds the bottom of the last
                // placed child.
                this.contentHeight = bottom;
            }

        }
    }
}
