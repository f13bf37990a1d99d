/*
 * Static helpers that decode bitmaps from base64 text, files and resources, transform them
 * (border, crop, scale, rotate, round corners), detect an image's format from its first bytes, and
 * write bitmaps to disk. Every method, the constructor and the background task in loadBitmapAsync
 * first ask PatchRedirectCenter for a redirector; when one is returned, the call is handed to it
 * and the local body is skipped. The methods keep no shared state and can be called in any order.
 * detectImageType opens a file and passes the stream to detectImageTypeFromStream, which reads the
 * header through bytesToHex, and savePng forwards to saveBitmap. Several transforms return the
 * input unchanged when there is nothing to do or when creating the new bitmap fails.
 */
package com.tencent.videolite.android.basicapi.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.touch.BitmapListener;
import app.threading.ThreadDispatcher;

public class BitmapUtil {
    /**
     * Format names returned by detectImageType and detectImageTypeFromStream; IMAGE_TYPE_UNKNOWN
     * is the fallback for a missing file, a null stream, a read failure or an unmatched header.
     */
    public static final String IMAGE_TYPE_JPEG = "jpeg";
    public static final String IMAGE_TYPE_GIF = "gif";
    public static final String IMAGE_TYPE_PNG = "png";
    public static final String IMAGE_TYPE_BMP = "bmp";
    public static final String IMAGE_TYPE_WEBP = "webp";
    public static final String IMAGE_TYPE_UNKNOWN = "unknown";

    /**
     * Log tag used with LogTools for the out-of-memory and resource-decode messages below.
     */
    public static final String TAG = "BitmapUtil";

    /**
     * 解码base64字符串转换为Bitmap
     */
    public static Bitmap decodeBase64Bitmap(String data) {
        // If a redirector is registered for this method, it produces the result and the code below
        // never runs; the same guard opens every method in this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 11);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 11, data);
        }
        Bitmap bitmap = null;

