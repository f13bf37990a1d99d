/*
 * Finishes the end-of-list step 400 ms after DetailFeedBaseFragment$8$1 has paused playback. The
 * fragment may have changed during the delay, so it logs the fragment's visibility first. It then
 * stops if the activity is in picture-in-picture or the fragment is no longer visible. Only
 * otherwise does it call onVideoDetailListPlayEnd.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

public class DetailFeedBaseFragment$8$1$1 implements Runnable {
    /**
     * The outer runnable; this$2.this$1.this$0 walks from it through DetailFeedBaseFragment$8 to
     * the fragment.
     */
    public final DetailFeedBaseFragment$8$1 this$2;

    public DetailFeedBaseFragment$8$1$1(DetailFeedBaseFragment$8$1 detailFeedBaseFragment$8$1) {
        this.this$2 = detailFeedBaseFragment$8$1;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5757, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)detailFeedBaseFragment$8$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5757, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        LogTools.logInfo2(DetailFeedBaseFragment.access$300(), "onVideoListPlayEnd mIsFragmentVisibility2 = " + this.this$2.this$1.this$0.mIsFragmentVisibility);
        if (PipControllerUtils.isInPip(this.this$2.this$1.this$0.getActivity())) {
            LogTools.logInfo2(DetailFeedBaseFragment.access$300(), "onVideoListPlayEnd isInPip");
            return;
        }
        // Visibility is read after the delay, so hiding the fragment within those 400 ms cancels
        // the end action.
        if (!this.this$2.this$1.this$0.mIsFragmentVisibility) {
            return;
        }
        this.this$2.this$1.this$0.onVideoDetailListPlayEnd();
    }
}
