/*
 * Shows the videos still being cached offline, lets the user pause or resume one task or all of
 * them, and offers an edit mode for deleting several tasks at once. A RefreshManager loads the
 * rows through a DataParser that unpacks a LocalResponse list produced by
 * DownloadingVideoDataModel; the code treats content index 0 as an AllActionVideoModel toggle row
 * and the rest as DownloadingVideoModel rows. OfflineCacheManager task callbacks go to
 * handleDownloadStatusChange and handleDownloadProgress, which find a row by record id, write into
 * its VideoCacheSelection through the shared downloadVideoInfoBean field, and refresh that
 * position. DownloadVideoInfoLoop pushes refreshed server metadata through updateData, matched by
 * vid. Edit state lives in mIsEditMode, mHasSelectNum and isSelectAll, which goEdit, selectAll and
 * updateNumber keep in step with the toolbar labels.
 */
package com.tencent.videolite.android.downloadvideo.manage.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.DownloadEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoFileSizeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoIdInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CheckVidInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CheckVidInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.UpdateCacheSelectionVideoInfo;
import com.tencent.videolite.android.datamodel.model.LocalResponse;
import com.tencent.videolite.android.downloadvideo.manage.model.AllActionVideoModel;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadingVideoModel;
import com.tencent.videolite.android.downloadvideo.manage.storage.BottomStorageView;
import com.tencent.videolite.android.offline.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.pay.ui.PayManager;
import app.route2.ActionUtils;
import app.offline.download.CacheToastHelper;
import app.offline.download.OfflineCacheManager;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import video.offline.download.DownloadVideoInfoLoop;
import app.cache.selection.VideoCacheSelection;
import app.offline.ui.listener.OfflineListCallback;
import app.offline.datamodel.DownloadingVideoDataModel;
import app.offline.util.IntMathUtil;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;
import app.net.util.NetworkUtil;

/**
 * Acts as its own listener for four sources: list row callbacks, toolbar clicks, offline task
 * events and the metadata loop, so every handler below runs against the same fields and the same
 * RefreshManager data source.
 */
public class VideoDownloadingActivity extends CommonActivity implements OfflineListCallback, View.OnClickListener, OfflineCacheManager.TaskCallback, DownloadVideoInfoLoop.UpdateListener {
    /**
     * Same value as the literal 500 that addDownload compares with
     * OfflineCacheManager.getDownloadCount() before queuing a new task.
     */
    public static final int MAXCACHENUM = 500;
    public ImageView ivBack;
    public TextView tvEdit;
    public BottomStorageView bsvCacheTip;
    public LinearLayout llEdit;
    public TextView tvAllSelect;
    public TextView tvDelete;
    public SwipeToLoadLayout myCircleSwipe;
    public LoadingFlashView myCircleLoading;
    public DownloadEmptyView myCircleEmpty;
    public ImpressionRecyclerView myCircleRecyclerView;
    public RefreshManager refreshManager;
    public OfflineCacheManager offlineCacheManager;
    public String TAG_VIDEODOWING_ACTIVITY = "TAG_VIDEODOWING_ACTIVITY";
    /**
     * Handed to the RefreshManager as the request payload in createHttp; setOnClickListener
     * attaches its Callback2, which forwards pending video ids to DownloadVideoInfoLoop.
     */
    public DownloadingVideoDataModel downloadingVideoDataModel = new DownloadingVideoDataModel();
    /**
     * Set only as a side effect of findDownloadTaskInfoByRecordId, so it is meaningful only right
     * after a lookup that returned an index of 0 or more; the status and progress handlers write
     * into it immediately after such a lookup.
     */
    public VideoCacheSelection downloadVideoInfoBean;
    /**
     * Mirrors the all-pause toggle row: set by initAllPauseAction after a load, flipped by a tap
     * on the toggle row, and re-derived from the current record state in
     * handleDownloadStatusChange.
     */
    public boolean isAllPausing = false;
    public boolean mIsEditMode;
    /**
     * Number of selected videos as shown on the delete button; editModeClick adds or subtracts
     * each model's getInnerNum, selectAll sets it to the content count minus the header row, and a
     * finished selected task decrements it.
     */
    public int mHasSelectNum;
    public boolean isSelectAll;
    /**
     * True when the last load returned nothing or when removals left only the header row; goEdit
     * and isDataEmpty pass it to isShowEdit to hide the Edit button.
     */
    public boolean isEmpty;
    /**
     * Raw list from the most recent successful parse; handleDownloadStatusChange casts its element
     * 0 to AllActionVideoModel, so it must be non-null and start with that row once task events
     * arrive.
     */
    public ArrayList data;
    /**
     * Holds the re-cache confirmation built in createDialog; each call replaces the previous
     * reference.
     */
    public CommonDialog commonDialog;

