package com.tencent.videolite.android.business.portraitlive;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.utils.BitmapBlurModel;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGestureView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveLikeLottieView;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.ProductView;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateSellingInfoEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.ArrayList;
import app.activity.ConsumableBackManager;
import app.belmevo.ws.WsMessageDispatcher;
import app.live.room.routing.LiveLotteryHelper;
import app.live.room.routing.ProductUtils;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.portrait.live.observer.LivePollListener;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveHost;
import app.portrait.live.observer.PortraitLivePollMgr;
import player.selection.SelectionListener;
import app.like.core.LikeServiceFactory;

/**
 * Portrait live room page. It receives detail, poll, ad and config updates as a listener and keeps
 * the shared view and data state in public fields.
 */
public class PortraitLiveFragment extends CommonFragment implements PortraitLiveDetailListener,
        LivePollListener,
        PortraitAdListener,
        PortraitLiveHost,
        LiveBottomPortraitView.LiveBottomListener,
        PortraitLivePollMgr.LiveStatusProvider,
        PortraitLiveMsgCommentLayout.PublishCommentCallback,
        PortraitLiveMsgFragment.CommentSwitchCallback,
        ReportParamsFactory,
        SubscribeConfigManager.ConfigObserver,
        SelectionListener {
    public BitmapBlurModel bitmapBlurModel;
    public View bottomViewContainer;
    public View bottomViewContainerShade;
    public VideoLiveBundleBean bundleBean;
    public ClearScreenModel clearScreenModel;
    public LiveStreamInfo curLiveStreamInfo;
    public LiveDetailResponse detailResponse;
    public View dlnaBackground;
    public GroupInfo groupInfo;
    public boolean isNeedRevertShowLikeLottie;
    public boolean isOptionCommentShow;
    public boolean isPublishCommentVisible;
    public PortraitLiveGestureView likeView;
    public LiveBottomPortraitView liveBottomPortraitView;
    public LiveLikeLottieView liveLikeLottieView;
    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;
    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;
    public boolean liveOverLookFlag;
    public String liveOverLookPageUrl;
    public PortraitLivePlayMgr livePlayerMgr;
    public LivePollResponse livePollResponse;
    public LiveBuySingleVipView liveSmallScreenVip;
    public PortraitLiveTopView liveTopView;
    public MultiCameraSelectView multiCameraSelectView;
    public View optionCommentPanelLayout;
    public ViewGroup playContainer;
    public ProductView productView;
    public boolean needShowMultiCamGuide;
    public int curLiveStatus;
    public ConsumableBackManager.Observer interceptGravityControlObserver;

    /**
     * 按流id切换机位，并通过回调返回结果码
     */
    private void switchLiveByStreamId(String liveStreamId, LiveOverLookJsApi.SwitchResultCallback callback) {
        // When the redirect center returns a handler for this method index, the call goes to it
        // and nothing below runs. Every method and task here opens with the same check, each with
        // its own index.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this, liveStreamId, callback);
            return;
        }
        // Every failure reports 4 and only a successful match reports 0, so callers cannot tell an
        // empty list, a missing stream and bad arguments apart.
        if (multiCameraSelectView != null && !TextUtils.isEmpty(liveStreamId)) {
            ArrayList<LiveCameraInfo> cameraInfoList = multiCameraSelectView.getCameraInfoList();
            if (cameraInfoList == null || cameraInfoList.size() == 0) {
                // 结果码为多机位数据为空
                if (callback != null) {
                    callback.onResult(4);
                }
                return;
            }

            for (LiveCameraInfo cameraInfo : cameraInfoList) {
                LiveStreamInfo stream = cameraInfo.streamInfo;
                if (stream != null && TextUtils.equals(stream.streamId, liveStreamId)) {
                    switchLive(cameraInfo.streamInfo);
                    if (callback != null) {
                        callback.onResult(0);
                    }
                    return;
                }
            }

            if (callback != null) {
                // 结果码为多机位中未找到对应的机位
                callback.onResult(4);
            }
        } else {
            if (callback != null) {
                // 结果码为参数错误
                callback.onResult(4);
            }
        }
    }

    /**
     * 按机位id切换机位，不满足条件时提示用户
     */
    private void switchLiveCamera(String chId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this, chId);
            return;
        }
        // Status checks come before the view and id checks, so a not-started or ended live shows
        // its toast even when there is no camera view. Status 1 is treated as not started, and 3,
        // 4 and 5 as ended.
        if (curLiveStatus == 1) {
            ToastHelper.showToast(getContext(), "直播未开始，无法跳转机位");
            return;
        }

        if (curLiveStatus == 3 || curLiveStatus == 4 || curLiveStatus == 5) {
            ToastHelper.showToast(getContext(), "直播已结束，无法跳转机位");
            return;
        }

        if (multiCameraSelectView == null || TextUtils.isEmpty(chId)) {
            return;
        }

        // Picking the camera that is already playing only shows a toast and switches nothing.
        String curPlaying = multiCameraSelectView.getSelectCameraId();
        if (curPlaying != null && TextUtils.equals(chId, curPlaying)) {
            ToastHelper.showToast(getContext(), "当前机位正在播放中");
            return;
        }

        ArrayList<LiveCameraInfo> cameraInfoList = multiCameraSelectView.getCameraInfoList();
        if (cameraInfoList == null || cameraInfoList.size() == 0) {
            ToastHelper.showToast(getContext(), "目标机位不存在，暂无法跳转");
            return;
        }

        for (LiveCameraInfo cameraInfo : cameraInfoList) {
            // Null entries are skipped here, unlike the stream-id lookup, which dereferences every
            // entry.
            if (cameraInfo == null) {
                continue;
            }
            if (TextUtils.equals(cameraInfo.chid, chId)) {
                // The picker is opened only when it is closed and no guide is pending. Otherwise
                // it is left as it is.
                if (liveBottomPortraitView != null && !liveBottomPortraitView.isMultiCamShown() && !needShowMultiCamGuide) {
                    // 机位选择器未展开且无需展示新手引导时，先展开机位选择器
                    liveBottomPortraitView.performMultiCamClick();
                }

                // 切换到该机位，完成后将其滑动到选中位置
                HandlerUtils.postDelayed(() -> {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4659, (short) 213);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 213, this, cameraInfo);
                        return;
                    }
                    if (multiCameraSelectView == null) {
                        return;
                    }

                    switchLive(cameraInfo.streamInfo);
                    multiCameraSelectView.moveToSelectPosition();
                }, 200);
                return;
            }
        }
        ToastHelper.showToast(getContext(), "目标机位不存在，暂无法跳转");
    }

    /**
     * 不校验直播状态，直接切换到指定机位
     */
    private void switchLiveCameraNotCheck(String liveStreamId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, liveStreamId);
            return;
        }
        if (multiCameraSelectView != null && !TextUtils.isEmpty(liveStreamId)) {
            ArrayList<LiveCameraInfo> cameraInfoList = multiCameraSelectView.getCameraInfoList();

            if (cameraInfoList == null || cameraInfoList.size() == 0) {
                return;
            }

            // The loop does not stop at a match, so every entry whose chid equals the argument is
            // switched to in list order, and the last one stays selected.
            for (LiveCameraInfo cameraInfo : cameraInfoList) {
                if (TextUtils.equals(cameraInfo.chid, liveStreamId)) {
                    switchLive(cameraInfo.streamInfo);
                    multiCameraSelectView.moveToSelectPosition();
                }
            }
        }

    }

    private void switchLiveStream(LiveStreamInfo liveStreamInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 40);
        if (redirector != null) {
            redirector.redirect((short) 40, this, liveStreamInfo);
            return;
        }
        if (livePlayerMgr == null || liveStreamInfo == null) {
            return;
        }

        // A repeat of the current stream id returns early, so the player is not re-prepared and
        // the camera list is not re-sent. curLiveStreamInfo is set before prepareStreamInfo, so
        // later steps read the new stream.
        if (curLiveStreamInfo != null && curLiveStreamInfo.streamId.equals(liveStreamInfo.streamId)) {
            return;
        }

        curLiveStreamInfo = liveStreamInfo;

        livePlayerMgr.prepareStreamInfo(curLiveStreamInfo, needUpdateSeekPosOfCameraChanged());

        // detailResponse, multiCameraSelectView and liveMultiCameraInfoModel are used here without
        // null checks, so they must be set before any new stream reaches this point.
        livePlayerMgr.setActorFollowInfo(detailResponse.actorItem);
        multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
        livePlayerMgr.updateCameraList(liveMultiCameraInfoModel.getCameraInfos(), liveOverLookPageUrl, liveOverLookFlag);
        if (livePollResponse != null) {
            livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
        }
    }

    private void tryLoadMultiCameraInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 202);
        if (redirector != null) {
            redirector.redirect((short) 202, this);
            return;
        }
        // Camera info is loaded only while liveStatus is 2. detailResponse must already be
        // non-null.
        if (detailResponse.liveOnInfo != null && detailResponse.liveStatus == 2) {
            loadMultiCameraInfo(detailResponse.liveOnInfo.multiCameraKey);
        }
    }

    /**
     * 取消观察直播间的消息
     */
    private void unObserveLiveMsg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 210);
        if (redirector != null) {
            redirector.redirect((short) 210, this);
            return;
        }
        // The observer is removed by groupInfo, so this must be the same object that was used to
        // register it.
        WsMessageDispatcher.getInstance().removeObserver(groupInfo);
    }

    private void unregisterObservers() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 125);
        if (redirector != null) {
            redirector.redirect((short) 125, this);
            return;
        }
        // The ad listener is released by this fragment's unique key, while the other observers are
        // removed by this instance.
        getAdObserver().releaseListener(getUniqueKey());
        getDetailObserver().unregisterObserver(this);
        getPollObserver().unregisterObserver(this);
        ConsumableBackManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        SubscribeConfigManager.getInstance().unregisterObserver(this);
    }

    private void updateBottomContainerHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 50);
        if (redirector != null) {
            redirector.redirect((short) 50, this);
            return;
        }
        // The relayout runs 500 ms later and reads the comment state at that moment, not at the
        // time of the call.
        HandlerUtils.postDelayed(() -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4659, (short) 212);
            if (redirector1 != null) {
                redirector1.redirect((short) 212, this);
                return;
            }
            // Height is 0 while the publish comment panel is hidden. Math.max keeps a negative
            // provider height from reaching the layout.
            int height = isShowPublishComment() ?
                    PortraitLiveLayoutUtils.getProviderHeight(getContext()): 0;
            PortraitLiveLayoutUtils.adjustCommentLayoutForState(getActivity(),getPlayerContext(),getContext(), bottomViewContainer,
                    liveMsgCommentLayout, dlnaBackground, playContainer, Math.max(0, height));
        }, 500);
    }

    private void updateJoinLotteryView(LivePollResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 92);
        if (redirector != null) {
            redirector.redirect((short) 92, this, response);
            return;
        }
        // A null or empty list returns without touching the player, so any interact info set
        // earlier stays in place. Only a non-empty list with no active entry clears it.
        if (response.interactInfo == null || response.interactInfo.isEmpty()) {
            return;
        }

        // The first active entry wins and later entries are ignored, even if they are also active.
        for (InteractInfo interactInfo : response.interactInfo) {
            if (LiveLotteryHelper.isActive(interactInfo)) {
                updateValidInfo(interactInfo);
                return;
            }
        }

        livePlayerMgr.updateInteractInfo(null);
    }

    private void updateLikeLottieType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 117);
        if (redirector != null) {
            redirector.redirect((short) 117, this);
            return;
        }
        if (liveLikeLottieView == null) {
            return;
        }

        // Running animations are cleared after the type changes, so no animation of the old type
        // keeps playing.
        liveLikeLottieView.setLottieType(detailResponse.lottieType);
        liveLikeLottieView.clearAnimations();
    }

    private void updateLikeLottieViewType(LivePollResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 118);
        if (redirector != null) {
            redirector.redirect((short) 118, this, response);
            return;
        }
        // A null response leaves the view untouched. liveLikeLottieView is used unchecked once the
        // response is non-null.
        if (response != null) {
            if (LikeServiceFactory.getService().isLikeEnabled() && response.likeItem != null && !TextUtils.isEmpty(response.likeItem.id)) {

                boolean isPortrait =
                        getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

                // While likes are enabled, the view is only ever made visible here. If any
                // condition fails, the current visibility is kept rather than hidden.
                if (isPortrait && !isNeedRevertShowLikeLottie
                        && (clearScreenModel != null && !clearScreenModel.isClearScreen())
                        && !PipControllerUtils.isInPip(getActivity())) {
                    liveLikeLottieView.setVisibility(View.VISIBLE);
                }
            } else {
                liveLikeLottieView.setVisibility(View.GONE);
            }
        }
    }

    private void updateLiveBg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 61);
        if (redirector != null) {
            redirector.redirect((short) 61, this);
            return;
        }
        // The model is created only once. A non-null bitmapBlurModel blocks any later reload, even
        // if posterUrl changes.
        if (detailResponse != null && !TextUtils.isEmpty(detailResponse.posterUrl) && bitmapBlurModel == null) {
            bitmapBlurModel = new BitmapBlurModel();
            bitmapBlurModel.setRadius(25);
            bitmapBlurModel.loadBlurBitmap(detailResponse.posterUrl);
            // The callback is attached after loadBlurBitmap has been started, so the result must
            // arrive asynchronously to be delivered.
            bitmapBlurModel.setCallback(new BitmapBlurModel.BlurCallback() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4633, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, PortraitLiveFragment.this);
                    }
                }

                @Override
                public void onGetBlurBitmap(Bitmap bitmap) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4633, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, bitmap);
                        return;
                    }
                    // The image target may be gone by the time blurring finishes, so the bitmap is
                    // dropped in that case.
                    if (PortraitLiveFragment.access$5200(PortraitLiveFragment.this) == null) {
                        return;
                    }
                    PortraitLiveFragment.access$5200(PortraitLiveFragment.this).setImageBitmap(bitmap);
                }
            });
        }
    }

    private void updateLiveBuyVip(boolean showRightVip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 77);
        if (redirector != null) {
            redirector.redirect((short) 77, this, showRightVip);
            return;
        }
        // Both calls use the same condition. With showRightVip, it depends on the detail having a
        // poster image; otherwise, on the stream being portrait. When it holds, the inline buy
        // entry is enabled and the small-screen entry is hidden; otherwise, that entry is filled
        // with the current status.
        liveMsgCommentLayout.setBuySingleVipEnabled(showRightVip ? PortraitLiveLayoutUtils.hasPosterImage(detailResponse) :
                PortraitLiveLayoutUtils.isPortraitStream(livePlayerMgr.currentPlayerContext()));
    
        if (showRightVip ? PortraitLiveLayoutUtils.hasPosterImage(detailResponse) :
                PortraitLiveLayoutUtils.isPortraitStream(livePlayerMgr.currentPlayerContext())) {
            UIHelper.setViewVisibility(liveSmallScreenVip, View.GONE);
        } else {
            liveSmallScreenVip.setData(bundleBean.pid, detailResponse, curLiveStatus, 0);
        }
    }

    private void updateMoreLiveCarousel(LivePollResponse pollResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 95);
        if (redirector != null) {
            redirector.redirect((short) 95, this, pollResponse);
            return;
        }
        if (pollResponse == null || liveTopView == null) {
            return;
        }

        liveTopView.updateMoreLiveCarousel(pollResponse.carouselInfo);
    }

    /**
     * 更新预置评论
     */
    private void updateOptionCommentData(LivePollResponse livePollResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 90);
        if (redirector != null) {
            redirector.redirect((short) 90, this, livePollResponse);
            return;
        }
        if (livePollResponse == null || liveMsgCommentLayout == null
                || liveBottomPortraitView == null || livePollResponse.presetCommentsInfo == null ||
                livePollResponse.presetCommentsInfo.presetComments == null
                || livePollResponse.presetCommentsInfo.presetComments.size() == 0) {
            return;
        }
        // Only a non-empty preset list reaches this point. An empty or missing list leaves the
        // current comment words untouched.
        updateOptionComment(livePollResponse.presetCommentsInfo.presetComments);
        if (liveBottomPortraitView != null) {
            if (livePollResponse.presetCommentsInfo.presetComments.size() > 0) {
                liveBottomPortraitView.setCommentWordShow(true);
                updateArrowMargin(liveBottomPortraitView.getCommentWordArrowLeft());
            } else {
                if (!isOptionCommentShow) {
                    liveBottomPortraitView.setCommentWordShow(false);
                }
            }
        }
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4636, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4636, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                PortraitLiveFragment.access$5300(PortraitLiveFragment.this);
            }
        }, 100);
    }

    private void updateOptionCommentPanelLayoutBottom() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, this);
            return;
        }
        if (bottomViewContainer == null || liveBottomPortraitView == null) {
            return;
        }
        // optionCommentPanelLayout is not checked for null, so it must be inflated before this
        // runs.
        final View parent = (View) optionCommentPanelLayout.getParent();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomViewContainer.getLayoutParams();
        // Worked example: bottomMargin 20 px plus paddingBottom 10 px gives 30. With a bottom
        // layout height of 120 and dip2px(8) = 24 at density 3, the panel's parent gets a bottom
        // margin of 120 + 30 - 24 = 126.
        int bottomParent = layoutParams.bottomMargin + bottomViewContainer.getPaddingBottom();
        UIHelper.setMargins(parent, -100, -100, -100, liveBottomPortraitView.getBottomLayoutHeight() + bottomParent - AppUIUtils.dip2px(8));
    }

    private void updatePlayerParams(boolean isRequestMultiCam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 67);
        if (redirector != null) {
            redirector.redirect((short) 67, this, isRequestMultiCam);
            return;
        }
        // 发表评论面板可见时不调整播放器布局
        if (isPublishCommentVisible) {
            return;
        }
        // The order matters: the player is laid out first, then the bottom views, then the
        // like-gesture handling, since the later steps take the player's layout from
        // livePlayerMgr.
        PortraitLiveLayoutUtils.relayoutWithResponse(livePlayerMgr, playContainer, liveSmallScreenVip, detailResponse,
                isRequestMultiCam);
        PortraitLiveLayoutUtils.updateBottomViewsLayout(livePlayerMgr, bottomViewContainer, bottomViewContainerShade,
                liveLikeLottieView);
        PortraitLiveLayoutUtils.interceptLikeAnimation(livePlayerMgr, likeView);
    }

    private void updateProductItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 84);
        if (redirector != null) {
            redirector.redirect((short) 84, this);
            return;
        }
        // Selling info is posted to the player before the availability check, so the player
        // receives it even when the product view is then hidden. livePollResponse must be non-null
        // here.
        if (livePlayerMgr.currentPlayerContext() != null) {
            livePlayerMgr.currentPlayerContext().getGlobalEventBus()
                    .post(new UpdateSellingInfoEvent(livePollResponse.sellingInfo));
        }
        if (!ProductUtils.hasAvailableProduct(livePollResponse.sellingInfo)) {
            hideProductView();
            return;
        }
        // The seek bar only counts while the stream is portrait. A landscape stream always gets
        // false.
        boolean isSeekbarShowing = PortraitLiveLayoutUtils.isSeekBarShowing(livePlayerMgr)
                && PortraitLiveLayoutUtils.isPortraitStream(getPlayerContext());

        productView.setType(ProductView.Type.PORTRAIT_LIVE, isSeekbarShowing);
        productView.updateSellingInfo(livePollResponse.sellingInfo);
    }
}
