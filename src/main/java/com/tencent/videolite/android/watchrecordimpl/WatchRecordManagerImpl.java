/*
 * Keeps the user's watch records in step between a local cache (WatchRecordCacheImpl) and the
 * server, using three JCE POST requests: list, upload and delete. Server results become a
 * WatchRecordSupplement tagged with an operation type, and go with the records to the single
 * LoadCallback built in the constructor. That callback applies them to the cache, then either
 * sends the next list page or notifies the registered WatchRecordObservers. Work is posted through
 * ThreadDispatcher's handler, and register schedules a cache-seeded load followed by an upload at
 * startup. The static helpers that take an instance are how the anonymous callbacks reach its
 * fields and request builders.
 */
package com.tencent.videolite.android.watchrecordimpl;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordDelV1Request;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordDelV1Response;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordListV1Request;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordListV1Response;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUploadV1Request;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUploadV1Response;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordV1;
import com.tencent.videolite.android.datamodel.model.WatchRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.threading.ThreadDispatcher;
import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.watchrecord.VideoInfoRecordConverter;
import app.watchrecord.WatchRecordSupplement;
import app.config.flags.KvConfig;
import n.z.h0.a.watchrecord.LoadCallback;
import n.z.h0.a.watchrecord.WatchRecordConverter;
import n.z.h0.a.watchrecord.WatchRecordLogic;
import n.z.h0.a.watchrecord.WatchRecordObserver;

/**
 * The uploading and deleting flags are checked before a request starts, so a second upload or
 * delete is skipped while one is pending. They are cleared in both the success and failure
 * callbacks.
 */
public class WatchRecordManagerImpl extends WatchRecordLogic {
    public static final String TAG5 = "WatchRecordManagerImpl";
    public volatile boolean uploading;
    /**
     * Set after a delete request is executed in setRecords, and read at the start of the next
     * setRecords task.
     */
    public volatile boolean deleting;
    /**
     * Cleared by both branches of the load callback, so it is false after any load result or error
     * has been handled.
     */
    public volatile boolean loading;
    public volatile boolean initialized;
    /**
     * -1 means no list request is outstanding. Otherwise it holds the id returned by
     * sendLoadRequest, which reloadRecords cancels before sending a replacement.
     */
    public int pendingRequestId;
    /**
     * Refilled from the temporary KV cache on every buildUploadRequest. Records the server echoes
     * back are removed from it after a successful upload. Being copy-on-write, iterating it never
     * throws ConcurrentModificationException if removeAll runs at the same time.
     */
    public List<WatchRecord> pendingRecords;
    /**
     * Plain ArrayList. Writes are synchronized on the list itself in addObserver and
     * removeObserver.
     */
    public List<WatchRecordObserver> callbacks;
    public static SingletonFactory<WatchRecordManagerImpl> instanceFactory;

    /* Marker type of the constructor used by the singleton factory. */
    public static class ConstructorTag {
    }

    static {
        // create ignores its arguments and builds the instance through the ConstructorTag
        // constructor, passing null because the tag carries no data.
        instanceFactory = new SingletonFactory<WatchRecordManagerImpl>() {
            @Override
            public WatchRecordManagerImpl create(Object... args) {
                return new WatchRecordManagerImpl(null);
            }
        };
    }

