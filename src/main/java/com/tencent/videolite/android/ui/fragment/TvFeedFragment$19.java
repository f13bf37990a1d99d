/*
 * Second book-status callback, with the same flow as TvFeedFragment$18 under its own redirector
 * id. onResult checks that the fragment and its activity are still live, then posts
 * TvFeedFragment$19$1 through HandlerUtils to dispatch the map to the live cards. onFail is empty
 * apart from the redirector hook.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;

import java.util.Map;

public class TvFeedFragment$19 implements HomeLiveCardBookRequestUtil.BookStatusCallback {
    public final TvFeedFragment this$0;

    public TvFeedFragment$19(final TvFeedFragment this$0) {
        this.this$0 = this$0;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15840, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this$0);
        }
    }

    @Override
    public void onFail() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15840, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

    @Override
    public void onResult(final Map<String, Integer> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15840, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, map);
            return;
        }
        // A result that arrives after the fragment has been detached, is being removed, or has
        // lost or is finishing its activity is discarded. No card update is posted for it, and no
        // log is written.
        if (this.this$0.isDetached() || this.this$0.isRemoving() || this.this$0.getActivity() == null || this.this$0.getActivity().isFinishing()) {
            return;
        }
        HandlerUtils.post(new TvFeedFragment$19$1(this, map));
    }
}
