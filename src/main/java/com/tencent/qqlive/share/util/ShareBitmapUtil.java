/*
 * Static bitmap helpers for sharing: crop to a square and shrink until the PNG bytes fit a cap,
 * JPEG-encode with falling quality, pick a power-of-two sample size, and decode a resource scaled
 * for screen density. getBitmap calls initOptions for a bounds-only decode, then getOptions before
 * the real decode. The same options object carries the measured size between the two decodes.
 */
package com.tencent.qqlive.share.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.ShareConfig;

import java.io.ByteArrayOutputStream;

public class ShareBitmapUtil {

    public final static String TAG = "ShareBitmapUtil";

    public ShareBitmapUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11042, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns null for a null or recycled bitmap; format is used as a byte-size cap on the PNG
     * output.
     */
    public static byte[] bmpToByteArrayForShare(Bitmap bm, int format) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11042, (short) 6);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 6, bm, format);
        }
        if (bm == null || bm.isRecycled()) {
            return null;
        }
        byte[] bs = null;
        Bitmap newBit = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            Matrix matrix = new Matrix();
            // Centre-crops to a square of the shorter side; e.g. 300×200 starts at x = 50 and
            // keeps 200×200.
            if (bm.getWidth() > bm.getHeight()) {
                newBit = Bitmap
                        .createBitmap(bm, (bm.getWidth() - bm.getHeight()) / 2,
                                0, bm.getHeight(), bm.getHeight(), matrix, true);
            } else {
                newBit = Bitmap
                        .createBitmap(bm, 0, (bm.getHeight() - bm.getWidth()) / 2,
                                bm.getWidth(), bm.getWidth(), matrix, true);
            }
            // Starting at Integer.MAX_VALUE forces at least one compression pass whenever format
            // is below that value.
            int size = Integer.MAX_VALUE;
            int index = 0;
            while (size > format) {
                baos.reset();
                // Quality steps through 80, 70, … 10; on the ninth pass it reaches 0, bs is
                // cleared, and the scaling loop takes over.
                int quality = 80 - index * 10;
                if (quality > 0) {
                    newBit.compress(Bitmap.CompressFormat.PNG, quality, baos);
                } else {
                    // Lowering the quality was not enough, fall back to scaling down
                    bs = null;
                    break;
                }
                index++;
                bs = baos.toByteArray();
                size = bs.length;
            }
            if(bs == null) {
                // The matrix keeps each 0.5 scale, so successive attempts are 1/2, 1/4, 1/8 … of
                // newBit's sides, each compressed at quality 70 with its temporary bitmap
                // recycled.
                while (size > format) {
                    matrix.postScale(0.5f, 0.5f);
                    Bitmap resizeBmp = Bitmap.createBitmap(newBit, 0, 0, newBit.getWidth(), newBit.getHeight(), matrix, true);
                    baos.reset();
                    resizeBmp.compress(Bitmap.CompressFormat.PNG, 70, baos);
                    bs = baos.toByteArray();
                    size = bs.length;
                    resizeBmp.recycle();
                }
            }
            // Only a separate cropped copy is recycled here; the caller's bm is left as it was.
            if (newBit != bm) {
                newBit.recycle();
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bs;
    }

    /**
     * Encodes as JPEG at quality 68, then retries at 60, 52, … down to 4 (eight retries) while the
     * output exceeds max_size. The final bytes may still exceed it, and null is returned if the
     * first encode throws.
     */
    public static byte[] bitmapToByte(Bitmap bitmap, long max_size) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11042, (short) 5);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 5, bitmap, max_size);
        }
        byte[] datas = null;
        try {
            ByteArrayOutputStream opos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 68, opos);
            datas = opos.toByteArray();
            int i = 0;
            while (datas.length > max_size && i < 8) {
                i++;
                opos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 68 - i * 8, opos);
                datas = opos.toByteArray();
            }
            opos.close();
        } catch (Exception e) {
        }
        return datas;
    }

    /**
     * Needs outWidth/outHeight already filled, typically by a bounds-only decode. A non-positive
     * requested size, or an image that already fits, yields 1. E.g. 4000×3000 with 500×500
     * requested: the halves 2000/1500 give 2, then 4, and the loop stops there since 1500/4 = 375
     * is not above 500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11042, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8,
                    new Object[]{options, Integer.valueOf(reqWidth), Integer.valueOf(reqHeight)});
        }
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (reqHeight > 0 && reqWidth > 0 && (height > reqHeight || width > reqWidth)) {

            // Half of the image height and width
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Largest power of two that keeps both halved dimensions above the
            // requested height and width.
            while ( (heightRatio/inSampleSize) > reqHeight
                    && (widthRatio/inSampleSize) > reqWidth ) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Returns null for a negative id, no app context, unreadable bounds, or a decode that fails
     * twice.
     */
    public static Bitmap getBitmap(int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11042, (short) 7);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 7, new Object[]{Integer.valueOf(resId)});
        }
        Bitmap val = null;
        if (resId < 0 || null == ShareConfig.getAppContext()) {
            return val;
        }
        BitmapFactory.Options opts = initOptions();
        try {
            BitmapFactory.decodeResource(ShareConfig.getAppContext().getResources(), resId, opts);
        } catch (Throwable t) {
        }
        final int width = opts.outWidth;
        final int height = opts.outHeight;
        if (height <= 0  || width <= 0) {
            return val;
        }
        // Passing the image's own size as the target leaves inSampleSize at 1: e.g. width 100
        // gives 100/2 = 50, not ≥ 100, so the loop never runs and 2 - 1 = 1.
        opts = getOptions(opts, width, height);
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(ShareConfig.getAppContext().getResources(), resId, opts);
        } catch (OutOfMemoryError e) {
            // Retries once at a coarser sample size; a second OutOfMemoryError leaves bitmap null.
            opts.inSampleSize += 1;
            try {
                bitmap = BitmapFactory.decodeResource(ShareConfig.getAppContext().getResources(), resId, opts);
            } catch (OutOfMemoryError ex) {
            }
        }
        if (bitmap == null) {
            return val;
        }
        float density = ShareConfig.getAppContext().getResources().getDisplayMetrics().density;
        // Below density 2, each side is scaled by density/2 from the measured bounds; e.g. 200×100
        // at density 1.5 becomes 150×75. newWidth and newHeight hold swapped products and are
        // passed swapped back, so orientation is kept.
        if (density > 0 && density < 2f) {
            int newWidth = (int)(height * density / 2f);
            int newHeight = (int)(width * density / 2f);
            try {
                val = Bitmap.createScaledBitmap(bitmap, newHeight, newWidth, true);
            } catch (Throwable t) {
                val = Bitmap.createScaledBitmap(bitmap, newHeight, newWidth, true);
            }
            // createScaledBitmap may return the same object, so the source is recycled only when a
            // new bitmap was made.
            if (val != bitmap) {
                bitmap.recycle();
            }
        } else {
            val = bitmap;
        }
        return val;
    }

    /**
     * Options for a bounds-only decode, with no subsampling and RGB_565 (2 bytes per pixel) as the
     * preferred config.
     */
    public static BitmapFactory.Options initOptions() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11042, (short) 2);
        if (redirector != null) {
            return (BitmapFactory.Options) redirector.redirect((short) 2);
        }
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inJustDecodeBounds = true;
        ops.inPurgeable = true;
        ops.inInputShareable = true;
        ops.inSampleSize = 1;
        ops.inPreferredConfig = Bitmap.Config.RGB_565;
        return ops;
    }

    /**
     * Uses the non-texture rule of the four-argument overload.
     */
    public static BitmapFactory.Options getOptions(
            BitmapFactory.Options ops, int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11042, (short) 3);
        if (redirector != null) {
            return (BitmapFactory.Options) redirector.redirect((short) 3,
                    new Object[]{ops, Integer.valueOf(width), Integer.valueOf(height)});
        }
        return getOptions(ops, width, height, false);
    }

    public static BitmapFactory.Options getOptions(
            BitmapFactory.Options ops, int width, int height, boolean textureType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11042, (short) 4);
        if (redirector != null) {
            return (BitmapFactory.Options) redirector.redirect((short) 4,
                    new Object[]{ops, Integer.valueOf(width), Integer.valueOf(height), Boolean.valueOf(textureType)});
        }
        // Clearing inJustDecodeBounds makes the next decode load pixels; outWidth/outHeight must
        // already be set.
        ops.inJustDecodeBounds = false;
        ops.inSampleSize = 2;
        if (textureType) {
            // Stops at the first sample size where both sides fall below the target, then the
            // decrement steps back one; e.g. 1000×800 to 300×300 stops at 4 (250×200) and returns
            // 3.
            while (ops.outWidth / ops.inSampleSize >= width || ops.outHeight / ops.inSampleSize >= height) {
                ops.inSampleSize++;
            }
        } else {
            // Stops once either side drops below the target, so after the decrement both decoded
            // sides stay at or above it; 1000×800 to 300×300 stops at 3 (266 < 300) and returns 2,
            // or 1 if size 2 already fails.
            while (ops.outWidth / ops.inSampleSize >= width && ops.outHeight / ops.inSampleSize >= height) {
                ops.inSampleSize++;
            }
        }
        ops.inSampleSize -= 1;
        ops.inPreferredConfig = Bitmap.Config.RGB_565;
        return ops;
    }
}
