/*
 * Runs one download as a single HTTP file request through HttpEngine. It wraps an
 * app.download.task2.DownloadTask record that holds the URL, save path, state and size. start
 * issues the request and stores its id in taskId. The progress listener and result callback then
 * report back through DownloadManager2, which finds this task by URL, updates the record and
 * dispatches it. A failed request, or a success that left an empty file, is reported as a pause; a
 * non-empty file is reported as finished. pause and resume only log, so a transfer can be stopped
 * only through cancel.
 */
package app.media.client.core.download.impl;

import android.text.TextUtils;

import com.tencent.videolite.android.business.protocol.download.HttpFileTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.download.meta.DownloadState;

import app.media.client.core.download.record.DownloadRecord;
import app.download.task.DownloadTask;
import app.download.constants.DownloadCodes;
import download.file.DownloadFileUtils;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.ui.util.FileUtils2;

/**
 * Http类型下载
 */
public class HttpDownloadTask extends DownloadTask {

    private app.download.task2.DownloadTask downloadTask;

    /**
     * Id of the current HttpEngine request; 0 means start has not issued one yet, and in that case
     * both start and cancel skip HttpEngine.cancel.
     */
    private int taskId;

    public HttpDownloadTask(app.download.task2.DownloadTask task) {
        downloadTask = task;
        LogTools.V("SimpleTracer", "DownloadImpl_Task_Http", "", "http DownloadManager is enable");
    }

    /**
     * Lets the anonymous listeners in start reach the wrapped record through the outer instance.
     */
    private static app.download.task2.DownloadTask recordOf(HttpDownloadTask downloadTask) {
        return downloadTask.downloadTask;
    }

    @Override
    public int start() {
        // Without a URL nothing is requested and codeOne is returned; every other path through
        // start returns codeZero.
        if (TextUtils.isEmpty(downloadTask.getUrl())) {
            return DownloadCodes.codeOne;
        }
        //文件可能已下载
        if (FileUtils2.exists(downloadTask.getSavePath()) && downloadTask.getState() == DownloadState.FINISH) {
            // A finished record whose file on disk is non-empty is reported as FINISH again and no
            // request is made. A finished but zero-length file is set back to WAITING and
            // downloaded again.
            if (FileUtils2.getFileLength(downloadTask.getSavePath()) > 0) {
                LogTools.V("SimpleTracer", "DownloadImpl_Task_Http", "", "call start  finish");
                app.download.manager.DownloadManager2.getInstance().dispatchStateChange(downloadTask.getUrl(), DownloadState.FINISH, downloadTask);
                return DownloadCodes.codeZero;
            } else {
                //文件为空时重置为等待状态
                downloadTask.setState(DownloadState.WAITING);
            }
        }
        LogTools.V("SimpleTracer", "DownloadImpl_Task_Http", "", "call start");
        // A request left from an earlier start is cancelled before the new request's id replaces
        // it.
        if (taskId != 0) {
            cancel();
        }
        taskId = HttpEngine
                .createRequest(HttpFileTask.class)
                .setUrl(downloadTask.getUrl())
                .setStateRunning()
                .setRequestName(DownloadFileUtils.getSavePath(downloadTask))
                .setProgressListener(new BaseRequest.ProgressListener() {
                    private long count = 0;

                    @Override
                    public void onProgress(long progress, long total) {
                        //每8次回调才更新一次进度
                        if ((++count) % 8 != 0) {
                            return;
                        }
                        long totalSize = total;
                        // When the server gives no length (0 or -1), the record's own getFileSize
                        // is used as the total.
                        if (total == 0 || total == -1) {
                            totalSize = recordOf(HttpDownloadTask.this).getFileSize();
                        }
                        DownloadManager2.getInstance().updateProgress(progress, totalSize,
                                recordOf(HttpDownloadTask.this));
                    }
                })
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int statusCode, RequestData requestData, ResponseData responseData,
                                          Throwable throwable) {
                        LogTools.V("SimpleTracer", "DownloadImpl_Task_Http", "", "onFailure");
                        DownloadManager2.getInstance().pauseTask(recordOf(HttpDownloadTask.this).getUrl());
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                        LogTools.V("SimpleTracer", "DownloadImpl_Task_Http", "", "onSuccess");
                        // The result is the path of the written file; only a length above 0 counts
                        // as completion.
                        String filePath = (String) responseData.getResult();
                        if (FileUtils2.getFileLength(filePath) > 0) {
                            DownloadManager2.getInstance().completeTask(recordOf(HttpDownloadTask.this).getUrl(),
                                    filePath);
                        } else {
                            LogTools.V("SimpleTracer", "DownloadImpl_Task_Http", "", "onFailure, file size is 0 kb");
                            DownloadManager2.getInstance().pauseTask(recordOf(HttpDownloadTask.this).getUrl());
                        }
                    }
                }).getRequestType();
        return DownloadCodes.codeZero;
    }

    @Override
    public void pause() {
        LogTools.V("SimpleTracer", "DownloadImpl_Task_Http", "", "call pause, not support");
    }

    @Override
    public void resume() {
        LogTools.V("SimpleTracer", "DownloadImpl_Task_Http", "", "call resume, not support");
    }

    @Override
    public void cancel() {
        LogTools.V("SimpleTracer", "DownloadImpl_Task_Http", "", "call cancel");
        // With no stored request id there is nothing to cancel.
        if (taskId != 0) {
            HttpEngine.cancel(taskId);
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public DownloadRecord getInfo() {
        // This is the wrapped record, which DownloadManager2 casts back to
        // app.download.task2.DownloadTask when handling callbacks.
        return downloadTask;
    }
}
