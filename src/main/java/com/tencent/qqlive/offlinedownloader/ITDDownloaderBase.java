/*
 * Declares the contract a downloader implementation fulfils: initialise it with an Android Context
 * and an app key, optionally set parameters, turn a TDDownloadParam into a string taskId, then
 * start, stop or remove tasks by that id, one at a time or all together. Progress reaches callers
 * through registered ITDDownloadTaskListener objects, and pushEvent hands in an integer event
 * type. Per its javadoc, starting by id expects a task already created.
 */
package com.tencent.qqlive.offlinedownloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDOptionalParam;

public interface ITDDownloaderBase {

    /**
     * 初始化下载器。
     */
    void init(@NonNull Context context, @NonNull String appKey);

    /**
     * 设置可选参数。
     */
    void setOptionalParam(TDOptionalParam optionalParam);

    /**
     * 生成下载任务，获得一个task标识(taskId)给调用者。
     *
     * @return taskId
     */
    String createDownloadTask(TDDownloadParam downloadParam);

    /**
     * @param taskId 启动指定的已经创建的下载任务。
     */
    void startDownloadTask(String taskId);

    /**
     * 启动指定的下载任务。
     */
    void startDownloadTask(String taskId, int optionalParamWrapper);

    /**
     * 停止指定的任务。
     */
    void stopDownloadTask(String taskId);

    /**
     * 删除指定的任务。
     */
    void removeDownloadTask(String taskId);

    /**
     * 停止所有的任务。
     */
    void stopAllDownloadTasks();

    /**
     * 开始所有任务。
     */
    void startAllDownloadTasks();

    /**
     * 注册一个下载进度监听器。
     */
    void registerDownloadListener(ITDDownloadTaskListener downloadTaskListener);

    /**
     * 反注册一个下载进度监听器。
     */
    void unRegisterDownloadListener(ITDDownloadTaskListener downloadTaskListener);

    /**
     * 推送事件。
     */
    void pushEvent(int type);
}
