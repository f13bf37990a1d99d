/*
 * Runnable that sets followContainerShowing to false on the DetailsIntroductionItem reached
 * through this$1.this$0.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DetailsIntroductionItem$5$1 implements Runnable {
    public final DetailsIntroductionItem$5 this$1;

    public DetailsIntroductionItem$5$1(DetailsIntroductionItem$5 outer) {
        this.this$1 = outer;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5281, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5281, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // DetailsIntroductionItem$5 posts this with a 500 delay, the same figure it passes as the
        // fade length. The flag therefore stays true while the container is fading and turns false
        // only afterwards.
        this.this$1.this$0.followContainerShowing = false;
    }
}
