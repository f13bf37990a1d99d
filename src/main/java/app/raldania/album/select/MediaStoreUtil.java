/*
 * Reads images or videos from the device MediaStore one page at a time, newest first by date
 * taken, and turns each row into a `LocalMediaInfoBean`. `queryMedia` uses a Bundle-based query on
 * Android O and later. Before O it appends a LIMIT/OFFSET clause to the sort order.
 * `loadMediaList` runs that query, turns each row through `createMediaInfo` and closes the cursor.
 * `createMediaInfo` returns null for rows it rejects. `hasAllowedMimeType` is the mime check
 * shared by `createMediaInfo` and `filterAllowedMedia`. A `mediaType` of 1 selects images, and
 * every other value is handled as video.
 */
package app.raldania.album.select;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;

import app.album.permission.VideoMetadataReader;

/**
 * Only static helpers and constants; instances hold no state.
 */
@Deprecated
public class MediaStoreUtil {
    public static final String TAG = "MediaStoreUtil";
    /**
     * The same array fills the four "?" placeholders of `SELECTION_IMAGE_MIME_TYPES` and is the
     * substring list in `hasAllowedMimeType`, so it must keep exactly four entries.
     */
    public static final String[] IMAGE_MIME_TYPES = {
        "image/jpeg", "image/jpg", "image/bmp", "image/png"
    };
    /**
     * Matched with `contains`, so "video/mp4" passes and any other video mime type is rejected
     * after the query.
     */
    public static final String[] VIDEO_MIME_TYPES = {"mp4"};
    public static final String[] PROJECTION_BASIC = {
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.WIDTH,
        MediaStore.Files.FileColumns.HEIGHT
    };
    /**
     * Adds DURATION and _ID, which `createMediaInfo` and `getVideoUri` read. Image rows use
     * `PROJECTION_BASIC`, which lacks both columns.
     */
    public static final String[] PROJECTION_VIDEO = {
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.WIDTH,
        MediaStore.Files.FileColumns.HEIGHT,
        MediaStore.Files.FileColumns.DURATION,
        MediaStore.Files.FileColumns._ID
    };
    /**
     * On the legacy path `limitSql` is appended straight after this string.
     */
    public static final String SORT_BY_DATE_DESC = MediaStore.Files.FileColumns.DATE_TAKEN + " DESC ";
    public static final String SELECTION_SIZE_ONLY = MediaStore.Files.FileColumns.SIZE + ">=0";
    public static final String SELECTION_IMAGE_MIME_TYPES =
        "(" + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " or " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " or " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " or " + MediaStore.MediaColumns.MIME_TYPE + "=?)";

    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    public static final String SELECTION_VIDEO = SELECTION_SIZE_ONLY + " and " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    public static final String SELECTION_IMAGE_WITH_MIME_TYPES =
        SELECTION_SIZE_ONLY
            + " and " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            + " and " + SELECTION_IMAGE_MIME_TYPES;

    public MediaStoreUtil() {
    }

    /**
     * Returns null when the query throws or the provider gives no cursor. For example, limit 50
     * and offset 100 become " LIMIT 50 OFFSET 100" before O, or "50 offset 100" in the O+ Bundle.
     */
    public static Cursor queryMedia(Context context, int mediaType, int limit, int offset) {
        int images = 0;
        if (mediaType == 1) {
            images = 1;
        }

        Cursor query = null;
        try {
            // Built on every path, but only the pre-O branch uses it.
            String limitSql = " LIMIT " + limit + " OFFSET " + offset;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (images != 0) {
                    query = queryImagesPaged(context, limit, offset);
                } else {
                    query = queryVideosPaged(context, limit, offset);
                }
            } else {
                // Before O the paging clause is appended to the sort order
                if (images != 0) {
                    query = queryImagesLegacy(context, limitSql);
                } else {
                    query = queryVideosLegacy(context, limitSql);
                }
            }

        } catch (Throwable throwable) {
            // a failed query yields null
        }

