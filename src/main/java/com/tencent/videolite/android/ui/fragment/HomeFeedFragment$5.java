/*
 * Receives booking-status results for HomeFeedFragment's live cards and, while the fragment is
 * still usable, posts a HomeFeedFragment$5$1 that dispatches the map to the cards.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;

import java.util.Map;

public class HomeFeedFragment$5 implements HomeLiveCardBookRequestUtil.BookStatusCallback {
    public final HomeFeedFragment fragment;

    @Override
    public void onResult(Map<String, Integer> result) {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15878, (short) 2);
        if (manager != null) {
            manager.redirect((short) 2, this, result);
        } else if (!this.fragment.isDetached() && !this.fragment.isRemoving() && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            HandlerUtils.post(new HomeFeedFragment$5$1(this, result));
        }
    }

    public HomeFeedFragment$5(HomeFeedFragment this$0) {
        this.fragment = this$0;
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15878, (short) 1);
        if (manager != null) {
            manager.redirect((short) 1, this, this$0);
        }
    }

    @Override
    public void onFail() {
        // Without a redirector a failed request does nothing, so the cards keep whatever booking
        // state they already show.
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15878, (short) 3);
        if (manager != null) {
            manager.redirect((short) 3, this);
        }
    }

}
