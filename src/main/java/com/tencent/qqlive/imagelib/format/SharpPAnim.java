/*
 * Adds animated SharpP support to Fresco. A format checker recognises the data through
 * SharpPUtils. A decoder reads the whole stream into memory and wraps a native SharpPDecoder in an
 * AnimatedImage, which it returns as a static preview bitmap or as a CloseableAnimatedImage,
 * depending on the decode options. SharpPAnimatedImage.init must succeed before its getters or
 * frames are used. Frames are rendered by the decoder into caller-supplied bitmaps, under a lock
 * shared with dispose, and closing the animated result disposes the decoder.
 */
package com.tencent.qqlive.imagelib.format;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;
import com.facebook.imagepipeline.animated.impl.AnimatedImageCompositor;
import com.tencent.sharpP.SharpPDecoder;
import com.tencent.sharpP.SharpPUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

public class SharpPAnim {

    public static final String SHARPP_ANIIM = "SHARPP_ANIM";

    /**
     * Its name matches the string SharpPFirstFrameType passes to its super constructor; the file
     * extension is shp.
     */
    public static final ImageFormat SHARPP_ANIM_FORMAT =
            new ImageFormat(
                    SHARPP_ANIIM,
                    "shp"
            );

    public static class SharpPAnimFormatChecker implements ImageFormat.FormatChecker {

        /**
         * Header length requested from Fresco; data shorter than this is rejected below.
         */
        public static final int MIN_DATA = 50;

        @Override
        public int getHeaderSize() {
            return MIN_DATA;
        }

        @Override
        public ImageFormat determineFormat(byte[] byteArray, int length) {
            // Too few bytes, an exception from the check or a negative result all return null, so
            // this checker does not claim the data.
            if (length < this.getHeaderSize()) {
                return null;
            } else {
                boolean result = false;
                try {
                    result = SharpPUtils.isSharpPAnim(byteArray);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                if (result) {
                    return SHARPP_ANIM_FORMAT;
                }
            }
            return null;
        }
    }

    public static class FrescoSharpPDecoder implements ImageDecoder {

        /**
         * A false init or any Throwable while building the result gives null, and the input stream
         * is closed on every path.
         */
        @Override
        public com.facebook.imagepipeline.image.CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, com.facebook.imagepipeline.common.ImageDecodeOptions options) {
            InputStream is = encodedImage.getInputStream();
            if (is == null) {
                return null;
            }
            try {
                SharpPAnimatedImage animatedImage = new SharpPAnimatedImage();
                if (!animatedImage.init(is)) {
                    return null;
                }
                return getCloseableImage(options, animatedImage, Bitmap.Config.ARGB_8888);
            }catch (Throwable t) {
                return null;
            }finally {
                com.facebook.common.internal.Closeables.closeQuietly(is);
            }
        }

        @SuppressLint("NewApi")
        private CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config optBmpConfig) {
            // Cleared to transparent so that rendering starts from empty pixels, not from whatever
            // the new bitmap held.
            CloseableReference<Bitmap> bitmap = Fresco.getImagePipelineFactory().getPlatformBitmapFactory().createBitmap(width, height, optBmpConfig);
            bitmap.get().eraseColor(Color.TRANSPARENT);
            // setHasAlpha exists only from API 12, hence this guard and the NewApi suppression.
            if (Build.VERSION.SDK_INT >= 12) {
                bitmap.get().setHasAlpha(true);
            }
            return bitmap;
        }

