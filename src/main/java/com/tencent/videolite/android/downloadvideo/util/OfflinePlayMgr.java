/*
 * Decides what happens when a user taps an offline-cache entry, and builds or restarts cache
 * downloads. onPlayClicked turns the entry's item count (used as a payment type), VIP status and
 * per-resolution flags into a numeric flag. Flags 0 and 5 query the downloader for playback info
 * and open the detail page; other flags need a login, or go to playCachedVideo, which opens the
 * VIP page or asks the server for a product and shows a pay dialog. startCacheDownload either
 * sends paid entries down that same pay path or builds a download parameter and queues it. The
 * injected cache manager, refresh manager, activity and optional listener are shared by every
 * path.
 */
package com.tencent.videolite.android.downloadvideo.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDRecordVinfo;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoFileSizeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CheckVidInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CheckVidInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.UpdateCacheSelectionVideoInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadVideoModel;
import com.tencent.videolite.android.offline.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.pay.ui.PayManager;
import app.route2.ActionUtils;
import video.offline.download.DownloadVideoListener;
import app.cache.selection.VideoCacheSelection;
import app.feed.model.SectionedItemList;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.net.util.NetworkUtil;
import app.offline.download.CacheToastHelper;
import app.offline.download.OfflineCacheManager;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 离线播放管理类
 */
public class OfflinePlayMgr {
    /**
     * Set to the class's simple name in the constructor and used as the tag for the log calls
     * here.
     */
    public String logTag;
    public RefreshManager refreshManager;
    /**
     * Used to delete tasks and queue downloads; other calls in this class go through
     * OfflineCacheManager.getInstance() instead.
     */
    public OfflineCacheManager downloadManager;
    /**
     * Must be a FragmentActivity whenever a pay dialog can appear, because startPayment casts it.
     */
    public Activity activity;
    /**
     * Optional observer; every call site null-checks it, so leaving it unset only skips the
     * notifications.
     */
    public DownloadVideoListener listener;


    /**
     * Only stores the collaborators; nothing is loaded or validated, so null managers fail later
     * at first use.
     */
    public OfflinePlayMgr(OfflineCacheManager downloadManager, RefreshManager refreshManager, Activity activity) {
        logTag = OfflinePlayMgr.class.getSimpleName();
        this.downloadManager = downloadManager;
        this.refreshManager = refreshManager;
        this.activity = activity;
    }

