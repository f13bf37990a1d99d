package com.tencent.videolite.android.business.videolive;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.business.banner.view.LoopBannerView;
import com.tencent.videolite.android.business.videodetail.feed.model.LoopBannerModel;
import com.tencent.videolite.android.business.videolive.model.LiveDetailModel;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.model.LiveMultiVideoModel;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowLiveDecorEvent;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveBeforeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveOnInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveReviewInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import app.impression.report.LiveWatchReporter;
import app.image.request.ImageRequestBuilder2;
import app.live.comment.ui.LiveBackgroundStyle;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.ReportParamsFactory;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoLiveFragment extends CommonFragment implements LiveBottomView.LiveBottomListener, SubscribeConfigManager.Observer2, ReportParamsFactory {

    public ImageView                bannerCloseView;
    public ViewGroup                bannerLayout;
    public LoopBannerView           bannerView;
    public VideoLiveBundleBean      bundleBean;
    public CommonTipsView           commonTipsView;
    public long                     createTime;
    public LiveStreamInfo           curLiveStreamInfo;
    public VideoInfo                curLiveVideoInfo;
    public LiveCommentTabFragment   liveCommentTabFragment;
    public LiveDetailModel          liveDetailModel;
    public LiveDetailResponse       liveDetailResponse;
    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;
    public LiveDetailResponse       liveOnDetailResponse;
    public LivePlayerMgr            livePlayerMgr;
    public LivePollResponse         livePollResponse;
    public LiveWatchReporter        liveWatchReport;
    public MultiCameraSelectView    multiCameraSelectView;
    public ViewGroup                playContainer;
    public List<LiveTabInfo>        tabList;
    public LiteImageView            topBackgroundView;
    public View                     topMaskView;
    public int                      liveStatus;
    public boolean                  hasLoadDetailSuc;
    public Map<String, String>      expansionMap;
    public Map<String, String>      playerReportMap;
    public LiveDetailModel.OnDetailLoadListener onDetailLoadListener;
    public boolean                  isFirst;

    private void loadBannerView() {
        // When a redirector is registered for this method id, it receives the call and the body
        // below is skipped. Every method in this class follows the same pattern.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 103);
        if (redirector != null) {
            redirector.redirect((short) 103, this);
            return;
        }
        if (liveDetailResponse != null && liveDetailResponse.banners != null) {
            ArrayList<LoopBoard> boardList = liveDetailResponse.banners.boardList;
            // A banner needs a non-empty boardList. A null response, null banners or an empty list
            // all fall through to the hide below.
            if (boardList != null && boardList.size() > 0) {
                LoopBannerModel model = new LoopBannerModel(liveDetailResponse.banners);
                bannerLayout.setVisibility(View.VISIBLE);
                if (liveDetailResponse.banners.enableClose) {
                    bannerCloseView.setVisibility(View.VISIBLE);
                } else {
                    bannerCloseView.setVisibility(View.GONE);
                }
                bannerView.setData(model);
                return;
            }
        }
        bannerLayout.setVisibility(View.GONE);
    }

    private void loadMultiCameraInfo(final String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 52);
        if (redirector != null) {
            redirector.redirect((short) 52, this, pid);
            return;
        }
        // The start mark is rewritten on every call, but the end mark is written only once (see
        // isFirst). After a reload the two marks can come from different loads.
        playerReportMap.put("live_detail_camera_start", SystemClock.elapsedRealtime() + "");
        // Created and given its callback only once. The pid argument matters only on the first
        // call, and later calls just restart loading.
        if (liveMultiCameraInfoModel == null) {
            liveMultiCameraInfoModel = new LiveMultiCameraInfoModel(pid);
            liveMultiCameraInfoModel.setCallback(new LiveMultiCameraInfoModel.CameraInfoCallback() {
                {
                    // Unlike the method bodies, this redirect does not return. Construction
                    // continues whether or not a redirector exists.
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5819, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, VideoLiveFragment.this);
                    }
                }

                @Override
                public void onCameraInfoLoaded(int ret, ArrayList<LiveCameraInfo> cameraInfoList,
                                               boolean h5OverLookFlag, String h5OverLookPageUrl) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5819, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, Integer.valueOf(ret), cameraInfoList,
                                Boolean.valueOf(h5OverLookFlag), h5OverLookPageUrl);
                        return;
                    }
                    // isFirst makes the end timestamp a one-time mark for the first camera result.
                    if (isFirst) {
                        isFirst = false;
                        playerReportMap.put("live_detail_camera_end", SystemClock.elapsedRealtime() + "");
                    }
                    // The overlook flag and URL are stored even when ret is non-zero or the list
                    // is null, so getOverLookUrl sees the latest values either way.
                    liveOverLookPageUrl = h5OverLookPageUrl;
                    liveOverLookFlag = h5OverLookFlag;
                    if (ret == 0 && cameraInfoList != null) {
                        int size = cameraInfoList.size();
                        // The camera selector is shown only for two or more cameras. With zero or
                        // one camera everything is hidden and the overlook page opens instead.
                        if (size > 1) {
                            if (h5OverLookFlag && !TextUtils.isEmpty(h5OverLookPageUrl)) {
                                // setLiveOverLookVisible(true) fires only on the hidden-to-visible
                                // transition, not on every refresh.
                                if (liveOverLookView.getVisibility() != View.VISIBLE) {
                                    liveOverLookView.setVisibility(View.VISIBLE);
                                    setLiveOverLookVisible(true);
                                }
                                multiCameraSelectView.setShowH5OverLookEnter(true);
                            } else {
                                liveOverLookView.setVisibility(View.GONE);
                                multiCameraSelectView.setShowH5OverLookEnter(false);
                            }
                            multiCameraSelectView.setVisibility(View.VISIBLE);
                            multiCameraContainer.setVisibility(View.VISIBLE);

                            multiCameraSelectView.setPid(bundleBean.pid);
                            if (liveDetailResponse != null) {
                                // If the selector reports it is not shown, the overlook page opens
                                // instead. This step is skipped entirely while liveDetailResponse
                                // is null.
                                boolean multiIsShow = multiCameraSelectView.setDataList(cameraInfoList, liveDetailResponse.quataVanFlag);
                                if (!multiIsShow) {
                                    openOverLookPage(getOverLookUrl());
                                }
                            }
                            onCameraListUpdated(cameraInfoList);
                        } else {
                            multiCameraSelectView.setVisibility(View.GONE);
                            multiCameraSelectView.setShowH5OverLookEnter(false);
                            multiCameraContainer.setVisibility(View.GONE);
                            liveOverLookView.setVisibility(View.GONE);
                            openOverLookPage(getOverLookUrl());
                        }
                        // Every successful result is passed to the player, including lists with
                        // zero or one camera.
                        livePlayerMgr.updateCameraList(cameraInfoList, liveOverLookPageUrl, liveOverLookFlag);
                    }
                }
            });
        }
        liveMultiCameraInfoModel.startLoad();
    }

    private void loadMultiVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 100);
        if (redirector != null) {
            redirector.redirect((short) 100, this);
            return;
        }
        // A new model is created on every call, each with a callback that holds this fragment.
        new LiveMultiVideoModel(bundleBean.pid).e(new MultiVideoLoadCallback(this));
    }

    private void loadTopImgBg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this);
            return;
        }
        // With no URL, the background and its mask are hidden together. The mask colour depends on
        // whether the activity uses the portrait style.
        if (TextUtils.isEmpty(getTopBgImgUrl())) {
            topBackgroundView.setVisibility(View.GONE);
            topMaskView.setVisibility(View.GONE);
        } else {
            ImageRequestBuilder2.create().loadString(topBackgroundView, liveDetailResponse.topBgImgUrl).execute();
            topBackgroundView.setVisibility(View.VISIBLE);
            topMaskView.setVisibility(View.VISIBLE);
            if (LiveBackgroundStyle.isPortraitStyleActivity(getContext())) {
                topMaskView.setBackgroundColor(getResources().getColor(R.color.c6_10));
            } else {
                topMaskView.setBackgroundColor(getResources().getColor(R.color.black_30));
            }
        }
    }

    private void loadTabView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 104);
        if (redirector != null) {
            redirector.redirect((short) 104, this);
            return;
        }
        // A null tabList leaves the current tabs as they are.
        if (liveDetailResponse != null && liveDetailResponse.tabList != null) {
            tabList = liveDetailResponse.tabList;
            initNavTab(tabList);
            initTabList(tabList);
            liveCommentTabFragment = getCommentTabFragment();
            if (liveCommentTabFragment != null) {
                liveCommentTabFragment.setPlayerReporter(livePlayerMgr.getPlayerReporter());
            }
            if (livePlayerMgr != null && bundleBean != null) {
                livePlayerMgr.updateMulTab(this, liveDetailResponse, bundleBean.pid);
            }
        }
    }

    private void loadBeforeVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 119);
        if (redirector != null) {
            redirector.redirect((short) 119, this);
            return;
        }
        // Returning before switchStream means the current stream keeps playing when data is
        // missing.
        if (liveDetailResponse == null || livePlayerMgr == null) {
            return;
        }
        // The stream is switched and the dialog dismissed even when there is no preview vid, and
        // in that case nothing new is played.
        livePlayerMgr.switchStream();
        disMissDialog();
        LiveBeforeInfo liveBeforeInfo = liveDetailResponse.liveBeforeInfo;
        if (liveBeforeInfo != null && liveBeforeInfo.beforeVideoInfo != null && !TextUtils.isEmpty(liveBeforeInfo.beforeVideoInfo.vid)) {
            // live_type codes in playerReportMap: preview "2", live "1", time-shift "3", review
            // "4". They differ from the liveStatus numbers. The map is shared, so the last
            // loader's values win.
            playerReportMap.put("live_type", "2");
            playerReportMap.put("live_pid", bundleBean.pid);

            livePlayerMgr.playLivePreview(liveDetailResponse, bundleBean.pid, liveBeforeInfo.beforeVideoInfo, liveDetailResponse.title,
                    liveDetailResponse.screenFlag, liveDetailResponse.shareItem, liveDetailResponse.posterUrl,
                    liveDetailResponse.favoriteItem, liveDetailResponse.reportItem, playerReportMap);

            // The element id and vid are attached to playContainer so reports from that view carry
            // them.
            ReportCenter.getReportProvider().setElementId(playContainer, "video_preview");
            Map<String, String> params = new HashMap<>();
            params.put("video_id", liveBeforeInfo.beforeVideoInfo.vid);
            ReportCenter.getReportProvider().setElementParams(playContainer, params);
        }
    }

    private void loadOnLineVideo(LiveOnInfo liveOnInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 115);
        if (redirector != null) {
            redirector.redirect((short) 115, this, liveOnInfo);
            return;
        }
        // Playback restarts only for a new stream id. Calling this again with the stream already
        // held in curLiveStreamInfo does nothing, so repeated detail or poll results don't restart
        // the player.
        if (liveOnInfo != null && liveOnInfo.streamInfo != null && liveOnInfo.streamInfo.streamId != null
                && ((curLiveStreamInfo == null) || !curLiveStreamInfo.streamId.equals(liveOnInfo.streamInfo.streamId))) {
            playerReportMap.put("live_type", "1");
            playerReportMap.put("live_pid", bundleBean.pid);
            playerReportMap.put("live_stream_id", liveOnInfo.streamInfo.streamId);
            LogTools.logInfo2("livestartplay", "start load,pid = " + bundleBean.pid);
            curLiveVideoInfo =
                    livePlayerMgr.makeLiveVideoInfo(liveDetailResponse, liveOnInfo.streamInfo,
                            liveWatchReport == null ? null : liveWatchReport.getUniqPlayParams(),
                            playerReportMap);
            handleSeekPos(liveOnInfo.chid);
            livePlayerMgr.switchStream();
            // curLiveStreamInfo is replaced with what updateSelectedCamera returns, and the check
            // above compares against it next time, so this assignment has to stay after the camera
            // update.
            curLiveStreamInfo = livePlayerMgr.updateSelectedCamera(curLiveVideoInfo, liveOnInfo.streamInfo);
            multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
            // The seek-back position is cleared only after handleSeekPos and updateSelectedCamera
            // have used curLiveVideoInfo.
            curLiveVideoInfo.setSeekBackPos(0L);

            livePlayerMgr.sendEvent(new ShowLiveDecorEvent(null));
        }
    }

    private void loadOnVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 120);
        if (redirector != null) {
            redirector.redirect((short) 120, this);
            return;
        }
        if (liveDetailResponse == null) {
            return;
        }
        loadOnLineVideo(liveDetailResponse.liveOnInfo);
    }

    private void loadReviewVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 122);
        if (redirector != null) {
            redirector.redirect((short) 122, this);
            return;
        }
        if (liveDetailResponse == null || livePlayerMgr == null) {
            return;
        }
        disMissDialog();
        LiveReviewInfo liveReviewInfo = liveDetailResponse.liveReviewInfo;
        if (liveReviewInfo != null) {
            playerReportMap.put("live_type", "4");
            playerReportMap.put("live_pid", bundleBean.pid);
            String vid = liveReviewInfo.vid;
            // Unlike the preview path, the stream is switched only after liveReviewInfo is known
            // to exist. The vid is passed as is, even if empty.
            livePlayerMgr.switchStream();
            livePlayerMgr.playLiveReview(liveDetailResponse, bundleBean.pid, vid, liveReviewInfo.videoInfo,
                    liveDetailResponse.screenFlag, liveDetailResponse.shareItem, liveDetailResponse.posterUrl,
                    liveDetailResponse.favoriteItem, liveDetailResponse.reportItem, playerReportMap);

            livePlayerMgr.sendEvent(new ShowLiveDecorEvent(null));
        }
    }

    private void loadTimeShiftVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 123);
        if (redirector != null) {
            redirector.redirect((short) 123, this);
            return;
        }
        if (liveDetailResponse == null || livePlayerMgr == null) {
            return;
        }
        LiveShiftInfo liveShiftInfo = liveDetailResponse.liveShiftInfo;
        if (liveShiftInfo == null) {
            return;
        }
        LiveStreamInfo timeShiftStreamInfo = liveShiftInfo.streamInfo;
        // Without a time-shift stream id, nothing is switched and the dialog stays open.
        if (timeShiftStreamInfo == null || timeShiftStreamInfo.streamId == null) {
            return;
        }
        disMissDialog();
        playerReportMap.put("live_type", "3");
        playerReportMap.put("live_pid", bundleBean.pid);
        livePlayerMgr.switchStream();
        // curLiveStreamInfo now holds the time-shift stream. A later live load therefore sees a
        // different stream id and restarts playback.
        curLiveStreamInfo = livePlayerMgr.playLiveShift(liveDetailResponse, bundleBean.pid, liveShiftInfo,
                liveDetailResponse.screenFlag, liveDetailResponse.shareItem, liveDetailResponse.favoriteItem,
                liveDetailResponse.reportItem,
                liveWatchReport == null ? null : liveWatchReport.getUniqPlayParams(),
                playerReportMap);

        livePlayerMgr.sendEvent(new ShowLiveDecorEvent(null));
    }

    private void loadVideo(boolean isXiu) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 118);
        if (redirector != null) {
            redirector.redirect((short) 118, this, isXiu);
            return;
        }
        // status 直播状态：0-其他（未传）；1-预览；2-直播中；3-直播后;4-等同于回看，数据在liveReviewInfo;5-正在进行时移
        if (liveStatus == 1) {
            // Status 0 or any value outside 1 to 5 matches no branch, so nothing is loaded or
            // played.
            loadBeforeVideo();
        } else if (liveStatus == 2) {
            // For status 2 with isXiu, the current stream is kept and only the video info is
            // rebuilt. This needs an existing curLiveStreamInfo and a non-empty sid. Otherwise
            // loadOnVideo runs, and it only reloads when the stream id has changed.
            if (isXiu && curLiveStreamInfo != null && !TextUtils.isEmpty(bundleBean.sid)) {
                curLiveVideoInfo = livePlayerMgr.buildVideoInfo(liveDetailResponse, curLiveStreamInfo);
                handleSeekPos(bundleBean.sid);
                livePlayerMgr.updateSelectedCamera(curLiveVideoInfo, curLiveStreamInfo);
            } else {
                loadOnVideo();
            }
        } else if (liveStatus == 3) {
            loadAfterVideo();
        } else if (liveStatus == 4) {
            loadReviewVideo();
        } else if (liveStatus == 5) {
            loadTimeShiftVideo();
        }
    }

    /**
     * Package-private and final so callers outside this method can trigger a reload without
     * overriding it.
     */
    final void loadDetailData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 51);
        if (redirector != null) {
            redirector.redirect((short) 51, this);
            return;
        }
        // The loading view is shown only until a detail load has succeeded, so later reloads do
        // not cover content already on screen.
        if (!hasLoadDetailSuc) {
            commonTipsView.showLoading();
        }
        // The model is built once and reused. The pid, type and serverFrom read from bundleBean
        // here are fixed at creation, and later calls only trigger loadData.
        if (liveDetailModel == null) {
            liveDetailModel = new LiveDetailModel(bundleBean.pid, bundleBean.type, bundleBean.serverFrom, expansionMap, playerReportMap, 0);
            liveDetailModel.setCallback(onDetailLoadListener);
        }
        liveDetailModel.loadData();
    }

    private void mockRedPacketRain() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 68);
        if (redirector != null) {
            redirector.redirect((short) 68, this);
            return;
        }
        if (livePollResponse.redPacketRain.size() > 0) {
            InteractInfo injectInteractInfo = livePollResponse.redPacketRain.get(0);
            injectInteractInfo.interactUrl = "https://m.videoapp.example/static/2023/local.html";
            injectInteractInfo.startTime = createTime + 1000;
            injectInteractInfo.endTime = createTime + 15000;

            InteractInfo injectInteractInfo2 = livePollResponse.redPacketRain.get(1);
            injectInteractInfo2.interactUrl = "https://m.videoapp.example/static/2024activity/review24/index.html";
            injectInteractInfo2.startTime = createTime + 20000;
            injectInteractInfo2.endTime = createTime + 35000;
        }
    }

    private boolean needNotifyUiOnAdDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 34);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 34, this);
        }
        // True only when this fragment still treats the live as a preview (status 1) while
        // liveOnDetailResponse already reports it as live (status 2).
        return liveOnDetailResponse != null && liveOnDetailResponse.liveStatus == 2 && liveStatus == 1;
    }
}
