/*
 * Runs an offline video downloader: it keeps download records in TDDataManager's memory and
 * database, queues record ids in a TDOfflineDownloadTaskManager, and passes transport settings to
 * TDDataTransportConfig and to the proxy that init creates. Callers reach it through getInstance,
 * which wraps one instance in a TDThreadProxy whose adapter supplies the looper of a "TD-Worker"
 * handler thread. init must run before records with downloaded data are removed or storage is
 * switched, because those steps call mDownloadProxy, which only init sets. The task manager
 * reports back through the inner DownloadTaskListener, which updates each record's state and
 * database row and then notifies the listeners held in mDownloadListenerHolder. Each method first
 * asks PatchRedirectCenter for a redirector under a fixed id and, if one exists, hands the call to
 * it instead of running its own body.
 */
package com.tencent.qqlive.offlinedownloader;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.annotation.TDThreadSwitch;
import com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDOptionalParam;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.offlinedownloader.config.TDUserConfig;
import com.tencent.qqlive.offlinedownloader.core.TDDownloadTaskListenerWrapper;
import com.tencent.qqlive.offlinedownloader.core.TDThreadProxy;
import com.tencent.qqlive.offlinedownloader.core.data.TDDataManager;
import com.tencent.qqlive.offlinedownloader.core.data.TDDownloadRecordHelper;
import com.tencent.qqlive.offlinedownloader.core.data.TDOfflineVideoInfo;
import com.tencent.qqlive.offlinedownloader.core.data.TDRecordInfo;
import com.tencent.qqlive.offlinedownloader.core.task.TDOfflineDownloadTaskManager;
import com.tencent.qqlive.offlinedownloader.datatransport.TDDataTransportConfig;
import com.tencent.qqlive.offlinedownloader.datatransport.TDDownloadProxyFactory;
import com.tencent.qqlive.offlinedownloader.datatransport.TDProxyEnumUtil;
import com.tencent.qqlive.offlinedownloader.datatransport.TDProxyFilePathUtil;
import com.tencent.qqlive.offlinedownloader.utils.TDKeyMapUtil;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;
import com.tencent.qqlive.offlinedownloader.utils.TDNetworkChangeMonitor;
import com.tencent.qqlive.offlinedownloader.utils.TDThreadPool;
import com.tencent.qqlive.offlinedownloader.utils.TDUtils;
import com.tencent.thumbplayer.core.datatransport.api.ITPDataTransportOfflineTaskMgr;
import com.tencent.thumbplayer.core.datatransport.apiinner.TPDataTransportBizIdCreator;

import org.json.JSONObject;

import java.util.List;

/**
 * The fields are public, and the inner listener and the network callback read and write them
 * directly.
 */
public class TDOfflineDownloader implements ITDDownloaderBase {
    public static final String TAG = "TDOffline[TDOfflineDownloader.java]";

    /**
     * getInstance sets this once to the proxy object, not the raw instance, so every later caller
     * goes through the TDThreadProxy wrapper.
     */
    public static ITDDownloaderBase sOfflineDownloader;

    /**
     * Stays null until init runs; pushEvent and handleSetVip check for null before writing global
     * config, but removeDownloadTask and handleSwitchVideoStorage do not.
     */
    public ITPDataTransportOfflineTaskMgr mDownloadProxy;
    /**
     * Holds the queue of record ids that are waiting or running; the methods below only pass ids
     * and work codes to it.
     */
    public TDOfflineDownloadTaskManager mTaskManager;
    /**
     * Fans every task event out to the listeners added through registerDownloadListener.
     */
    public TDDownloadTaskListenerWrapper mDownloadListenerHolder;

    /**
     * This is the looper of the TD-Worker thread taken in the constructor. MyAdapter hands it to
     * the proxy, and network callbacks post their handling to it.
     */
    public Looper mThreadLooper;
    public HandlerThread mHandlerThread;
    /**
     * Starts true. When it is false, a network status of 3 (the status the log calls mobile) makes
     * checkDownloadStatusWithNetworkStatus stop the task manager with code 4.
     */
    public boolean mMobileDownloadAllowed;