    /**
     * Starts with no request pending (-1) and every flag false. It installs the VideoInfo
     * converter and builds the one LoadCallback that all load, upload and delete results are
     * routed to.
     */
    public WatchRecordManagerImpl() {
        this.uploading = false;
        this.deleting = false;
        this.loading = false;
        this.initialized = false;
        this.pendingRequestId = -1;
        // Maps VideoInfo.class to VideoInfoRecordConverter and hands the map to
        // WatchRecordConverter, so VideoInfo objects can be converted into watch records.
        HashMap hashMap = new HashMap();
        hashMap.put(VideoInfo.class, new VideoInfoRecordConverter());
        WatchRecordConverter.setConverters(hashMap);
        this.callback = new LoadCallback() {

            @Override
            public void onSuccess(List list, Object obj) {
                handleSuccess(list, (WatchRecordSupplement) obj);
            }

            @Override
            public void onError(Throwable throwable, int i, Object obj) {
                handleError(throwable, i, (WatchRecordSupplement) obj);
            }

            // Applies the records and supplement to the cache before doing anything else, so
            // observers notified afterwards read cache state that already includes them.
            private void handleSuccess(List<WatchRecord> list, WatchRecordSupplement watchRecordSupplement) {
                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "callback", "start merge records");
                WatchRecordCacheImpl.getInstance().applySupplement(list, watchRecordSupplement);
                // isCompleted on a Load supplement carries the response's hasNextPage flag (set in
                // sendLoadRequest). A page with more to come therefore chains another list request
                // instead of notifying observers. That request's buildListRequest turns label and
                // cacheKey into the next pageContext and dataVersion.
                if (watchRecordSupplement.isCompleted && watchRecordSupplement.operationType == WatchRecordSupplementOperationType.Load) {
                    WatchRecordManagerImpl.setLoading(WatchRecordManagerImpl.this, false);
                    WatchRecordManagerImpl.invokeLoadRequest(WatchRecordManagerImpl.this, watchRecordSupplement);
                } else {
                    LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "callback", "start notify callback");
                    WatchRecordManagerImpl.setLoading(WatchRecordManagerImpl.this, false);
                    // Reached by the last Load page and by every Upload, Delete and DeleteAll
                    // result, since those always arrive with isCompleted false.
                    if (!Utils.isEmpty(WatchRecordManagerImpl.getCallbacks(WatchRecordManagerImpl.this))) {
                        for (WatchRecordObserver watchRecordObserver : (List<WatchRecordObserver>) WatchRecordManagerImpl.getCallbacks(WatchRecordManagerImpl.this)) {
                            // Each observer gets exactly one call, chosen by operation type: Load
                            // maps to onRecordsUpdated, Delete to onRecordsAdded, DeleteAll to
                            // onRefresh and Upload to onCleared.
                            if (watchRecordSupplement.operationType == WatchRecordSupplementOperationType.Load) {
                                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "callback", "start merge deleted records when is delete part");
                                watchRecordObserver.onRecordsUpdated(list);
                            }
                            if (watchRecordSupplement.operationType == WatchRecordSupplementOperationType.Delete) {
                                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "callback", "start merge deleted records when is delete part");
                                watchRecordObserver.onRecordsAdded(list);
                            }
                            if (watchRecordSupplement.operationType == WatchRecordSupplementOperationType.DeleteAll) {
                                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "callback", "start merge deleted records when is delete all");
                                watchRecordObserver.onRefresh();
                            }
                            if (watchRecordSupplement.operationType == WatchRecordSupplementOperationType.Upload) {
                                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "callback", "start merge records when is Upload");
                                watchRecordObserver.onCleared();
                            }
                        }
                    }
                }
            }

            // Handles failures from all three request kinds. It clears loading and hands the
            // failing supplement to every observer's onKeyChanged; the throwable and code go no
            // further than this method.
            private void handleError(Throwable throwable, int i, WatchRecordSupplement watchRecordSupplement) {
                WatchRecordManagerImpl.setLoading(WatchRecordManagerImpl.this, false);
                if (!Utils.isEmpty(WatchRecordManagerImpl.getCallbacks(WatchRecordManagerImpl.this))) {
                    for (WatchRecordObserver watchRecordObserver : (List<WatchRecordObserver>) WatchRecordManagerImpl.getCallbacks(WatchRecordManagerImpl.this)) {
                        watchRecordObserver.onKeyChanged(watchRecordSupplement);
                    }
                }
            }
        };
        this.pendingRecords = new CopyOnWriteArrayList();
        this.callbacks = new ArrayList();
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Must run once at startup. After calling the base registration, it posts one task that queues
     * a reload seeded from the cache, then an upload of pending records.
     */
    @Override
    public void register() {
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "WatchRecordManagerImpl.initUploadLog()", "initUploadLog()");
        }
        super.register();
        ThreadDispatcher.getInstance().postToHandler(new Runnable() {

            public void run() {
                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "initUploadLog", "loadWatchRecord when app start");
                // reloadRecords and clearRecords each post their own task, so from here the load
                // task is queued ahead of the upload task.
                WatchRecordManagerImpl.this.reloadRecords(WatchRecordSupplement.createLoadFromCache());
                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "initUploadLog", "uploadWatchRecord when app start");
                WatchRecordManagerImpl.this.clearRecords();
            }
        });
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "WatchRecordManagerImpl.initUploadLog()", "initUploadLog()");
        }
        // Set as soon as the startup task is posted, so isInitialized reports true even before
        // that load and upload have run.
        this.initialized = true;
    }

    @Override
    public void addRecord(Object obj) {
        updateRecordInDb((WatchRecord) obj);
    }

    @Override
    public void removeRecord(Object obj) {
        updateRecordInMemory((WatchRecord) obj);
    }

    @Override
    public void loadRecords(Object obj) {
        reloadRecords((WatchRecordSupplement) obj);
    }

    @Override
    public void addObserver(WatchRecordObserver watchRecordObserver) {
        if (watchRecordObserver == null) {
            if (AppContextHolder.isDebug()) {
                throw new IllegalArgumentException("The callback is null.");
            }
            return;
        }
        synchronized (this.callbacks) {
            // A duplicate is only logged and is still added. An observer registered twice
            // therefore receives every notification twice, and needs two removeObserver calls.
            if (this.callbacks.contains(watchRecordObserver)) {
                LogTools.dispatchReport("SimpleTracer", "", "", "callback " + watchRecordObserver + " is already registered.");
            }
            this.callbacks.add(watchRecordObserver);
        }
    }

    @Override
    public void removeObserver(WatchRecordObserver watchRecordObserver) {
        if (watchRecordObserver == null) {
            if (AppContextHolder.isDebug()) {
                throw new IllegalArgumentException("The callback is null.");
            }
            return;
        }
        synchronized (this.callbacks) {
            // indexOf finds the first matching entry, so only one occurrence of a duplicated
            // observer is removed per call.
            int indexOf = this.callbacks.indexOf(watchRecordObserver);
            if (indexOf == -1) {
                LogTools.dispatchReport("SimpleTracer", "", "", "Callback " + watchRecordObserver + " was not registered.");
                return;
            }
            this.callbacks.remove(indexOf);
        }
    }

    /**
     * All callers share the instance that instanceFactory hands out.
     */
    public static WatchRecordManagerImpl getInstance() {
        return instanceFactory.get();
    }

    /**
     * A record counts as usable when at least one of vid, cid or pid is non-empty. For example,
     * empty vid and pid with cid "c1" gives true; null gives false.
     */
    private boolean hasVideoIds(WatchRecordV1 watchRecordV1) {
        if (watchRecordV1 == null) {
            return false;
        }
        return (!Utils.isEmpty(watchRecordV1.vid)) || (!Utils.isEmpty(watchRecordV1.cid)) || (!Utils.isEmpty(watchRecordV1.pid));
    }

    /**
     * Called on the handler thread by clearRecords. It rebuilds pendingRecords from the temporary
     * KV cache, then keeps only entries that are non-null, valid and carry an id.
     */
    private WatchRecordUploadV1Request buildUploadRequest() {
        WatchRecordUploadV1Request watchRecordUploadV1Request = new WatchRecordUploadV1Request();
        // dataVersion is sent as the current number of cached records.
        watchRecordUploadV1Request.dataVersion = WatchRecordCacheImpl.getInstance().size();
        this.pendingRecords.clear();
        // Example: three entries in the temporary cache, one of them with no vid, cid or pid.
        // pendingRecords holds 3 while uploadList holds 2.
        this.pendingRecords.addAll(KvConfig.watchRecordTmpCache.getValue().getTmpCache().values());
        ArrayList arrayList = new ArrayList();
        for (WatchRecord watchRecord : this.pendingRecords) {
            if (watchRecord != null && watchRecord.isValid() && hasVideoIds(watchRecord.getWatchRecordV1())) {
                arrayList.add(watchRecord.getWatchRecordV1());
            }
        }
        watchRecordUploadV1Request.uploadList = arrayList;
        return watchRecordUploadV1Request;
    }

    /**
     * A null supplement requests the first page: pageContext is empty and dataVersion is 0.
     * Otherwise the label and cacheKey left by the previous page are sent back.
     */
    private WatchRecordListV1Request buildListRequest(WatchRecordSupplement watchRecordSupplement) {
        WatchRecordListV1Request watchRecordListV1Request = new WatchRecordListV1Request();
        if (watchRecordSupplement == null) {
            watchRecordListV1Request.pageContext = "";
            watchRecordListV1Request.dataVersion = 0;
        } else {
            watchRecordListV1Request.pageContext = watchRecordSupplement.label;
            watchRecordListV1Request.dataVersion = watchRecordSupplement.cacheKey;
        }
        return watchRecordListV1Request;
    }

    /**
     * Unlike the upload builder, this one does not skip null list entries. Every element must be
     * non-null, or isValid throws.
     */
    private WatchRecordDelV1Request buildDeleteRequest(List<WatchRecord> list, boolean isDeleteAll) {
        WatchRecordDelV1Request watchRecordDelV1Request = new WatchRecordDelV1Request();
        // Same convention as upload: the cache's record count is sent as dataVersion.
        watchRecordDelV1Request.dataVersion = WatchRecordCacheImpl.getInstance().size();
        ArrayList arrayList = new ArrayList();
        for (WatchRecord watchRecord : list) {
            if (watchRecord.isValid() && hasVideoIds(watchRecord.getWatchRecordV1())) {
                arrayList.add(watchRecord.getWatchRecordV1());
            }
        }
        LogTools.dispatchAction("SimpleTracer", TAG5, "business", "deleteWatchRecord " + arrayList.size() + " 个");
        watchRecordDelV1Request.delList = arrayList;
        watchRecordDelV1Request.isDeleteAll = isDeleteAll;
        return watchRecordDelV1Request;
    }

    /**
     * Returns the id from execute, which reloadRecords stores in pendingRequestId so a later
     * reload can cancel it. Results go to the shared callback: successes via onSuccess, failures
     * via onError with the supplement that started this request.
     */
    private int sendLoadRequest(WatchRecordSupplement watchRecordSupplement) {
        return HttpEngine.createRequest(JceHttpPostTask.class).setRequest(buildListRequest(watchRecordSupplement)).build().setCallback(new BaseRequest.RequestCallback() {

            @Override
            public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                // A nonzero result code ends handling here without reaching the callback. A
                // response of any other type is dropped the same way.
                if (i != 0) {
                    return;
                }
                if (responseData.getResult() instanceof WatchRecordListV1Response) {
                    WatchRecordListV1Response watchRecordListV1Response = (WatchRecordListV1Response) responseData.getResult();
                    ArrayList arrayList = new ArrayList<>();
                    // Server-deleted entries are added first and tagged 1; live entries follow and
                    // are tagged 0. Entries with none of vid, cid or pid are skipped in both
                    // lists.
                    for (WatchRecordV1 watchRecordV1 : watchRecordListV1Response.deleteList) {
                        if (WatchRecordManagerImpl.checkRecordValid(WatchRecordManagerImpl.this, watchRecordV1)) {
                            arrayList.add(new WatchRecord(watchRecordV1, 1));
                        }
                    }
                    for (WatchRecordV1 watchRecordV12 : watchRecordListV1Response.recordList) {
                        if (WatchRecordManagerImpl.checkRecordValid(WatchRecordManagerImpl.this, watchRecordV12)) {
                            arrayList.add(new WatchRecord(watchRecordV12, 0));
                        }
                    }
                    // The new supplement carries the paging state forward: dataVersion becomes
                    // cacheKey and pageContext becomes label, both reused if the callback requests
                    // the next page. hasNextPage becomes isCompleted.
                    WatchRecordSupplement watchRecordSupplement = new WatchRecordSupplement();
                    watchRecordSupplement.cacheKey = watchRecordListV1Response.dataVersion;
                    watchRecordSupplement.isCompleted = watchRecordListV1Response.hasNextPage;
                    watchRecordSupplement.label = watchRecordListV1Response.pageContext;
                    watchRecordSupplement.timestamp = watchRecordListV1Response.lastClearAllTimeInterval;
                    watchRecordSupplement.isRetry = watchRecordListV1Response.isUpdateAll;
                    watchRecordSupplement.operationType = WatchRecordSupplementOperationType.Load;
                    LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "business", " load watch record success " + arrayList.size() + " 个");
                    WatchRecordManagerImpl.getLoadCallback(WatchRecordManagerImpl.this).onSuccess(arrayList, watchRecordSupplement);
                }
            }

            @Override
            public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable throwable) {
                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "network", "load records fail " + i);
                throwable.printStackTrace();
                WatchRecordManagerImpl.getLoadErrorCallback(WatchRecordManagerImpl.this).onError(throwable, i, watchRecordSupplement);
            }
        }).execute();
    }

    /**
     * Posts a task that wraps the record in a one-element list and passes it to the cache's
     * removeAll. The record is logged through toString, so it must not be null.
     */
    public void updateRecordInDb(final WatchRecord watchRecord) {
        ThreadDispatcher.getInstance().postToHandler(new Runnable() {

            public void run() {
                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "new", "update record " + watchRecord.toString());
                ArrayList arrayList = new ArrayList();
                arrayList.add(0, watchRecord);
                WatchRecordCacheImpl.getInstance().removeAll(arrayList);
            }
        });
    }

    /**
     * Posts a task that wraps the record in a one-element list and passes it to the cache's
     * containsAll.
     */
    public void updateRecordInMemory(final WatchRecord watchRecord) {
        ThreadDispatcher.getInstance().postToHandler(new Runnable() {

            public void run() {
                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "new", "update record " + watchRecord.toString());
                ArrayList arrayList = new ArrayList();
                arrayList.add(0, watchRecord);
                WatchRecordCacheImpl.getInstance().containsAll(arrayList);
            }
        });
    }

    /**
     * The cancel-then-send pair runs inside one posted task, so pendingRequestId ends up holding
     * the most recent list request's id.
     */
    public void reloadRecords(final WatchRecordSupplement watchRecordSupplement) {
        ThreadDispatcher.getInstance().postToHandler(new Runnable() {

            public void run() {
                if (WatchRecordManagerImpl.this.pendingRequestId != -1) {
                    HttpEngine.cancel(WatchRecordManagerImpl.this.pendingRequestId);
                }
                WatchRecordManagerImpl.this.pendingRequestId = WatchRecordManagerImpl.this.sendLoadRequest(watchRecordSupplement);
            }
        });
    }

    @Override
    public void clearRecords() {
        ThreadDispatcher.getInstance().postToHandler(new Runnable() {

            public void run() {
                // Nothing is sent while an earlier upload is still pending, or when filtering
                // leaves the upload list empty.
                if (!WatchRecordManagerImpl.this.uploading) {
                    final WatchRecordUploadV1Request buildUploadRequest = WatchRecordManagerImpl.this.buildUploadRequest();
                    if (buildUploadRequest.uploadList.size() > 0) {
                        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(buildUploadRequest).build().setCallback(new BaseRequest.RequestCallback() {

                            @Override
                            public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                                // Cleared before the result code is checked, so a nonzero code
                                // still allows the next upload.
                                WatchRecordManagerImpl.this.uploading = false;
                                if (i != 0) {
                                    return;
                                }
                                if (responseData.getResult() instanceof WatchRecordUploadV1Response) {
                                    WatchRecordUploadV1Response watchRecordUploadV1Response = (WatchRecordUploadV1Response) responseData.getResult();
                                    WatchRecordSupplement watchRecordSupplement = new WatchRecordSupplement();
                                    // cacheKey is read after the server records have been inserted
                                    // below, so it reflects the record count at that point.
                                    watchRecordSupplement.cacheKey = WatchRecordCacheImpl.getInstance().size();
                                    watchRecordSupplement.isCompleted = false;
                                    watchRecordSupplement.operationType = WatchRecordSupplementOperationType.Upload;
                                    List<WatchRecord> arrayList = new ArrayList<>();
                                    for (WatchRecordV1 watchRecordV1 : watchRecordUploadV1Response.recordList) {
                                        if (WatchRecordManagerImpl.checkRecordValid(WatchRecordManagerImpl.this, watchRecordV1)) {
                                            arrayList.add(new WatchRecord(watchRecordV1, 0));
                                        }
                                    }
                                    // Only records the server returns are cached and removed from
                                    // pendingRecords. Anything the server leaves out stays pending
                                    // for the next buildUploadRequest.
                                    WatchRecordCacheImpl.getInstance().insertAll(arrayList);
                                    WatchRecordManagerImpl.getPendingRecords(WatchRecordManagerImpl.this).removeAll(arrayList);
                                    WatchRecordManagerImpl.getUploadCallback(WatchRecordManagerImpl.this).onSuccess(arrayList, watchRecordSupplement);
                                }
                            }

                            @Override
                            public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable throwable) {
                                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "network", "upload records fail " + i);
                                WatchRecordManagerImpl.this.uploading = false;
                                throwable.printStackTrace();
                                WatchRecordSupplement watchRecordSupplement = new WatchRecordSupplement();
                                watchRecordSupplement.isCompleted = false;
                                watchRecordSupplement.operationType = WatchRecordSupplementOperationType.Upload;
                                WatchRecordManagerImpl.getUploadErrorCallback(WatchRecordManagerImpl.this).onError(throwable, i, watchRecordSupplement);
                            }
                        }).execute();
                        // Set after execute returns; the upload flag is cleared again in both
                        // callbacks.
                        WatchRecordManagerImpl.this.uploading = true;
                    }
                }
            }
        });
    }

    @Override
    public List<WatchRecord> getRecords() {
        return WatchRecordCacheImpl.getInstance().getAll();
    }

    @Override
    public void setRecords(final List list, final boolean isDeleteAll) {
        LogTools.dispatchAction("SimpleTracer", TAG5, "business", "start delete records " + list.size());
        ThreadDispatcher.getInstance().postToHandler(new Runnable() {

            public void run() {
                // A delete requested while another is pending is dropped, not queued, so the
                // caller must request it again.
                if (WatchRecordManagerImpl.this.deleting) {
                    LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "business", "stop delete because other delete task");
                    return;
                }
                final WatchRecordDelV1Request buildDeleteRequest = WatchRecordManagerImpl.this.buildDeleteRequest(list, isDeleteAll);
                HttpEngine.createRequest(JceHttpPostTask.class).setRequest(buildDeleteRequest).build().setCallback(new BaseRequest.RequestCallback() {

                    @Override
                    public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                        // Cleared first so the next delete can start whatever the outcome.
                        WatchRecordManagerImpl.this.deleting = false;
                        if (i != 0) {
                            return;
                        }
                        if (responseData.getResult() instanceof WatchRecordDelV1Response) {
                            WatchRecordSupplement watchRecordSupplement = new WatchRecordSupplement();
                            watchRecordSupplement.isCompleted = false;
                            if (isDeleteAll) {
                                watchRecordSupplement.operationType = WatchRecordSupplementOperationType.DeleteAll;
                            } else {
                                watchRecordSupplement.operationType = WatchRecordSupplementOperationType.Delete;
                            }
                            WatchRecordDelV1Response watchRecordDelV1Response = (WatchRecordDelV1Response) responseData.getResult();
                            // A transport success can still carry a business error in errCode. A
                            // nonzero errCode goes to the error callback, so observers receive
                            // onKeyChanged instead of a success notification.
                            if (watchRecordDelV1Response.errCode != 0) {
                                LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "network", "delete records fail " + watchRecordDelV1Response.errCode);
                                WatchRecordManagerImpl.getDeleteErrorCallback(WatchRecordManagerImpl.this).onError(new Throwable("network business error"), watchRecordDelV1Response.errCode, watchRecordSupplement);
                                return;
                            }
                            // The records reported as deleted are rebuilt from the request's own
                            // delList, tagged 1, because this response is not read for records.
                            watchRecordSupplement.cacheKey = WatchRecordCacheImpl.getInstance().size();
                            ArrayList arrayList = new ArrayList();
                            for (WatchRecordV1 watchRecordV1 : buildDeleteRequest.delList) {
                                if (WatchRecordManagerImpl.checkRecordValid(WatchRecordManagerImpl.this, watchRecordV1)) {
                                    arrayList.add(new WatchRecord(watchRecordV1, 1));
                                }
                            }
                            WatchRecordManagerImpl.getDeleteSuccessCallback(WatchRecordManagerImpl.this).onSuccess(arrayList, watchRecordSupplement);
                        }
                    }

                    @Override
                    public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        LogTools.dispatchAction("SimpleTracer", WatchRecordManagerImpl.TAG5, "callback", "delete records fail " + i);
                        WatchRecordManagerImpl.this.deleting = false;
                        throwable.printStackTrace();
                        WatchRecordSupplement watchRecordSupplement = new WatchRecordSupplement();
                        watchRecordSupplement.isCompleted = false;
                        if (isDeleteAll) {
                            watchRecordSupplement.operationType = WatchRecordSupplementOperationType.DeleteAll;
                        } else {
                            watchRecordSupplement.operationType = WatchRecordSupplementOperationType.Delete;
                        }
                        // The supplement keeps Delete or DeleteAll, so observers can tell which
                        // request failed.
                        WatchRecordManagerImpl.getDeleteFailureCallback(WatchRecordManagerImpl.this).onError(throwable, i, watchRecordSupplement);
                    }
                }).execute();
                // Set after execute returns; both callbacks clear it.
                WatchRecordManagerImpl.this.deleting = true;
            }
        });
    }

    /**
     * The singleton factory builds the instance through this constructor. The tag is ignored, and
     * all setup happens in the no-argument constructor.
     */
    public WatchRecordManagerImpl(ConstructorTag tag) {
        this();
    }

    /**
     * Used by the response handlers to drop server entries that have no vid, cid or pid.
     */
    public static boolean checkRecordValid(WatchRecordManagerImpl watchRecordManagerImpl, WatchRecordV1 watchRecordV1) {
        return watchRecordManagerImpl.hasVideoIds(watchRecordV1);
    }

    /**
     * This accessor and the other load, upload and delete callback accessors all return the same
     * callback field. Every request kind therefore ends in the handleSuccess and handleError logic
     * built in the constructor.
     */
    public static LoadCallback getLoadCallback(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.callback;
    }

    public static LoadCallback getLoadErrorCallback(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.callback;
    }

    public static boolean isUploading(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.uploading;
    }

    public static boolean setUploading(WatchRecordManagerImpl watchRecordManagerImpl, boolean value) {
        watchRecordManagerImpl.uploading = value;
        return value;
    }

    public static WatchRecordUploadV1Request getUploadRequest(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.buildUploadRequest();
    }

    public static List getPendingRecords(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.pendingRecords;
    }

    public static boolean setLoading(WatchRecordManagerImpl watchRecordManagerImpl, boolean value) {
        watchRecordManagerImpl.loading = value;
        return value;
    }

    public static LoadCallback getUploadCallback(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.callback;
    }

    public static LoadCallback getUploadErrorCallback(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.callback;
    }

    public static boolean isDeleting(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.deleting;
    }

    public static boolean setDeleting(WatchRecordManagerImpl watchRecordManagerImpl, boolean value) {
        watchRecordManagerImpl.deleting = value;
        return value;
    }

    public static WatchRecordDelV1Request getDeleteRequest(WatchRecordManagerImpl watchRecordManagerImpl, List list, boolean isDeleteAll) {
        return watchRecordManagerImpl.buildDeleteRequest(list, isDeleteAll);
    }

    public static LoadCallback getDeleteErrorCallback(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.callback;
    }

    public static LoadCallback getDeleteSuccessCallback(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.callback;
    }

    public static LoadCallback getDeleteFailureCallback(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.callback;
    }

    /**
     * Used by the load callback to send the next page. The returned id is passed back without
     * being stored in pendingRequestId.
     */
    public static int invokeLoadRequest(WatchRecordManagerImpl watchRecordManagerImpl, WatchRecordSupplement watchRecordSupplement) {
        return watchRecordManagerImpl.sendLoadRequest(watchRecordSupplement);
    }

    /**
     * Returns the live list itself, not a copy, so the load callback iterates the same list that
     * addObserver and removeObserver change.
     */
    public static List getCallbacks(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.callbacks;
    }

    public static int getPendingRequestId(WatchRecordManagerImpl watchRecordManagerImpl) {
        return watchRecordManagerImpl.pendingRequestId;
    }

    /**
     * Returns the value it stored, so a call can also be used as an expression.
     */
    public static int setPendingRequestId(WatchRecordManagerImpl watchRecordManagerImpl, int i) {
        watchRecordManagerImpl.pendingRequestId = i;
        return i;
    }
}
