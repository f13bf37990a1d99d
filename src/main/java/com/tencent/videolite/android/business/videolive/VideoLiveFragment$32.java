/*
 * Reacts to the check for a multi-video list by showing or hiding the fragment's multi-video entry
 * views. When a list exists it sets the fragment's flags and posts a MultiVideoTipDataEvent. If
 * the comment tab is also current, it shows llMultiVideo, schedules an exposure report when the
 * view was not already visible, and schedules retractAnimatorHalf five seconds later. In every
 * other case both llMultiVideo and llMultiVideoHor are hidden. Redirectors under ids 5846 and 5845
 * can take over each call.
 */
package com.tencent.videolite.android.business.videolive;

import android.os.Looper;
import android.os.MessageQueue;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videolive.model.LiveMultiVideoModel;
import com.tencent.videolite.android.component.player.liveplayer.event.MultiVideoTipDataEvent;

public class VideoLiveFragment$32 implements LiveMultiVideoModel.HasLiveListCallback {

    public final VideoLiveFragment fragment;

    public VideoLiveFragment$32(VideoLiveFragment videoLiveFragment) {
        this.fragment = videoLiveFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5846, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoLiveFragment);
        }
    }

    @Override // com.tencent.videolite.android.business.videolive.model.LiveMultiVideoModel.HasLiveListCallback
    public void onHasLiveList(int i, final boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5846, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(i), Boolean.valueOf(z));
            return;
        }
        // The flag is stored before any view changes, so the fragment reflects this result even
        // when the views end up hidden.
        this.fragment.isShowMultiVideoBtn = z;
        if (this.fragment.isShowMultiVideoBtn) {
            this.fragment.needDoMultiVideoAnim = true;
            // The tip event is posted only when both the player manager and its event bus are
            // present.
            if (!(this.fragment.livePlayerMgr == null || this.fragment.livePlayerMgr.getGlobalEventBus2() == null)) {
                this.fragment.livePlayerMgr.getGlobalEventBus2().post(new MultiVideoTipDataEvent(true));
            }
            // The entry shows only while the comment tab is the current tab; on any other tab both
            // views are hidden even though a list exists.
            if (this.fragment.commentTabIndex == this.fragment.lastTabIndex) {
                // The report is queued only when the view was not visible (0 is View.VISIBLE), so
                // repeated callbacks while it is shown do not report again.
                if (this.fragment.llMultiVideo.getVisibility() != 0) {
                    // Report the exposure once the UI thread is idle
                    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

                        @Override // android.os.MessageQueue.IdleHandler
                        public boolean queueIdle() {
                            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5846, (short) 3);
                            if (iPatchRedirector != null) {
                                return ((Boolean) iPatchRedirector.redirect((short) 3, (Object) VideoLiveFragment$32.this)).booleanValue();
                            }
                            // Once the queue is idle, the handler waits a further 300 ms and then
                            // calls access$8100 with 0 and "imp".
                            HandlerUtils.postDelayed(new Runnable() {

                                public void run() {
                                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5846, (short) 4);
                                    if (iPatchRedirector != null) {
                                        iPatchRedirector.redirect((short) 4, VideoLiveFragment$32.this);
                                    } else {
                                        VideoLiveFragment.access$8100(VideoLiveFragment$32.this.fragment, 0, "imp");
                                    }
                                }
                            }, 300);
                            // Returning false removes the idle handler after its first run, so the
                            // report is scheduled once per queued handler.
                            return false;
                        }
                    });
                }
                // This runs after the visibility check above. Making the view visible first would
                // stop the report from ever being queued.
                UIHelper.setViewVisibility(this.fragment.llMultiVideo, 0);
                // A 5000 ms retract is scheduled on every callback that reaches this point,
                // including ones where the view was already visible.
                HandlerUtils.postDelayed(new Runnable() {
                    {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5845, (short) 1);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 1, this, VideoLiveFragment$32.this);
                        }
                    }

                    public void run() {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5845, (short) 2);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 2, this);
                        } else {
                            VideoLiveFragment$32.this.fragment.retractAnimatorHalf();
                        }
                    }
                }, 5000);
                return;
            }
            UIHelper.setViewVisibility(this.fragment.llMultiVideoHor, 8);
            UIHelper.setViewVisibility(this.fragment.llMultiVideo, 8);
            return;
        }
        // Without a list, both the vertical and horizontal entry views are hidden.
        UIHelper.setViewVisibility(this.fragment.llMultiVideoHor, 8);
        UIHelper.setViewVisibility(this.fragment.llMultiVideo, 8);
    }
}
