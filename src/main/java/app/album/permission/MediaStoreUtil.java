/*
 * Reads photos and videos from the device media store in pages and turns each row into a
 * LocalMediaInfoBean for an album picker. getMediaQueryCursor chooses one of five query shapes
 * from a numeric media type and, by SDK level, either passes a query-args Bundle or puts
 * LIMIT/OFFSET into the sort-order string; queryMedia walks the cursor and builds beans through
 * createMediaInfo, which drops rows with an unknown MIME type, unreadable image bounds or zero
 * video length. The selection strings and MIME-type arrays are built side by side: each "?" must
 * line up, in order, with one array entry, with any bucket id appended last.
 */
package app.album.permission;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.eventbus.index.log.api.LogHelper;
import app.config.flags.AppContextHolder;
import kotlin.collections.ArraysKt;

/**
 * Stateless holder of static query constants and helpers; every member is static.
 */
public class MediaStoreUtil {
    public static final String TAG = "MediaStoreUtil";

    /**
     * The Files table on the external volume holds both images and videos, so one query can return
     * mixed rows and MEDIA_TYPE tells them apart.
     */
    public static final Uri CONTENT_URI = MediaStore.Files.getContentUri("external");

    /**
     * Image rows need no duration or _ID, because createMediaInfo reads those columns only on its
     * video branch.
     */
    public static final String[] IMAGE_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.BUCKET_ID,
    };

    /**
     * Columns are looked up by name with getColumnIndex, so the order here does not matter, only
     * which columns are present.
     */
    public static final String[] VIDEO_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.MediaColumns._ID,
    };

    /**
     * Same columns as VIDEO_PROJECTION in another order; used for the mixed image-and-video
     * queries so video rows still carry DURATION and _ID.
     */
    public static final String[] VIDEO_ID_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_ID,
    };


    /**
     * Its two entries fill the two placeholders of MIME_TYPE_SELECTION; adding a type here needs
     * one more "=?" there.
     */
    public static final String[] VIDEO_MIME_TYPES = new String[] {
            "video/mp4",
            "video/quicktime"
    };
    /**
     * HEIC is listed only on Android P and above, giving 7 entries there and 6 below, which
     * matches the 7 or 6 placeholders of IMAGE_SELECTION.
     */
    public static final String[] IMAGE_MIME_TYPES = isAndroidPOrAbove()
            ? new String[]{"image/jpg", "image/jpeg", "image/png", "image/gif", "image/x-ms-bmp", "image/webp","image/heic"}
            : new String[]{"image/jpg", "image/jpeg", "image/png", "image/gif", "image/x-ms-bmp", "image/webp"};
    /**
     * Same as IMAGE_MIME_TYPES without GIF: 6 entries on P and above, 5 below, matching
     * IMAGE_SELECTION_NO_GIF.
     */
    public static final String[] IMAGE_MIME_TYPES_NO_GIF = isAndroidPOrAbove()
            ? new String[]{"image/jpg", "image/jpeg", "image/png", "image/x-ms-bmp", "image/webp","image/heic"}
            : new String[]{"image/jpg", "image/jpeg", "image/png", "image/x-ms-bmp", "image/webp"};
    /**
     * Image types come first and video types last, the same order as the placeholders in
     * IMAGE_AND_VIDEO_SELECTION; swapping them would bind video types to image slots.
     */
    public static final String[] IMAGE_AND_VIDEO_MIME_TYPES = ArraysKt.plus(IMAGE_MIME_TYPES, VIDEO_MIME_TYPES);
    public static final String[] IMAGE_NO_GIF_AND_VIDEO_MIME_TYPES = ArraysKt.plus(IMAGE_MIME_TYPES_NO_GIF, VIDEO_MIME_TYPES);
    /**
     * SQL treats a comparison with NULL as not true, so rows with no recorded size are left out as
     * well as negative sizes.
     */
    public static final String SIZE_SELECTION = MediaStore.MediaColumns.SIZE + ">=0";

    public static final String BUCKET_ID = MediaStore.Files.FileColumns.BUCKET_ID;
    /**
     * Two placeholders, filled by VIDEO_MIME_TYPES.
     */
    public static final String MIME_TYPE_SELECTION = "(" + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=?)";
    /**
     * The number of "=?" terms follows the same SDK check as IMAGE_MIME_TYPES so placeholder and
     * argument counts stay equal on every device.
     */
    public static final String IMAGE_SELECTION = isAndroidPOrAbove()
            ? "(" + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=?)"
            : "(" + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=?)";
    /**
     * Placeholder count tracks IMAGE_MIME_TYPES_NO_GIF under the same SDK check.
     */
    public static final String IMAGE_SELECTION_NO_GIF = isAndroidPOrAbove()
            ? "(" + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=?)"
            : "(" + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
            + MediaStore.MediaColumns.MIME_TYPE + "=?)";
    public static final String VIDEO_SELECTION = SIZE_SELECTION + " and "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            + " and " + MIME_TYPE_SELECTION;
    public static final String IMAGE_QUERY_SELECTION = SIZE_SELECTION + " and "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " and "
            + IMAGE_SELECTION;
    public static final String IMAGE_QUERY_SELECTION_NO_GIF = SIZE_SELECTION + " and "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " and "
            + IMAGE_SELECTION_NO_GIF;

    /**
     * SQL AND binds tighter than OR, so this reads as (image clause) OR (video clause); the outer
     * parentheses keep a later " AND bucket_id = ?" applying to both branches.
     */
    public static final String IMAGE_AND_VIDEO_SELECTION = "("
            + SIZE_SELECTION + " and "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " and "
            + IMAGE_SELECTION + " or "
            + SIZE_SELECTION + " and "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + " and "
            + MIME_TYPE_SELECTION + ")";

    public static final String IMAGE_NO_GIF_AND_VIDEO_SELECTION = "("
            + SIZE_SELECTION + " and "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " and "
            + IMAGE_SELECTION_NO_GIF + " or "
            + SIZE_SELECTION + " and "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + " and "
            + MIME_TYPE_SELECTION + ")";

    /**
     * Newest modified first; the trailing space lets the pre-O path append " LIMIT n OFFSET m"
     * directly to this string.
     */
    public static final String ORDER_BY_DATE_DESC = MediaStore.MediaColumns.DATE_MODIFIED + " DESC ";
    /**
     * Exact-match lists used by getMediaType, unlike the substring check in isMimeTypeSupported.
     */
    public static final List<String> VIDEO_MIME_TYPE_LIST = Arrays.asList(VIDEO_MIME_TYPES);
    public static final List<String> IMAGE_MIME_TYPE_LIST = Arrays.asList(IMAGE_MIME_TYPES);

    /**
     * Returns an empty list, not null, when no cursor is obtained. An exception while reading
     * stops the loop; the beans built so far are returned and the cursor is still closed in
     * finally.
     */
    @Nullable
    public static ArrayList<LocalMediaInfoBean> queryMedia(int mediaType, int limit, int offset, @Nullable String bucketId) {
        String logMessage = "queryMedia  mediaType : " + mediaType;
        ArrayList<LocalMediaInfoBean> imageInfoBeans = new ArrayList<>();
        Cursor cursor = getMediaQueryCursor(AppContextHolder.getAppContext(), mediaType, limit, offset, bucketId);
        if(cursor == null) {
            return imageInfoBeans;
        }
        try {
            if(!cursor.isClosed() && cursor.getCount() > 0) {
                // Sized to the row count, though rows rejected by createMediaInfo make the final
                // list shorter.
                imageInfoBeans = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    LocalMediaInfoBean imageInfo = createMediaInfo(cursor, mediaType);
                    if(imageInfo != null) {
                        imageInfoBeans.add(imageInfo);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            cursor.close();
        }

        return imageInfoBeans;
    }


    /**
     * Expects the cursor already positioned on a row. Images get a fixed 2000 ms clip span; videos
     * take their length from the DURATION column or, if that is zero or less, from
     * VideoMetadataReader, and are rejected if still zero or less.
     */
    @Nullable
    public static LocalMediaInfoBean createMediaInfo(@NonNull Cursor cursor, int displayMediaType) {
        // LocalMediaInfoBean.create may reject the path, in which case the row is skipped.
        LocalMediaInfoBean imageInfo = LocalMediaInfoBean.create(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
        if(imageInfo == null) {
            return null;
        }
        imageInfo.pageDisplayMediaType = displayMediaType;
        imageInfo.mimeType = getMimeType(cursor);
        imageInfo.mediaType = getMediaType(imageInfo.mimeType);

        // getMediaType needs an exact list match, while isMimeTypeSupported also checks the bean's
        // own image/video flags, so a row must pass both.
        if(imageInfo.mediaType == -1 || !isMimeTypeSupported(imageInfo)) {
            return null;
        }
        if (imageInfo.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            imageInfo.mDuration = 2000L;
            imageInfo.mStart = 0L;
            imageInfo.mEnd = 2000L;

            imageInfo.mWidth = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH));
            imageInfo.mHeight = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT));
            // Only decodes the file when the store reported a zero width or height.
            fillImageSize(imageInfo);
            // BitmapFactory sets outWidth and outHeight to -1 when it cannot read the file, so
            // unreadable images end up here and are dropped.
            if(imageInfo.mWidth == -1 || imageInfo.mHeight == -1) {
                return null;
            }

        } else if (imageInfo.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            // This branch reads DURATION and _ID, present only in VIDEO_PROJECTION and
            // VIDEO_ID_PROJECTION; image-only queries never return video MIME types, so they never
            // reach it.
            long videoDuration = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DURATION));
            imageInfo.mDuration = videoDuration;
            if (imageInfo.mDuration <= 0) {
                imageInfo.mDuration = VideoMetadataReader.getVideoDuration(imageInfo.getPath());
            }

            if (imageInfo.mDuration <= 0) {
                return null;
            }

            imageInfo.mStart = 0L;
            imageInfo.mEnd = imageInfo.mDuration;
            // The content URI is built from the row's _ID instead of the file path.
            imageInfo.uri = getVideoUri(cursor);
        }

        return imageInfo;
    }


    /**
     * Builds a bean for a file path with no media-store row, so the MIME type is fixed from
     * displayMediaType: 2 gives "image/jpg", any other value gives "video/mp4". Both are in the
     * exact-match lists, so getMediaType never returns -1 here.
     */
    @Nullable
    public static LocalMediaInfoBean createMediaInfoFromPath(String path, int displayMediaType) {
        LocalMediaInfoBean imageInfo = LocalMediaInfoBean.create(path);
       LogHelper.logInfo("MediaStoreUtil", ""+(imageInfo == null));
        if(imageInfo == null) {
            return null;
        }
        imageInfo.pageDisplayMediaType = displayMediaType;

        if(displayMediaType == 2) {
            imageInfo.mimeType = "image/jpg";
        } else {
            imageInfo.mimeType = "video/mp4";
        }
        imageInfo.mediaType = getMediaType(imageInfo.mimeType);
       LogHelper.logInfo("MediaStoreUtil", "imageInfo.mediaType "+imageInfo.mediaType +"  ");

        if(imageInfo.mediaType == -1 || !isMimeTypeSupported(imageInfo)) {
            return null;
        }

        if (imageInfo.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            imageInfo.mDuration = 2000L;
            imageInfo.mStart = 0L;
            imageInfo.mEnd = 2000L;

            // There is no cursor width or height here, so this relies on the dimensions the bean
            // already holds; decoding runs only if one of them is 0.
            fillImageSize(imageInfo);
            if(imageInfo.mWidth == -1 || imageInfo.mHeight == -1) {
                return null;
            }

        } else if (imageInfo.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            // No stored duration exists for a bare path, so the file itself is probed; zero or
            // less rejects it.
            long videoDuration = VideoMetadataReader.getVideoDuration(imageInfo.getPath());
            imageInfo.mDuration = videoDuration;

            if (imageInfo.mDuration <= 0) {
                return null;
            }

            imageInfo.mStart = 0L;
            imageInfo.mEnd = imageInfo.mDuration;
            imageInfo.uri = Uri.fromFile(new File(path));
        }

        return imageInfo;
    }


    /**
     * The QUERY_ARG_SQL_* keys exist from API 26, hence the O requirement. Null selection, args or
     * sort order are left out of the Bundle; limit and offset always go in.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Bundle buildQueryArgs(String selection, String[] selectionArgs, String sortOrder, int limit, int offset) {
        Bundle queryArgs = new Bundle();
        if(selection != null) {
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        }
        if(selectionArgs != null) {
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        }
        if(sortOrder != null) {
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        }
        // The provider puts this text after LIMIT, e.g. limit 50 and offset 100 give "50 offset
        // 100".
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_LIMIT, limit + " offset " + offset);
        return queryArgs;
    }

    /**
     * Decodes only the header (inJustDecodeBounds), so no pixel memory is allocated; both sizes
     * are replaced together when either is 0.
     */
    public static void fillImageSize(LocalMediaInfoBean item) {
        if(item.mWidth == 0 || item.mHeight == 0) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(item.getPath(), opt);
            opt.inJustDecodeBounds = false;
            item.mWidth = opt.outWidth;
            item.mHeight = opt.outHeight;
        }
    }

    /**
     * Unlike the non-paged variants, this has no try/catch; exceptions reach getMediaQueryCursor,
     * which returns null for them.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Cursor queryImagesPaged(Context mContext, int limit, int offset, @Nullable String bucketId) {
        String selection = IMAGE_QUERY_SELECTION;
        String[] selectionArgs = IMAGE_MIME_TYPES;
        // The selection and args must both be extended from the same bucketId, or the placeholder
        // and argument counts diverge.
        selection = appendBucketSelection(bucketId, selection);
        selectionArgs = appendBucketArgs(bucketId, selectionArgs);

        return mContext.getContentResolver().query(CONTENT_URI, IMAGE_PROJECTION,
                buildQueryArgs(selection, selectionArgs, ORDER_BY_DATE_DESC, limit, offset), null);
    }

    /**
     * Pre-O path: limit is a text like " LIMIT 50 OFFSET 100" that is appended to the sort order,
     * giving "date_modified DESC  LIMIT 50 OFFSET 100". Any exception yields null.
     */
    public static Cursor queryImages(Context mContext, String limit, @Nullable String bucketId) {
        try {
            String selection = IMAGE_QUERY_SELECTION;
            String[] selectionArgs = IMAGE_MIME_TYPES;
            selection = appendBucketSelection(bucketId, selection);
            selectionArgs = appendBucketArgs(bucketId, selectionArgs);
            return mContext.getContentResolver().query(CONTENT_URI, IMAGE_PROJECTION,
                    selection, selectionArgs, ORDER_BY_DATE_DESC + limit);
        } catch (Throwable throwable) {
            throwable.toString();
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Cursor queryImagesNoGifPaged(Context mContext, int limit, int offset, @Nullable String bucketId) {
        String selection = IMAGE_QUERY_SELECTION_NO_GIF;
        String[] selectionArgs = IMAGE_MIME_TYPES_NO_GIF;
        selection = appendBucketSelection(bucketId, selection);
        selectionArgs = appendBucketArgs(bucketId, selectionArgs);

        return mContext.getContentResolver().query(CONTENT_URI, IMAGE_PROJECTION,
                buildQueryArgs(selection, selectionArgs, ORDER_BY_DATE_DESC, limit, offset), null);
    }

    public static Cursor queryImagesNoGif(Context mContext, String limit, @Nullable String bucketId) {
        try {
            String selection = IMAGE_QUERY_SELECTION_NO_GIF;
            String[] selectionArgs = IMAGE_MIME_TYPES_NO_GIF;
            selection = appendBucketSelection(bucketId, selection);
            selectionArgs = appendBucketArgs(bucketId, selectionArgs);
            return mContext.getContentResolver().query(CONTENT_URI, IMAGE_PROJECTION,
                    selection, selectionArgs, ORDER_BY_DATE_DESC + limit);
        } catch (Throwable throwable) {
            throwable.toString();
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Cursor queryImageAndVideoPaged(Context mContext, int limit, int offset, @Nullable String bucketId) {
        String selection = IMAGE_AND_VIDEO_SELECTION;
        String[] selectionArgs = IMAGE_AND_VIDEO_MIME_TYPES;
        selection = appendBucketSelection(bucketId, selection);
        selectionArgs = appendBucketArgs(bucketId, selectionArgs);

        // Mixed queries use VIDEO_ID_PROJECTION so that video rows include DURATION and _ID.
        return mContext.getContentResolver().query(CONTENT_URI, VIDEO_ID_PROJECTION,
                buildQueryArgs(selection, selectionArgs, ORDER_BY_DATE_DESC, limit, offset), null);
    }

    public static Cursor queryImageAndVideo(Context mContext, String limit, @Nullable String bucketId) {
        String selection = IMAGE_AND_VIDEO_SELECTION;
        String[] selectionArgs = IMAGE_AND_VIDEO_MIME_TYPES;
        selection = appendBucketSelection(bucketId, selection);
        selectionArgs = appendBucketArgs(bucketId, selectionArgs);
        try {
            return mContext.getContentResolver().query(CONTENT_URI, VIDEO_ID_PROJECTION,
                    selection, selectionArgs, ORDER_BY_DATE_DESC + limit);
        } catch (Throwable throwable) {
            throwable.toString();
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Cursor queryImageNoGifAndVideoPaged(Context mContext, int limit, int offset, @Nullable String bucketId) {
        String selection = IMAGE_NO_GIF_AND_VIDEO_SELECTION;
        String[] selectionArgs = IMAGE_NO_GIF_AND_VIDEO_MIME_TYPES;
        selection = appendBucketSelection(bucketId, selection);
        selectionArgs = appendBucketArgs(bucketId, selectionArgs);

        return mContext.getContentResolver().query(CONTENT_URI, VIDEO_ID_PROJECTION,
                buildQueryArgs(selection, selectionArgs, ORDER_BY_DATE_DESC, limit, offset), null);
    }

    public static Cursor queryImageNoGifAndVideo(Context mContext, String limit, @Nullable String bucketId) {
        String selection = IMAGE_NO_GIF_AND_VIDEO_SELECTION;
        String[] selectionArgs = IMAGE_NO_GIF_AND_VIDEO_MIME_TYPES;
        selection = appendBucketSelection(bucketId, selection);
        selectionArgs = appendBucketArgs(bucketId, selectionArgs);
        try {
            return mContext.getContentResolver().query(CONTENT_URI, VIDEO_ID_PROJECTION,
                    selection, selectionArgs, ORDER_BY_DATE_DESC + limit);
        } catch (Throwable throwable) {
            throwable.toString();
            return null;
        }
    }

    /**
     * Media type codes: 2 images, 3 images without GIF, 1 videos, 5 images without GIF plus
     * videos; any other value gives images plus videos. On O and above the paged Bundle form is
     * used, below it LIMIT/OFFSET go into the sort order. Returns null on any exception.
     */
    public static Cursor getMediaQueryCursor(Context mContext, int mediaType, int limit, int offset, @Nullable String bucketId) {
        String logMessage = "getMediaQueryCursor  mediaType : " + mediaType;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(mediaType == 2) {
                    return queryImagesPaged(mContext, limit, offset, bucketId);
                } else if(mediaType == 3) {
                    return queryImagesNoGifPaged(mContext, limit, offset, bucketId);
                } else if(mediaType == 1) {
                    return queryVideosPaged(mContext, limit, offset, bucketId);
                } else if(mediaType == 5) {
                    return queryImageNoGifAndVideoPaged(mContext, limit, offset, bucketId);
                } else {
                    return queryImageAndVideoPaged(mContext, limit, offset, bucketId);
                }

            } else {
                String limitStr = " LIMIT " + limit + " OFFSET " + offset;
                if(mediaType == 2) {
                    return queryImages(mContext, limitStr, bucketId);
                } else if(mediaType == 3) {
                    return queryImagesNoGif(mContext, limitStr, bucketId);
                } else if(mediaType == 1) {
                    return queryVideos(mContext, limitStr, bucketId);
                } else if(mediaType == 5) {
                    return queryImageNoGifAndVideo(mContext, limitStr, bucketId);
                } else {
                    return queryImageAndVideo(mContext, limitStr, bucketId);
                }

            }
        } catch (Throwable throwable) {
            throwable.toString();
            return null;
        }
    }

    /**
     * Image types are checked before video types; anything in neither list gives -1, which callers
     * treat as unsupported.
     */
    public static int getMediaType(String mimeType) {
        if(IMAGE_MIME_TYPE_LIST.contains(mimeType)) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        }
        if(VIDEO_MIME_TYPE_LIST.contains(mimeType)) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
        return -1;
    }

    public static String getMimeType(@NonNull Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
    }

    /**
     * Appends the row's _ID to the external video content URI; the cursor must include the _ID
     * column.
     */
    public static Uri getVideoUri(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Cursor queryVideosPaged(Context mContext, int limit, int offset, @Nullable String bucketId) {
        String[] selectionArgs = VIDEO_MIME_TYPES;
        String selection = VIDEO_SELECTION;

        selection = appendBucketSelection(bucketId, selection);
        selectionArgs = appendBucketArgs(bucketId, selectionArgs);

        return mContext.getContentResolver().query(CONTENT_URI, VIDEO_PROJECTION,
                buildQueryArgs(selection, selectionArgs, ORDER_BY_DATE_DESC, limit, offset), null);
    }

    public static Cursor queryVideos(Context mContext, String limit, @Nullable String bucketId) {
        try {
            String[] selectionArgs = VIDEO_MIME_TYPES;
            String selection = VIDEO_SELECTION;

            selection = appendBucketSelection(bucketId, selection);
            selectionArgs = appendBucketArgs(bucketId, selectionArgs);

            return mContext.getContentResolver().query(CONTENT_URI, VIDEO_PROJECTION,
                    selection, selectionArgs, ORDER_BY_DATE_DESC + limit);
        } catch (Throwable throwable) {
            throwable.toString();
            return null;
        }
    }


    public static boolean isAndroidPOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
    /**
     * Picks the list from the bean's own video/image flag, then accepts if the MIME type contains
     * any listed type as a substring, so a value with extra text around a listed type still
     * passes. A null bean, null MIME type or a bean that is neither image nor video gives false.
     */
    public static boolean isMimeTypeSupported(LocalMediaInfoBean item) {
        if (item == null) return false;
        String[] mimeTypes;
        if (item.isVideo()) {
            mimeTypes = VIDEO_MIME_TYPES;
        } else if (item.isImage()) {
            mimeTypes = IMAGE_MIME_TYPES;
        } else {
            return false;
        }
        for (String supportedType : mimeTypes) {
            if (item.mimeType != null && item.mimeType.contains(supportedType)) return true;
        }
        return false;
    }

    /**
     * An empty, null or "-1" bucket id means all buckets, so the base selection is returned
     * unchanged.
     */
    public static String appendBucketSelection(@Nullable String bucketId, String baseSelection) {
        if (TextUtils.isEmpty(bucketId) || TextUtils.equals(bucketId, "-1")) {
            return baseSelection;
        }
        return baseSelection + " AND " + BUCKET_ID + " = ?";
    }

    /**
     * Uses the same "all buckets" test as appendBucketSelection, so the extra "?" and its argument
     * are added together or not at all; the bucket id goes last because its placeholder is the
     * last one in the selection.
     */
    public static String[] appendBucketArgs(@Nullable String bucketId, String[] baseArgs) {
        if (TextUtils.isEmpty(bucketId) || TextUtils.equals(bucketId, "-1")) {
            return baseArgs;
        }
        String[] result = Arrays.copyOf(baseArgs, baseArgs.length + 1);
        result[result.length - 1] = bucketId;
        return result;
    }



    /**
     * Keeps the source order and drops null items and any item toRemove contains; matching uses
     * LocalMediaInfoBean's equals, and each item scans the whole of toRemove.
     */
    public static ArrayList<LocalMediaInfoBean> subtractMedia(ArrayList<LocalMediaInfoBean> source,
                                                              ArrayList<LocalMediaInfoBean> toRemove) {
        ArrayList<LocalMediaInfoBean> result = new ArrayList<>();
        for (LocalMediaInfoBean item : source) {
            if (item != null && !toRemove.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }
    /**
     * Like subtractMedia, but an item must also pass isMimeTypeSupported to be kept.
     */
    public static ArrayList<LocalMediaInfoBean> filterSupportedExcluding(ArrayList<LocalMediaInfoBean> source, ArrayList<LocalMediaInfoBean> exclude) {
        ArrayList<LocalMediaInfoBean> result = new ArrayList<>();
        for (LocalMediaInfoBean item : source) {
            if (item != null && MediaStoreUtil.isMimeTypeSupported(item) && !exclude.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
