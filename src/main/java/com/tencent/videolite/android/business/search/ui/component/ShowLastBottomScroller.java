/*
 * A LinearSmoothScroller that keeps the inherited scroll timing but aligns the target item's
 * bottom edge with the bottom of the list when vertical scrolling ends. Both methods defer to a
 * redirector under class id 115 when one is registered.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 底部对齐的自定义Scroller
 *
 */

public class ShowLastBottomScroller extends LinearSmoothScroller {

    public ShowLastBottomScroller(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(115, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    @Override
    public int getVerticalSnapPreference() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(115, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // 底部对齐
        return SNAP_TO_END;
    }
}