    /**
     * 准备点击播放操作，涉及到单点/非免费，需要弹窗等操作
     */
    public void onPlayClicked(DownloadVideoModel downloadVideoModel) {
        // A missing model or origin data makes the tap a silent no-op.
        if (downloadVideoModel == null || downloadVideoModel.mOriginData == null) {
            return;
        }
        // Unselected entries cannot play; their message, if any, is shown instead.
        if (downloadVideoModel.mOriginData.isSelected()) {
            // A sort order equal to this code is what queryVinfoAndPlay's failure handler stores,
            // so a failed info query turns the next tap into the deleted-file toast. Otherwise, if
            // region and category differ (region "a" with category "b" or null, or empty region
            // with non-empty category), the re-cache dialog is offered; buildDownloadParam writes
            // the region into both, so a freshly built entry passes.
            if (downloadVideoModel.mOriginData.getSortOrder() == 10110) {
                ToastManager.showShortToast(activity, "文件被删除无法观看");
                sendCacheStatsReport(downloadVideoModel.mOriginData.getUrl(), 0);
                return;
            } else if (!TextUtils.isEmpty(downloadVideoModel.mOriginData.getRegion()) && !downloadVideoModel.mOriginData.getRegion().equals(downloadVideoModel.mOriginData.getCategory())
                    || (TextUtils.isEmpty(downloadVideoModel.mOriginData.getRegion()) && !TextUtils.isEmpty(downloadVideoModel.mOriginData.getCategory()))) {
                showReCacheDialog(downloadVideoModel);
                return;
            }
            // The item count drives the branching below: 0/1, 2 and 3 are handled, any other value
            // leaves the flag at 0 and plays directly.
            int paymentType = downloadVideoModel.mOriginData.getItemCount();
            int isFlag = 0;
            // For types 0 and 1, a cached entry for a non-VIP user gives flag 1; otherwise the
            // flag becomes 2 only when a file-size entry names the cache dir as its resolution and
            // carries this resolutionVip code and the user is not VIP.
            if (paymentType == 0 || paymentType == 1) {
                if (downloadVideoModel.mOriginData.isCached() && !AccountManager.getInstance().isVip()) {
                    isFlag = 1;
                } else {
                    if (!Utils.isEmpty(downloadVideoModel.mOriginData.getFileSizes()) && !TextUtils.isEmpty(downloadVideoModel.mOriginData.getCacheDir())) {
                        for (int i = 0; i < downloadVideoModel.mOriginData.getFileSizes().size(); i++) {
                            CacheVideoFileSizeInfo fileData = downloadVideoModel.mOriginData.getFileSizes().get(i);
                            if (downloadVideoModel.mOriginData.getCacheDir().equals(fileData.resolutionName) && "1443".equals(fileData.resolutionVip)) {
                                if (!AccountManager.getInstance().isVip()) {
                                    isFlag = 2;
                                }
                            }
                        }
                    }
                }
            } else if (paymentType == 2) {
                // Type 2 is open to VIP users (flag stays 0); for others a hidden entry gives 5, a
                // lastUpdated of 0 gives 3, anything else 4.
                if (!AccountManager.getInstance().isVip()) {
                    if (downloadVideoModel.mOriginData.isHidden()) {
                        isFlag = 5;
                    } else if (downloadVideoModel.mOriginData.getLastUpdated() == 0) {
                        // 未更新前
                        isFlag = 3;
                    } else {
                        isFlag = 4;
                    }
                }
            } else if (paymentType == 3) {
                // Type 3 applies the same hidden/lastUpdated split as type 2 but ignores VIP
                // status.
                if (downloadVideoModel.mOriginData.isHidden()) {
                    isFlag = 5;
                } else if (downloadVideoModel.mOriginData.getLastUpdated() == 0) {
                    // 未更新前
                    isFlag = 3;
                } else {
                    isFlag = 4;
                }
            }
            LogTools.logInfo2(logTag, "isFlag: " + isFlag + " paymentType: " + paymentType + " userVip: " + AccountManager.getInstance().isVip());
            // 0、5 查询播放信息后播放，其余需登录或付费
            if (isFlag != 0 && isFlag != 5) {
                // Example: type 2, non-VIP, not hidden, lastUpdated 7 gives flag 4; a logged-in
                // user then reaches playCachedVideo, whose checkVidInfo leads to the pay dialog.
                if (!LoginServer.getInstance().isLoggedIn()) {
                    // 判断网络
                    if (!NetworkUtil.isNetworkReady()) {
                        ToastManager.showShortToast(activity, "当前网络不可用");
                        return;
                    }
                    // All callbacks are empty, so after a successful login the user has to tap the
                    // entry again to continue.
                    LoginServer.getInstance().login(activity, "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType login_type) {
                        }

                        @Override
                        public void onFailed(LoginType loginType, int i, String s) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // The report records status 0 because this path does not play the file; it
                    // leads to the VIP page or payment.
                    sendCacheStatsReport(downloadVideoModel.mOriginData.getUrl(), 0);
                    playCachedVideo(downloadVideoModel);
                }
            } else {
                // Flags 0 and 5 only need the downloader's playback info before opening the detail
                // page.
                queryVinfoAndPlay(downloadVideoModel);
            }
        } else {
            if (!TextUtils.isEmpty(downloadVideoModel.mOriginData.getMessage())) {
                ToastManager.showShortToast(activity, downloadVideoModel.mOriginData.getMessage());
            }
        }

    }


    /**
     * 开始下载
     *
     * @param downloadVideoModel 操作模型
     * @param isFromPay          是否需要播放
     */
    public void startCache(DownloadVideoModel downloadVideoModel, boolean isFromPay) {
        // Public entry point; the boolean is passed through as the already-paid flag.
        startCacheDownload(downloadVideoModel, isFromPay);
    }

