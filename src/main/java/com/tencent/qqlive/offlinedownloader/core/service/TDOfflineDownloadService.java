/*
 * Exposes the offline downloader to other processes as a bound Android service. The AIDL stub
 * returned from onBind forwards task commands (create, start, stop, remove, options, events) to
 * the TDOfflineDownloader singleton, and record queries and edits to the TDDataManager singleton.
 * Remote listeners are never called from here directly. Instead they are handed to one shared
 * TDDownloadTaskListenerAdapter, which the service also passes as the callback for asynchronous
 * record queries. That adapter lives as long as the service and is torn down in onDestroy.
 */
package com.tencent.qqlive.offlinedownloader.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.tencent.qqlive.offlinedownloader.TDOfflineDownloader;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordDataManager;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDOptionalParam;
import com.tencent.qqlive.offlinedownloader.core.ITDDownloadService;
import com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.core.ITDRemoteLoadRecordDataListener;
import com.tencent.qqlive.offlinedownloader.core.ITDRemoteRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.core.data.TDDataManager;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;

import java.util.List;

public class TDOfflineDownloadService extends Service {
    public static final String TAG = "TDOfflineService";

    /**
     * One adapter for the whole service. Every binder method that takes a listener stores it here,
     * so all bound clients share this single instance.
     */
    public TDDownloadTaskListenerAdapter mAdapter = new TDDownloadTaskListenerAdapter();
    /**
     * Fetched once when the service is constructed. All record queries and edits from the binder
     * go through this field rather than through TDOfflineDownloader.
     */
    public ITDRecordDataManager mRecordDataManager = TDDataManager.getInstance();
    /**
     * Calls from other processes arrive on binder threads, so these delegating methods and the
     * singletons they reach may run concurrently.
     */
    public Binder mBinder = new ITDDownloadService.Stub() {
        @Override
        public void registerDownloadListener(ITDRemoteDownloadTaskListener listener) throws RemoteException {
            mAdapter.setDownloadListener(listener);
        }

        @Override
        public void setRecordDataListener(ITDRemoteLoadRecordDataListener listener) throws RemoteException {
            mAdapter.setRecordDataListener(listener);
        }

        @Override
        public void startDownloadTask(String taskId) throws RemoteException {
            TDOfflineDownloader.getInstance().startDownloadTask(taskId);
        }

        @Override
        public void startDownloadTaskWithPriority(String taskId, int priority) throws RemoteException {
            // Same as startDownloadTask, but it passes the caller's priority through unchanged to
            // the two-argument overload.
            TDOfflineDownloader.getInstance().startDownloadTask(taskId, priority);
        }

        @Override
        public void stopDownloadTask(String taskId) throws RemoteException {
            TDOfflineDownloader.getInstance().stopDownloadTask(taskId);
        }

        @Override
        public void startAllDownloadTasks() throws RemoteException {
            TDOfflineDownloader.getInstance().startAllDownloadTasks();
        }

        @Override
        public void stopAllDownloadTasks() throws RemoteException {
            TDOfflineDownloader.getInstance().stopAllDownloadTasks();
        }

        @Override
        public void removeDownloadTask(String taskId) throws RemoteException {
            TDOfflineDownloader.getInstance().removeDownloadTask(taskId);
        }

        @Override
        public void setOptionalParam(TDOptionalParam optionalParam) throws RemoteException {
            TDOfflineDownloader.getInstance().setOptionalParam(optionalParam);
        }

        @Override
        public void pushEvent(int event) throws RemoteException {
            TDOfflineDownloader.getInstance().pushEvent(event);
        }

        @Override
        public List<TDDownloadRecord> getAllRecords() throws RemoteException {
            return mRecordDataManager.getAllRecords();
        }

        @Override
        public TDDownloadRecord queryUnfinishedDownloadRecord(String taskId) throws RemoteException {
            return mRecordDataManager.queryUnfinishedDownloadRecord(taskId);
        }

        @Override
        public int updateExtDataForDownloadRecord(String taskId, String key) throws RemoteException {
            // Returns the data manager's int result unchanged, so its meaning is defined there.
            return mRecordDataManager.updateExtDataForDownloadRecord(taskId, key);
        }

        @Override
        public List<TDDownloadRecord> queryUnFinishedRecords() throws RemoteException {
            return mRecordDataManager.queryUnFinishedRecords();
        }

        @Override
        public List<TDDownloadRecord> queryFinishedRecords() throws RemoteException {
            return mRecordDataManager.queryFinishedRecords();
        }

        @Override
        public long getTotalRecordSize() throws RemoteException {
            return mRecordDataManager.getTotalRecordSize();
        }

        @Override
        public void clearAllRecords() throws RemoteException {
            mRecordDataManager.clearAllRecords();
        }

        @Override
        public String createDownloadTask(TDDownloadParam param) throws RemoteException {
            return TDOfflineDownloader.getInstance().createDownloadTask(param);
        }

        @Override
        public void queryVInfoAsync(TDDownloadRecord record, ITDRemoteRecordVInfoListener listener) throws RemoteException {
            // A null listener ends the call after a warning. No query is started, and the caller
            // receives no result.
            if (listener == null) {
                TDLogUtil.w(TAG, "queryVInfoAsync failed, listener is null.");
                return;
            }

            mAdapter.setRecordVInfoListener(listener);
            // The adapter, not the remote listener, is the callback given to the data manager.
            // Results therefore reach the client through the listener just stored on the adapter.
            mRecordDataManager.queryVInfoAsync(record, mAdapter);
        }

        @Override
        public void removeDownloadRecord(TDDownloadRecord record) throws RemoteException {
            mRecordDataManager.removeDownloadRecord(record);
        }
    };

    public TDOfflineDownloadService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TDLogUtil.i(TAG, "onCreate");
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Every bind returns the same stub instance, so all clients drive the same adapter and
        // data manager.
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared adapter once the service itself is being destroyed.
        mAdapter.destroy();
    }
}
