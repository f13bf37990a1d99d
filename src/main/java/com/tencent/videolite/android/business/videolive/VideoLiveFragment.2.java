package com.tencent.videolite.android.business.videolive;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveVisitTipsViewGroup;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.PlayReportHelper;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListItem;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.livemsgtips.NewLiveMessageServer;

import java.util.List;
import app.account.AccountManager;
import app.player.videoinfo.FloatH5Dialog;
import app.live.detail.ad.LiveDetailAd;
import app.video.model.track.FloatLiveInfo;
import app.video.core.base.feature.live.launch.LiveLauncher;
import app.live.room.routing.MultiScreenExitDialog;
import app.quatavan.player.QuataVanPlayerMgr;
import app.video.core.base.feature.mutex.MediaPlayerPauseCB;
import app.operation.SubscribeConfigManager;
import app.net.util.NetworkUtil;
import ext.events.bus.EventDispatcher;

/**
 * Live room page. It receives bottom bar callbacks, subscribe config updates and player pause
 * callbacks, and it gates single-stream and multi-stream camera switching.
 */
public class VideoLiveFragment extends CommonFragment implements LiveBottomView.LiveBottomListener, SubscribeConfigManager.Observer2, MediaPlayerPauseCB {
    public VideoLiveBundleBean bundleBean;
    public LinearLayout llMultiVideo;
    public LinearLayout llMultiVideoHor;
    public MultiCameraSelectView multiCameraSelectView;
    public boolean isShowMultiVideoBtn;
    public LivePlayerMgr livePlayerMgr;
    public QuataVanPlayerMgr quataVanPlayerMgr;
    public LiveDetailAd liveAdMgr;
    public RedPacketRainView redPacketRainView;
    public ViewGroup commentContainer;
    public LiveTabAdapter pagerAdapter;
    public List<LiveTabInfo> tabList;
    public int commentTabIndex;
    public boolean needDoMultiVideoAnim;
    public LiveDetailResponse liveDetailResponse;
    public LivePollResponse livePollResponse;
    public LiveStreamInfo curLiveStreamInfo;
    public boolean hasLoadDetailSuc;
    public LiveVisitTipsViewGroup visitTipsViewGroup;
    //浮层H5弹窗
    public FloatH5Dialog floatH5Dialog;
    public boolean isFirstSelected;
    public NewLiveMessageServer liveMessageServer;

    /**
     * 添加选择的机位
     */
    private void addCamera(LiveCameraInfo liveCameraInfo) {
        if (addCameraJudgment())
            return;
        if (liveCameraInfo == null) {
            return;
        }
        if (liveCameraInfo != null && liveCameraInfo.streamInfo != null) {
            // Streams with videoFlag 1 are never added.
            if (liveCameraInfo.streamInfo.videoFlag == 1) {
                ToastHelper.showShortToast(getContext(), "VR机位不可添加");
                return;
            }
            // Either of these two pay types always returns at the end of this block, logged in or
            // not. The VIP check below never runs for them.
            if ("1464".equals(liveCameraInfo.streamInfo.payType) || "1465".equals(liveCameraInfo.streamInfo.payType)) {
                if (!LoginServer.getInstance().isLoggedIn()) {
                    if ("1464".equals(liveCameraInfo.streamInfo.payType)) {
                        ToastHelper.showShortToast(getContext(), "当前机位为付费内容，请登录后再添加");
                    } else {
                        ToastHelper.showShortToast(getContext(), "当前机位为会员内容，请登录后再添加");
                    }
                } else {
                    //播放视频
                    canAddCamera(liveCameraInfo);
                }
                return;
            }
        }

        // Reached when streamInfo is null or has neither pay type. Only the VIP flag decides from
        // here.
        if (liveCameraInfo.vipInfo != null && liveCameraInfo.vipInfo.isVip) {
            if (AccountManager.getInstance().isVip()) {
                canAddCamera(liveCameraInfo);
            } else if (LoginServer.getInstance().isLoggedIn()) {
                ToastHelper.showShortToast(getContext(), "当前机位为VIP内容，请开通VIP后再添加");
            } else {
                ToastHelper.showShortToast(getContext(), "当前机位为VIP内容，请登录后再添加");
            }
        } else {
            //播放视频
            canAddCamera(liveCameraInfo);
        }
    }

