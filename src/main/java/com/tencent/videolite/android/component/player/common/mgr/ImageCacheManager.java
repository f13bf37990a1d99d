/*
 * Has two paths. Indicator icons go into an in-memory LRU keyed by URL, filled by
 * preLoadIndicatorBitmap. Other images go through load: it tries the file named by url.hashCode()
 * in the cache directory and downloads on a miss. download writes the response to that file before
 * decoding and deletes the file if the transfer or the decode fails. An empty URL is the one case
 * where onFailed runs at once on the caller's thread.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.qqlive.utils.ThreadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 播放器用到的图片：下载后存入磁盘目录（按 url 的 hash 命名），频道指示器图标另有内存缓存。
 * Downloads run on the IO pool; callbacks arrive there too.
 */
public class ImageCacheManager {
    /**
     * LruCache counts entries by default, so this keeps at most 64 bitmaps whatever their size.
     */
    private static final int INDICATOR_CACHE_SIZE = 64;
    /**
     * Applied to both the connect and the read timeout, 15 seconds each.
     */
    private static final int TIMEOUT_MS = 15000;

    private static final ImageCacheManager INSTANCE = new ImageCacheManager();

    private final LruCache<String, Bitmap> indicatorCache = new LruCache<>(INDICATOR_CACHE_SIZE);

    public interface Callback {
        /**
         * Has an empty default, so callers implement only success and failure.
         */
        default void onStart() {
        }

        void onSuccess(Bitmap bitmap);

        void onFailed();
    }

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    public Bitmap getIndicatorBitmapCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A hit also marks the entry most recently used, keeping it from eviction.
        return indicatorCache.get(url);
    }

    public void setIndicatorBitmapCache(String url, Bitmap bitmap) {
        if (TextUtils.isEmpty(url) || bitmap == null) {
            return;
        }
        indicatorCache.put(url, bitmap);
    }

    /**
     * Loads an indicator icon into the memory cache unless it is there already.
     */
    public void preLoadIndicatorBitmap(final String url) {
        if (TextUtils.isEmpty(url) || getIndicatorBitmapCache(url) != null) {
            return;
        }
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = download(url);
                if (bitmap != null) {
                    // A failed download stores nothing, so a later preload tries again.
                    setIndicatorBitmapCache(url, bitmap);
                }
            }
        });
    }

    /**
     * Cached under the context's cache dir; with readCache false the stored file is not used and
     * the download refreshes it.
     */
    public void getBitmap2(Context context, String url, Callback callback, boolean readCache) {
        // A null context gives a null directory: load then skips the disk cache and only
        // downloads.
        String cacheDir = context == null ? null : new File(context.getCacheDir(), "image").getAbsolutePath();
        load(cacheDir, url, callback, readCache);
    }

    /**
     * The file cached in cacheDir when there is one, else the download, which is then cached.
     */
    public void getBitmap(String cacheDir, String url, Callback callback) {
        load(cacheDir, url, callback, true);
    }

    private void load(final String cacheDir, final String url, final Callback callback, final boolean readCache) {
        if (TextUtils.isEmpty(url)) {
            // Runs synchronously on the caller's thread, and onStart is not called.
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                }
                Bitmap bitmap = null;
                File file = null;
                if (!TextUtils.isEmpty(cacheDir)) {
                    File dir = new File(cacheDir);
                    // If the directory cannot be created, file stays null. The image is then
                    // neither read from nor written to disk.
                    if (dir.exists() || dir.mkdirs()) {
                        // The same URL always maps to the same file name. A negative hash gives a
                        // name beginning with a minus sign.
                        file = new File(dir, String.valueOf(url.hashCode()));
                    }
                }
                // With readCache false the file is not read. It is still non-null, so the download
                // overwrites it.
                if (readCache && file != null && file.isFile()) {
                    // A damaged file decodes to null and falls through to a download that rewrites
                    // it.
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
                if (bitmap == null) {
                    bitmap = download(url, file);
                }
                // Even without a callback, the work above has already filled the disk cache.
                if (callback == null) {
                    return;
                }
                if (bitmap != null) {
                    callback.onSuccess(bitmap);
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    private static Bitmap download(String url) {
        return download(url, null);
    }

    /**
     * Fetches url; with a target file the bytes are stored there first and decoded from it.
     */
    private static Bitmap download(String url, File target) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any status other than 200 returns before the file is opened, so an existing cached
            // file is kept.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                if (target == null) {
                    // With no target, as in the indicator path, the stream is decoded directly and
                    // nothing touches disk.
                    return BitmapFactory.decodeStream(in);
                }
                // Opening the stream truncates any existing file before the new bytes are written.
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            // Decoded from the written file, so undecodable bytes are deleted and are not served
            // from disk next time.
            Bitmap bitmap = BitmapFactory.decodeFile(target.getAbsolutePath());
            if (bitmap == null) {
                target.delete();
            }
            return bitmap;
        } catch (Exception e) {
            // Any exception, including a half-written file, removes the target and yields null.
            if (target != null) {
                target.delete();
            }
            return null;
        } finally {
            if (connection != null) {
                // The connection is released on every path, including the early non-200 return.
                connection.disconnect();
            }
        }
    }
}
