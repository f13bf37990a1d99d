/*
 * Plugs a SharpP "simple" image format into the Fresco pipeline. A format checker recognises the
 * format from the first 50 header bytes, a decoder turns the whole encoded stream into a Bitmap
 * and wraps it as a closeable image, and a drawable factory renders one of the two wrapper types.
 * The decoder picks the wrapper from the image library config flag, which it reads on each decode.
 * The static variant is a CloseableStaticBitmap subclass. The plain wrapper can be drawn only
 * through SharpPDrawableFactory.
 */
package com.tencent.qqlive.imagelib.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.tencent.qqlive.imagelib.ImageLibConfig;
import com.tencent.sharpP.SharpPDecoder;
import com.tencent.sharpP.SharpPUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.facebook.common.references.ResourceReleaser;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

/**
 * JAVA层对SharpP格式解码，接入到facebook的图片框架
 */
public class SharpPSimple {

    public static final String SHARPP_SIMPLE = "SHARPP_SIMPLE";

    /**
     * Shared format instance with the "shp" extension. determineFormat returns this same object
     * whenever the header matches.
     */
    public static final ImageFormat SHARPP_SIMPLE_FORMAT = new ImageFormat(SHARPP_SIMPLE, "shp");


    public static class SharpPSimpleFormatChecker implements ImageFormat.FormatChecker {

        /**
         * Number of header bytes the checker asks the pipeline for. A shorter header is rejected
         * before any SharpP check runs.
         */
        public static final int MIN_DATA = 50;

        @Override
        public int getHeaderSize() {
            return MIN_DATA;
        }

        @Override
        public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
            // A truncated header returns null, meaning the format was not recognised. For example,
            // a 30-byte file gives headerSize 30, which is below 50.
            if (headerSize < getHeaderSize()) {
                return null;
            }
            boolean isMatch = false;
            // Any Throwable from the SharpP check is logged and counts as no match, so format
            // detection itself never fails here. This includes Errors, not only Exceptions.
            try {
                isMatch = SharpPUtils.isSharpPSimple(headerBytes);
            } catch (Throwable error) {
                error.printStackTrace();
            }

            if (isMatch) {
                return SHARPP_SIMPLE_FORMAT;
            } else {
                return null;
            }
        }
    }

    public static  class SharpPSimpleDecoder implements ImageDecoder {

        /**
         * Reads the stream to its end in 1 KB chunks. A 2500-byte stream takes reads of 1024, 1024
         * and 452 bytes before read returns -1. The stream is not closed here.
         */
        private byte[] readBytes(InputStream inputStream) throws IOException {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            return byteBuffer.toByteArray();
        }

        @Override
        public CloseableImage decode(EncodedImage encodedImage, int sampleSize, QualityInfo qualityInfo, ImageDecodeOptions options) {
            // The whole encoded image is read into one byte array because every SharpP call here
            // takes the full data. The method returns null if the header fails to parse, if the
            // data is another SharpP type, or if no bitmap comes out. Any Exception is logged and
            // also becomes null.
            try {
                InputStream inputStream = encodedImage.getInputStream();
                SharpPDecoder decoder = new SharpPDecoder();
                byte[] data = readBytes(inputStream);

                // Any non-zero result from parseHeader counts as a parse failure.
                if (decoder.parseHeader(data) != 0) {
                    return null;
                }
                // 区分SharpP式的解码
                int type = decoder.getSharpPType();
                boolean valid = SharpPUtils.isSharpPSimple(type);
                if (!valid) {
                    // 如果不是SharpPSimple 则不在这里解码
                    return null;
                }
                CloseableImage result = null;
                decoder.startDecode(data);
                Bitmap bitmap = SharpPUtils.decodeSharpPSimple(data);
                if (bitmap == null) {
                    return null;
                }
                // The flag is read on every decode, so a config change affects only later decodes.
                // The static variant releases its bitmap through SimpleBitmapReleaser and reports
                // full quality with rotation 0. The other variant recycles the bitmap itself when
                // closed.
                if (ImageLibConfig.getConfig().useSharpStaticImage()) {
                    result = new SharpPCloseableStaticImage(
                            bitmap, SimpleBitmapReleaser.getInstance(),
                            ImmutableQualityInfo.FULL_QUALITY, 0);
                } else {
                    result = new SharpPSimpleCloseableImage(bitmap);
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Minimal CloseableImage that holds a decoded Bitmap. close recycles it, so the Bitmap must
     * not be drawn after close.
     */
    public static class SharpPSimpleCloseableImage extends CloseableImage {

        public Bitmap bitmap;
        public boolean isClosed;

        public SharpPSimpleCloseableImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getSizeInBytes() {
            // Bitmap.getByteCount does not exist below API 12, so the size there is row bytes
            // times height. For example, a 100x50 ARGB_8888 bitmap gives 400 * 50 = 20000 bytes.
            if (Build.VERSION.SDK_INT < 12) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            } else {
                return bitmap.getByteCount();
            }
        }

        @Override
        public void close() {
            this.bitmap.recycle();
            isClosed = true;
        }

        @Override
        public boolean isClosed() {
            return isClosed;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public int getWidth() {
            // Width and height report 0 when no bitmap is held.
            if (bitmap != null) {
                return bitmap.getWidth();
            }
            return 0;
        }

        @Override
        public int getHeight() {
            if (bitmap != null) {
                return bitmap.getHeight();
            }
            return 0;
        }
    }

    /**
     * Adds only a distinct type. Releasing, quality and rotation all come from
     * CloseableStaticBitmap with the arguments passed in.
     */
    public static class SharpPCloseableStaticImage extends CloseableStaticBitmap {

        public SharpPCloseableStaticImage(Bitmap bitmap,
                                          ResourceReleaser<Bitmap> releaser, QualityInfo qualityInfo, int rotationAngle) {
            super(bitmap, releaser, qualityInfo, rotationAngle);
        }
    }


    /**
     * The stored context supplies the Resources for each BitmapDrawable it creates.
     */
    public static class SharpPDrawableFactory implements DrawableFactory {

        public Context context;

        public SharpPDrawableFactory(Context cxt) {
            this.context = cxt;
        }

        @Override
        public boolean supportsImageType(CloseableImage closeableImage) {
            // Only the plain wrapper is accepted. SharpPCloseableStaticImage and every other type
            // are reported as unsupported.
            return closeableImage instanceof SharpPSimpleCloseableImage;
        }

        @Override
        public Drawable createDrawable(CloseableImage closeableImage) {
            SharpPSimpleCloseableImage sharpPImage = (SharpPSimpleCloseableImage) closeableImage;
            return new BitmapDrawable(context.getResources(), sharpPImage.getBitmap());
        }
    }

}
