package com.tencent.videolite.android.business.videolive;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.model.LiveNavTabModel;
import com.tencent.videolite.android.business.videolive.model.LivePollModel;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.view.HostTopView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveNoticeView;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.QuataVanPlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerDialogManager;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveReturnToLiveEvent;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import ads.toast.FreeAdsManager;
import app.operation.SubscribeConfigManager;
import app.impression.report.LiveWatchReporter;
import app.belmevo.ws.WsMessageDispatcher;
import app.ws.receiver.JceMessageReceiver;
import app.live.detail.ad.LiveDetailAd;
import app.live.room.routing.MultiScreenExitDialog;
import app.live.comment.ui.LiveBackgroundStyle;
import app.quatavan.player.QuataVanPlayerMgr;
import app.live.comment.portrait.ReportParamsFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 直播详情页
 */
public class VideoLiveFragment extends CommonFragment implements LiveBottomView.LiveBottomListener, SubscribeConfigManager.Observer2, ReportParamsFactory {


     //当前显示的直播tab

    public int lastTabIndex;

     //评论TAB页索引
    public int commentTabIndex;

     //多机位直播状态
    public boolean isMultiVideo;

     //多路播放器管理
    public QuataVanPlayerMgr quataVanPlayerMgr;
     //是否已经切换过机位
    public boolean hasSwitchCamera;

     //视频背景
    public LiteImageView backgroundView;

     //视频背景遮罩
    public View maskView;

     //视频和评论底部视图
    public View bottomTopView;


     //当前的直播流

    public LiveStreamInfo curLiveStreamInfo;

     //当前的直播视频信息
    public VideoInfo curLiveVideoInfo;

    public LiveDetailAd liveAdMgr;

    public JceMessageReceiver wsMsgReceiver;

     //聊天室信息
    public GroupInfo groupInfo;


     //多机位直播model，用于获取机位信息和轮询
    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;


     //直播详情数据
    public LiveDetailResponse liveDetailResponse;
     //观看直播上报
    public LiveWatchReporter liveWatchReport;
     //多机位投票轮训
    public LivePollModel livePollModel;
     //多机位投票轮训返回的数据
    public LivePollResponse livePollResponse;

     //多机位控制器
    public MultiCameraSelectView multiCameraSelectView;

     //直播播放器管理器
    public LivePlayerMgr livePlayerMgr;

     //播放器容器
    public ViewGroup playContainer;

     //多机位播放容器
    public QuataVanPlayerContainerView multiPlayerContainer;

     //直播TAB
    public RecyclerView tabRecycleView;

     //直播TAB-pager
    public SSViewPager tabViewPager;

     //直播公告区域
    public LiveNoticeView noticeView;

     //直播中间上部分按钮区域
    public LiveInteractiveLoopLayout liveInteractiveLoopLayout;

     //直播主播置顶区
    public HostTopView hostTopView;

     //当前直播状态

    public int liveStatus;

    /**
     * Indexed by tab position, sharing indices with tabSimpleAdapter and tabViewPager.
     */
    public List<LiveNavTabModel> liveNavTabModels;

     //适配器
    public SimpleAdapter tabSimpleAdapter;

     //透传给h5数据page_url
    public String liveOverLookPageUrl;
     //透传给h5数据isLogin
    public boolean liveOverLookFlag;

     //播放器上报参数
    public Map<String, String> playerReportMap;

    /**
     * Its pid drives background style and logging, and its sid is the camera chid to switch to on
     * first load.
     */
    public VideoLiveBundleBean bundleBean;


    private void stopMultiCameraPoll() {
        // When a redirector is returned for this method index, the call is handed to it and the
        // body below is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 58);
        if (redirector != null) {
            redirector.redirect((short) 58, this);
            return;
        }
        // A null model means there is nothing to stop; otherwise loading stops and the callback is
        // detached.
        if (liveMultiCameraInfoModel != null) {
            liveMultiCameraInfoModel.stopLoad();
            liveMultiCameraInfoModel.setCallback(null);
        }

    }

