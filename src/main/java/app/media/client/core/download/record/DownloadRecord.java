/*
 * Abstract record of one download, read by the scheduler and by listeners. The URL, total bytes,
 * file path, level, extras and tag are copied from a DownloadRequest by copyFrom, which the
 * constructor calls. State, sizes, save path, start time, transport type and extra data are left
 * to subclasses. toString mixes both kinds of values.
 */
package app.media.client.core.download.record;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.download.meta.DownloadState;
import com.tencent.videolite.android.download.meta.Level;
import com.tencent.videolite.android.download.meta.TransportType;

import java.util.Map;

import app.download.task.DownloadRequest;

/**
 * 下载记录，供下载调度
 */
public abstract class DownloadRecord {

    /**
     * 默认是""
     */
    protected String tag = "";

    private Level level;

    private String url;
    private long totalBytes;
    private String filePath;
    private Map<String, Object> extras;


    /**
     * The request must be non-null; its values are read through copyFrom.
     */
    public DownloadRecord(@NonNull DownloadRequest request) {
        copyFrom(request);
    }

    public abstract long getTaskId();

    @NonNull
    public abstract String getFileName();

    @NonNull
    public abstract DownloadState getState();

    public abstract long getFileSize();

    public abstract long getStartTime();

    @Nullable
    public abstract String getSavePath();

    @NonNull
    public String getUrl() {
        return url;
    }

    @Nullable
    public Map<String, Object> getExtras() {
        return extras;
    }

    public abstract TransportType getTransportType();

    public abstract long getDownloadedBytes();

    public abstract long getExtraValue();

    @NonNull
    public abstract String getExtraInfo();

    @NonNull
    public Level getLevel() {
        return level;
    }

    public abstract String getSourceUrl();

    @Nullable
    public String getFilePath() {
        return filePath;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /**
     * Overwrites all six copied fields from the request, so a later call replaces the values set
     * by the constructor, including the initial tag.
     */
    public void copyFrom(@NonNull DownloadRequest downloadRequest) {
        this.url = downloadRequest.getUrl();
        this.totalBytes = downloadRequest.getTimeout();
        this.filePath = downloadRequest.getName();
        this.level = downloadRequest.getLevel();
        this.extras = downloadRequest.getExtras();
        this.tag = downloadRequest.getSavePath();
    }

    @Override
    public String toString() {
        // Calls getState twice and reads its reason, so a subclass must return a non-null state
        // here, as the annotation on getState requires.
        return "DownloadRecord :["
                + "url=" + getUrl()
                + ", transport=" + getTransportType()
                + ", Level=" + getLevel()
                + ", state=[" + getState() + ", " + getState().reason + "] "
                + ", file=" + getSavePath()
                + "]";
    }
}
