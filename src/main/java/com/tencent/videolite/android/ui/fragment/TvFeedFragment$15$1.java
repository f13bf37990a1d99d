/*
 * Runnable that TvFeedFragment$15 posts after a response passes all its checks. It hands that
 * response to the fragment's updateCircleCardList, along with the firstValue and secondValue the
 * callback was built with. The response is captured at construction, and both strings are final
 * fields of the callback. The update therefore uses exactly the values of the request that
 * produced it.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.TVCircleCardListResponse;

public class TvFeedFragment$15$1 implements Runnable {
    public final TvFeedFragment$15 this$1;
    public final TVCircleCardListResponse val$tvCircleCardListResponse;

    public TvFeedFragment$15$1(final TvFeedFragment$15 this$1, final TVCircleCardListResponse val$tvCircleCardListResponse) {
        this.this$1 = this$1;
        this.val$tvCircleCardListResponse = val$tvCircleCardListResponse;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15773, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1, this.val$tvCircleCardListResponse);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15773, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this.this$1.this$0.updateCircleCardList(this.val$tvCircleCardListResponse, this.this$1.firstValue, this.this$1.secondValue);
    }
}
