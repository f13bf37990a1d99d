/*
 * Reserves space on chosen sides of each RecyclerView item and, when a drawable is given, paints a
 * divider into that space. Sides are chosen by OR-ing the DECORATE_* bit flags into
 * mDecoratedPosition. getItemOffsets reserves mSize pixels on each flagged side, and onDrawOver
 * draws the drawable in the matching strip just outside each child and its margins. setIndent
 * shortens the drawn strips from their start, or from both ends, without changing the reserved
 * space. A redirector from PatchRedirectCenter, when present, replaces the body of each method.
 */
package com.tencent.videolite.android.component.publish.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Bit flags meant to be combined with OR. For example, DECORATE_BOTTOM | DECORATE_RIGHT is 3,
     * which reserves and draws on the bottom and right sides only.
     */
    public static final int DECORATE_BOTTOM = 1;
    public static final int DECORATE_RIGHT = 2;
    public static final int DECORATE_TOP = 4;
    public static final int DECORATE_LEFT = 8;
    public Drawable mDividerDrawable;
    public int mSize;
    public int mDecoratedPosition;
    /**
     * Number of leading children, counted by index among the RecyclerView's currently attached
     * children, that get no drawn divider. Their offsets are still reserved, because
     * getItemOffsets does not check this count.
     */
    public int mIgnoreHeaderDividerCount;
    /**
     * Pixels trimmed from the start edge of each drawn strip: the left end of horizontal strips
     * and the top end of vertical ones. When mIsDoubleEnd is set, the same amount is also trimmed
     * from the far end.
     */
    public int mIndent;
    public boolean mIsDoubleEnd;

    /**
     * Skips no header children. The redirector here runs after the delegated constructor has
     * finished and does not stop it.
     */
    public DividerItemDecoration(Drawable drawable, int size, int decoratePosition) {
        this(drawable, size, decoratePosition, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8445, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, drawable, Integer.valueOf(size), Integer.valueOf(decoratePosition));
        }
    }

    /**
     * Spacing only: the given sides get size pixels and nothing is painted.
     */
    public DividerItemDecoration(Context context, int decoratePosition, int size, int ignoreHeaderDividerCount) {
        this((Drawable) null, size, decoratePosition, ignoreHeaderDividerCount);
    }

    public DividerItemDecoration(Drawable drawable, int size, int decoratePosition, int ignoreHeaderDividerCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8445, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, drawable, Integer.valueOf(size),
                    Integer.valueOf(decoratePosition), Integer.valueOf(ignoreHeaderDividerCount));
            return;
        }
        this.mDividerDrawable = drawable;
        this.mSize = size;
        this.mDecoratedPosition = decoratePosition;
        this.mIgnoreHeaderDividerCount = ignoreHeaderDividerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8445, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, outRect, view, parent, state);
            return;
        }
        // A size of zero or less leaves outRect exactly as passed in. With mSize 10 and flags 5
        // (BOTTOM | TOP), the result is left 0, top 10, right 0, bottom 10.
        if (this.mSize > 0) {
            outRect.left = (this.mDecoratedPosition & 8) > 0 ? this.mSize : 0;
            outRect.top = (this.mDecoratedPosition & 4) > 0 ? this.mSize : 0;
            outRect.right = (this.mDecoratedPosition & 2) > 0 ? this.mSize : 0;
            outRect.bottom = (this.mDecoratedPosition & 1) > 0 ? this.mSize : 0;
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8445, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, c, parent, state);
            return;
        }
        // Without a drawable the decoration only reserves space, and nothing is painted.
        if (this.mDividerDrawable != null) {
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                if (i >= this.mIgnoreHeaderDividerCount) {
                    View child = parent.getChildAt(i);
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    // Children whose layout params are not RecyclerView.LayoutParams are skipped,
                    // since their margins are needed to place the strip.
                    if (layoutParams != null && layoutParams instanceof RecyclerView.LayoutParams) {
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layoutParams;
                        int left;
                        int top;
                        int right;
                        int bottom;
                        if ((this.mDecoratedPosition & 8) > 0) {
                            // The left strip sits just outside the child's left margin. For a
                            // child at left 100 with leftMargin 4 and mSize 2, it spans x 94 to
                            // 96.
                            left = child.getLeft() - lp.leftMargin - this.mSize;
                            top = child.getTop() - lp.topMargin + this.mIndent;
                            right = left + this.mSize;
                            bottom = child.getBottom() + lp.bottomMargin;
                            if (this.mIsDoubleEnd) {
                                bottom -= this.mIndent;
                            }

                            // A strip with no positive width or height is not drawn; this happens,
                            // for example, when the indent exceeds the child's height.
                            if (right > left && bottom > top) {
                                this.mDividerDrawable.setBounds(left, top, right, bottom);
                                this.mDividerDrawable.draw(c);
                            }
                        }

                        if ((this.mDecoratedPosition & 4) > 0) {
                            left = child.getLeft() - lp.leftMargin + this.mIndent;
                            // The top strip ends exactly at the child's top margin, occupying the
                            // space reserved by getItemOffsets above the item.
                            top = child.getTop() - lp.topMargin - this.mSize;
                            right = child.getRight() + lp.rightMargin;
                            bottom = top + this.mSize;
                            if (this.mIsDoubleEnd) {
                                right -= this.mIndent;
                            }

                            if (right > left && bottom > top) {
                                this.mDividerDrawable.setBounds(left, top, right, bottom);
                                this.mDividerDrawable.draw(c);
                            }
                        }

                        if ((this.mDecoratedPosition & 2) > 0) {
                            left = child.getRight() + lp.rightMargin;
                            top = child.getTop() - lp.topMargin + this.mIndent;
                            right = left + this.mSize;
                            bottom = child.getBottom() + lp.bottomMargin;
                            if (this.mIsDoubleEnd) {
                                bottom -= this.mIndent;
                            }

                            if (right > left && bottom > top) {
                                this.mDividerDrawable.setBounds(left, top, right, bottom);
                                this.mDividerDrawable.draw(c);
                            }
                        }

                        if ((this.mDecoratedPosition & 1) > 0) {
                            // The bottom strip starts below the bottom margin. With indent 16 and
                            // doubleEnd set, a child spanning x 0 to 300 with no margins gets a
                            // strip from x 16 to 284.
                            left = child.getLeft() - lp.leftMargin + this.mIndent;
                            top = child.getBottom() + lp.bottomMargin;
                            right = child.getRight() + lp.rightMargin;
                            if (this.mIsDoubleEnd) {
                                right -= this.mIndent;
                            }

                            bottom = top + this.mSize;
                            if (right > left && bottom > top) {
                                this.mDividerDrawable.setBounds(left, top, right, bottom);
                                this.mDividerDrawable.draw(c);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns this so the call can be chained after the constructor. An indent of zero or less is
     * ignored entirely, so doubleEnd is not stored either and any earlier settings remain.
     */
    public DividerItemDecoration setIndent(int indent, boolean doubleEnd) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8445, (short) 3);
        if (redirector != null) {
            return (DividerItemDecoration) redirector.redirect((short) 3, this, Integer.valueOf(indent),
                    Boolean.valueOf(doubleEnd));
        }
        if (indent <= 0) {
            return this;
        }
        this.mIndent = indent;
        this.mIsDoubleEnd = doubleEnd;
        return this;
    }
}
