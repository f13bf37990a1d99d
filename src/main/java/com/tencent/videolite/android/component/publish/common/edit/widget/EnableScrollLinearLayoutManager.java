/*
 * LinearLayoutManager whose scrolling can be switched off at runtime through one flag. When
 * scrollEnable is false, both canScroll checks return false, so the RecyclerView ignores scroll
 * gestures in either direction. When it is true, the list scrolls as the orientation chosen in the
 * constructor allows. The flag starts true, and in every method a redirector returned by
 * PatchRedirectCenter replaces the body.
 */
package com.tencent.videolite.android.component.publish.common.edit.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


import org.jetbrains.annotations.NotNull;

public final class EnableScrollLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnable;

    public EnableScrollLinearLayoutManager(@NotNull Context context, int orientation, boolean reverseLayout) {
        // Java requires the superclass constructor to run first, so only the flag assignment can
        // be skipped by the redirector. If it is skipped, the flag keeps its default of false.
        super(context, orientation, reverseLayout);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8268, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, Integer.valueOf(orientation), Boolean.valueOf(reverseLayout)});
            return;
        }
        this.scrollEnable = true;
    }

    @Override
    public boolean canScrollHorizontally() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8268, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        // Both conditions must hold, so a vertical manager still reports false here whatever the
        // flag is.
        return this.scrollEnable && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8268, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return this.scrollEnable && super.canScrollVertically();
    }

    public final boolean getScrollEnable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8268, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return this.scrollEnable;
    }

    public final void setScrollEnable(boolean scrollEnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8268, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, scrollEnable);
            return;
        }
        // No layout or scroll call is made here. The RecyclerView sees the new value the next time
        // it asks canScrollHorizontally or canScrollVertically.
        this.scrollEnable = scrollEnable;
    }
}
