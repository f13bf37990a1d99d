package com.tencent.videolite.android.business.portraitlive;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMulTabView;
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;
import com.tencent.videolite.android.business.videolive.view.FloatBallViewDialog;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.business.videolive.view.LiveOptionCommentView;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.MultiVideoDialog;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.component.player.common.utils.PlayerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgReadResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PresetCommentItem;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import app.live.detail.ad.LiveDetailAd;
import app.live.room.routing.LiveRoomRouter;
import app.ws.receiver.JceMessageReceiver;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.video.client.core.business.portrait.event.FloatBallEvent;
import app.portrait.live.observer.LivePollListener;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveHost;
import app.portrait.live.observer.PortraitLivePollMgr;
import player.selection.SelectionListener;
import app.video.client.core.tools.sensor.GravityControlManager;

/**
 * Portrait live-room fragment. Every method first asks PatchRedirectCenter for a redirector keyed
 * by 4659 and a per-method index. When one is returned, the whole call goes to it and the local
 * body is skipped. Each index must stay unique within this class, or a redirector would replace
 * the wrong method.
 */
public class PortraitLiveFragment extends CommonFragment
        implements PortraitLiveDetailListener, LivePollListener, PortraitAdListener, PortraitLiveHost,
        LiveBottomPortraitView.LiveBottomListener, PortraitLivePollMgr.LiveStatusProvider,
        PortraitLiveMsgCommentLayout.PublishCommentCallback, PortraitLiveMsgFragment.CommentSwitchCallback,
        ReportParamsFactory, SubscribeConfigManager.Observer2, SelectionListener {
    public VideoLiveBundleBean bundleBean;
    public LiveDetailResponse detailResponse;
    public boolean isOptionCommentShow;
    public JoinLotteryView joinLotteryView;
    public LiveBottomPortraitView liveBottomPortraitView;
    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;
    public LiveOptionCommentView liveOptionCommentView;
    public PortraitLivePlayMgr livePlayerMgr;
    public LivePollResponse livePollResponse;
    public LiveStreamOverLookDialog liveStreamOverLookDialog;
    public PortraitLiveMulTabView mulTabView;
    public MultiVideoDialog multiVideoDialog;
    public View optionCommentArrow;
    public View optionCommentPanelLayout;
    public boolean isFirstVisible;
    public boolean hasLoadDetailSuc;
    public boolean shouldReportStart;
    public boolean needShowMultiCamTip;
    public boolean needShowMultiCamGuide;
    public int curLiveStatus;
    public boolean isFirst;
    public Map<String, String> playerReportMap;
    public boolean isShowMultiVideoBtn;
    public boolean hasInitFollowGuideDialog;
    public String toastContent;
    public String definitionToast;
    public String vidToast;
    public boolean isFirstSelected;
    public ArrayList<PresetCommentItem> optionComments;
    public boolean isFirstPoll;
    public boolean isNeedShowToast;
    public boolean hasSwitchCamera;
    public PlayerScreenStyleObserver.ScreenStyleListener afterPlayerScreenStyleListener;
    public LiveDetailAd.AdCallback adListener;
    public FloatBallViewDialog.OnDestroyListener floatBallListener;
    public GravityControlManager.InterceptObserver interceptGravityControlObserver;
    public JceMessageReceiver wsMsgReceiver;

    /**
     * Forwards height changes to the fragment held by the provider, if it is still alive.
     */
    public static class PortraitHeightListener extends HeightProvider.FragmentHeightListener {

        /**
         * The nested listeners use their own class ids (4658 here, and 4616, 4621, 4649 and 4651
         * below), so their index 1 and 2 do not clash with the fragment's own indices.
         */
        public PortraitHeightListener(PortraitLiveFragment fragment) {
            super(fragment);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4658, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, fragment);
            }
        }

        @Override
        public void onHeightChanged(int height) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4658, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, height);
            } else if (!(plfWR.get() instanceof PortraitLiveFragment)) {
            } else {
                // Reached only when the held reference yields a PortraitLiveFragment. A cleared
                // reference gives null, which fails instanceof, so the height change is dropped.
                PortraitLiveFragment.access$300((PortraitLiveFragment) plfWR.get(), height);
            }
        }
    }

    @Override
    public void showMultiTab() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 123);
        if (redirector != null) {
            redirector.redirect((short) 123, this);
        } else if (this.mulTabView == null) {
        } else {
            // Initialization with the detail response and pid happens once. Later calls only show
            // the existing tab view.
            if (!this.mulTabView.hasInitialized()) {
                this.mulTabView.setDataAndInitView(this, detailResponse, this, bundleBean.pid);
            }
            this.mulTabView.show();
        }
    }

    @Override
    public void showMultiVideoDialog(ScreenMode screenMode) {
        // No-op until both the detail response and the bundle bean are set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 145);
        if (redirector != null) {
            redirector.redirect((short) 145, this, screenMode);
        } else if (detailResponse == null || bundleBean == null) {
        } else {
            // A dialog still on screen is dismissed before the field is overwritten, so the old
            // one is not left showing without a reference.
            if (this.multiVideoDialog != null && this.multiVideoDialog.isShowing()) {
                this.multiVideoDialog.dismiss();
            }
            this.multiVideoDialog = new MultiVideoDialog(this, bundleBean.pid, detailResponse, null, screenMode, this);
            this.multiVideoDialog.show();
        }
    }

    public void showOptionCommentPanel(boolean show) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, show);
        } else if (this.optionCommentPanelLayout == null || this.liveOptionCommentView == null || this.liveBottomPortraitView == null) {
        } else {
            // The panel is shown only while the bottom view's comment entry is showing. Any other
            // combination hides it and clears the comment-word alpha, even when show is true.
            if (!show || !this.liveBottomPortraitView.isCommentShowing()) {
                AppUIUtils.setVisibility(this.optionCommentPanelLayout, false);
                this.liveBottomPortraitView.setCommentWordAlpha(false);
                return;
            }
            // Order matters: the arrow x is recomputed before its left value is read for the
            // margin, and the panel's bottom is placed before it becomes visible.
            reportOptionCommentList();
            this.liveBottomPortraitView.updateCommentArrowX();
            updateArrowMargin(this.liveBottomPortraitView.getCommentWordArrowLeft());
            updateOptionCommentPanelLayoutBottom();
            AppUIUtils.setVisibility(this.optionCommentPanelLayout, true);
            this.liveBottomPortraitView.setCommentWordAlpha(true);
            // Corner radius is 6 dp, converted to pixels for the outline.
            UIHelper.setRoundRectOutline(this.liveOptionCommentView, AppUIUtils.dip2px(6.0f));
            notifyOptionCommentView();
        }
    }

    /**
     * Opening the publish dialog always closes the option-comment panel and clears its flag.
     */
    @Override
    public void showPublishCommentDialog(int commentType, Object playStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 116);
        if (redirector != null) {
            redirector.redirect((short) 116, this, commentType, playStatus);
        } else if (this.liveMsgCommentLayout == null) {
        } else {
            // Comment status is handed to the message layout before the option panel is hidden.
            this.liveMsgCommentLayout.handleCommentStatus(commentType, playStatus);
            this.isOptionCommentShow = false;
            showOptionCommentPanel(false);
        }
    }

    /**
     * This overload has no local body; without a redirector the call does nothing.
     */
    @Override
    public void showPublishCommentDialog(Object playStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 165);
        if (redirector != null) {
            redirector.redirect((short) 165, this, playStatus);
        }
    }

    @Override
    public void showShopping() {
        // Opens the shopping page only when the poll response carries selling info with an action
        // URL; otherwise nothing happens.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 156);
        if (redirector != null) {
            redirector.redirect((short) 156, this);
        } else if (this.livePollResponse == null || this.livePollResponse.sellingInfo == null || this.livePollResponse.sellingInfo.actionUrl == null) {
        } else {
            LiveRoomRouter.LiveShoppingLauncher.openPageWithType(getContext(), this.livePollResponse.sellingInfo.actionUrl.url, LiveFloatType.Type.PRODUCT);
        }
    }

    @Override
    public void showVoteDetail(String h5Url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 174);
        if (redirector != null) {
            redirector.redirect((short) 174, this, h5Url);
        } else {
            showH5VoteDetailDialog(h5Url);
        }
    }

    /**
     * Uses the poll key from the detail response, so nothing is polled before detail data has
     * arrived.
     */
    public void startLivePoll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 99);
        if (redirector != null) {
            redirector.redirect((short) 99, this);
        } else if (this.detailResponse == null) {
        } else {
            startLivePoll(this.detailResponse.pollDataKey);
        }
    }

    private void startLivePoll(String pollKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 100);
        if (redirector != null) {
            redirector.redirect((short) 100, this, pollKey);
            return;
        }
        // The observer key is set before the request, so the poll started here runs under this
        // fragment's unique key.
        getPollObserver().setKey(getUniqueKey());
        getPollObserver().requestPoll(pollKey);
    }

    /**
     * Returns true only when something was shown. It returns false when the fragment is not
     * resumed, when in landscape another dialog is already showing, or when in portrait the player
     * context disables the popup. Landscape uses the standalone lottery view; portrait hands off
     * to the play manager.
     */
    public boolean tryShowJoinLotteryView(String reportKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 177);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 177, this, reportKey);
        }
        if (!isResumed()) {
            return false;
        }
        boolean isLandscapeMode = PlayerScreenStyleObserver.isLandscapeStyle();
        if (isLandscapeMode) {
            if (PortraitLiveLayoutUtils.isAnyDialogShowing(this)) {
                return false;
            }
            JoinLotteryView view = getJoinLotteryViewSafely();
            view.show();
        } else if (PlayerUtils.isJoinLotteryPopupDisable(getPlayerContext())) {
            return false;
        } else {
            this.livePlayerMgr.showJoinLotteryPopup();
        }
        return true;
    }

    public void updateArrowMargin(int leftMargin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, leftMargin);
        } else {
            UIHelper.setMargins(this.optionCommentArrow, leftMargin, -100, -100, -100);
        }
    }

    /**
     * Contents are replaced in place; the list object created in the constructor is kept rather
     * than reassigned.
     */
    public void updateOptionComment(ArrayList<PresetCommentItem> options) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, options);
            return;
        }
        this.optionComments.clear();
        this.optionComments.addAll(options);
    }

    public void updateValidInfo(InteractInfo interactInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 93);
        if (redirector != null) {
            redirector.redirect((short) 93, this, interactInfo);
        } else if (this.livePlayerMgr == null) {
        } else {
            // The play manager gets the interact info before the lottery view does. A null play
            // manager skips both.
            this.livePlayerMgr.updateInteractInfo(interactInfo);
            updateJoinLotteryView(interactInfo);
        }
    }

    private void updateJoinLotteryView(InteractInfo interactInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 94);
        if (redirector != null) {
            redirector.redirect((short) 94, this, interactInfo);
            return;
        }
        // The lottery view is created lazily on the first interaction update and reused
        // afterwards.
        if (this.joinLotteryView == null) {
            initJoinLotteryView();
        }
        this.joinLotteryView.updateData(interactInfo);
    }

    /**
     * Refreshes only while the activity is alive and the overlook dialog is on screen. An empty
     * URL leaves the current page loaded.
     */
    private void refreshLiveOverLookPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 155);
        if (redirector != null) {
            redirector.redirect((short) 155, this);
        } else if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || this.liveStreamOverLookDialog == null || !this.liveStreamOverLookDialog.isShowing()) {
        } else {
            String url = createOverLookPageUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            this.liveStreamOverLookDialog.refreshPage(url);
        }
    }

    /**
     * Defaults for a fresh fragment: the "first" flags and needShowMultiCamGuide start true, and
     * the toast strings start empty rather than null.
     */
    public PortraitLiveFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        isFirstVisible = true;
        hasLoadDetailSuc = false;
        shouldReportStart = false;
        needShowMultiCamTip = false;
        needShowMultiCamGuide = true;
        curLiveStatus = 0;
        isFirst = true;
        playerReportMap = new HashMap<>();
        isShowMultiVideoBtn = false;
        hasInitFollowGuideDialog = false;
        toastContent = "";
        definitionToast = "";
        vidToast = "";
        isFirstSelected = true;
        // The option-comment list is created once here and only refilled later.
        optionComments = new ArrayList<>();
        isFirstPoll = true;
        isNeedShowToast = true;
        hasSwitchCamera = false;
        afterPlayerScreenStyleListener = new PlayerScreenStyleObserver.ScreenStyleListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4616, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this);
                }
            }

            @Override
            public void enterPortraitSW(Context context) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4616, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, context);
                    return;
                }
                // The default portrait handling runs before the fragment-specific step. The
                // listener then removes itself, so later portrait switches do not reach it.
                super.enterPortraitSW(context);
                PortraitLiveFragment.access$000(PortraitLiveFragment.this);
                // one-shot listener: unregister after the first switch back to portrait
                PlayerScreenStyleObserver.getInstance().removeListener(this);
            }
        };
        adListener = new LiveDetailAd.AdCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4621, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this);
                }
            }

            @Override
            public void onAdShown() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4621, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this);
                    return;
                }
                // The accessor is checked for null before refresh, so an ad shown before that
                // object exists is ignored.
                if (PortraitLiveFragment.access$2200(PortraitLiveFragment.this) != null) {
                    PortraitLiveFragment.access$2200(PortraitLiveFragment.this).refresh();
                }
            }

            @Override
            public void onAdComplete() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4621, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Playback resumes after the ad only if the play manager is present.
                if (PortraitLiveFragment.access$1100(PortraitLiveFragment.this) != null) {
                    PortraitLiveFragment.access$1100(PortraitLiveFragment.this).resumePlay();
                }
            }

            @Override
            public void onAdSkipped() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4621, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                    return;
                }
                PortraitLiveFragment.access$1900(PortraitLiveFragment.this);
            }

            @Override
            public void onSwitchStream(LiveStreamInfo info) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4621, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, info);
                    return;
                }
                PortraitLiveFragment.access$2002(PortraitLiveFragment.this, null);
                PortraitLiveFragment.access$2100(PortraitLiveFragment.this, info);
            }

            @Override
            public void onExitRequested() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4621, (short) 6);
                if (redirector != null) {
                    redirector.redirect((short) 6, this);
                    return;
                }
                // Finishes only when an activity is attached and not already finishing, so
                // repeated exit requests do not call finish twice.
                if (PortraitLiveFragment.this.getActivity() != null
                        && !PortraitLiveFragment.this.getActivity().isFinishing()) {
                    PortraitLiveFragment.this.getActivity().finish();
                }
            }

            // No local body; a click does nothing unless a redirector is present.
            @Override
            public void onAdClicked() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4621, (short) 7);
                if (redirector != null) {
                    redirector.redirect((short) 7, this);
                }
            }
        };
        floatBallListener = new FloatBallViewDialog.OnDestroyListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4649, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this);
                }
            }

            @Override
            public void destroy() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4649, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // The float-ball reference is cleared before the event is posted and the layout is
                // told the ball is gone.
                PortraitLiveFragment.access$6002(PortraitLiveFragment.this, null);
                x.d.a.a_2.f().q(new FloatBallEvent(true));
                PortraitLiveLayoutUtils.onFloatBallDestroyed(PortraitLiveFragment.this.getPlayerContext());
            }
        };
        // gravity-driven rotation is blocked while any overlay is on screen
        interceptGravityControlObserver = () -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4659, (short) 211);
            if (redirector1 != null) {
                return (Boolean) redirector1.redirect((short) 211, this);
            }
            // Any single overlay being visible is enough to block rotation. Adding a new overlay
            // type needs a check here.
            return isMulTabShowing() || isFloatBallViewDialogShowing() || isH5VoteDetailDialogShowing()
                    || isH5MultiCameraDialogShowing() || isSubscribeShareViewShowing() || isJoinLotteryViewShowing()
                    || isRedPacketRainShowing();
        };
        wsMsgReceiver = new JceMessageReceiver(LiveMsgReadResponse.class) {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4651, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this, LiveMsgReadResponse.class);
                }
            }

            @Override
            public void onReceive(Object message) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4651, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this, message);
                    return;
                }
                // The cast relies on incoming messages being of the class passed to the receiver's
                // constructor.
                handleResponse((LiveMsgReadResponse) message);
            }

            @Override
            public void onConnected() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4651, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                    return;
                }
                if (PortraitLiveFragment.access$1200(PortraitLiveFragment.this) != null) {
                    PortraitLiveFragment.access$1200(PortraitLiveFragment.this).onSocketConnected();
                }
            }

            @Override
            public void onDisconnected() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4651, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this);
                    return;
                }
                if (PortraitLiveFragment.access$6100(PortraitLiveFragment.this) != null) {
                    PortraitLiveFragment.access$6100(PortraitLiveFragment.this).onSocketDisconnected();
                }
            }

            public void handleResponse(LiveMsgReadResponse response) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4651, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, response);
                    return;
                }
                // Messages that arrive while the handler accessor returns null are dropped, not
                // queued.
                if (PortraitLiveFragment.access$6100(PortraitLiveFragment.this) != null) {
                    PortraitLiveFragment.access$6100(PortraitLiveFragment.this).handleMessage(response);
                }
            }
        };
    }
}
