/*
 * Wraps the Fresco image pipeline in static helpers that start asynchronous decodes, read bitmaps
 * already in the memory cache, check for and locate disk-cached encoded files, and prefetch.
 * Asynchronous loads turn a URL string into a Uri, build an ImageRequest, call fetchDecodedImage
 * and attach a subscriber. That subscriber forwards success, failure or cancellation to a
 * ResultCallback or a LoadListener. Each implemented method and constructor first asks
 * PatchRedirectCenter for a redirector under its own id; when one is returned, the call and its
 * arguments go to it and the rest of the body is skipped. No state is kept between calls, since
 * all caching lives in the pipeline.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.request.ImageRequestBuilder2;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ImageLoader
{
    /**
     * Asynchronous load whose callback is held only weakly: it checks the string and delegates to
     * loadUri. A null or empty url reports onFail with that same value and starts no request.
     */
    public static void loadUrl(@NonNull String url, @NonNull ResultCallback callback)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10218, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, url, callback);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (callback != null)
                callback.onFail(url);
            return;
        }
        loadUri(Uri.parse(url), callback);
    }

    /**
     * Like loadUrl, but the subscriber holds a strong reference to the callback, so results are
     * still delivered if the caller keeps no other reference to it while the fetch runs.
     */
    public static void loadUrlDirect(@NonNull String url, @NonNull ResultCallback callback)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10218, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, url, callback);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (callback != null)
                callback.onFail(url);
            return;
        }
        Uri uri = Uri.parse(url);
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        DataSource<CloseableReference<CloseableImage>> dataSource = ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(imageRequest, null);
        // Results are delivered on executor 1 from the default config of ImageRequestBuilder2
        // rather than on the calling thread.
        dataSource.subscribe(new UriBitmapSubscriber(uri, callback), ImageRequestBuilder2.getDefaultConfig().getExecutor(1));
    }

    /**
     * Starts a decode with no resize options and no caller context, and makes no empty check,
     * unlike the string overloads. Because WeakUriSubscriber holds the callback weakly, a callback
     * reachable only from this call can be collected before the result arrives, and then nothing
     * is reported.
     */
    public static void loadUri(@NonNull Uri uri, @NonNull ResultCallback callback)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10218, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, uri, callback);
            return;
        }
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        DataSource<CloseableReference<CloseableImage>> dataSource = ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(imageRequest, null);
        dataSource.subscribe(new WeakUriSubscriber(uri, callback), ImageRequestBuilder2.getDefaultConfig().getExecutor(1));
    }

    /**
     * Synchronous memory-cache read that returns null for a null or empty url and otherwise defers
     * to getBitmapFromUri; it never starts a network or disk fetch.
     */
    public static Bitmap getBitmapFromUrl(@NonNull String url)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10218, (short) 2);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 2, url);
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return getBitmapFromUri(Uri.parse(url));
    }

    public static Bitmap getBitmapFromUri(@NonNull Uri uri)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10218, (short) 3);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 3, uri);
        }
        // The early exit avoids creating a data source when the decoded bitmap is not in the
        // memory cache.
        if (!ImagePipelineFactory.getInstance().getImagePipeline().isInBitmapMemoryCache(uri)) {
            return null;
        }

        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        // fetchImageFromBitmapCache only consults the bitmap memory cache, so getResult below can
        // be read at once instead of waiting for a subscriber.
        DataSource<CloseableReference<CloseableImage>> dataSource = ImagePipelineFactory.getInstance().getImagePipeline().fetchImageFromBitmapCache(imageRequest, null);
        CloseableReference<CloseableImage> closeableReference = null;
        try {
            closeableReference = dataSource.getResult();
            if (closeableReference != null) {
                CloseableImage closeableImage = closeableReference.get();
                // Animated or other non-static images yield null, because only a
                // CloseableStaticBitmap exposes a single underlying Bitmap.
                if (!(closeableImage instanceof com.facebook.imagepipeline.image.CloseableStaticBitmap)) {
                    return null;
                }
                com.facebook.imagepipeline.image.CloseableStaticBitmap staticBitmap = (com.facebook.imagepipeline.image.CloseableStaticBitmap) closeableReference.get();
                return staticBitmap.getUnderlyingBitmap();
            }
        } finally {
            dataSource.close();
            if (closeableReference != null) {
                closeableReference.close();
            }
        }
        return null;
    }

    /**
     * Subscriber used by loadUri, which keeps the callback in a WeakReference and reads it again
     * at each event. A collected callback, a null uri, or a null or recycled bitmap causes the
     * event to be dropped with no call.
     */
    public static class WeakUriSubscriber extends BaseBitmapDataSubscriber
    {
        public WeakReference<ResultCallback> listenerRef;
        public Uri uri;

        @Override
        public void onNewResultImpl(@Nullable Bitmap bitmap)
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10215, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, bitmap);
                return;
            }
            ResultCallback listener;
            if (((listener = listenerRef.get()) != null) && uri != null && bitmap != null && !bitmap.isRecycled()) {
                // The listener receives a copy with the same config and mutability instead of the
                // pipeline's own bitmap, so what it keeps does not depend on the pipeline's
                // reference.
                Bitmap copy = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                listener.onSuccess(copy, uri.toString());
            }
        }

        public WeakUriSubscriber(@NonNull Uri uri, @NonNull ResultCallback listener)
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10215, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, uri, listener);
                return;
            }
            this.listenerRef = new WeakReference<>(listener);
            this.uri = uri;
        }

        @Override
        public void onCancellation(DataSource<CloseableReference<CloseableImage>> datasource)
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10215, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, datasource);
                return;
            }
            ResultCallback listener;
            if (((listener = listenerRef.get()) != null) && uri != null) {
                listener.onCancel(uri.toString());
            }
        }

        @Override
        public void onFailureImpl(DataSource dataSource)
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10215, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, dataSource);
                return;
            }
            ResultCallback listener;
            if (((listener = listenerRef.get()) != null) && uri != null) {
                listener.onFail(uri.toString());
            }
        }
    }

    /**
     * Handles events the same way as WeakUriSubscriber but holds the listener in a strong field;
     * loadUrlDirect uses it so the listener stays reachable for as long as this subscriber is.
     */
    public static class UriBitmapSubscriber extends BaseBitmapDataSubscriber
    {
        public ResultCallback listener;
        public Uri uri;

        @Override
        public void onNewResultImpl(@Nullable Bitmap bitmap)
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10214, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, bitmap);
                return;
            }
            if (listener != null && uri != null && bitmap != null && !bitmap.isRecycled()) {
                Bitmap copy = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                listener.onSuccess(copy, uri.toString());
            }
        }

        public UriBitmapSubscriber(@NonNull Uri uri, @NonNull ResultCallback listener)
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10214, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, uri, listener);
                return;
            }
            this.listener = listener;
            this.uri = uri;
        }

        @Override
        public void onCancellation(DataSource<CloseableReference<CloseableImage>> datasource)
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10214, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, datasource);
                return;
            }
            if (listener != null && uri != null) {
                listener.onCancel(uri.toString());
            }
        }

        @Override
        public void onFailureImpl(DataSource dataSource)
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10214, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, dataSource);
                return;
            }
            if (listener != null && uri != null) {
                listener.onFail(uri.toString());
            }
        }
    }


    /**
     * Callback for loadUrl, loadUrlDirect and loadUri. The url argument is the Uri's string form,
     * or the original string when an empty url fails before it is parsed.
     */
    public interface ResultCallback
    {
        void onSuccess(Bitmap bitmap, String url);

        void onFail(String url);

        void onCancel(String url);
    }

    /**
     * Decodes url with optional downscaling and reports progress as well as the result to
     * listener. Resizing applies only when both w and h are nonzero: 200 by 0 gives null options
     * and a full-size decode, while 200 by 150 requests ResizeOptions(200, 150).
     */
    public static void loadResized(Context context, String url, int w, int h, final LoadListener listener)

    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10218, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, context, url, Integer.valueOf(w), Integer.valueOf(h), listener);
            return;
        }
        ResizeOptions options = null;
        if (w != 0 && h != 0) {
            options = new ResizeOptions(w, h);
        }

        // Progressive rendering is turned off, so only the final image reaches onNewResultImpl and
        // not partial scans.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(false).setResizeOptions(options)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(
                request, null);
        // CallerThreadExecutor runs these callbacks on whichever thread delivers the event, so the
        // listener may be called off the main thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber()
        {
            {
                // An instance initializer cannot return early, so the redirector is only told
                // about listener and url, and construction then continues.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10213, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, listener, url);
                }
            }

            @Override
            public void onNewResultImpl(Bitmap bitmap)
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10213, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, bitmap);
                    return;
                }
                // Unlike the Uri subscribers, this passes the bitmap as received, with no copy and
                // no null or recycled check.
                listener.onSuccess(bitmap, url);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource)
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10213, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, dataSource);
                    return;
                }
                listener.onFail(url);
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> datasource)
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10213, (short) 5);
                if (redirector1 != null) {
                    redirector1.redirect((short) 5, this, datasource);
                    return;
                }
                super.onCancellation(datasource);
                // LoadListener.onCancel takes no url, unlike ResultCallback.onCancel.
                listener.onCancel();
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource)
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10213, (short) 4);
                if (redirector1 != null) {
                    redirector1.redirect((short) 4, this, dataSource);
                    return;
                }
                super.onProgressUpdate(dataSource);
                // getProgress reports a float from 0 to 1.
                listener.onProgress(dataSource.getProgress());
            }

        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    /**
     * Listener for loadResized, which adds progress reporting and has a cancel callback without a
     * url.
     */
    public interface LoadListener
    {
        void onSuccess(Bitmap bitmap, String url);

        void onFail(String url);

        void onCancel();

        void onProgress(float progress);
    }

    /**
     * Returns the disk-cache file that holds the encoded image for uri, or null when isCached
     * reports it absent. It rebuilds the same encoded cache key that isCached uses, then casts the
     * main file cache's resource to FileBinaryResource to reach its File.
     */
    public static File getCachedFile(Context context, Uri uri)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10218, (short) 9);
        if (redirector != null) {
            return (File) redirector.redirect((short) 9, context, uri);
        }
        if (!isCached(context, uri)) {
            return null;
        }
        ImageRequest request = ImageRequest.fromUri(uri);
        CacheKey baseCacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, context);
        FileCache apolloFileCache = ImagePipelineFactory.getInstance().getMainFileCache();
        FileBinaryResource file = (FileBinaryResource) apolloFileCache.getResource(baseCacheKey);
        return file.getFile();
    }

    /**
     * Returns true only when two checks agree: the main file cache returns a resource for the
     * encoded key built from uri and context, and the isInDiskCache data source already holds a
     * true result. A null data source, or one whose result is still null because the check has not
     * finished, gives false, so an image that is on disk can still be reported as not cached.
     */
    public static boolean isCached(Context context, Uri uri)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10218, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, context, uri);
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<Boolean> booleanDataSource = imagePipeline.isInDiskCache(uri);
        if (booleanDataSource == null) {
            return false;
        }
        ImageRequest request = ImageRequest.fromUri(uri);
        CacheKey baseCacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, context);
        FileCache apolloFileCache = ImagePipelineFactory.getInstance().getMainFileCache();
        return apolloFileCache.getResource(baseCacheKey) != null
                && booleanDataSource.getResult() != null && booleanDataSource.getResult();
    }

    /**
     * 预加载图片
     */
    public static void prefetch(Uri uri)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10218, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, uri);
            return;
        }
        // Fills the bitmap memory cache with no callback and no caller context; the returned data
        // source is discarded, so completion is never observed.
        Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(uri), null);
    }

    /**
     * Holds no instance state, since all members are static.
     */
    public ImageLoader()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10218, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