    /**
     * 开启下载任务
     */
    private void startCacheDownload(DownloadVideoModel downloadVideoModel, boolean isPay) {
        if (downloadVideoModel == null || downloadVideoModel.mOriginData == null) {
            return;
        }
        // Entries not enabled for caching show their token text as a toast, or a default text when
        // it is empty.
        if (downloadVideoModel.mOriginData.isEnabled()) {
            int paymentType = downloadVideoModel.mOriginData.getItemCount();
            //当前用户不是vip用户，不是从支付过来的
            if (!isPay) {
                // When not coming from payment, VIP status counts as paid, so VIP users skip the
                // pay branch for types 1 and 2.
                isPay = AccountManager.getInstance() != null && AccountManager.getInstance().isVip();
            }
            // Type 1 unpaid, type 2 unpaid and not hidden, or type 3 not hidden routes to the
            // pay/VIP flow instead of downloading; type 0 always downloads. Example: type 3,
            // hidden, goes to the download branch even for a non-VIP user.
            if (paymentType > 0 && ((paymentType == 1 && !isPay) ||
                    (paymentType == 2 && !isPay && !downloadVideoModel.mOriginData.isHidden()) ||
                    (paymentType == 3 && !downloadVideoModel.mOriginData.isHidden()))) {
                if (listener != null) {
                    listener.onDownloadFinish(downloadVideoModel);
                }
                playCachedVideo(downloadVideoModel);
            } else {
                // Off Wi-Fi with the mobile-download setting off, the wifi-only dialog is shown
                // and nothing is queued.
                if (!NetworkUtil.isWifi() && !KvConfig.isDownload.getValue()) {
                    showWifiOnlyDialog();
                    return;
                }
                // Evaluated before the parameter is built; its result only decides whether the
                // added-to-list toast appears.
                boolean isSuc = CacheToastHelper.checkCacheAllowed(activity);
                TDDownloadParam p = buildDownloadParam(downloadVideoModel);
                // A null parameter means no usable resolution list existed, so nothing is queued.
                if (p == null) {
                    ToastManager.showShortToast(activity, "该视频暂不可下载");
                    return;
                }
                // Runs before the new parameter is handed to the download manager; the order is
                // kept as written.
                OfflineCacheManager.getInstance().removeTask(AccountManager.getInstance().getCookie());
                downloadManager.getDownloadPath(p);
                if (listener != null) {
                    listener.onDownloadsRefresh();
                }
                // The added-to-list toast is shown only when checkCacheAllowed returned false.
                if (!isSuc) {
                    ToastManager.showShortToast(activity, "已加入缓存列表");
                }
            }
        } else if (!TextUtils.isEmpty(downloadVideoModel.mOriginData.getToken())) {
            ToastManager.showShortToast(activity, downloadVideoModel.mOriginData.getToken());
        } else {
            ToastManager.showShortToast(activity, "暂不可缓存");
        }
    }

