/*
 * Supplies offline-playback data for a video detail screen from locally downloaded records.
 * Records for a cid are loaded from OfflineCacheManager's download group, sorted by the position
 * stored in each record's JSON extra data, and kept in downloadRecords. Next/previous navigation,
 * record lookups and the VideoData list all read that cached list. A listener registered in the
 * constructor reloads the cache when a download finishes, and unregisterListener removes it.
 * queryVInfo asks the cache manager for a record's stored vinfo, applies VIP checks, fills the
 * VideoBean and reports through PlaybackCallback; checkVip instead asks the server through
 * requestVideoInfo.
 */
package com.tencent.videolite.android.business.videodetail.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.offlinedownloader.api.TDRecordVinfo;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoFileSizeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoIdInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.VideoBean;
import com.tencent.videolite.android.datamodel.model.WatchRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.account.AccountManager;
import app.cache.selection.VideoCacheSelection;
import app.common.GsonUtil;
import app.gesture.TextUtil;
import app.watchrecord.WatchRecordFactory;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.offline.download.DownloadGroup;
import app.offline.download.OfflineCacheManager;
import n.z.h0.a.watchrecord.WatchRecordManager;

public class OfflineVideoDataSource {
    /**
     * Cached, position-sorted records of the current cid; an empty list means "not loaded yet",
     * which is why refreshRecords clears it rather than replacing it.
     */
    public List<TDDownloadRecord> downloadRecords;
    public OfflineCacheManager.TaskCallback taskCallback;
    /**
     * Set from the group title's quality in loadRecords; toVideoDataList uses 2 for video names
     * and 1 for position numbers.
     */
    public int displayMode;

    /**
     * Registering with the OfflineCacheManager singleton keeps this instance reachable until
     * unregisterListener is called, so the owner must pair the two.
     */
    public OfflineVideoDataSource() {
        downloadRecords = new ArrayList<>();
        taskCallback = new OfflineCacheManager.TaskCallback() {
            @Override
            public void onDownloadTaskAwaited(String id) {

            }

            @Override
            public void onDownloadTaskStarted(String id) {

            }

            @Override
            public void onDownloadTaskStopped(String id) {

            }

            @Override
            public void onDownloadTaskRemoved(String id) {

            }

            // Only a finished download changes the cached list; every other event is ignored.
            // Reloading uses the finished record's cid, not necessarily the cid the list was first
            // loaded for.
            @Override
            public void onDownloadTaskFinished(String id, TDDownloadRecord record) {
                refreshRecords(record.getCid());
            }

            @Override
            public void onDownloadTaskError(String id, int errorCode) {

            }

            @Override
            public void onDownloadTaskProgress(String id, TDProgressInfo progressInfo) {

            }
        };
        OfflineCacheManager.getInstance().addListener(taskCallback);
    }

