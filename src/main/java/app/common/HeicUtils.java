/*
 * Converts HEIC or HEIF image files into downscaled JPEG copies under a "/heic" storage directory
 * and returns the new file's path, or null when the input is not of that kind or conversion fails.
 * The convert methods check the format through isHeic or isHeif, which read only the image header
 * and fall back to the file extension. They then call decodeSampledBitmap, which uses
 * calculateInSampleSize to shrink the image before it is written as JPEG at quality 60. Each
 * method, the constructor included, first asks PatchRedirectCenter for a redirector and, when one
 * is returned, hands the call to it instead of running its own body.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.util.FileUtils2;

/**
 * 图片格式为HEIC格式，该类提供了将HEIC转换为jpeg的方法
 */
public class HeicUtils {

    /**
     * Log tag used when a conversion exception is reported.
     */
    public static final String tag = "HEICUtils";

    /**
     * 图片转化工具类，通过文件路径，将heic图片转化为jpeg图片，并存放在heic的目录下
     */
    public static String convertHeicToJpeg(String filePath){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11476, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, filePath);
        }
        // Returns null below API 28 (Android P) and for files isHeic rejects, so callers must
        // treat null as "not converted".
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.P||!isHeic(filePath)) return null;

        Bitmap bitmap = null;
        try{
            File file1 = new File(filePath);

            // mkdirs also creates missing parent directories; if the directory still cannot be
            // made, the FileOutputStream below throws and the catch turns that into a null result.
            File parentFile = new File(FileUtils2.getStoragePath("/heic"));
            if(!parentFile.exists()){
                parentFile.mkdirs();
            }
            // Output name is the source file name, an underscore, the hash of its absolute path
            // and ".jpg", e.g. /a/IMG.heic becomes IMG.heic_<hash>.jpg; converting the same path
            // again overwrites that file, while equal names in different folders usually get
            // different hashes.
            File file = new File(parentFile.getAbsolutePath(),file1.getName() + "_" + file1.getAbsolutePath().hashCode() + ".jpg");

            // Decoding is sampled so the bitmap in memory stays near the 1024 by 1024 target
            // rather than at full resolution.
            bitmap = decodeSampledBitmap(filePath);

            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));

            // JPEG quality is 60; the path is returned whether compress reports true or false, and
            // close() flushes the buffer either way.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)){
                outputStream.flush();
            }
            outputStream.close();

            return file.getAbsolutePath();

        }catch (Exception e){
            // Any failure, including a null bitmap from the decoder, is only logged, and the
            // method falls through to return null.
            LogTools.y(tag,"exception = " + e);
        }finally {
            // Recycling in finally frees the pixel memory on success and on failure, since only
            // the path leaves this method.
            if (bitmap!=null){
                bitmap.recycle();
            }
        }

        return null;
    }

    /**
     * 图片转化工具类，通过文件路径，将heif图片转化为jpeg图片，并存放在heic的目录下
     */
    public static String convertHeifToJpeg(String filePath){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11476, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, filePath);
        }
        // Unlike convertHeicToJpeg there is no API-level check here; only isHeif decides whether
        // to convert, and the rest matches that method step for step.
        if(!isHeif(filePath)) return null;

        Bitmap bitmap = null;
        try{
            File file1 = new File(filePath);

            File parentFile = new File(FileUtils2.getStoragePath("/heic"));
            if(!parentFile.exists()){
                parentFile.mkdirs();
            }
            File file = new File(parentFile.getAbsolutePath(),file1.getName() + "_" + file1.getAbsolutePath().hashCode() + ".jpg");

            bitmap = decodeSampledBitmap(filePath);

            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)){
                outputStream.flush();
            }
            outputStream.close();

            return file.getAbsolutePath();

        }catch (Exception e){
            LogTools.y(tag,"exception = " + e);
        }finally {
            if (bitmap!=null){
                bitmap.recycle();
            }
        }

        return null;
    }

    /**
     * Reads the file in two passes over two separate streams: first with inJustDecodeBounds to get
     * only the dimensions, then with the computed inSampleSize to get a reduced bitmap. A file
     * that cannot be opened throws IOException to the caller, and undecodable data makes
     * BitmapFactory return null.
     */
    public static Bitmap decodeSampledBitmap(String path) throws IOException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11476, (short) 8);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 8, path);
        }
        BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(path));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(inputStream,null,options);
        inputStream.close();

        // Both targets are 1024, so the order in which they are passed as reqWidth and reqHeight
        // does not change the result.
        int height = 1024;
        int weight = 1024;

        options.inSampleSize = calculateInSampleSize(options,height,weight);
        options.inJustDecodeBounds = false;

        // A fresh stream is needed because the bounds pass consumed and closed the first one.
        inputStream = new BufferedInputStream(new FileInputStream(path));
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream,null,options);
        inputStream.close();

        return bitmap;
    }

    /**
     * Starts from the smaller rounded ratio of actual to requested size, then raises it by one
     * until the sampled pixel count is at most twice the requested area. With 1024 by 1024,
     * 4000x3000 gives round(3.91)=4 and round(2.93)=3, so 3; 12,000,000/9 is about 1,333,333,
     * under the 2,097,152 cap, so 3 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth,int reqHeight){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11476, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9,
                    new Object[]{options, Integer.valueOf(reqWidth), Integer.valueOf(reqHeight)});
        }
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // Images within both limits keep factor 1, meaning no downscaling.
        if (height>reqHeight ||width>reqWidth){
            int halfHeight = Math.round((float)height / (float)reqHeight);
            int halfWidth = Math.round((float)width / (float)reqWidth);

            // Taking the smaller ratio avoids shrinking the less oversized side below its target
            // before the pixel cap check.
            inSampleSize = halfHeight > halfWidth ? halfWidth : halfHeight;

            float  totalPixels = width * height;

            float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Example: 3000 wide by 1100 high gives ratios 3 and 1, so it starts at 1; 3,300,000
            // exceeds 2,097,152, so it tries 2, and 825,000 fits, returning 2. BitmapFactory
            // documents that it rounds inSampleSize down to a power of two, so 3 acts as 2.
            while (totalPixels / (inSampleSize *inSampleSize) > totalReqPixelsCap){
                inSampleSize = inSampleSize+1;
            }
        }


        return inSampleSize;
    }

    /**
     * 判断是否为heic格式图片
     */
    public static boolean isHeic(String path){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11476, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, path);
        }
        // Empty or null paths are rejected before any file access.
        if(TextUtils.isEmpty(path)) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds, decodeFile allocates no pixels but fills outMimeType when it
        // recognises the format; a missing or unreadable file leaves it null.
        BitmapFactory.decodeFile(path, options);

        // 获取图片格式
        String imageType = options.outMimeType;
        // A null type falls back to the extension; otherwise either an "image/heic" type or a
        // ".heic" extension is enough, so a file with that extension counts even if the decoder
        // reports another type.
        if(imageType==null) return hasHeicExtension(path);

        // 检查是否是heic格式
        return "image/heic".equals(imageType) || hasHeicExtension(path);
    }

    /**
     * 判断是否为heif格式图片
     */
    public static boolean isHeif(String path){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11476, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, path);
        }
        if(TextUtils.isEmpty(path)) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // 获取图片格式
        String imageType = options.outMimeType;
        // Same rule as isHeic, using "image/heif" and ".heif".
        if(imageType==null) return hasHeifExtension(path);

        // 检查是否是heif格式
        return "image/heif".equals(imageType) || hasHeifExtension(path);
    }

    public static boolean hasHeicExtension(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11476, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, path);
        }
        // Lower-casing makes the match case-insensitive, so "IMG.HEIC" passes; toLowerCase uses
        // the default locale.
        return !TextUtils.isEmpty(path) && path.toLowerCase().endsWith(".heic");
    }

    public static boolean hasHeifExtension(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11476, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, path);
        }
        return !TextUtils.isEmpty(path) && path.toLowerCase().endsWith(".heif");
    }

    public HeicUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11476, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
