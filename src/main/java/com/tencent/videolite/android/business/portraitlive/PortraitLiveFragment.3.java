package com.tencent.videolite.android.business.portraitlive;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import app.ui.util.NumberParser;
import app.videolive.mutex.MutexManager;
import app.videolive.mutex.MutexStrategy;
import app.videolive.option.LiveCommentOption;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.PortraitLiveHelper;
import app.live.comment.portrait.ReportParamsFactory;
import app.portrait.live.ad.PortraitLiveAdMgr;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.portrait.live.observer.LivePollListener;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveAdObserver;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveDetailObserver;
import app.portrait.live.observer.PortraitLiveHost;
import app.portrait.live.observer.PortraitLivePollMgr;
import player.selection.SelectionListener;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.fragment.PortraitLivesPagerFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveDefGuideBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveFloatBallViewDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveH5VoteDetailDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videolive.mutex.MutexType;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.business.videolive.view.LiveLikeLottieView;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.MultiVideoDialog;
import com.tencent.videolite.android.business.videolive.view.ProductView;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

/**
 * One page of the vertical live pager. Its observers, poll manager and mutex strategy are looked
 * up by this fragment's own key, so each page keeps state apart from its neighbours.
 */
public class PortraitLiveFragment extends CommonFragment
        implements PortraitLiveDetailListener, LivePollListener, PortraitAdListener, PortraitLiveHost,
        LiveBottomPortraitView.LiveBottomListener, PortraitLivePollMgr.LiveStatusProvider,
        PortraitLiveMsgCommentLayout.PublishCommentCallback, PortraitLiveMsgFragment.CommentSwitchCallback,
        ReportParamsFactory, SubscribeConfigManager.Observer2, SelectionListener {

    /**
     * Vertical offset the comment list and the multi-camera bar slide through when the camera row
     * is hidden.
     */
    public static final int SHOW_MULTI_CAM_ANIMATE_DISTANCE;
    public PortraitLiveTopView liveTopView;
    public ProductView productView;
    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;
    public PortraitLivePlayMgr livePlayerMgr;
    public View bottomViewContainer;
    public LiveLikeLottieView liveLikeLottieView;
    public JoinLotteryView joinLotteryView;
    public RedPacketRainView redPacketRainView;
    public SubscribeShareView subscribeShareView;
    public PortraitLiveFloatBallViewDialog floatBallViewDialog;
    public ClearScreenModel clearScreenModel;
    public ViewGroup playContainer;


    // 详情数据
    public LiveDetailResponse detailResponse;

    // 直播视频信息
    public VideoInfo curLiveVideoInfo;

    public VideoLiveBundleBean bundleBean;

    public PortraitLiveDefGuideBubbleView defGuideBubbleView;

    // 当前直播状态
    public int curLiveStatus;

    public PortraitLiveAdMgr liveAdMgr;

    public PortraitLiveH5VoteDetailDialog h5VoteDetailDialog;

    public LiveStreamOverLookDialog liveStreamOverLookDialog;

    /**
     * Set only when the like animation was visible and got hidden for comment input, so it is
     * restored only in that case.
     */
    public boolean isNeedRevertShowLikeLottie;

    //多机位信息
    public MultiVideoDialog multiVideoDialog;

    public boolean isSelected;
    /**
     * Cleared only when the option panel is auto-shown; it stays true if that pid was already
     * recorded.
     */
    public boolean isFirstPoll;

    /**
     * Lets the delayed auto-hide skip its work when the panel was already closed some other way.
     */
    public boolean isOptionCommentShow;

    /**
     * When an ad can be shown it takes over and everything below is skipped, including message
     * observation and the player. selected=true loads the video fresh; otherwise the current one
     * is reloaded, unless it is casting or the live status is 3.
     */
    private void doOnSelected(boolean selected) {
        if (liveAdMgr.canShowAd()) {
            liveAdMgr.showAd();
            return;
        } else {
            observeLiveMsg();
        }
        if (isSelected()) {
            if (null != detailResponse) {
                // Polling, camera info and the share item all need detail data, so they wait until
                // it has arrived.
                startLivePoll(detailResponse.pollDataKey);
                tryLoadMultiCameraInfo();
                if (getActivity() != null)
                    ((CommonActivity)getActivity()).setShareItem(detailResponse.shareItem);
            }
        }
        showGuideViewIfNeeded();
        livePlayerMgr.setPlayerActive(true);
        if (detailResponse != null) {
            UIHelper.setViewVisibility(playContainer, View.VISIBLE);
        }
        initFollowGuideDialog();
        switchFirstCameraLive();
        // 是否需要开播放器
        if (selected) {
            loadVideo();
        } else {
            if (!livePlayerMgr.isCasting2() && curLiveStatus != 3) {
                livePlayerMgr.reloadVideo();
            }
        }
        liveMsgCommentLayout.resume();
        // 显示主view
        PortraitLiveHelper.showLiveViews(detailResponse, liveTopView, bottomViewContainer, liveLikeLottieView);
        PortraitLiveHelper.initGuideBubble(detailResponse, clearScreenModel, defGuideBubbleView, getPlayerContext());
        PortraitLiveHelper.onLiveStateChanged(curLiveStatus, PortraitLiveHelper.getFragmentPosition(this));
        liveTopView.adaptiveAnchorNameWidth();
    }

    private PortraitLiveAdObserver getAdObserver() {
        // Shared by all pages, unlike the detail and poll observers, which are keyed per fragment.
        return PortraitLiveAdObserver.getInstance();
    }

    private PortraitLiveDetailObserver getDetailObserver() {
        return PortraitLiveDetailObserver.getInstance(getUniqueKey());
    }

    /**
     * Creates the lottery view on first use, so callers need not know whether it has been built
     * yet.
     */
    private JoinLotteryView getJoinLotteryViewSafely() {
        if (joinLotteryView == null) {
            initJoinLotteryView();
        }
        return joinLotteryView;
    }

    private PortraitLivePollMgr getPollObserver() {
        return PortraitLivePollMgr.getInstance(getUniqueKey());
    }

    private MutexStrategy getProductMutexStrategy() {
        return MutexManager.getStrategy(getUniqueKey(), MutexType.PRODUCT);
    }

    private RedPacketRainView getRedPacketRainView() {
        if (redPacketRainView == null) {
            initRedPacketRainView();
        }
        return redPacketRainView;
    }

    /**
     * Every per-fragment instance lookup uses this value, so it must not change while the fragment
     * lives.
     */
    private int getUniqueKey() {
        return hashCode();
    }

    /**
     * Auto-shows the option panel once per pid, on the first poll, and hides it again after 5000
     * ms. The pid is recorded right away, so later pages with the same pid never auto-show it.
     */
    private void handleAutoShowOptionComment() {
        if (isFirstPoll) {
            if (!LiveCommentOption.getInstance().getOption(bundleBean.pid)) {
                isOptionCommentShow = true;
                showOptionCommentPanel(true);
                isFirstPoll = false;
                HandlerUtils.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (isOptionCommentShow) {
                            isOptionCommentShow = false;
                            showOptionCommentPanel(false);
                        }
                    }
                }, 5000);
                LiveCommentOption.getInstance().setOption(bundleBean.pid, true);
            }
        }
    }

    /**
     * Applies a seek-back position only when both the video info and the player context exist.
     */
    private void handleSeekPos(String sid) {
        if (curLiveVideoInfo == null || livePlayerMgr.getPlayerContext2() == null) {
            return;
        }
        if (!TextUtils.isEmpty(bundleBean.seeback_timestamp) || !TextUtils.isEmpty(bundleBean.sid_seeback_timestamp)) {
            String entireSeekBackTime = null;
            // The whole-live timestamp wins. The per-sid one is used only when the bundle's sid
            // matches the given sid.
            if (!TextUtils.isEmpty(bundleBean.seeback_timestamp)) {
                entireSeekBackTime = bundleBean.seeback_timestamp;
            } else if (TextUtils.equals(bundleBean.sid, sid)) {
                entireSeekBackTime = bundleBean.sid_seeback_timestamp;
            }

            // Given in seconds, so "90" becomes 90000 ms. An empty or unparsable value gives 0,
            // and then nothing is applied.
            long entireSeekBackTimeMs = NumberParser.parseLongOrDefault(entireSeekBackTime, 0) * 1000L;
            // Used as it is, with no seconds-to-ms scaling.
            long curSeekBackTimeMs = NumberParser.parseLongOrDefault(bundleBean.cur_seeback_timestamp, 0);
            if (entireSeekBackTimeMs > 0) {
                livePlayerMgr.getPlayerContext2().setLiveProgressBarStatus(true);
                curLiveVideoInfo.setCurrentPosition(curSeekBackTimeMs);
                curLiveVideoInfo.setCurrentTotalPosition(entireSeekBackTimeMs);
                curLiveVideoInfo.setSeekBackPos(entireSeekBackTimeMs);
            }
        }
    }

    /**
     * Closes every overlay that can sit above the live views. Each call checks its own visibility,
     * so calling this when nothing is shown does nothing.
     */
    private void hideCoverViews() {
        //隐藏结束弹窗
        hideLiveStreamOverLookDialog();
        //隐藏评论窗口
        hidePublishComment();
        //隐藏多机位选择。
        backKeyHideMulTab();
        //隐藏快捷功能按钮
        hideFloatBallViewDialog();
        //隐藏H5投票
        hideH5VoteDetailDialog();
        //隐藏分享窗口
        UIHelper.setViewVisibility(subscribeShareView, View.GONE);
        //隐藏多机位面板
        hideMultiVideoDialog();
    }

    private void hideDefinitionGuideBubble() {
        if (defGuideBubbleView != null) {
            // The bubble is hidden through its pip-mode entry.
            defGuideBubbleView.entryPipMode();
        }
    }

    private void hideFloatBallViewDialog() {
        if (isFloatBallViewDialogShowing()) {
            floatBallViewDialog.dismiss();
        }
    }

    private void hideGuideView() {
        // The cast requires the parent to be a PortraitLivesPagerFragment. With no parent, nothing
        // happens.
        PortraitLivesPagerFragment parentFragment = (PortraitLivesPagerFragment)getParentFragment();
        if (parentFragment != null) {
            parentFragment.hideGuideView();
        }
    }

    private void hideH5VoteDetailDialog() {
        if (isH5VoteDetailDialogShowing()) {
            // Allows state loss so dismissing still works after the host has saved its state.
            h5VoteDetailDialog.dismissAllowingStateLoss();
        }
    }

    private void hideLikeLottieView4PublishComment() {
        if (liveLikeLottieView.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            liveLikeLottieView.setVisibility(View.INVISIBLE);
            isNeedRevertShowLikeLottie = true;
        } else {
            isNeedRevertShowLikeLottie = false;
        }
    }

    private void hideLiveStreamOverLookDialogImmediately() {
        // Any exception while dismissing is ignored, so callers always continue.
        try {
            if (liveStreamOverLookDialog != null && liveStreamOverLookDialog.isShowing()) {
                liveStreamOverLookDialog.dismissImmediately();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fades the tip from alpha 1 to 0 over 100 ms, starting from 1 whatever its current alpha,
     * then removes it from layout. The null checks cover the tip being cleared mid-animation.
     */
    final void hideMultiCamTip() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (liveMultiCamActionTip == null) {
                    return;
                }
                liveMultiCamActionTip.setAlpha((float)animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (liveMultiCamActionTip == null) {
                    return;
                }
                liveMultiCamActionTip.setAlpha(0);
                liveMultiCamActionTip.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void hideMultiCamWithAnimate() {
        // Slides the comments and the camera bar from 0 down to SHOW_MULTI_CAM_ANIMATE_DISTANCE
        // over 200 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0, SHOW_MULTI_CAM_ANIMATE_DISTANCE);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (liveMsgCommentLayout == null || liveMultiCamActionLayout == null) {
                    return;
                }
                liveMsgCommentLayout.setTranslationY((float)animation.getAnimatedValue());
                liveMultiCamActionLayout.setTranslationY((float)animation.getAnimatedValue());
                // Runs on every frame so the newest comment stays in view while the list moves.
                liveMsgCommentLayout.scrollToLastComment();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                liveMultiCamContainer.setVisibility(View.GONE);
                // Only the comment layout is put back at 0 once the container is gone.
                liveMsgCommentLayout.setTranslationY(0);
                isShowMultiVideoRcv = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void hideMultiVideoDialog() {
        if (multiVideoDialog != null && multiVideoDialog.isShowing()) {
            multiVideoDialog.dismiss();
        }
    }

    private void hideProductView() {
        // Hides only a view that exists and is showing. A view that was never created is left
        // alone.
        if (productView != null && productView.isShowing()) {
            productView.hide();
        }
    }

    private void hideRedPacketRainView() {
        if (redPacketRainView != null && redPacketRainView.isShowing()) {
            redPacketRainView.hide();
        }
    }

    private void hideSharePosterView() {
        if (subscribeShareView == null) {
            return;
        }
        subscribeShareView.hide();

    }
}
