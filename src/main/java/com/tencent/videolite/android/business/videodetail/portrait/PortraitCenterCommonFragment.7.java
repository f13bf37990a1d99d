package com.tencent.videolite.android.business.videodetail.portrait;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.data.RequestPageTurnDirection;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitModel;
import com.tencent.videolite.android.business.videodetail.portrait.player.PortraitPlayerMgr;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.business.videodetail.portrait.widget.PortraitLayoutManager;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoGuideTickEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitDetailVideoListDialog;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.NavItem;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refresh.ui.api.ListRefreshHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.pagelist.state.DataParser;
import n.z.h0.a.t0.report.ReportBean;
import app.net.util.NetworkUtil;
import app.player.util.VibrationHelper;
import videodetail.portrait.player.PortraitPlayerManager;
import portrait.player.PortraitPlayerHelper;
import portrait.player.PortraitPlayerUtils;
import portrait.preload.PortraitPreloadManager;
import app.video.preload.PortraitPreloader;

import event.bus.api.Subscribe;

public class PortraitCenterCommonFragment extends CommonFragment
        implements PortraitVideoDataObserver.VideoDataListener, CoCreationIcc {

    public ImageView ivBack;
    public PortraitPreloadManager preloadManager;
    public boolean requestMoreFail;
    // 是否需要重新加载
    public boolean needReload;
    public PortraitVideoListRequest mFeedListRequest;
    public PortraitView currentPortraitView;
    public String currentPlayingVid;
    public PortraitLayoutManager portraitLayoutManager;
    public int scrollToPos;
    // 记录上一次播放的位置
    public int lastPosition;
    public PortraitDetailVideoListDialog portraitDetailVideoListDialog;
    public int requestPosition;
    public List<NavItem> navItemList;
    public boolean isFirstFlag;
    public boolean isLoadSuccess;
    public long quickPortraitSeekTo;
    public ObjectAnimator objectAnimator;

    public RefreshManager mRefreshManager;
    public String mBundleSid;
    public boolean firstScrollToOtherPos;
    public boolean needHideQuickPortrait;
    public boolean needUpdateVideoInfo;
    public String refreshContext;
    public String pageContext;
    public boolean canLoopPlay;
    public boolean isFromCPPage;


    // 统计视频播放完成耗时
    public long starTime, endTime;

    @Override
    public void pageRelease(int position, View view) {
        // The visible view stops playback. Otherwise only the pooled player for that position is
        // paused, and getOrCreatePlayer may create one.
        if (view instanceof PortraitView) {
            PortraitView portraitView = (PortraitView) view;
            resetPlayerType(portraitView.getPlayContext());
            portraitView.pauseByHost();
            portraitView.stopPlayback();
            resetPlayerScaleType(portraitView.getPlayContext());

        } else {
            PortraitPlayerMgr playerMgr = PortraitPlayerManager.getInstance().getOrCreatePlayer(getFragment(), position);
            if (playerMgr != null) {
                resetPlayerType(playerMgr.getPlayerContext());
                resetPlayerScaleType(playerMgr.getPlayerContext());
                playerMgr.pause(PlayerState.PAUSING_BY_HOST);
            }
        }
    }

    public void resetPlayerType(PlayerContext playerContext) {
        // 投屏中时，把播放器类型切回来
        if (playerContext != null && playerContext.isCasting()) {
            playerContext.getMediaPlayerApi().switchVideoMediaPlayer();
            if (playerContext.getVideoInfo() != null) {
                playerContext.getVideoInfo().setCurrentPosition(0L);
                playerContext.getVideoInfo().setVideoSkipStart(0L);
                playerContext.getMediaPlayerApi().loadVideo(playerContext.getVideoInfo());
                updateLoopState();
            }
        }
    }

    public void resetPlayerScaleType(PlayerContext playerContext) {
        if (playerContext != null && playerContext.getVideoView() != null) {
            playerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
        }
    }

    @Override
    public void pageSelected(int position, boolean isBottom, View view) {
        if (view instanceof PortraitView) {
            // These must act on the outgoing view, before currentPortraitView is reassigned below.
            PortraitClears.exitIfInPortraitClearMode(currentPortraitView, true);
            clearSchemaPosition(currentPortraitView);
            currentPortraitView = (PortraitView) view;
            // Progress is reset when moving to another position. With loop play it is also reset
            // on the same position, except position 0.
            if (position != lastPosition
                    || (canLoopPlay && position != 0)) {
                currentPortraitView.resetProgress(currentPortraitView.getPlayContext());
            }
            currentPlayingVid = currentPortraitView.getCurrentVid();

            // 先停止当前播放
            currentPortraitView.stopPlayback();
            setPlayerScaleType();
            // This is a one-shot flag. It forces a reload that starts at quickPortraitSeekTo,
            // which is read after getQuickVideoPosition() runs.
            if (needUpdateVideoInfo) {
                needUpdateVideoInfo = false;
                needHideQuickPortrait = true;
                needReload = true;
                getQuickVideoPosition();
                currentPortraitView.getCurrentVideoInfo().setCurrentPosition(quickPortraitSeekTo);
            }

            // 如果切换的视频是投屏视频，就隐藏竖版播放器并切换到投屏
            if (PortraitPlayerHelper.isCastingVid(currentPlayingVid)) {
                hideQuickPortraitView(false);
                switchPlayerToDlna(currentPortraitView.getPlayContext());
            } else if (currentPortraitView != null &&
                    !currentPortraitView.isVipLayerShowing()) {
                if (currentPortraitView.isErrorLayerShowing()) {
                    // Only a no-network error is retried, and only once the network is back. Other
                    // errors are left showing.
                    if (NetworkUtil.isNetworkReady() && currentPortraitView.getPlayContext() != null
                            && currentPortraitView.getPlayContext().getPlayerInfo() != null
                            && currentPortraitView.getPlayContext().getPlayerInfo().getState() == PlayerState.ERROR_NO_NET) {
                        currentPortraitView.playVideoWithFlag(true, true);
                    }
                } else {
                    if (currentPortraitView.getPlayerState() == PlayerState.PLAY_COMPLETION) {
                        currentPortraitView.playVideoInternal(true, true, true);
                    } else if (needReload) {
                        needReload = false;
                        currentPortraitView.playVideoInternal(true, true, true);
                    } else if (lastPosition == mRefreshManager.getDataHolder().getDataCount() && position == (lastPosition - 1) && requestMoreFail) {
                        currentPortraitView.playVideoInternal(true, true, true);
                    } else {
                        currentPortraitView.playVideoWithFlag(true, true);
                    }

                }

            }
            currentPortraitView.setLoopback();
            if (currentPortraitView != null && currentPortraitView.getCurrentVideoInfo() != null) {
                currentPortraitView.getCurrentVideoInfo().getReportMap().put("page_scroll_end", SystemClock.elapsedRealtime() + "");
                if (getActivity() != null) {
                    ((CommonActivity) getActivity()).setShareItem(currentPortraitView.getCurrentVideoInfo().getShareItem());
                }
            }
            handleRightFragment();
            // A programmatic scroll skips one round of gesture reports. Direction is "0" for a
            // higher position and "1" otherwise.
            if (!firstScrollToOtherPos) {
                reportGestureVertical(currentPortraitView, currentPortraitView.getCurrentVideoInfo(), (position > lastPosition) ? "0" : "1", true, position);
                reportGestureVertical(currentPortraitView, currentPortraitView.getCurrentVideoInfo(), (position > lastPosition) ? "0" : "1", false, position);
            } else {
                firstScrollToOtherPos = false;
            }

            // This is updated after the reports, because their direction compares against the
            // previous position.
            lastPosition = position;
            scrollPortraitDialogIfNeed();
            sendReportFlag(currentPortraitView, false, position, isFromCPPage);

            // 上报播放完成事件
            reportPlayFinish(currentPortraitView);
            ReportBean.obtain().fillFromImpression(currentPortraitView.getVideoElementImpress());
        }
        if (PlayerScreenStyleObserver.isScreenStyleChanged()) {
            scrollToPositionWithOffset();
        }
        // This also runs when view is not a PortraitView, using the previous currentPortraitView.
        PortraitPlayerUtils.refreshFullScreenState(currentPortraitView);
    }

    @Override
    public void samePageSelected(int position, View view) {
        if (view instanceof PortraitView) {
            currentPortraitView = (PortraitView) view;
            // When the VIP or error layer is showing, nothing is resumed.
            if (!currentPortraitView.isVipLayerShowing() && !currentPortraitView.isErrorLayerShowing()) {
                if (currentPortraitView.getPlayerState() == PlayerState.PLAY_COMPLETION) {
                    currentPortraitView.playVideoInternal(true, true, true);
                } else {
                    currentPortraitView.resumeIfNotPlaying();
                }
            }
        }
    }

    public void scrollPortraitDialogIfNeed() {
        if (currentPortraitView != null && portraitDetailVideoListDialog != null && portraitDetailVideoListDialog.isShowing()) {
            VideoInfo currentVideoInfo = currentPortraitView.getCurrentVideoInfo();
            if (currentVideoInfo == null)
                return;
            CPCidData cpCidData = currentVideoInfo.getCpCidData();
            String currentCid = currentVideoInfo.getCid();
            String currentVid = currentVideoInfo.getVid();
            portraitDetailVideoListDialog.setCid(currentCid);
            portraitDetailVideoListDialog.setCidData(cpCidData);
            portraitDetailVideoListDialog.setCurrentPlayVid(currentVid);
            portraitDetailVideoListDialog.refreshCurrentHighlightPos();
        }
    }

    public void portraitDetailCastViewClick(int index) {
        if (index >= 0) {
            scrollToPos(index);
        }
    }

    @Override
    public void preloadLastPage() {
        // The request is reused. If none exists it is created with an empty pageContext, and is
        // always sent as a forward page with expansionMap cleared.
        if (mFeedListRequest == null) {
            mFeedListRequest = createFeedListRequest("");
        }
        mFeedListRequest.refreshContext = refreshContext;
        mFeedListRequest.pageContext = pageContext;
        mFeedListRequest.turnDirection = RequestPageTurnDirection.forward.getValue();
        mFeedListRequest.expansionMap = null;
        if (getActivity() != null) {
            mFeedListRequest.pageSource = getActivity().getClass().getSimpleName();
        }
        preloadManager.preloadLastPage(mFeedListRequest);
    }

    @Override
    public void preloadVideoList(List data) {
        // Only PortraitModel items are preloaded, as their mOriginData. Other items are dropped.
        List dataList = new ArrayList<>();
        for (Object obj : data) {
            if (obj instanceof PortraitModel) {
                dataList.add(((PortraitModel) obj).mOriginData);
            }
        }
        PortraitPreloader.getInstance().requestPreload(dataList);
    }

    @Override
    public void processFailed(ListRefreshHelper refreshHelper, List<?> data, DataParser.ParseResult parseResult, int retCode) {
        // Only retCode 1002 sets requestMoreFail. Nothing in this class clears it.
        if (retCode == 1002) {
            requestMoreFail = true;
        }
    }

    @Override
    public void refreshMoreSuccess() {
        UIHelper.setViewVisibility(ivBack, View.GONE);
    }

    public void releasePlayer() {
        PortraitPlayerManager.getInstance().releaseFragment(this);
    }

    @Subscribe
    public void onVideoGuideTickEvent(VideoGuideTickEvent event) {
        if (event.getPlayerState() == PlayerState.PLAYING) {
            // The start time is taken on the first PLAYING tick only, until isFirstFlag is set
            // again.
            if (isFirstFlag) {
                starTime = System.currentTimeMillis();
                isFirstFlag = false;
            }
            if (currentPortraitView != null) {
                // Posted so the guide check runs after the current UI pass.
                currentPortraitView.post(() -> {
                    showGuideViewIfNeeded();
                });

            }
        }
    }

    public void reportPlayFinish(ViewGroup view) {
        Map<String, Object> params = new HashMap<>();
        // Whole seconds, with a negative difference reported as 0, e.g. 12500 ms gives "12". The
        // values are only sound once endTime has been set after starTime.
        params.put("play_time", (endTime - starTime) / 1000 < 0 ? 0 : (endTime - starTime) / 1000 + "");
        ReportCenter.getReportProvider().setElementId(view, "play_finish");
        ReportCenter.getReportProvider().setElementParams(view, params);
        ReportCenter.getReportProvider().reportEvent("clck", view, params);
    }


    public void reportGestureVertical(ViewGroup view, VideoInfo videoInfo, String direction, boolean isImpressin, int pos) {
        Map<String, Object> params = new HashMap<>();
        if (videoInfo != null) {
            params.put("video_id", videoInfo.getVid());
            params.put("cid", videoInfo.getCid());
            params.put("owner_id", currentPortraitView.getDataKey() + "");
            params.put("video_rec_report", currentPortraitView.getReportParam("video_rec_report"));
            params.put("source_id", currentPortraitView.getReportParam("source_id"));
            // This is 1-based, e.g. position 0 is reported as "1".
            params.put("vid_number", (pos + 1) + "");
            params.put("direction", direction);
        }
        ReportCenter.getReportProvider().setElementId(view, "gesture_player");
        ReportCenter.getReportProvider().setElementParams(view, params);
        if (isImpressin) {
            ReportCenter.getReportProvider().reportEvent("imp", view, params);
        } else {
            ReportCenter.getReportProvider().reportEvent("clck", view, params);
        }
    }


    @Override
    public void requestNextData(View targetView, int nextPos, boolean needVibrate) {
        // Requests from a fragment that is not current are ignored.
        if (!isCurrentFragment()) return;
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showToast(getContext(), "网络错误，请检查您的网络");
            return;
        }
        VideoInfo videoInfo = currentPortraitView.getCurrentVideoInfo();
        if (isNavAIList(videoInfo)) {
            navItemList = videoInfo.getCpCidData().itemList;
        }

        if (videoInfo == null || navItemList == null) {
            return;
        }
        //获取下一个的dataKey并进行请求
        if (nextPos == -1) {
            for (int i = 0; i < navItemList.size(); i++) {
                if (navItemList.get(i).dataKey.equals(videoInfo.getmSid())) {
                    nextPos = i + 1;
                }
            }
        }
        if (nextPos == -1) {
            nextPos = 0;
        }

        // A match on the last item yields size, which gives the "no more" feedback instead of a
        // request.
        if (nextPos >= navItemList.size()) {
            VibrationHelper.vibrateForDuration(getContext(), 50L);
            ToastHelper.showToast(getContext(), "暂无更多合集");
            return;
        }
        // This comes after the size check, so the end-of-list feedback still shows while a load is
        // in flight. Other requests are dropped until isLoadSuccess is true again.
        if (!isLoadSuccess) {
            return;
        }

        // If targetView is null the field still gets a fresh animator with no target, so it is
        // never null after this call.
        objectAnimator = new ObjectAnimator();
        if (targetView != null) {
            // Fades 1→0→1 every 2000 ms with no end. The cancel listener puts alpha back to 1 so
            // the view is not left half faded.
            objectAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0.0f, 1f);
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.start();
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    targetView.setAlpha(1);
                }
            });
        }
        if (needVibrate) {
            VibrationHelper.vibrateForDuration(getContext(), 50L);
        }
        scrollToPos = 0;
        isLoadSuccess = false;
        requestPosition = nextPos;
        mBundleSid = navItemList.get(nextPos).dataKey;
        // This makes the next pageSelected restart playback through playVideoInternal instead of
        // resuming.
        needReload = true;
        mFeedListRequest = createFeedListRequest(navItemList.get(nextPos).pageContext);
        mRefreshManager.requestWithMode(1004);

    }

    public void scrollToPositionWithOffset() {
        if (portraitLayoutManager != null) {
            portraitLayoutManager.scrollToPositionWithOffset(lastPosition, 0);
        }
    }
}
