package app.download.system;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Thin layer over the system DownloadManager: enqueue and remove requests and read one download's
 * bytes, size, status and local file.
 */
public class DownloadManagerWrapper {
    /** The provider URI the system notifies when any of this app's downloads changes. */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    public final DownloadManager manager;

    public DownloadManagerWrapper(DownloadManager manager) {
        this.manager = manager;
    }

    public long enqueue(DownloadManager.Request request) {
        return manager.enqueue(request);
    }

    public int remove(long downloadId) {
        return manager.remove(downloadId);
    }

    /**
     * Bytes so far, total bytes (-1 while unknown) and the DownloadManager status; -1 for each when
     * the download is not found.
     */
    public int[] queryProgress(long downloadId) {
        int[] result = new int[]{-1, -1, -1};
        Cursor cursor = null;
        try {
            cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null && cursor.moveToFirst()) {
                result[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                result[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                result[2] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * The file path the download was written to, or null when unknown.
     */
    public String getLocalPath(long downloadId) {
        Cursor cursor = null;
        try {
            cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null && cursor.moveToFirst()) {
                String uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                return uri == null ? null : Uri.parse(uri).getPath();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
