/*
 * Handles the end of playback for the detail list, run from DetailFeedBaseFragment$8. It bails out
 * when the activity is gone or finishing, when it is in picture-in-picture, or when the fragment
 * is not visible. Otherwise it pauses the player, records the pause on mDetailPlaySchedule and
 * calls access$500. Last, it schedules DetailFeedBaseFragment$8$1$1 to finish the work 400 ms
 * later.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.videodetail.play.PlayMgr;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

public class DetailFeedBaseFragment$8$1 implements Runnable {
    public final DetailFeedBaseFragment$8 this$1;

    public DetailFeedBaseFragment$8$1(DetailFeedBaseFragment$8 detailFeedBaseFragment$8) {
        this.this$1 = detailFeedBaseFragment$8;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5758, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)detailFeedBaseFragment$8);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5758, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        // The null check has to come before isFinishing and the later getActivity calls, all of
        // which dereference the result.
        if (this.this$1.this$0.getActivity() == null) {
            return;
        }
        if (this.this$1.this$0.getActivity().isFinishing()) {
            return;
        }
        LogTools.logInfo2(DetailFeedBaseFragment.access$300(), "onVideoListPlayEnd mIsFragmentVisibility1 = " + this.this$1.this$0.mIsFragmentVisibility);
        if (PipControllerUtils.isInPip(this.this$1.this$0.getActivity())) {
            LogTools.logInfo2(DetailFeedBaseFragment.access$300(), "onVideoListPlayEnd isInPip");
            return;
        }
        if (!this.this$1.this$0.mIsFragmentVisibility) {
            return;
        }
        // getPlayerController can return null; setPaused still runs, so the schedule is marked
        // paused even without a controller.
        PlayMgr playMgr = this.this$1.this$0.mDetailPlaySchedule.getPlayerController();
        if (playMgr != null) {
            playMgr.pause();
        }
        this.this$1.this$0.mDetailPlaySchedule.setPaused(true);
        DetailFeedBaseFragment.access$500(this.this$1.this$0);
        // The posted runnable repeats the picture-in-picture and visibility checks when it runs,
        // since either can change during the 400 ms wait.
        HandlerUtils.postDelayed(new DetailFeedBaseFragment$8$1$1(this), 400L);
    }
}