    /**
     * 添加前判断
     */
    private boolean addCameraJudgment() {
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(getContext(), "当前网络不可用");
            return true;
        }
        //广告逻辑
        if (liveAdMgr != null && liveAdMgr.canShowAd()) {
            ToastHelper.showShortToast(getContext(), "广告播放中，请稍候");
            return true;
        }
        //判断投屏状态冲突
        if (livePlayerMgr != null && livePlayerMgr.isCasting6()) {
            ToastHelper.showShortToast(getContext(), "正在投屏中，请退出投屏后再添加");
            return true;
        }
        //音频播放中
        if (livePlayerMgr != null && livePlayerMgr.isAudioDefinition()) {
            ToastHelper.showShortToast(getContext(), "正在播放音频，请退出音频后再添加");
            return true;
        }
        //多屏超过3机位，Toast提示：最多可添加4个机位
        if (quataVanPlayerMgr != null && quataVanPlayerMgr.getStreamIds() != null && quataVanPlayerMgr.getStreamIds().size() >= 4) {
            ToastHelper.showShortToast(getContext(), "最多可添加4个机位");
            return true;
        }

        return false;
    }

    /**
     * 添加机位列表项
     */
    private void addStream(ScreenLiveListItem liveListItem) {
        if (addCameraJudgment())
            return;
        if (liveListItem == null) {
            return;
        }
        if (liveListItem != null && liveListItem.streamInfo != null) {
            if (liveListItem.streamInfo.videoFlag == 1) {
                ToastHelper.showShortToast(getContext(), "VR机位不可添加");
                return;
            }
            if ("1464".equals(liveListItem.streamInfo.payType) || "1465".equals(liveListItem.streamInfo.payType)) {
                if (!LoginServer.getInstance().isLoggedIn()) {
                    if ("1464".equals(liveListItem.streamInfo.payType)) {
                        ToastHelper.showShortToast(getContext(), "当前机位为付费内容，请登录后再添加");
                    } else {
                        ToastHelper.showShortToast(getContext(), "当前机位为会员内容，请登录后再添加");
                    }
                } else {
                    //播放视频
                    switchQuataVanMode(createVideoInfo(liveListItem));
                }
                return;
            }
        }

        if (liveListItem.vipInfo != null && liveListItem.vipInfo.isVip) {
            if (AccountManager.getInstance().isVip()) {
                switchQuataVanMode(createVideoInfo(liveListItem));
            } else if (LoginServer.getInstance().isLoggedIn()) {
                ToastHelper.showShortToast(getContext(), "当前机位为VIP内容，请开通VIP后再添加");
            } else {
                ToastHelper.showShortToast(getContext(), "当前机位为VIP内容，请登录后再添加");
            }
        } else {
            //播放视频
            switchQuataVanMode(createVideoInfo(liveListItem));
        }
    }

    /**
     * Does nothing if livePlayerMgr is not yet set.
     */
    private void canAddCamera(LiveCameraInfo liveCameraInfo) {
        if (liveCameraInfo != null && livePlayerMgr != null) {
            switchQuataVanMode(livePlayerMgr.buildVideoInfo(liveDetailResponse, liveCameraInfo.streamInfo));
        }
    }

    /**
     * Ads may resume only while the red packet rain is not on screen.
     */
    private boolean canResumeAd() {
        return redPacketRainView == null || !redPacketRainView.isShowing();
    }

    private void clearSwitchLiveStream(LiveStreamInfo liveStreamInfo) {
        // Only acts when the stream id changes, so reselecting the current stream does nothing.
        // When a stream is already current, both it and the argument need a non-null streamId.
        // livePlayerMgr and multiCameraSelectView must be set.
        if (curLiveStreamInfo == null || !curLiveStreamInfo.streamId.equals(liveStreamInfo.streamId)) {
            // This is assigned before the URL is built, so createOverLookPageUrl() uses the new
            // stream's id.
            curLiveStreamInfo = liveStreamInfo;
            livePlayerMgr.selectStreamInfo(liveStreamInfo);
            refreshLiveOverLookPage(createOverLookPageUrl());
            multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
            if (livePollResponse != null) {
                livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
                livePlayerMgr.updateShiftPoints(livePollResponse.shiftPointInfoMap, false);
            }
        }
    }

    /**
     * A null item gives null, and that null is still passed on by the callers in addStream.
     */
    private VideoInfo createVideoInfo(ScreenLiveListItem liveListItem) {
        if (liveListItem == null) {
            return null;
        }
        VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(liveListItem.streamInfo);
        videoInfo.setLiveStatus(2);
        videoInfo.setPid(liveListItem.pid);
        videoInfo.setTitle(liveListItem.title);
        videoInfo.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        return videoInfo;
    }

    /**
     * Dismisses only when the dialog reports that it is showing.
     */
    private void disMissDialog() {
        if (MultiScreenExitDialog.isDialogShowing()) {
            MultiScreenExitDialog.dismissDialog();
        }
    }

    /**
     * Returns "" when there is no detail or tab list, or when liveStatus is 1. Returns the
     * backgroundUrl of the first tab with tabType 1, or null if no tab matches.
     */
    private String getBackgroundUrl() {
        if (liveDetailResponse != null && liveDetailResponse.tabList != null) {
            if (liveDetailResponse.liveStatus == 1) {
                return "";
            }
            for (LiveTabInfo liveTabInfo : liveDetailResponse.tabList) {
                if (liveTabInfo != null && liveTabInfo.tabType == 1) {
                    return liveTabInfo.backgroundUrl;
                }
            }
        } else {
            return "";
        }
        return null;
    }

    // 获取交互聊天Tab页
    private LiveCommentTabFragment getCommentTabFragment() {
        LiveCommentTabFragment liveCommentTabFragment = null;
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && commentTabIndex >= 0) {
            Fragment tabFragment = pagerAdapter.getItem(commentTabIndex);
            if (tabFragment instanceof LiveCommentTabFragment) {
                liveCommentTabFragment = (LiveCommentTabFragment) tabFragment;
            }
        }
        return liveCommentTabFragment;
    }

    /**
     * Runs at most once per selection, because the flag is cleared whether or not anything opens.
     * A non-empty OpenHalfUrl takes priority over the shopping half page.
     */
    final void autoShowLiveBallDialog() {
        if (isFirstSelected) {
            try {
                if (!TextUtils.isEmpty(bundleBean.OpenHalfUrl)) {
                    EventDispatcher.getDefault().post(new FloatLiveInfo(bundleBean.OpenHalfUrl, LiveFloatType.Type.PRODUCT));
                } else if (TextUtils.equals("1", bundleBean.OnlineShoppingHalf)) {
                    String url = livePollResponse.sellingInfo.actionUrl.url;
                    LiveLauncher.Companion.openPageWithType(getContext(), url, LiveFloatType.Type.PRODUCT);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        isFirstSelected = false;
    }

    /**
     * 获取弹幕容器
     */
    private ViewGroup getCommentFloatContainer() {
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return commentContainer;
        }
        // Removes the previous overlay first, so at most one container sits on the content view.
        removeCommentFloatContainer();
        commentContainer = new FrameLayout(getHostActivity());
        FrameLayout contentView = getHostActivity().findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentView.addView(commentContainer, layoutParams);

        return commentContainer;
    }

    /**
     * The stream id comes from the current stream first, then the camera view's selection, and
     * finally "".
     */
    private String createOverLookPageUrl() {
        if (curLiveStreamInfo != null) {
            return createOverLookPageUrl(curLiveStreamInfo.streamId);
        }
        if (multiCameraSelectView != null) {
            LiveStreamInfo streamInfo = multiCameraSelectView.getSelectStreamInfo();
            if (streamInfo != null) {
                return createOverLookPageUrl(streamInfo.streamId);
            }
        }
        return createOverLookPageUrl("");
    }
}
