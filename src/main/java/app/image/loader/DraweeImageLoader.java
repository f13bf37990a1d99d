/*
 * Turns the request settings inherited from ImageRequestBuilder2 into a Fresco image request,
 * drawee hierarchy and controller, and installs them on a SimpleDraweeView. execute checks the
 * view, skips a repeat load of the same URI through a view tag, chooses resize, decode, rounding,
 * scale and placeholder options, then sets a new hierarchy and a controller built from the view's
 * old one. The inner ImageLoadListener relays Fresco controller events to the inherited listener.
 * scaleTypeMap translates Android scale types into Fresco ones for both the actual image and the
 * loading, error and placeholder images.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.R;

import java.util.HashMap;

import app.image.request.ImageRequestBuilder2;
import com.facebook.drawee.drawable.ScalingUtils;

public class DraweeImageLoader extends ImageRequestBuilder2 {

    /**
     * Covers all eight ImageView.ScaleType values; each maps to the Fresco type of the same name
     * except MATRIX, which maps to FOCUS_CROP, so only a null key yields null.
     */
    public static HashMap<ImageView.ScaleType, ScalingUtils.ScaleType> scaleTypeMap;

    static {
        scaleTypeMap = new HashMap<>();
        scaleTypeMap.put(ImageView.ScaleType.CENTER, ScalingUtils.ScaleType.CENTER);
        scaleTypeMap.put(ImageView.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP);
        scaleTypeMap.put(ImageView.ScaleType.CENTER_INSIDE, ScalingUtils.ScaleType.CENTER_INSIDE);
        scaleTypeMap.put(ImageView.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.FIT_CENTER);
        scaleTypeMap.put(ImageView.ScaleType.FIT_XY, ScalingUtils.ScaleType.FIT_XY);
        scaleTypeMap.put(ImageView.ScaleType.FIT_START, ScalingUtils.ScaleType.FIT_START);
        scaleTypeMap.put(ImageView.ScaleType.FIT_END, ScalingUtils.ScaleType.FIT_END);
        scaleTypeMap.put(ImageView.ScaleType.MATRIX, ScalingUtils.ScaleType.FOCUS_CROP);
    }

    /**
     * Defaults: center-crop for the image and every placeholder variant, R.color.c7 as the error
     * resource, and autoRotate on, which execute later uses to auto-play animations.
     */
    public DraweeImageLoader() {
        this.scaleType = ImageView.ScaleType.CENTER_CROP;
        this.errorResId = R.color.c7;
        this.errorScaleType = ImageView.ScaleType.CENTER_CROP;
        this.placeholderScaleType = ImageView.ScaleType.CENTER_CROP;
        this.loadingScaleType = ImageView.ScaleType.CENTER_CROP;
        this.autoRotate = true;
    }

    @Override
    public void execute() {
        // The instanceof test also rejects null, so any other view fails here before any tag or
        // request state is touched.
        if (imageView == null || !(imageView instanceof SimpleDraweeView)) {
            throw new SecurityException("not a SimpleDraweeView!");
        }
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) imageView;
        if (uri == null) {
            // A null uri becomes a parsed empty string so that the uri.toString() calls below
            // cannot throw.
            uri = Uri.parse("");
        }
        Object curSource = imageView.getTag(R.id.image_loader_source_id);
        // The view remembers its last URI string under image_loader_source_id; binding the same
        // URI again returns early, for example a recycled list cell given "a.jpg" twice loads
        // once, unless disableDiskCache is set, which forces a reload.
        if (null != curSource && curSource.equals(uri.toString()) && !disableDiskCache) {
            return;
        }
        // The tag is written before the request is built, so a later call with the same URI is
        // skipped even if this load fails.
        imageView.setTag(R.id.image_loader_source_id, uri.toString());
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri).setAutoRotateEnabled(true);
        // Explicit resize dimensions win only when both are positive. Without an aspect ratio, a
        // fixed layout size such as 200x100 becomes the resize target, while MATCH_PARENT or
        // WRAP_CONTENT (negative values) leave the request unresized. With a positive aspectRatio,
        // the view's aspect ratio is set only when exactly one resize dimension is positive, e.g.
        // resizeWidth 300, resizeHeight 0, aspectRatio 1.5 gives setAspectRatio(1.5).
        if (resizeWidth > 0 && resizeHeight > 0) {
            imageRequestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(resizeWidth, resizeHeight));
        } else if (aspectRatio <= 0) {
            ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
            if (null != layoutParams && layoutParams.width > 0 && layoutParams.height > 0) {
                imageRequestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(layoutParams.width, layoutParams.height));
            }
        } else if (resizeWidth <= 0 && resizeHeight <= 0) {

        } else {
            simpleDraweeView.setAspectRatio(aspectRatio);
        }
        // When cacheEnabled is set, animated sources are decoded as a single static image; preview
        // frames are decoded in every case.
        imageRequestBuilder.setImageDecodeOptions(new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder<>()
                .setForceStaticImage(cacheEnabled)
                .setDecodePreviewFrame(true)
                .build()
        );
        RoundingParams roundingParams = null;
        // circleCrop takes priority, then an eight-value cornerRadii array (an x and y radius for
        // each of the four corners), else the single cornerRadius for all corners; each branch
        // yields a non-null roundingParams for the border setters below.
        if (circleCrop) {
            roundingParams = RoundingParams.asCircle();
            roundingParams.setRoundAsCircle(true);

        } else if (cornerRadii != null && cornerRadii.length == 8) {
            roundingParams = RoundingParams.fromCornersRadii(cornerRadii);
            roundingParams.setRoundAsCircle(false);
        } else {
            roundingParams = RoundingParams.fromCornersRadius(cornerRadius);
            roundingParams.setRoundAsCircle(false);
        }
        // Any nonzero targetWidth, including negative ARGB color ints, is applied as the border
        // color, while targetHeight must be positive to become the border width.
        if (targetWidth != 0) {
            roundingParams.setBorderColor(targetWidth);
        }
        if (targetHeight > 0) {
            roundingParams.setBorderWidth(targetHeight);
        }
        // A non-null postprocessor overrides the scale type that scaleTypeMap derives from
        // scaleType.
        ScalingUtils.ScaleType _scaleType = postprocessor;
        if (_scaleType == null) {
            _scaleType = scaleTypeMap.get(scaleType);
        }
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(simpleDraweeView.getResources())
                .setActualImageScaleType(_scaleType)
                .setRoundingParams(roundingParams);

        // The focus point only matters for FOCUS_CROP, which is also what a MATRIX scaleType maps
        // to.
        if (_scaleType == ScalingUtils.ScaleType.FOCUS_CROP && focusPoint != null) {
            builder.setActualImageFocusPoint(focusPoint);
        }
        builder.setFadeDuration(fadeDuration);

        // A loadingResId fills both the progress-bar and placeholder slots. Otherwise errorResId
        // goes into the progress-bar slot, not the failure slot, so with the constructor defaults
        // R.color.c7 shows while loading.
        if (loadingResId != 0) {
            builder.setProgressBarImage(loadingResId, scaleTypeMap.get(loadingScaleType));
            builder.setPlaceholderImage(loadingResId, scaleTypeMap.get(loadingScaleType));
        } else {
            if (errorResId != 0) {
                builder.setProgressBarImage(errorResId, scaleTypeMap.get(errorScaleType));
            }
            if (placeholderResId != 0) {
                builder.setPlaceholderImage(placeholderResId, scaleTypeMap.get(placeholderScaleType));
            }
        }
        // fallbackDrawable becomes the retry image only when progressive is set.
        if (progressive) {
            builder.setRetryImage(fallbackDrawable);
        }
        com.facebook.drawee.backends.pipeline.info.ImageOriginListener requestListener = new com.facebook.drawee.backends.pipeline.info.ImageOriginListener() {
            @Override
            public void onImageLoaded(String requestId, int viewHashCode, boolean isPrefetch, String callerContextString) {

            }
        };
        // Passing the view's current controller lets Fresco reuse it instead of building a new one
        // for each bind.
        AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequestBuilder.build())
                .setImageOriginListener(requestListener)
                .setOldController(simpleDraweeView.getController());
        controllerBuilder.setAutoPlayAnimations(autoRotate);
        controllerBuilder.setControllerListener(new ImageLoadListener());
        simpleDraweeView.setHierarchy(builder.build());
        simpleDraweeView.setController(controllerBuilder.build());

    }

    /**
     * Forwards submit, failure and final-image events to listener when one is set; the other
     * events are ignored.
     */
    public class ImageLoadListener implements com.facebook.drawee.controller.ControllerListener {

        @Override
        public void onSubmit(String id, Object callerContext) {
            if (listener != null) {
                // Only the request id is forwarded; the second argument is always null.
                listener.onStart(id, null);
            }
        }

        public void handleIntermediateImage(String id, com.facebook.imagepipeline.image.ImageInfo closeableImage) {
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
            // The cast assumes Fresco passes an ImageInfo; any other object type would throw
            // ClassCastException here.
            handleIntermediateImage(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo);
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // In debug mode a failed image view is hidden; the visibility change is posted through
            // HandlerUtils rather than run inline.
            if (DraweeImageLoader.this.debug) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        UIHelper.setViewVisibility(imageView, View.GONE);
                    }
                });
            }
            if (listener != null) {
                listener.onFailure(id, null, null);
            }
        }

        @Override
        public void onRelease(String id) {

        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            handleImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
        }

        /**
         * Sample size is always filled in, but onSuccess fires only when both dimensions are
         * positive; the bitmap is non-null only for a CloseableStaticBitmap, so animated results
         * report a null bitmap.
         */
        public void handleImageSet(String id, com.facebook.imagepipeline.image.ImageInfo image, Animatable animatable) {
            if (listener != null) {
                LoadResult loadResult = new LoadResult();
                loadResult.setSampleWidth(image.getWidth());
                loadResult.setSampleHeight(image.getHeight());
                if (image.getWidth() > 0 && image.getHeight() > 0) {
                    Bitmap bitmap = null;
                    if (image instanceof com.facebook.imagepipeline.image.CloseableStaticBitmap) {
                        com.facebook.imagepipeline.image.CloseableStaticBitmap staticBitmap = (com.facebook.imagepipeline.image.CloseableStaticBitmap) image;
                        bitmap = staticBitmap.getUnderlyingBitmap();
                    }
                    listener.onSuccess(id, null, loadResult, bitmap);
                }
            }
        }

    }
}
