package com.tencent.videolite.android.business.videodetail.portrait;
import android.text.TextUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.CutVideoPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PorUpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowLastFrameBitmapBgEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowProjectTvDialog;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.HidePortraitDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowAIListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowCommentListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowNavPortraitVideoListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortrait724NewsListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitMoreDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitVideoListAiNextEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitVideoListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPublishCommentDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.ui.FullNavPortraitVideoListDialog;
import com.tencent.videolite.android.component.player.portraitplayer.utils.PortraitFollowGuideMgr;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.util.FullScreens;
import app.touch.PlayerDispatcher;
import app.touch.ToggleListener;
import app.touch.BoolStateSubject;
import login.callback.LoginCallback;
import app.ui.util.ActivityTracker;
import app.videodetail.holder.TitleHolder;
import app.videodetail.portrait.PortraitVideoDataCenter;
import videodetail.portrait.state.SecondNavInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竖屏的容器Fragment
 */
public class PortraitCenterCommonFragment extends CommonFragment implements PortraitVideoDataObserver.VideoDataListener, CoCreationIcc  {

    public PortraitView currentPortraitView;
    public String currentPlayingVid;
    public String mFrom;
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;
    public FullNavPortraitVideoListDialog fullNavPortraitVideoListDialog;
    public VideoData currentVideoData;
    /**
     * Set on a user pause or STOP_PLAY.
     */
    public long endTime;
    /**
     * Holds the recycler position restored when the page becomes visible again. Values of -1 or
     * lower skip the restore.
     */
    public int lastPosition;
    public RefreshManager mRefreshManager;
    /**
     * Set on VIDEO_PREPARED.
     */
    public long starTime;
    public VideoCommentDialog videoCommentDialog;
    public boolean isLoginChange;
    /**
     * Set to request hiding the quick portrait view on the next VIDEO_PREPARED, then cleared.
     */
    public boolean needHideQuickPortrait;
    public ToggleListener seekBarInterceptListener;
    public LoginCallback mLoginCallback;


    //portrait
    public ImpressionRecyclerView recyclerView;
    public boolean isVisible; //当前页面是否可见

    @Override
    public void onDestroyView() {
        // When a redirector is registered for this method id, it runs in place of the whole body
        // and the method returns at once. Every method in this class opens with the same check,
        // each with its own id.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 135);
        if (redirector != null) {
            redirector.redirect((short) 135, this);
            return;
        }
        if (this.videoCommentDialog != null) {
            // The show listener is cleared before onDestroy, and the reference is then dropped so
            // the dialog cannot call back into a destroyed view.
            this.videoCommentDialog.setPublishCommentDialogShowListener(null);
            this.videoCommentDialog.onDestroy();
            this.videoCommentDialog = null;
        }
        portraitDialogViewListener = null;
        // The page is removed under the same hash code it was registered with.
        PortraitVideoDataCenter.getInstance().removePage(getPortraitDetailFrgHashCode());
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        PortraitFollowGuideMgr.getInstance().releasePortraitFollowGuide();
        this.releasePlayer();
        // After this no @Subscribe handler here receives events, so nothing touches the destroyed
        // view.
        EventBus.getDefault().unregister(this);
        BoolStateSubject.getInstance().unregisterObserver(seekBarInterceptListener);
        PortraitVideoDataObserver.getInstance().unregisterObserver(this);
        CommentRecordHelper.Companion.getLazyInstance().clearComment();
        fullNavPortraitVideoListDialog = null;
        // The base teardown runs last, after every observer and dialog has been released.
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissNavPortraitDialogEvent(HidePortraitDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 101);
        if (redirector != null) {
            redirector.redirect((short) 101, this, event);
            return;
        }
        hideDialog();
    }

