/*
 * Adapts Hippy's image-loading contract to the Fresco image pipeline. fetchImage casts its untyped
 * callback and hands the URI to loadImage, which builds a request, fetches a decoded image and
 * subscribes a bitmap subscriber on executor 1 of ImageRequestBuilder2's default config. A usable
 * bitmap is copied into a HippyDrawable and delivered as success through HandlerUtils.post.
 * Pipeline failures and cancellations are posted as failures carrying the same fixed message.
 * destroyIfNeed just drops the stored context.
 */
package com.tencent.videolite.android.business.evvivo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.mtt.hippy.adapter.image.HippyDrawable;
import com.tencent.mtt.hippy.adapter.image.HippyImageLoader;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.Timer;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import app.image.request.ImageRequestBuilder2;

/**
 * Evvivo image adapter that fetches decoded bitmaps through the image pipeline and reports each
 * result to the Evvivo callback.
 */
public class MyImageLoader extends HippyImageLoader {

    public Timer refreshTimer = new Timer("MyImageLoader", true);
    public Handler mainHandler = new Handler(Looper.getMainLooper());


    public Context context;

    public MyImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void fetchImage(final String uri, Object object, final Object o) {
        // The object argument must be a HippyImageLoader.Callback, otherwise this cast throws
        // ClassCastException; the third argument goes through unchanged as loadImage's info.
        final HippyImageLoader.Callback callback = (HippyImageLoader.Callback) object;
        loadImage(uri, (Callback) callback, o);
    }

    @Override
    public void destroyIfNeed() {
        // loadImage never reads context, so fetches started after this call still run.
        this.context = null;
    }

    public void loadImage(String uri, final Callback callback, final Object info) {
        // No resize or post-processing options are set, so the pipeline decodes the image at full
        // size.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        // The subscriber's callbacks run on the executor passed as subscribe's second argument,
        // not on the caller's thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                // A null or recycled bitmap cannot be copied, so it is failed at once from the
                // subscriber thread, without a post.
                if (bitmap == null || bitmap.isRecycled()) {
                    callback.onRequestFail(new Exception("获取图片失败"), null);
                } else {
                    // Hand a copy to Evvivo so the pipeline's bitmap can be released independently
                    Bitmap bitmapCopy = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                    // The drawable is built before posting, so the posted task only delivers an
                    // object that is already filled in.
                    final HippyDrawable drawable = new HippyDrawable();
                    drawable.setData(bitmapCopy);
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            // The callback is checked again inside the task because it runs later,
                            // on the thread HandlerUtils posts to.
                            if (callback != null) {
                                callback.onRequestSuccess(drawable);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // Pipeline errors reach the callback only as a generic exception; the DataSource's
                // own failure cause is not passed on.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFail(new Exception("获取图片失败"), null);
                        }
                    }
                });
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // The base handling runs first, and cancellation is then reported to Evvivo as an
                // ordinary failure.
                super.onCancellation(dataSource);
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFail(new Exception("获取图片失败"), null);
                        }
                    }
                });
            }
        }, ImageRequestBuilder2.getDefaultConfig().getExecutor(1));
    }
}
