/*
 * Works out which TV program is airing for a page id and how far into it the broadcast is.
 * refresh() is the entry point: it sends a navigation request, which sets tabDataKey from the
 * selected tab and then asks for a show list, or it replays the cached show list.
 * handleShowListResponse turns items into models, fills progressInfo for the program it picks and
 * notifies the listener. The timestamps and flags in the fields below decide whether refresh goes
 * back to the network.
 */
package com.tencent.videolite.android.business.framework.netdata;

import android.text.TextUtils;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.model.item.TvProgramModel;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVProgramItem;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TVShowListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TVShowListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.Calendar;
import java.util.Date;

import app.feed.server.ItemServerInfo;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.ui.util.ServerTimeClock;

public class OperationPageListModel {
    public static final String TAG = "OperationPageListModel";

    public OnFinishListener listener;

    /**
     * Snapshot of the airing program, read through getProgressInfo; each fill replaces it with a
     * new instance.
     */
    public static class ProgressInfo {

        public TextInfo titleInfo;

        /**
         * @see ONATVProgramItem 具体值定义
         */
        public int isCopyright;

        /**
         * Share of the program already elapsed, (now - start) / duration; stays 0 when
         * fillProgressInfo returns early.
         */
        public float progressRatio;

        /**
         * Growth of progressRatio per time unit, 1 / duration; a duration of 3600 gives about
         * 0.00028.
         */
        public float stepRatio;

        public ProgressInfo() {

        }
    }

    /**
     * Static, so every instance shares it; set just before handleShowListResponse to mark the
     * caller, and appended to the log tag in logProgramInfo.
     */
    public static String sourceTag;

    /**
     * Key of the selected navigation tab; refresh treats an empty key as a reason to request
     * navigation again.
     */
    public String tabDataKey;
    /**
     * Wall-clock ms when tabDataKey was chosen; refresh compares its month and day with today's.
     */
    public long tabSelectTime = 0;

    /**
     * Updated only when a successful show-list response is handled; refresh requests navigation
     * again once more than two hours (7,200,000 ms) have passed.
     */
    public long lastRequestTime = 0;
    /**
     * Set together with isEmptyData when a show list arrives empty; refresh retries the network
     * once 10 s have passed.
     */
    public long emptyDataTime = 0;
    public boolean isEmptyData = false;
    /**
     * Forces the next refresh to request navigation; refresh clears it before sending.
     */
    public boolean needRefresh = false;

    public String pid;
    /**
     * Sent with pid in the navigation request's dataKey; nothing here assigns it.
     */
    public long timestamp;

    /**
     * Last non-empty show list; refresh replays it so progress is recomputed against the current
     * clock without a network call.
     */
    public TVShowListResponse cachedShowListResponse;

    public ProgressInfo progressInfo;

    public OperationPageListModel(String pid) {
        this.pid = pid;
    }

    public interface OnFinishListener {
        /**
         * 工作完成
         *
         * @param model this
         */
        void onFinish(OperationPageListModel model);
    }

    /**
     * The itemType number is turned into a string to pick the model; any Throwable is logged and
     * gives null, and callers skip null.
     */
    public ItemServerInfo createModel(TemplateItem item) {
        ItemServerInfo itemServerInfo = null;
        try {
            itemServerInfo = (ItemServerInfo) Jce2ModelUtils.createModel(item, item.itemType + "");
        } catch (Throwable e) {
            LogTools.logVerbose2(TAG, "parse error  itemType = " + item.itemType);
        }
        return itemServerInfo;
    }

    /**
     * Takes the first tab flagged select and skips null entries. If no tab is selected, tabDataKey
     * keeps its previous value. A show-list request goes out only when the key is non-empty.
     */
    private void handleNavResponse(OperatePageNavResponse response) {
        if (response == null) {
            return;
        }

        boolean isFindTabSelect = false;

        for (int i = 0; i < response.tabList.size(); i++) {
            NavTabInfo tab = response.tabList.get(i);
            if (tab == null) {
                continue;
            }

            if (!isFindTabSelect && tab.select) {
                tabDataKey = tab.tabDataKey;
                tabSelectTime = System.currentTimeMillis();
                isFindTabSelect = true;
            }
        }

        if (!TextUtils.isEmpty(tabDataKey)) {
            requestShowList();
        }
    }