    /**
     * This has no threadMode, so EventBus delivers it on the posting thread, unlike the MAIN
     * handlers.
     */
    @Subscribe
    public void onDlnaDeviceRenameEvent(DlnaDeviceRenameEvent dlnaDeviceRenameEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 119);
        if (redirector != null) {
            redirector.redirect((short) 119, this, dlnaDeviceRenameEvent);
            return;
        }
        // A null event or a finished rename drops the dialog reference and shows nothing.
        if (dlnaDeviceRenameEvent == null || dlnaDeviceRenameEvent.isRename) {
            this.editDlnaDeviceNameDialog = null;
            return;
        }
        // Only the current fragment shows the rename dialog. Other pages ignore the event.
        if (!isCurrentFragment()) {
            return;
        }
        this.editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(dlnaDeviceRenameEvent.deviceUdn, dlnaDeviceRenameEvent.oldName, dlnaDeviceRenameEvent.isCloudDevice, getPortraitDialogViewListener());
        // The dialog is built before these checks. With a finishing activity or no fragment
        // manager it stays referenced but is never shown.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getFragmentManager() == null) {
                return;
            }
            this.editDlnaDeviceNameDialog.show(getFragmentManager(), "editDlnaDeviceNameDialog");
        }
    }

    @Override
    public void onFragmentInvisible(boolean isFirstPage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 132);
        if (redirector != null) {
            redirector.redirect((short) 132, this, isFirstPage);
            return;
        }
        super.onFragmentInvisible(isFirstPage);
        this.isVisible = false;
        // Only the first page leaves full screen here. onFragmentVisible enters it again for the
        // first page and tries to resume playback on the others.
        if (isFirstPage) {
            FullScreens.exitFullScreen(getActivity());
        }
        stopGuideAnimation();
        PortraitView portraitView = this.currentPortraitView;
        if (portraitView != null) {
            // In picture-in-picture the player keeps running while the page is hidden. onStop is
            // the only place that pauses it in that mode.
            if (PipControllerUtils.isInPip(portraitView.getPlayContext())) {
                return;
            }
            // While a cut image or cut video is showing, the host pause below is skipped. A cut
            // video also gets CutVideoPlayEvent(true), but only when the global bus exists.
            if (isShowingCutImage(this.currentPortraitView.getPlayContext()) || isShowingCutVideo(this.currentPortraitView.getPlayContext())) {
                if (isShowingCutVideo(this.currentPortraitView.getPlayContext()) && this.currentPortraitView.getPlayContext().getGlobalEventBus() != null) {
                    this.currentPortraitView.getPlayContext().getGlobalEventBus().post(new CutVideoPlayEvent(true));
                    return;
                }
                return;
            }
            // A host pause is issued only when the VIP layer is hidden, the play context and
            // player info exist, and the user has not already paused. A user pause is therefore
            // never replaced by a host pause.
            if (!(this.currentPortraitView.isVipLayerShowing() || this.currentPortraitView.getPlayContext() == null || this.currentPortraitView.getPlayContext().getPlayerInfo() == null || this.currentPortraitView.getPlayContext().getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER)) {
                this.currentPortraitView.pauseByHost();
            }
            // If the dispatcher's current player is still playing after the host pause, it is
            // switched through dispatchFullscreen(true, false).
            if (PlayerDispatcher.getInstance() != null && PlayerDispatcher.getInstance().getCurrentPlayer() != null) {
                Player player = (Player) PlayerDispatcher.getInstance().getCurrentPlayer();
                if (player != null && player.isPlaying()) {
                    PlayerDispatcher.getInstance().dispatchFullscreen(true, false);
                }
            }
        }
    }

    @Override
    public void onFragmentVisible(boolean isFirstPage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 129);
        if (redirector != null) {
            redirector.redirect((short) 129, this, isFirstPage);
            return;
        }
        super.onFragmentVisible(isFirstPage);
        this.isVisible = true;
        FullScreens.applyFullScreenStyle(getActivity());
        if (getActivity() != null) {
            PortraitView portraitView = this.currentPortraitView;
            if (!(portraitView == null || portraitView.getCurrentVideoInfo() == null)) {
                ((CommonActivity) getActivity()).setShareItem(this.currentPortraitView.getCurrentVideoInfo().getShareItem());
            }
        }
        if (!isFirstPage) {
            tryPlayVideoOnPageVisible();
        } else {
            FullScreens.enterFullScreen(getActivity());
        }
        // lastPosition of -1 or lower means there is no saved position, and no scroll is made.
        if (this.recyclerView != null && this.lastPosition > -1) {
            this.recyclerView.scrollToPosition(this.lastPosition);
        }
        // The login-change flag is reset each time the page becomes visible.
        this.isLoginChange = false;
        // This check runs later, not inline, so the measured height it reads comes after the
        // full-screen style change above.
        HandlerUtils.post(new Runnable() {
            {
                // This redirector check runs at construction time and, unlike the others, does not
                // return early.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5575, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PortraitCenterCommonFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5575, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // In LANDSCAPE_LW style the view must be as tall as the screen. Any mismatch
                // forces a new layout.
                if (PortraitCenterCommonFragment.this.currentPortraitView != null && PortraitCenterCommonFragment.this.currentPortraitView.getPlayContext() != null && PortraitCenterCommonFragment.this.currentPortraitView.getPlayContext().getPlayerInfo() != null && PortraitCenterCommonFragment.this.currentPortraitView.getPlayContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW && PortraitCenterCommonFragment.this.currentPortraitView.getMeasuredHeight() != AppUIUtils.getScreenHeight()) {
                    PortraitCenterCommonFragment.this.currentPortraitView.requestLayout();
                }
            }
        });
    }

    @Subscribe
    public void onLeftAndRightEvent(TitleHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 139);
        if (redirector != null) {
            redirector.redirect((short) 139, this, holder);
            return;
        }
        PortraitView portraitView = this.currentPortraitView;
        if (portraitView != null) {
            // The same gesture is reported twice, first with true and then with false, using the
            // same title and lastPosition.
            reportGestureVertical(portraitView, portraitView.getCurrentVideoInfo(), holder.title, true, this.lastPosition);
            PortraitView portraitView2 = this.currentPortraitView;
            reportGestureVertical(portraitView2, portraitView2.getCurrentVideoInfo(), holder.title, false, this.lastPosition);
        }
    }

    @Subscribe
    public void onNavChangedOnScrollEvent(SecondNavInfo navInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 100);
        if (redirector != null) {
            redirector.redirect((short) 100, this, navInfo);
            return;
        }
        // Nav updates reach the full-nav dialog only while it is showing. Otherwise they are
        // discarded.
        if (this.fullNavPortraitVideoListDialog != null && this.fullNavPortraitVideoListDialog.isShowing()) {
            this.fullNavPortraitVideoListDialog.updateNavOnScroll(navInfo.getBelongFirstNav(), navInfo.getBelongSecondNav());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 133);
        if (redirector != null) {
            redirector.redirect((short) 133, this);
            return;
        }
        super.onPause();
        PortraitView portraitView = this.currentPortraitView;
        // The last-frame background is posted only for a paused video that is neither casting nor
        // playing audio only.
        if (!(portraitView == null || portraitView.getPlayContext() == null || this.currentPortraitView.getPlayContext().getPlayerInfo() == null || !PlayerState.isPausingState(this.currentPortraitView.getPlayContext().getPlayerInfo().getState()) || this.currentPortraitView.getPlayContext().isCasting() || this.currentPortraitView.getPlayContext().getPlayerInfo().isAudioPlaying())) {
            this.currentPortraitView.getPlayContext().getGlobalEventBus().post(new ShowLastFrameBitmapBgEvent());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 127);
        if (redirector != null) {
            redirector.redirect((short) 127, this, isInPictureInPictureMode);
            return;
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Only entering picture-in-picture closes dialogs and stops the guide animation. Leaving
        // it does nothing here.
        if (isInPictureInPictureMode) {
            hideDialog();
            stopGuideAnimation();
        }
    }

    @Subscribe
    public void onPorUpdatePlayerStateEvent(PorUpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 120);
        if (redirector != null) {
            redirector.redirect((short) 120, this, event);
            return;
        }
        PlayerState mPlayerState = event.mPlayerState;
        VideoInfo videoInfo = event.videoInfo;
        // Events for a different vid are dropped. An event with no VideoInfo, or a current vid
        // equal to the literal "VidPlaceHolder", is still handled as belonging to this page.
        if (videoInfo == null || TextUtils.equals(videoInfo.getVid(), this.currentPlayingVid) || TextUtils.equals("VidPlaceHolder", this.currentPlayingVid)) {
            // Player state events are ignored entirely when the page was opened from
            // OLD_VIDEO_ACTIVITY.
            if (TextUtils.equals(ActivityTracker.OLD_VIDEO_ACTIVITY, this.mFrom)) {
                return;
            }
            // LOADING_VIDEO, PLAYING, states before PLAYING and the other pausing states change no
            // timestamps, but they still reach updateWatchRecord below.
            if (mPlayerState != PlayerState.LOADING_VIDEO) {
                if (mPlayerState == PlayerState.VIDEO_PREPARED) {
                    this.starTime = System.currentTimeMillis();
                    // This is a one-shot flag. It is cleared before the hide, so the next
                    // VIDEO_PREPARED leaves the quick portrait view alone until the flag is set
                    // again.
                    if (this.needHideQuickPortrait) {
                        this.needHideQuickPortrait = false;
                        hideQuickPortraitView(true);
                    }
                } else if (mPlayerState != PlayerState.PLAYING) {
                    if (mPlayerState == PlayerState.PAUSING_BY_USER) {
                        this.endTime = System.currentTimeMillis();
                    } else if (mPlayerState.isBeforeState(PlayerState.PLAYING)) {
                    } else {
                        if (mPlayerState == PlayerState.STOP_PLAY) {
                            this.endTime = System.currentTimeMillis();
                        } else if (mPlayerState == PlayerState.PLAY_COMPLETION) {
                            updateCompleteWatchRecord(true, videoInfo);
                            return;
                        } else {
                            PlayerState.isPausingState(mPlayerState);
                        }
                    }
                }
            }
            updateWatchRecord(true, videoInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAIListDialogEvent(ShowAIListDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 103);
        if (redirector != null) {
            redirector.redirect((short) 103, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        // The AI list is shown only when the refresh manager holds at least one item. Otherwise
        // the event is dropped.
        if (this.mRefreshManager != null && this.mRefreshManager.getDataHolder() != null && this.mRefreshManager.getDataHolder().getDataCount() != 0) {
            showAIListDialog(event.cidData, event.cid, event.vid, event.sid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCommentListDialogEvent(ShowCommentListDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 113);
        if (redirector != null) {
            redirector.redirect((short) 113, this, event);
            return;
        }
        showCommentListDialog(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNavPortraitVideoListDialogEvent(ShowNavPortraitVideoListDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 97);
        if (redirector != null) {
            redirector.redirect((short) 97, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        // The dialog needs loaded data, so it is skipped while the data holder is empty or
        // missing.
        if (this.mRefreshManager != null && this.mRefreshManager.getDataHolder() != null && this.mRefreshManager.getDataHolder().getDataCount() != 0) {
            showNavVideoListDialog(event.portraitDialogData, event.cpCidData, event.cid, event.vid, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPortrait724NewsListDialogEvent(ShowPortrait724NewsListDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 109);
        if (redirector != null) {
            redirector.redirect((short) 109, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        show724NewsListDialog(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPortraitMoreDialogEvent(ShowPortraitMoreDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 92);
        if (redirector != null) {
            redirector.redirect((short) 92, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        showPortraitMoreDialog(event.isMore());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPortraitVideoListAiNextEvent(ShowPortraitVideoListAiNextEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 106);
        if (redirector != null) {
            redirector.redirect((short) 106, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        requestNextData(event.view, -1, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPortraitVideoListDialogEvent(ShowPortraitVideoListDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 94);
        if (redirector != null) {
            redirector.redirect((short) 94, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        // The same empty-data rule applies as for the other list dialogs.
        if (this.mRefreshManager != null && this.mRefreshManager.getDataHolder() != null && this.mRefreshManager.getDataHolder().getDataCount() != 0) {
            showMoreVideoListDialog(event.cidData, event.cid, event.vid, event.isShowAnimation);
        }
    }

    @Subscribe
    public void onShowProjectTvDialog(ShowProjectTvDialog dlnaDeviceRenameEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 90);
        if (redirector != null) {
            redirector.redirect((short) 90, this, dlnaDeviceRenameEvent);
            return;
        }
        showProjectTvDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPublishCommentDialogEvent(ShowPublishCommentDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 111);
        if (redirector != null) {
            redirector.redirect((short) 111, this, event);
            return;
        }
        // The event's video data replaces currentVideoData before the publish flow is opened.
        this.currentVideoData = event.videoData;
        onClickPublishVideoCommentExpand();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 134);
        if (redirector != null) {
            redirector.redirect((short) 134, this);
            return;
        }
        super.onStop();
        PortraitView portraitView = this.currentPortraitView;
        // In picture-in-picture the page's onFragmentInvisible returns early, so this is where
        // playback is paused in that mode.
        if (portraitView != null && portraitView.getPlayContext() != null && PipControllerUtils.isInPip(this.currentPortraitView.getPlayContext())) {
            this.currentPortraitView.pauseByHost();
        }
    }
}
