/*
 * Wraps image loading behind a lazily created singleton. A URL is validated and looked up in the
 * extra memory cache; otherwise it is loaded asynchronously through VBImageLoadManager. Completed
 * results are sorted into static or animated. The bitmap returned by UIUtils.copyBitmap for the
 * preview is stored in the memory cache, and the listener is notified through NotifyResult. An
 * optional delay posts a cancel for the same URL on a main-looper handler. Prefetch goes straight
 * to Fresco, using screen-sized resize options and the global post-processor.
 */
package com.tencent.qqlive.imagelib.imagecache;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.pipeline_context.LoadType;
import com.facebook.pipeline_context.NetworkPipelineContext;
import com.facebook.pipeline_context.PipelineContextFactory;
import com.tencent.qqlive.imagelib.ImageLibConfig;
import com.tencent.qqlive.imagelib.utils.FileUtil;
import com.tencent.qqlive.imagelib.utils.UIUtils;
import com.tencent.qqlive.modules.vb.image.export.IVBImageResult;
import com.tencent.qqlive.modules.vb.image.export.config.VBImageLoadOption;
import com.tencent.qqlive.modules.vb.image.export.config.VBImageResizeOption;
import com.tencent.qqlive.modules.vb.image.export.enums.VBImageType;
import com.tencent.qqlive.modules.vb.image.export.listeners.IVBImageRequestListener;
import com.tencent.qqlive.modules.vb.image.impl.VBImageExtraCacheManager;
import com.tencent.qqlive.modules.vb.image.impl.VBImageLoadManager;
import com.tencent.qqlive.modules.vb.image.impl.postprocessor.VBImageBasePostProcessor;
import com.tencent.qqlive.modules.vb.image.impl.result.VBAnimatedImageResult;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.MemoryWarningManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * 图像缓存管理类
 * 图片加载的接口封装。
 * 注意，加载结果经过onCompleted方法(内部有copybitmap操作)，放入缓存和回调的都是拷贝过的新的bitmap。
 */
public class ImageCacheManager extends BaseGetThumbnail {

    public static final String TAG = "ImageCacheManager";

    /**
     * Bound to the main looper, so delayed cancels run on the main thread.
     */
    public Handler mHandler;



