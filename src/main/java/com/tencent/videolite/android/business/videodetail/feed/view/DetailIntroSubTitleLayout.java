/*
 * Custom LinearLayout that flows its children left to right and wraps to a new row when the next
 * child would run past the right padding, using horizontalSpacing between neighbours and
 * verticalSpacing between rows. onMeasure runs this wrapping arithmetic to derive the total
 * height. onLayout repeats it to place each child, records the child just before each wrap point
 * in tailViewSet, and then hides the separator spot of those that are DetailIntroSubTitleView. The
 * hasHandleTailView flag is cleared by addView and set after tails are handled, which stops
 * further collection until a child is added. Most methods first offer the call to a redirector
 * from PatchRedirectCenter.
 */
package com.tencent.videolite.android.business.videodetail.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DetailIntroSubTitleLayout extends LinearLayout {
    /**
     * Children that ended a row during a layout pass; onLayout adds to it and then hides the spot
     * of each DetailIntroSubTitleView it holds.
     */
    @NotNull
    public Set<View> tailViewSet;
    /**
     * Pixel gaps between rows and between neighbouring children; every constructor sets them to 10
     * and 5 unless a redirector takes over construction.
     */
    public int verticalSpacing;
    public int horizontalSpacing;
    @NotNull
    public static final String TAG = "DetailIntroSubTitleLayout";
    @NotNull
    public static final Companion Companion;
    /**
     * Stays false until onLayout has walked a non-empty tailViewSet; while it is true, wrap points
     * add no tail views.
     */
    public boolean hasHandleTailView;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            // When a redirector handles class initialisation, the Companion instance is left null.
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    @Override
    public void addView(@NotNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "child");
        // Clears the flag so the next layout pass collects tail views again for the changed
        // children. Only this one-argument addView overload does this.
        this.hasHandleTailView = false;
        super.addView(view);
    }


    @Override
    public void onMeasure(int i, int i2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        // Children are measured first because the wrapping below reads each child's measured width
        // and height.
        measureChildren(i, i2);
        // The row width is the width spec's size whatever its mode, and it is also reported as the
        // measured width.
        int size = View.MeasureSpec.getSize(i);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int i3 = 0;
        int childCount = getChildCount();
        if (childCount > 0) {
            while (true) {
                View childAt = getChildAt(i3);
                int i4 = i3 + 1;
                // Keeps the running height at no less than top padding plus this child's height,
                // which gives the first row's height when nothing wraps.
                paddingTop = Math.max(paddingTop, childAt.getMeasuredHeight() + getPaddingTop());
                // Wraps when child width plus current x plus right padding exceeds the width.
                // Example: width 100, no padding, children 60 and 50 wide and 20 tall: the first
                // gives height 20 and x 65; the second needs 115, so height becomes 20+20+10=50
                // and x restarts at 0, then becomes 55, giving a measure of 100 by 50.
                if (childAt.getMeasuredWidth() + paddingLeft + getPaddingRight() > size) {
                    paddingTop += childAt.getMeasuredHeight() + this.verticalSpacing;
                    paddingLeft = getPaddingLeft();
                }
                paddingLeft += childAt.getMeasuredWidth() + this.horizontalSpacing;
                if (i4 >= childCount) {
                    break;
                }
                i3 = i4;
            }
        }
        setMeasuredDimension(size, paddingTop + getPaddingBottom());
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2),
                    Integer.valueOf(i3), Integer.valueOf(i4));
            return;
        }
        // The available width is right minus left, which plays the role the spec size plays in
        // onMeasure.
        int i5 = i3 - i;
        int paddingLeft = getPaddingLeft();
        // Unlike in onMeasure, y here is the top of the current row, and each child is laid out at
        // it.
        int paddingTop = getPaddingTop();
        int i6 = 0;
        int childCount = getChildCount();
        if (childCount > 0) {
            while (true) {
                View childAt = getChildAt(i6);
                int i7 = i6 + 1;
                // Children with visibility GONE (8) take no space and leave the cursor where it
                // is.
                if (childAt.getVisibility() != 8) {
                    if (childAt.getMeasuredWidth() + paddingLeft + getPaddingRight() > i5) {
                        // 换行时记录上一行末尾的 view
                        if (!this.hasHandleTailView && i6 > 0) {
                            Set<View> set = this.tailViewSet;
                            View childAt2 = getChildAt(i6 - 1);
                            Intrinsics.checkNotNullExpressionValue(childAt2, "getChildAt(i - 1)");
                            set.add(childAt2);
                        }
                        // The row advance uses the wrapping child's own height plus
                        // verticalSpacing, matching the arithmetic in onMeasure.
                        paddingTop += childAt.getMeasuredHeight() + this.verticalSpacing;
                        paddingLeft = getPaddingLeft();
                    }
                    childAt.layout(paddingLeft, paddingTop, childAt.getMeasuredWidth() + paddingLeft, childAt.getMeasuredHeight() + paddingTop);
                    paddingLeft += childAt.getMeasuredWidth() + this.horizontalSpacing;
                }
                if (i7 >= childCount) {
                    break;
                }
                i6 = i7;
            }
        }
        // 行末的 view 不显示分隔点
        for (View view : this.tailViewSet) {
            // The flag is set only when the set is non-empty, so an empty set leaves later passes
            // free to record tails.
            this.hasHandleTailView = true;
            // Only DetailIntroSubTitleView entries have their spot set to GONE (8); other views in
            // the set are left as they are.
            if (view instanceof DetailIntroSubTitleView) {
                ((DetailIntroSubTitleView) view).setSpotVisibility(8);
            }
        }
    }

    public void resetLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }

    /**
     * Holds no state; the static Companion field is its single instance unless a redirector
     * handled class initialisation.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5456, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * The static initializer passes null for the DefaultConstructorMarker; this constructor
         * runs the no-argument one before offering the call to its own redirector.
         */
        public Companion( DefaultConstructorMarker introSubTitleLayout) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5456, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, introSubTitleLayout);
            }
        }
    }


    public DetailIntroSubTitleLayout(@NotNull Context context) {
        super(context);
        // The null check runs before the redirector lookup, so a null context fails even when a
        // redirector is registered.
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            // Returning here leaves tailViewSet null and both spacings at 0 unless the redirector
            // sets them.
            return;
        }
        this.tailViewSet = new HashSet<>();
        this.verticalSpacing = 10;
        this.horizontalSpacing = 5;
    }

    /**
     * Context and attributes are both null-checked first; the attributes only go to LinearLayout,
     * and the spacings are not read from them.
     */
    public DetailIntroSubTitleLayout(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet);
            return;
        }
        this.tailViewSet = new HashSet<>();
        this.verticalSpacing = 10;
        this.horizontalSpacing = 5;
    }

    /**
     * Works like the two-argument form; the default style attribute i also goes to LinearLayout
     * and is boxed into the redirector's argument array.
     */
    public DetailIntroSubTitleLayout(@NotNull Context context, @NotNull AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(i)});
            return;
        }
        this.tailViewSet = new HashSet<>();
        this.verticalSpacing = 10;
        this.horizontalSpacing = 5;
    }
}
