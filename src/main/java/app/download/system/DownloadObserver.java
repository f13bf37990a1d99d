/*
 * Mirrors one Android system download into the app's download record and listener callbacks.
 * SystemDownloadTask builds the observer, calls setDownloadId once the request is enqueued, then
 * register; stop and cancel call unregister. Each change notification makes onChange query the
 * wrapper for bytes and status, map the status to a DownloadState, and dispatch progress and state
 * changes through DownloadManager2 only when they differ from the record. Every method first asks
 * PatchRedirectCenter for a redirector; if one is returned, the call goes to it and the method's
 * own body is skipped.
 */
package app.download.system;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.os.Handler;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.download.meta.DownloadState;

import app.config.flags.AppContextHolder;
import app.download.manager.DownloadManager2;
import app.media.client.core.download.record.DownloadRecord;

public class DownloadObserver extends ContentObserver {

    /**
     * Taken from the owning task in the constructor; it stays null if the system download service
     * was unavailable, and shouldSkip then ignores every change.
     */
    public DownloadManagerWrapper manager;
    public SystemDownloadTask task;
    /**
     * Stays 0 until setDownloadId runs after enqueue, so notifications that arrive earlier are
     * ignored.
     */
    public long downloadId;

    public DownloadObserver(SystemDownloadTask task, Handler handler) {
        super(handler);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10440, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, task, handler);
            return;
        }
        manager = task.getManager();
        this.task = task;
    }

    /**
     * Must be called before register, or the first notifications are dropped by shouldSkip.
     */
    public void setDownloadId(long downloadId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10440, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, downloadId);
            return;
        }
        this.downloadId = downloadId;
    }

    public void register() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10440, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        try {
            // Passing true also delivers changes to URIs below CONTENT_URI, so other downloads can
            // trigger onChange too; each query is filtered by downloadId.
            AppContextHolder.getContext().getContentResolver().registerContentObserver(DownloadManagerWrapper.CONTENT_URI, true, this);
        } catch (Exception e) {
        }
    }

    public void unregister() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10440, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        try {
            // Failures are swallowed, so stop and cancel never throw from here.
            AppContextHolder.getContext().getContentResolver().unregisterContentObserver(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10440, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, selfChange);
            return;
        }
        if (shouldSkip()) {
            return;
        }
        // Only the first three slots are read: downloaded bytes, total bytes and the platform
        // status code.
        int[] data = manager.queryProgress(downloadId);
        long currentBytes = data[0];
        long totalBytes = data[1];
        int state = data[2];

        app.download.task2.DownloadTask record = task.info;
        DownloadState dstate = toDownloadState(state);

        // A total of -1 alone never triggers a dispatch. Example: the record holds 100 of 1000 and
        // the query returns 100 and -1, so nothing is sent.
        if (currentBytes != record.getDownloadedBytes() || (totalBytes != -1 && totalBytes != record.getTotalBytes())) {
            record.setDownloadedBytes(currentBytes);
            record.setTotalBytes(totalBytes);
            DownloadManager2.getInstance().dispatchProgressChange(record.getUrl(), currentBytes, totalBytes, record);
        }
        // The reason is compared as well, so a failed and a paused download, both PAUSE, still
        // dispatch a change between them.
        if (record.getState() != dstate || record.getState().reason != dstate.reason) {
            record.setState(dstate);
            // The local path is stored before the dispatch so listeners of the FINISH state can
            // read the save path from the record.
            if (dstate == DownloadState.FINISH) {
                String path = manager.getLocalPath(downloadId);
                record.setSavePath(path);
            }
            DownloadManager2.getInstance().dispatchStateChange(record.getUrl(), record.getState(), record);

        }
    }

    /**
     * Maps a platform status to a DownloadState, setting the reason on the shared constant it
     * returns.
     */
    private DownloadState toDownloadState(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10440, (short) 6);
        if (redirector != null) {
            return (DownloadState) redirector.redirect((short) 6, this, state);
        }
        // Pending becomes WAITING with reason 102, while the fallback WAITING below keeps whatever
        // reason it already holds.
        if (state == DownloadManager.STATUS_PENDING) {
            DownloadState t = DownloadState.WAITING;
            t.reason = 102;
            return t;
        }
        // Statuses not handled below are reported as waiting.
        DownloadState ret = DownloadState.WAITING;
        if (state == DownloadManager.STATUS_RUNNING) {
            ret = DownloadState.DOWNLOADING;
        } else if (state == DownloadManager.STATUS_PAUSED) {
            ret = DownloadState.PAUSE;
            ret.reason = 204;
        } else if (state == DownloadManager.STATUS_FAILED) {
            // Failed downloads are reported as PAUSE with reason 202, distinct from a real pause
            // with reason 204.
            ret = DownloadState.PAUSE;
            ret.reason = 202;
        } else if (state == DownloadManager.STATUS_SUCCESSFUL) {
            ret = DownloadState.FINISH;
        }
        return ret;
    }

    private boolean shouldSkip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10440, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return manager == null || downloadId == 0;
    }
}
