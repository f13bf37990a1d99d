/*
 * Supplies bitmaps for comment user-label tags, keyed by image URL. fetchTagBitmap signals start,
 * then returns a cached entry at once or loads the URL and reports the result on the handler
 * thread. Entries enter the map only through putCachedBitmap. The map is concurrent, so the shared
 * instance can be used from several threads.
 */
package com.tencent.videolite.android.business.videolive.model.item;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;

import app.image.loader.ImageLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveCommentTagCache {

    /**
     * Keyed by label URL; null URLs are never stored or looked up.
     */
    public Map<String, TagBitmap> tagBitmaps;

    public interface TagLoadCallback {
        void onStart();

        void onLoaded(TagBitmap tagBitmap);

        void onFailed();
    }

    /**
     * 标签的图像结构，内部是一个bitmap，外部决定该bitmap是否满足条件
     */
    public static class TagBitmap {
        public Bitmap bitmap;
        /**
         * 给tag图片实际使用的宽度
         */
        public int width;
        /**
         * 给tag图片实际使用的高度
         */
        public int height;

        //判定Bitmap的宽高是否满足
        public boolean matchesSize(int width, int height) {
            // The stored size is what the caller passed in, not the bitmap's pixel size, so a tag
            // kept for 40x16 fails matchesSize(32, 16).
            return this.width == width && this.height == height;
        }

        public TagBitmap(Bitmap bitmap, int width, int height) {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;

        }
    }

    public static final LiveCommentTagCache INSTANCE = new LiveCommentTagCache();

    public static LiveCommentTagCache getInstance() {
        return INSTANCE;
    }

    public LiveCommentTagCache() {
        tagBitmaps = new ConcurrentHashMap<>();
    }

    public void clear() {
        tagBitmaps.clear();
    }

    /**
     * Without a callback nothing happens, not even a load. On a cache hit, onStart and onLoaded
     * both run synchronously on the calling thread.
     */
    public void fetchTagBitmap(@NonNull UserLabelItem item, final TagLoadCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onStart();
        TagBitmap tagBitmap = getCachedBitmap(item.url);
        if (tagBitmap != null) {
            callback.onLoaded(tagBitmap);
            return;
        }

        loadBitmap(item, callback);
    }

    private void loadBitmap(final UserLabelItem item, final TagLoadCallback callback) {
        ImageLoader.loadUrlDirect(item.url, new ImageLoader.ResultCallback() {

            @Override
            public void onSuccess(Bitmap bitmap, String url) {
                // Width and height come from the label item, so the tag keeps the requested
                // display size whatever the decoded bitmap measures.
                final TagBitmap tagBitmap = new TagBitmap(bitmap, item.width, item.height);
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onLoaded(tagBitmap);
                        }
                    }
                });
            }

            @Override
            public void onFail(String url) {
                // Failure and cancel both end in onFailed, posted so every load result reaches the
                // caller on the handler thread.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
            }

            @Override
            public void onCancel(String url) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
            }

        });
    }

    @Nullable
    public TagBitmap getCachedBitmap(@Nullable String url) {
        // ConcurrentHashMap rejects null keys, so a null URL is treated as a miss instead of
        // throwing.
        if (url == null) {
            return null;
        }

        return tagBitmaps.get(url);
    }

    public void putCachedBitmap(@Nullable String url, TagBitmap bitmap) {
        // A null URL is skipped for the same reason as in lookup.
        if (url == null) {
            return;
        }
        tagBitmaps.put(url, bitmap);
    }
}
