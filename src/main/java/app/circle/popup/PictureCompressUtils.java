/*
 * Shrinks a local image before it is uploaded. decodeSampledBitmap reads the image bounds in a
 * first pass, and calculateInSampleSize picks a downsampling factor from the 1024 by 1024 target
 * and a pixel cap of twice that area. A second pass then decodes the image at that factor.
 * compressAndSave and compressIfNeeded write the bitmap as JPEG at quality 60 into a pic folder
 * and return the new path, or null on any exception; compressIfNeeded returns gif paths unchanged.
 * Each method first defers to a patch redirector when one is registered.
 */
package app.circle.popup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.util.UriUtils2;
import app.ui.util.FileUtils2;

/**
 * 压缩图片的工具
 */
public class PictureCompressUtils {
    public static final String LOG_TAG = "CompressPictureUtils";

    /**
     * 取得最接近目标尺寸的除数
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2136, (short) 5);
        int inSampleSize = 1;
        if (iPatchRedirector != null) {
            return (Integer) iPatchRedirector.redirect((short) 5,
                    new Object[]{options, Integer.valueOf(reqWidth), Integer.valueOf(reqHeight)});
        }
        // These sizes are filled in by a bounds-only decode, so options must come from such a
        // pass.
        int height = options.outHeight;
        int width = options.outWidth;

        // 看看界限是不是大于要求的大小
        if (height > reqHeight || width > reqWidth) {
            // 缩小比例
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // For a 4000 by 3000 image and a 1024 by 1024 target, heightRatio is round(2.93) = 3
            // and widthRatio is round(3.91) = 4, so the smaller value, 3, is tried first.
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;

            /**
             * 等比例缩小，计算一下缩小后的像素数，是否大于要求像素的2倍，大于就继续缩小
             */
            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            // Continuing the example, 12,000,000 / 9 is about 1,333,333, which is under the cap of
            // 2,097,152, so 3 stays. The factor only grows until the downsampled pixel count fits
            // under twice the requested area.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        // An image within both limits keeps 1, meaning no downsampling.
        return inSampleSize;
    }

    /**
     * 压缩图片.同时控制宽高
     * @return 返回压缩后的图片路径
     */
    public static String compressAndSave(String imagePath) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2136, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, (Object) imagePath);
        }
        Bitmap bitmap = null;
        try {
            // 源文件
            File destFile = new File(imagePath);

            // 保存路径
            File targetFolder = new File(FileUtils2.getDirPath("/pic"));
            // If the folder still cannot be used, opening the output stream below throws, and the
            // method returns null.
            if (!targetFolder.exists()) {
                targetFolder.mkdirs();
            }

            // 保存路径拼接上 图片名字和路径HASH
            File targetFile = new File(targetFolder.getAbsolutePath(), destFile.getName() + "_" +
                    destFile.getAbsolutePath().hashCode() + ".jpg");

            // 解析图片
            bitmap = decodeSampledBitmap(imagePath);

            // 保存图片
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(targetFile));
            // The output name is the source file name, an underscore, the hash of its absolute
            // path and .jpg, so compressing the same path again overwrites the same file.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)) {
                out.flush();
            }
            out.close();
            return targetFile.getAbsolutePath();

        } catch (Exception e) {
            // Any failure, including an unreadable source or a null bitmap from decoding, is
            // logged and turns into a null return.
            LogTools.logVerbose2(LOG_TAG, "exception = " + e);
        } finally {
            // Frees the pixel memory; only the saved path leaves this method, never the bitmap.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        return null;
    }

    public static String compressIfNeeded(String imagePath) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2136, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, (Object) imagePath);
        }
        // 保证gif动画不被压缩
        if (UriUtils2.getFileExtension(imagePath).equals("gif")) {
            // Gif files keep their animation by skipping re-encoding; every other path is
            // re-encoded exactly as compressAndSave does, even when it is already small.
            return imagePath;
        }

        Bitmap bitmap = null;
        try {
            // 源文件
            File destFile = new File(imagePath);

            // 保存路径
            File targetFolder = new File(FileUtils2.getDirPath("/pic"));
            if (!targetFolder.exists()) {
                targetFolder.mkdirs();
            }

            // 保存路径拼接上 图片名字和路径HASH
            File targetFile = new File(targetFolder.getAbsolutePath(), destFile.getName() + "_" +
                    destFile.getAbsolutePath().hashCode() + ".jpg");

            // 解析图片
            bitmap = decodeSampledBitmap(imagePath);

            // 保存图片
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(targetFile));
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)) {
                out.flush();
            }
            out.close();
            return targetFile.getAbsolutePath();

        } catch (Exception e) {
            LogTools.logVerbose2(LOG_TAG, "exception = " + e);
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        return null;
    }

    public static Bitmap decodeSampledBitmap(String rawImagePath) throws IOException {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2136, (short) 4);
        if (iPatchRedirector != null) {
            return (Bitmap) iPatchRedirector.redirect((short) 4, (Object) rawImagePath);
        }
        // The file is opened twice: the bounds-only pass uses up the stream, so the pixel decode
        // needs a fresh one.
        BufferedInputStream bs = new BufferedInputStream(new FileInputStream(rawImagePath));
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 如果inJustDecodeBounds为true，decode的时候是不分配内存空间的，
        // 但是可计算出图像的长宽，通过options.outWidth、options.outHeight获取
        // 设置为true只是节约内存的一种方式
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeStream(bs, null, options);
        bs.close();

        // 按真实的尺寸和期望尺寸计算新的压缩比例
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
        // Cleared so that the second decode really allocates the downsampled bitmap.
        options.inJustDecodeBounds = false;
        bs = new BufferedInputStream(new FileInputStream(rawImagePath));
        Bitmap bitmap = BitmapFactory.decodeStream(bs, null, options);
        bs.close();
        return bitmap;
    }

    public PictureCompressUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2136, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
