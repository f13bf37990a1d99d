/*
 * Abstract download record that keeps the changing facts of one download: URL, transport type,
 * state, downloaded and total byte counts, start time and an optional save path. Getters override
 * DownloadRecord and read these fields, and the setters write them. The task id and file size are
 * derived from the URL and the total bytes, while the file name and the default save path come
 * from DownloadFileUtils. Most accessors first consult a patch redirector and return its result
 * when one is registered. Subclasses pass a fixed TransportType and override getSourceUrl.
 */
package app.download.task2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.download.meta.DownloadState;
import com.tencent.videolite.android.download.meta.TransportType;

import app.media.client.core.download.record.DownloadRecord;
import app.download.task.DownloadRequest;
import download.file.DownloadFileUtils;

public abstract class DownloadTask extends DownloadRecord {

    public TransportType transportType;
    public DownloadState state;

    /**
     * Raw URL behind getUrl and setUrl; it stays null until setUrl is called.
     */
    public String url2;
    /**
     * Progress counters written by setDownloadedBytes and setTotalBytes; both start at 0.
     */
    public long downloadedBytes;
    public long totalBytes2;
    /**
     * Set once, after the DownloadRecord constructor returns, and reported unchanged by
     * getStartTime.
     */
    public final long startTime = System.currentTimeMillis();
    public String savePath;

    @Override
    public long getTaskId() {
        // Tasks with equal URLs share an id, and different URLs can share one too, since
        // String.hashCode is a 32-bit value widened to long.
        return getUrl().hashCode();
    }

    @Override
    public @NonNull String getFileName() {
        return DownloadFileUtils.getFilePath(this);
    }

    @Override
    public long getFileSize() {
        // Reports 0 until setTotalBytes has been called.
        return getTotalBytes();
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public @Nullable String getSavePath() {
        // An explicit savePath takes precedence; otherwise a default is computed from
        // DownloadFileUtils on every call.
        return savePath != null ? savePath : DownloadFileUtils.getSavePath(this);
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public long getDownloadedBytes() {
        // Hot-patch hook: a registered redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 6);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 6, this);
        }
        return downloadedBytes;
    }

    @Override
    public long getExtraValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, this);
        }
        // Without a redirector, the extra value is fixed at 0 and getExtraInfo returns an empty
        // string.
        return 0;
    }

    @Override
    public @Nullable String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return Utils.emptyAs(url2, "");
    }

    @Override
    public @NonNull String getExtraInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return "";
    }

    @Override
    public TransportType getTransportType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 5);
        if (redirector != null) {
            return (TransportType) redirector.redirect((short) 5, this);
        }
        return transportType;
    }

    @Override
    public long getTotalBytes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 8);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 8, this);
        }
        return totalBytes2;
    }

    @Override
    @NonNull
    public  DownloadState getState(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 10);
        if (redirector != null) {
            return (DownloadState) redirector.redirect((short) 10, this);
        }
        return state;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, downloadedBytes);
            return;
        }
        this.downloadedBytes = downloadedBytes;
    }

    public void setState(@NonNull DownloadState state) {
       IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 11);
       if (redirector != null) {
           redirector.redirect((short) 11, this, state);
           return;
       }
       this.state=state;
    }

    public void setUrl(String url2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, url2);
            return;
        }
        this.url2 = url2;
    }

    public void setTotalBytes(long totalBytes2){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, totalBytes2);
            return;
        }
        this.totalBytes2=totalBytes2;
    }

    public DownloadTask(TransportType transportType, @NonNull DownloadRequest request) {
        super(request);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10453, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, transportType, request);
            // With a redirector present, state and transportType are not assigned here and stay
            // null unless the redirector sets them.
            return;
        }
        // New tasks start in WAITING; subclass constructor hooks run only after this setup is
        // done, so they cannot skip it.
        state = DownloadState.WAITING;
        this.transportType = transportType;
    }
}