    /**
     * Sends a one-item CachedVideoInfoRequest for the vid and turns the reply into onAllowed or
     * onDenied, each delivered through HandlerUtils.post rather than on the request callback
     * itself.
     */
    private void requestVideoInfo(String vid, VipCheckCallback callback) {
        ArrayList<CachedVideoIdInfo> videoList = new ArrayList<>();
        CachedVideoIdInfo cachedVideoIdInfo = new CachedVideoIdInfo();
        cachedVideoIdInfo.vid = vid;
        videoList.add(cachedVideoIdInfo);

        CachedVideoInfoRequest request = new CachedVideoInfoRequest();
        request.videoList = videoList;
        HttpEngine.createRequest(JceHttpPostTask.class).setStatePending().setTag(request).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // A nonzero status, an absent response or an empty videoList all end in
                        // onDenied.
                        if (statusCode != 0) {
                            if (callback != null) {
                                callback.onDenied();
                            }
                            return;
                        }
                        CachedVideoInfoResponse response = (CachedVideoInfoResponse) responseData.getResult();
                        if (response != null && response.videoList != null && response.videoList.size() > 0) {
                            // Parsed as (isWatchable && user is VIP) || !isVip, so any non-VIP
                            // video is allowed. Example: isVip=true, isWatchable=true, user not
                            // VIP gives false || false, so onDenied.
                            if (response.videoList.get(0).isWatchable && AccountManager.getInstance().isVip() || !response.videoList.get(0).isVip) {
                                if (callback != null) {
                                    callback.onAllowed();
                                }
                            } else {
                                if (callback != null) {
                                    callback.onDenied();
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onDenied();
                            }
                        }
                    }
                });

            }

            // A transport failure still reports onAllowed.
            @Override
            public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onAllowed();
                        }
                    }
                });
            }
        }).getRequestType();
    }

    /**
     * Reads the cached watch record keyed by cid and vid and applies it only when the stored vid
     * equals the bean's vid, so a record for another episode is not used as the start point.
     */
    private void loadWatchRecord(VideoBean videoBean) {
        WatchRecord record = (WatchRecord) WatchRecordManager.getManager().getCachedRecord(
                WatchRecordFactory.buildVidFirstKey("", videoBean.getCid(), videoBean.getVid(), ""));
        if (record != null &&
                record.getWatchRecordV1() != null &&
                record.getWatchRecordV1().vid != null &&
                record.getWatchRecordV1().vid.equals(videoBean.getVid())) {
            // A stored videoTime of -2 becomes a start of 0; any other value is multiplied by
            // 1000, e.g. 90 becomes 90000.
            videoBean.setWatchRecordStart(
                    record.getWatchRecordV1().videoTime == -2 ? 0 : record.getWatchRecordV1().videoTime * 1000L
            );
            videoBean.setHistoryVid(record.getWatchRecordV1().vid);
        }
    }

    /**
     * The loop does not stop at the first match, so with duplicate entries the last match that has
     * a successor decides. Example: for [A, B, C], current B returns C and current C returns null.
     */
    private TDDownloadRecord findNextRecord(String vid, String cid, List<TDDownloadRecord> records) {
        TDDownloadRecord next = null;
        for (int i = 0; i < records.size(); i++) {
            TDDownloadRecord record = records.get(i);
            if (TextUtil.equalsNullSafe(record.getVid(), vid) && TextUtil.equalsNullSafe(record.getCid(), cid)) {
                if (i < records.size() - 1) {
                    next = records.get(i + 1);
                }
            }
        }
        return next;
    }

    /**
     * Returns the cached list whenever it is non-empty, without checking that it belongs to the
     * given cid; cid is only used when the cache is empty.
     */
    private List<TDDownloadRecord> loadRecords(String cid) {
        if (!Utils.isEmpty(downloadRecords)) {
            return downloadRecords;
        } else {
            DownloadGroup group = OfflineCacheManager.getInstance().getOrCreateGroup(cid);
            if (group != null) {
                downloadRecords = group.getRecords();
                String title = group.getTitle();
                if (!TextUtils.isEmpty(title)) {

                    // The group title holds a serialized VideoCacheSelection whose quality becomes
                    // the display mode; an empty title leaves displayMode as it was.
                    VideoCacheSelection videoCacheSelection = new Gson().fromJson(title, VideoCacheSelection.class);
                    displayMode = videoCacheSelection.getQuality();
                }
            }
            // A missing group or empty record list leaves a fresh empty list, so callers never
            // receive null.
            if (Utils.isEmpty(downloadRecords)) {
                downloadRecords = new ArrayList<>();
            } else {
                // Collections.sort is stable, so records whose extra data cannot be parsed keep
                // their relative order, because the comparator reports them equal to anything.
                Collections.sort(downloadRecords, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByPosition((TDDownloadRecord) o1, (TDDownloadRecord) o2);
                    }

                    public int compareByPosition(TDDownloadRecord data1, TDDownloadRecord data2) {
                        VideoCacheSelection videoCacheSelection1 = new Gson().fromJson(data1.getExtData(), VideoCacheSelection.class);
                        VideoCacheSelection videoCacheSelection2 = new Gson().fromJson(data2.getExtData(), VideoCacheSelection.class);

                        if (videoCacheSelection1 == null || videoCacheSelection2 == null) {
                            return 0;
                        }
                        // Only the sign of the difference is returned. Example: positions 3 and 7
                        // give diff -4, so -1 and position 3 sorts first.
                        int diff = videoCacheSelection1.getPosition() - videoCacheSelection2.getPosition();
                        if (diff > 0) {
                            return 1;
                        } else if (diff < 0) {
                            return -1;
                        }
                        return 0;
                    }
                });
            }
            return downloadRecords;
        }
    }

    /**
     * Mirrors findNextRecord: the last matching index with a predecessor wins, and a match at
     * index 0 yields null. For [A, B, C], current B returns A.
     */
    private TDDownloadRecord findPrevRecord(String vid, String cid, List<TDDownloadRecord> records) {
        TDDownloadRecord prev = null;
        for (int i = 0; i < records.size(); i++) {
            TDDownloadRecord record = records.get(i);
            if (TextUtil.equalsNullSafe(record.getVid(), vid) && TextUtil.equalsNullSafe(record.getCid(), cid)) {
                if (i - 1 >= 0 && i - 1 < records.size()) {
                    prev = records.get(i - 1);
                }
            }
        }
        return prev;
    }

    /**
     * Returns only cid and vid in a new bean; playback data must then be filled by queryVInfo.
     */
    public VideoBean getNextVideo(String currentVid, String cid) {
        List<TDDownloadRecord> records = loadRecords(cid);
        if (Utils.isEmpty(records)) {
            return null;
        }
        TDDownloadRecord next = findNextRecord(currentVid, cid, records);
        if (next == null) {
            return null;
        }
        VideoBean bean = new VideoBean();
        bean.setCid(next.getCid());
        bean.setVid(next.getVid());
        return bean;
    }

    /**
     * Without a cid the lookup goes to OfflineCacheManager by vid alone; otherwise it scans the
     * cached list and keeps the last entry matching both cid and vid.
     */
    public TDDownloadRecord findRecord(String cid, String vid) {
        if (TextUtils.isEmpty(cid)) {
            return OfflineCacheManager.getInstance().findRecordByVid(vid);
        }
        List<TDDownloadRecord> records = loadRecords(cid);
        if (Utils.isEmpty(records)) {
            return null;
        }
        TDDownloadRecord foundRecord = null;
        for (TDDownloadRecord record : records) {
            if (record.getCid().equals(cid) && record.getVid().equals(vid)) {
                foundRecord = record;
            }
        }
        return foundRecord;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public VideoBean getPrevVideo(String currentVid, String cid) {
        List<TDDownloadRecord> records = loadRecords(cid);
        if (Utils.isEmpty(records)) {
            return null;
        }
        TDDownloadRecord prev = findPrevRecord(currentVid, cid, records);
        if (prev == null) {
            return null;
        }
        VideoBean bean = new VideoBean();
        bean.setCid(prev.getCid());
        bean.setVid(prev.getVid());
        return bean;
    }

    /**
     * Runs in three stages: find the record, query its vinfo asynchronously, then on success check
     * the selection status before filling the bean. A missing record fails at once without any
     * query.
     */
    public void queryVInfo(VideoBean videoBean, PlaybackCallback callback) {
        TDDownloadRecord record;
        if (TextUtils.isEmpty(videoBean.getCid())) {
            record = OfflineCacheManager.getInstance().findRecordByVid(videoBean.getVid());
        } else {
            record = findRecord(videoBean.getCid(), videoBean.getVid());
        }
        if (record == null) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        OfflineCacheManager.getInstance().queryVInfoAsync(record, new ITDRecordVInfoListener() {
            @Override
            public void onQueryVinfoFailed(TDDownloadRecord record, TDRecordVinfo vinfo) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
            }

            @Override
            public void onQueryVinfoSuccess(TDDownloadRecord record, TDRecordVinfo vinfo) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // When callback is null nothing runs, including the bean updates, so the
                        // VideoBean stays unchanged.
                        if (callback != null) {
                            VideoCacheSelection videoCacheSelection = GsonUtil.getGson().fromJson(record.getExtData(), VideoCacheSelection.class);
                            // If the extra data does not parse, every status check is skipped and
                            // playback proceeds with only the vinfo, definition and watch record.
                            if (videoCacheSelection != null) {
                                // Setting the video key from the record's definition before the
                                // checks lets the title set on videoBean come from the same
                                // selection object.
                                videoCacheSelection.setVideoKeyValue(record.getDefinition());
                                int statusCode = 0;

                                // Any status other than 0 or 5 blocks offline playback
                                switch (videoCacheSelection.getItemCount()) {
                                    // For item counts 0 and 1 a cached selection blocks non-VIP
                                    // users with status 1. Otherwise status 2 is set when the file
                                    // size entry whose resolutionName equals the cache directory
                                    // carries "1443" in resolutionVip and the user is not VIP.
                                    case 0:
                                    case 1: {
                                        if (videoCacheSelection.isCached() && !AccountManager.getInstance().isVip()) {
                                            statusCode = 1;
                                        } else if (!Utils.isEmpty(videoCacheSelection.getFileSizes()) && !TextUtils.isEmpty(videoCacheSelection.getCacheDir())) {
                                            for (int i = 0; i < videoCacheSelection.getFileSizes().size(); i++) {
                                                CacheVideoFileSizeInfo fileSizeInfo = videoCacheSelection.getFileSizes().get(i);
                                                if (videoCacheSelection.getCacheDir().equals(fileSizeInfo.resolutionName)) {
                                                    if ("1443".equals(fileSizeInfo.resolutionVip)) {
                                                        if (!AccountManager.getInstance().isVip()) {
                                                            statusCode = 2;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // Item count 2 applies only to non-VIP users. Hidden gives 5,
                                    // which still plays; lastUpdated of 0 gives 3 and anything
                                    // else gives 4, and both stop playback. VIP users keep status
                                    // 0.
                                    case 2: {
                                        if (!AccountManager.getInstance().isVip()) {
                                            if (videoCacheSelection.isHidden()) {
                                                statusCode = 5;
                                            } else if (videoCacheSelection.getLastUpdated() == 0) {
                                                statusCode = 3;
                                            } else {
                                                statusCode = 4;
                                            }
                                        }
                                        break;
                                    }
                                    // Item count 3 uses the same hidden/lastUpdated rule without
                                    // checking VIP, so even a VIP user is blocked unless the
                                    // selection is hidden. Any other item count leaves status 0.
                                    case 3: {
                                        if (videoCacheSelection.isHidden()) {
                                            statusCode = 5;
                                        } else if (videoCacheSelection.getLastUpdated() == 0) {
                                            statusCode = 3;
                                        } else {
                                            statusCode = 4;
                                        }
                                        break;
                                    }
                                }

                                if (statusCode != 0 && statusCode != 5) {
                                    callback.onFailed();
                                    return;
                                }
                            }
                            // Marks the bean as offline and attaches the stored vinfo and
                            // definition before loading the watch record, so resume position is
                            // resolved against the bean's cid and vid.
                            videoBean.setXml(vinfo.getVinfo());
                            videoBean.setIsOffline(1);
                            videoBean.setOfflineDefinitionBean(DefinitionBean.fromNames(record.getDefinition()));
                            loadWatchRecord(videoBean);
                            if (videoCacheSelection != null) {
                                videoBean.setVideoFlag(videoCacheSelection.getFileCount());
                                videoBean.setTitle(videoCacheSelection.getVideoKey());
                            }
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    public void unregisterListener() {
        OfflineCacheManager.getInstance().removeListener(taskCallback);
    }

    /**
     * Clearing instead of nulling makes loadRecords see an empty cache and reload from the group
     * for this cid, which also re-reads displayMode.
     */
    public void refreshRecords(String cid) {
        if (downloadRecords != null) {
            downloadRecords.clear();
        }
        loadRecords(cid);
    }

    /**
     * Builds one VideoData per non-null cached record in list order; an unloaded or empty cache
     * gives an empty list, never null.
     */
    public ArrayList<VideoData> toVideoDataList() {
        ArrayList<VideoData> videoDataList = new ArrayList<>();
        if (Utils.isEmpty(downloadRecords)) {
            return videoDataList;
        }
        for (TDDownloadRecord record : downloadRecords) {
            if (record == null) {
                continue;
            }
            VideoData videoData = new VideoData();
            videoData.poster = new DecorPoster();
            videoData.poster.poster = new PosterInfo();
            videoData.poster.poster.firstLine = new TextInfo();
            VideoCacheSelection videoCacheSelection = GsonUtil.getGson().fromJson(record.getExtData(), VideoCacheSelection.class);

            // For display modes other than 1 or 2, or for mode 1 without parsable extra data, the
            // first-line text is left unset while vid and title are still filled.
            if (displayMode == 2) {
                videoData.poster.poster.firstLine.text = record.getVideoName();
            } else if (displayMode == 1) {
                if (videoCacheSelection != null) {
                    videoData.poster.poster.firstLine.text = String.valueOf(videoCacheSelection.getPosition());
                }
            }
            if (videoCacheSelection != null) {
                videoData.videoFlag = videoCacheSelection.getFileCount();
            }
            videoData.vid = record.getVid();
            videoData.title = record.getVideoName();
            videoDataList.add(videoData);
        }
        return videoDataList;
    }

    /**
     * A vid missing from local records is denied before any network request, so only downloaded
     * videos reach the server check.
     */
    public void checkVip(String cid, String vid, VipCheckCallback callback) {
        TDDownloadRecord record = findRecord(cid, vid);
        if (record == null) {
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        requestVideoInfo(vid, callback);
    }

    /**
     * Results from queryVInfo; success arrives only after the VideoBean has been filled.
     */
    public interface PlaybackCallback {
        void onFailed();

        void onSuccess();
    }

    /**
     * Results from checkVip; each check ends in exactly one of these calls when a callback is
     * given.
     */
    public interface VipCheckCallback {
        void onDenied();

        void onAllowed();
    }
}
