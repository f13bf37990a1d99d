package com.tencent.videolite.android.business.portraitlive;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.fragment.PortraitLivesPagerFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveH5VoteDetailDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.view.H5VoteDetailDialog;
import com.tencent.videolite.android.business.videolive.view.LiveLikeLottieView;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.liveplayer.event.MultiVideoTipDataEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PresetCommentItem;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import app.common.ObserverHub;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.portrait.live.ad.PortraitLiveAdMgr;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.portrait.live.observer.LivePollListener;
import app.shared.common.module.component.live.observer.LivePollMgr;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveHost;
import player.selection.SelectionListener;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.live.comment.ui.LiveBackgroundStyle;
import app.videolive.mutex.MutexListener;
import app.live.state.FlagHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;
import lib.event.bus.EventDispatcher;

public class PortraitLiveFragment extends CommonFragment implements PortraitLiveDetailListener, LivePollListener, PortraitAdListener,
        PortraitLiveHost, LiveBottomPortraitView.LiveBottomListener, LivePollMgr.LiveStatusProvider,
        PortraitLiveMsgCommentLayout.PublishCommentCallback, PortraitLiveMsgFragment.CommentSwitchCallback, ReportParamsFactory,
        ObserverHub.Observer2, SelectionListener
{

    public static final int SHOW_MULTI_CAM_ANIMATE_DISTANCE;

    public VideoLiveBundleBean bundleBean;

    public PortraitLivePlayMgr livePlayerMgr;

    public int curLiveStatus;

    public PortraitLiveH5VoteDetailDialog h5VoteDetailDialog;

    public PortraitLiveAdMgr liveAdMgr;

    /**
     * 当前播放的直播流信息
     */
    public LiveStreamInfo curLiveStreamInfo;

    public MultiCameraSelectView multiCameraSelectView;
    public SubscribeShareView subscribeShareView;

    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;

    public LiveOverLookJsApi.LiveOverLookJsCallback liveOverLookJsCb;

    public LiveStreamOverLookDialog liveStreamOverLookDialog;

    public LiveLikeLottieView liveLikeLottieView;

    public Map<String, String> extrasBundleMap;

    public ClearScreenModel clearScreenModel;

    public boolean isShowMultiVideoBtn;

    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;
    public LiveDetailResponse detailResponse;
    public boolean isNeedRevertShowLikeLottie;

    // 是否已切换过摄像头
    public boolean hasSwitchCamera;

    private void reportH5MultiCameraEnterView(boolean isImpression) {
        HashMap<String, Object> params = new HashMap<>();
        if (bundleBean != null) {
            params.put("pid", bundleBean.pid);
        }
        if (curLiveStreamInfo != null) {
            params.put("stream_id", curLiveStreamInfo.streamId);
        }
        if (detailResponse != null && detailResponse.actorItem != null && detailResponse.actorItem.followInfo != null) {
            // owner_id透传up主的dataKey
            params.put("owner_id", detailResponse.actorItem.followInfo.dataKey);
        }
        // 是否全屏
        params.put("is_fullscr", 0);
        // Impression and click reports share the same parameter set and differ only in event type.
        if (isImpression) {
            PageReporter2.reportImpressionWithParams("aerial_view", "page_live_vertical", params);
        } else {
            PageReporter2.reportClickWithParams("aerial_view", "page_live_vertical", params);
        }
    }

    /**
     * 评论预设按钮的上报
     */
    private void reportOptionCommentClick(View view, PresetCommentItem optionItem) {
        Map commentParams = new HashMap<>();
        commentParams.put("pid", bundleBean.pid);
        // Element id and params must be set on the view before reportElementClick so the click
        // event carries them.
        ReportCenter.getReportProvider().setElementId(view, "preset_comment");
        if (optionItem != null) {
            commentParams.put("content", optionItem.text);
        }
        ReportCenter.getReportProvider().setElementParams(view,commentParams);
        ReportCenter.getReportProvider().reportElementClick(view);
    }

    /**
     * 固定评论列表曝光
     */
    private void reportOptionCommentList() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "preset_comment_list");
        if (bundleBean != null) {
            udf_kv.put("pid", bundleBean.pid);
        }
        params.put("udf_kv", udf_kv);

        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        // The previous page id, the page depth and the current page id are nested under cur_pg
        // inside udf_kv; depth and page id are sent as strings.
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", refPgMap);
        curPgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPgMap.put("pgid", "" + PageIdProvider.getPageId());

        udf_kv.put("cur_pg", curPgMap);
        // Common parameters are added last, so any key they share with udf_kv-level keys
        // overwrites them.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", params, "");
    }

    private void resetVisible() {
        updateWatchNumVisible();
    }

    private void resumeAd() {
        // Resumes the ad only when canResumeAd allows it.
        if (liveAdMgr != null && canResumeAd()) {
            liveAdMgr.resumeAd();
        }
    }

    private void resumeDlnaCastMode() {
        if (getActivity() != null)
        {
            DlnaController.PageJumpInfo jumpInfo = new DlnaController.PageJumpInfo(1, getActivity().getClass(), extrasBundleMap);
            // Cast playback resumes only when the DLNA controller allows a jump to this activity
            // class with the current extras.
            if (ServiceRegistry.getInstance(DlnaController.class).isJumpAllowed(jumpInfo)) {
                livePlayerMgr.resumeCastVideo();
            }
        }
    }

    private void setBundleBean() {
        // This fragment is passed in for several callback roles at once, together with the player
        // context and the clear-screen model.
        liveMsgCommentLayout.setBundleBeanAndCallback(bundleBean, getUniqueKey(), this, this, this, this, getPlayerContext(), clearScreenModel, getChildFragmentManager(), this);
    }

    private void setFullScreenStyle() {
        FullScreenHelper.getInstance().setScreenStyle(getActivity(), 1);
    }

    private void setLiveBackgroundStyle() {
        // Without a bundle there is no pid to key the style on.
        if (bundleBean == null) {
            return;
        }
        LiveBackgroundStyle.setBackgroundStyle(bundleBean.pid, 1);
    }

    /**
     * 设置互斥 View 的显示变化监听
     */
    private void setMutexViewListener() {
        if (getProductMutexStrategy() != null) {
            getProductMutexStrategy().setListener(new MutexListener() {
                @Override
                public void onMutexViewVisibilityChanged(boolean visible) {
                    resetVisible();
                }

                @Override
                public boolean interceptVisibilityChange(boolean visible) {
                    // Returns true, blocking the change, when the requested visibility differs
                    // from whether productView is showing. For example, a request to become
                    // visible while productView is hidden is intercepted, and a request to hide
                    // while it is hidden goes through.
                    return (productView != null && productView.isShowing()) != visible;
                }
            });
        }
    }

    private void showGuideViewIfNeeded() {
        // The parent is null once this fragment is detached, in which case no guide is shown.
        PortraitLivesPagerFragment parentFragment = (PortraitLivesPagerFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.showGuideViewIfNeeded();
        }
    }

    private void showH5MultiCameraDialog() {
        String url = createOverLookPageUrl();
        // With no overlook page URL there is nothing to load, so no dialog is shown.
        if (TextUtils.isEmpty(url)) {

            return;
        }

        // Showing a dialog on a finishing or destroyed activity fails, so nothing is shown in that
        // case.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {

            return;
        }
        // The dialog takes 70% of the screen height. For example, a 2000 px screen gives a 1400 px
        // dialog.
        float scale = 0.7F;
        int h = (int) (UIHelper.getContextScreenHeight(getContext())
                * scale);
        liveStreamOverLookDialog = LiveStreamOverLookDialog.
                createPortraitDialog(getActivity(), true, h, url, liveOverLookJsCb);
        liveStreamOverLookDialog.show();
    }

    private void showH5VoteDetailDialog(String jumpUrl) {
        if (getFragmentManager() == null) {
            return;
        }
        h5VoteDetailDialog = new PortraitLiveH5VoteDetailDialog();
        h5VoteDetailDialog.setVoteDetailListener(new H5VoteDetailDialog.VoteDetailListener() {
            @Override
            public void destroy() {
                // On dismissal, posts the flag event and clears the reference so the next call
                // builds a new dialog instead of reusing a destroyed one.
                EventDispatcher.getDefault().post(new FlagHolder(true));
                h5VoteDetailDialog = null;
            }
        });
        // Same 70% screen-height rule as the overlook dialog, passed in the arguments as
        // view_height.
        float scale = 0.7F;
        int h = (int) (UIHelper.getContextScreenHeight(getContext()) * scale);
        Bundle args = new Bundle();
        args.putString("jump_url", jumpUrl);
        args.putInt("view_height", h);
        h5VoteDetailDialog.setArguments(args);
        h5VoteDetailDialog.setCloseVoteH5Listener(new PortraitLiveH5VoteDetailDialog.closeWebDialogListener() {
            @Override
            public void onCloseDialog(boolean isShowEmotionList, String pid) {
                // This callback can fire after the host is gone, so it repeats the same lifecycle
                // guard before creating any fragment.
                if (getActivity() == null || getActivity().isFinishing()
                        || getFragmentManager() == null || getFragmentManager().isStateSaved()) {
                    return;
                }
                PortraitLiveEmotionFragment emotionListFragment = new PortraitLiveEmotionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("pid", pid);
                emotionListFragment.setArguments(bundle);
            }
        });
        // DialogFragment.show after the state has been saved throws IllegalStateException, so the
        // dialog is skipped when the activity is finishing or its state is already saved. The
        // listeners above are attached first so they are in place before the dialog can call back.
        if (getActivity() == null || getActivity().isFinishing() || getFragmentManager() == null
                || getFragmentManager().isStateSaved()) {
            return;
        }
        h5VoteDetailDialog.show(getFragmentManager(), "H5VoteDetail");
    }

    private void showLikeLottieView4PublishComment() {
        // The like animation is restored only when it was hidden for comment publishing and the
        // activity is not in picture-in-picture.
        if (isNeedRevertShowLikeLottie && !PipControllerUtils.isInPip(getActivity())) {
            liveLikeLottieView.setVisibility(View.VISIBLE);
        }
    }

    private void showMultiCamTip() {
        // The multi-camera tip is shown only in portrait orientation, fading in from 0 to 1 over
        // 100 ms.
        if (!PortraitLiveLayoutUtils.isPortraitOrientation(getContext())) {
            return;
        }
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(100).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The tip view can be gone by the time a frame arrives, so the frame is skipped.
                if (ivMultiCameraTip == null) {

                    return;
                }
                ivMultiCameraTip.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        alphaAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animator) {
                ivMultiCameraTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animator) {

            }

            @Override
            public void onAnimationCancel(android.animation.Animator animator) {

            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animator) {

            }
        });
        alphaAnimator.start();
    }

    /**
     * 带动画的展示多机位选择组件
     */
    private void showMultiCamWithAnimate() {
        // Slides the comment layout and the multi-camera container up together from
        // SHOW_MULTI_CAM_ANIMATE_DISTANCE to 0 over 200 ms. Each frame scrolls to the last comment
        // so the newest one stays in view while the layout moves.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(SHOW_MULTI_CAM_ANIMATE_DISTANCE, 0);
        alphaAnimator.setDuration(200).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Either view can be released mid-animation, in which case the frame is skipped.
                if (liveMsgCommentLayout == null || multiCameraContainer == null) {

                    return;
                }
                liveMsgCommentLayout.setTranslationY((Float) animation.getAnimatedValue());
                multiCameraContainer.setTranslationY((Float) animation.getAnimatedValue());
                liveMsgCommentLayout.scrollToLastComment();
            }
        });
        alphaAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animator) {
                llLiveCastShowContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animator) {
                // Set only when the animation ends, so a cancelled animation leaves the flag
                // unchanged.
                isShowMultiVideoRcv = true;
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animator) {

            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animator) {

            }
        });
        alphaAnimator.start();
    }

    private void showSharePoster(SubscribeShareApi.Source source) {
        if (subscribeShareView != null) {
            subscribeShareView.showWithSource(source);
        }
    }

    private void stopLivePoll() {
        getPollObserver().stopPolling();
    }

    private void stopMultiCameraPoll() {
        // 停止拉取多直播流信息
        if (liveMultiCameraInfoModel != null) {
            // Stops loading and clears the callback, so a result that is already in flight cannot
            // reach this fragment after polling stops.
            liveMultiCameraInfoModel.stopLoad();
            liveMultiCameraInfoModel.setCallback(null);
        }
    }

    /**
     * 如果需要切换摄像头,则切换摄像头
     *
     * @param liveCameraInfos 摄像头信息
     */
    private void switchCameraIfNeed(ArrayList<LiveCameraInfo> liveCameraInfos) {
        if (needSwitchCamera(liveCameraInfos)) {
            // Switches to the stream given by bundleBean.sid and records that a switch happened.
            switchLiveCameraNotCheck(bundleBean.sid);
            hasSwitchCamera = true;
        }
    }

    /**
     * 将多机位视角切换到第一个直播流
     */
    private void switchFirstCameraLive() {
        // Switches only when the camera selector is usable, the stream list has changed, and the
        // player is not casting, so a running cast is not replaced by a local stream.
        if (PortraitLiveLayoutUtils.isMultiCameraSelectable(curLiveStatus, multiCameraSelectView)
                && PortraitLiveLayoutUtils.isStreamChanged(liveMultiCameraInfoModel, multiCameraSelectView)
                && !livePlayerMgr.isCasting2()) {
            if (liveMultiCameraInfoModel != null) {
                switchLive(liveMultiCameraInfoModel.getFirstStreamInfo());
            }
        }
    }

    private void switchLive(LiveStreamInfo liveStreamInfo) {
        // Releases the current ad before changing streams. If livePlayerMgr is null, the ad is
        // still released but no switch or tip event happens.
        if (liveAdMgr != null) {
            liveAdMgr.releaseAd();
        }
        if (livePlayerMgr != null) {
            switchLiveStream(liveStreamInfo);
            // Tells the player whether to show the multi-video button after the switch, using the
            // current isShowMultiVideoBtn value.
            livePlayerMgr.postGlobalEvent(new MultiVideoTipDataEvent(isShowMultiVideoBtn));
        }
    }

}
