/*
 * Runnable posted by LoopBoardView$9 that resumes ad playback on the outer view's pager when
 * access$2800 returns a LoopBoardAdPager; any other result, including null, does nothing.
 */
package com.tencent.videolite.android.business.framework.model.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.board.pager.LoopBoardAdPager;

public class LoopBoardView$9$1 implements Runnable {

    public final LoopBoardView$9 this$1;

    public LoopBoardView$9$1(LoopBoardView$9 this$1) {
        this.this$1 = this$1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3592, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3592, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The instanceof test alone already excludes null, and access$2800 is called again for
        // each check and for the cast.
        if (LoopBoardView.access$2800(this.this$1.this$0) != null && (LoopBoardView.access$2800(this.this$1.this$0) instanceof LoopBoardAdPager)) {
            ((LoopBoardAdPager) LoopBoardView.access$2800(this.this$1.this$0)).resumeAd();
        }
    }
}
