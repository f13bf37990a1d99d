/*
 * Handles each live poll result for a VideoLiveFragment. When the code is zero and the response is
 * non-null, it stores the response, maps its liveStatus to a seeback type and pushes the polled
 * counts, likes, announcement, host info, hover ball and selling data into the fragment's views
 * and player manager. The type-specific branch decides which counts are shown, and the steps after
 * it run for every accepted response. Each method first asks PatchRedirectCenter for a redirector
 * under id 5823. If one exists, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.videolive;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.model.LivePollModel;
import com.tencent.videolite.android.business.videolive.view.HostTopView;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateShoppingEntranceVisibilityEvent;
import com.tencent.videolite.android.datamodel.cctvjce.HoverBallInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;

import app.live.comment.portrait.PortraitLiveHelper;
import app.live.room.routing.AiShareManager;
import app.live.comment.ui.SeebackConstants;
import app.livecomment.Refreshable;

public class PollCallback implements LivePollModel.ResponseListener {

    /**
     * The fragment whose state and views every update goes through; it is set once in the
     * constructor.
     */
    public final VideoLiveFragment fragment;

    public PollCallback(VideoLiveFragment videoLiveFragment) {
        this.fragment = videoLiveFragment;
        // The field is assigned before the redirector is consulted, so the reference is in place
        // whichever path runs.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5823, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoLiveFragment);
        }
    }

    @Override // com.tencent.videolite.android.business.videolive.model.LivePollModel.ResponseListener
    public void onResult(final int i, final LivePollResponse livePollResponse) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5823, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(i), livePollResponse);
        } else if (i == 0 && livePollResponse != null) {
            // Storing the response first means the later read through access$4600 (the
            // isConfAIShare check) sees this poll's data.
            VideoLiveFragment.access$4602(this.fragment, livePollResponse);
            int mapSeebackType = SeebackConstants.mapSeebackType(livePollResponse.liveStatus);
            // A held type 5 is kept when the server maps to 4. For example, with the stored type 5
            // and the polled type 4, the type stays 5, access$4800 is not called and branch 5
            // runs.
            if (VideoLiveFragment.access$4700(this.fragment) == 5 && mapSeebackType == 4) {
                mapSeebackType = VideoLiveFragment.access$4700(this.fragment);
            }
            // access$4800 runs only when the mapped type differs from the value access$4700
            // returns.
            if (mapSeebackType != VideoLiveFragment.access$4700(this.fragment)) {
                VideoLiveFragment.access$4800(this.fragment);
            }
            // The comment poll interval is pushed only when access$4900 returns a view.
            if (VideoLiveFragment.access$4900(this.fragment) != null) {
                VideoLiveFragment.access$4900(this.fragment).setLiveCommentInternal(livePollResponse.liveCommentPollTime);
            }
            // Types 1 to 5 each pick their own counts; any other value skips to the shared updates
            // below.
            if (mapSeebackType == 1) {
                VideoLiveFragment.access$5000(this.fragment).setSubscribeNum(livePollResponse.subscribeNum, livePollResponse.pollTimeOut);
                VideoLiveFragment.access$5000(this.fragment).setLeftTime(livePollResponse.serverTime, livePollResponse.liveStartTime);
            } else if (mapSeebackType == 2) {
                this.fragment.livePlayerMgr.updateWatchNum(livePollResponse.watchNum, "");
                this.fragment.topView.setWatchNumber(livePollResponse.watchNum);
                this.fragment.livePlayerMgr.updateShiftPoints(livePollResponse.shiftPointInfoMap, true);
                this.fragment.livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
            } else if (mapSeebackType == 3) {
                // Type 3 clears the like count and the like action by passing null data.
                this.fragment.livePlayerMgr.updateLikeNum(null, "", false, null);
                this.fragment.bottomView.setLikeActionData(null, false, null, false);
                this.fragment.topView.setWatchNumber(livePollResponse.watchNum);
            } else if (mapSeebackType == 4) {
                // Type 4 shows the review counts reviewPidCnt and reviewVidCnt instead of
                // watchNum.
                this.fragment.livePlayerMgr.updateWatchNum(livePollResponse.reviewPidCnt, livePollResponse.reviewVidCnt);
                this.fragment.topView.setWatchNumber(livePollResponse.reviewPidCnt);
            } else if (mapSeebackType == 5) {
                // The raw mapping is recomputed here, so a 5 that was only held over at the top
                // (the server sent 4) refreshes the watch count but not the shift info, shift
                // points or suspender entry.
                if (SeebackConstants.mapSeebackType(livePollResponse.liveStatus) == 5) {
                    this.fragment.livePlayerMgr.updateShiftInfo(livePollResponse.liveShiftInfo);
                    this.fragment.livePlayerMgr.updateShiftPoints(livePollResponse.shiftPointInfoMap, true);
                    this.fragment.livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
                }
                this.fragment.livePlayerMgr.updateWatchNum(livePollResponse.watchNum, "");
                this.fragment.topView.setWatchNumber(livePollResponse.watchNum);
            }
            VideoLiveFragment.access$5100(this.fragment, livePollResponse);
            // The player gets the like count with a Refreshable that re-applies likeItem to the
            // bottom view. The bottom view call below does the reverse, so a refresh on either
            // side updates the other.
            this.fragment.livePlayerMgr.updateLikeNum(livePollResponse.likeItem, this.fragment.bundleBean.pid, false, new Refreshable() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5820, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this, PollCallback.this, livePollResponse);
                    }
                }

                public void refresh() {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5820, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, this);
                    } else {
                        PollCallback.this.fragment.bottomView.setLikeActionData(livePollResponse.likeItem, true, null, false);
                    }
                }
            });
            // Only commentClose equal to 1 switches comments off; any other value leaves them on.
            this.fragment.bottomView.setCommentSwitchOff(livePollResponse.commentClose == 1);
            this.fragment.bottomView.setLikeActionData(livePollResponse.likeItem, false, new Refreshable() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5821, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this, PollCallback.this, livePollResponse);
                    }
                }

                public void refresh() {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5821, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, this);
                    } else {
                        PollCallback.this.fragment.livePlayerMgr.updateLikeNum(livePollResponse.likeItem, null, true, null);
                    }
                }
            }, false);
            // Only a changed announcement is stored and followed by access$5300 and access$5500;
            // an equal one skips all three steps.
            if (!VideoLiveFragment.access$5200(this.fragment).equals(livePollResponse.announcement)) {
                VideoLiveFragment.access$5202(this.fragment, livePollResponse.announcement);
                VideoLiveFragment.access$5300(this.fragment);
                VideoLiveFragment videoLiveFragment = this.fragment;
                VideoLiveFragment.access$5500(videoLiveFragment, VideoLiveFragment.access$5400(videoLiveFragment));
            }
            VideoLiveFragment.access$5600(this.fragment);
            // The host info is stored first and then read back through access$5700 for the view
            // returned by access$6000.
            VideoLiveFragment.access$5702(this.fragment, livePollResponse.hostInfo);
            VideoLiveFragment.access$6000(this.fragment).setData(VideoLiveFragment.access$5700(this.fragment), new HostTopView.LoadStateListener() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5822, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this, PollCallback.this);
                    }
                }

                @Override // com.tencent.videolite.android.business.videolive.view.HostTopView.LoadStateListener
                public void onStateChanged(boolean z) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5822, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, this, Boolean.valueOf(z));
                        return;
                    }
                    VideoLiveFragment videoLiveFragment = PollCallback.this.fragment;
                    // access$5900 receives true only when the load state z is true and access$5800
                    // accepts the fragment's lastTabIndex.
                    VideoLiveFragment.access$5900(videoLiveFragment, z && VideoLiveFragment.access$5800(videoLiveFragment, videoLiveFragment.lastTabIndex));
                }
            });
            HoverBallInfo hoverBallInfo = livePollResponse.hoverBall;
            if (VideoLiveFragment.access$4900(this.fragment) != null) {
                VideoLiveFragment.access$4900(this.fragment).updateHoverBallInfo(hoverBallInfo);
            }
            // The selling check is computed once, so the bottom view and the posted event always
            // agree on whether shopping is active.
            boolean hasSellingAction = PortraitLiveHelper.hasSellingAction(livePollResponse.sellingInfo);
            this.fragment.bottomView.setSellingInfo(livePollResponse.sellingInfo);
            this.fragment.bottomView.setShoppingActive(hasSellingAction);
            // The event bus may be absent, and the visibility event is posted only when it exists.
            if (this.fragment.livePlayerMgr.getGlobalEventBus2() != null) {
                this.fragment.livePlayerMgr.getGlobalEventBus2().post(new UpdateShoppingEntranceVisibilityEvent(hasSellingAction, livePollResponse.sellingInfo));
            }
            VideoLiveFragment.access$6100(this.fragment);
            // The share state uses the type read after any change above and treats only
            // isConfAIShare equal to 1 as enabled.
            AiShareManager.updateShareState(this.fragment.bundleBean.pid, VideoLiveFragment.access$4700(this.fragment), VideoLiveFragment.access$4600(this.fragment).isConfAIShare == 1);
            VideoLiveFragment.access$6200(this.fragment);
            VideoLiveFragment.access$6300(this.fragment);
        }
    }
}
