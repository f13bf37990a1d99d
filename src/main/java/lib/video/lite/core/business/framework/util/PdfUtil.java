/*
 * Decodes a base64 image into a bitmap, draws it unscaled on a single PDF page and writes the file
 * into the share directory. It returns the absolute path, or "" at the first failure.
 */
package lib.video.lite.core.business.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;

import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ai.digest.markdown.ExternalStorageUtil;

/**
 * Turns a base64 image into a one-page PDF file of the image's size.
 */
public class PdfUtil {
    public static final String TAG = "PdfUtil";

    /**
     * Returns the written file's path, or "" when the image cannot be decoded or written.
     */
    public String convertToPdf(String imageBase64, String fileName) {
        byte[] imageData = ExternalStorageUtil.decodeImageData(imageBase64);
        if (imageData == null || imageData.length == 0) {
            return "";
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        if (bitmap == null) {
            return "";
        }
        String dirPath = ExternalStorageUtil.getH5SharePath();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the folder still cannot be created, opening
            // the stream below throws an IOException and the method returns "".
            dir.mkdirs();
        }
        // An empty name falls back to the current time in milliseconds, and an existing file with
        // the same name is overwritten.
        File pdfFile = new File(dir, (TextUtils.isEmpty(fileName) ? String.valueOf(System.currentTimeMillis()) : fileName) + ".pdf");
        PdfDocument document = new PdfDocument();
        // The page size equals the bitmap's pixel size, so a 1080 x 1920 image gives a 1080 x 1920
        // page.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
        page.getCanvas().drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pdfFile);
            document.writeTo(fos);
            return pdfFile.getAbsolutePath();
        } catch (IOException e) {
            LogTools.logInfoWithThrowable(TAG, e, "convertToPdf failed");
            // A partly written file is deleted, so a failure leaves no broken PDF behind.
            pdfFile.delete();
            return "";
        } finally {
            // This runs on both the success path and the failure path, after the return value is
            // fixed. It releases the document and recycles the bitmap, so neither can be used
            // afterwards.
            document.close();
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
