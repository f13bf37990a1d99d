// Stand-in for VBImageLoadManager of the VB image library, which is not served: keeps the image config and loads
// single images through Fresco's pipeline.
package com.tencent.qqlive.modules.vb.image.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.modules.vb.image.export.IPageInfoProvider;
import com.tencent.qqlive.modules.vb.image.export.IVBImageResult;
import com.tencent.qqlive.modules.vb.image.export.IVBUrlInterceptor;
import com.tencent.qqlive.modules.vb.image.export.config.VBImageLoadManagerConfig;
import com.tencent.qqlive.modules.vb.image.export.config.VBImageLoadOption;
import com.tencent.qqlive.modules.vb.image.export.config.VBImageResizeOption;
import com.tencent.qqlive.modules.vb.image.export.enums.VBImageType;
import com.tencent.qqlive.modules.vb.image.export.listeners.IVBImageLoadListener;
import com.tencent.qqlive.modules.vb.image.export.listeners.IVBImageRequestListener;
import com.tencent.qqlive.modules.vb.image.export.listeners.VBImageRecordInfoListener;
import com.tencent.qqlive.modules.vb.image.impl.postprocessor.VBImageBasePostProcessor;
import com.tencent.qqlive.modules.vb.image.impl.result.VBAnimatedImageResult;

import java.util.HashMap;
import java.util.Map;

public class VBImageLoadManager {
    private static final VBImageLoadManager INSTANCE = new VBImageLoadManager();
    private volatile VBImageLoadManagerConfig mConfig = new VBImageLoadManagerConfig();
    private final Map<String, DataSource<CloseableReference<CloseableImage>>> mLoading = new HashMap<>();

    public static VBImageLoadManager getInstance() { return INSTANCE; }

    public void initWithConfig(Context context, VBImageLoadManagerConfig config) {
        if (config != null) {
            mConfig = config;
        }
    }

    public VBImageLoadManagerConfig getConfig() { return mConfig; }
    public int getImageFadeDuration() { return mConfig.getImageFadeDuration(); }
    public VBImageBasePostProcessor getGlobalPostProcessor() { return mConfig.getGlobalPostProcessor(); }
    public IVBUrlInterceptor getUrlInterceptor() { return mConfig.getUrlInterceptor(); }
    public VBImageRecordInfoListener getVBImageRecordInfoListener() { return mConfig.getRecordInfoListener(); }
    public IPageInfoProvider getPageInfoProvider() { return mConfig.getPageInfoProvider(); }
    public IVBImageLoadListener getImageLoadListener() { return mConfig.getImageLoadListener(); }

    public boolean needStat(String businessType) {
        return businessType != null && mConfig.getStatBusinessTypes().contains(businessType);
    }

    public void cancelImageLoadWithURL(String url) {
        DataSource<CloseableReference<CloseableImage>> dataSource;
        synchronized (mLoading) {
            dataSource = mLoading.remove(url);
        }
        if (dataSource != null) {
            dataSource.close();
        }
    }

    public void loadImageWithURLAsync(final String url, VBImageLoadOption option, final IVBImageRequestListener listener) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        VBImageResizeOption resize = option == null ? null : option.getResizeOption();
        if (resize != null) {
            builder.setResizeOptions(new ResizeOptions(resize.width, resize.height, resize.maxBitmapSize,
                    resize.roundUpFraction));
        }
        final DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(builder.build(), null);
        synchronized (mLoading) {
            mLoading.put(url, dataSource);
        }
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> source) {
                if (!source.isFinished()) {
                    return;
                }
                forget(url, source);
                CloseableReference<CloseableImage> ref = source.getResult();
                try {
                    IVBImageResult result = null;
                    CloseableImage image = ref == null ? null : ref.get();
                    if (image instanceof CloseableStaticBitmap) {
                        Bitmap bitmap = ((CloseableStaticBitmap) image).getUnderlyingBitmap();
                        result = new IVBImageResult(VBImageType.STATIC, bitmap.copy(bitmap.getConfig(), false));
                    } else if (image instanceof CloseableAnimatedImage) {
                        result = new VBAnimatedImageResult(((CloseableAnimatedImage) image).getImageResult(), null);
                    }
                    if (listener != null) {
                        if (result != null) {
                            listener.onComplete(result, url, new HashMap<String, Object>());
                        } else {
                            listener.onFailed(url, new HashMap<String, Object>(), null);
                        }
                    }
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                forget(url, source);
                if (listener != null) {
                    listener.onFailed(url, new HashMap<String, Object>(), source.getFailureCause());
                }
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> source) {
                forget(url, source);
                if (listener != null) {
                    listener.onCancelled(url);
                }
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> source) {
                if (listener != null) {
                    listener.onProgress(url, source.getProgress());
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void forget(String url, DataSource<CloseableReference<CloseableImage>> source) {
        synchronized (mLoading) {
            if (mLoading.get(url) == source) {
                mLoading.remove(url);
            }
        }
    }
}
