/*
 * Runnable that hides the follow container of a DetailsIntroductionItem. It starts a fade-out of
 * holder.followContainer, then schedules a DetailsIntroductionItem$5$1 to clear
 * followContainerShowing once the fade has had time to finish.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;

public class DetailsIntroductionItem$5 implements Runnable {
    public final DetailsIntroductionItem this$0;

    public DetailsIntroductionItem$5(DetailsIntroductionItem item) {
        this.this$0 = item;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5282, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5282, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // 500 is passed to AnimationUtils.fadeOutPosted as the fade length, and the same figure is
        // used for the delay below.
        AnimationUtils.fadeOutPosted(this.this$0.holder.followContainer, 500);
        // The 500 delay matches the fade, so followContainerShowing is cleared only after the
        // fade-out has had its full span.
        HandlerUtils.postDelayed(new DetailsIntroductionItem$5$1(this), 500L);
    }
}
