/*
 * Book-status callback for the fragment's live cards. onResult drops the result if the fragment is
 * no longer attached to a running activity. Otherwise it posts TvFeedFragment$18$1 through
 * HandlerUtils, so the map reaches dispatchBookStatus2LiveCard on the handler's thread. onFail
 * does nothing unless a redirector is registered for its index.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;

import java.util.Map;

public class TvFeedFragment$18 implements HomeLiveCardBookRequestUtil.BookStatusCallback {
    public final TvFeedFragment this$0;

    public TvFeedFragment$18(final TvFeedFragment this$0) {
        this.this$0 = this$0;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15758, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this$0);
        }
    }

    @Override
    public void onFail() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15758, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

    @Override
    public void onResult(final Map<String, Integer> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15758, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, map);
            return;
        }
        // The result is dropped if the fragment is detached or being removed, or if its activity
        // is null or finishing. This keeps dispatch from updating cards of a fragment that is
        // going away. getActivity is called twice, and the null check guards the isFinishing call.
        if (this.this$0.isDetached() || this.this$0.isRemoving() || this.this$0.getActivity() == null || this.this$0.getActivity().isFinishing()) {
            return;
        }
        HandlerUtils.post(new TvFeedFragment$18$1(this, map));
    }
}