    /**
     * An empty list only records isEmptyData and its time; cachedShowListResponse keeps the last
     * non-empty list.
     */
    private void handleShowListResponse(final TVShowListResponse response) {
        if (response.data.size() > 0) {
            isEmptyData = false;
            cachedShowListResponse = response;

            // Walks from the last item back and stops at the first program whose start is not
            // after the current time. So each response gives at most one progress fill and one
            // listener call. Items that fail conversion, or are not TvProgramModel, are passed
            // over.
            for (int i = response.data.size() - 1; i >= 0; i--) {
                TemplateItem item = response.data.get(i);
                ItemServerInfo itemServerInfo = createModel(item);
                if (itemServerInfo != null) {
                    // Server id and duplicate flag are set on every converted item visited, not
                    // only on programs.
                    itemServerInfo.setServerId(item.groupId);
                    itemServerInfo.setAllowDuplicate(item.duplicate == 1);
                    if (itemServerInfo instanceof TvProgramModel) {
                        TvProgramModel tvProgramModel = (TvProgramModel) itemServerInfo;
                        if (tvProgramModel.mOriginData != null) {
                            logProgramInfo(tvProgramModel);
                            String timestamp = tvProgramModel.mOriginData.timestamp;
                            if (!TextUtils.isEmpty(timestamp)) {
                                long current = ServerTimeClock.getSavedTime();
                                long start = Long.parseLong(timestamp);
                                long now;
                                // With no saved server time, a current time of 1,500,000 ms and a
                                // timestamp of "1000" give now 1500 and start 1,000,000. The check
                                // then passes and "1500" is sent as now. With a saved time,
                                // current and the raw timestamp are compared as they are.
                                if (current == 0) {
                                    current = ServerTimeClock.getCurrentTime();
                                    // 单位是ms
                                    now = current / 1000;
                                    start = Long.parseLong(timestamp) * 1000;
                                } else {
                                    now = current;
                                }
                                if (current >= start) {
                                    String duration = tvProgramModel.mOriginData.duration;
                                    String startTime = tvProgramModel.mOriginData.timestamp;
                                    TextInfo titleInfo = tvProgramModel.mOriginData.titleInfo;
                                    // startTime is the raw timestamp string, not the scaled start
                                    // used in the check above.
                                    fillProgressInfo(tvProgramModel.mOriginData.isCopyright, duration, startTime, Long.toString(now), titleInfo);
                                    // 如果有人订阅需要回调
                                    if (listener != null) {
                                        listener.onFinish(this);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

            }
        } else {
            isEmptyData = true;
            emptyDataTime = System.currentTimeMillis();
        }
    }

    /**
     * Logging only; a null titleInfo or timeInfo is logged as an empty string.
     */
    private void logProgramInfo(TvProgramModel tvProgramModel) {
        String titleText;
        String timeText;
        if (tvProgramModel.mOriginData.titleInfo == null) {
            titleText = "";
        } else {
            titleText = tvProgramModel.mOriginData.titleInfo.text;
        }

        if (tvProgramModel.mOriginData.timeInfo == null) {
            timeText = "";
        } else {
            timeText = tvProgramModel.mOriginData.timeInfo.text;
        }

        LogTools.dispatchAction2(
                "SimpleTracer",
                TAG + sourceTag,
                "",
                "tvProgramModel.mOriginData.titleInfo.text = " + titleText
                        + "    tvProgramModel.mOriginData.timeInfo.text = " + timeText
                        + "      tvProgramModel.mOriginData.isCopyright=" + tvProgramModel.mOriginData.isCopyright);
    }

    /**
     * First step of the network chain: a success with errCode 0 goes to handleNavResponse, which
     * may start requestShowList. Failures and non-zero codes only print or return and leave state
     * unchanged.
     */
    private void requestNavData() {
        OperatePageNavRequest operatePageNavRequest = new OperatePageNavRequest();
        operatePageNavRequest.type = "cctv_tv_tab_program";
        // For example, pid "abc" and timestamp 123 give "pid=abc&timestamp=123".
        operatePageNavRequest.dataKey = "pid=" + pid + "&timestamp=" + timestamp;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(operatePageNavRequest)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                        OperatePageNavResponse response = (OperatePageNavResponse) responseData.getResult();

                        if (response == null) {
                            return;
                        }
                        if (response.errCode != 0) {
                            return;
                        }

                        handleNavResponse(response);
                    }
                })
                .getRequestType();
    }

    /**
     * Asks for programs under the current tabDataKey; the result reaches handleShowListResponse
     * only on a non-null, errCode 0 response.
     */
    private void requestShowList() {
        TVShowListRequest showListRequest = new TVShowListRequest();
        showListRequest.dataKey = tabDataKey;
        showListRequest.type = "cctv_tv_tab_program";
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(showListRequest)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                        TVShowListResponse response = (TVShowListResponse) responseData.getResult();
                        if (response == null) {
                            return;
                        }
                        if (response.errCode != 0) {
                            return;
                        }

                        // Handling is posted through HandlerUtils, so lastRequestTime, sourceTag
                        // and the listener call run there and not inside the network callback.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                lastRequestTime = System.currentTimeMillis();
                                sourceTag = "_sendShowListRequest";
                                handleShowListResponse(response);
                            }
                        });
                    }
                })
                .getRequestType();
    }

    private void fillProgressInfo(int isCopyright, String duration, String startTime, String now, TextInfo textInfo) {
        progressInfo = new ProgressInfo();
        progressInfo.isCopyright = isCopyright;
        progressInfo.titleInfo = textInfo;
        if (TextUtils.isEmpty(duration) || TextUtils.equals(duration, "0")
                || TextUtils.isEmpty(startTime) || TextUtils.equals(startTime, "0")
                || TextUtils.isEmpty(now) || TextUtils.equals(now, "0")) {
            return;
        }
        try {
            long tempDuration = Long.parseLong(duration);
            long tempStartTime = Long.parseLong(startTime);
            long tempNow = Long.parseLong(now);
            if (tempDuration == 0) {
                return;
            }
            progressInfo.progressRatio = 1.0F * (tempNow - tempStartTime) / (float) tempDuration;
            progressInfo.stepRatio = 1.0F / (float) tempDuration;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPid() {
        return pid;
    }

    /**
     * Null until the first program is found.
     */
    public ProgressInfo getProgressInfo() {
        return progressInfo;
    }

    public void refresh() {
        boolean isDataExpired = false;
        // Only month and day-of-month are compared, so a tab chosen on an earlier day marks the
        // data expired. A tabSelectTime of 0 skips the check.
        if (tabSelectTime > 0) {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date(System.currentTimeMillis()));
            int monthNow = now.get(Calendar.MONTH);
            int dayNow = now.get(Calendar.DAY_OF_MONTH);

            now.setTime(new Date(tabSelectTime));
            int monthTab = now.get(Calendar.MONTH);
            int dayTab = now.get(Calendar.DAY_OF_MONTH);

            if (monthNow != monthTab || dayNow != dayTab) {
                isDataExpired = true;
            }
        }

        // Any of these starts the full navigation chain: no key, a new day, an empty list older
        // than 10 s, more than two hours since the last show-list handling, or the needRefresh
        // flag.
        if (TextUtils.isEmpty(tabDataKey)
                || isDataExpired
                || (isEmptyData && (System.currentTimeMillis() - emptyDataTime > 10 * 1000))
                || (System.currentTimeMillis() - lastRequestTime > 120 * 60 * 1000)
                || needRefresh) {
            needRefresh = false;
            requestNavData();
        } else if (cachedShowListResponse != null) {
            sourceTag = "_TICK";
            handleShowListResponse(cachedShowListResponse);
        } else {
            // A key exists but nothing is cached, for example after an empty list less than 10 s
            // ago, so only the show list is fetched.
            requestShowList();
        }
    }

    /**
     * The listener gets onFinish each time handleShowListResponse finds a program that has
     * started.
     */
    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }
}
