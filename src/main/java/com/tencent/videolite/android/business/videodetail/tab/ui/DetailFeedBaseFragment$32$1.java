package com.tencent.videolite.android.business.videodetail.tab.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Runs on the posted callback after the comment panel closes.
 */
public class DetailFeedBaseFragment$32$1 implements Runnable {
    public final DetailFeedBaseFragment$32 this$1;

    public DetailFeedBaseFragment$32$1(DetailFeedBaseFragment$32 detailFeedBaseFragment$32) {
        this.this$1 = detailFeedBaseFragment$32;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5744, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)detailFeedBaseFragment$32);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5744, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        // Unlike the $29 variant, both views are hidden only when both exist. If either is null,
        // neither changes. 8 is View.GONE.
        if (DetailFeedBaseFragment.access$1600(this.this$1.this$0) != null && this.this$1.this$0.commentShade != null) {
            DetailFeedBaseFragment.access$1600(this.this$1.this$0).setVisibility(8);
            this.this$1.this$0.commentShade.setVisibility(8);
        }
    }
}
