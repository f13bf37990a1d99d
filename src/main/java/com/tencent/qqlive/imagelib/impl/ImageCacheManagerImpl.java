/*
 * Adapts the image-cache engine's ImageCacheManager singleton to the IImageCacheManager API by
 * forwarding every call to ImageCacheManager.getInstance(). Calls that take an
 * ImageRequestListener wrap it in a LinkImageCacheRequestListener. That wrapper turns the engine's
 * callbacks and RequestResult into the API's callbacks and RequestResult. Each wrapper registers
 * itself in a static map under its url when it is built, and removes that url on cancel,
 * completion or failure, so the map references it while its request is pending.
 */
package com.tencent.qqlive.imagelib.impl;

import android.graphics.Bitmap;

import com.tencent.qqlive.imagelib.imagecache.ImageCacheManager;
import com.tencent.qqlive.imagelib.imagecache.ImageCacheRequestListener;
import com.tencent.qqlive.imagelib.imagecache.RequestResult;
import com.tencent.qqlive.imagelibapi.IImageCacheManager;
import com.tencent.qqlive.imagelibapi.ImageRequestListener;

import java.util.HashMap;

public class ImageCacheManagerImpl implements IImageCacheManager {

    public static class LinkImageCacheRequestListener implements ImageCacheRequestListener {

        public final ImageRequestListener mListener;
        public final String mUrl;

        /**
         * Shared by all wrappers and keyed only by url, so a second wrapper for the same url
         * replaces the first one's entry.
         */
        public static HashMap<String, ImageCacheRequestListener> sListenerHashMap = new HashMap<>();

        public LinkImageCacheRequestListener(String url, ImageRequestListener listener) {
            mListener = listener;
            mUrl = url;
            // The wrapper is already reachable through the static map before the engine receives
            // it.
            sListenerHashMap.put(url, this);
        }

        @Override
        public void requestCancelled(String url) {
            mListener.requestCancelled(url);
            // Removes by mUrl, the url given to the constructor, not the url passed to this
            // callback.
            sListenerHashMap.remove(mUrl);
        }

        @Override
        public void requestCompleted(RequestResult requestResult) {
            // Copies the bitmap, url and cache flag into the API's own RequestResult, so API
            // callers never see the engine's type.
            mListener.requestCompleted(new com.tencent.qqlive.imagelibapi.RequestResult(requestResult.mBitmap, requestResult.mUrl, requestResult.isCache));
            sListenerHashMap.remove(mUrl);
        }

        @Override
        public void requestFailed(String url) {
            mListener.requestFailed(url);
            sListenerHashMap.remove(mUrl);
        }
    }

    private ImageCacheManagerImpl(){}

    /**
     * INSTANCE is created when InstanceHolder is first touched, that is on the first getInstance()
     * call, and JVM class initialization runs only once.
     */
    public static class InstanceHolder{
        public static final ImageCacheManagerImpl INSTANCE = new ImageCacheManagerImpl();
    }

    public static ImageCacheManagerImpl getInstance(){
        return ImageCacheManagerImpl.InstanceHolder.INSTANCE;
    }

    @Override
    public void cancel(String url) {
        ImageCacheManager.getInstance().cancel(url);
    }

    @Override
    public Bitmap getBitmap(String url) {
        // The API's getBitmap maps to the engine's getThumbnail; getBitmapFromCache maps to
        // getThumbnailFromCache.
        return ImageCacheManager.getInstance().getThumbnail(url);
    }

    @Override
    public Bitmap getBitmapFromCache(String url) {
        return ImageCacheManager.getInstance().getThumbnailFromCache(url);
    }

    @Override
    public void prefetchToBitmapCache(String url) {
        ImageCacheManager.getInstance().prefetchToBitmapCache(url);
    }

    @Override
    public Bitmap getBitmap(String url, ImageRequestListener listener) {
        // Returns whatever the engine returns for this call; the listener's callbacks arrive
        // through the wrapper built here.
        return ImageCacheManager.getInstance().getThumbnail(url,
                new LinkImageCacheRequestListener(url, listener));
    }

    @Override
    public Bitmap getBitmap(String url, ImageRequestListener listener,int channelID) {
        // channelID is passed to the engine unchanged.
        return ImageCacheManager.getInstance().getThumbnail(url,
                new LinkImageCacheRequestListener(url, listener),channelID);
    }
}
