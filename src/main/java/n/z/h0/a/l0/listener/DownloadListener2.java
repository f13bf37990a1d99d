package n.z.h0.a.l0.listener;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.download.meta.DownloadState;

import app.media.client.core.download.record.DownloadRecord;

/**
 * @defgroup Download
 * 下载 SDK
 */
public interface DownloadListener2 {
    /**
     * 进度
     */
    public void onProgress(long current, long total, @NonNull DownloadRecord downloadTask);

    /**
     * 下载状态
     *
     * @param state        {@link DownloadState}
     * @param downloadTask {@link DownloadRecord}
     */
    public void onStateChanged(@NonNull DownloadState state, @NonNull DownloadRecord downloadTask);
}
