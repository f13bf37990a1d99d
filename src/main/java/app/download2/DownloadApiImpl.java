/*
 * Accepts download requests, checks them, and turns each into a DownloadTask kept in
 * DownloadTaskRegistry under its URL. submit rejects non-HTTP URLs and low storage with
 * DownloadCodes values, reuses a registered task for the same URL, or builds a new one through the
 * creator from DownloadTaskFactory. The creator picks the HTTP, system or P2P kind from the
 * request's priority or from its own switches. pause, removeTask, cancel and isDownloading look
 * the task up by the same URL string, so they only reach tasks submitted earlier. Listener
 * registration is handed to DownloadManager2.
 */
package app.download2;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.download.R;
import com.tencent.videolite.android.download.meta.DownloadState;

import app.config.flags.AppContextHolder;
import app.download.DownloadEnvironmentProvider;
import n.z.h0.a.l0.listener.DownloadListener2;
import n.z.h0.a.l0.listener.RecordsCallback;
import app.download.task.DownloadController;
import app.download.task.DownloadRequest;
import app.download.task.DownloadTask;
import app.download.task.DownloadTaskRegistry;
import app.download.constants.DownloadCodes;
import app.download.manager.DownloadManager2;
import app.download.task2.HttpDownloadTask;
import app.download.task2.P2pDownloadTask;
import app.download.task2.SystemDownloadTask;
import download.file.DownloadFileUtils;
import app.ui.util.StorageUtils;

public class DownloadApiImpl extends DownloadController {

