/*
 * Runs in the app's main process and forwards every download-manager call over Binder to
 * TDOfflineDownloadService, which it starts and binds as soon as it is constructed. The
 * constructor calls bindOfflineService; the ServiceConnection then stores the remote proxy in
 * mDownloadApi, flushes mCacheOptionalParam, notifies the connection listener and registers two
 * stubs that feed service events into the local listener wrappers. Each public operation first
 * calls checkAndBindService to rebind after a loss, then returns a neutral default (empty list, 0,
 * null, "" or -1) while mDownloadApi is null or the remote call throws. Disconnection, binder
 * death, a dead binding and a null binding all funnel into onDisconnected, which resets the shared
 * state so the next call binds again.
 */
package com.tencent.qqlive.offlinedownloader.core.process;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.api.ITDLoadRecordDataListener;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDOptionalParam;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.offlinedownloader.api.TDRecordVinfo;
import com.tencent.qqlive.offlinedownloader.config.TDContextHolder;
import com.tencent.qqlive.offlinedownloader.core.ITDDownloadService;
import com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.core.ITDRemoteLoadRecordDataListener;
import com.tencent.qqlive.offlinedownloader.core.ITDRemoteRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.core.TDDownloadTaskListenerWrapper;
import com.tencent.qqlive.offlinedownloader.core.TDRecordDataListenerWrapper;
import com.tencent.qqlive.offlinedownloader.core.service.TDOfflineDownloadService;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TDMainProcessDownloader implements ITDProcessDispatcher {
    public static final String TAG = "TDMainProcessDownloader";
    /**
     * True from just before bindService until the connection outcome arrives, so
     * checkAndBindService does not issue a second bind while one is pending; it is atomic but
     * mDownloadApi is a plain field.
     */
    public AtomicBoolean mIsServiceConnecting = new AtomicBoolean(false);
    /**
     * Parameters waiting for a connection; they are sent once in onServiceConnected and discarded
     * on any disconnect.
     */
    public List<TDOptionalParam> mCacheOptionalParam;
    /**
     * Local fan-out point for task events: callers register here directly and
     * mRemoteDownloadListener forwards the service's callbacks into it.
     */
    public TDDownloadTaskListenerWrapper mDownloadWrapperListener = new TDDownloadTaskListenerWrapper();
    public TDRecordDataListenerWrapper mRecordDataWrapperListener = new TDRecordDataListenerWrapper();
    /**
     * Remote proxy for the service; null means not connected, and every forwarding method tests it
     * before calling through.
     */
    public ITDDownloadService mDownloadApi;
    public ITDProcessDispatcher.OnServiceConnectionListener mServiceConnectionListener;

    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TDLogUtil.i(TAG, "onServiceConnected, thread: " + Thread.currentThread() + ", " + android.os.Process.myTid());
            mDownloadApi = ITDDownloadService.Stub.asInterface(service);
            try {
                // The death recipient resets state if the service process dies; a failure to link
                // is only logged and the connection is still used.
                service.linkToDeath(() -> {
                    TDLogUtil.i(TAG, "service.linkToDeath binderDied");
                    onDisconnected();
                }, 0);
            } catch (RemoteException remoteException) {
                TDLogUtil.e(TAG, remoteException, "service.linkToDeath exception");
            }
            // Cleared before the null check, so even when asInterface yields null the next public
            // call can trigger a fresh bind.
            mIsServiceConnecting.set(false);
            if (mDownloadApi != null) {
                // Cached parameters are flushed before the connection listener hears about the
                // connection and before the remote listeners are registered.
                handleSetOptionalParam();
                if (mServiceConnectionListener != null) {
                    mServiceConnectionListener.onServiceConnected();
                }
                try {
                    // Without these two registrations no task or record-data events reach the
                    // local wrappers; a RemoteException here is logged and leaves the proxy in
                    // place but event-less.
                    mDownloadApi.registerDownloadListener(mRemoteDownloadListener);
                    mDownloadApi.setRecordDataListener(mRemoteRecordDataListener);
                } catch (RemoteException remoteException) {
                    TDLogUtil.e(TAG, remoteException, "registerListener exception");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            TDLogUtil.w(TAG, "onServiceDisconnected");
            onDisconnected();
        }

        @Override
        public void onBindingDied(ComponentName name) {
            TDLogUtil.w(TAG, "onServiceDisconnected");
            onDisconnected();
        }

        @Override
        public void onNullBinding(ComponentName name) {
            TDLogUtil.w(TAG, "onNullBinding");
            // A null binding leaves nothing to call, so it is handled like a disconnect to let a
            // later call retry the bind.
            onDisconnected();
        }
    };
    /**
     * Binder stub handed to the service; each callback is passed unchanged to
     * mDownloadWrapperListener, on whatever Binder thread delivers it.
     */
    public ITDRemoteDownloadTaskListener mRemoteDownloadListener = new ITDRemoteDownloadTaskListener.Stub() {
        @Override
        public void onDownloadTaskAwaited(String taskId) throws RemoteException {
            mDownloadWrapperListener.onDownloadTaskAwaited(taskId);
        }

        @Override
        public void onDownloadTaskStarted(String taskId) throws RemoteException {
            mDownloadWrapperListener.onDownloadTaskStarted(taskId);
        }

        @Override
        public void onDownloadTaskStopped(String taskId) throws RemoteException {
            mDownloadWrapperListener.onDownloadTaskStopped(taskId);
        }

        @Override
        public void onDownloadTaskFinished(String taskId, TDDownloadRecord record) throws RemoteException {
            mDownloadWrapperListener.onDownloadTaskFinished(taskId, record);
        }

        @Override
        public void onDownloadTaskRemoved(String taskId) throws RemoteException {
            mDownloadWrapperListener.onDownloadTaskRemoved(taskId);
        }

        @Override
        public void onDownloadTaskError(String taskId, int errorCode, String errorMsg) throws RemoteException {
            mDownloadWrapperListener.onDownloadTaskError(taskId, errorCode, errorMsg);
        }

        @Override
        public void onDownloadTaskProgress(String taskId, TDProgressInfo progressInfo) throws RemoteException {
            mDownloadWrapperListener.onDownloadTaskProgress(taskId, progressInfo);
        }
    };

    /**
     * Same forwarding pattern for record-data results, delivered to the single listener held by
     * mRecordDataWrapperListener.
     */
    public ITDRemoteLoadRecordDataListener mRemoteRecordDataListener = new ITDRemoteLoadRecordDataListener.Stub() {
        @Override
        public void onLoadRecordDataSuccess(String list) throws RemoteException {
            mRecordDataWrapperListener.onLoadRecordDataSuccess(list);
        }

        @Override
        public void onLoadRecordDataFailed(String taskId, int result) throws RemoteException {
            mRecordDataWrapperListener.onLoadRecordDataFailed(taskId, result);
        }
    };

    /**
     * Binding completes asynchronously, so mDownloadApi is still null right after construction and
     * calls made immediately afterwards return their defaults.
     */
    public TDMainProcessDownloader() {
        TDLogUtil.i(TAG, "TDMainProcessDownloader constructor");
        // Created before binding so that the connection callbacks never see a null list.
        mCacheOptionalParam = new LinkedList<>();
        bindOfflineService();
    }

    private void bindOfflineService() {
        Context appContext = TDContextHolder.getAppContext();
        final Intent intent = new Intent(appContext, TDOfflineDownloadService.class);
        mIsServiceConnecting.set(true);
        TDLogUtil.i(TAG, "bindOfflineService");
        try {
            // Starting the service as well as binding keeps it running under Android's
            // started-service rules even after the binding goes away; BIND_AUTO_CREATE creates it
            // if needed.
            appContext.startService(intent);
            appContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception exception) {
            // The connecting flag is reset so a later call through checkAndBindService can try
            // again instead of waiting forever.
            TDLogUtil.e(TAG, exception);
            mIsServiceConnecting.set(false);
        }
    }

    /**
     * Rebinds only when disconnected and not already binding: with mDownloadApi null and the flag
     * false a bind starts; with the flag true the call just falls through and the caller gets its
     * default.
     */
    private void checkAndBindService() {
        if (mDownloadApi == null && !mIsServiceConnecting.get()) {
            bindOfflineService();
        }
    }

    /**
     * Called once the proxy is set, so each setOptionalParam call forwards directly rather than
     * returning early.
     */
    private void handleSetOptionalParam() {
        if (mCacheOptionalParam.isEmpty()) {
            return;
        }
        for (TDOptionalParam optionalParam : mCacheOptionalParam) {
            setOptionalParam(optionalParam);
        }
        // Emptied after the loop so parameters are not sent again on a later reconnection.
        mCacheOptionalParam.clear();
    }

    /**
     * Shared by four connection callbacks and the death recipient, so one loss can run it more
     * than once; the state ends the same but the listener is notified each time.
     */
    private void onDisconnected() {
        mDownloadApi = null;
        mIsServiceConnecting.set(false);
        // Cached parameters are dropped rather than kept for the next connection.
        mCacheOptionalParam.clear();
        if (mServiceConnectionListener != null) {
            mServiceConnectionListener.onServiceDisconnected();
        }
    }

    @Override
    public void setOnServiceConnectionListener(ITDProcessDispatcher.OnServiceConnectionListener listener) {
        TDLogUtil.i(TAG, "setOnServiceConnectionListener");
        mServiceConnectionListener = listener;
    }

    @Override
    public void clearAllRecords() {
        TDLogUtil.i(TAG, "clearCache");
        // Every forwarding method follows this shape: try to rebind, return early while no proxy
        // exists, and log and swallow a RemoteException from the call.
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            mDownloadApi.clearAllRecords();
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public List<TDDownloadRecord> getAllRecords() {
        TDLogUtil.i(TAG, "getAllRecords");
        checkAndBindService();
        if (mDownloadApi == null) {
            // A new empty list instead of null, so callers can iterate the result whether or not
            // the service is connected.
            return new ArrayList<>(0);
        }
        try {
            return mDownloadApi.getAllRecords();
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
            return new ArrayList<>(0);
        }
    }

    @Override
    public long getTotalRecordSize() {
        TDLogUtil.i(TAG, "getCacheSize");
        checkAndBindService();
        if (mDownloadApi == null) {
            // The same 0 is returned when disconnected and when the remote call fails, so callers
            // cannot tell those cases from a real zero size.
            return 0;
        }
        try {
            return mDownloadApi.getTotalRecordSize();
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
            return 0;
        }
    }

    @Override
    public void pushEvent(int eventId) {
        TDLogUtil.i(TAG, "pushEvent");
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            mDownloadApi.pushEvent(eventId);
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public List<TDDownloadRecord> queryFinishedRecords() {
        TDLogUtil.i(TAG, "getFinishedRecords");
        checkAndBindService();
        if (mDownloadApi == null) {
            return new ArrayList<>(0);
        }
        try {
            return mDownloadApi.queryFinishedRecords();
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
            return new ArrayList<>(0);
        }
    }

    @Override
    public List<TDDownloadRecord> queryUnFinishedRecords() {
        TDLogUtil.i(TAG, "getUnFinishedRecords");
        checkAndBindService();
        if (mDownloadApi == null) {
            return new ArrayList<>(0);
        }
        try {
            return mDownloadApi.queryUnFinishedRecords();
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
            return new ArrayList<>(0);
        }
    }

    @Override
    public TDDownloadRecord queryUnfinishedDownloadRecord(String taskId) {
        TDLogUtil.i(TAG, "queryDownload, taskId:" + taskId);
        checkAndBindService();
        if (mDownloadApi == null) {
            // Null here covers not connected, remote failure, and whatever the service returns for
            // an unknown taskId.
            return null;
        }
        try {
            return mDownloadApi.queryUnfinishedDownloadRecord(taskId);
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
            return null;
        }
    }

    @Override
    public void queryVInfoAsync(TDDownloadRecord record, ITDRecordVInfoListener listener) {
        // A null record is tolerated in the log line and is then passed to the service as given.
        TDLogUtil.i(TAG, "queryVInfoAsync, taskId:" + (record != null ? record.getTaskId() : " record is null"));
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            // A fresh stub is created per query and wraps the caller's listener; a null listener
            // is allowed and the results are then discarded.
            mDownloadApi.queryVInfoAsync(record, new ITDRemoteRecordVInfoListener.Stub() {
                @Override
                public void onQueryVinfoSuccess(TDDownloadRecord record, TDRecordVinfo vinfo) throws RemoteException {
                    if (listener != null) {
                        listener.onQueryVinfoSuccess(record, vinfo);
                    }
                }

                @Override
                public void onQueryVinfoFailed(TDDownloadRecord record, TDRecordVinfo vinfo) throws RemoteException {
                    if (listener != null) {
                        listener.onQueryVinfoFailed(record, vinfo);
                    }
                }
            });
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public void registerDownloadListener(ITDDownloadTaskListener listener) {
        // Registration is purely local and does not trigger a bind; events reach the listener only
        // after onServiceConnected registers the remote stub.
        mDownloadWrapperListener.register(listener);
    }

    @Override
    public void removeDownloadRecord(TDDownloadRecord record) {
        // The record must be non-null, since getTaskId is dereferenced before the connection
        // check.
        TDLogUtil.i(TAG, "removeDownloadRecord, taskId:" + record.getTaskId());
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            mDownloadApi.removeDownloadRecord(record);
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public void removeDownloadTask(String taskId) {
        TDLogUtil.i(TAG, "removeDownloadTask, taskId:" + taskId);
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            mDownloadApi.removeDownloadTask(taskId);
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public void setLoadRecordDataListener(ITDLoadRecordDataListener listener) {
        // Binds if needed, but the listener is stored locally either way and receives data once
        // the remote record-data listener is registered.
        checkAndBindService();
        mRecordDataWrapperListener.setListener(listener);
    }

    @Override
    public void setOptionalParam(TDOptionalParam optionalParam) {
        TDLogUtil.i(TAG, "setOptionalParam");
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            mDownloadApi.setOptionalParam(optionalParam);
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public void startAllDownloadTasks() {
        TDLogUtil.i(TAG, "startAllDownload");
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            mDownloadApi.stopAllDownloadTasks();
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public void startDownloadTask(String taskId) {
        TDLogUtil.i(TAG, "startDownloadTask, taskId: " + taskId);
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            mDownloadApi.startDownloadTask(taskId);
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public void stopAllDownloadTasks() {
        TDLogUtil.i(TAG, "stopAllDownload");
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            mDownloadApi.stopAllDownloadTasks();
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public void stopDownloadTask(String taskId) {
        TDLogUtil.i(TAG, "stopDownloadTask, taskId:" + taskId);
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            mDownloadApi.stopDownloadTask(taskId);
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public void unregisterDownloadListener(ITDDownloadTaskListener listener) {
        mDownloadWrapperListener.unregister(listener);
    }

    @Override
    public int updateExtDataForDownloadRecord(String taskId, String extData) {
        TDLogUtil.i(TAG, "updateDownload, taskId:" + taskId);
        checkAndBindService();
        if (mDownloadApi == null) {
            // Returns -1 when there is no proxy but 0 when the remote call throws; otherwise the
            // service's own result is passed through.
            return -1;
        }
        try {
            return mDownloadApi.updateExtDataForDownloadRecord(taskId, extData);
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);

            return 0;
        }
    }

    @Override
    public void startDownloadTask(String taskId, int type) {
        TDLogUtil.i(TAG, "startDownloadTask, taskId: " + taskId + ", priority: " + type);
        checkAndBindService();
        if (mDownloadApi == null) {
            return;
        }
        try {
            mDownloadApi.startDownloadTaskWithPriority(taskId, type);
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);
        }
    }

    @Override
    public String createDownloadTask(TDDownloadParam downloadParam) {
        TDLogUtil.i(TAG, "createDownloadTask, thread: " + Thread.currentThread());
        checkAndBindService();
        if (mDownloadApi == null) {
            return "";
        }
        try {
            return mDownloadApi.createDownloadTask(downloadParam);
        } catch (RemoteException remoteException) {
            TDLogUtil.e(TAG, remoteException);

            return "";
        }
    }
}
