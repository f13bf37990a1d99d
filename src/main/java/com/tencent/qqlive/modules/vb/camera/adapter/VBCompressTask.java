/*
 * Shrinks a photo file on disk to fit a size limit in kilobytes and reports the result through a
 * VBCompressListener. run first checks its inputs. When the limit is not positive or the file
 * already fits, it only decodes the file. Otherwise it downsamples the image toward the preview or
 * screen size, searches for a JPEG quality that fits, and overwrites the original path with the
 * new bytes while carrying over the EXIF orientation tag. Each success hands back a bitmap rotated
 * by that tag, and both success and failure callbacks go through VBCameraThreadProxy.execToMain.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 编码压缩任务
 */
public class VBCompressTask implements Runnable {
    public VBCompressListener mListener;
    public Context mContext;
    public String mPhotoPath;
    /**
     * Limit in kilobytes; zero or a negative value turns compression off, and the file is then
     * only decoded.
     */
    public long mMaxFileSize;
    /**
     * Downsampling target size; a value of zero or less in either field falls back to the
     * display's pixel size of that axis in compressBySize.
     */
    public int mPreviewWidth;
    public int mPreviewHeight;
    /**
     * Taken at construction, so the logged cost time also counts any wait before run starts.
     */
    public long mCompressStart;

    public VBCompressTask(Context context, String photoPath, long maxFileSize, int previewWidth, int previewHeight,
            VBCompressListener listener) {
        this.mMaxFileSize = maxFileSize;
        this.mPreviewHeight = previewHeight;
        this.mPreviewWidth = previewWidth;
        this.mListener = listener;
        this.mContext = context;
        this.mPhotoPath = photoPath;
        this.mCompressStart = System.currentTimeMillis();
    }

    @Override
    public void run() {
        // Without a listener there is nowhere to report, so this case only logs and returns
        // instead of calling compressFail, whose queued callback calls mListener.
        if (mListener == null) {
            VBCameraLog.e("VBCamera_CompressTask", "回调监听为空");
            return;
        }
        if (mContext == null) {
            compressFail("Context为空");
            return;
        }
        if (TextUtils.isEmpty(mPhotoPath)) {
            compressFail("原图片文件路径为空");
            return;
        }
        File img = new File(mPhotoPath);
        if (!img.exists()) {
            compressFail("原图片文件不存在");
            return;
        }
        if (mMaxFileSize <= 0) {
            compressSuccess(decodeCompressBitmap(mPhotoPath), mPhotoPath);
            return;
        }
        // The limit is in KB, so a limit of 200 means 204800 bytes; a file already within it is
        // decoded and returned without being rewritten.
        if (img.length() <= mMaxFileSize * 1024L) {
            compressSuccess(decodeCompressBitmap(mPhotoPath), mPhotoPath);
            return;
        }
        Bitmap compressBitmap = compressBySize();
        if (compressBitmap == null) {
            compressFail("尺寸压缩失败");
            return;
        }
        ByteArrayOutputStream baos = compressByQuality(compressBitmap);
        // The orientation tag must be read before the original is deleted, because the new file is
        // written from raw encoded bytes and gets the tag back only through
        // setCompressOrientationExif.
        int orientationExif = getOrientationExif();
        deleteOriginPhoto();
        compressFile(baos);
        setCompressOrientationExif(orientationExif, mPhotoPath);
        compressSuccess(decodeCompressBitmap(mPhotoPath), mPhotoPath);
    }

    /**
     * Reads only the image bounds first, then decodes with an inSampleSize equal to the larger of
     * the width and height ratios, rounded up. For example, a 4000x3000 photo with a 1080x1920
     * target gives ceil(3.70)=4 and ceil(1.56)=2, so the sample size is 4. The method returns null
     * when the file cannot be decoded, and run then reports a failure.
     */
    private Bitmap compressBySize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPhotoPath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        Resources res = mContext.getResources();
        double targetW = mPreviewWidth <= 0 ? res.getDisplayMetrics().widthPixels : mPreviewWidth;
        double targetH = mPreviewHeight <= 0 ? res.getDisplayMetrics().heightPixels : mPreviewHeight;
        VBCameraLog.i("VBCamera_CompressTask", "target width:" + targetW + ",height:" + targetH);
        int widthBy = 1;
        if (w > targetW) {
            widthBy = (int) Math.ceil(w / targetW);
        }
        int heightBy = 1;
        if (h > targetH) {
            heightBy = (int) Math.ceil(h / targetH);
        }
        options.inSampleSize = Math.max(widthBy, heightBy);

