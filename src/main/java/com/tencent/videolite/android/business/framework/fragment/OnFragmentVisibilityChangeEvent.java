/*
 * Carries two flags on an event: whether a fragment became visible, and whether ViewPager swiping
 * caused the change. The fields are public and are also returned by the getters. The constructor
 * and each getter first ask PatchRedirectCenter for a redirector under class id 2624 and their own
 * index. When one is returned, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

public final class OnFragmentVisibilityChangeEvent implements Event {

    public boolean isVisible;
    // 可见性改变是否由于viewpager滑动
    public boolean isByVp;

    public final boolean isByVp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2624, (short) 3);
        // Only when no redirector is registered is the field read directly, so a registered one
        // fully decides the returned value.
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, (Object) this)).booleanValue();
        }
        return isByVp;
    }

    public final boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2624, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return isVisible;
    }

    public OnFragmentVisibilityChangeEvent(boolean isVisible, boolean isByVp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2624, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Boolean.valueOf(isVisible), Boolean.valueOf(isByVp)});
            return;
        }
        this.isVisible = isVisible;
        this.isByVp = isByVp;
    }
}
