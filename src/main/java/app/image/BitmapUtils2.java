/*
 * Static bitmap helpers for recompressing a bitmap as JPEG under a size cap, taking centred
 * thumbnails, and scaling with a Matrix either to a target size or down to fit a box. Each method
 * first checks PatchRedirectCenter under class id 8510 and, when a redirector is returned, passes
 * its arguments there and returns that result instead. compressBitmap recycles its input, while
 * the scaling methods build new bitmaps with Bitmap.createBitmap and leave the source alone.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.eventbus.index.log.api.LogHelper;

public class BitmapUtils2 {


    public static Bitmap compressBitmap(Bitmap image) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8510, (short) 2);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 2, image);
        }
        // Quality starts at 100 and drops by 10 each pass, so at most ten recompressions occur
        // before quality 0 ends the loop.
        float quality = 100;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (image != null) {
            image.compress(Bitmap.CompressFormat.JPEG, (int) quality, stream);

            byte[] byte_arr = stream.toByteArray();
            // lower the JPEG quality step by step until the result is at most 10 KB
            while (byte_arr.length / 1024 > 10) {

                stream.reset();

                quality = Math.max(0, quality - 10);

                image.compress(Bitmap.CompressFormat.JPEG, (int) quality, stream);

                byte_arr = stream.toByteArray();

                if (quality == 0) break;
            }

            // The final JPEG bytes are decoded into a new bitmap, and the input is recycled, so
            // callers must use only the returned bitmap afterwards; a null input is returned as
            // is.
            Bitmap resized = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));

            image.recycle();

            return resized;

        }
        return image;
    }

    public static Bitmap extractThumbnail(Bitmap source, int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8510, (short) 3);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 3,
                    new Object[]{source, Integer.valueOf(width), Integer.valueOf(height)});
        }

        // ThumbnailUtils scales the source so it covers the requested size and then crops the
        // centre.
        return ThumbnailUtils.extractThumbnail(source, width, height);
    }

    public static Bitmap scaleToSize(Bitmap source, double targetWidth, double targetHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8510, (short) 4);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 4,
                    new Object[]{source, Double.valueOf(targetWidth), Double.valueOf(targetHeight)});
        }

        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap dst;
        float dstW, dstH;

        // 宽>高
        if (w > h) {
            dstW = (float) targetWidth / w;
            dstH = (float) targetHeight / h;
        } else {
            dstW = (float) targetWidth / h;
            dstH = (float) targetHeight / w;
        }

        Matrix matrix = new Matrix();
        // The two factors can differ, so the aspect ratio is kept only when the targets match the
        // source's proportions.
        matrix.postScale(dstW, dstH);

        dst = Bitmap.createBitmap(source,
                0, 0, w, h, matrix, true);

        return dst;
    }

    /**
     * @param source    原图
     * @param maxWidth  允许最宽
     * @param maxHeight 允许最高
     */
    public static Bitmap scaleDownToFit(Bitmap source, double maxWidth, double maxHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8510, (short) 5);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 5,
                    new Object[]{source, Double.valueOf(maxWidth), Double.valueOf(maxHeight)});
        }

        float w = source.getWidth();
        float h = source.getHeight();

        float dstW, dstH, dstLength = 1;
        Bitmap dst;

        // Scaling happens only when a side exceeds its limit; otherwise the same bitmap instance
        // is returned, not a copy.
        if (w > maxWidth || h > maxHeight) {
            dstW = (float) maxWidth / w;
            dstH = (float) maxHeight / h;
        } else {
            return source;
        }

        // The smaller factor keeps the aspect ratio and keeps both sides within limits: 800x600 in
        // a 400x400 box gives min(0.5, 0.667) = 0.5, so the result is 400x300.
        dstLength = Math.min(dstW, dstH);
        LogHelper.logInfo("CutVideo_CutVideoPlayerMgr",
                "before[" + w + ", " + h + "] max[" + maxWidth + ", " + maxHeight + "] scale:" + dstLength);

        Matrix matrix = new Matrix();
        matrix.postScale(dstLength, dstLength);

        dst = Bitmap.createBitmap(source,
                0, 0, (int) w, (int) h, matrix, true);

        return dst;
    }

    public BitmapUtils2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8510, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