    /**
     * The library config is initialised only when a current Application is available. Otherwise
     * construction continues without that step.
     */
    private ImageCacheManager() {
        Application application = AndroidUtils.getCurrentApplication();
        if(application != null) {
            ImageLibConfig.checkInit(application);
        }
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The JVM initialises this holder once, on first access, so the manager is built lazily and
     * only once.
     */
    public static class InstanceHolder {
        public static ImageCacheManager sInstance = new ImageCacheManager();
    }

    /**
     * 单例
     *
     * @return
     */
    public static ImageCacheManager getInstance() {
        return InstanceHolder.sInstance;
    }


    /**
     * 进行缓存(默认缓存到内存)
     *
     * @param url
     * @param bitmap
     */
    public void cacheBitmap(String url, Bitmap bitmap) {
        VBImageExtraCacheManager.getInstance().cacheBitmapToMemory(url, bitmap);
    }

    /**
     * Screen-sized options computed when the class is initialised. getResizeOptions rebuilds them
     * only if this field is null.
     */
    public static ResizeOptions RESIZE_OPTIONS = new ResizeOptions(UIUtils.getScreenWidth(), UIUtils.getScreenHeight());

    /**
     * 根据Url获取缓存的bitmap
     *
     * @param url
     * @return
     */
    public Bitmap getCacheBitmap(String url) {
        return VBImageExtraCacheManager.getInstance().getCachedBitmapInMemory(url);
    }

    /**
     * 取消请求
     *
     * @param url url
     */
    public void cancel(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        VBImageLoadManager.getInstance().cancelImageLoadWithURL(url);
    }

    /**
     * 请求bitmap(默认设置缓存)
     *
     * @param url      url
     * @return 返回结果
     */
    @Deprecated
    public Bitmap getThumbnail(String url) {
        // Uses mImageCacheRequestListener, whose callbacks all do nothing. The only usable outcome
        // is a returned cache hit; a miss still starts a load.
        return getThumbnail(url, mImageCacheRequestListener);
    }

    /**
     * 请求animImage
     *
     * @param url
     * @param listener
     * @return 返回结果
     */
    public Bitmap getAnimImage(String url, ImageCacheRequestListener listener) {
        // Follows the same path as getThumbnail. If listener is an ImageCacheAnimImageListener, it
        // also receives the animated result in extractBitmap.
        return getThumbnail(url, listener);
    }

    /**
     * 请求bitmap(默认设置缓存)
     *
     * @param url
     * @param listener
     * @return 如果内存缓存有直接返回
     */
    @Override
    @Deprecated
    public Bitmap getThumbnail(String url, ImageCacheRequestListener listener) {
        return getThumbnail(url, listener, 0);
    }

    /**
     * 请求bitmap
     *
     * @param url
     * @param listener
     * @param deleyTimeMs 延迟被取消时间
     * @return 如果内存缓存有直接返回
     */
    @Deprecated
    public Bitmap getThumbnail(String url, ImageCacheRequestListener listener, int deleyTimeMs) {
        return getResizedThumbnail(url, listener, deleyTimeMs, null);
    }

    /**
     * @param url
     * @param listener
     * @param deleyTimeMs
     * @param resizeOptions 图片的缩放,需要保证url不变时,需要保证缩放大小一致
     * @return
     */
    public Bitmap getResizedThumbnail(String url, ImageCacheRequestListener listener, int deleyTimeMs, ResizeOptions resizeOptions) {
        // An empty or null URL returns null without notifying the listener. A URL that
        // FileUtil.isValidUri rejects notifies failure.
        if(TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        boolean isValidUri = FileUtil.isValidUri(uri);
        if (!isValidUri) {
            NotifyResult.notifyFailed(listener, url);
            return null;
        }

        boolean isAnimListner = listener instanceof ImageCacheAnimImageListener;
        // 如果map中存在就直接回调
        Bitmap cacheBitmap = VBImageExtraCacheManager.getInstance().getCachedBitmapInMemory(url);
        // A valid cached bitmap is reported with isCache set to true. A plain listener gets it
        // returned, and no load starts. An animation listener is notified too, but the load still
        // runs so it can receive the animated result, and the method then returns null.
        if (UIUtils.isValidBitmap(cacheBitmap)) {
            NotifyResult.notifyCompleted(listener, cacheBitmap, url, true);
            if (!isAnimListner) {
                return cacheBitmap;
            }
        }
        VBImageLoadOption option = null;
        // The resize options are copied field by field into a VB option. Without them, null is
        // passed as the load option.
        if (resizeOptions != null) {
            VBImageResizeOption resizeOption = new VBImageResizeOption(resizeOptions.width, resizeOptions.height,
                    resizeOptions.maxBitmapSize, resizeOptions.roundUpFraction);
            option = new VBImageLoadOption();
            option.setResizeOption(resizeOption);
        }
        // 取消掉延迟运行
        cancelDeley(url, deleyTimeMs);
        // 请求图片封面
        VBImageLoadManager.getInstance().loadImageWithURLAsync(url, option, new IVBImageRequestListener() {
            @Override
            public void onComplete(IVBImageResult imageResult, String url, Map<String, Object> extraInfo) {
                // All completion handling happens in extractBitmap, including cache writes and
                // closing the result.
                extractBitmap(imageResult, listener, url);
            }

            @Override
            public void onCancelled(String url) {
                // Cancel and failure call the listener directly, not through NotifyResult, so they
                // run on whatever thread the loader reports them on.
                if (listener != null) {
                    listener.requestCancelled(url);
                }
            }

            @Override
            public void onProgress(String url, float v) {
            }

            @Override
            public void onFailed(String url, Map<String, Object> extraInfo, Throwable throwable) {
                if (listener != null) {
                    listener.requestFailed(url);
                }
            }
        });
        // A load that was started delivers its result only through the listener, so the caller
        // gets null here.
        return null;
    }

    /**
     * 以指定resizeOptions的大小获取图片，其他内容与getThumbnail(String url)相同
     * @param url 图片url
     * @param resizeOptions 图片大小
     * @return 图片，请先判空
     */
    public Bitmap getResizedThumbnail(String url, ResizeOptions resizeOptions) {
        // Uses the no-op default listener, so only an immediate cache hit is useful to the caller.
        return getResizedThumbnail(url, mImageCacheRequestListener, resizeOptions);
    }

    /**
     * 以指定resizeOptions的大小获取图片，其他内容与getThumbnail(String url, ImageCacheRequestListener listener)相同
     * @param url 图片url
     * @param listener 获取图片的监听器
     * @param resizeOptions 图片大小
     * @return 图片，请先判空
     */
    public Bitmap getResizedThumbnail(String url, ImageCacheRequestListener listener, ResizeOptions resizeOptions) {
        return getResizedThumbnail(url, listener, 0, resizeOptions);
    }

    /**
     * 预加载图片到bitmap缓存
     *
     * @param url
     */
    public void prefetchToBitmapCache(String url) {
        // Empty or invalid URLs are ignored without any callback.
        if(TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        boolean isValidUri = FileUtil.isValidUri(uri);
        if(!isValidUri) {
            return;
        }
        ImageRequest imageRequest = getImageRequestBuilder(uri).build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();

        NetworkPipelineContext pipelineContext = getNetworkPipelineContext(url);

        // Bypasses VBImageLoadManager and the extra memory cache; only Fresco's bitmap cache is
        // filled.
        imagePipeline.prefetchToBitmapCache(imageRequest, pipelineContext);
    }

    private NetworkPipelineContext getNetworkPipelineContext(String url) {
        // The start time from elapsedRealtime is stored under "time_start_load". The load type is
        // marked as origin, and the URL is attached to the context.
        Map<String, Object> map = new ConcurrentHashMap<>();
        map.put("time_start_load", SystemClock.elapsedRealtime());
        NetworkPipelineContext pipelineContext = PipelineContextFactory.createNewNetworkPipelineContext(map);
        pipelineContext.setLoadType(LoadType.LOAD_IMAGE_ORIGIN);
        pipelineContext.setUrl(url);
        return pipelineContext;
    }

    private ImageRequestBuilder getImageRequestBuilder(Uri uri) {
        // Every prefetch is resized to screen size. The global post-processor is added only when
        // one is set.
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(getResizeOptions());
        VBImageBasePostProcessor processor = VBImageLoadManager.getInstance().getGlobalPostProcessor();
        if (processor != null) {
            imageRequestBuilder.setPostprocessor(processor);
        }
        return imageRequestBuilder;
    }

    private ResizeOptions getResizeOptions() {
        // Rebuilt only while the static field is null. If either screen dimension is 0, null is
        // returned and the request gets no resize.
        if (RESIZE_OPTIONS == null) {
            int screenWidth = UIUtils.getScreenWidth();
            int screenHeight = UIUtils.getScreenHeight();
            if (screenWidth > 0 && screenHeight > 0) {
                RESIZE_OPTIONS = new ResizeOptions(screenWidth, screenHeight);
            }
        }
        return RESIZE_OPTIONS;
    }

    /**
     * 延迟调用
     *
     * @param url
     * @param deleyTimeMs
     */
    private void cancelDeley(final String url, long deleyTimeMs) {
        // A zero or negative delay means no automatic cancel.
        if (deleyTimeMs <= 0) {
            return;
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancel(url);
            }
        }, deleyTimeMs);
    }

    /**
     * 提取出bitmap数据
     *
     * @param imageResult
     * @param listener
     * @param url
     */
    private void extractBitmap(IVBImageResult imageResult, ImageCacheRequestListener listener, String url) {
        // A null result returns without notifying the listener.
        if (imageResult == null) {
            return;
        }
        try {
            // For a static result, the preview bitmap goes through onCompleted to be cached and
            // delivered. A missing or invalid preview reports failure.
            if (imageResult.getType() == VBImageType.STATIC) {
                Bitmap bitmap = imageResult.getPreviewBitmap();
                if (UIUtils.isValidBitmap(bitmap)) {
                    onCompleted(bitmap, url, listener, false);
                } else {
                    NotifyResult.notifyFailed(listener, url);
                }
            } else if (imageResult.getType() == VBImageType.ANIMATED) {
                // Assumes every ANIMATED result is a VBAnimatedImageResult.
                AnimatedImageResult animatedImageResult = ((VBAnimatedImageResult) imageResult).getAnimatedImageResult();
                // The animation listener gets the animated result first. The first frame is then
                // cached only if the listener does not cache by itself and nothing is cached under
                // the URL yet. isOnlyCache is true so that no second completion is sent.
                if (listener instanceof ImageCacheAnimImageListener) {
                    ((ImageCacheAnimImageListener) listener).requestAnimImageCompleted(animatedImageResult, url);

                    // 如果内存无缓存，而且动图可自主缓存.则把首帧放入内存缓存
                    boolean autoCacheAnimImage = true;
                    if (listener instanceof ImageCacheHandleAnimImageListener) {
                        autoCacheAnimImage = !((ImageCacheHandleAnimImageListener) listener).cacheAnimImageBySelf();
                    }

                    if (!autoCacheAnimImage) {
                        return;
                    }

                    if (VBImageExtraCacheManager.getInstance().getCachedBitmapInMemory(url) != null) {
                        return;
                    }

                    Bitmap bitmap = imageResult.getPreviewBitmap();
                    if (UIUtils.isValidBitmap(bitmap)) {
                        onCompleted(bitmap, url, listener, true);
                    }
                } else {
                    // A listener without animation support gets the preview frame, exactly as for
                    // a static image.
                    Bitmap bitmap = imageResult.getPreviewBitmap();
                    if (UIUtils.isValidBitmap(bitmap)) {
                        onCompleted(bitmap, url, listener, false);
                    } else {
                        NotifyResult.notifyFailed(listener, url);
                    }
                }
            } else {
                // Any other result type counts as a failure.
                NotifyResult.notifyFailed(listener, url);
            }
        } finally {
            // The result is closed on every path, including the early returns above. The only
            // bitmaps kept past this point are those returned by copyBitmap in onCompleted.
            try {
                imageResult.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void onCompleted(Bitmap bitmap, String url, ImageCacheRequestListener listener, boolean isOnlyCache) {
        try {
            // The cache and the listener both receive the bitmap returned by UIUtils.copyBitmap,
            // not the one from the result.
            Bitmap newBitmap = UIUtils.copyBitmap(bitmap);
            // A null URL or a failed copy reports failure, except for cache-only calls, which end
            // silently.
            if (url == null || newBitmap == null) {
                if (!isOnlyCache) {
                    NotifyResult.notifyFailed(listener, url);
                }
                return;
            }

            // 放置到内存缓存
            VBImageExtraCacheManager.getInstance().cacheBitmapToMemory(url, newBitmap);

            if (isOnlyCache) {
                return;
            }
            NotifyResult.notifyCompleted(listener, newBitmap, url);
        } catch (OutOfMemoryError e) {
            // Out of memory reports failure even for cache-only calls. It then raises a memory
            // warning and requests garbage collection.
            NotifyResult.notifyFailed(listener, url);
            MemoryWarningManager.getInstance().SystemOutOfMemory();
            System.gc();
        } catch (NullPointerException e) {
            NotifyResult.notifyFailed(listener, url);
        }
    }

    /**
     * 直接返回缓存的图片，不会创建新图片、不会发起网络请求获取图片
     * @param url 图片url
     * @return 如果缓存内有该图片，则返回该图片；如果没有，则返回null
     */
    public Bitmap getThumbnailFromCache(String url) {
        // Reads only the memory cache. A missing or invalid bitmap gives null, and no load is
        // started.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bitmap cacheBitmap = VBImageExtraCacheManager.getInstance().getCachedBitmapInMemory(url);
        if (UIUtils.isValidBitmap(cacheBitmap)) {
            return cacheBitmap;
        }
        return null;
    }


    /**
     * Default listener whose callbacks do nothing. The deprecated and resize overloads that take
     * no listener use it.
     */
    public ImageCacheRequestListener mImageCacheRequestListener = new ImageCacheRequestListener() {

        @Override
        public void requestCompleted(RequestResult result) {

        }

        @Override
        public void requestCancelled(String url) {

        }

        @Override
        public void requestFailed(String url) {
        }
    };
}