    public static ITDDownloaderBase getInstance() {
        // Redirector lookup: when PatchRedirectCenter returns a non-null redirector for this id,
        // its result is returned and the rest of the method is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 2);
        if (redirector != null) {
            return (ITDDownloaderBase) redirector.redirect((short) 2);
        }
        // Built lazily on the first call. The new instance goes into MyAdapter, which gives the
        // proxy this instance's worker looper, and the caller receives only the proxy.
        if (sOfflineDownloader == null) {
            sOfflineDownloader =
                    (ITDDownloaderBase) new TDThreadProxy<TDOfflineDownloader>(
                                    new MyAdapter(new TDOfflineDownloader()))
                            .getProxyInstance();
        }
        return sOfflineDownloader;
    }

    /**
     * The constructor only builds in-memory helpers and starts the worker thread. The transport
     * proxy and the task listener are wired later in init.
     */
    public TDOfflineDownloader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mMobileDownloadAllowed = true;
        mTaskManager = new TDOfflineDownloadTaskManager();
        mDownloadListenerHolder = new TDDownloadTaskListenerWrapper();
        // The looper is read right after the thread is obtained. getInstance needs it when it
        // builds the proxy adapter, before init is ever called.
        mHandlerThread = TDThreadPool.obtainHandlerThread("TD-Worker");
        mThreadLooper = mHandlerThread.getLooper();
    }

    public Looper getLooper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 3);
        if (redirector != null) {
            return (Looper) redirector.redirect((short) 3, this);
        }
        return mThreadLooper;
    }

    @TDThreadSwitch
    @Override
    public void init(@NonNull Context context, @NonNull String storageId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, storageId);
            return;
        }
        TDLogUtil.i(TAG, "init " + Thread.currentThread().getName());
        // The proxy has to exist before it is handed to the task manager. The listener is attached
        // next so that task events are reported from then on.
        mDownloadProxy = TDDownloadProxyFactory.createDownloadProxy(context, storageId);
        mTaskManager.setTpDLProxyInstance(mDownloadProxy);
        mTaskManager.setDownloadListener(new DownloadTaskListener());

        // 加载历史
        String cachePath = TDUserConfig.getDiskCachePath(storageId);
        // Saved records are reloaded only when a disk cache path was stored for this storageId.
        // With an empty path, memory starts without history.
        if (!TextUtils.isEmpty(cachePath)) {
            TDDataManager.getInstance().loadOfflineRecords(storageId, cachePath);
        }

        //初始化同时下载数
        TDUserConfig.setUserParam("max_simultaneous_downloads", 1L);

        //网络状态监听
        initNetworkMonitor(context);
    }

    /**
     * Returns the new record id, or "" when the param gives no id or a store fails. If the id
     * already exists, the existing id comes back and nothing is written.
     */
    @TDThreadSwitch(checkArgs = true)
    @Override
    public String createDownloadTask(TDDownloadParam param) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this, param);
        }
        TDLogUtil.i(TAG, "createDownloadTask: " + param);

        // The record id is derived from the whole param, so the same param always maps to the same
        // record. That is why the duplicate check below works.
        String recordId = TDUtils.makeRecordID(param);
        if (TextUtils.isEmpty(recordId)) {
            TDLogUtil.i(TAG, "createDownloadTask failed, download param is invalid.");
            return "";
        }

        TDRecordInfo recordInfo =
                (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                        "record_info_type", recordId);
        // A duplicate is logged as a failure but still returns the existing id, so callers cannot
        // tell it apart from a fresh create by the return value.
        if (null != recordInfo) {
            TDLogUtil.i(TAG, "createDownloadTask failed, taskId:" + recordId + "  already exist");
            return recordInfo.getRecordId();
        }

        recordInfo = new TDRecordInfo();
        recordInfo.setRecordId(recordId);
        recordInfo.setVid(param.getVid());
        recordInfo.setDefinition(param.getDefinition());
        // A new record starts in state 2, the same state that onDownloadStopped and
        // onDownloadError set, so it stays idle until startDownloadTask queues it.
        recordInfo.setState(2);
        recordInfo.setCoverId(param.getCid());
        recordInfo.setDownloadType(3);

        int ret = TDDataManager.getInstance().addInfoToMemory(
                "record_info_type", recordInfo);
        // Both stores must return 0. errCode and ext1 are filled only after the memory add
        // succeeds. Any non-zero code from either store ends up in errCode, and "" is returned.
        if (0 == ret) {
            recordInfo.setErrCode(0);
            recordInfo.setExt1(param.getExtData());
            ret = TDDataManager.getInstance().insertInfoToDatabase(
                    "record_info_type", recordInfo);
            if (0 == ret) {
                TDLogUtil.i(TAG, "createDownloadTask success, taskId:" + recordId);
                return recordId;
            }
        }
        recordInfo.setErrCode(ret);
        TDLogUtil.i(TAG, "createDownloadTask failed, error:" + ret);
        return "";
    }

    @TDThreadSwitch
    @Override
    public void startDownloadTask(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, taskId);
            return;
        }
        // Equivalent to starting with priority 0, which goes to the normal queue rather than the
        // priority one.
        startDownloadTask(taskId, 0);
    }

    @TDThreadSwitch
    @Override
    public void stopDownloadTask(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, taskId);
            return;
        }
        TDLogUtil.i(TAG, "stopDownloadTask, taskId: " + taskId);
        // Only stops the task and lets the manager notify. The record stays in memory and the
        // database, so startDownloadTask can later resume it.
        mTaskManager.stopAndDeleteTaskWithNotify(taskId);
    }

    @TDThreadSwitch
    @Override
    public void removeDownloadTask(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, taskId);
            return;
        }
        TDLogUtil.i(TAG, "removeDownloadTask, taskId: " + taskId);

        TDRecordInfo recordInfo =
                (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                        "record_info_type", taskId);
        // An unknown id is logged and ignored. Listeners get no removal callback.
        if (recordInfo == null) {
            TDLogUtil.e(TAG,
                    "removeDownloadTask success, taskId: " + taskId + ", get record is null");
            return;
        }

        // The task is stopped before its files are removed, so the transport is no longer writing
        // to them.
        mTaskManager.stopAndDeleteTask(taskId);

        String fileId = recordInfo.getFileId();
        // The proxy is consulted only when some bytes were recorded. Example: currentSize 0 skips
        // the proxy entirely, while 512 calls removeOfflineTask with the record's fileId and
        // aborts on any non-zero result.
        if (recordInfo.getCurrentSize() > 0) {
            int ret = mDownloadProxy.removeOfflineTask(
                    TPDataTransportBizIdCreator.getInstance().getDefaultBizId(), fileId);
            if (ret != 0) {
                TDLogUtil.i(TAG, "removeDownloadTask failed, taskId:" + taskId
                        + ", remove failed! ret:" + ret);
                return;
            }
        }

        int ret = TDDataManager.getInstance()
                .removeInfoFromMemory("record_info_type", taskId);
        if (ret != 0) {
            TDLogUtil.i(TAG, "removeDownloadTask failed, taskId:" + taskId
                    + ", removeRecordFromMemory failed! ret:" + ret);
            return;
        }

        ret = TDDataManager.getInstance().deleteInfoFromDatabase(
                "record_info_type", taskId);
        if (ret != 0) {
            TDLogUtil.i(TAG, "removeDownloadTask failed, taskId:" + taskId
                    + ", deleteRecordFromDb failed! ret:" + ret);
            return;
        }

        //移除缓存
        TDDataManager.getInstance().removeInfoFromMemory(
                "offline_video_info_type", taskId);
        TDDataManager.getInstance().deleteInfoFromDatabase(
                "offline_video_info_type", taskId);

        TDLogUtil.i(TAG,
                "removeDownloadTask success , taskId:" + taskId + " fileId:" + fileId + " removed!");
        mDownloadListenerHolder.onDownloadTaskRemoved(taskId);
    }

    @TDThreadSwitch
    @Override
    public void startDownloadTask(String taskId, int priority) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, taskId, priority);
            return;
        }
        TDLogUtil.i(TAG, "startDownloadTask, taskId: " + taskId + ", priority: "
                + TDKeyMapUtil.getTaskPriorityName(priority));

        TDRecordInfo recordInfo =
                (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                        "record_info_type", taskId);
        // A missing record means the id was never created or was already removed; nothing is
        // queued.
        if (recordInfo == null) {
            TDLogUtil.e(TAG, "startDownloadTask failed, get record is null");
            return;
        }

        if (recordInfo.getState() == 3) {
            TDLogUtil.e(TAG,
                    "startDownloadTask failed, state invalid. " + recordInfo.getState());
            return;
        }

        recordInfo.setErrCode(0);
        recordInfo.setState(0);

        TDLogUtil.i(TAG, "startDownloadTask success, taskId:" + taskId);
        if (priority == 20) {
            mTaskManager.addPriorityTask(taskId);
        } else {
            mTaskManager.addTask(taskId);
        }
    }

    @TDThreadSwitch
    @Override
    public void stopAllDownloadTasks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        TDLogUtil.i(TAG, "stopAllDownloadTasks");
        // Only stops the running work. Records and their states are left for the listener
        // callbacks to update.
        mTaskManager.stopAllTask();
    }

    @TDThreadSwitch
    @Override
    public void startAllDownloadTasks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        TDLogUtil.i(TAG, "startAllDownloadTasks");
        List<TDRecordInfo> unFinishedRecordList = TDDataManager.getInstance()
                .getUnFinishedRecordsFromMemory();
        for (TDRecordInfo record : unFinishedRecordList) {
            mTaskManager.addTask(record.getRecordId());
        }
    }

    @TDThreadSwitch(checkArgs = true)
    @Override
    public void setOptionalParam(TDOptionalParam optionalParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, optionalParam);
            return;
        }
        TDLogUtil.i(TAG, "setOptionalParam: " + optionalParam);

        switch (optionalParam.getKey()) {
            case 1:
                handleSetUpc(optionalParam);
                break;
            case 2:
                // The long value is narrowed to int here, and again for key 12.
                handleSetUpcState((int) optionalParam.getParamLong().value);
                break;
            case 3:
                handleSetUserCookie(optionalParam.getParamString().value);
                break;
            case 4:
                handleSetTryAccelerate(optionalParam.getParamBoolean().value);
                break;
            case 5:
                handleSetVip(optionalParam.getParamBoolean().value);
                break;
            case 12:
                handleSetMaxSimultaneousDownloads(
                        (int) optionalParam.getParamLong().value);
                break;
            case 13:
                handleSetPlayWhileDownloading(optionalParam.getParamBoolean().value);
                break;
            case 14:
                handleMobileDownload(optionalParam.getParamBoolean().value);
                break;
            case 15:
                handleDownload(optionalParam.getParamBoolean().value);
                break;
            case 11:
                handleSwitchVideoStorage(optionalParam.getParamString().value);
                break;
        }
    }

    @TDThreadSwitch(checkArgs = true)
    @Override
    public void pushEvent(int event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, event);
            return;
        }
        TDLogUtil.i(TAG, "pushEvent: " + TDKeyMapUtil.getPushEventName(event));
        if (mDownloadProxy != null) {
            TDDataTransportConfig.setGlobalOptionalConfigParam(
                    "app_state",
                    String.valueOf(TDProxyEnumUtil.eventID2Inner(event)));
        }
    }

    @Override
    public void registerDownloadListener(ITDDownloadTaskListener taskListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, taskListener);
            return;
        }
        mDownloadListenerHolder.register(taskListener);
    }

    @Override
    public void unRegisterDownloadListener(ITDDownloadTaskListener taskListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, taskListener);
            return;
        }
        mDownloadListenerHolder.unregister(taskListener);
    }

    private void initNetworkMonitor(@NonNull Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // The monitor is initialised with the context before the listener is added to it.
        TDNetworkChangeMonitor.getInstance().init(context);

        TDNetworkChangeMonitor.getInstance().addOnNetStatusChangeListener(
                new TDNetworkChangeMonitor.OnNetStatusChangeListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14407, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, TDOfflineDownloader.this, TDOfflineDownloader.this);
                        }
                    }

                    @Override
                    public void onStatusChanged(int oldNetStatus, int newNetStatus, int oldNetSubType,
                            int newNetSubType) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14407, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, Integer.valueOf(oldNetStatus), Integer.valueOf(newNetStatus), Integer.valueOf(oldNetSubType), Integer.valueOf(newNetSubType));
                            return;
                        }
                        TDLogUtil.i(TAG,
                                "network changed," + " oldNetStatus:" + oldNetStatus + ", netStatus:" + newNetStatus + ", oldNetSubType:"
                                        + oldNetSubType + ", netSubType:" + newNetSubType);
                        // A Handler built on mThreadLooper runs the posted lambda on the TD-Worker
                        // thread, so network handling is serialized with the other work on that
                        // looper.
                        new Handler(mThreadLooper).post(() -> {
                            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(14407, (short) 3);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 3, TDOfflineDownloader.this, Integer.valueOf(oldNetStatus), Integer.valueOf(newNetStatus));
                            } else {
                                handleOnNetworkStatusChange(oldNetStatus, newNetStatus);
                            }
                        });
                    }
                });
    }

    private void handleSetPlayWhileDownloading(boolean status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, status);
        }
    }

    /**
     * The carrier pseudo code reaches the transport config even when empty. It is saved as the
     * user param only when non-empty.
     */
    private void handleSetUpc(TDOptionalParam optionalParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, optionalParam);
            return;
        }
        String upc = optionalParam.getParamString().value;
        TDDataTransportConfig.setGlobalOptionalConfigParam(
                "carrier_pesudo_code", upc);
        if (!TextUtils.isEmpty(upc)) {
            TDUserConfig.setUserParam("user_upc", upc);
        }
    }

    /**
     * The same state value is written twice: as a string to the transport config and as an int to
     * user config.
     */
    private void handleSetUpcState(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, state);
            return;
        }
        TDDataTransportConfig.setGlobalOptionalConfigParam(
                "carrier_pesudo_state", String.valueOf(state));
        TDUserConfig.setUserParam("user_upc_state", state);
    }

    /**
     * An empty or null cookie is ignored, so an earlier stored cookie is kept.
     */
    private void handleSetUserCookie(String cookie) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, cookie);
            return;
        }
        if (!TextUtils.isEmpty(cookie)) {
            TDUserConfig.setUserParam("user_cookie", cookie);
        }
    }

    private void handleSetTryAccelerate(boolean tryAccelerate) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, tryAccelerate);
            return;
        }
        TDOfflineDownloadSpeedRule.getInstance().setTryAccelerate(tryAccelerate);
    }

    /**
     * The transport config is written only after init, while the speed rule and the stored user
     * param are always updated.
     */
    private void handleSetVip(boolean isVip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, isVip);
            return;
        }
        if (mDownloadProxy != null) {
            TDDataTransportConfig.setGlobalOptionalConfigParam(
                    "qq_is_vip", isVip ? "true" : "false");
        }
        TDOfflineDownloadSpeedRule.getInstance().setQQIsVip(isVip);
        TDUserConfig.setUserParam("user_is_vip", isVip);
    }

    /**
     * Applies the new limit to the running task manager and also saves it as the user param that
     * init resets to 1.
     */
    private void handleSetMaxSimultaneousDownloads(int simultaneousDownloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, simultaneousDownloads);
            return;
        }
        mTaskManager.setMaxCount(simultaneousDownloads);
        TDUserConfig.setUserParam("max_simultaneous_downloads",
                simultaneousDownloads);
    }

    /**
     * The flag is stored first, then the current network status is checked again at once. Example:
     * turning it off while the status is 3 stops work with code 4 without waiting for a network
     * change.
     */
    private void handleMobileDownload(boolean allow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, allow);
            return;
        }
        mMobileDownloadAllowed = allow;
        TDLogUtil.i(TAG, "mobile download is allowed, " + allow);
        checkDownloadStatusWithNetworkStatus(TDNetworkChangeMonitor.getNetworkStatus());
        TDUserConfig.setUserParam("user_mobile_download_allowed", allow);
    }

    /**
     * Uses work code 2, while both network paths use code 4.
     */
    private void handleDownload(boolean allow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, allow);
            return;
        }
        if (allow) {
            mTaskManager.allowToWork(2);
        } else {
            mTaskManager.forbiddenToWork(2);
        }
        TDLogUtil.i(TAG, "download is allowed, " + allow);
        TDUserConfig.setUserParam("user_download_allowed", allow);
    }

    /**
     * The data dir path is computed and saved for storageId before TDDataManager switches. The
     * proxy path update and the record reload happen only when that switch returns 0 and the path
     * is non-empty.
     */
    private void handleSwitchVideoStorage(String storageId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, storageId);
            return;
        }
        String path = TDProxyFilePathUtil.getDataDirPath(storageId);
        TDUserConfig.putDiskCachePath(storageId, path);

        TDLogUtil.i(TAG, "handleSwitchVideoStorage storageId:" + storageId + ", path:" + path);

        int ret = TDDataManager.getInstance().handleSwitchVideoStorage(storageId);
        if (ret != 0) {
            TDLogUtil.i(TAG, "TDDataManager handleSwitchVideoStorage failed, error: " + ret);
            return;
        }

        if (!TextUtils.isEmpty(path)) {
            mDownloadProxy.updateOfflinePath(
                    TPDataTransportBizIdCreator.getInstance().getDefaultBizId(),
                    path);
            TDDataManager.getInstance().loadOfflineRecords(storageId, path);
        }
    }

    /**
     * A change from any non-zero status to 1 stops work with code 4, which the log calls network
     * unavailable. Example: old 2, new 1 stops work; old 0, new 1 falls through to the check
     * below, which ignores status 1.
     */
    private void handleOnNetworkStatusChange(int oldNetStatus, int newNetStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this, Integer.valueOf(oldNetStatus), Integer.valueOf(newNetStatus));
            return;
        }
        if (oldNetStatus != 0
                && newNetStatus == 1) {
            TDLogUtil.i(TAG, "network unavailable, forbidden task manager");

            //网络不可用, 暂停所有任务
            mTaskManager.forbiddenToWork(4);
        } else {
            checkDownloadStatusWithNetworkStatus(newNetStatus);
        }
    }

    /**
     * Example: status 3 with mobile disallowed stops work with code 4; status 3 with mobile
     * allowed, or status 2, resumes it with allowToWork(4). Any other status, such as 0 or 1,
     * leaves the task manager unchanged.
     */
    private void checkDownloadStatusWithNetworkStatus(long newNetStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14410, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, newNetStatus);
            return;
        }
        if (3L == newNetStatus && !mMobileDownloadAllowed) {
            TDLogUtil.i(TAG, "net status is mobile, pause all task~");
            mTaskManager.forbiddenToWork(4);
        } else if (2L == newNetStatus
                || 3L == newNetStatus) {
            TDLogUtil.i(TAG, "net status is wifi or allowed mobile download, resume all task~");
            mTaskManager.allowToWork(4);
        }
    }

    /**
     * Connects the proxy to this downloader by exposing the target's looper. The TDThreadProxy
     * base class holds the target.
     */
    public static class MyAdapter extends TDThreadProxy.Adapter<TDOfflineDownloader> {
        public MyAdapter(@NonNull TDOfflineDownloader target) {
            super(target);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14409, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, target);
            }
        }

        @NonNull
        @Override
        public Looper getLooper() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14409, (short) 2);
            if (redirector != null) {
                return (Looper) redirector.redirect((short) 2, this);
            }
            // getLooper returns the looper fetched in the constructor, so it is ready before init
            // is called.
            return getTarget().getLooper();
        }
    }

    /**
     * Inner class so it can reach mDownloadListenerHolder. Each callback looks up the record by
     * key and, if the record is gone, only logs and returns without notifying.
     */
    public class DownloadTaskListener
            implements TDOfflineDownloadTaskManager.IDownloadTaskListener {
        public DownloadTaskListener() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14408, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, TDOfflineDownloader.this);
            }
        }

        @Override
        public void onDownloadStarted(String uniqueKey) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14408, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, uniqueKey);
                return;
            }
            TDRecordInfo recordInfo =
                    (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                            "record_info_type", uniqueKey);
            if (recordInfo == null) {
                TDLogUtil.e(TAG, "onDownloadStarted get record is null");
                return;
            }
            TDLogUtil.i(TAG, "recordId:" + uniqueKey + " onStarted");
            // State 1 marks a running task. It is saved to the database before listeners hear
            // about the start.
            recordInfo.setState(1);
            TDDataManager.getInstance()
                    .updateInfoFromDatabase("record_info_type",
                            recordInfo);
            mDownloadListenerHolder.onDownloadTaskStarted(uniqueKey);
        }

        @Override
        public void onDownloadStopped(String uniqueKey) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14408, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this, uniqueKey);
                return;
            }
            TDRecordInfo recordInfo =
                    (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                            "record_info_type", uniqueKey);
            if (recordInfo == null) {
                TDLogUtil.e(TAG, "get record is null");
                return;
            }
            TDLogUtil.i(TAG, "recordId:" + uniqueKey + " onStoped");
            // Back to state 2, the idle state that createDownloadTask also uses, so
            // startDownloadTask can requeue it.
            recordInfo.setState(2);
            TDDataManager.getInstance()
                    .updateInfoFromDatabase("record_info_type",
                            recordInfo);
            mDownloadListenerHolder.onDownloadTaskStopped(uniqueKey);
        }

        @Override
        public void onDownloadAwaited(String uniqueKey) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14408, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this, uniqueKey);
                return;
            }
            TDRecordInfo recordInfo =
                    (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                            "record_info_type", uniqueKey);
            if (recordInfo == null) {
                TDLogUtil.e(TAG, "onDownloadAwaited get record is null");
                return;
            }
            // Waiting resets to state 0 and clears the error, matching what startDownloadTask sets
            // before queueing.
            recordInfo.setState(0);
            recordInfo.setErrCode(0);
            TDLogUtil.i(TAG, "recordId:" + uniqueKey + " on waiting");
            TDDataManager.getInstance()
                    .updateInfoFromDatabase("record_info_type",
                            recordInfo);
            mDownloadListenerHolder.onDownloadTaskAwaited(uniqueKey);
        }

        @Override
        public void onDownloadFailedToStart(String uniqueKey, int error) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14408, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, uniqueKey, error);
                return;
            }
            // Neither state nor errCode changes and nothing is saved. The record only confirms
            // that the key is known before listeners get the error and its mapped message.
            TDRecordInfo recordInfo =
                    (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                            "record_info_type", uniqueKey);
            if (recordInfo == null) {
                TDLogUtil.e(TAG, "get record is null");
                return;
            }
            mDownloadListenerHolder.onDownloadTaskError(uniqueKey, error,
                    TDKeyMapUtil.getErrorMessage(error));
        }

        @Override
        public void onDownloadProgress(String uniqueKey, long progress, int speed, long fileSize,
                String extJson) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14408, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, uniqueKey, Long.valueOf(progress), Integer.valueOf(speed), Long.valueOf(fileSize), extJson);
                return;
            }
            TDRecordInfo recordInfo =
                    (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                            "record_info_type", uniqueKey);
            TDLogUtil.d(TAG, "progress:" + progress + ", fileSize:" + fileSize);

            if (recordInfo == null) {
                TDLogUtil.e(TAG, "get record is null");
                return;
            }

            int accelerateSpeed = 0;
            int leftPlayTime = 0;
            // When extJson cannot be parsed or lacks "recordCallback", the catch leaves
            // accelerateSpeed and leftPlayTime at 0 and leaves the record's accelerate, duration
            // and globalId fields untouched.
            try {
                JSONObject ext = new JSONObject(extJson).getJSONObject("recordCallback");
                accelerateSpeed = ext.optInt("accelerateSpeed");
                String globalId = ext.optString("globalId");
                leftPlayTime = ext.optInt("canPlayDuration");
                recordInfo.setAccelerateSpeed(accelerateSpeed);
                recordInfo.setCanPlayDuration(leftPlayTime);
                recordInfo.setGlobalId(globalId);
            } catch (Throwable e) {
                TDLogUtil.e(TAG,
                        "recordId: " + uniqueKey + " json parse failed, error:" + e.toString());
            }

            // Sizes are updated even when the JSON parse failed.
            recordInfo.setCurrentSize(progress);
            recordInfo.setFileSize(fileSize);

            TDProgressInfo progressInfo = new TDProgressInfo();
            progressInfo.setNormalSpeedKBps(speed);
            progressInfo.setAccelerateSpeedKBps(accelerateSpeed);
            progressInfo.setCompletedSize(progress);
            progressInfo.setFileSize(fileSize);
            progressInfo.setPlayableDurationSec(leftPlayTime);
            // Listeners are told before the database row is updated. A slow or failing update does
            // not delay the progress callback.
            mDownloadListenerHolder.onDownloadTaskProgress(uniqueKey, progressInfo);
            TDDataManager.getInstance()
                    .updateInfoFromDatabase("record_info_type",
                            recordInfo);
        }

        @Override
        public void onDownloadError(String uniqueKey, int error) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14408, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, uniqueKey, error);
                return;
            }
            TDRecordInfo recordInfo =
                    (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                            "record_info_type", uniqueKey);
            if (recordInfo == null) {
                TDLogUtil.e(TAG, "get record is null");
                return;
            }
            TDLogUtil.e(TAG, "recordId:" + uniqueKey + " download error, errcode:" + error);
            // The error code is stored on the record and the state goes back to 2. The listener
            // then gets that stored code and its message.
            recordInfo.setErrCode(error);
            recordInfo.setState(2);
            TDDataManager.getInstance()
                    .updateInfoFromDatabase("record_info_type",
                            recordInfo);
            mDownloadListenerHolder.onDownloadTaskError(uniqueKey, recordInfo.getErrCode(),
                    TDKeyMapUtil.getErrorMessage(recordInfo.getErrCode()));
        }

        @Override
        public void onDownloadFinished(String uniqueKey) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14408, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, uniqueKey);
                return;
            }
            TDRecordInfo recordInfo =
                    (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                            "record_info_type", uniqueKey);
            if (recordInfo == null) {
                TDLogUtil.e(TAG, "get record is null");
                return;
            }
            TDLogUtil.i(TAG, "recordId:" + uniqueKey + " download finished!");
            recordInfo.setErrCode(0);
            // The current size is set to the file size so a finished record reads as complete.
            // Example: a last progress of 900 of 1000 bytes becomes 1000.
            recordInfo.setCurrentSize(recordInfo.getFileSize());
            recordInfo.setState(3);
            TDDataManager.getInstance()
                    .updateInfoFromDatabase("record_info_type",
                            recordInfo);
            // Listeners get a converted copy of the record built by TDDownloadRecordHelper, after
            // the finished state has been saved.
            mDownloadListenerHolder.onDownloadTaskFinished(uniqueKey,
                    TDDownloadRecordHelper.transformRecordInfo(recordInfo));
        }

        @Override
        public void onVideoInfoSuccess(String uniqueKey, String data) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14408, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this, uniqueKey, data);
                return;
            }
            TDLogUtil.i(TAG, "recordId:" + uniqueKey + " vinfo success!");
            // The video info is cached under the record key with the "xml_vinfo" type and the
            // current storage id. removeDownloadTask deletes this entry, and the results of both
            // stores are ignored here.
            TDOfflineVideoInfo videoInfo = new TDOfflineVideoInfo(uniqueKey,
                    "xml_vinfo", data,
                    TDDataManager.getInstance().getCurStorageId());
            TDDataManager.getInstance().addInfoToMemory(
                    "offline_video_info_type", videoInfo);
            TDDataManager.getInstance()
                    .insertInfoToDatabase("offline_video_info_type",
                            videoInfo);
        }
    }
}