     // 背景图由后台配置控制是否显示，显示时按当前Tab切换背景
    private void switchBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this);
            return;
        }
        // When the backend turns the background off, all three layers are hidden whatever tab is
        // shown.
        if (!LiveBackgroundStyle.isBottomBgVisible(bundleBean.pid)) {
            backgroundView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            bottomTopView.setVisibility(View.GONE);
            return;
        }
        if (lastTabIndex == commentTabIndex) { // 评论显示
            backgroundView.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.VISIBLE);
            // Portrait style keeps the notice colour and bottom view as they are; only the mask
            // colour differs.
            if (LiveBackgroundStyle.isPortraitStyle(bundleBean.pid)) {
                maskView.setBackgroundColor(getResources().getColor(R.color.c6_10));
            } else {
                maskView.setBackgroundColor(getResources().getColor(R.color.black_30));
                bottomTopView.setVisibility(View.VISIBLE);
                noticeView.setBackgroundColorHex("#80000000");
            }
        } else { // 评论关闭
            backgroundView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            bottomTopView.setVisibility(View.GONE);
            // Leaving the comment tab restores the solid notice colour only in non-portrait style,
            // matching where it was made translucent.
            if (!LiveBackgroundStyle.isPortraitStyle(bundleBean.pid)) {
                noticeView.setBackgroundColorHex("#141414");
            }
        }
    }

     //需要时切换到指定机位
    private void switchCameraIfNeed(ArrayList<LiveCameraInfo> cameraInfos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 54);
        if (redirector != null) {
            redirector.redirect((short) 54, this, cameraInfos);
            return;
        }
        if (needSwitchCamera(cameraInfos))
            switchLiveCameraNotCheck(bundleBean.sid); // 这里切换机位，不校验
        // Set even when no switch was needed, so the bundle's camera id is applied at most once
        // per this flag.
        hasSwitchCamera = true;
    }

    private void switchLive(LiveCameraInfo liveCameraInfo, LiveOverLookJsApi.SwitchResultCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 112);
        if (redirector != null) {
            redirector.redirect((short) 112, this, liveCameraInfo, callback);
            return;
        }
        // In multi-camera mode the user must first leave multi-screen: cancel switches and reports
        // 0, confirm keeps multi-screen and reports 4.
        if (isMultiVideo) {
            MultiScreenExitDialog.showExitMultiScreenDialog(getActivity(), new MultiScreenExitDialog.CancelCallback() {
                {
                    // Inside an initializer the redirect cannot skip construction, so it is only
                    // notified and construction continues.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5848, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoLiveFragment.this, liveCameraInfo, callback);
                    }
                }

                // 提示用户退出多机位，是否切换机位
                @Override
                public void onCancel() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5848, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    String streamId = null;
                    if (liveCameraInfo != null && liveCameraInfo.streamInfo != null) {
                        streamId = liveCameraInfo.streamInfo.streamId;
                    }

                    // The multi-screen players are released before the single stream is selected,
                    // so both never play at once.
                    if (quataVanPlayerMgr != null) {
                        quataVanPlayerMgr.release();
                    }

                    onStreamSelected(streamId);
                    if (callback != null) {
                        callback.onResult(0);
                    }
                }
            }, new MultiScreenExitDialog.ConfirmCallback() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5849, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoLiveFragment.this, callback);
                    }
                }

                @Override
                public void onConfirm() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5849, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    if (callback != null) {
                        callback.onResult(4);
                    }
                }
            });
        } else {
            // Suppression and the new stream are given to the ad manager before canShowAd, so the
            // check reflects the camera being switched to.
            if (liveAdMgr != null && liveCameraInfo.vipInfo != null) {
                liveAdMgr.setSuppressed(liveCameraInfo.vipInfo.isVip);
            }

            if (liveAdMgr != null) {
                liveAdMgr.setLiveStreamInfo(liveCameraInfo.streamInfo);
            }

            // 切换机位
            if (liveAdMgr != null && liveAdMgr.canShowAd()) {
                if (liveCameraInfo != null) {
                    // On the ad path the selected stream and camera view are updated now, before
                    // the ad starts.
                    curLiveStreamInfo = liveCameraInfo.streamInfo;

                    if (multiCameraSelectView != null) {
                        multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
                    }
                }
                // 如果能显示广告，走广告流程
                liveAdMgr.startAd();
            } else {
                // Without an ad any pending ad is released first, then the stream is switched and
                // played at once.
                if (liveAdMgr != null) {
                    liveAdMgr.releaseAd();
                }
                switchLiveStream(liveCameraInfo.streamInfo, true);
                if (callback != null) {
                    callback.onResult(0);
                }
            }
        }
    }

    private void switchLiveByStreamId(String streamId, LiveOverLookJsApi.SwitchResultCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 111);
        if (redirector != null) {
            redirector.redirect((short) 111, this, streamId, callback);
            return;
        }
        // Result 4 is reported for every failure below; 0 means the switch went through.
        if (multiCameraSelectView == null || TextUtils.isEmpty(streamId)) {
            // fail
            if (callback != null) {
                callback.onResult(4);
            }
            return;
        }

        ArrayList<LiveCameraInfo> liveCameraInfoList = multiCameraSelectView.getCameraInfoList();
        if (liveCameraInfoList == null || liveCameraInfoList.size() == 0) {
            // fail
            if (callback != null) {
                callback.onResult(4);
            }
            return;
        }

        // Streams are matched by streamId; only the first match is used.
        for (LiveCameraInfo liveCameraInfo : liveCameraInfoList) {
            if (liveCameraInfo.streamInfo != null && TextUtils.equals(liveCameraInfo.streamInfo.streamId, streamId)) {
                switchLive(liveCameraInfo, new LiveOverLookJsApi.SwitchResultCallback() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5847, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, VideoLiveFragment.this, callback);
                        }
                    }

                    @Override
                    public void onResult(int status) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5847, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this, status);
                            return;
                        }
                        if (callback != null) {
                            callback.onResult(status);
                        }
                    }
                });
                return;
            }
        }


        // fail
        if (callback != null) {
            callback.onResult(4);
        }
    }

     //切换机位逻辑
    private void switchLiveCamera(String camId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 110);
        if (redirector != null) {
            redirector.redirect((short) 110, this, camId);
            return;
        }
        // liveStatus 1 is treated as not yet started; 3, 4 and 5 as ended, per the toasts.
        if (liveStatus == 1) {
            ToastHelper.showToast(getContext(), "直播未开始，无法跳转机位");
            return;
        }
        if (liveStatus == 3 || liveStatus == 4 || liveStatus == 5) {
            ToastHelper.showToast(getContext(), "直播已结束，无法跳转机位");
            return;
        }

        if (multiCameraSelectView == null || TextUtils.isEmpty(camId)) {
            return;
        }
        // Picking the camera already playing only shows a toast and changes nothing.
        String mId = multiCameraSelectView.getSelectCameraId();
        if (mId != null && TextUtils.equals(camId, mId)) {
            ToastHelper.showToast(getContext(), "当前机位正在播放中");
            return;
        }

        ArrayList<LiveCameraInfo> liveCameraInfoList = multiCameraSelectView.getCameraInfoList();
        if (liveCameraInfoList == null || liveCameraInfoList.size() == 0) {
            ToastHelper.showToast(getContext(), "目标机位不存在，暂无法跳转");
            return;
        }

        for (LiveCameraInfo liveCameraInfo : liveCameraInfoList) {
            // Cameras are matched by chid here; the first match is switched to and the selector
            // scrolled to it.
            if (TextUtils.equals(liveCameraInfo.chid, camId)) {
                switchLive(liveCameraInfo, null);
                multiCameraSelectView.moveToSelectPosition();
                return;
            }
        }

        ToastHelper.showToast(getContext(), "目标机位不存在，暂无法跳转");
    }


    private void switchLiveCameraNotCheck(String mId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 109);
        if (redirector != null) {
            redirector.redirect((short) 109, this, mId);
            return;
        }
        // No live-status or same-camera check here; the caller decides the switch is wanted.
        if (multiCameraSelectView == null || TextUtils.isEmpty(mId)) {
            return;
        }
        ArrayList<LiveCameraInfo> liveCameraInfoList = multiCameraSelectView.getCameraInfoList();
        if (liveCameraInfoList == null || liveCameraInfoList.size() == 0) {
            return;
        }
        // Unlike switchLiveCamera there is no return, so every camera whose chid matches triggers
        // a switch.
        for (LiveCameraInfo liveCameraInfo : liveCameraInfoList) {
            if (TextUtils.equals(liveCameraInfo.chid, mId)) {
                switchLive(liveCameraInfo, null);
                multiCameraSelectView.moveToSelectPosition();
            }
        }
    }


    /**
     * 机位切换
     *
     * @param liveStreamInfo 选择流
     * @param playNow        是否立马播放
     */
    //选择的直播间流发生变化
    private void switchLiveStream(LiveStreamInfo liveStreamInfo, boolean playNow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 114);
        if (redirector != null) {
            // The boolean is boxed into an Object array together with this and the stream; when a
            // redirector is returned for index 114, the call goes to it and the body below is
            // skipped.
            redirector.redirect((short) 114, new Object[]{this, liveStreamInfo, Boolean.valueOf(playNow)});
            return;
        }
        if (livePlayerMgr == null) {
            return;
        }
        //与当前播放的直播流id不同就要切换
        if (curLiveStreamInfo == null || !curLiveStreamInfo.streamId.equals(liveStreamInfo.streamId)) {
            curLiveStreamInfo = liveStreamInfo;
            // The video info is built once, from the first stream selected; later switches reuse
            // it and only change the selected stream.
            if (curLiveVideoInfo == null) {
                curLiveVideoInfo = livePlayerMgr.makeLiveVideoInfo(liveDetailResponse, curLiveStreamInfo,
                        liveWatchReport == null ? null : liveWatchReport.getUniqPlayParams(), playerReportMap);
            }
            livePlayerMgr.selectStream(liveStreamInfo, needUpdateSeekPosOfCameraChanged());
            livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
            multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
            notifySelectStreamIdChanged();
            livePlayerMgr.updateCameraList(liveMultiCameraInfoModel.getCameraInfos(), liveOverLookPageUrl, liveOverLookFlag);
            if (livePollResponse != null) {
                livePlayerMgr.updateShiftPoints(livePollResponse.shiftPointInfoMap, needUpdateSeekPosOfCameraChanged());
                livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
            }
            FreeAdsManager.getInstance().requestHide();
        }
        // playNow restarts playback even when the stream id did not change.
        if (playNow) {

            livePlayerMgr.switchStream();
        }
    }

     //切换导航Tab
    private void switchNavTab(int tabIndex, boolean isScroll) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, new Object[]{this, Integer.valueOf(tabIndex), Boolean.valueOf(isScroll)});
            return;
        }
        // With no tabs there is nothing to select, and the index lookups below would fail.
        if (liveNavTabModels == null || liveNavTabModels.size() <= 0)
            return;
        // Reporting and H5 or highlight refresh happen only on a real tab change, not on repeated
        // calls for the same index.
        if (lastTabIndex != tabIndex) {
             //上报Tab
            reportLiveTab(tabIndex);
             //刷新H5 Tab页
            reloadH5Tab(tabIndex);
             //刷新高光TAB页
            tryRefreshHLTab(tabIndex);
        }
        if (tabIndex == commentTabIndex) {
             //是评论TAB页的启动观测
            hostTopView.observeLayout();
        }
        if (!isScroll) {
            liveNavTabModels.get(lastTabIndex).isSelected = false;
            tabSimpleAdapter.notifyItemChanged(lastTabIndex);
            liveNavTabModels.get(tabIndex).isSelected = true;
            tabSimpleAdapter.notifyItemChanged(tabIndex);
            // lastTabIndex must be updated before switchBackground below, which decides the
            // comment background from lastTabIndex rather than tabIndex.
            lastTabIndex = tabIndex;
             //将选中item滚动居中
            RecyclerHelper.scrollToCenter(tabRecycleView, tabIndex, 100);
             //滑动到指定的Tab页
            tabViewPager.setCurrentItem(tabIndex, false);
        } else {
             //滑动的时候
            RecyclerHelper.scrollToCenter(tabRecycleView, tabIndex, 100);
        }
        //切换背景按照评论TAB页来处理
        switchBackground();
        //更新底部视图显示
        setBottomViewVisibility(tabIndex);
        updateProductParentViewVisible();

    }

    //切换到单机位的处理逻辑
    private void switchSingleLiveMode(String streamId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, streamId);
            return;
        }
        // The camera lists are emptied and the multi player manager reference dropped before
        // single mode is set up.
        isMultiVideo = false;
        onUpdateCameraList(new ArrayList<>(), new ArrayList<>());
        quataVanPlayerMgr = null;
        if (livePlayerMgr != null) {
            playContainer.setVisibility(View.VISIBLE);
            multiPlayerContainer.setVisibility(View.GONE);
            livePlayerMgr.setActive2(true);
            // Screen style follows the current orientation so the single player matches the layout
            // it returns to.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                livePlayerMgr.applyScreenStyle(PlayerScreenStyle.LANDSCAPE_LW);
            } else {
                livePlayerMgr.applyScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
            }
        }

        // liveStatus 2 is the live phase; any other status loads video through loadVideo(false)
        // instead.
        if (liveStatus == 2) {
             //多机位直播信息
            if (liveMultiCameraInfoModel != null) {
                // Falls back to the first stream when the given id is unknown or null.
                LiveStreamInfo liveStreamInfo = liveMultiCameraInfoModel.findStreamInfo(streamId);
                if (liveStreamInfo != null) {
                    curLiveStreamInfo = liveStreamInfo;
                } else {
                    curLiveStreamInfo = liveMultiCameraInfoModel.getFirstStreamInfo();
                }
                liveMultiCameraInfoModel.startLoad();
            }
             //直播播放器
            if (livePlayerMgr != null) {
                 //开启投票轮训
                if (livePollModel != null) {
                    livePollModel.startPoll();
                }
                // Without any stream the page reloads via loadOnVideo rather than playing.
                if (curLiveStreamInfo == null) {
                    LogTools.logVerbose2("VideoLiveFragment", "curLiveStreamInfo == null, pid = " + bundleBean.pid);
                    loadOnVideo();
                } else {
                    // The VIP-adjusted video info is applied before switchStream, and the selected
                    // camera is then updated with that same info.
                    VideoInfo videoInfo = livePlayerMgr.applyStreamWithVip(curLiveVideoInfo, curLiveStreamInfo);

                    livePlayerMgr.switchStream();
                    livePlayerMgr.updateSelectedCamera(videoInfo, curLiveStreamInfo);
                    if (multiCameraSelectView != null) {
                        multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
                    }
                }
                livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
                livePlayerMgr.sendEvent(new LiveReturnToLiveEvent());
            }

        } else { // 非直播阶段
            loadVideo(false);
        }
        updateMultiBtnVisible();
        // Tells the audio timer that multi-player playback is no longer running.
        AudioTimerDialogManager.getInstance().setQuataVanPlayerPlaying(false);
    }


     // 刷新高光Tab
    private void tryRefreshHLTab(int tabIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 136);
        if (redirector != null) {
            redirector.redirect((short) 136, this, tabIndex);
            return;
        }
         // high light 高光TAB页面
        LiveHighlightsTabFragment hlTabFragment = getHLTabFragment(tabIndex);
        // Null means the tab at this index is not the highlights tab, so nothing is refreshed.
        if (hlTabFragment == null) return;
        hlTabFragment.refreshTab();
    }

    private void unObserveLiveMsg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 192);
        if (redirector != null) {
            redirector.redirect((short) 192, this);
            return;
        }
        this.wsMsgReceiver = null;
        // The observer is removed by the same groupInfo it was keyed on, so groupInfo must still
        // hold that value here.
        WsMessageDispatcher.getInstance().removeObserver(this.groupInfo);
    }

    //更新互动信息
    final void updateInteractive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 71);
        if (redirector != null) {
            redirector.redirect((short) 71, this);
            return;
        }
        // livePollResponse may still be null if no poll has returned yet.
        liveInteractiveLoopLayout.onLivePollResponse(livePollResponse);
        updateJoinLotteryView();

    }
}
