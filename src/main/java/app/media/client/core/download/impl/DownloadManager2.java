/*
 * Turns the outcomes of HTTP file downloads into state and progress events. HttpDownloadTask
 * callbacks call pauseTask, updateProgress or completeTask, and each of these updates the record
 * and passes it to the dispatch methods of app.download.manager.DownloadManager2. pauseTask and
 * completeTask look the task up in DownloadTaskRegistry by URL. They act only when that task is an
 * HttpDownloadTask, so a missing task or any other kind of task is ignored without a report. The
 * one instance comes from a SingletonFactory.
 */
package app.media.client.core.download.impl;

import android.text.TextUtils;

import com.tencent.videolite.android.download.meta.DownloadState;

import app.eventbus.index.SingletonFactory;
import app.media.client.core.download.record.DownloadRecord;
import app.download.task.DownloadTask;
import app.download.task.DownloadTaskRegistry;

public class DownloadManager2 {
    /**
     * Supplies the instance that getInstance returns; create ignores its params.
     */
    static SingletonFactory<DownloadManager2> factory = new SingletonFactory<DownloadManager2>() {
        @Override
        public DownloadManager2 create(Object... params) {
            return new DownloadManager2();
        }
    };

    private DownloadManager2() {

    }

    public static DownloadManager2 getInstance() {
        return factory.get();
    }

    public void pauseTask(String url) {
        if (TextUtils.isEmpty(url)) {
            //判空
            return;
        }
        DownloadTask denpendencyTask = DownloadTaskRegistry.getTask(url);
        if (denpendencyTask != null && denpendencyTask instanceof HttpDownloadTask) {
            app.download.task2.DownloadTask downloadTask = (app.download.task2.DownloadTask) denpendencyTask
                    .getInfo();
            // The record is marked paused with reason code 202 before dispatch, so listeners
            // receive the paused state together with that code.
            DownloadState downloadState = DownloadState.PAUSE;
            downloadState.reason = 202;
            downloadTask.setState(downloadState);
            app.download.manager.DownloadManager2.getInstance().dispatchStateChange(downloadTask.getUrl(),
                    downloadTask.getState(), downloadTask);
        }
    }

    /**
     * 更新进度
     */
    public void updateProgress(long progress, long count, DownloadRecord baseDownloadTask) {
        ((app.download.task2.DownloadTask) baseDownloadTask).setState(DownloadState.DOWNLOADING);
        // The cast above needs the record to be an app.download.task2.DownloadTask. The record is
        // set to DOWNLOADING on every call and then sent out with the raw progress and count.
        app.download.manager.DownloadManager2
                .getInstance()
                .dispatchProgressChange(baseDownloadTask.getUrl(), progress, count, baseDownloadTask);
    }

    /**
     * 下载完成
     */
    public void completeTask(String url, String filePath) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadTask denpendencyTask = DownloadTaskRegistry.getTask(url);
        if (denpendencyTask != null && denpendencyTask instanceof HttpDownloadTask) {
            app.download.task2.DownloadTask downloadTask = (app.download.task2.DownloadTask) denpendencyTask
                    .getInfo();
            downloadTask.setState(DownloadState.FINISH);
            // The save path is replaced by the path the request actually wrote before FINISH is
            // dispatched, so listeners see the final location.
            downloadTask.setSavePath(filePath);
            app.download.manager.DownloadManager2.getInstance().dispatchStateChange(downloadTask.getUrl(),
                    downloadTask.getState(), downloadTask);
        }
    }

}
