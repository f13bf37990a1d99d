package com.tencent.videolite.android.business.videodetail.tab.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Runs on the posted callback after the comment panel closes.
 */
public class DetailFeedBaseFragment$29$1 implements Runnable {
    public final DetailFeedBaseFragment$29 this$1;

    public DetailFeedBaseFragment$29$1(DetailFeedBaseFragment$29 detailFeedBaseFragment$29) {
        this.this$1 = detailFeedBaseFragment$29;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5739, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)detailFeedBaseFragment$29);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5739, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        // Each view is null-checked on its own, so one is hidden even if the other is missing. 8
        // is View.GONE.
        if (DetailFeedBaseFragment.access$1600(this.this$1.this$0) != null) {
            DetailFeedBaseFragment.access$1600(this.this$1.this$0).setVisibility(8);
        }
        if (this.this$1.this$0.commentShade != null) {
            this.this$1.this$0.commentShade.setVisibility(8);
        }
    }
}
