/*
 * Turns off horizontal scrolling for the list in LiveDescriptionTabFragment, which therefore only
 * scrolls vertically. The fragment argument is passed only to the redirector.
 */
package com.tencent.videolite.android.business.videolive;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 禁用横向滚动
 */
public class VerticalOnlyLayoutManager extends LinearLayoutManager {

    public VerticalOnlyLayoutManager(LiveDescriptionTabFragment liveDescriptionTabFragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5795, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, liveDescriptionTabFragment, context, orientation, reverseLayout);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5795, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }

        // Always false unless redirected, so horizontal drags never scroll the list.
        return false;
    }
}
