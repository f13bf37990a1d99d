/*
 * Builds a JPEG path for a new photo, named with the current time in milliseconds, inside a
 * "yangshipin" folder under the app's external DCIM directory. It falls back to internal storage
 * when there is no external directory. The file itself is not created here.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 生成图片保存路径工具类
 */
public class VBCameraFilePathGenerator {
    public static final String PHOTO_DIR_NAME = "DCIM";
    public static final String PHOTO_FILE_NAME_FORMAT = ".jpg";
    public static final String PHOTO_FILE_NAME_PREFIX = "VBCamera_";

    public String generatePhotoPath(Context context) {
        StringBuilder builder = new StringBuilder();
        File externalDCIM = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // getExternalFilesDir returns null when shared storage is unavailable; the fallback
        // already ends in a separator, giving "<filesDir>/DCIM//yangshipin/VBCamera_<millis>.jpg".
        if (externalDCIM == null) {
            builder.append(context.getFilesDir().getAbsolutePath())
                   .append(File.separator)
                   .append(PHOTO_DIR_NAME)
                   .append(File.separator);
        } else {
            builder.append(externalDCIM.getAbsolutePath());
        }
        return builder.append(File.separator).append("yangshipin")
                .append(File.separator).append(PHOTO_FILE_NAME_PREFIX).append(System.currentTimeMillis())
                .append(PHOTO_FILE_NAME_FORMAT).toString();
    }
}
