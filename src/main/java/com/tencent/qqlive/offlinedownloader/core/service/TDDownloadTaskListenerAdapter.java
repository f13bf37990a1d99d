/*
 * Relays download, record-data and video-info events from the local offline downloader to
 * listeners kept in Android RemoteCallbackLists. The constructor registers this adapter with
 * TDOfflineDownloader and TDDataManager as their listener. Each incoming event becomes a task
 * posted to one handler thread, which walks the matching callback list. It calls the method of the
 * same name on each listener found there by reflection, using a static table of parameter types
 * and a per-class method cache. Listener registration is posted to the same thread, so
 * registrations and broadcasts run one at a time, in the order they were posted.
 */
package com.tencent.qqlive.offlinedownloader.core.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteCallbackList;

import com.tencent.qqlive.offlinedownloader.TDOfflineDownloader;
import com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.api.ITDLoadRecordDataListener;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.offlinedownloader.api.TDRecordVinfo;
import com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.core.ITDRemoteLoadRecordDataListener;
import com.tencent.qqlive.offlinedownloader.core.ITDRemoteRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.core.data.TDDataManager;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;
import com.tencent.qqlive.offlinedownloader.utils.TDThreadPool;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class TDDownloadTaskListenerAdapter implements ITDDownloadTaskListener,
        ITDRecordVInfoListener, ITDLoadRecordDataListener {
    public static final String TAG = "TDOfflineService";
    /**
     * Each value must equal a remote listener method name exactly, because it is both the
     * reflection lookup name and the key into sMethodParameterTypes.
     */
    public static final String ON_DOWNLOAD_TASK_AWAITED = "onDownloadTaskAwaited";
    public static final String ON_DOWNLOAD_TASK_STARTED = "onDownloadTaskStarted";
    public static final String ON_DOWNLOAD_TASK_STOPPED = "onDownloadTaskStopped";
    public static final String ON_DOWNLOAD_TASK_FINISHED = "onDownloadTaskFinished";
    public static final String ON_DOWNLOAD_TASK_REMOVED = "onDownloadTaskRemoved";
    public static final String ON_DOWNLOAD_TASK_ERROR = "onDownloadTaskError";
    public static final String ON_DOWNLOAD_TASK_PROGRESS = "onDownloadTaskProgress";
    public static final String ON_LOAD_RECORD_DATA_SUCCESS = "onLoadRecordDataSuccess";
    public static final String ON_LOAD_RECORD_DATA_FAILED = "onLoadRecordDataFailed";
    public static final String ON_QUERY_VINFO_SUCCESS = "onQueryVinfoSuccess";
    public static final String ON_QUERY_VINFO_FAILED = "onQueryVinfoFailed";

    /**
     * Broadcasts reach only entries whose registration cookie equals the list's cookie; an entry
     * registered with no cookie is skipped.
     */
    public static final String CALLBACK_COOKIE_DOWNLOAD = "callback_cookie_download";
    public static final String CALLBACK_COOKIE_RECORD = "callback_cookie_record";
    public static final String CALLBACK_COOKIE_V_INFO = "callback_cookie_v_info";

    public RemoteCallbackList<ITDRemoteDownloadTaskListener> mDownloadRemoteCallback;
    public RemoteCallbackList<ITDRemoteLoadRecordDataListener> mRecordRemoteCallback;
    public RemoteCallbackList<ITDRemoteRecordVInfoListener> mVInfoRemoteCallback;

    /**
     * Kept so that a later null passed to setRecordDataListener can unregister the listener
     * registered before it.
     */
    public ITDRemoteLoadRecordDataListener mRecordDataListener;
    /**
     * A listener waiting for its one video-info broadcast; it is cleared once that broadcast has
     * been delivered.
     */
    public ITDRemoteRecordVInfoListener mRemoteVInfoListener;

    /**
     * Both are created lazily by getCallbackHandler; until then they are null.
     */
    public HandlerThread mCallbackThread;
    public Handler mCallbackHandler;

    /**
     * Static, so it is shared by every adapter instance; each constructor rewrites the same
     * entries with the same arrays.
     */
    public static final Map<String, Class<?>[]> sMethodParameterTypes = new HashMap<>();
    /**
     * Keyed by runtime class name plus method name, for example "SomeProxy#onDownloadTaskError".
     * Failed lookups are not stored, so they are retried on the next event.
     */
    public static final Map<String, Method> sCallbackMethods = new HashMap<>();

    /**
     * The lists and the parameter table are set up before this is registered with the two
     * singletons, because events can arrive as soon as registration happens.
     */
    public TDDownloadTaskListenerAdapter() {
        mDownloadRemoteCallback = new RemoteCallbackList<>();
        mRecordRemoteCallback = new RemoteCallbackList<>();
        mVInfoRemoteCallback = new RemoteCallbackList<>();
        initMethodParameterTypes();
        TDOfflineDownloader.getInstance().registerDownloadListener(this);
        TDDataManager.getInstance().setRecordDataListener(this);
    }

    /**
     * Tasks still queued, including pending registrations and broadcasts, are dropped; quitSafely
     * lets the task already running finish.
     */
    public void destroy() {
        TDOfflineDownloader.getInstance().unRegisterDownloadListener(this);
        TDDataManager.getInstance().setRecordDataListener(null);

        if (mCallbackHandler != null) {
            mCallbackHandler.removeCallbacksAndMessages(null);
        }

        if (mCallbackThread != null) {
            mCallbackThread.quitSafely();
        }
    }

    /**
     * A null listener is ignored here, so this method never removes a download listener.
     */
    public void setDownloadListener(ITDRemoteDownloadTaskListener listener) {
        getCallbackHandler().post(() -> {
            if (listener != null) {
                mDownloadRemoteCallback.register(listener, CALLBACK_COOKIE_DOWNLOAD);
            }
        });
    }

    /**
     * Passing null unregisters the last listener set here; registering a new one only replaces the
     * remembered reference.
     */
    public void setRecordDataListener(ITDRemoteLoadRecordDataListener listener) {
        getCallbackHandler().post(() -> {
            if (listener != null) {
                mRecordRemoteCallback.register(listener, CALLBACK_COOKIE_RECORD);
                mRecordDataListener = listener;
            } else {
                if (mRecordDataListener != null) {
                    mRecordRemoteCallback.unregister(mRecordDataListener);
                }
                mRecordDataListener = null;
            }
        });
    }

    /**
     * The listener gets the cookie only for the next video-info broadcast; doVInfoCallbackNotify
     * then strips it, so one success or failure event reaches it.
     */
    public void setRecordVInfoListener(ITDRemoteRecordVInfoListener listener) {
        getCallbackHandler().post(() -> {
            if (listener != null) {
                mVInfoRemoteCallback.register(listener, CALLBACK_COOKIE_V_INFO);
                mRemoteVInfoListener = listener;
            }
        });
    }

    @Override
    public void onDownloadTaskAwaited(String taskId) {
        doDownloadCallbackNotify(ON_DOWNLOAD_TASK_AWAITED, taskId);
    }

    @Override
    public void onDownloadTaskStarted(String taskId) {
        doDownloadCallbackNotify(ON_DOWNLOAD_TASK_STARTED, taskId);
    }

    @Override
    public void onDownloadTaskStopped(String taskId) {
        doDownloadCallbackNotify(ON_DOWNLOAD_TASK_STOPPED, taskId);
    }

    @Override
    public void onDownloadTaskFinished(String taskId, TDDownloadRecord downloadRecord) {
        doDownloadCallbackNotify(ON_DOWNLOAD_TASK_FINISHED, taskId, downloadRecord);
    }

    @Override
    public void onDownloadTaskRemoved(String taskId) {
        doDownloadCallbackNotify(ON_DOWNLOAD_TASK_REMOVED, taskId);
    }

    @Override
    public void onDownloadTaskError(String taskId, int error, String message) {
        doDownloadCallbackNotify(ON_DOWNLOAD_TASK_ERROR, taskId, error, message);
    }

    @Override
    public void onDownloadTaskProgress(String taskId, TDProgressInfo progressInfo) {
        doDownloadCallbackNotify(ON_DOWNLOAD_TASK_PROGRESS, taskId, progressInfo);
    }

    @Override
    public void onLoadRecordDataSuccess(String taskId) {
        doRecordDataCallbackNotify(ON_LOAD_RECORD_DATA_SUCCESS, taskId);
    }

    @Override
    public void onLoadRecordDataFailed(String taskId, int error) {
        doRecordDataCallbackNotify(ON_LOAD_RECORD_DATA_FAILED, taskId, error);
    }

    @Override
    public void onQueryVinfoSuccess(TDDownloadRecord record, TDRecordVinfo vinfo) {
        doVInfoCallbackNotify(ON_QUERY_VINFO_SUCCESS, record, vinfo);
    }

    @Override
    public void onQueryVinfoFailed(TDDownloadRecord record, TDRecordVinfo vinfo) {
        doVInfoCallbackNotify(ON_QUERY_VINFO_FAILED, record, vinfo);
    }

    /**
     * RemoteCallbackList requires every beginBroadcast to be followed by finishBroadcast before
     * the next one. Running on the single handler thread keeps broadcasts from overlapping.
     */
    private void doDownloadCallbackNotify(final String methodName, final Object... args) {
        getCallbackHandler().post(() -> {
            int count = mDownloadRemoteCallback.beginBroadcast();
            // This walks the snapshot from index count-1 down to 0. An empty list returns 0 and
            // skips the loop, but finishBroadcast still runs.
            while (count > 0) {
                count--;
                if (CALLBACK_COOKIE_DOWNLOAD.equals(
                        mDownloadRemoteCallback.getBroadcastCookie(count))) {
                    // invokeCallback catches and logs invocation errors, so one failing listener
                    // neither stops the loop nor skips finishBroadcast.
                    invokeCallback(mDownloadRemoteCallback.getBroadcastItem(count),
                            methodName, args);
                }
            }
            mDownloadRemoteCallback.finishBroadcast();
        });
    }

    private void doRecordDataCallbackNotify(final String methodName, final Object... args) {
        getCallbackHandler().post(() -> {
            int count = mRecordRemoteCallback.beginBroadcast();
            while (count > 0) {
                count--;
                if (CALLBACK_COOKIE_RECORD.equals(
                        mRecordRemoteCallback.getBroadcastCookie(count))) {
                    invokeCallback(mRecordRemoteCallback.getBroadcastItem(count),
                            methodName, args);
                }
            }
            mRecordRemoteCallback.finishBroadcast();
        });
    }

    /**
     * The broadcast follows the same pattern as the download list; afterwards the pending listener
     * is handled in the same posted task.
     */
    private void doVInfoCallbackNotify(final String methodName, final Object... args) {
        getCallbackHandler().post(() -> {
            int count = mVInfoRemoteCallback.beginBroadcast();
            while (count > 0) {
                count--;
                if (CALLBACK_COOKIE_V_INFO.equals(
                        mVInfoRemoteCallback.getBroadcastCookie(count))) {
                    invokeCallback(mVInfoRemoteCallback.getBroadcastItem(count),
                            methodName, args);
                }
            }
            mVInfoRemoteCallback.finishBroadcast();
            // Re-register without the cookie so later broadcasts skip this listener
            if (mRemoteVInfoListener != null) {
                // Registering a binder that is already in the list replaces its entry, so its
                // cookie becomes null.
                mVInfoRemoteCallback.register(mRemoteVInfoListener);
                mRemoteVInfoListener = null;
            }
        });
    }

    /**
     * The first call takes a handler thread from TDThreadPool and binds a Handler to its looper.
     * Later calls return that same Handler.
     */
    private Handler getCallbackHandler() {
        if (mCallbackThread == null) {
            mCallbackThread = TDThreadPool.obtainHandlerThread("TD-Remote-Callback");
        }
        if (mCallbackHandler == null) {
            mCallbackHandler = new Handler(mCallbackThread.getLooper());
        }

        return mCallbackHandler;
    }

    /**
     * The int.class entries are required because getDeclaredMethod matches primitive parameter
     * types exactly; Integer.class would not find those methods.
     */
    private void initMethodParameterTypes() {
        sMethodParameterTypes.put(ON_DOWNLOAD_TASK_AWAITED, new Class<?>[]{String.class});
        sMethodParameterTypes.put(ON_DOWNLOAD_TASK_STARTED, new Class<?>[]{String.class});
        sMethodParameterTypes.put(ON_DOWNLOAD_TASK_STOPPED, new Class<?>[]{String.class});
        sMethodParameterTypes.put(ON_DOWNLOAD_TASK_FINISHED, new Class<?>[]{String.class,
                TDDownloadRecord.class});
        sMethodParameterTypes.put(ON_DOWNLOAD_TASK_REMOVED, new Class<?>[]{String.class});
        sMethodParameterTypes.put(ON_DOWNLOAD_TASK_ERROR, new Class<?>[]{String.class,
                int.class, String.class});
        sMethodParameterTypes.put(ON_DOWNLOAD_TASK_PROGRESS, new Class<?>[]{String.class,
                TDProgressInfo.class});
        sMethodParameterTypes.put(ON_LOAD_RECORD_DATA_SUCCESS, new Class<?>[]{String.class});
        sMethodParameterTypes.put(ON_LOAD_RECORD_DATA_FAILED, new Class<?>[]{String.class,
                int.class});
        sMethodParameterTypes.put(ON_QUERY_VINFO_SUCCESS, new Class<?>[]{TDDownloadRecord.class,
                TDRecordVinfo.class});
        sMethodParameterTypes.put(ON_QUERY_VINFO_FAILED, new Class<?>[]{TDDownloadRecord.class,
                TDRecordVinfo.class});
    }

    /**
     * The method is resolved against the listener's runtime class. getDeclaredMethod looks only at
     * that class itself, not at its superclasses.
     */
    private Method getCallbackMethod(Object object, String methodName) {
        String key = object.getClass().getName() + "#" + methodName;
        Method method = sCallbackMethods.get(key);
        if (method != null) {
            return method;
        }

        Class<?>[] paramTypes = sMethodParameterTypes.get(methodName);
        try {
            // A name missing from the table, or mapped to an empty array, falls back to looking up
            // a no-argument method of that name.
            if (paramTypes != null && paramTypes.length > 0) {
                method = object.getClass().getDeclaredMethod(methodName, paramTypes);
            } else {
                method = object.getClass().getDeclaredMethod(methodName);
            }
        } catch (NoSuchMethodException e) {
            TDLogUtil.e(TAG, e);
        }

        if (method != null) {
            sCallbackMethods.put(key, method);
        }

        return method;
    }

    /**
     * args must match the table's parameter types in count and order. A mismatch makes invoke
     * throw, and the catch below logs it.
     */
    private void invokeCallback(Object object, String methodName, Object... args) {
        Method method = getCallbackMethod(object, methodName);
        if (method == null) {
            TDLogUtil.e(TAG, object.getClass().getName() + " method: "
                    + methodName + " not found.");
            return;
        }
        try {
            // Applied on every call, so cached methods that are not public can still be invoked.
            method.setAccessible(true);
            method.invoke(object, args);
        } catch (Exception e) {
            TDLogUtil.e(TAG, e, "invoke callback error: \n" + methodName);
        }
    }
}
