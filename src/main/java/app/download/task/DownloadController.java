package app.download.task;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import n.z.h0.a.l0.listener.DownloadListener2;
import n.z.h0.a.l0.listener.RecordsCallback;

/**
 * 作用：控制下载任务
 */
public abstract class DownloadController {

    /**
     * Subclasses implement the task operations; only request creation has a shared default.
     */
    public DownloadController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10424, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 提交请求开始下载。
     *
     * @param request 下载请求。
     */
    public abstract int submit(@NonNull DownloadRequest request);

    /**
     * 是否正在下载
     * @param uniqueKey 唯一标识
     * @return true表示正在下载
     */
    public abstract boolean isDownloading(@NonNull String uniqueKey);

    /**
     * 通知调度
     * @param callback 回调
     * @param uniqueKeys 唯一标识列表
     */
    public abstract void notifyEvent(@NonNull RecordsCallback callback, @NonNull String... uniqueKeys);

    /**
     * 创建DownloadRequest
     *
     * @param url 下载地址
     * @return DownloadRequest
     */
    public DownloadRequest createRequest(@NonNull String url) {
        // With a redirector present, its result is returned and newRequest is not called.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10424, (short) 2);
        if (redirector != null) {
            return (DownloadRequest) redirector.redirect((short) 2, this, url);
        }
        // Delegates to newRequest, so the url passes through Utils.emptyAs with "" as the
        // fallback, and the level comes from the current DownloadEnvironment.
        return DownloadRequest.newRequest(url);
    }

    /**
     * 暂停指定uniqueKey的下载。
     *
     * @param uniqueKey key
     */
    public abstract void pause(@NonNull String uniqueKey);

    /**
     * 放弃下载。
     *
     * @param uniqueKey 具有唯一性的Key。
     */
    public abstract void cancel(@NonNull String uniqueKey);

    /**
     * 移除任务。
     *
     * @param uniqueKey 具有唯一性的Key。
     */
    public abstract void removeTask(@NonNull String uniqueKey);

    /**
     * 注册监听。
     *
     * @param uniqueKey key
     * @param listener  监听者
     */
    public abstract void registerListener(@NonNull String uniqueKey, @NonNull DownloadListener2 listener);

    /**
     * 取消注册监听。
     *
     * @param uniqueKey 具有唯一性的Key。
     * @param listener  监听者
     */
    public abstract void unregisterListener(@NonNull String uniqueKey, @NonNull DownloadListener2 listener);

}
