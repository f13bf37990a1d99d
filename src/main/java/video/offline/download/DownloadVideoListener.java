/*
 * Callbacks for download events: start, pause and finish for a single model, plus clear and
 * refresh for the whole list.
 */
package video.offline.download;

import com.tencent.videolite.android.downloadvideo.manage.model.DownloadVideoModel;

/**
 * 用于回调下载的
 */
public interface DownloadVideoListener {

    void onDownloadStart(DownloadVideoModel model);

    void onDownloadPause(DownloadVideoModel model);

    void onDownloadFinish(DownloadVideoModel model);

    void onDownloadsCleared();

    void onDownloadsRefresh();
}