        /**
         * Renders only the preview frame into a new full-size bitmap, using a throwaway compositor
         * that is offered no cached frames and ignores intermediate results.
         */
        private CloseableReference<Bitmap> createPreviewBitmap(com.facebook.imagepipeline.animated.base.AnimatedImage image, Bitmap.Config optBmpConfig, int frameForPreview) {
            CloseableReference<Bitmap> ref = createBitmap(image.getWidth(), image.getHeight(), optBmpConfig);
            // create intermediate image and decode frameForPreview
            AnimatedImageResult animatedImageResult = AnimatedImageResult.forAnimatedImage(image);
            com.facebook.imagepipeline.animated.factory.AnimatedFactory animatedFactory = Fresco.getImagePipelineFactory().getAnimatedFactory();
            // Only AnimatedFactoryV2Impl offers the backend used below; with any other factory
            // this returns null and no preview is produced.
            if (!(animatedFactory instanceof AnimatedFactoryV2Impl)) {
                return null;
            }
            com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend animatedDrawableBackend;
            animatedDrawableBackend = ((AnimatedFactoryV2Impl) animatedFactory).i().a(animatedImageResult, null);
            AnimatedImageCompositor tmpCompositor = new AnimatedImageCompositor(
                    animatedDrawableBackend,
                    new AnimatedImageCompositor.Callback() {
                        @Override
                        public void onIntermediateResult(int frameNumber, Bitmap bitmap) {
                            // we don't care about any intermediate result
                        }

                        @Override
                        public CloseableReference<Bitmap> getCachedBitmap(int frameNumber) {
                            // we don't cache any intermediate result
                            return null;
                        }
                    });
            tmpCompositor.renderFrame(frameForPreview, ref.get());
            return ref;
        }

        /**
         * Renders every frame in order, each into its own new bitmap, and returns them indexed by
         * frame number; returns null under the same factory condition as the preview path.
         */
        private List<CloseableReference<Bitmap>> decodeAllFrames(com.facebook.imagepipeline.animated.base.AnimatedImage image, Bitmap.Config optBmpConfig) {
            AnimatedImageResult animatedImageResult = AnimatedImageResult.forAnimatedImage(image);
            com.facebook.imagepipeline.animated.factory.AnimatedFactory animatedFactory = Fresco.getImagePipelineFactory().getAnimatedFactory();
            if (!(animatedFactory instanceof AnimatedFactoryV2Impl)) {
                return null;
            }
            com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend animatedDrawableBackend;
            animatedDrawableBackend = ((AnimatedFactoryV2Impl) animatedFactory).i().a(animatedImageResult, null);
            final List<CloseableReference<Bitmap>> bitmaps = new ArrayList<>(animatedDrawableBackend.getFrameCount());
            AnimatedImageCompositor compositor = new AnimatedImageCompositor(
                    animatedDrawableBackend,
                    new AnimatedImageCompositor.Callback() {
                        @Override
                        public void onIntermediateResult(int frameNumber, Bitmap bitmap) {
                        }

                        @Override
                        public CloseableReference<Bitmap> getCachedBitmap(int frameNumber) {
                            // Offers an already rendered frame as a clone, so the list keeps its
                            // own reference open.
                            return CloseableReference.cloneOrNull(bitmaps.get(frameNumber));
                        }
                    });
            // Because frames are rendered in order, each frame can be composed on top of frames
            // already stored in the list.
            for (int i = 0; i < animatedDrawableBackend.getFrameCount(); i++) {
                CloseableReference<Bitmap> bitmap = createBitmap(animatedDrawableBackend.getWidth(), animatedDrawableBackend.getHeight(), optBmpConfig);
                compositor.renderFrame(i, bitmap.get());
                bitmaps.add(bitmap);
            }
            return bitmaps;
        }