    /**
     * @param downloadVideoModel 播放的视频
     */
    private TDDownloadParam buildDownloadParam(DownloadVideoModel downloadVideoModel) {
        // Returns null for missing input, and also when no resolution list is available (see the
        // end).
        if (downloadVideoModel == null || downloadVideoModel.mOriginData == null) {
            return null;
        }
        //先获取selection信息
        UpdateCacheSelectionVideoInfo updateCacheSelectionVideoInfo = ((VideoCacheSelection) downloadVideoModel.mOriginData).getSelectionInfo();
        // Never read; the chosen list comes from the selection info or the entry's own file sizes.
        List<CacheVideoFileSizeInfo> fileSizeInfoList = new ArrayList<>();
        // Builds a fresh VideoCacheSelection copy from the entry; the casts above require
        // mOriginData to be a VideoCacheSelection.
        VideoCacheSelection videoCacheSelection = new VideoCacheSelection();
        videoCacheSelection.setName(TextUtils.isEmpty(downloadVideoModel.mOriginData.getName()) ? "" : downloadVideoModel.mOriginData.getName());
        videoCacheSelection.setDescription(TextUtils.isEmpty(downloadVideoModel.mOriginData.getDescription()) ? "" : downloadVideoModel.mOriginData.getDescription());
        videoCacheSelection.setExtraDecors(((VideoCacheSelection) downloadVideoModel.mOriginData).getExtraDecors());
        videoCacheSelection.setSubtitle(downloadVideoModel.mOriginData.getSubtitle());
        videoCacheSelection.setPosition(downloadVideoModel.mOriginData.getPosition());
        videoCacheSelection.setLabel(downloadVideoModel.mOriginData.getUrl());
        videoCacheSelection.setUrl(downloadVideoModel.mOriginData.getUrl());
        videoCacheSelection.setVideoKey(downloadVideoModel.mOriginData.getVideoKey());
        videoCacheSelection.setDecors(((VideoCacheSelection) downloadVideoModel.mOriginData).getDecors());
        videoCacheSelection.setCoverImage(downloadVideoModel.mOriginData.getCoverImage());
        videoCacheSelection.setCached(downloadVideoModel.mOriginData.isCached());
        videoCacheSelection.setFileCount(downloadVideoModel.mOriginData.getFileCount());
        videoCacheSelection.setSelected(downloadVideoModel.mOriginData.isSelected());
        videoCacheSelection.setMessage(downloadVideoModel.mOriginData.getMessage());
        videoCacheSelection.setHidden(downloadVideoModel.mOriginData.isHidden());
        videoCacheSelection.setLastUpdated(downloadVideoModel.mOriginData.getLastUpdated());
        videoCacheSelection.setItemCount(downloadVideoModel.mOriginData.getItemCount());
        videoCacheSelection.setQuality(downloadVideoModel.mOriginData.getQuality());
        // Both category and region receive the region value, which keeps onPlayClicked's
        // region/category comparison from triggering for this record.
        videoCacheSelection.setCategory(downloadVideoModel.mOriginData.getRegion());
        videoCacheSelection.setRegion(downloadVideoModel.mOriginData.getRegion());

        List<CacheVideoFileSizeInfo> list;
        // Selection info with a non-empty vid supplies the total count (its duration) and the size
        // list; otherwise the entry's own total count and file sizes are used.
        if (updateCacheSelectionVideoInfo != null && !TextUtils.isEmpty(updateCacheSelectionVideoInfo.vid)) {
            videoCacheSelection.setLabel(downloadVideoModel.mOriginData.getUrl());
            videoCacheSelection.setTotalCount(updateCacheSelectionVideoInfo.duration);

            list = updateCacheSelectionVideoInfo.sizeInfoList;
        } else {
            videoCacheSelection.setTotalCount(downloadVideoModel.mOriginData.getTotalCount());
            list = ((VideoCacheSelection) downloadVideoModel.mOriginData).getFileSizes();
        }
        if (list != null && list.size() > 0) {
            String defition = "";
            // The list is scanned to the end, so if several entries match the resolution type
            // derived from the cache dir, the last match wins; its fileSize goes into setDuration.
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).resolutionType == DefinitionBean.getBeanFromLNames(downloadVideoModel.mOriginData.getCacheDir())) {
                    defition = list.get(j).resolutionName;
                    videoCacheSelection.setDuration(list.get(j).fileSize);
                }
            }
            // With no match, the first entry's resolution and fileSize are used, so any non-empty
            // list yields a parameter.
            if (TextUtils.isEmpty(defition)) {
                defition = list.get(0).resolutionName;
                videoCacheSelection.setDuration(list.get(0).fileSize);
            }
            // The record title is updated with the same JSON that is then attached as the
            // parameter's extra data; the name doubles as cid, empty when absent.
            OfflineCacheManager.getInstance().updateRecordTitle(downloadVideoModel.mOriginData.getName(), new Gson().toJson(videoCacheSelection));
            TDDownloadParam param = new TDDownloadParam.Builder()
                    .setVid(downloadVideoModel.mOriginData.getUrl())
                    .setCid(!TextUtils.isEmpty(downloadVideoModel.mOriginData.getName()) ? downloadVideoModel.mOriginData.getName() : "")
                    .setDefinition(defition)
                    .setExtData(new Gson().toJson(videoCacheSelection))
                    .build();
            return param;
        }
        LogTools.logDebug2("TAG_CACHE_SELECTION", "选择界面清晰度大小list为null");

        return null;
    }

    /**
     * @param downloadedModel 播放的视频
     */
    private void startPayment(String url, int paymentType, DownloadVideoModel downloadedModel) {
        // The listener is told before the dialog is shown, whatever the server returned.
        if (listener != null) {
            listener.onDownloadStart(downloadedModel);
        }
        String key = "";
        String value = "";
        // Type 1 pays by cid (the entry's name), type 2 by vid (its url); any other subtype sends
        // empty key and value.
        if (paymentType == 1) {
            key = "cid";
            value = downloadedModel.mOriginData.getName();
        } else if (paymentType == 2) {
            key = "vid";
            value = downloadedModel.mOriginData.getUrl();
        }
        SinglePayData data = new SinglePayData(url, key, value);
        // Requires the activity to be a FragmentActivity, else this cast throws.
        PayManager.create().showSinglePayDialog((FragmentActivity) activity, data);
    }


    /**
     * 检查现在服务器有没有收费配置数据的vid
     */
    private void playCachedVideo(DownloadVideoModel downloadedModel) {
        // Item counts 0 and 1 open the VIP page from config after pausing via the listener; other
        // counts ask the server which product to sell.
        if ((downloadedModel.mOriginData.getItemCount() == 0 || downloadedModel.mOriginData.getItemCount() == 1)) {
            //跳转 播放页
            if (listener != null) {
                listener.onDownloadPause(downloadedModel);
            }
            ActionUtils.openUrl(activity, KvConfig.vipActionUrl.getValue());
        } else {
            checkVidInfo(downloadedModel);
        }
    }

    private void queryVinfoAndPlay(DownloadVideoModel downloadedModel) {
        // The query is keyed by the entry's owner; both outcomes are posted through HandlerUtils
        // before touching the report, the list or navigation.
        OfflineCacheManager.getInstance().fetchVInfo(downloadedModel.mOriginData.getOwner(), new ITDRecordVInfoListener() {
            @Override
            public void onQueryVinfoSuccess(final TDDownloadRecord tdDownloadRecord, final TDRecordVinfo tdRecordVinfo) {
                // Success reports status 1 and opens the detail page.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        sendCacheStatsReport(downloadedModel.mOriginData.getUrl(), 1);
                        navigateToVideoDetail(downloadedModel);
                    }
                });
            }

            @Override
            public void onQueryVinfoFailed(final TDDownloadRecord tdDownloadRecord, final TDRecordVinfo tdRecordVinfo) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        sendCacheStatsReport(downloadedModel.mOriginData.getUrl(), 0);
                        // Storing the downloader's error code in the sort order and refreshing the
                        // list is what lets the next tap compare it against the deleted-file code
                        // in onPlayClicked.
                        downloadedModel.mOriginData.setSortOrder(tdRecordVinfo.getErrorCode());
                        refreshManager.updateItemList(refreshManager.getDataSource());
                    }
                });
            }
        });
    }

    private void checkVidInfo(DownloadVideoModel downloadedModel) {
        CheckVidInfoRequest request = new CheckVidInfoRequest();
        request.cid = downloadedModel.mOriginData.getName();
        request.vid = downloadedModel.mOriginData.getUrl();
        // The request carries the entry's name as cid and url as vid; the server's productID and
        // paymentSubType become the pay dialog's inputs.
        HttpEngine.createRequest(JceHttpPostTask.class).setStatePending().setTag(request).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int httpCode, RequestData request, ResponseData response) {
                // Any non-zero code is dropped without feedback, as is a null result below.
                if (httpCode != 0) {
                    return;
                }
                CheckVidInfoResponse data = (CheckVidInfoResponse) response.getResult();
                if (data != null) {
                    startPayment(data.productID, data.paymentSubType, downloadedModel);
                } else {
                    LogTools.logVerbose2(logTag, "CheckVidInfoResponse is null");
                }
            }

            @Override
            public void onFailure(int errorCode, RequestData request, ResponseData response, Throwable error) {
                // Failure is only logged; the user sees nothing.
                error.printStackTrace();
                LogTools.logVerbose2(logTag, "CheckVidInfoRequest onFailure");
            }
        }).getRequestType();
    }

    private void showReCacheDialog(final DownloadVideoModel downloadVideoModel) {
        new CommonDialog.Builder(activity).setContentText("因视频文件发生变化需重新缓存才可观看，是否重新缓存该视频？").setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any missing collaborator or data just closes the dialog.
                if (downloadManager == null || refreshManager == null || downloadVideoModel == null || downloadVideoModel.mOriginData == null) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
                // The old task is deleted and the model removed from the list before
                // re-downloading, so the list does not keep the stale entry.
                downloadManager.deleteTask(downloadVideoModel.mOriginData.getOwner());
                SectionedItemList sectionedItemList = refreshManager.getDataSource();
                if (sectionedItemList != null) {
                    sectionedItemList.removeContentModel(downloadVideoModel);
                    refreshManager.updateItemList(sectionedItemList);
                }
                // Passes false, so startCacheDownload falls back to VIP status to decide the pay
                // branch.
                startCacheDownload(downloadVideoModel, false);
                dialog.dismiss();
            }
        }).setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 跳转详情页
     */
    private void navigateToVideoDetail(DownloadVideoModel model) {
        // Clears downloads through the listener before leaving the page.
        if (model == null || model.mOriginData == null) {
            return;
        }
        if (listener != null) {
            listener.onDownloadsCleared();
        }
        Action action = new Action();
        String cid = "";
        if (!TextUtils.isEmpty(model.mOriginData.getName())) {
            cid = model.mOriginData.getName();
        }
        // The detail route gets vid (url), cid (name or empty), fromCache=1 and uiType taken from
        // the entry's quality.
        action.url = ActionUtils.createBaseUrlBuilder("VideoDetailActivity").addParam("vid", model.mOriginData.getUrl()).addParam("cid", cid).addParam("fromCache", 1).addParam("uiType", model.mOriginData.getQuality()).build();
        ActionUtils.dispatchAction(activity, action);
    }

    /**
     * State 0 or 1 goes in status; page ids and depth come from ReportCenter at the moment of the
     * call.
     */
    private void sendCacheStatsReport(String vid, int state) {
        Map<String, Object> point = new HashMap<>();
        point.put("eid", "cache_finished_video");
        point.put("item_type", 1);
        point.put("item_id", vid);
        //状态 0播放失败  1播放成功
        point.put("status", state);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", String.valueOf(ReportCenter.getPageDepth()));
        cur_pg.put("pgid", String.valueOf(ReportCenter.getCurPageId()));
        point.put("cur_pg", cur_pg);
        Map<String, Object> mapKeyValue = new HashMap<>();
        mapKeyValue.put("udf_kv", point);
        // Common params are merged after udf_kv, so a common param with that key would replace the
        // event map.
        mapKeyValue.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck",mapKeyValue,"");
    }

    /**
     * 展示仅wifi下载的dialog
     */
    private void showWifiOnlyDialog() {
        // This local listener shadows the field; it dispatches an action to the settings page.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/NewSettingActivity";
                ActionUtils.dispatchAction(activity, action);
            }
        };

        // The negative button has no handler, so it only closes the dialog and nothing is queued.
        new CommonDialog.Builder(activity).setPriority(6).setMessage("当前设置仅可Wi-Fi下缓存，如仍需缓存请到设置中开启").setButton(DialogInterface.BUTTON_NEGATIVE, "仅Wi-Fi缓存", null).setButton(DialogInterface.BUTTON_POSITIVE, "去设置", listener).setWindowAnimations(1).setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1).setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1).show();
    }


    /**
     * May be called at any time, including with null; later notifications use whatever is set when
     * they fire.
     */
    public void setListener(DownloadVideoListener listener) {
        this.listener = listener;
    }
}
