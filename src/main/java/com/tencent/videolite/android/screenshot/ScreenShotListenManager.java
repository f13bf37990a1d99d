/*
 * Detects screenshots by watching the MediaStore image tables. Construction registers two
 * ContentObservers, one for the internal and one for the external image URI, on a main-looper
 * handler. onChange drops changes closer than 500 ms to the last accepted one, records the top
 * activity's class name, and hands off to handleMediaContentChange, which posts a delayed query
 * for the newest image row. The row's path and date taken go to handleMediaPath. That method
 * accepts the image only if it was taken after the manager started and within the last 10 seconds,
 * and only if its path contains a screenshot keyword. Repeats are filtered through a bounded
 * static path list, and each registered listener is then called. getInstance keeps one lazily
 * created instance, and stopListening tears the observers down only once no listeners remain.
 */
package com.tencent.videolite.android.screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.ArrayList;
import java.util.List;

import app.activity.util.ActivityMonitor;
import n.z.h0.a.share.ScreenShotShareHelper;

public class ScreenShotListenManager {
    /**
     * Created on the first getInstance call with a non-null context; getInstance does no locking
     * around that creation.
     */
    public static ScreenShotListenManager sInstance;
    /**
     * Selection for the API 26+ query: non-negative size, media_type 1 (images in the MediaStore
     * Files table), and one of five mime types. Its five placeholders are filled in order from the
     * five entries of IMAGE_MIME_TYPES.
     */
    public static final String SELECTION_MEDIA_IMAGE = "_size>=0 and media_type=1 and (mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=?)";
    public static final String SELECTION_MIME_TYPES = "(mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=?)";
    public static final String SELECTION_SIZE = "_size>=0";
    public static final String TAG;
    /**
     * Class name of the top activity at the last accepted change. It is static, and listeners
     * receive it as it stands when they are called; it stays null if no activity was ever on top.
     */
    public static String sLastActivityName;
    public ArrayList<ScreenShotListener> mListeners;
    public MediaContentObserver mExternalObserver;
    public MediaContentObserver mInternalObserver;
    /**
     * Wall-clock milliseconds of the last change that passed the 500 ms check. It starts at 0, so
     * the first change always passes.
     */
    public long mLastChangeTime;
    public Context mContext;
    public Handler mHandler;
    public ContentResolver mResolver;
    /**
     * Lower bound for dateTaken in isScreenshot, so images taken before this manager was created
     * are rejected; stopListening resets it to 0.
     */
    public long mStartTime;
    public static final Uri EXTERNAL_FILES_URI;
    public static final String[] IMAGE_MIME_TYPES;
    public static final String[] PROJECTION_DATA_MIME_DATETAKEN;
    public static final String[] PROJECTION_DATA_DATETAKEN;
    public static final String[] SCREENSHOT_KEYWORDS;
    /**
     * Recently dispatched screenshot paths, static and shared by all instances; isDuplicate caps
     * it at 20 entries.
     */
    public static final List<String> sHandledPaths;

    public interface ScreenShotListener {
        /**
         * path is the image's _data column value; activityName is sLastActivityName and may be
         * null.
         */
        void onScreenShot(String path, String activityName);
    }

    /**
     * An observer bound to one image URI. It forwards that URI, but the API 26+ query ignores it
     * and reads the external Files table instead.
     */
    public class MediaContentObserver extends ContentObserver {
        public Uri mUri;

