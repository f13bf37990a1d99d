package com.tencent.videolite.android.business.videolive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.instantmsg.data.BusinessGroup;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.videolive.model.LiveDetailModel;
import com.tencent.videolite.android.business.videolive.model.LiveNavTabModel;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.view.LiveBeforeTimeView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveBuyVipView;
import com.tencent.videolite.android.business.videolive.view.LiveCommentDialog;
import com.tencent.videolite.android.business.videolive.view.LiveNoticeView;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.MultiVideoDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.MultiVideoTipDataEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.eventbus.index.log.api.LogHelper;
import app.ui.util.UriUtils2;
import app.operation.SubscribeConfigManager;
import app.ai.digest.markdown.PageReporter2;
import app.belmevo.ws.WsMessageDispatcher;
import app.ws.receiver.JceMessageReceiver;
import app.quatavan.player.QuataVanPlayerMgr;
import app.live.comment.portrait.ReportParamsFactory;
import app.live.player.LivePlaceholder;
import app.live.detail.ad.LiveDetailAd;
import app.video.model.track.ClickTracker;
import app.live.comment.ui2.LiveCommentFloatView;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Fragment for one live page. It tracks the live status, the selected camera stream, tabs, notice,
 * multi-video and ad state, and changes the UI when the detail response reports a new status.
 */
