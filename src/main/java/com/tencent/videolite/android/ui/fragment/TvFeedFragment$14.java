/*
 * Runnable that copies the program from the captured TVProgramWrapper into the fragment's TV live
 * item as its title. The wrapper is fixed when the object is built, but the item is looked up only
 * when run executes. The title therefore goes to whichever item the fragment returns at that
 * moment. If a redirector is registered for the run index, it replaces the body.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;

public class TvFeedFragment$14 implements Runnable {
    public final TvFeedFragment this$0;
    public final SeekBackViewDataModel.TVProgramWrapper val$tvProgramWrapper;

    public TvFeedFragment$14(final TvFeedFragment this$0, final SeekBackViewDataModel.TVProgramWrapper val$tvProgramWrapper) {
        this.this$0 = this$0;
        this.val$tvProgramWrapper = val$tvProgramWrapper;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15881, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0, this.val$tvProgramWrapper);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15881, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // All three must be non-null. mZalreZoApi is only checked, not used. getTVLiveListItem
        // is called again on the next line rather than reused.
        if (this.this$0.getTVLiveListItem() != null && this.this$0.mZalreZoApi != null && this.val$tvProgramWrapper != null) {
            // When any of the checks fails, the update is skipped with no log and no retry.
            this.this$0.getTVLiveListItem().updateTitle(this.val$tvProgramWrapper.program);
        }
    }
}