    /**
     * Registers for task events; onDestroy removes the same listener. onCreate calls this after
     * initRefreshManager, so the handlers find a RefreshManager already in place.
     */
    private void initOfflineCacheManager() {
        offlineCacheManager = OfflineCacheManager.getInstance();
        offlineCacheManager.addListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloading_layout);
        // findView must come first because setOnClickListener and initRefreshManager both use the
        // views it binds.
        findView();
        setOnClickListener();
        initRefreshManager();
        initOfflineCacheManager();
        ReportCenter.getReportProvider().setPageId(this, "page_cache_processing");
    }

    /**
     * Guards run in order: missing model, the 500-task cap, missing selection info, a
     * non-cacheable video (server toast or a default), then a cached flag without VIP membership,
     * which opens the VIP page instead. Only when all pass is the network rule checked and a
     * download param built and handed to OfflineCacheManager.getDownloadPath.
     */
    private void addDownload(DownloadingVideoModel videoModel, Context context) {
        if (videoModel == null || videoModel.mOriginData == null) {
            return;
        }
        if (OfflineCacheManager.getInstance().getDownloadCount() >= 500) {
            ToastManager.showShortToast(this, "已缓存视频达到上限，请前往我的缓存列表中清理后再继续添加");
            return;
        }
        UpdateCacheSelectionVideoInfo selectionVideoInfo = videoModel.mOriginData.getSelectionInfo();
        if (selectionVideoInfo == null) {
            ToastManager.showShortToast(getApplicationContext(), "数据异常，请稍后添加");
            return;
        }
        if (!selectionVideoInfo.cacheable) {
            if (!TextUtils.isEmpty(selectionVideoInfo.unCacheableToast)) {
                ToastManager.showShortToast(getApplicationContext(), selectionVideoInfo.unCacheableToast);
            } else {
                ToastManager.showShortToast(getApplicationContext(), "暂不可缓存");
            }
        } else if (videoModel.mOriginData.isCached()
                && (AccountManager.getInstance() == null || !AccountManager.getInstance().isVip())) {
            buyVipDialog();
        } else {
            // On a non-Wi-Fi network the task is queued only when the KvConfig.isDownload switch
            // is on; otherwise the settings dialog is shown and nothing is queued.
            boolean wifi = NetworkUtil.isWifi();
            if (!wifi && !(boolean) KvConfig.isDownload.getValue()) {
                showOpenDownload();
                return;
            }
            // Called before the param is built; when it returns true the "added to cache list"
            // toast is skipped.
            boolean isCacheAlert = CacheToastHelper.checkCacheAllowed(getApplicationContext());
            TDDownloadParam tdDownloadParam = buildDownloadParam(videoModel);
            if (tdDownloadParam == null) {
                ToastManager.showShortToast(getApplicationContext(), "该视频暂不可下载");
                return;
            }
            // This is the call that passes the built param to the offline cache manager.
            offlineCacheManager.getDownloadPath(tdDownloadParam);
            if (!isCacheAlert) {
                ToastManager.showShortToast(this, "已加入缓存列表");
            }
        }
    }

    /**
     * Copies the row's stored VideoCacheSelection into a fresh one, then encodes it as JSON extra
     * data on a TDDownloadParam whose vid is getUrl, cid is getName, and definition is the first
     * size entry's resolution name. Several fields are cross-mapped: label and url both take
     * getUrl, category and region both take getRegion, totalCount takes the duration, selected
     * takes cacheable, and message takes the non-cacheable toast. Returns null when there is no
     * origin data, no selection info, or an empty size list.
     */
    private TDDownloadParam buildDownloadParam(DownloadingVideoModel videoModel) {
        if (videoModel == null || videoModel.mOriginData == null) {
            return null;
        }
        UpdateCacheSelectionVideoInfo updateCacheSelectionVideoInfo = videoModel.mOriginData.getSelectionInfo();
        if (updateCacheSelectionVideoInfo == null) {
            return null;
        }
        VideoCacheSelection videoCacheSelection = new VideoCacheSelection();
        videoCacheSelection.setName(videoModel.mOriginData.getName());
        videoCacheSelection.setDescription(videoModel.mOriginData.getDescription());
        videoCacheSelection.setExtraDecors(videoModel.mOriginData.getExtraDecors());
        videoCacheSelection.setSubtitle(videoModel.mOriginData.getSubtitle());
        videoCacheSelection.setPosition(videoModel.mOriginData.getPosition());
        videoCacheSelection.setLabel(videoModel.mOriginData.getUrl());
        videoCacheSelection.setUrl(videoModel.mOriginData.getUrl());
        videoCacheSelection.setVideoKey(videoModel.mOriginData.getVideoKey());
        videoCacheSelection.setDecors(videoModel.mOriginData.getDecors());
        videoCacheSelection.setCoverImage(videoModel.mOriginData.getCoverImage());
        videoCacheSelection.setCached(videoModel.mOriginData.isCached());
        videoCacheSelection.setTotalCount(updateCacheSelectionVideoInfo.duration);
        videoCacheSelection.setFileCount(videoModel.mOriginData.getFileCount());
        videoCacheSelection.setSelected(updateCacheSelectionVideoInfo.cacheable);
        videoCacheSelection.setMessage(updateCacheSelectionVideoInfo.unCacheableToast);
        videoCacheSelection.setQuality(videoModel.mOriginData.getQuality());
        // Category is copied from region here, so right after building both hold the same value;
        // onItemClick later compares them to detect that updateData changed region.
        videoCacheSelection.setCategory(videoModel.mOriginData.getRegion());
        videoCacheSelection.setRegion(videoModel.mOriginData.getRegion());
        videoCacheSelection.setItemCount(videoModel.mOriginData.getItemCount());
        videoCacheSelection.setHidden(videoModel.mOriginData.isHidden());
        videoCacheSelection.setLastUpdated(videoModel.mOriginData.getLastUpdated());

        String definition = "";
        ArrayList<CacheVideoFileSizeInfo> sizeInfoList = updateCacheSelectionVideoInfo.sizeInfoList;
        if (sizeInfoList != null && sizeInfoList.size() > 0) {
            // The tested string is the empty literal, so this branch always runs and the first
            // sizeInfoList entry supplies both the definition name and the size stored through
            // setDuration.
            if (TextUtils.isEmpty("")) {
                definition = updateCacheSelectionVideoInfo.sizeInfoList.get(0).resolutionName;
                videoCacheSelection.setDuration(updateCacheSelectionVideoInfo.sizeInfoList.get(0).fileSize);
            }
        } else {
            LogTools.logVerbose2("TAG_CACHE_SELECTION", "选择界面清晰度大小list为null");
            return null;
        }
        // The selection is not changed between this serialization and the one in the builder
        // below, so both produce the same JSON.
        OfflineCacheManager.getInstance().updateRecordTitle(videoModel.mOriginData.getName(), new Gson().toJson(videoCacheSelection));
        TDDownloadParam param = new TDDownloadParam.Builder()
                .setVid(videoModel.mOriginData.getUrl())
                .setCid(videoModel.mOriginData.getName())
                .setDefinition(definition)
                .setExtData(new Gson().toJson(videoCacheSelection))
                .build();
        return param;
    }

    /**
     * Chooses the pay target by paymentType: 1 pays by cid using getName, 2 pays by vid using
     * getUrl; any other value sends empty id and key strings. For example, paymentType 2 with url
     * "v1" yields SinglePayData(productId, "vid", "v1").
     */
    private void buySingleVipDialog(String productId, int paymentType, DownloadingVideoModel videoModel) {
        String payId = "";
        String payIdKey = "";
        if (paymentType == 1) {
            payId = videoModel.mOriginData.getName();
            payIdKey = "cid";
        } else if (paymentType == 2) {
            payId = videoModel.mOriginData.getUrl();
            payIdKey = "vid";
        }
        PayManager.create().showSinglePayDialog(this, new SinglePayData(productId, payIdKey, payId));
    }

    /**
     * Opens the VIP purchase page whose URL is read from the KvConfig.vipActionUrl setting.
     */
    private void buyVipDialog() {
        ActionUtils.openUrl(this, (String) KvConfig.vipActionUrl.getValue());
    }

    // 校验收费视频（单点付费）
    private void checkVidInfoRequest(DownloadingVideoModel videoModel) {
        // Sends the row's name as cid and its url as vid; on success with key 0 the response's
        // productID and paymentSubType drive buySingleVipDialog. A null result and any failure are
        // only logged.
        CheckVidInfoRequest checkVidInfoRequest = new CheckVidInfoRequest();
        checkVidInfoRequest.cid = videoModel.mOriginData.getName();
        checkVidInfoRequest.vid = videoModel.mOriginData.getUrl();
        HttpEngine.createRequest(JceHttpPostTask.class).setStatePending().setTag(checkVidInfoRequest).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int key, RequestData requestData, ResponseData responseData) {
                if (key == 0) {
                    CheckVidInfoResponse response = (CheckVidInfoResponse) responseData.getResult();
                    if (response != null) {
                        buySingleVipDialog(response.productID, response.paymentSubType, videoModel);
                    } else {
                        LogTools.logVerbose2(TAG_VIDEODOWING_ACTIVITY, "CheckVidInfoResponse is null");
                    }
                }
            }

            @Override
            public void onFailure(int key, RequestData requestData, ResponseData responseData, Throwable
                    throwable) {
                throwable.printStackTrace();
                LogTools.logVerbose2(TAG_VIDEODOWING_ACTIVITY, "CheckVidInfoRequest onFailure");
            }
        }).getRequestType();
    }

    // 创建dialog
    private void createDialog(DownloadingVideoModel videoModel) {
        // The positive button deletes the existing task by owner id, removes its row and pushes
        // the list back to the adapter, then calls addDownload so the video is queued again with
        // fresh parameters. When any of the needed objects is null it only dismisses.
        commonDialog = new CommonDialog
                .Builder(this)
                .setContentText("因视频文件发生变化需重新缓存才可观看，是否重新缓存该视频？")
                .setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (offlineCacheManager != null && refreshManager != null && videoModel != null && videoModel.mOriginData != null) {
                            offlineCacheManager.deleteTask(videoModel.mOriginData.getOwner());
                            SectionedItemList sectionedItemList = refreshManager.getDataSource();
                            if (sectionedItemList != null) {
                                sectionedItemList.removeContentModel(videoModel);
                                refreshManager.updateList(sectionedItemList);
                            }
                            addDownload(videoModel, VideoDownloadingActivity.this);
                            dialog.dismiss();
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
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
                })
                .create();
        commonDialog.show();
    }

    /**
     * Prompt shown when caching is blocked on a mobile network; the negative button has no
     * listener and only closes, and the positive one dispatches an Action to the app's settings
     * page.
     */
    private void showOpenDownload() {
        DialogInterface.OnClickListener onClickListener = new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/NewSettingActivity";
                ActionUtils.dispatchAction(VideoDownloadingActivity.this, action);
            }
        };
        new CommonDialog.Builder(this)
                .setPriority(6)
                .setMessage("运营商网络下已为您暂停，如仍需缓存请到设置中开启")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "仅Wi-Fi缓存", null)
                .setButton(DialogInterface.BUTTON_POSITIVE, "去设置", onClickListener)
                .setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                .show();
    }

    /**
     * Sets the all-pause state only when every DownloadingVideoModel that has origin data is in
     * state 2; it never clears the state. For example, rows in states [2, 2] turn it on, while [2,
     * 1] leave it as it was. Rows with null origin data do not block the result. Element 0 is cast
     * to AllActionVideoModel, so a list whose first item is another type throws.
     */
    private void initAllPauseAction(ArrayList mList) {
        if (Utils.isEmpty(mList)) {
            return;
        }
        boolean isAllPause = true;
        AllActionVideoModel allActionVideoModel = (AllActionVideoModel) mList.get(0);
        for (Object item : mList) {
            if (item instanceof DownloadingVideoModel) {
                DownloadingVideoModel downloadingVideoModel = (DownloadingVideoModel) item;
                // state 2: paused
                if (downloadingVideoModel.mOriginData != null && downloadingVideoModel.mOriginData.getPageIndex() != 2) {
                    isAllPause = false;
                }
            }
        }
        if (isAllPause) {
            isAllPausing = true;
            allActionVideoModel.setIsAllPausing(true);
        }
    }

    /**
     * Resume-all path for the toggle row; it is reported with type 1, as opposed to type 0 for
     * pause-all.
     */
    private void startAllTask() {
        //启动所有任务
        OfflineCacheManager.getInstance().removeTask(AccountManager.getInstance().getCookie());
        //并且释放
        offlineCacheManager.release();
        reportAllAction(1);
    }

    /**
     * Pauses every task through the manager and reports type 0.
     */
    private void stopAllTask() {
        //暂停所有任务
        offlineCacheManager.pauseAll();
        reportAllAction(0);
    }

    private void findView() {
        ivBack = findViewById(R.id.iv_download_back);
        tvEdit = findViewById(R.id.tv_edit);
        bsvCacheTip = findViewById(R.id.bsv_cache_tip);
        llEdit = findViewById(R.id.ll_edit);
        tvAllSelect = findViewById(R.id.tv_all_select);
        tvDelete = findViewById(R.id.tv_delete);
        myCircleSwipe = findViewById(R.id.swipe_to_load_layout);
        myCircleRecyclerView = findViewById(R.id.swipe_target);
        myCircleEmpty = findViewById(R.id.empty_include);
        myCircleLoading = findViewById(R.id.loading_include);
        // Vertical list with horizontal scrolling turned off at the layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        myCircleRecyclerView.setLayoutManager(linearLayoutManager);
        closeDefaultAnimator();
        // Registers the three edit-bar buttons for exposure reporting; onClick later attaches
        // their element ids and params.
        ReportCenter.getReportProvider().bindExposure(tvEdit);
        ReportCenter.getReportProvider().bindExposure(tvDelete);
        ReportCenter.getReportProvider().bindExposure(tvAllSelect);
    }

    /**
     * 关闭rv默认的动画
     */
    private void closeDefaultAnimator() {
        // Progress callbacks call notifyItemChanged many times per second; with zero durations and
        // change animations off, rows redraw in place rather than cross-fading. The cast below
        // requires the RecyclerView to keep a SimpleItemAnimator.
        myCircleRecyclerView.getItemAnimator().setAddDuration(0);
        myCircleRecyclerView.getItemAnimator().setChangeDuration(0);
        myCircleRecyclerView.getItemAnimator().setMoveDuration(0);
        myCircleRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) myCircleRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Pull-to-refresh and load-more are both off, so data arrives only through start here and
     * requestWithMode in onResume. The parser gets its payload from downloadingVideoDataModel and
     * fills the list from the LocalResponse it returns.
     */
    private void initRefreshManager() {
        RefreshLinearHeader refreshLinearHeader = new RefreshLinearHeader(this);
        refreshManager = new RefreshManager();
        refreshManager.firstRequest = true;
        refreshManager.setRecyclerView(myCircleRecyclerView)
                .setSwipeLayout(myCircleSwipe)
                .setHeaderView(refreshLinearHeader)
                .setLoadingView(myCircleLoading)
                .setEmptyDrawable(getResources().getDrawable(R.drawable.pic_blank_80_g))
                .setEmptyView(myCircleEmpty)
                .setEmptyTitle("")
                .setEmptyMessage("没有正在缓存的视频")
                .setRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List list) {

                    }

                    @Override
                    public void refreshMoreFail() {

                    }

                    @Override
                    public void loadMoreSuccess(List list) {

                    }
                }).setDataParser(new DataParser() {
            @Override
            public void createHttp(RequestBuilder requestBuilder, int i) {
                requestBuilder.setPayload(downloadingVideoDataModel);
            }

            @Override
            public boolean doParseForNetWork(int requestType, Object object, List list, ParseResult parseResult, RequestBuilder requestBuilder, int totalTpage) {
                // Any response that is not a LocalResponse wrapping an ArrayList makes the parser
                // return false and leaves the list untouched.
                if (!(object instanceof LocalResponse)) {
                    return false;
                }
                LocalResponse result = (LocalResponse) object;
                if (!(result.mObject instanceof ArrayList)) {
                    return false;
                }
                data = (ArrayList) result.mObject;
                // An empty list is reported as a failed parse with the no-cache message, which
                // makes the manager show the empty view, and the Edit button is hidden.
                if (Utils.isEmpty(data)) {
                    UIHelper.setViewVisibility(tvEdit, View.GONE);
                    isEmpty = true;
                    parseResult.success = false;
                    parseResult.errorCode = -2000;
                    parseResult.errorMsg = "您还没有缓存的视频";
                    parseResult.errorType = 1;
                } else {
                    // On a non-empty list the all-pause toggle is derived before the rows are
                    // added, so the header row already carries the right state when it is bound.
                    initAllPauseAction(data);
                    UIHelper.setViewVisibility(tvEdit, View.VISIBLE);
                    list.addAll((ArrayList) result.mObject);
                    parseResult.success = true;
                }
                return true;
            }
        }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int i, int i1) {
                onItemClick(viewHolder, i, i1);
            }
        });
        // Starts the first load once every view, callback and parser is attached.
        refreshManager.start();
    }

    /**
     * In edit mode every tap only toggles selection. Otherwise a downloading video (state 1) is
     * paused; any other state goes through network and payment checks before it is resumed. A tap
     * on the header row toggles pause-all.
     */
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int pos, int type) {
        if (mIsEditMode) {
            editModeClick(viewHolder, pos);
        } else {
            SimpleModel item = (SimpleModel) viewHolder.itemView.getTag();
            if (item instanceof DownloadingVideoModel) {
                DownloadingVideoModel videoModel = (DownloadingVideoModel) item;
                if (videoModel.mOriginData != null) {
                    reportClick(videoModel.mOriginData.getUrl());
                    // state 1: downloading
                    if (videoModel.mOriginData.getPageIndex() == 1) {
                        offlineCacheManager.pauseTask(videoModel.mOriginData.getOwner());
                    } else {
                        if (NetworkUtil.isNetworkReady()) {
                            boolean wifi = NetworkUtil.isWifi();
                            if (!wifi && !NetworkUtil.isWifi() && !(boolean) KvConfig.isDownload.getValue()) {
                                showOpenDownload();
                                return;
                            }
                            // checkType decides the action: 0 resumes, 1 and 2 open the VIP page,
                            // 3 and 4 start the single-payment check, 5 resumes like 0. itemCount
                            // holds the server paymentType and hidden holds hasPaid, both written
                            // by updateData.
                            int checkType = 0;
                            int itemCount = videoModel.mOriginData.getItemCount();
                            // For payment types 0 and 1, a VIP-only video with a non-VIP user
                            // gives 1; with no size list or no cache dir it stays 0; otherwise the
                            // size entry whose resolutionName equals getCacheDir gives 2 when its
                            // resolutionVip is "1443" and the user is not VIP.
                            if (itemCount == 0 || itemCount == 1) {
                                if (videoModel.mOriginData.isCached() && !AccountManager.getInstance().isVip()) {
                                    checkType = 1;
                                    //需要购买会员
                                } else if (Utils.isEmpty(((VideoCacheSelection) videoModel.mOriginData).getFileSizes()) || TextUtils.isEmpty(videoModel.mOriginData.getCacheDir())) {
                                    checkType = 0;
                                } else {
                                    for (int i = 0; i < ((VideoCacheSelection) videoModel.mOriginData).getFileSizes().size(); i++) {
                                        if (videoModel.mOriginData.getCacheDir().equals(((VideoCacheSelection) videoModel.mOriginData).getFileSizes().get(i).resolutionName)) {
                                            if ("1443".equals(((VideoCacheSelection) videoModel.mOriginData).getFileSizes().get(i).resolutionVip) && !AccountManager.getInstance().isVip()) {
                                                checkType = 2;
                                            }
                                        }
                                    }
                                }
                            } else if (itemCount == 2) {
                                if (!AccountManager.getInstance().isVip()) {
                                    checkType = 3; //需要单点付费
                                    if (videoModel.mOriginData.isHidden()) {
                                        checkType = 5;
                                    } else if (videoModel.mOriginData.getLastUpdated() != 0) {
                                        checkType = 4;
                                    }
                                }
                            } else if (itemCount == 3) {
                                checkType = 3;//需要单点付费
                                if (videoModel.mOriginData.isHidden()) {
                                    checkType = 5;
                                } else if (videoModel.mOriginData.getLastUpdated() != 0) {
                                    checkType = 4;
                                }
                            }
                            if (checkType > 0 && checkType < 5) {
                                if (checkType == 3 || checkType == 4) {
                                    checkVidInfoRequest(videoModel);
                                } else {
                                    ActionUtils.openUrl(this, (String) KvConfig.vipActionUrl.getValue());
                                }
                            } else {
                                // Region holds the linkVid from updateData while category keeps
                                // the region copied when the task was built, so a mismatch, or an
                                // empty region with a non-empty category, means the stored file no
                                // longer matches and the re-cache dialog is shown instead of
                                // resuming.
                                if ((!TextUtils.isEmpty(videoModel.mOriginData.getRegion()) && !videoModel.mOriginData.getRegion().equals(videoModel.mOriginData.getCategory()))
                                        || (TextUtils.isEmpty(videoModel.mOriginData.getRegion()) && !TextUtils.isEmpty(videoModel.mOriginData.getCategory()))) {
                                    createDialog(videoModel);
                                    return;
                                }
                                CacheToastHelper.checkCacheAllowed(this);
                                OfflineCacheManager.getInstance().removeTask(AccountManager.getInstance().getCookie());
                                offlineCacheManager.resumeTask(videoModel.mOriginData.getOwner());
                            }
                        } else {
                            ToastManager.showShortToast(this, "当前网络不可用");
                            return;
                        }
                    }
                }
            } else if (item instanceof AllActionVideoModel) {
                // The toggle flips first and row 0 is redrawn before the tasks are started or
                // paused, so the header reflects the tap immediately.
                if (NetworkUtil.isNetworkReady()) {
                    AllActionVideoModel allActionVideoModel = (AllActionVideoModel) item;
                    isAllPausing = !isAllPausing;
                    allActionVideoModel.setIsAllPausing(isAllPausing);
                    refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(0);
                    if (isAllPausing) {
                        stopAllTask();
                    } else {
                        startAllTask();
                    }
                } else {
                    ToastManager.showShortToast(this, "当前网络不可用");
                }
            }

        }
    }

    /**
     * Looks up the tapped content item to get its adapter position; a null item returns before any
     * selection change. The total passed on is the content count minus the header row, so
     * selecting every video flips the select-all label.
     */
    private void editModeClick(RecyclerView.ViewHolder viewHolder, int pos) {
        SimpleModel item = (SimpleModel) viewHolder.itemView.getTag();
        if (item instanceof IEditModel) {
            IEditModel model = (IEditModel) item;
            SimpleItem item1 = refreshManager.getDataSource().getItem(pos);
            int total = refreshManager.getDataSource().getContentCount();
            if (item1 == null) {
                return;
            }
            if (model.isSelected()) {
                mHasSelectNum = IntMathUtil.subtractClamped(mHasSelectNum, model.getInnerNum());
                model.setSelected(false);
            } else {
                mHasSelectNum = IntMathUtil.add(mHasSelectNum, model.getInnerNum());
                model.setSelected(true);
            }
            refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(item1.getPos());
            updateNumber(mHasSelectNum, total - 1);
        }
    }

    /**
     * The reported status is the state before the toggle, so 1 means the tap leaves edit mode or
     * clears select-all. Every click, handled or not, is passed to EventCollector at the end.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_download_back) {
            finish();
        } else if (id == R.id.tv_edit) {
            ReportCenter.getReportProvider().setElementId(tvEdit, "cache_edit");
            Map<String, Object> map_params = new HashMap<>();
            if (mIsEditMode) {
                map_params.put("status", 1);
            } else {
                map_params.put("status", 0);
            }
            ReportCenter.getReportProvider().setElementParams(tvEdit, map_params);
            edit();
        } else if (id == R.id.tv_all_select) {
            ReportCenter.getReportProvider().setElementId(tvAllSelect, "cache_edit_all");
            Map<String, Object> map_params = new HashMap<>();
            if (isSelectAll) {
                map_params.put("status", 1);
            } else {
                map_params.put("status", 0);
            }
            ReportCenter.getReportProvider().setElementParams(tvAllSelect, map_params);
            selectAllClick();
        } else if (id == R.id.tv_delete) {
            // Delete does nothing while nothing is selected, and its report is attached only when
            // a delete actually runs.
            if (mHasSelectNum > 0) {
                delete();
                ReportCenter.getReportProvider().setElementId(tvDelete, "cache_edit_delete");
                HashMap<String, Object> map_params = new HashMap<>();
                ReportCenter.getReportProvider().setElementParams(tvDelete, map_params);
            }
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * First pass deletes each selected task in the manager and collects its model; removal from
     * the data source happens in a second pass so the index loop is not run over a list that is
     * shrinking. If only one content item is left, the header row, it is removed too and the page
     * is marked empty. The final edit toggles edit mode off, since delete is reached only from
     * edit mode.
     */
    private void delete() {
        if (refreshManager == null) {
            return;
        }
        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList != null && sectionedItemList.getContentItems() != null) {
            List<SimpleModel> selectList = new ArrayList<>();
            for (int i = 0; i < sectionedItemList.getContentItems().size(); i++) {
                SimpleItem item = sectionedItemList.getContentItems().get(i);
                if (item.getModel() instanceof IEditModel) {
                    IEditModel model = (IEditModel) item.getModel();
                    if (model.isSelected()) {
                        if (item.getModel() instanceof DownloadingVideoModel) {
                            DownloadingVideoModel videoModel = (DownloadingVideoModel) item.getModel();
                            if (videoModel.mOriginData != null) {
                                offlineCacheManager.deleteTask(videoModel.mOriginData.getOwner());
                                selectList.add(videoModel);
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < selectList.size(); i++) {
                refreshManager.getDataSource().removeContentModel(selectList.get(i));
            }
            if (refreshManager.getDataSource().getContentItems().size() == 1) {
                refreshManager.getDataSource().removeContentAt(0);
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            edit();
        }
    }

    /**
     * Flips select-all, sets the label to match, then applies it to every editable row.
     */
    private void selectAllClick() {
        isSelectAll = !isSelectAll;

        if (!isSelectAll) {
            tvAllSelect.setText("全选");
        } else {
            tvAllSelect.setText("取消全选");
        }
        selectAll(isSelectAll);
    }

    /**
     * Single toggle used by the Edit button and by delete; goEdit does the UI work.
     */
    private void edit() {
        mIsEditMode = !mIsEditMode;
        goEdit(mIsEditMode);
    }

    private void setOnClickListener() {
        // Each toolbar button goes through DebounceClickListener, which in turn calls this
        // activity's onClick.
        ivBack.setOnClickListener(new DebounceClickListener(this));
        tvEdit.setOnClickListener(new DebounceClickListener(this));
        tvAllSelect.setOnClickListener(new DebounceClickListener(this));
        tvDelete.setOnClickListener(new DebounceClickListener(this));
        // Registered here and removed in onDestroy; updateData receives its results.
        DownloadVideoInfoLoop.getInstance().addListener(this);
        downloadingVideoDataModel.setCallback(new DownloadingVideoDataModel.Callback2() {
            @Override
            public void onResult(final ArrayList<CachedVideoIdInfo> list) {
                // The callback's id list is handed to DownloadVideoInfoLoop via HandlerUtils.post,
                // and only when it has at least one entry.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null && list.size() > 0) {
                            DownloadVideoInfoLoop.getInstance().processPendingVideoIds(list);
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置编辑状态
     */
    private void goEdit(boolean editMode) {
        // Entering edit mode swaps the storage tip for the edit bar and hides the header row;
        // leaving restores both, resets the labels and clears every selection. Both paths then
        // push the edit flag into all models and refresh the list through setAllModelEditMode.
        if (editMode) {
            tvEdit.setText("取消");
            bsvCacheTip.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
            SectionedItemList sectionedItemList = refreshManager.getDataSource();
            if (sectionedItemList != null && sectionedItemList.getContentItems() != null && sectionedItemList.getContentItems().size() > 0) {
                SimpleItem item = sectionedItemList.getContentItems().get(0);
                if (item.getModel() instanceof AllActionVideoModel) {
                    AllActionVideoModel allActionVideoModel = (AllActionVideoModel) item.getModel();
                    allActionVideoModel.setVisible(false);
                }
            }
        } else {
            tvEdit.setText("编辑");
            bsvCacheTip.setVisibility(View.VISIBLE);

            llEdit.setVisibility(View.GONE);
            tvAllSelect.setText("全选");
            tvDelete.setText("删除");
            SectionedItemList sectionedItemList = refreshManager.getDataSource();
            if (sectionedItemList != null && sectionedItemList.getContentItems() != null && sectionedItemList.getContentItems().size() > 0) {
                SimpleItem item = sectionedItemList.getContentItems().get(0);
                if (item.getModel() instanceof AllActionVideoModel) {
                    AllActionVideoModel allActionVideoModel = (AllActionVideoModel) item.getModel();
                    allActionVideoModel.setVisible(true);
                }
            }
            isSelectAll = false;
            selectAll(false);
        }
        setAllModelEditMode(editMode);
        isShowEdit(isEmpty);
    }

    /**
     * 选中或取消选中全部
     */
    public void selectAll(boolean isSelect) {
        // Marks every IEditModel row, then sets the count to the content count minus the header
        // row; for a header plus 4 videos it becomes 4. Passing the count as both values makes
        // updateNumber show the deselect-all label whenever it is above zero.
        if (refreshManager == null) {
            return;
        }
        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList != null && sectionedItemList.getContentItems() != null) {
            for (SimpleItem item : sectionedItemList.getContentItems()) {
                if (!(item.getModel() instanceof IEditModel)) {
                    continue;
                }
                IEditModel model = (IEditModel) item.getModel();
                model.setSelected(isSelect);
            }
            if (isSelect) {
                mHasSelectNum = sectionedItemList.getContentCount() - 1;
            } else {
                mHasSelectNum = 0;
            }
            refreshManager.updateList(sectionedItemList);
            updateNumber(mHasSelectNum, mHasSelectNum);
        }
    }

    /**
     * 设置全部的编辑状态
     */
    public void setAllModelEditMode(boolean modeState) {
        // Resets the count and labels to zero, stores the new mode, and pushes it into every
        // editable row before refreshing the list, so rows redraw with or without checkboxes.
        if (refreshManager == null) {
            return;
        }
        mIsEditMode = modeState;
        mHasSelectNum = 0;
        updateNumber(0, 0);
        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList != null && sectionedItemList.getContentItems() != null) {
            for (SimpleItem item : sectionedItemList.getContentItems()) {
                if (!(item.getModel() instanceof IEditModel)) {
                    continue;
                }
                IEditModel model = (IEditModel) item.getModel();
                model.setEditMode(mIsEditMode);
            }
            refreshManager.updateList(sectionedItemList);
        }
    }

    /**
     * True hides the Edit button and false shows it; callers pass isEmpty.
     */
    public void isShowEdit(boolean show) {
        if (show) {
            tvEdit.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateNumber(int hasSelectNum, int total) {
        if (hasSelectNum == 0) {
            tvDelete.setText("删除");
            tvAllSelect.setText("全选");
            tvDelete.setTextColor(getResources().getColor(R.color.color_d7000f_35));
        } else {
            tvDelete.setText("删除· " + hasSelectNum);
            tvDelete.setTextColor(getResources().getColor(R.color.color_d7000f));
            if (hasSelectNum == total) {
                tvAllSelect.setText("取消全选");
                isSelectAll = true;
            } else {
                tvAllSelect.setText("全选");
                isSelectAll = false;
            }
        }
    }

    @Override
    public void updateEditState(boolean editMode) {
        goEdit(editMode);
        this.mIsEditMode = !editMode;
    }

    @Override
    public void isDataEmpty() {
        // Hides or shows the Edit button from the isEmpty value stored by the last load or
        // removal.
        isShowEdit(isEmpty);
    }

    /**
     * Task events map to the row state kept in pageIndex: 0 awaited, 1 started, 2 stopped, 3
     * finished; errors also use 2 and carry their code.
     */
    @Override
    public void onDownloadTaskAwaited(String id) {
        handleDownloadStatusChange(id, 0);
    }

    @Override
    public void onDownloadTaskStarted(String id) {
        handleDownloadStatusChange(id, 1);
    }

    @Override
    public void onDownloadTaskStopped(String id) {
        handleDownloadStatusChange(id, 2);
    }

    @Override
    public void onDownloadTaskRemoved(String id) {

    }

    @Override
    public void onDownloadTaskFinished(String id, TDDownloadRecord record) {
        handleDownloadStatusChange(id, 3);
    }

    @Override
    public void onDownloadTaskError(String id, int err) {
        // Shows an errored task as stopped and keeps the error code, which the status handler
        // stores through setSortOrder.
        handleDownloadStatusChange(id, 2, err);
    }

    @Override
    public void onDownloadTaskProgress(String id, TDProgressInfo progress) {
        handleDownloadProgress(id, progress);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume leaves edit mode, resets the labels and counters, and reloads the list with
        // mode 1003, so state changes made elsewhere appear on return.
        if (refreshManager != null) {
            tvEdit.setText("编辑");
            bsvCacheTip.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            tvAllSelect.setText("全选");
            tvDelete.setText("删除");
            isSelectAll = false;
            mIsEditMode = false;
            mHasSelectNum = 0;
            refreshManager.requestWithMode(1003);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending load and unregisters from both event sources before the activity is
        // torn down.
        if (refreshManager != null) {
            refreshManager.cancelRequest();
        }
        if (offlineCacheManager != null) {
            offlineCacheManager.removeListener(this);
        }
        DownloadVideoInfoLoop.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Two-argument form passes an error code of 0.
     */
    private void handleDownloadStatusChange(String recordId, int state) {
        handleDownloadStatusChange(recordId, state, 0);
    }

    /**
     * The lookup also sets downloadVideoInfoBean, which is written right after. A finished task
     * loses its row, and its selection is taken off the count first; when only the header row is
     * left it is removed too and the Edit button and storage tip are hidden. Any other state
     * redraws the row and then re-derives the all-pause toggle from the manager's current record.
     */
    private void handleDownloadStatusChange(String recordId, int state, int err) {
        int index = findDownloadTaskInfoByRecordId(recordId);
        if (index < 0) {
            return;
        }
        downloadVideoInfoBean.setPageIndex(state);
        downloadVideoInfoBean.setSortOrder(err);

        // state 3: finished
        if (state == 3) {
            // The content index found by the lookup is used directly, and the model there is cast
            // to IEditModel.
            boolean isSelect = ((IEditModel) refreshManager.getDataSource().getContentItems().get(index).getModel()).isSelected();
            if (isSelect) {
                mHasSelectNum--;
            }
            refreshManager.getDataSource().removeContentAt(index);
            if (refreshManager != null && refreshManager.getDataSource() != null && refreshManager.getDataSource().getContentItems() != null && refreshManager.getDataSource().getContentItems().size() == 1) {
                refreshManager.getDataSource().removeContentAt(0);
                isEmpty = true;
                UIHelper.setViewVisibility(tvEdit, View.GONE);
                UIHelper.setViewVisibility(bsvCacheTip, View.GONE);
            } else {
                isEmpty = false;
                UIHelper.setViewVisibility(tvEdit, View.VISIBLE);
                UIHelper.setViewVisibility(bsvCacheTip, View.VISIBLE);
                // The remaining content count minus the header row is the new total, so the
                // select-all label stays correct after a row disappears.
                updateNumber(mHasSelectNum, refreshManager.getDataSource().getContentCount() - 1);
            }
            refreshManager.updateList(refreshManager.getDataSource());
        } else {
            refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(index);
            if (offlineCacheManager.getCurrentRecord() == null) {
                return;
            }
            // A current record in state 2 turns the toggle to paused, any other state to running;
            // element 0 of data is cast to the header row model for this.
            if (offlineCacheManager.getCurrentRecord().getState() == 2) {
                isAllPausing = true;
                ((AllActionVideoModel) data.get(0)).setIsAllPausing(true);
                refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(0);
            } else if (offlineCacheManager.getCurrentRecord().getState() != 2) {
                isAllPausing = false;
                ((AllActionVideoModel) data.get(0)).setIsAllPausing(false);
                refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(0);
            }
        }
    }

    /**
     * Converts bytes to a percentage, guarding size zero: 25 MB of 100 MB gives 100 × 0.25 = 25.0,
     * and a file size of 0 gives 0.0. The row is forced to state 1, the normal speed goes into
     * ratio and the accelerated speed into speed, and then the row is redrawn.
     */
    private void handleDownloadProgress(String recordId, TDProgressInfo info) {
        int index = findDownloadTaskInfoByRecordId(recordId);
        if (index < 0) {
            return;
        }
        float percent = info.getFileSize() == 0 ? 0.0f : 100f * (info.getCompletedSize() * 1f / info.getFileSize());
        downloadVideoInfoBean.setPageIndex(1);
        downloadVideoInfoBean.setScale(percent);
        downloadVideoInfoBean.setRatio(info.getNormalSpeedKBps());
        downloadVideoInfoBean.setSpeed(info.getAccelerateSpeedKBps());
        refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(index);
    }

    /**
     * Returns the content index of the first video row whose owner equals recordId and stores that
     * row's selection in downloadVideoInfoBean; an empty id, a missing manager or no match gives
     * -1. Rows are read through mOriginData without a null check.
     */
    private int findDownloadTaskInfoByRecordId(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return -1;
        }
        if (refreshManager == null) {
            return -1;
        }
        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList != null && sectionedItemList.getContentItems() != null) {
            for (int i = 0; i < sectionedItemList.getContentItems().size(); i++) {
                SimpleItem item = sectionedItemList.getContentItems().get(i);
                if (item.getModel() instanceof DownloadingVideoModel) {
                    DownloadingVideoModel videoModel = (DownloadingVideoModel) item.getModel();
                    if (recordId.equals(videoModel.mOriginData.getOwner())) {
                        downloadVideoInfoBean = videoModel.mOriginData;
                        return i;
                    }
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Matches by getUrl because the url field holds the vid, as buildDownloadParam shows by
     * passing it to setVid. Returns the first match or null.
     */
    private DownloadingVideoModel findIsHasCid(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return null;
        }
        if (refreshManager == null) {
            return null;
        }
        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList != null && sectionedItemList.getContentItems() != null) {
            for (int i = 0; i < sectionedItemList.getContentItems().size(); i++) {
                SimpleItem item = sectionedItemList.getContentItems().get(i);
                if (item.getModel() instanceof DownloadingVideoModel) {
                    DownloadingVideoModel model = (DownloadingVideoModel) item.getModel();
                    if (vid.equals(model.mOriginData.getUrl())) {
                        return model;
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public void updateData(final ArrayList<CachedVideoInfo> list) {
        // Posted through HandlerUtils, then each entry with a non-empty vid overwrites the fields
        // of its row. The list itself is not null-checked. Several fields are reused: title goes
        // to videoKey, isVip to cached, linkVid to region, paymentType to itemCount, hasPaid to
        // hidden and validTimestamp to lastUpdated, which are the values onItemClick reads for its
        // payment and re-cache checks.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    CachedVideoInfo cachedVideoInfo = list.get(i);
                    if (!TextUtils.isEmpty(cachedVideoInfo.vid)) {
                        DownloadingVideoModel videoModel = findIsHasCid(cachedVideoInfo.vid);
                        if (videoModel != null) {
                            VideoCacheSelection selection = videoModel.mOriginData;
                            selection.setUrl(cachedVideoInfo.vid);
                            selection.setCoverImage(cachedVideoInfo.posterUrl);
                            selection.setVideoKey(cachedVideoInfo.title);
                            selection.setDecors(cachedVideoInfo.decorList);
                            selection.setSelected(cachedVideoInfo.isWatchable);
                            selection.setMessage(cachedVideoInfo.unwatchableMsg);
                            selection.setCached(cachedVideoInfo.isVip);
                            selection.setRegion(cachedVideoInfo.linkVid);
                            selection.setSelectionInfo(cachedVideoInfo.updateCacheSelectionVideoInfo);
                            selection.setFileSizes(cachedVideoInfo.sizeInfoList);
                            selection.setItemCount(cachedVideoInfo.paymentType);
                            selection.setHidden(cachedVideoInfo.hasPaid);
                            selection.setLastUpdated(cachedVideoInfo.validTimestamp);
                        }
                    }
                }
                // A single full refresh after all rows are patched; each link of the adapter chain
                // is null-checked first.
                if (refreshManager == null) {
                    return;
                }
                if (refreshManager.getAdapterHolder() == null) {
                    return;
                }
                if (refreshManager.getAdapterHolder().getAdapter() == null) {
                    return;
                }
                refreshManager.getAdapterHolder().getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * 上报一键开始或结束缓存的事件
     *
     * @param type 1，一键开始 0，一键结束
     */
    private void reportAllAction(int type) {
        // Builds the nested click report: udf_kv holds the element id, item type 3 and status,
        // with cur_pg carrying the previous page id, page depth and current page id as strings,
        // and the provider's common params merged in at the top level.
        Map<String, Object> mapUdf = new HashMap<>();
        mapUdf.put("eid", "start_all");
        mapUdf.put("item_type", 3);
        mapUdf.put("status", type);
        Map<String, Object> underMap = new HashMap<>();
        Map<String, Object> refMap = new HashMap<>();
        refMap.put("pgid", ReportCenter.getPrePageId());
        underMap.put("ref_pg", refMap);
        underMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        underMap.put("pgid", ReportCenter.getCurPageId() + "");
        mapUdf.put("cur_pg", underMap);

        Map<String, Object> mapUp = new HashMap<>();
        mapUp.put("udf_kv", mapUdf);
        mapUp.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", mapUp, "");
    }

    /**
     * Same nested shape as reportAllAction, but with item type 1 and the video id as item_id, the
     * current page id not converted to a string, and sent through the report provider rather than
     * MTAReport.
     */
    private void reportClick(String videoId) {
        Map<String, Object> mapUnderRef = new HashMap<>();
        mapUnderRef.put("pgid", ReportCenter.getPrePageId());

        Map<String, Object> mapUdf = new HashMap<>();
        mapUdf.put("ref_pg", mapUnderRef);
        mapUdf.put("pg_stp", ReportCenter.getPageDepth() + "");
        mapUdf.put("pgid", ReportCenter.getCurPageId());

        Map<String, Object> mapTotal = new HashMap<>();
        mapTotal.put("eid", "cache_processing_video");
        mapTotal.put("item_type", 1);
        mapTotal.put("item_id", videoId);
        mapTotal.put("cur_pg", mapUdf);

        Map<String, Object> mapReport = new HashMap<>();
        mapReport.put("udf_kv", mapTotal);
        mapReport.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("clck", mapReport);
    }
}
