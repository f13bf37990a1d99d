/*
 * A pre-draw listener that ZalreZoApiImpl$6 adds to the feed view's tree observer on event 105
 * when the current card is on screen. On the next pre-draw it tells the attach layer about the
 * current card, then removes itself.
 */
package com.tencent.videolite.android.feedplayerapi;

import android.view.ViewTreeObserver;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ZalreZoApiImpl$6$PreDrawRefresher implements ViewTreeObserver.OnPreDrawListener {
    public final ZalreZoApiImpl$6 outer;
    
    public ZalreZoApiImpl$6$PreDrawRefresher(ZalreZoApiImpl$6 outer) {
        this.outer = outer;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8756, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, outer);
        }
    }
    
    @Override
    public boolean onPreDraw() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8756, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        if (ZalreZoApiImpl.getAttachLayer(this.outer.feedApi) != null) {
            ZalreZoApiImpl.getAttachLayer(this.outer.feedApi).onVideoSwitched(ZalreZoApiImpl.getCurrentItem(this.outer.feedApi));
        }
        // Removal runs whether or not an attach layer exists, so this listener always fires only
        // once.
        ZalreZoApiImpl.getFeedView(this.outer.feedApi).getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false cancels this draw pass, as OnPreDrawListener defines, so the frame is
        // drawn again after the attach layer has updated.
        return false;
    }
}