        return BitmapFactory.decodeFile(mPhotoPath, options);
    }

    /**
     * Searches JPEG quality in 0..100. The first loop keeps start at 0 and halves end until a
     * quality fits or middle reaches 0. The second loop moves start up toward end while the size
     * stays below the target. Example: quality 50 is too large, so end becomes 50; 25 fits, so
     * start becomes 25; 37 is still below the target, so start moves to 37; 43 reaches the target,
     * so the loop stops and quality 37 is encoded. The bitmap is recycled after that final encode,
     * so it must not be used afterwards.
     */
    private ByteArrayOutputStream compressByQuality(Bitmap compressBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        long targetFileSize = mMaxFileSize * 1024;
        int start = 0;
        int end = 100;
        int middle = (start + end) / 2;
        // Halve the quality until the output fits, then search upwards for the highest quality that still fits
        while (true) {
            if (middle == start || getFileSizeWithTargetQuality(compressBitmap, baos, middle) <= targetFileSize) {
                start = middle;
                break;
            } else {
                end = middle;
                middle = (start + end) / 2;
            }
        }
        while (true) {
            middle = (start + end) / 2;
            if (middle == start || getFileSizeWithTargetQuality(compressBitmap, baos, middle) >= targetFileSize) {
                break;
            } else {
                start = middle;
            }
        }
        baos.reset();
        compressBitmap.compress(Bitmap.CompressFormat.JPEG, start, baos);
        compressBitmap.recycle();
        return baos;
    }

    /**
     * Each probe re-encodes the whole bitmap, so every search step costs a full JPEG compression.
     * The reset drops the previous probe's bytes from the shared buffer.
     */
    private int getFileSizeWithTargetQuality(Bitmap compressBitmap, ByteArrayOutputStream baos, int quality) {
        baos.reset();
        compressBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray().length;
    }

    private int getOrientationExif() {
        try {
            ExifInterface ei = new ExifInterface(mPhotoPath);
            return ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            VBCameraLog.e("VBCamera_CompressTask", "获取Exif信息失败");
            e.printStackTrace();
        }
        // An unreadable file ends as ORIENTATION_NORMAL, so no rotation is carried over to the
        // rewritten file.
        return ExifInterface.ORIENTATION_NORMAL;
    }

    private void deleteOriginPhoto() {
        File img = new File(mPhotoPath);
        if (img.exists()) {
            img.delete();
        }
    }

    /**
     * Writes the buffered JPEG to mPhotoPath and closes both streams. Errors are only printed and
     * not passed back, so run goes on to the EXIF and success steps either way.
     */
    private void compressFile(ByteArrayOutputStream baos) {
        FileOutputStream fos = null;
        try {
            File img = new File(mPhotoPath);
            fos = new FileOutputStream(img);
            fos.write(baos.toByteArray());
            fos.flush();
            baos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Stores the orientation as a string and saves it into the rewritten file, so
     * decodeCompressBitmap sees the original rotation.
     */
    private void setCompressOrientationExif(int orientation, String photoPath) {
        try {
            ExifInterface ei = new ExifInterface(photoPath);
            ei.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            ei.saveAttributes();
        } catch (IOException e) {
            VBCameraLog.e("VBCamera_CompressTask", "设置Exif信息失败");
            e.printStackTrace();
        }
    }

    private Bitmap decodeCompressBitmap(String photoPath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and drops alpha, which halves memory compared with the
        // default ARGB_8888.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, opt);
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        try {
            ExifInterface ei = new ExifInterface(mPhotoPath);
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int degree = 0;
        // Only the three plain rotation values turn the image; NORMAL, UNDEFINED and mirrored
        // orientations leave degree at 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            default:
                break;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // With degree 0 the matrix is identity and the size is kept; for 90 or 270 the width and
        // height swap.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        return bitmap;
    }

    private void printCompressResult() {
        FileInputStream fis = null;
        long costTime = System.currentTimeMillis() - mCompressStart;
        try {
            fis = new FileInputStream(new File(mPhotoPath));
            // Reads the written file's size through its channel and truncates it to whole KB, so
            // 153700 bytes is logged as 150KB.
            long mMaxFileSize = fis.getChannel().size() / 1024L;
            VBCameraLog.i("VBCamera_CompressTask", "压缩后文件路径:" + mPhotoPath + ",压缩耗时:"
                    + costTime + "ms,压缩文件大小:" + mMaxFileSize + "KB");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    private void compressSuccess(Bitmap compressBitmap, String photoPath) {
        // Logging runs on the calling thread before the callback is queued, so the size it reports
        // is the file after all writes.
        printCompressResult();

        VBCameraThreadProxy.execToMain(new Runnable() {
            @Override
            public void run() {
                mListener.onSuccess(compressBitmap, photoPath);
            }
        });
    }

    private void compressFail(String errorMsg) {
        VBCameraThreadProxy.execToMain(new Runnable() {
            @Override
            public void run() {
                // The error is logged inside the queued runnable, so it appears only when
                // execToMain runs that runnable.
                VBCameraLog.e("VBCamera_CompressTask", errorMsg);
                mListener.onFail(errorMsg);
            }
        });
    }
}
