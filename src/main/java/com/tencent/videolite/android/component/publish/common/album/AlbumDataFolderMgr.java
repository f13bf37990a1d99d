/*
 * Loads album folders from the external media store, keeping only entries with a size above zero
 * and sorting them by modification date, newest first. loadAllFolders runs queryFolders on a new
 * thread and posts the result through a main-looper Handler, so the listener is always called on
 * the UI thread. mediaTypeSelection turns config.selectMediaType into the WHERE filter.
 * queryFolders walks the cursor once, counting every row into the combined folder and into a
 * per-bucket folder.
 */
package com.tencent.videolite.android.component.publish.common.album;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.publish.common.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the album folders from the media store on a worker thread and hands them over on the main
 * thread: first the folder of all media (bucket id -1), then one folder per bucket, newest first.
 */
public class AlbumDataFolderMgr {

    public interface OnFoldersLoadedListener {
        void onFoldersLoaded(List<LocalMediaFolder> folders);
    }

    private final Context context;
    private final AlbumSelectorConfig config;
    /**
     * Bound to the main looper, so the listener runs on the UI thread whichever thread did the
     * query.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AlbumDataFolderMgr(Context context, AlbumSelectorConfig config) {
        // Only the application context is kept, so the worker thread never holds the caller's
        // Activity.
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /**
     * Each call starts its own thread, and calls are neither cancelled nor merged, so two calls
     * deliver two lists in whatever order they finish. With a null listener the query still runs
     * and its result is dropped.
     */
    public void loadAllFolders(final OnFoldersLoadedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMediaFolder> folders = queryFolders();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFoldersLoaded(folders);
                        }
                    }
                });
            }
        }, "AlbumDataFolderMgr").start();
    }

    /**
     * A null config or a null type gives "(image term or video term)". The parentheses matter
     * because the caller appends " and size>0"; without them the size test would bind only to the
     * video term.
     */
    private String mediaTypeSelection() {
        String image = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        String video = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (config != null && config.selectMediaType == AlbumSelectorConfig.SelectMediaType.TYPE_IMAGE) {
            return image;
        }
        if (config != null && config.selectMediaType == AlbumSelectorConfig.SelectMediaType.TYPE_VIDEO) {
            return video;
        }
        return "(" + image + " or " + video + ")";
    }

    private List<LocalMediaFolder> queryFolders() {
        List<LocalMediaFolder> result = new ArrayList<>();
        // A LinkedHashMap keeps insertion order. Rows arrive newest first, so buckets end up
        // ordered by their newest item.
        Map<Long, LocalMediaFolder> buckets = new LinkedHashMap<>();
        LocalMediaFolder all = new LocalMediaFolder();
        all.setBucketId(-1L);
        all.setFolderName(context.getString(R.string.ps_camera_roll));
        String[] projection = {
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                    mediaTypeSelection() + " and " + MediaStore.MediaColumns.SIZE + ">0", null,
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            // query can return null, for example when the provider is unavailable; the loop is
            // then skipped and an empty list results.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                long bucketId = cursor.getLong(1);
                String bucketName = cursor.getString(2);
                // Because of the DESC sort, the first row is the newest item, and it becomes the
                // combined folder's cover.
                if (all.getFirstImagePath() == null) {
                    all.setFirstImagePath(path);
                }
                all.setFolderTotalNum(all.getFolderTotalNum() + 1);
                LocalMediaFolder folder = buckets.get(bucketId);
                if (folder == null) {
                    folder = new LocalMediaFolder();
                    folder.setBucketId(bucketId);
                    folder.setFolderName(bucketName);
                    // A bucket's cover is its first row, which is its newest item.
                    folder.setFirstImagePath(path);
                    buckets.put(bucketId, folder);
                }
                folder.setFolderTotalNum(folder.getFolderTotalNum() + 1);
            }
        } catch (Exception e) {
            // Any failure, such as a missing storage permission, is only logged. Folders counted
            // before the failure are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // If nothing matched, the result is an empty list rather than a lone combined folder with
        // zero items. Example: rows in buckets A, A, B give [all(3), A(2), B(1)].
        if (all.getFolderTotalNum() > 0) {
            result.add(all);
            result.addAll(buckets.values());
        }
        return result;
    }
}
