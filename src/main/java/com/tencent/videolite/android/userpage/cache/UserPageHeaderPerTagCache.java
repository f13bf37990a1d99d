/*
 * Loads user-page header bitmaps by key, keeping the three most recently used in memory.
 * loadBitmap sends onStart, then answers a null key with onFailed and a cache hit with onSuccess
 * right away on the calling thread; a miss goes to fetchRemote, which asks ImageLoader to load the
 * key as a URL, stores a loaded bitmap under that key and posts the outcome through HandlerUtils.
 * One shared instance is created in the static initializer of InstanceHolder and returned by
 * getInstance.
 */
package com.tencent.videolite.android.userpage.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import app.image.loader.ImageLoader;

public class UserPageHeaderPerTagCache {

    /**
     * Capacity is 3 entries: android.util.LruCache counts each bitmap as size 1 unless sizeOf is
     * overridden, so caching a fourth key evicts the least recently used one.
     */
    public LruCache<String, Bitmap> bitmapCache;

    public final static UserPageHeaderPerTagCache getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9783, (short) 2);
        if (redirector != null) {
            return (UserPageHeaderPerTagCache) redirector.redirect((short) 2);
        }
        return InstanceHolder.getInstance();
    }

    public UserPageHeaderPerTagCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9783, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        bitmapCache = new LruCache<>(3);
    }

    /**
     * Reached only from loadBitmap, after it has rejected a null key and a null callback and
     * missed the cache.
     */
    private void fetchRemote(final String key, final LoadCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9783, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, key, callback);
            return;
        }
        ImageLoader.loadUrl(key, new ImageLoader.ResultCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9780, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, UserPageHeaderPerTagCache.this, key, callback);
                }
            }

            @Override
            public void onSuccess(final Bitmap bitmap, final String url) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9780, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, bitmap, url);
                    return;
                }
                // The bitmap is cached under the requested key, not the url the loader reports, so
                // the next loadBitmap with the same key hits; the cache write happens before the
                // callback is posted.
                bitmapCache.put(key, bitmap);
                final ImageLoader.ResultCallback resultCallback = this;
                // The success result is posted through HandlerUtils instead of being called inside
                // the loader callback, so cache hits arrive inline while misses arrive later
                // through this post.
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9777, (short) 1);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 1, this, resultCallback, bitmap);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9777, (short) 2);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 2, this);
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onFail(String url) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9780, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, url);
                    return;
                }
                // Failure caches nothing, so the next request for this key starts a new load.
                final ImageLoader.ResultCallback resultCallback = this;
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9778, (short) 1);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 1, this, resultCallback);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9778, (short) 2);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 2, this);
                            return;
                        }
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
            }

            // Cancellation is reported to the caller as onFailed, the same as a load error;
            // LoadCallback has no separate cancel method.
            @Override
            public void onCancel(String url) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9780, (short) 4);
                if (redirector1 != null) {
                    redirector1.redirect((short) 4, this, url);
                    return;
                }
                final ImageLoader.ResultCallback resultCallback = this;
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9779, (short) 1);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 1, this, resultCallback);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9779, (short) 2);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 2, this);
                            return;
                        }
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
            }
        });
    }

    public void loadBitmap(final String key, final LoadCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9783, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, key, callback);
            return;
        }
        // With no callback there is nobody to report to, so no load is started at all.
        if (callback == null) {
            return;
        }
        // Every non-null callback gets onStart first, before the null-key failure, the cache hit
        // or the remote load.
        callback.onStart();

        if (key == null) {
            callback.onFailed();
            return;
        }

        Bitmap bitmap = bitmapCache.get(key);
        if (bitmap != null) {
            callback.onSuccess(bitmap);
            return;
        }

        // On a miss this method returns before the result is known; onSuccess or onFailed arrives
        // later from a posted Runnable.
        fetchRemote(key, callback);

    }

    public interface LoadCallback {

        /**
         * 开始触发
         */
        void onStart();

        /**
         * 加载成功
         */
        void onSuccess(Bitmap bitmap);

        /**
         * 加载失败
         */
        void onFailed();
    }

    /**
     * Holds the shared instance, built when the JVM first initializes this class, such as on the
     * first call to UserPageHeaderPerTagCache.getInstance.
     */
    public static class InstanceHolder {

        public static UserPageHeaderPerTagCache instance;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9782, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3);
            } else {
                instance = new UserPageHeaderPerTagCache();
            }
        }

        public static UserPageHeaderPerTagCache getInstance() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9782, (short) 2);
            if (redirector != null) {
                return (UserPageHeaderPerTagCache) redirector.redirect((short) 2);
            }
            return instance;
        }

        public InstanceHolder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9782, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

}
