/*
 * Runs the downloader in the current process by passing each ITDProcessDispatcher call to shared
 * singletons. Task control goes to TDOfflineDownloader, and record queries go to TDDataManager
 * through mRecordDataManager. Events flow back through two inner listeners that the constructor
 * registers with those singletons, and they forward every callback into wrapper objects. Callers
 * register their own listeners with those wrappers. Every method first asks PatchRedirectCenter
 * for a redirector; if one is returned, the call goes to it instead of the body.
 */
package com.tencent.qqlive.offlinedownloader.core.process;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.TDOfflineDownloader;
import com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.api.ITDLoadRecordDataListener;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordDataManager;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDOptionalParam;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.offlinedownloader.core.TDDownloadTaskListenerWrapper;
import com.tencent.qqlive.offlinedownloader.core.TDRecordDataListenerWrapper;
import com.tencent.qqlive.offlinedownloader.core.data.TDDataManager;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;

import java.util.List;

public class TDOfflineProcessDownloader implements ITDProcessDispatcher {

    public static final String TAG = "TDOfflineProcessDownloader";


    /**
     * Relays task events to the caller's listeners. Callers register and unregister here, and
     * mDownloadListener feeds it engine events; it is null until the constructor body runs.
     */
    public TDDownloadTaskListenerWrapper mDownloadWrapperListener;
    /**
     * Holds the caller's record-load listener and receives load results from mRecordDataListener;
     * it is created in the constructor.
     */
    public TDRecordDataListenerWrapper mRecordDataWrapperListener;

    /**
     * Every record query, update and removal in this class goes through this reference, which the
     * constructor sets to the TDDataManager singleton.
     */
    public ITDRecordDataManager mRecordDataManager;


    public TDOfflineProcessDownloader() {
        // If a redirector is returned, the constructor stops here: the manager reference and
        // wrappers are not assigned and neither inner listener is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        TDLogUtil.i(TAG, "TDOfflineProcessDownloader constructor");
        mRecordDataManager = TDDataManager.getInstance();
        // Both wrappers are created before the registrations below, so an event delivered right
        // after registering already has somewhere to go.
        mDownloadWrapperListener = new TDDownloadTaskListenerWrapper();
        mRecordDataWrapperListener = new TDRecordDataListenerWrapper();

        // mDownloadListener is non-null here because Java runs field initializers before the
        // constructor body. Registering it makes the shared downloader's events reach this
        // instance.
        TDOfflineDownloader.getInstance().registerDownloadListener(mDownloadListener);
        // Load results from the data manager now arrive at mRecordDataListener, which passes them
        // on to mRecordDataWrapperListener.
        TDDataManager.getInstance().setRecordDataListener(mRecordDataListener);
    }