    /**
     * Chooses the task kind in a fixed order: P2P when the creator accepts the URL, else system
     * when the creator enables it, else HTTP. With DefaultTaskCreator both checks return false, so
     * every call lands on the HTTP branch.
     */
    @NonNull
    private DownloadTask createDownloadTask(@NonNull DownloadRequest request) {
        // The creator is fetched again on each call rather than cached, so each branch uses
        // whatever instance the factory's provider returns at that moment.
        if (DownloadTaskFactory.getCreator().supportsUrl(request.getUrl())) {
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "create p2p task");
            P2pDownloadTask downloadTask = new P2pDownloadTask(request);
            return DownloadTaskFactory.getCreator().createP2pTask(downloadTask);
        } else if (DownloadTaskFactory.getCreator().isSystemDownloadEnabled()) {
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "create system task");
            return DownloadTaskFactory.getCreator().createSystemTask(new SystemDownloadTask(request));
        } else {
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "create http task");
            return DownloadTaskFactory.getCreator().createHttpTask(new HttpDownloadTask(request));
        }
    }

    /**
     * Free space is measured in the cache directory of the download environment. For example, a
     * getTimeout() value of 50,000,000 needs more than 100,000,000 bytes free, and a value of 0
     * needs more than 209,715,200 bytes.
     */
    private boolean hasEnoughStorage(@NonNull DownloadRequest request) {
        String dir = DownloadEnvironmentProvider.getEnvironment().getCacheDir();
        // 大小未知时要求200MB可用空间，否则要求两倍文件大小
        if (request.getTimeout() == 0) {
            return StorageUtils.getAvailableBytes(dir) > 209715200L;
        } else {
            return StorageUtils.getAvailableBytes(dir) > request.getTimeout() * 2;
        }
    }

    /**
     * The checks run in a fixed order: URL scheme, then storage, then reuse of a running task,
     * then creation. Being synchronized, two submits for the same URL cannot both miss the
     * registry and register two tasks.
     */
    @Override
    public synchronized int submit(@NonNull DownloadRequest request) {
        LogTools.dispatchMetric("PlayerTracer", "DownloadImpl_Api", "", "start");
        if (!DownloadFileUtils.isHttpUrl(request.getUrl())) {
            LogTools.traceError("SimpleTracer", "DownloadImpl_Api", "", "download module not support url = " + request.getUrl());
            // Only HTTP URLs pass; anything else returns codeOne before storage is checked or any
            // task is created.
            return DownloadCodes.codeOne;
        }
        boolean isStorageSizeEnough = hasEnoughStorage(request);
        if (!isStorageSizeEnough) {
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "isStorageSizeEnough = " + false);
            ToastHelper.showLongToastRes(AppContextHolder.getContext(), R.string.storage_size_no_enough);
            // The low-storage toast is shown here, so the caller only receives codeTwo and does
            // not need to show its own message.
            return DownloadCodes.codeTwo;
        }
        DownloadTask downloadTask = DownloadTaskRegistry.getTask(request.getUrl());
        if (downloadTask != null) { // the same url task is running
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "get running task : " + downloadTask.getInfo());
            // The new request's fields are copied into the existing task's info before restarting
            // it, so the running task picks up the latest request instead of a second task being
            // made.
            downloadTask.getInfo().copyFrom(request);
            return downloadTask.start();
        }

        DownloadTask task = null;
        // Priority 3 forces HTTP and 2 forces system, while 1 uses the creator's normal choice. 0
        // or any other value leaves task null and falls through to that same choice below.
        if (request.getPriority() != 0) {
            if (request.getPriority() == 3) {
                LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "create http task");
                HttpDownloadTask downloadTask1 = new HttpDownloadTask(request);
                task = DownloadTaskFactory.getCreator().createHttpTask(downloadTask1);
            } else if (request.getPriority() == 2) {
                LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "create system task");
                SystemDownloadTask downloadTask1 = new SystemDownloadTask(request);
                task = DownloadTaskFactory.getCreator().createSystemTask(downloadTask1);
            } else if (request.getPriority() == 1) {
                task = createDownloadTask(request);
            }
        }
        if (task == null) {
            task = createDownloadTask(request);
        }
        // The task is registered under the request URL before start, so later submit, pause,
        // cancel and isDownloading calls for that URL reach this instance.
        DownloadTaskRegistry.putTask(request.getUrl(), task);
        LogTools.dispatchEventWithId("SimpleTracer", "DownloadImpl_Api", "", "start");
        return task.start();
    }

    /**
     * pause task with uri
     */
    @Override
    public void pause(@NonNull String uri) {
        // A URL with no registered task is only logged; nothing is thrown.
        DownloadTask downloadTask = DownloadTaskRegistry.getTask(uri);
        if (downloadTask != null) {
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "pause : " + downloadTask.getInfo());
            downloadTask.pause();
        } else {
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "pause, no task");
        }
    }

    /**
     * resume task with uri
     */
    @Override
    public void removeTask(@NonNull String uri) {
        // The registered task is resumed rather than removed from the registry; an unknown URL
        // only logs.
        DownloadTask downloadTask = DownloadTaskRegistry.getTask(uri);
        if (downloadTask != null) {
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "resume : " + downloadTask.getInfo());
            downloadTask.resume();
        } else {
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "resume, no task");
        }
    }

    /**
     * cancel task with uri
     */
    @Override
    public void cancel(@NonNull String uri) {
        DownloadTask downloadTask = DownloadTaskRegistry.getTask(uri);
        if (downloadTask != null) {
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "cancel : " + downloadTask.getInfo());
            // stop is used for cancel; the entry stays in the registry as far as this method goes.
            downloadTask.stop();
        } else {
            LogTools.dispatchAction("SimpleTracer", "DownloadImpl_Api", "", "cancel, no task");
        }
    }

    @Override
    public void notifyEvent(@NonNull RecordsCallback recordsCallback, @NonNull String... uris) {

    }

    /**
     * is file downloading ?
     */
    @Override
    public boolean isDownloading(@NonNull String uri) {
        DownloadTask downloadTask = DownloadTaskRegistry.getTask(uri);
        // A null task or null info counts as not downloading, so this returns false for unknown
        // URLs.
        if (downloadTask != null && downloadTask.getInfo() != null) {
            return downloadTask.getInfo().getState() == DownloadState.DOWNLOADING;
        }
        return false;
    }

    /**
     * Register a listener with a file
     *
     * @param uri      file url
     * @param listener a listener
     */
    @Override
    public void registerListener(@NonNull String uri, @NonNull DownloadListener2 listener) {
        // Listeners are kept by DownloadManager2 and not by the task, so they can be registered
        // before any task exists for the URL.
        DownloadManager2.getInstance().registerListener(uri, listener);
    }

    /**
     * Remove a listener with a file
     *
     * @param uri      file url
     * @param listener a listener
     */
    @Override
    public void unregisterListener(String uri, DownloadListener2 listener) {
        DownloadManager2.getInstance().unregisterListener(uri, listener);
    }
}