        public MediaContentObserver(Uri uri, Handler handler) {
            super(handler);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9535, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, ScreenShotListenManager.this, uri, handler);
                return;
            }
            this.mUri = uri;
        }

        @Override // android.database.ContentObserver
        public void onChange(boolean selfChange) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9535, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, selfChange);
                return;
            }
            super.onChange(selfChange);
            LogTools.logVerbose2(ScreenShotListenManager.getTag(), "ScreenShotListenManager  MediaContentObserver  onChange currentTime " + System.currentTimeMillis() + " changeTime " + ScreenShotListenManager.getLastChangeTime(ScreenShotListenManager.this));
            // Ignore changes that arrive within 500 ms of the previous one
            if (System.currentTimeMillis() - ScreenShotListenManager.getLastChangeTime(ScreenShotListenManager.this) > 500) {
                // The activity name is captured now, at change time, rather than when the delayed
                // query runs; with no top activity the previous name is kept.
                if (ActivityMonitor.getTopActivity() != null) {
                    ScreenShotListenManager.setLastActivityName(ActivityMonitor.getTopActivity().getLocalClassName());
                }
                // The timestamp moves only on accepted changes. Example: the last accepted change
                // is at 10000; a change at 10300 gives 300 and is ignored, leaving 10000; a change
                // at 10600 gives 600, which exceeds 500, so it is accepted.
                ScreenShotListenManager.setLastChangeTime(ScreenShotListenManager.this, System.currentTimeMillis());
                ScreenShotListenManager.dispatchMediaContentChange(ScreenShotListenManager.this, this.mUri);
            }
        }
    }

    public ScreenShotListenManager(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        this.mListeners = new ArrayList();
        // Observer callbacks are delivered on the main thread through this handler.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mStartTime = System.currentTimeMillis();
        // Holding the application context keeps the long-lived singleton from retaining the
        // caller's activity.
        this.mContext = context.getApplicationContext();
        this.mResolver = this.mContext.getContentResolver();
        // Both observers share the manager's single change timestamp, so an internal and an
        // external notification inside 500 ms count as one change.
        this.mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, this.mHandler);
        this.mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.mHandler);
        // Descendant URIs are observed only on API 29 and above; below that, only notifications
        // for the exact URI reach the observer.
        this.mResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= 29, this.mInternalObserver);
        this.mResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= 29, this.mExternalObserver);
    }

    static {
        // Final statics must be assigned on every path, so when a redirector exists they are all
        // set to null and only the redirector runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 21);
        if (redirector != null) {
            TAG = null;
            PROJECTION_DATA_DATETAKEN = null;
            EXTERNAL_FILES_URI = null;
            IMAGE_MIME_TYPES = null;
            PROJECTION_DATA_MIME_DATETAKEN = null;
            SCREENSHOT_KEYWORDS = null;
            sHandledPaths = null;
            redirector.redirect((short) 21);
        } else {
            // The tag is prefixed with ScreenShotShareHelper.filePrefix so this class's log lines
            // carry the same prefix.
            TAG = ScreenShotShareHelper.filePrefix + "ScreenShotListenManager";
            // Projection for the pre-26 query; the newer query uses
            // PROJECTION_DATA_MIME_DATETAKEN, which adds mime_type in the middle.
            PROJECTION_DATA_DATETAKEN = new String[]{"_data", "datetaken"};
            EXTERNAL_FILES_URI = MediaStore.Files.getContentUri("external");
            // Order and count must match the five placeholders in SELECTION_MEDIA_IMAGE, because
            // they are bound by position.
            IMAGE_MIME_TYPES = new String[]{"image/jpg", "image/jpeg", "image/png", "image/x-ms-bmp", "image/webp"};
            PROJECTION_DATA_MIME_DATETAKEN = new String[]{"_data", "mime_type", "datetaken"};
            // Each keyword is matched as a substring of the lower-cased full path, so a folder
            // such as Pictures/Screenshots qualifies every file inside it.
            SCREENSHOT_KEYWORDS = new String[]{"screenshots", "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"};
            sHandledPaths = new ArrayList<>();
        }
    }

    /**
     * These static accessors give the inner observer and Runnable one redirectable entry each for
     * the manager's fields and private methods; without a redirector they only read, write or
     * forward.
     */
    public static String getTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10);
        }
        return TAG;
    }

    public static long getLastChangeTime(ScreenShotListenManager screenShotListenManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 11);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 11, screenShotListenManager);
        }
        return screenShotListenManager.mLastChangeTime;
    }

    /**
     * Returns the value it stored, so the caller can chain it.
     */
    public static long setLastChangeTime(ScreenShotListenManager screenShotListenManager, long changeTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 13);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 13, screenShotListenManager, changeTime);
        }
        screenShotListenManager.mLastChangeTime = changeTime;
        return changeTime;
    }

    public static String setLastActivityName(String activityName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, activityName);
        }
        sLastActivityName = activityName;
        return activityName;
    }

    public static void dispatchMediaContentChange(ScreenShotListenManager screenShotListenManager, Uri uri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, screenShotListenManager, uri);
            return;
        }
        screenShotListenManager.handleMediaContentChange(uri);
    }

    public static String[] getImageMimeTypes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 15);
        if (redirector != null) {
            return (String[]) redirector.redirect((short) 15);
        }
        return IMAGE_MIME_TYPES;
    }

    public static Uri getExternalFilesUri() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 16);
        if (redirector != null) {
            return (Uri) redirector.redirect((short) 16);
        }
        return EXTERNAL_FILES_URI;
    }

    public static String[] getProjectionWithMimeType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 17);
        if (redirector != null) {
            return (String[]) redirector.redirect((short) 17);
        }
        return PROJECTION_DATA_MIME_DATETAKEN;
    }

    public static ContentResolver getResolver(ScreenShotListenManager screenShotListenManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 18);
        if (redirector != null) {
            return (ContentResolver) redirector.redirect((short) 18, screenShotListenManager);
        }
        return screenShotListenManager.mResolver;
    }

    public static String[] getProjection() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 19);
        if (redirector != null) {
            return (String[]) redirector.redirect((short) 19);
        }
        return PROJECTION_DATA_DATETAKEN;
    }

    /**
     * dateTaken is boxed into an Object array for the varargs form of redirect.
     */
    public static void dispatchMediaPath(ScreenShotListenManager screenShotListenManager, String path, long dateTaken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, new Object[]{screenShotListenManager, path, Long.valueOf(dateTaken)});
            return;
        }
        screenShotListenManager.handleMediaPath(path, dateTaken);
    }

    /**
     * Returns null after logging when the context is null. The first non-null context creates the
     * instance and registers the observers; contexts passed later are ignored.
     */
    public static ScreenShotListenManager getInstance(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 1);
        if (redirector != null) {
            return (ScreenShotListenManager) redirector.redirect((short) 1, context);
        }
        if (context == null) {
            LogTools.logVerbose2(TAG, "The context must not be null.");
            return null;
        }
        if (sInstance == null) {
            sInstance = new ScreenShotListenManager(context);
        }
        return sInstance;
    }

    /**
     * Checking also records: a new path is added, so a second call with the same path returns
     * true. Trim example: at 20 entries the five oldest are removed, leaving 15, and the new path
     * makes 16, so the list never exceeds 20.
     */
    private boolean isDuplicate(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, path);
        }
        if (sHandledPaths.contains(path)) {
            LogTools.logVerbose2(TAG, "imgPath has done; imagePath = " + path);
            return true;
        }
        // Keep the history bounded by dropping the oldest entries
        if (sHandledPaths.size() >= 20) {
            for (int i = 0; i < 5; i++) {
                sHandledPaths.remove(0);
            }
        }
        sHandledPaths.add(path);
        return false;
    }

    private boolean isScreenshot(String path, long dateTaken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, new Object[]{this, path, Long.valueOf(dateTaken)});
        }
        // Time window example: mStartTime is 1000000 and now is 1012000. A dateTaken of 1005000
        // passes (7000 ≤ 10000); 1001000 fails (11000 old); 999000 fails (before start). The path
        // is checked only after the time passes, and a null or empty path is rejected.
        if (dateTaken >= mStartTime && System.currentTimeMillis() - dateTaken <= 10000L) {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            String lowerPath = path.toLowerCase();
            for (String keyword : SCREENSHOT_KEYWORDS) {
                if (lowerPath.contains(keyword)) {
                    return true;
                }
            }
            return false;
        }
        LogTools.logVerbose2(TAG, "checkScreenShot: dataTime not qualified");
        return false;
    }

    private void handleMediaContentChange(final Uri uri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, uri);
            return;
        }
        // The query runs 500 ms after the accepted change, through HandlerUtils rather than inside
        // the observer callback.
        HandlerUtils.postDelayed(new Runnable() {
            {
                // The instance initializer only invokes the redirector hook at construction and
                // does not change what run does.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9534, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ScreenShotListenManager.this, uri);
                }
            }

            @Override // java.lang.Runnable
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(9534, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                Cursor cursor = null;
                try {
                    // API 26+ uses the Bundle query form on the external Files table, filtered to
                    // the five image mime types. It takes the single newest row by date_added;
                    // sort direction 1 is descending.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Bundle bundle = new Bundle();
                        bundle.putString("android:query-arg-sql-selection", ScreenShotListenManager.SELECTION_MEDIA_IMAGE);
                        bundle.putStringArray("android:query-arg-sql-selection-args", ScreenShotListenManager.getImageMimeTypes());
                        bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_added"});
                        bundle.putInt("android:query-arg-sort-direction", 1);
                        bundle.putInt("android:query-arg-limit", 1);
                        bundle.putInt("android:query-arg-offset", 0);
                        cursor = ScreenShotListenManager.getResolver(ScreenShotListenManager.this).query(ScreenShotListenManager.getExternalFilesUri(), ScreenShotListenManager.getProjectionWithMimeType(), bundle, null);
                    } else {
                        // Older releases query the changed URI itself and append the LIMIT to the
                        // sort-order string.
                        cursor = ScreenShotListenManager.getResolver(ScreenShotListenManager.this).query(uri, ScreenShotListenManager.getProjection(), null, null, "date_added desc limit 1");
                    }
                    if (cursor == null) {
                        LogTools.logVerbose2(ScreenShotListenManager.getTag(), "cursor is null");
                        return;
                    } else if (!cursor.moveToFirst()) {
                        LogTools.logVerbose2(ScreenShotListenManager.getTag(), "Cursor no data");
                        return;
                    } else {
                        // Columns are looked up by name because the two projections differ in
                        // order and length.
                        int dataColumnIndex = cursor.getColumnIndex("_data");
                        int dateTakenColumnIndex = cursor.getColumnIndex("datetaken");
                        String path = cursor.getString(dataColumnIndex);
                        long dateTaken = cursor.getLong(dateTakenColumnIndex);
                        // A missing or non-positive datetaken is replaced with the current time,
                        // which then passes the time check, leaving the keyword test in
                        // isScreenshot to decide.
                        if (dateTaken <= 0) {
                            dateTaken = System.currentTimeMillis();
                        }
                        ScreenShotListenManager.dispatchMediaPath(ScreenShotListenManager.this, path, dateTaken);
                    }
                } catch (Exception e) {
                    // Any query or cursor failure is only logged, and no listener is called.
                    LogTools.logVerbose2(ScreenShotListenManager.getTag(), "handleMediaContentChange exception: " + e.getMessage());
                } finally {
                    // Runs on every exit, including the early returns for a null or empty cursor.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }, 500L);
    }

    private void handleMediaPath(String path, long dateTaken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, path, Long.valueOf(dateTaken)});
            return;
        }
        // The duplicate check runs only after the screenshot test passes, so rejected paths never
        // enter sHandledPaths.
        if (isScreenshot(path, dateTaken)) {
            if (this.mListeners != null && !isDuplicate(path)) {
                int i = 0;
                while (i < this.mListeners.size()) {
                    this.mListeners.get(i).onScreenShot(path, sLastActivityName);
                    i++;
                }
                return;
            }
            return;
        }
        LogTools.logVerbose2(TAG, "Media content changed, but not screenshot: path = " + path + "; date = " + dateTaken);
    }

    public void addListener(ScreenShotListener screenShotListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, screenShotListener);
            return;
        }
        // Null is ignored. The same listener can be added twice, and it is then called twice per
        // screenshot.
        if (screenShotListener != null) {
            this.mListeners.add(screenShotListener);
        }
    }

    public void removeListener(ScreenShotListener screenShotListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, screenShotListener);
            return;
        }
        // Removes only the first occurrence, so a listener added twice needs two removals.
        this.mListeners.remove(screenShotListener);
    }

    public void stopListening() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9537, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Does nothing while any listener remains registered. Otherwise it unregisters both
        // observers, logging but swallowing any failure, and nulls them.
        if (this.mListeners.size() == 0) {
            if (this.mInternalObserver != null) {
                try {
                    this.mResolver.unregisterContentObserver(this.mInternalObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.mInternalObserver = null;
            }
            if (this.mExternalObserver != null) {
                try {
                    this.mResolver.unregisterContentObserver(this.mExternalObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.mExternalObserver = null;
            }
            // With mStartTime at 0, the start bound in isScreenshot admits any positive dateTaken;
            // the shared history is cleared along with it.
            this.mStartTime = 0;
            sHandledPaths.clear();
        }
    }
}