        return query;
    }

    @Nullable
    public static ArrayList<LocalMediaInfoBean> loadMediaList(Context context, int mediaType, int limit, int offset) {
        // Starts non-null and is never set to null, so an empty list, not null, comes back when
        // the query fails or finds no rows.
        ArrayList<LocalMediaInfoBean> arrayList = new ArrayList();
        Cursor query = queryMedia(context, mediaType, limit, offset);
        if (query != null) {
            try {
                if (!query.isClosed() && query.getCount() > 0) {
                    // Sized to the row count up front.
                    arrayList = new ArrayList<>(query.getCount());

                    while (query.moveToNext()) {
                        // Rows that `createMediaInfo` rejects add a null entry, so the list can
                        // contain nulls. `subtractMedia` and `filterAllowedMedia` skip nulls.
                        arrayList.add(createMediaInfo(query, mediaType));
                    }
                }
            } catch (Throwable throwable) {
                // An exception partway through keeps the rows already added.
                throwable.printStackTrace();
            } finally {
                if (query != null) {
                    // The cursor is closed whether the loop finishes or throws.
                    query.close();
                }

            }
        }

        return arrayList;
    }

    @Nullable
    public static LocalMediaInfoBean createMediaInfo(@NonNull Cursor cursor, int mediaType) {
        // A null from `LocalMediaInfoBean.create` for the DATA path rejects the row before any
        // other column is read.
        LocalMediaInfoBean localMediaInfoBean = LocalMediaInfoBean.create(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
        if (localMediaInfoBean == null) {
            return null;
        } else {
            localMediaInfoBean.mediaType = mediaType;
            if (mediaType == 1) {
                // Images get a fixed span of 2000 with start 0 and end 2000, so they carry a range
                // in the same fields as videos.
                localMediaInfoBean.mDuration = 2000L;
                localMediaInfoBean.mStart = 0L;
                localMediaInfoBean.mEnd = 2000L;
            } else {
                localMediaInfoBean.mDuration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                // A zero or missing DURATION is read as 0 by `getLong`, and then the duration is
                // read from the file's metadata instead.
                if (localMediaInfoBean.mDuration <= 0L) {
                    localMediaInfoBean.mDuration = VideoMetadataReader.getVideoDuration(localMediaInfoBean.getPath());
                }

                // A row with no positive duration from either source is rejected.
                if (localMediaInfoBean.mDuration <= 0L) {
                    return null;
                }

                localMediaInfoBean.mStart = 0L;
                localMediaInfoBean.mEnd = localMediaInfoBean.mDuration;

                // Only video rows get a content URI. Image beans keep whatever `uri` `create` gave
                // them.
                final Uri videoUri = getVideoUri(cursor);
                localMediaInfoBean.uri = videoUri;
            }

            localMediaInfoBean.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
            // The mime check runs after the type-specific fields are filled, so a rejected row
            // discards that work and returns null.
            if (!hasAllowedMimeType(localMediaInfoBean)) {
                return null;
            } else {
                localMediaInfoBean.mWidth = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH));
                localMediaInfoBean.mHeight = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT));
                return localMediaInfoBean;
            }
        }
    }

    public static Uri getVideoUri(Cursor cursor) {
        // Uses `getColumnIndex`, so it depends on `_id` being in the projection, which only
        // `PROJECTION_VIDEO` includes.
        final String _id = cursor.getString(cursor.getColumnIndex("_id"));
        final Uri externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Appends the row id to the external video URI; for example, id "42" gives that URI
        // followed by "/42".
        Uri thumbUri = Uri.withAppendedPath(externalContentUri, _id);
        return thumbUri;
    }

    /**
     * Keeps the order of `mediaList` and drops nulls and entries `subtractList` contains by
     * `equals`. Each `contains` is a linear scan, so cost grows with the product of both sizes.
     */
    public static ArrayList<LocalMediaInfoBean> subtractMedia(ArrayList<LocalMediaInfoBean> mediaList, ArrayList<LocalMediaInfoBean> subtractList) {
        ArrayList<LocalMediaInfoBean> result = new ArrayList();

        for (LocalMediaInfoBean localMediaInfoBean : mediaList) {
            if (localMediaInfoBean != null && !subtractList.contains(localMediaInfoBean)) {
                result.add(localMediaInfoBean);
            }
        }

        return result;
    }

    /**
     * Same as `subtractMedia`, plus entries must pass `hasAllowedMimeType`.
     */
    public static ArrayList<LocalMediaInfoBean> filterAllowedMedia(ArrayList<LocalMediaInfoBean> mediaList, ArrayList<LocalMediaInfoBean> dismissList) {
        ArrayList arrayList = new ArrayList();

        for (LocalMediaInfoBean localMediaInfoBean : mediaList) {
            if (localMediaInfoBean != null && hasAllowedMimeType(localMediaInfoBean) && !dismissList.contains(localMediaInfoBean)) {
                arrayList.add(localMediaInfoBean);
            }
        }

        return (ArrayList) arrayList;
    }

    public static boolean hasAllowedMimeType(LocalMediaInfoBean localMediaInfoBean) {
        String[] mimeTypes;
        // Beans that are neither video nor image fail at once. A null `mimeType` also fails,
        // because every loop pass checks it first.
        if (localMediaInfoBean.isVideo()) {
            mimeTypes = VIDEO_MIME_TYPES;
        } else {
            if (!localMediaInfoBean.isImage()) {
                return false;
            }

            mimeTypes = IMAGE_MIME_TYPES;
        }

        for (String mimeType : mimeTypes) {
            // Substring match: "image/jpeg" passes on its first entry, and any mime type
            // containing "mp4" passes as video.
            if (localMediaInfoBean.mimeType != null && localMediaInfoBean.mimeType.contains(mimeType)) {
                return true;
            }
        }

        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Cursor queryImagesPaged(Context context, int limit, int offset) {
        // `IMAGE_MIME_TYPES` fills the placeholders in the selection, as in the legacy image
        // query.
        Bundle queryArgs = createQueryArgs(
            SELECTION_IMAGE_WITH_MIME_TYPES,
            IMAGE_MIME_TYPES,
            SORT_BY_DATE_DESC,
            limit,
            offset
        );
        return context.getContentResolver().query(FILES_URI, PROJECTION_BASIC, queryArgs, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Cursor queryVideosPaged(Context context, int limit, int offset) {
        // No selection args, because `SELECTION_VIDEO` has no placeholders.
        Bundle queryArgs = createQueryArgs(SELECTION_VIDEO, null, SORT_BY_DATE_DESC, limit, offset);
        return context.getContentResolver().query(FILES_URI, PROJECTION_VIDEO, queryArgs, null);
    }

    public static Cursor queryImagesLegacy(Context context, String limitSql) {
        try {
            return context.getContentResolver().query(
                FILES_URI,
                PROJECTION_BASIC,
                SELECTION_IMAGE_WITH_MIME_TYPES,
                IMAGE_MIME_TYPES,
                SORT_BY_DATE_DESC + limitSql
            );
        } catch (Throwable throwable) {
            // Swallows the error here, so `queryMedia` sees null, the same as when its own catch
            // fires.
            return null;
        }
    }

    public static Cursor queryVideosLegacy(Context context, String limitSql) {
        try {
            return context.getContentResolver().query(
                FILES_URI,
                PROJECTION_VIDEO,
                SELECTION_VIDEO,
                null,
                SORT_BY_DATE_DESC + limitSql
            );
        } catch (Throwable throwable) {
            return null;
        }
    }

    // Builds ContentResolver query arguments with an SQL limit/offset clause
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static android.os.Bundle createQueryArgs(String selection, String[] selectionArgs, String sortOrder, int limit, int offset) {
        android.os.Bundle queryArgs = new android.os.Bundle();
        if (selection != null) {
            queryArgs.putString("android:query-arg-sql-selection", selection);
        }

        if (selectionArgs != null) {
            queryArgs.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
        }

        if (sortOrder != null) {
            queryArgs.putString("android:query-arg-sql-sort-order", sortOrder);
        }

        queryArgs.putString("android:query-arg-sql-limit", limit + " offset " + offset);
        return queryArgs;
    }


}