public class VideoLiveFragment extends CommonFragment
        implements SubscribeConfigManager.Observer2, LiveBottomView.LiveBottomListener, ReportParamsFactory {

    public VideoLiveBundleBean bundleBean;

    public SSViewPager tabViewPager;
    public JceMessageReceiver wsMsgReceiver;
    public LinearLayout llMultiVideoHor;
    public LinearLayout llMultiVideo;
    public LivePlayerMgr livePlayerMgr;
    public LiveDetailResponse liveOnDetailResponse;
    public LiveDetailResponse liveDetailResponse;
    public LiveBeforeTimeView liveBeforeTimeView;
    public LiveBuyVipView liveBuyVipView;
    public int liveStatus;
    public GroupInfo groupInfo;

    public boolean isH5Tab = false;

    public List<LiveNavTabModel> liveNavTabModels;
    public int lastTabIndex;
    public Map<String, String> expansionMap;
    public LiveCommentTabFragment liveCommentTabFragment;

    public boolean isClickNoticeClose;
    public LiveNoticeView noticeView;
    public String noticeText;
    public boolean isShowMultiVideoBtn;
    public boolean isMultiVideo;
    public MultiVideoDialog multiVideoDialog;
    public QuataVanPlayerMgr quataVanPlayerMgr;
    public LiveStreamInfo curLiveStreamInfo;

    public LiveDetailAd liveAdMgr;

    public MultiCameraSelectView multiCameraSelectView;

    public View h5MultiCameraEnterView;

    public boolean hasSwitchCamera;

    public LiveBuySingleVipView liveVip;

    public ViewGroup commentContainer;
    public LiveCommentFloatView publishLiveCommentDialog;
    public LiveDetailModel.LoadCallback onDetailLoadListener;
    public View multiCameraSelectViewDivider;

    private void notifyUiOnAdDismiss() {
        LogTools.logInfo2("VideoLiveFragment", "notifyUiOnAdDismiss: ");

        onDetailLoadListener.onSuccess4(liveOnDetailResponse);
    }

    /**
     * True only when the bundle's sid matches a camera chid, no camera switch has happened yet and
     * no ad can be shown. An empty sid or a null list gives false. The first matching camera
     * decides the result.
     */
    private boolean needSwitchCamera(ArrayList<LiveCameraInfo> camerList) {
        if (!TextUtils.isEmpty(bundleBean.sid) && camerList != null) {
            for (LiveCameraInfo cameraInfo : camerList) {
                if (TextUtils.equals(cameraInfo.chid, bundleBean.sid) && !hasSwitchCamera) {
                    // While an ad can be shown, the matched stream is only preselected in the
                    // selector and the caller is told not to switch yet.
                    if (liveAdMgr != null && liveAdMgr.canShowAd()) {
                        if (multiCameraSelectView != null) {
                            if (liveDetailResponse != null && liveDetailResponse.liveOnInfo != null) {
                                this.curLiveStreamInfo = cameraInfo.streamInfo;
                                multiCameraSelectView.setSelectStreamInfo(this.curLiveStreamInfo);
                            }
                        }
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The seek position is applied only before the first camera switch, and only when the bundle
     * carries a seek-back timestamp.
     */
    private boolean needUpdateSeekPosOfCameraChanged() {
        return !hasSwitchCamera && !TextUtils.isEmpty(bundleBean.sid_seeback_timestamp);
    }

    /**
     * The notice is shown only with non-empty text, isClickNoticeClose set and a non-H5 tab. Any
     * other combination hides it. The H5 flag is stored either way.
     */
    final void noticeVisibility(boolean isH5Tab) {
        this.isH5Tab = isH5Tab;
        if (TextUtils.isEmpty(noticeText) || !isClickNoticeClose || isH5Tab) {
            noticeView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(noticeText)) {
                setNoticeText(this.noticeText);
            }
            noticeView.setVisibility(View.VISIBLE);
        }
    }

    private void observeLiveMsg() {
        // The group is keyed by the live-message business value and this page's pid. It is kept in
        // a field so the same GroupInfo stays reachable after registration.
        groupInfo = new GroupInfo(BusinessGroup.LIVE_MSG.getValue(), bundleBean.pid);
        WsMessageDispatcher.getInstance().addObserver(groupInfo, wsMsgReceiver);
    }

    /**
     * This dereferences liveDetailResponse, the player manager and every multi-camera view without
     * null checks, so all of them must exist when the status becomes after-live. The multi-camera
     * poll is stopped before its views are hidden.
     */
    private void onAfterChanged() {
        liveBeforeTimeView.setVisibility(View.GONE);
        UIHelper.setViewVisibility(liveBuyVipView, View.GONE);
        startLivePoll(liveDetailResponse.pollDataKey);
        livePlayerMgr.updateActorItem(liveDetailResponse.actorItem);
        loadTabView();
        startCommentLoop();
        loadBannerView();
        stopMultiCameraPoll();
        multiCameraSelectView.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        multiCameraSelectViewDivider.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.handleLiveAfter();
    }

    /**
     * Runs only when the status actually changes. Everything tied to the old status is torn down
     * before the new status is stored. The status-specific handlers then rebuild the UI.
     */
    private void onLiveStatusChange(int liveStatus) {
        if (liveStatus != this.liveStatus) {
            x.d.a.a_2.f().q(new ClickTracker());
            if (PipControllerUtils.isInPip(getActivity())) {
                PipControllerUtils.exitPip();
            }
            // The field starts at 0, so the first status received after creation never quits
            // casting. Only a change from an already known status does.
            if (livePlayerMgr.isCasting() && this.liveStatus != 0) {
                livePlayerMgr.postPlayerEvent(new QuitCastVideoEvent());
            }
            if (isMultiVideo && quataVanPlayerMgr != null) {
                quataVanPlayerMgr.release();
            }
            livePlayerMgr.setLiveDetailResponse(liveDetailResponse);
            isShowMultiVideoBtn = false;
            UIHelper.setViewVisibility(llMultiVideoHor, View.GONE);
            UIHelper.setViewVisibility(llMultiVideo, View.GONE);
            if (livePlayerMgr != null && livePlayerMgr.getGlobalEventBus2() != null) {
                livePlayerMgr.getGlobalEventBus2().q(new MultiVideoTipDataEvent(false));
                livePlayerMgr.getGlobalEventBus2().q(new LivePlaceholder());
            }
            // Stored before the per-status handlers so that they, and the VIP view and visit tips
            // below, read the new status.
            this.liveStatus = liveStatus;
            LogTools.logInfo2("VideoLiveFragment",
                    "onLiveStatusChange live status change liveStatus:" + this.liveStatus);
            // 1: before, 2: on air, 3: after, 4: review, 5: time shift
            if (liveStatus == 1) {
                liveBeforeStatusChanged();
            } else if (liveStatus == 2) {
                liveOnStatusChanged();
            } else if (liveStatus == 3) {
                liveAfterStatusChanged();
            } else if (liveStatus == 4) {
                liveReviewStatusChanged();
            } else if (liveStatus == 5) {
                liveTimeShiftStatusChanged();
            }
            liveVip.setData(bundleBean.pid, liveDetailResponse, this.liveStatus, 0);
            if (liveCommentTabFragment != null) {
                liveCommentTabFragment.updateLikeLottieViewType();
            }
            startVisitTipsServe(this.liveStatus);
            loadMultiVideo();
            hideSharePosterView();
            hideRedPacketRainView();
        }
    }

    private void notifySelectStreamIdChanged() {
        // Only the H5 tab at the last selected index is told. Other H5 tabs keep their old live
        // info until reloaded.
        LiveH5TabFragment h5TabFragment = getH5TabFragment(lastTabIndex);
        if (h5TabFragment != null) {
            h5TabFragment.notifyH5LiveInfoChange();
        }
    }

    private void onMultiPlayerHeightChange() {
        if (quataVanPlayerMgr == null) {
            return;
        }
        quataVanPlayerMgr.refreshPlayerViews();
    }

    private void onUpdateCameraList(List<String> streamIds, List<String> pidList) {
        // Each target is updated only if it exists. A missing selector does not stop the dialog
        // update.
        if (multiCameraSelectView != null) {
            multiCameraSelectView.setStreamIds(streamIds);
        }
        if (multiVideoDialog != null) {
            multiVideoDialog.updatePidList(pidList);
        }
    }

    private void reportH5MultiCameraEnterView(boolean isExpo) {
        // Keys whose source is null are left out rather than sent empty. This entry is always
        // reported as not full screen.
        HashMap<String, Object> reportParams = new HashMap<>();
        if (bundleBean != null) {
            reportParams.put("pid", bundleBean.pid);
        }
        if (curLiveStreamInfo != null) {
            reportParams.put("stream_id", curLiveStreamInfo.streamId);
        }
        if (liveDetailResponse != null && liveDetailResponse.actorItem != null
                && liveDetailResponse.actorItem.followInfo != null) {
            reportParams.put("owner_id", liveDetailResponse.actorItem.followInfo.dataKey);
        }
        reportParams.put("is_fullscr", 0);
        if (isExpo) {
            PageReporter2.reportImpressionWithParams("aerial_view", "page_liveplay", reportParams);
        } else {
            PageReporter2.reportClickWithParams("aerial_view", "page_liveplay", reportParams);
        }
    }

    private boolean parseParam() {
        Bundle args = getArguments();
        // Fails when there are no arguments or no "bundle_key" entry. Success also needs a
        // non-null pid.
        if (args == null || args.getSerializable("bundle_key") == null) {
            return false;
        }
        bundleBean = (VideoLiveBundleBean) args.getSerializable("bundle_key");

        LogHelper.logWarn("VideoLiveFragment", "bundleBean----------" + (bundleBean != null ? bundleBean.toString() : ""));

        Bundle bundle = args.getBundle("VideoLiveBundle");
        // expansionMap comes from the nested "VideoLiveBundle" bundle and is built even when the
        // parse later fails on pid.
        expansionMap = UriUtils2.bundleToStringMap(bundle);
        return bundleBean != null && bundleBean.pid != null;
    }

    private void pauseAd() {
        if (liveAdMgr != null) {
            liveAdMgr.resumeAd();
        }
    }

    private void preLoadVideo() {
        // Preloading needs a non-empty stream_id. Without one, nothing is preloaded and playback
        // starts on the normal path.
        if (livePlayerMgr != null && bundleBean != null && !TextUtils.isEmpty(bundleBean.stream_id)) {
            livePlayerMgr.preloadVideo(bundleBean.pid, bundleBean.stream_id);
        }
    }

    private void reportLiveTab(int index) {
        // Indexes past the end are ignored silently. Tab types 1, 2, 3, 4, 6 and 7 are reported.
        // Any other type produces no event.
        if (liveNavTabModels == null || liveNavTabModels.size() == 0) {
            return;
        }
        if (index >= liveNavTabModels.size()) {
            return;
        }
        LiveNavTabModel info = liveNavTabModels.get(index);
        if (info == null || info.mOriginData == null) {
            return;
        }
        if (bundleBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pid", bundleBean.pid);
        // 1 when the player is full screen, otherwise 0.
        map.put("is_fullscr", PlayerScreenStyleObserver.isFullScreen() ? 1 : 0);
        if (liveDetailResponse != null && liveDetailResponse.actorItem != null
                && liveDetailResponse.actorItem.followInfo != null) {
            map.put("owner_id", liveDetailResponse.actorItem.followInfo.dataKey);
        }
        if (info.mOriginData.tabType == 1) {
            map.put("bg_image_url", getBackgroundUrl());
            // All tabs share tabViewPager as the reported element, so the id and params are
            // overwritten before each impression. Otherwise the previous tab's id would be sent.
            ReportCenter.getReportProvider().setElementId(tabViewPager, "comment_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        } else if (info.mOriginData.tabType == 2) {
            ReportCenter.getReportProvider().setElementId(tabViewPager, "introduction_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        } else if (info.mOriginData.tabType == 3) {
            map.put("H5_URL", info.mOriginData.url);
            ReportCenter.getReportProvider().setElementId(tabViewPager, "h5_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        } else if (info.mOriginData.tabType == 4) {
            map.put("circle_id", info.mOriginData.circleId);
            ReportCenter.getReportProvider().setElementId(tabViewPager, "circle_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        } else if (info.mOriginData.tabType == 6) {
            ReportCenter.getReportProvider().setElementId(tabViewPager, "highlights_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        } else if (info.mOriginData.tabType == 7) {
            ReportCenter.getReportProvider().setElementId(tabViewPager, "forum_tab");
            map.put("item_id", info.mOriginData.topicId);
            map.put("item_type", "forum_topic_id");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        }
    }

    private void recallSoftKeyboard() {
        // Only a dialog that is showing and is a LiveCommentDialog gets its keyboard back. The 100
        // ms delay lets the window settle before the keyboard is requested.
        if (publishLiveCommentDialog == null || !publishLiveCommentDialog.isShowing()) {
            return;
        }
        if (publishLiveCommentDialog instanceof LiveCommentDialog) {
            HandlerUtils.postDelayed(() -> ((LiveCommentDialog) publishLiveCommentDialog).showSoftKeyboard(), 100);
        }
    }

    private void reloadH5Tab(int index) {
        LiveH5TabFragment h5TabFragment = getH5TabFragment(index);
        if (h5TabFragment != null) {
            h5TabFragment.reload();
        }
    }

    private void removeCommentFloatContainer() {
        // The reference is cleared only when the container had a ViewGroup parent. A container
        // without one stays referenced.
        if (commentContainer != null && commentContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) commentContainer.getParent()).removeView(commentContainer);
            commentContainer = null;
        }
    }

    private void reportFreeAds() {
        // Builds the nested payload: udf_kv holds eid, scene "0" and cur_pg. cur_pg holds ref_pg,
        // the page depth as a string, and pgid.
        Map<String, Object> params = new HashMap<>();

        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "toast_vip");
        udfKv.put("scene", String.valueOf(0));

        Map<String, Object> curPG = new HashMap<>();
        Map<String, Object> refPG = new HashMap<>();
        refPG.put("pgid", ReportCenter.getPrePageId());
        curPG.put("ref_pg", refPG);
        curPG.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPG.put("pgid", "page_liveplay");

        udfKv.put("cur_pg", curPG);

        params.put("udf_kv", udfKv);
        // The common params are added last, so any key they share with udf_kv replaces it.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues("imp", params, "");
    }
}