    @Override
    public void setOnServiceConnectionListener(OnServiceConnectionListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, listener);
        }
    }

    @Override
    public String createDownloadTask(TDDownloadParam downloadParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 4);
        if (redirector != null) {
            // The redirector's Object result is cast to String, matching the task id the shared
            // downloader returns on the normal path.
            return (String) redirector.redirect((short) 4, this, downloadParam);
        }
        // Returns whatever id the shared downloader assigns; the start, stop and remove calls
        // below take a task id.
        return TDOfflineDownloader.getInstance().createDownloadTask(downloadParam);
    }

    @Override
    public void startDownloadTask(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, taskId);
            return;
        }
        TDOfflineDownloader.getInstance().startDownloadTask(taskId);
    }

    @Override
    public void startDownloadTask(String taskId, int priority) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, taskId, priority);
            return;
        }
        // The priority is passed through unchanged; how it orders tasks is decided by the shared
        // downloader.
        TDOfflineDownloader.getInstance().startDownloadTask(taskId, priority);
    }

    @Override
    public void registerDownloadListener(ITDDownloadTaskListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, listener);
            return;
        }
        // The caller's listener goes into the wrapper, not the engine. The engine only ever sees
        // mDownloadListener, so registering or unregistering here never changes the engine's own
        // listener list.
        mDownloadWrapperListener.register(listener);
    }

    @Override
    public void unregisterDownloadListener(ITDDownloadTaskListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener);
            return;
        }
        // Removes from the wrapper only; mDownloadListener stays registered with the shared
        // downloader.
        mDownloadWrapperListener.unregister(listener);
    }

    @Override
    public void stopDownloadTask(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, taskId);
            return;
        }
        TDOfflineDownloader.getInstance().stopDownloadTask(taskId);
    }

    @Override
    public void stopAllDownloadTasks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Stops every task the shared downloader holds, not only tasks created through this
        // instance.
        TDOfflineDownloader.getInstance().stopAllDownloadTasks();
    }

    @Override
    public void startAllDownloadTasks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Starts every task held by the shared downloader.
        TDOfflineDownloader.getInstance().startAllDownloadTasks();
    }

    @Override
    public void removeDownloadTask(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, taskId);
            return;
        }
        TDOfflineDownloader.getInstance().removeDownloadTask(taskId);
    }

    @Override
    public void setOptionalParam(TDOptionalParam tdOptionalParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, tdOptionalParam);
            return;
        }
        TDOfflineDownloader.getInstance().setOptionalParam(tdOptionalParam);
    }

    @Override
    public void pushEvent(int eventCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, eventCode);
            return;
        }
        // The event code is forwarded unchanged; this class gives it no meaning.
        TDOfflineDownloader.getInstance().pushEvent(eventCode);
    }

    @Override
    public void setLoadRecordDataListener(ITDLoadRecordDataListener recordDataListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, recordDataListener);
            return;
        }
        // Results reach this listener only by way of mRecordDataListener, which the constructor
        // registered with TDDataManager.
        mRecordDataWrapperListener.setListener(recordDataListener);
    }

    @Override
    public TDDownloadRecord queryUnfinishedDownloadRecord(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 15);
        if (redirector != null) {
            return (TDDownloadRecord) redirector.redirect((short) 15, this, taskId);
        }
        // Returns the data manager's answer unchanged.
        return mRecordDataManager.queryUnfinishedDownloadRecord(taskId);
    }

    @Override
    public int updateExtDataForDownloadRecord(String taskId, String extData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 16);
        if (redirector != null) {
            // The redirected result is cast to Integer and unboxed for the int return, so a null
            // result there would throw NullPointerException.
            return (Integer) redirector.redirect((short) 16, this, taskId, extData);
        }
        return mRecordDataManager.updateExtDataForDownloadRecord(taskId, extData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<TDDownloadRecord> getAllRecords() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 14);
        if (redirector != null) {
            return (List<TDDownloadRecord>) redirector.redirect((short) 14, this);
        }
        return mRecordDataManager.getAllRecords();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<TDDownloadRecord> queryUnFinishedRecords() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 17);
        if (redirector != null) {
            return (List<TDDownloadRecord>) redirector.redirect((short) 17, this);
        }
        return mRecordDataManager.queryUnFinishedRecords();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<TDDownloadRecord> queryFinishedRecords() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 18);
        if (redirector != null) {
            return (List<TDDownloadRecord>) redirector.redirect((short) 18, this);
        }
        return mRecordDataManager.queryFinishedRecords();
    }

    @Override
    public long getTotalRecordSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 19);
        if (redirector != null) {
            // Unboxing to long means a null redirected result would throw NullPointerException.
            return (Long) redirector.redirect((short) 19, this);
        }
        return mRecordDataManager.getTotalRecordSize();
    }

    @Override
    public void queryVInfoAsync(TDDownloadRecord record, ITDRecordVInfoListener dataListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, record, dataListener);
            return;
        }
        // Returns at once; the outcome is handed to dataListener by the data manager.
        mRecordDataManager.queryVInfoAsync(record, dataListener);
    }

    @Override
    public void removeDownloadRecord(TDDownloadRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, record);
            return;
        }
        // Delegates to the data manager.
        mRecordDataManager.removeDownloadRecord(record);
    }

    @Override
    public void clearAllRecords() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14510, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        // Delegates to the data manager.
        mRecordDataManager.clearAllRecords();
    }

    /**
     * Bridges the shared downloader's callbacks to mDownloadWrapperListener. It is a field
     * initializer, so it is built before the constructor body that registers it.
     */
    public ITDDownloadTaskListener mDownloadListener = new ITDDownloadTaskListener() {

        {
            // Instance initializer of the anonymous class. Unlike the methods, it also passes the
            // enclosing TDOfflineProcessDownloader to the redirector and has nothing to skip
            // afterwards.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14508, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, TDOfflineProcessDownloader.this);
            }
        }

        @Override
        public void onDownloadTaskAwaited(String taskId) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14508, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, taskId);
                return;
            }
            // Each callback in this listener passes its arguments unchanged to the wrapper, which
            // relays them to the registered caller listeners.
            mDownloadWrapperListener.onDownloadTaskAwaited(taskId);
        }

        @Override
        public void onDownloadTaskStarted(String taskId) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14508, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, taskId);
                return;
            }
            mDownloadWrapperListener.onDownloadTaskStarted(taskId);
        }

        @Override
        public void onDownloadTaskStopped(String taskId) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14508, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, taskId);
                return;
            }
            mDownloadWrapperListener.onDownloadTaskStopped(taskId);
        }

        @Override
        public void onDownloadTaskFinished(String taskId, TDDownloadRecord downloadRecord) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14508, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, taskId, downloadRecord);
                return;
            }
            // The finished record from the engine is handed on as is, with no lookup in
            // mRecordDataManager.
            mDownloadWrapperListener.onDownloadTaskFinished(taskId, downloadRecord);
        }

        @Override
        public void onDownloadTaskProgress(String taskId, TDProgressInfo progressInfo) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14508, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this, taskId, progressInfo);
                return;
            }
            // Progress updates follow the same path as the other events.
            mDownloadWrapperListener.onDownloadTaskProgress(taskId, progressInfo);
        }

        @Override
        public void onDownloadTaskError(String taskId, int errorCode, String errorMsg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14508, (short) 7);
            if (redirector != null) {
                // errorCode is boxed into the argument array along with the receiver and the two
                // strings.
                redirector.redirect((short) 7, new Object[]{this, taskId, Integer.valueOf(errorCode), errorMsg});
                return;
            }
            // Passes the code and message through unchanged.
            mDownloadWrapperListener.onDownloadTaskError(taskId, errorCode, errorMsg);
        }

        @Override
        public void onDownloadTaskRemoved(String taskId) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14508, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, taskId);
                return;
            }
            // Passes the removed task id on to the wrapper.
            mDownloadWrapperListener.onDownloadTaskRemoved(taskId);
        }
    };

    /**
     * Bridges TDDataManager's record-load results to mRecordDataWrapperListener; like
     * mDownloadListener, it exists before the constructor registers it.
     */
    public ITDLoadRecordDataListener mRecordDataListener = new ITDLoadRecordDataListener() {

        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14509, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, TDOfflineProcessDownloader.this);
            }
        }

        @Override
        public void onLoadRecordDataSuccess(String src) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14509, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, src);
                return;
            }
            // TDOfflineProcessDownloader.this names the enclosing instance, so this refers to the
            // same wrapper field that setLoadRecordDataListener fills.
            TDOfflineProcessDownloader.this.mRecordDataWrapperListener.onLoadRecordDataSuccess(src);
        }

        @Override
        public void onLoadRecordDataFailed(String src, int error) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14509, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, src, error);
                return;
            }
            // The source and error code are passed through unchanged.
            TDOfflineProcessDownloader.this.mRecordDataWrapperListener.onLoadRecordDataFailed(src, error);
        }
    };
}
