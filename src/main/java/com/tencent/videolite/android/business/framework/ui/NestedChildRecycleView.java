/*
 * Lets a RecyclerView shrink its measured height, for one measure pass only, to the summed height
 * of its attached children, and report that height to a listener. A caller arms this with
 * setUseChildrenHeight(true). The next onMeasure that finds laid-out children clears the flag, so
 * it must be armed again for each pass. Every constructor and method first asks
 * PatchRedirectCenter for a redirector under its own index; when one is returned, the call is
 * handed to it and the local body is skipped, including the flag setup in the constructors.
 * NestedRecycleView treats this type as the nested-scroll child whose scrolling it coordinates.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import n.z.h0.a.u.f.n.layout.ChildrenHeightListener;

public class NestedChildRecycleView extends ImpressionRecyclerView {

    /**
     * Called only when the child sum is positive and smaller than the incoming height size, and it
     * receives that sum.
     */
    public ChildrenHeightListener onUseChildrenHeightListener;
    /**
     * One-shot request flag, cleared by onMeasure once children exist, whether or not the height
     * is actually reduced.
     */
    public boolean useChildrenHeight;

    public NestedChildRecycleView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3965, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        useChildrenHeight = false;
    }

    public NestedChildRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3965, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        useChildrenHeight = false;
    }

    public NestedChildRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3965, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        useChildrenHeight = false;
    }

    /**
     * Adds up getHeight() of the attached children only, so margins, item decorations and items
     * not laid out are not counted. It returns 0 before the first layout or when there are no
     * children.
     */
    private int getTotalChildrenHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3965, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, (Object) this)).intValue();
        }
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            totalHeight += getChildAt(i).getHeight();
        }
        return totalHeight;
    }

    // When requested, shrinks the height once to the summed height of the laid-out children.
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3965, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Integer.valueOf(widthSpec), Integer.valueOf(heightSpec)});
            return;
        }
        int mode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int childrenHeightSize = getTotalChildrenHeight();
        // A zero sum means nothing is laid out yet, so measuring proceeds normally and the flag
        // survives until a pass that has children.
        if (!this.useChildrenHeight || childrenHeightSize == 0) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        int heightSpec2 = heightSize;
        // Example: a size of 1000 with children of 300 and 250 gives 550, which replaces the size
        // and is reported. With children summing to 1200, the size stays 1000 and no callback
        // fires.
        if (childrenHeightSize > 0 && childrenHeightSize < heightSize) {
            heightSpec2 = childrenHeightSize;
            ChildrenHeightListener childrenHeightListener = this.onUseChildrenHeightListener;
            if (childrenHeightListener != null) {
                childrenHeightListener.onUseChildrenHeight(childrenHeightSize);
            }
        }
        this.useChildrenHeight = false;
        // The original mode is kept, so an EXACTLY spec of 1000 becomes EXACTLY 550 rather than an
        // upper bound.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(heightSpec2, mode));
    }

    public ChildrenHeightListener getOnUseChildrenHeightListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3965, (short) 8);
        if (redirector != null) {
            return (ChildrenHeightListener) redirector.redirect((short) 8, (Object) this);
        }
        return this.onUseChildrenHeightListener;
    }

    public void setOnUseChildrenHeightListener(ChildrenHeightListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3965, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this, (Object) listener);
        } else {
            this.onUseChildrenHeightListener = listener;
        }
    }

    public boolean isUseChildrenHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3965, (short) 6);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 6, (Object) this)).booleanValue();
        }
        return this.useChildrenHeight;
    }

    public void setUseChildrenHeight(boolean useChildrenHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3965, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, useChildrenHeight);
        } else {
            this.useChildrenHeight = useChildrenHeight;
        }
    }
}