        private com.facebook.imagepipeline.image.CloseableImage getCloseableImage(
                final com.facebook.imagepipeline.common.ImageDecodeOptions options,
                final com.facebook.imagepipeline.animated.base.AnimatedImage image,
                Bitmap.Config optBmpConfig) {
            // The preview is the last frame when useLastFrameForPreview is set and frame 0
            // otherwise; for example, 5 frames give index 4.
            int frameForPreview = options.useLastFrameForPreview ? image.getFrameCount() - 1 : 0;
            // forceStaticImage returns just the preview frame as a static bitmap, with full
            // quality and no rotation.
            if (options.forceStaticImage) {
                return new com.facebook.imagepipeline.image.CloseableStaticBitmap(createPreviewBitmap(image, optBmpConfig, frameForPreview), ImmutableQualityInfo.FULL_QUALITY, 0);
            } else {
                List<CloseableReference<Bitmap>> bitmaps = null;
                CloseableReference<Bitmap> previewBitmap = null;
                try {
                    if (options.decodeAllFrames) {
                        bitmaps = decodeAllFrames(image, optBmpConfig);
                        // The preview is a clone of the decoded frame, so the list and the preview
                        // each hold a reference.
                        previewBitmap = CloseableReference.cloneOrNull(bitmaps.get(frameForPreview));
                    }
                    // A preview is rendered on its own only when one is wanted and none was taken
                    // from the full decode.
                    if (options.decodePreviewFrame && previewBitmap == null) {
                        previewBitmap = createPreviewBitmap(image, optBmpConfig, frameForPreview);
                    }
                    AnimatedImageResult animatedImageResult = AnimatedImageResult.newBuilder(image)
                            .setPreviewBitmap(previewBitmap)
                            .setFrameForPreview(frameForPreview)
                            .h(bitmaps)
                            .a();
                    // Closing the result also disposes the SharpP image, which closes its native
                    // decoder and drops its byte buffer before the usual close runs.
                    return new com.facebook.imagepipeline.image.CloseableAnimatedImage(animatedImageResult){
                        @Override
                        public void close() {
                            image.dispose();
                            super.close();
                        }
                    };
                } finally {
                    // The local references are closed on every path, on success or exception, so
                    // the built result must hold its own references for the bitmaps to stay
                    // usable.
                    CloseableReference.closeSafely(previewBitmap);
                    CloseableReference.closeSafely(bitmaps);
                }
            }
        }

    }

    /**
     * Adapts a native SharpP decoder to Fresco's AnimatedImage; the getters return meaningful
     * values only after init has succeeded.
     */
    public static class SharpPAnimatedImage implements com.facebook.imagepipeline.animated.base.AnimatedImage {

        /**
         * Null before init and after dispose; renderFrame checks for this before decoding.
         */
        public SharpPDecoder mSharpPDecoder;

        public int mFrameCount;
        public int mDurationTime;
        /**
         * Starts at -1 and is set to 0 only when init succeeds; Fresco's AnimatedImage treats 0 as
         * looping forever.
         */
        public int mLoopCount = -1;
        /**
         * Display time of each frame in milliseconds, filled by init and indexed by frame number.
         */
        public int[] mDelayTimeArray;
        public int mWidth;
        public int mHeight;
        public int mSizeInBytes;
        /**
         * The whole encoded file, kept so that each frame decode and delay lookup can read from
         * it; cleared by dispose.
         */
        public byte[] mStreamArray;

        /**
         * Serialises init, frame rendering and dispose around the decoder and the stream array.
         */
        public final Object mLockObject = new Object();

        @Override
        public int getWidth() {
            //  返回 Animated Image 的宽度。
            return mWidth;
        }

        @Override
        public int getHeight() {
            // 返回 Animated Image 的高度。
            return mHeight;
        }

        @Override
        public int getDuration() {
            //返回 Animated Image 的时长，单位为毫秒。
            return mDurationTime;
        }

        @Override
        public int[] getFrameDurations() {
            //返回每一帧画面的最小展示时长，单位为毫秒，是一个数组
            return mDelayTimeArray;
        }

        @Override
        public int getFrameCount() {
            //返回Animated Image总共有几帧图片。
            return mFrameCount;
        }

        @Override
        public int getLoopCount() {
            //重复播放的次数
            return mLoopCount;
        }

        @Override
        public boolean doesRenderSupportScaling() {
            // 当前的Animated Image解析动画是否支持重新定义图片大小
            return false;
        }

        /**
         * Reports the encoded file size, not the memory used by decoded pixels.
         */
        @Override
        public int getSizeInBytes() {
            return mSizeInBytes;
        }

        /**
         * Every frame is described as full-size at the origin, blended over the previous frame and
         * never disposed, so each frame is drawn on top of the one before.
         */
        @Override
        public AnimatedDrawableFrameInfo getFrameInfo(int frameNumber) {
            return new AnimatedDrawableFrameInfo(frameNumber, 0, 0, mSharpPDecoder.getWidth(), mSharpPDecoder.getHeight(),
                    AnimatedDrawableFrameInfo.BlendOperation.BLEND_WITH_PREVIOUS,
                    AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_DO_NOT);
        }

        /**
         * A second call finds the decoder already null and only clears the array again.
         */
        @Override
        public void dispose() {
            synchronized (mLockObject) {
                if (mSharpPDecoder != null) {
                    mSharpPDecoder.closeDecode();
                    mSharpPDecoder = null;
                }
                mStreamArray = null;
            }
        }

        public boolean init(InputStream is) throws IOException {
            synchronized (mLockObject) {
                mSharpPDecoder = new SharpPDecoder();
                mStreamArray = readBytes(is);
                // Any non-zero result from parseHeader rejects the data, and init returns false.
                if (0 != mSharpPDecoder.parseHeader(mStreamArray)) {
                    return false;
                }

                int type = mSharpPDecoder.getSharpPType();
                // Only SharpP types 3 and 4 are decoded as animations; any other type returns
                // false before decoding starts.
                if (3 == type || 4 == type) {
                    mSharpPDecoder.startDecode(mStreamArray);
                } else {
                    return false;
                }
                mFrameCount = mSharpPDecoder.getFrameCount();
                mDelayTimeArray = new int[mFrameCount];
                for (int i = 0; i < mFrameCount; i++) {
                    int delay = mSharpPDecoder.getDelayTime(mStreamArray, i);
                    // Example: raw delays 8, -1 and 5 become 80, 100 and 50 ms, giving an
                    // mDurationTime of 230.
                    mDelayTimeArray[i] = (-1 == delay ? 100 : delay * 10); //SharpPDecoder->getDelayTime单位是10毫秒
                    mDurationTime += mDelayTimeArray[i];
                }
                mWidth = mSharpPDecoder.getWidth();
                mHeight = mSharpPDecoder.getHeight();
                mSizeInBytes = mStreamArray.length;
                mLoopCount = 0;
            }
            return true;
        }

        /**
         * Reads in 1 KB chunks until end of stream; the stream is left open, and decode closes it.
         */
        private byte[] readBytes(InputStream is) throws IOException {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int l = 0;
            while (true) {
                l = is.read(buf);
                if (l == -1)
                    break;
                os.write(buf, 0, l);
            }
            return os.toByteArray();
        }

        /**
         * Returns a view over this image's shared state; frameNumber must be below mFrameCount, or
         * getDurationMs throws.
         */
        @Override
        public com.facebook.imagepipeline.animated.base.AnimatedImageFrame getFrame(final int frameNumber) {
            return new com.facebook.imagepipeline.animated.base.AnimatedImageFrame() {
                @Override
                public int getWidth() {
                    return mWidth;
                }

                @Override
                public int getHeight() {
                    return mHeight;
                }

                @Override
                public int getDurationMs() {
                    return mDelayTimeArray[frameNumber];
                }

                @Override
                public int getXOffset() {
                    return 0;
                }

                @Override
                public int getYOffset() {
                    return 0;
                }

                @Override
                public void renderFrame(int width, int height, Bitmap bitmap) {
                    // Uses the same lock as dispose, so a frame is never decoded while the decoder
                    // is being closed; after dispose it draws nothing.
                    synchronized (mLockObject) {
                        if (mSharpPDecoder == null) {
                            return;
                        }
                        int threadCount = 1;
                        // A full-frame ARGB buffer is allocated on every render, sized from the
                        // decoder's dimensions and not from the width and height arguments.
                        final int[] argbByteArray = new int[mSharpPDecoder.getWidth() * mSharpPDecoder.getHeight()];
                        final int[] threadWorkArr = new int[threadCount];
                        try {
                            // Any Throwable from the native decode is swallowed, so a failed frame
                            // reports no error to the caller.
                            mSharpPDecoder.decodeOneFrame(mStreamArray, frameNumber, argbByteArray, bitmap, threadWorkArr);
                        } catch (Throwable t) {
                        }
                    }
                }

                // Nothing is released per frame; the decoder and buffer belong to the enclosing
                // image and are freed by its dispose.
                @Override
                public void dispose() {
                    //空实现
                }
            };
        }

    }
}