        try {
            byte[] bitmapArray;
            // Only the piece after the first comma is decoded, so input is expected as
            // prefix,payload. With no comma the index access throws, and bad base64 also throws;
            // both are caught, so the method returns null. decodeByteArray itself returns null for
            // bytes it cannot decode.
            bitmapArray = Base64.decode(data.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Pads the bitmap with dx pixels on the left and right and dy pixels on the top and bottom,
     * filled with color; for example, a 100x50 image with dx=10 and dy=5 gives a 120x60 result.
     * Returns null for a null input or when the ARGB_8888 bitmap cannot be allocated.
     */
    public static Bitmap addBorder(Bitmap bitmap, int dx, int dy, int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 16);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 16, new Object[]{bitmap, dx, dy, color});
        }
        if (bitmap == null) {
            return null;
        }
        final int oldWidth = bitmap.getWidth();
        final int oldHeight = bitmap.getHeight();
        final int modifiedWidth = oldWidth + 2 * dx;
        final int modifiedHeight = oldHeight + 2 * dy;
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(modifiedWidth, modifiedHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            LogTools.logVerbose2(TAG, "addBitmapBorder: " + e.getMessage());
        }
        if (null == newBitmap) {
            return null;
        }

        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(new Rect(0, 0, modifiedWidth, modifiedHeight), paint);
        // The numerator of each offset is always 0, so the expressions reduce to dx and dy and the
        // original is drawn exactly at (dx, dy), centred inside the border.
        canvas.drawBitmap(bitmap, (modifiedWidth - dx * 2 - oldWidth) / 2f + dx, (modifiedHeight - dy * 2 - oldHeight) / 2f + dy, null);
        canvas.save();
        canvas.restore();
        return newBitmap;
    }

    /**
     * Turns each byte into two lowercase hex digits; returns null, not an empty string, for a null
     * or empty array.
     */
    public static String bytesToHex(byte[] bytes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, bytes);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes into 0..255, so -1 becomes ff instead of
            // ffffffff. Values below 16 get a leading 0, so 10 gives a and is written as 0a.
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Cuts the largest centred region of the source that has the aspect ratio newWidth:newHeight,
     * without resizing it, so the result is usually larger than the requested size. A null or
     * recycled input, a non-positive size or an exact size match returns the input as is.
     */
    public static Bitmap centerCrop(final Bitmap bitmap, int newWidth, int newHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 6);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 6, new Object[]{bitmap, newWidth, newHeight});
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }

        if (newWidth <= 0 || newHeight <= 0) {
            return bitmap;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        if (w <= 0 || h <= 0) {
            return bitmap;
        }

        if (w == newWidth && h == newHeight) {
            return bitmap;
        }

        float scaleWidth = ((float) newWidth) / w;
        float scaleHeight = ((float) newHeight) / h;

        int dw;
        int dh;
        // The axis with the larger scale factor is kept whole and the other is trimmed. Example:
        // 400x300 to 100x100 gives scales 0.25 and 0.33, so dh=300, dw=(int)(100/0.333)=300, x=50
        // and y=0, a 300x300 centre square.
        if (scaleWidth > scaleHeight) {
            dw = w;
            dh = (int) (newHeight / scaleWidth);
        } else {
            dh = h;
            dw = (int) (newWidth / scaleHeight);
        }
        Bitmap newCropped = bitmap;

        // Any failure in createBitmap, including out-of-memory errors, is swallowed and the
        // uncropped input is returned.
        try {
            int x = (w - dw) / 2;
            int y = (h - dh) / 2;
            newCropped = Bitmap.createBitmap(bitmap, x, y, dw, dh);
        } catch (Throwable ignore) {

        }
        return newCropped;
    }

    /**
     * Scales the source by thumbWidth across and thumbHeight down, then cuts a centred thumbWidth
     * by thumbMaxHeight window out of the scaled copy. A thumbWidth of 0 returns the source, and a
     * thumbHeight of 0 makes the vertical scale equal the horizontal one, keeping the aspect
     * ratio.
     */
    public static Bitmap scaleAndCropCenter(Bitmap src, int thumbWidth, int thumbHeight, int thumbMaxHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 17);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 17, new Object[]{src, thumbWidth, thumbHeight, thumbMaxHeight});
        }
        if (src == null) {
            return null;
        }
        int width = thumbWidth;
        int height = thumbMaxHeight;

        if (width == 0) {
            return src;
        }

        int startX = 0;
        int startY = 0;

        int newWidth = width;
        int newHeight = height;

        int sourceWidth = src.getWidth();
        int sourceHeight = src.getHeight();

        // Example: a 200x400 source with thumbWidth 100, thumbHeight 0 and thumbMaxHeight 150
        // gives sx=sy=0.5, a 100x200 scaled copy, cutWidth 0, cutHeight 25 and a 100x150 result.
        float sx = newWidth * 1.0f / sourceWidth;
        float sy = thumbHeight * 1.0f / sourceHeight;
        if (sy == 0) {
            sy = sx;
        }

        Matrix matrix = new Matrix(); // 创建标准变换矩阵
        matrix.postScale(sx, sy); // 设置缩放比例

        Bitmap thumb = Bitmap.createBitmap(src, startX, startY, sourceWidth, sourceHeight, matrix, true);
        int thumbAfterScaleWidth = thumb.getWidth();
        int thumbAfterScaleHeight = thumb.getHeight();
        int cutWidth = (thumbAfterScaleWidth - newWidth) / 2;
        int cutHeight = (thumbAfterScaleHeight - newHeight) / 2;

        Bitmap thumbCut;
        // If the window does not fit, for example when the scaled copy is shorter than
        // thumbMaxHeight so cutHeight is negative, createBitmap throws and the uncut scaled copy
        // is returned instead.
        try {
            thumbCut = Bitmap.createBitmap(thumb, cutWidth, cutHeight, newWidth, newHeight);
        } catch (Exception e) {
            return thumb;
        }

        // Before Honeycomb the source is recycled once a distinct copy exists, so callers on those
        // versions must not use src afterwards.
        if (!AndroidUtils.hasHoneycomb()) {
            if (thumb != src) {
                src.recycle();
            }
        }
        return thumbCut;
    }

    /**
     * Stretches the bitmap to exactly newWidth by newHeight, scaling each axis independently. A
     * negative size sets both targets to 0, and a size equal to the current one returns the input;
     * any exception from createBitmap is printed and the input is returned.
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap, int newWidth, int newHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 8);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 8, new Object[]{bitmap, newWidth, newHeight});
        }
        if (bitmap == null) {
            return null;
        }

        if (newHeight < 0 || newWidth < 0) {
            newHeight = 0;
            newWidth = 0;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        if (newHeight == h && newWidth == w) {
            return bitmap;
        }

        float scaleWidth = ((float) newWidth) / w;
        float scaleHeight = ((float) newHeight) / h;

        // createBitmap takes the whole source region and the matrix does the resizing; for
        // example, 200x100 to 100x100 uses scales 0.5 and 1.0.
        int dw = w;
        int dh = h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
        Bitmap newScaled = bitmap;

        try {
            newScaled = Bitmap.createBitmap(bitmap, 0, 0, dw, dh, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newScaled;
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap of the same size, so the copy has that config
     * whatever the source used; source must not be null.
     */
    public static Bitmap copyBitmap(Bitmap source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 2);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 2, source);
        }

        final Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint rectPaint = null;
        canvas.drawBitmap(source, 0, 0, rectPaint);
        return target;
    }

    /**
     * Decodes a file synchronously and returns null when the file is missing, the path is null or
     * memory runs out.
     */
    public static Bitmap loadBitmapFromFile(final String filePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 14);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 14, filePath);
        }
        Bitmap mBitmap = null;
        FileInputStream fis = null;
        BitmapFactory.Options op = new BitmapFactory.Options();
        // inScaled with inDensity 160 tells the decoder to treat the file as a 160 dpi image for
        // density scaling; loadBitmapAsync uses the same options.
        op.inScaled = true;
        op.inDensity = 160;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            mBitmap = BitmapFactory.decodeStream(fis, null, op);
            return mBitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including the successful return, because finally
            // runs before the method returns.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return null;
    }

    /**
     * Runs the same decode as loadBitmapFromFile on the I/O thread from ThreadDispatcher and
     * returns at once. The result reaches listener.onBitmapReady on that worker thread, not on the
     * caller's thread.
     */
    public static void loadBitmapAsync(final String filePath, final BitmapListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, filePath, listener);
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                // The anonymous task runs its own redirector check at construction, passing the
                // captured path and listener, but this check does not skip anything.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11658, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, filePath, listener);
                }
            }

            @Override
            public void run() {
                // A second check at run time can replace the whole decode, in which case calling
                // the listener is left to the redirector.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11658, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                FileInputStream fis = null;
                BitmapFactory.Options op = new BitmapFactory.Options();
                op.inScaled = true;
                op.inDensity = 160;
                try {
                    Bitmap mBitmap;
                    File file = new File(filePath);
                    fis = new FileInputStream(file);
                    mBitmap = BitmapFactory.decodeStream(fis, null, op);
                    // decodeStream yields null for unreadable data, so the listener can receive
                    // null here even without an exception.
                    if (listener != null) {
                        listener.onBitmapReady(mBitmap);
                    }

                } catch (Exception e) {
                    // Exceptions such as a missing file or a null path are reported to the
                    // listener as a null bitmap.
                    if (listener != null) {
                        listener.onBitmapReady(null);
                    }
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

            }
        });

    }

    /**
     * 从资源中加载bitmap
     */
    public static Bitmap loadResourceBitmap(Context context, int drawableId) {
        // Returns null without decoding when context is null or drawableId is 0, and also when
        // decodeResource throws; decodeResource can itself return null for a resource it cannot
        // decode.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 12);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 12, context, drawableId);
        }
        if (context != null && drawableId != 0) {
            try {
                return BitmapFactory.decodeResource(context.getResources(), drawableId);
            } catch (Exception e) {
                LogTools.logVerbose2(TAG, "drawableToBitmap exception " + e.toString());
            }
        }
        return null;
    }

    /**
     * Reads only the resource's header and returns options whose outWidth and outHeight are
     * converted to the density the resources would decode at.
     */
    public static BitmapFactory.Options getResourceOptions(Resources res, int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 20);
        if (redirector != null) {
            return (BitmapFactory.Options) redirector.redirect((short) 20, res, resId);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // Bounds-only decoding reports the unscaled size, so the scale from resource density to
        // target density is applied here with rounding. Example: a 100 px image at density 160
        // with target 480 gives 100*3+0.5, which truncates to 300.
        float scale = (float) options.inTargetDensity / (float) options.inDensity;
        options.outWidth = (int) (options.outWidth * scale + 0.5f);
        options.outHeight = (int) (options.outHeight * scale + 0.5f);
        return options;
    }

    /**
     * Bounds-only decode of a file: no pixels are allocated, and outWidth, outHeight and
     * outMimeType describe the image. On a decode failure, outWidth and outHeight are -1.
     */
    public static BitmapFactory.Options getImageBounds(String fileName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 21);
        if (redirector != null) {
            return (BitmapFactory.Options) redirector.redirect((short) 21, fileName);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        return options;
    }

    /**
     * Opens the file only to pass its stream to detectImageTypeFromStream. A missing file maps to
     * IMAGE_TYPE_UNKNOWN, and an opened stream is closed in finally.
     */
    public static String detectImageType(File imgFile) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, imgFile);
        }
        FileInputStream input = null;
        String ret;
        try {
            input = new FileInputStream(imgFile);
            ret = detectImageTypeFromStream(input);
        } catch (FileNotFoundException ignore) {
            ret = IMAGE_TYPE_UNKNOWN;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignore) {
            }
        }

        return ret;
    }

    /**
     * Guesses the format from the first four bytes: they are hex-encoded through bytesToHex,
     * upper-cased and compared against the signatures in order, with the first match winning.
     */
    public static String detectImageTypeFromStream(InputStream input) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, input);
        }
        if (input == null) {
            return IMAGE_TYPE_UNKNOWN;
        }

        byte[] byteList = new byte[4];
        // When the stream supports marking, the read position is remembered and restored in
        // finally so a caller can decode from the start afterwards; otherwise the four header
        // bytes stay consumed.
        if (input.markSupported()) {
            input.mark(100);
        }

        String ret = IMAGE_TYPE_UNKNOWN;
        try {
            // A short read leaves the untouched bytes at 0, which show up as 00 pairs in the hex
            // string.
            input.read(byteList, 0, byteList.length);
            String str = bytesToHex(byteList);
            if (str != null) {
                str = str.toUpperCase();

                // contains looks anywhere in the eight hex digits, not only at the start, so a
                // shorter signature such as the four-digit bmp one can match at any position.
                if (str.contains("FFD8FF")) {
                    ret = IMAGE_TYPE_JPEG;
                } else if (str.contains("89504E47")) {
                    ret = IMAGE_TYPE_PNG;
                } else if (str.contains("47494638")) {
                    ret = IMAGE_TYPE_GIF;
                } else if (str.contains("424D")) {
                    ret = IMAGE_TYPE_BMP;
                } else if (str.contains("52494646")) {
                    ret = IMAGE_TYPE_WEBP;
                }
            }
        } catch (IOException ignore) {
        } finally {
            // 恢复标记
            if (input.markSupported()) {
                try {
                    input.reset();
                } catch (IOException ignore) {
                }
            }
        }

        return ret;
    }


    /**
     * Scales to newWidth by newHeight with independent factors. A newWidth of 0 returns the input,
     * and a newHeight of 0 keeps the aspect ratio by reusing the width factor, so 400x200 to width
     * 200 gives 200x100.
     */
    public static Bitmap scaleToSize(final Bitmap bitmap, int newWidth, int newHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 13);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 13, new Object[]{bitmap, newWidth, newHeight});
        }
        if (bitmap == null) {
            return null;
        }

        int width = newWidth;
        int height = newHeight;

        if (width == 0) {
            return bitmap;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        float scaleWidth = width * 1.0F / w;
        float scaleHeight = height * 1.0F / h;
        if (scaleHeight == 0) {
            scaleHeight = scaleWidth;
        }

        Matrix matrix = new Matrix(); // 创建标准变换矩阵
        matrix.postScale(scaleWidth, scaleHeight); // 设置缩放比例

        Bitmap thumb = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

        // As in scaleAndCropCenter, pre-Honeycomb devices recycle the input when a new bitmap was
        // made, so the input must not be used after the call there.
        if (!AndroidUtils.hasHoneycomb()) {
            if (thumb != bitmap) {
                bitmap.recycle();
            }
        }

        return thumb;
    }

    /**
     * Makes a same-size ARGB_8888 copy whose corners, rounded with the given radius, are
     * transparent; bitmap must not be null.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, int radius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 10);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 10, bitmap, radius);
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = radius;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The canvas is cleared to transparent, then an opaque rounded rectangle acts as a mask.
        // With SRC_IN the bitmap is drawn only where that mask has alpha, so the mask's grey
        // colour never shows.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * The longer side becomes minSide and the other side is derived in integer arithmetic, so
     * 800x600 with minSide 400 gives 400x300. Null input returns null, a non-positive minSide
     * returns the input, and filter is passed on to createScaledBitmap for smoothing.
     */
    public static Bitmap scaleToMinSide(final Bitmap bitmap, int minSide, boolean filter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 7);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 7, new Object[]{bitmap, minSide, filter});
        }
        if (bitmap == null) {
            return null;
        }

        if (minSide <= 0) {
            return bitmap;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // the longer side is scaled to the given size, keeping the aspect ratio
        int srcWidth = 0;
        int srcHeight = 0;
        // Ties go to the else branch, so a square image gets srcHeight = minSide and srcWidth = w
        // * minSide / h, which equals minSide.
        if (w > h) {
            srcWidth = minSide;
            srcHeight = h * minSide / w;
        } else {
            srcHeight = minSide;
            srcWidth = w * minSide / h;
        }

        Bitmap newScaled = Bitmap.createScaledBitmap(bitmap, srcWidth, srcHeight, filter);
        return newScaled;
    }

    /**
     * Scales both axes by newHeight / h, so the result has height newHeight and the width follows
     * the aspect ratio; newWidth is only checked for being positive. Example: 200x100 to height 50
     * gives a 100x50 bitmap.
     */
    public static Bitmap scaleToHeight(final Bitmap bitmap, int newWidth, int newHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 9);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 9, new Object[]{bitmap, newWidth, newHeight});
        }
        if (bitmap == null) {
            return null;
        }

        // A non-positive width or height sets the target height to 0. A height equal to the
        // current one returns the input, and any exception from createBitmap is printed with the
        // input returned.
        if (newWidth <= 0 || newHeight <= 0) {
            newHeight = 0;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        if (newHeight == h) {
            return bitmap;
        }

        float scaleHeight = ((float) newHeight) / h;

        int dw = w;
        int dh = h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleHeight, scaleHeight); // 长和宽放大缩小的比例
        Bitmap newScaled = bitmap;

        try {
            newScaled = Bitmap.createBitmap(bitmap, 0, 0, dw, dh, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newScaled;
    }

    /**
     * Writes the bitmap to path at quality 100 (PNG ignores the quality value), replacing any
     * existing file. A null bitmap writes nothing, and I/O or compression errors are only printed.
     */
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat fmt) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, bitmap, path, fmt);
            return;
        }
        if (null == bitmap) {
            return;
        }
        File file = new File(path);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(fmt, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PNG shortcut for saveBitmap, with the same null and error handling.
     */
    public static void savePng(Bitmap bitmap, String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, bitmap, path);
        } else {
            saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG);
        }
    }

    /**
     * Returns a copy turned 90 degrees clockwise with width and height swapped, so 300x200 becomes
     * 200x300; null input returns null.
     */
    public static Bitmap rotate90(final Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 22);
        if (null != redirector) {
            return (Bitmap) redirector.redirect((short) 22, bitmap);
        }

        if (null == bitmap) {
            return null;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * All other members are static; constructing an instance does nothing beyond the redirector
     * call.
     */
    public BitmapUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11659, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    // Forms the callers use for scaleBitmap and loadResourceBitmap.
    public static Bitmap resizeBitmap(final Bitmap bitmap, int newWidth, int newHeight) { return scaleBitmap(bitmap, newWidth, newHeight); }
    /**
     * Like loadResourceBitmap, returns null for a null context, a 0 id or a decode failure.
     */
    public static Bitmap decodeResource(Context context, int drawableId) { return loadResourceBitmap(context, drawableId); }
}
