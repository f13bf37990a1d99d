/*
 * Keeps home tab icon bitmaps in a two-level cache keyed by a hash of the image URL: an LruCache
 * in memory, and one file per key in the directory from FileUtils2.getIconCacheDir. getBitmap
 * reads memory first, then the file, and copies a file hit into memory. preload checks both levels
 * and, only when both miss, fetches the URL through ImageLoader and passes the result to
 * saveToDisk, which fills memory and writes the file. A single shared instance comes from
 * getInstance. Each method first asks PatchRedirectCenter for a redirector; when one is returned,
 * it hands the call over and skips its own body.
 */
package app.home.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.collection.LruCache;

import app.image.loader.ImageLoader;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class HomeTabIconCache {
    public static final String TAG = "HomeTabIconCacheUtil";

    public HomeTabIconCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16198, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Holds at most 10 entries, because androidx LruCache counts each entry as size 1 unless
        // sizeOf is overridden, and it is not overridden here.
        memoryCache = new LruCache<>(10);
        // Read once at construction. loadFromDisk and saveToDisk both build file paths as cacheDir
        // plus File.separator plus the cache key.
        cacheDir = FileUtils2.getIconCacheDir();
    }

    /**
     * Maps a URL to the name used both as the memory key and as the file name, so one URL always
     * lands on the same entry at both levels. getBitmap, preload and saveToDisk all go through
     * this method.
     */
    public static String getCacheKey(String key) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16198, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, (Object) key);
        }
        return HashUtils.stringMd5(key);
    }

    public static HomeTabIconCache getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16198, (short) 2);
        if (iPatchRedirector != null) {
            return (HomeTabIconCache) iPatchRedirector.redirect((short) 2);
        }
        // Defers to the holder class, whose static initializer builds the instance the first time
        // the holder is loaded. JVM class initialization therefore creates it once without
        // explicit locking.
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static HomeTabIconCache INSTANCE;

        static {
            // A hot patch may take over the creation of the instance.
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16200, (short) 3);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 3);
            } else {
                // Only this branch assigns INSTANCE.
                INSTANCE = new HomeTabIconCache();
            }
        }

        public InstanceHolder() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16200, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        public static HomeTabIconCache getInstance() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16200, (short) 2);
            if (iPatchRedirector != null) {
                return (HomeTabIconCache) iPatchRedirector.redirect((short) 2);
            }
            return INSTANCE;
        }
    }

    public LruCache<String, Bitmap> memoryCache;
    public String cacheDir;

    private Bitmap loadFromDisk(String dir, String cacheKey) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16198, (short) 5);
        if (iPatchRedirector != null) {
            return (Bitmap) iPatchRedirector.redirect((short) 5, this, dir, cacheKey);
        }
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // callers treat that as a disk miss.
        return BitmapFactory.decodeFile(dir + File.separator + cacheKey);
    }

    public Bitmap getBitmap(String url) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16198, (short) 3);
        if (iPatchRedirector != null) {
            return (Bitmap) iPatchRedirector.redirect((short) 3, (Object) this, (Object) url);
        }
        // TextUtils.isEmpty is true for both null and "", so either one returns null without
        // touching either cache level.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String cacheKey = getCacheKey(url);
        Bitmap bitmap = memoryCache.get(cacheKey);
        if (bitmap == null) {
            // A disk hit is copied into memory, so the next call for this URL skips file decoding.
            // A miss returns null without starting any download; only preload starts downloads.
            bitmap = loadFromDisk(cacheDir, cacheKey);
            if (bitmap != null) {
                memoryCache.put(cacheKey, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Unlike getBitmap, a disk hit here only tests that the file is present and is not put in
     * memory, so the first getBitmap afterwards still reads the file.
     */
    public void preload(String url) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16198, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) url);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String cacheKey = getCacheKey(url);
        Bitmap bitmap = memoryCache.get(cacheKey);
        if (bitmap != null) {
            return;
        }
        bitmap = loadFromDisk(cacheDir, cacheKey);
        if (bitmap != null) {
            return;
        }
        // Reached only when both levels miss. The callback's onSuccess stores the bitmap through
        // saveToDisk, keyed on the url the callback receives rather than the one passed to
        // preload.
        ImageLoader.loadUrlDirect(url, new ImageLoader.ResultCallback() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16204, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, HomeTabIconCache.this);
                }
            }

            @Override
            public void onSuccess(Bitmap bitmap, String url) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16204, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, (Object) this, (Object) bitmap, (Object) url);
                } else {
                    HomeTabIconCache.this.saveToDisk(url, bitmap);
                }
            }

            @Override
            public void onFail(String url) {
                // Failures and cancellations store nothing on the unredirected path, so a later
                // preload for the same URL simply tries the download again.
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16204, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, (Object) this, (Object) url);
                }
            }

            @Override
            public void onCancel(String url) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16204, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, (Object) this, (Object) url);
                }
            }
        });
    }

    public void saveToDisk(String url, Bitmap bitmap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16198, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this, (Object) url, (Object) bitmap);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FileOutputStream out = null;
        try {
            String cacheKey = getCacheKey(url);
            // The bitmap goes into memory before the file is opened, so getBitmap can return it
            // even if the write below fails.
            memoryCache.put(cacheKey, bitmap);
            String path = cacheDir + File.separator + cacheKey;
            out = new FileOutputStream(path);
            // Written as PNG, which is lossless, so the quality argument does not change the
            // output. loadFromDisk later decodes the file by its path alone.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            // A missing or unwritable cache directory surfaces here. The error is printed and
            // logged, and the method returns normally with the memory entry already in place.
            e.printStackTrace();
            LogTools.y(TAG, "加载缓存出错" + e.getMessage());
        } finally {
            // Closing in finally releases the file handle on every exit path; a failure while
            // closing is only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
