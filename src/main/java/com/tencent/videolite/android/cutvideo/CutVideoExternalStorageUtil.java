/*
 * Builds file paths for GIFs, cut images, TS segments and shot videos, creates their directories
 * on demand, and registers finished files with the Android media library. Base directories come
 * from getStorageDirectory or getAppSubDirectory, which choose app-external, public external or
 * internal storage from storage availability, permission and SDK level; the file getters then add
 * a subfolder and a time-based name. After a file is written, notifyFileAdded either copies it
 * into MediaStore on an IO thread (Android 10+) or broadcasts a scan request, then runs
 * MediaScannerConnection so an optional toast can be shown. All members are static and hold no
 * state beyond the constants set in the static block.
 */
package com.tencent.videolite.android.cutvideo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.qqlive.utils.UtilsConfig;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.offline.ToastManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.config.flags.AppContextHolder;
import permission.PermissionManager;
import app.eventbus.index.log.api.LogHelper;
import app.ui.util.FileUtils2;
import app.ui.util.OemUtils;
import app.threading.ThreadDispatcher;

public class CutVideoExternalStorageUtil {

    public static final String logTag = "CutVideo_ExternalStorageUtil";

    /**
     * Relative fragment under whichever base directory getStorageDirectory picks; it is not an
     * absolute path.
     */
    public static final String rootPath;
    /**
     * Ends with a separator; File normalises that away when getPhotoDirectory returns the absolute
     * path.
     */
    public static final String cutPicPath;

    public static final String cutDirName = "cut";
    public static final String gifDirName = "gif";
    public static final String tsDirName = "ts";
    public static final String previewSuffix = "/preview";
    public static final String tsSuffix = "/ts";
    public static final String appDirSuffix = "/cctv/yangshipin";
    public static final String pathPrefix = "";

    static {
        rootPath =
                "cctv" + File.separator  + "yangshipin";
        cutPicPath = rootPath + File.separator + "CutPic" + File.separator;
    }

    /**
     * 生成拍摄之后存储文件的路径
     */
    public static String getShotPath(String sourceName, boolean useSubDir) {
        // The public camera folder is chosen only when a subdirectory is requested, the OEM check
        // passes, the SDK is below 29, external storage is available and storage permission is
        // granted; in every other case the result comes from getShotFilePath and may be null.
        if (useSubDir && OemUtils.isVivo() && Build.VERSION.SDK_INT < 29 && FileUtils2.isExternalStorageAvailable()
                && PermissionManager.getInstance().hasStoragePermission()) {
            return getCameraDirectory() + File.separator + "shot_" + sourceName + ".mp4";
        } else {
            return getShotFilePath(sourceName, useSubDir);
        }
    }

    public static String getGifFilePath() {
        // dirPath always ends with a separator, so the generated name is appended directly.
        String dirPath = CutVideoExternalStorageUtil.getPhotoDirectory() + File.separator + gifDirName + File.separator;
        if (!TextUtils.isEmpty(dirPath)) {
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                boolean mkdirResult = dirFile.mkdirs();
                LogHelper.logDebug(logTag, "createFileResult" + ", dirFile did not exists" + ", mkdirResult = " + mkdirResult
                        + ", dirFile.path = " + dirFile.getAbsolutePath());
            } else {
                LogHelper.logDebug(logTag, "createFileResult" + ", dirFile exists"
                        + ", dirFile.path = " + dirFile.getAbsolutePath());
            }
        }
        // Only a path is returned and no file is created; with currentTimeMillis 1000 and nanoTime
        // 42 the name is ".../gif/1000_42.gif", and the two clocks together keep names distinct
        // between fast successive calls.
        return dirPath + System.currentTimeMillis() + "_" + System.nanoTime() + ".gif";
    }

    public static String getDefaultCutImagePath() {
        return getCutImagePath(null);
    }

    public static String getCutImagePath(String onlineSaveDir) {
        // A null or empty save directory falls back to the photo directory, so
        // getDefaultCutImagePath and getCutImagePath(null) produce the same kind of path.
        String dirPath = TextUtils.isEmpty(onlineSaveDir) ? CutVideoExternalStorageUtil.getPhotoDirectory() : onlineSaveDir;
        dirPath += (File.separator + cutDirName + File.separator);
        if (!TextUtils.isEmpty(dirPath)) {
            File dirFile = new File(dirPath);

            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }
        return dirPath + System.currentTimeMillis() + "_" + System.nanoTime() + ".jpg";
    }

    public static String getTsFilePath() {
        // getTsDirectory already ends in "/ts", so files land one level deeper, as in
        // <files>/ts/ts/<millis>_<nanos>.ts inside app-private storage.
        String dirPath = CutVideoExternalStorageUtil.getTsDirectory() + File.separator + tsDirName + File.separator;
        if (!TextUtils.isEmpty(dirPath)) {
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }
        return dirPath + System.currentTimeMillis() + "_" + System.nanoTime() + ".ts";
    }

    /**
     * 获取拍摄视频的存储路径，目录无法创建时返回null
     * @param sourceName
     * @param useSubDir
     * @return
     */
    public static String getShotFilePath(String sourceName, boolean useSubDir) {
        // Null here covers both an unresolved base directory and a failed mkdirs, so callers of
        // getShotPath must also handle null.
        String path = getVideoShotDirectory(useSubDir);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File f = new File(path);
        if (f.exists() || f.mkdirs()) {
            // The name depends only on sourceName, so two calls with the same sourceName return
            // the same path, for example "abc" giving .../VideoShot/shot_abc.mp4.
            return path + File.separator + "shot_" + sourceName + ".mp4";
        }
        return null;
    }

    /**
     * 获取应用目录下的子目录
     *
     * @param dirSuffix 路径末尾追加路径，
     *
     * @return
     */
    public static String getAppSubDirectory(String dirSuffix) {
        // The suffix is appended without a separator, so it must start with one, as previewSuffix
        // and tsSuffix do; no .nomedia file is created.
        String rootDir = getAppFilesDirectory();
        String storagePath = rootDir;
        if (!TextUtils.isEmpty(dirSuffix)) {
            storagePath += dirSuffix;
        }
        return ensureDirectory(storagePath, false);
    }

    /**
     * @return app Files 目录
     */
    public static String getAppFilesDirectory() {
        String strPath99;
        // Prefers the app's external files directory; the literal fallback path stays in use only
        // if getExternalFilesDir or getAbsolutePath throws.
        if (FileUtils2.isExternalStorageAvailable()) {
            strPath99 = "/storage/sdcard0/" + appDirSuffix;
            try {
                strPath99 = pathPrefix + AppContextHolder.getAppContext().getExternalFilesDir("").getAbsolutePath();
            } catch (Throwable ignored) {
                // 获取失败时使用默认路径
            }
        } else {
            strPath99 = pathPrefix + AppContextHolder.getAppContext().getFilesDir().getAbsolutePath();
        }

        File f = new File(strPath99);
        if (!f.exists()) {
            // The result of mkdirs is not checked, so the returned path may name a directory that
            // does not exist.
            f.mkdirs();
        }

        return f.getAbsolutePath();
    }

    /**
     * 若路径不存在则创建目录
     *
     * @param path
     * @param createFakeMedia 是否创建.nomedia文件
     *
     * @return
     */
    public static String ensureDirectory(String path, boolean createFakeMedia) {
        // The .nomedia marker is written only when the directory is missing and created in this
        // call; an existing directory is returned unchanged even if it has no marker.
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();

            if (createFakeMedia) {
                File fakeMedia = new File(path + File.separator + ".nomedia");
                try {
                    fakeMedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return f.getAbsolutePath();
    }

    public static String getStorageDirectory(String rootPath, String dirSuffix, boolean useSubDir) {
        String strPath = null;
        // Four outcomes: permission on SDK 29+ uses app external files plus rootPath; permission
        // below 29 uses the public external root plus rootPath; no permission uses app external
        // files plus dirSuffix rather than rootPath; no subdirectory or no external storage uses
        // internal files plus rootPath.
        if (useSubDir && FileUtils2.isExternalStorageAvailable()) {

            if (PermissionManager.getInstance().hasStoragePermission()) {
                // Default kept if the Environment lookup below throws.
                strPath = "/storage/sdcard0/" + rootPath;
                //兼容android29
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    strPath = UtilsConfig.getAppContext().getExternalFilesDir(null) + File.separator + rootPath;
                } else {
                    try {
                        strPath = Environment.getExternalStorageDirectory() + File.separator + rootPath;
                    } catch (Throwable e) {
                        LogTools.logVerbose2(logTag, e.getMessage());
                    }
                }
            } else {
                try {
                    // For example, getPhotoDirectory without permission resolves to <external
                    // files>/photo instead of the CutPic folder.
                    strPath = UtilsConfig.getAppContext().getExternalFilesDir("").getAbsolutePath() + File.separator + dirSuffix;
                } catch (Throwable e) {
                    LogTools.logVerbose2(logTag, "getPathBySuffix has not permission error " + e.getMessage());
                }
            }
        } else {
            strPath = UtilsConfig.getAppContext().getFilesDir().getAbsolutePath() + File.separator + rootPath;
        }

        if (strPath != null) {
            File f = new File(strPath);
            if (!f.exists()) {
                f.mkdirs();
            }
            return f.getAbsolutePath();
        }

        // The empty string is returned only when strPath is still null, which in this code happens
        // when the no-permission lookup throws.
        return "";
    }

    public static String getPreviewDirectory() {
        return getAppSubDirectory(previewSuffix);
    }

    public static String getPhotoDirectory() {
        // With permission on SDK 29+ this gives <external files>/cctv/yangshipin/CutPic.
        return getStorageDirectory(cutPicPath, "photo" + File.separator, true);
    }

    public static String getVideoShotDirectory(boolean useSubDir) {
        // useSubDir false skips external storage and builds the path under the internal files
        // directory.
        return getStorageDirectory(rootPath + File.separator + "VideoShot" + File.separator, "video" + File.separator, useSubDir);
    }

    public static String getTsDirectory() {
        return getAppSubDirectory(tsSuffix);
    }

    //外部存储根目录下的相机文件夹
    public static String getCameraDirectory() {
        // Returns the path string even if mkdirs fails; the only caller shown uses it on SDK below
        // 29.
        String dirFullName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "相机";
        File f = new File(dirFullName);
        if (!f.exists()) {
            f.mkdirs();
        }
        return dirFullName;
    }

    /**
     * 插入文件到媒体库
     * @param path
     * @throws FileNotFoundException
     */
    public static void insertFileToGallery(String path) throws FileNotFoundException {
        insertMediaStoreEntry(path);
    }

    /**
     * 扫描文件，完成后弹出提示信息
     * @param path
     * @param tips 提示信息
     */
    public static void scanFileWithToast(String path, String tips) {
        scanFileWithToast2(path, tips);
    }

    /**
     * 按文件类型插入到媒体库
     * @param path
     * @throws FileNotFoundException
     */

    public static void insertMediaStoreEntry(String path) throws FileNotFoundException {
        // Opening the stream first means a missing file throws FileNotFoundException before any
        // insert happens. Extension checks are case-sensitive, so ".JPG" or any other suffix
        // inserts nothing.
        if (!TextUtils.isEmpty(path)) {
            Context context = UtilsConfig.getAppContext();
            ContentResolver contentResolver = context.getContentResolver();
            File file = new File(path);
            String fileName = file.getName();
            FileInputStream fileInputStream = new FileInputStream(file);
            if (fileName.endsWith(".jpg") || fileName.endsWith(".webp") || fileName.endsWith(".png")) {
                // Images are inserted from the path itself; only GIF and MP4 are copied through
                // the opened stream.
                MediaStore.Images.Media.insertImage(contentResolver, path, fileName, null);
            } else if (fileName.endsWith(".gif")) {
                insertGifToMediaStore(context, fileInputStream, null, fileName);
            } else if (fileName.endsWith(".mp4")) {
                insertVideoToMediaStore(context, fileInputStream, null, fileName);
            }
        }
    }

    /**
     * 安静模式，不弹提示，不弹提示，不弹提示
     */
    public static void notifyFileAddedQuietly(String filePath) {
        // A null tips value suppresses the toast in scanFileWithToast2.
        notifyFileAdded(filePath, null);
    }

    public static void notifyFileAdded(String filePath, String tips) {
        // On Android 10+ the file is copied into MediaStore off the calling thread, so this method
        // returns before the copy finishes; exceptions are logged there and never reach the
        // caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        CutVideoExternalStorageUtil.insertFileToGallery(filePath);
                        CutVideoExternalStorageUtil.scanFileWithToast(filePath, tips);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogTools.logVerbose2(logTag, "notifyFileAdd error " + e.getMessage());
                    }
                }
            });
        } else {
            try {
                // Below Android 10 the legacy scan broadcast is sent, then a direct scan runs so
                // the toast callback still fires.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(filePath));
                intent.setData(uri);
                UtilsConfig.getAppContext().sendBroadcast(intent);
                scanFileWithToast2(filePath, tips);
            } catch (Exception e) {
                e.printStackTrace();
                LogTools.logVerbose2(logTag, "notifyFileAdd error " + e.getMessage());
            }
        }
    }

    public static boolean saveBitmapFile(Bitmap bitmap, String filename) {
        // Full quality, and the saved file is announced to the media library.
        return compressBitmapToFile(bitmap, filename, 100, true);
    }

    public static boolean compressBitmapToFile(Bitmap bitmap, String savePath, int quality, boolean isNotifyFileAdded) {
        if (bitmap == null) {
            return false;
        } else {
            // Only values above 100 are clamped; a negative quality makes Bitmap.compress throw
            // IllegalArgumentException, which the generic catch turns into a deleted file and
            // false.
            if (quality > 100) {
                quality = 100;
            }

            File file = new File(savePath);

            BufferedOutputStream bos = null;

            boolean result;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file));
                // Always encodes JPEG whatever the extension of savePath.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                if (isNotifyFileAdded) {
                    notifyFileAdded(savePath, null);
                }

                result = true;
            } catch (FileNotFoundException e) {
                LogTools.logVerbose2(logTag, "saveBitmapFile error " + e.getMessage());
                return false;
            } catch (Exception e) {
                file.delete();
                LogTools.logVerbose2(logTag, "saveBitmapFile error " + e.getMessage());
                return false;
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        LogTools.logVerbose2(logTag, e.getMessage());
                    }
                }

            }

            return result;
        }
    }

    public static void scanFileWithToast2(final String path, final String tips) {
        // Null MIME types let the scanner infer the type from the extension; the callback runs
        // after the scan completes.
        MediaScannerConnection.scanFile(UtilsConfig.getAppContext(), new String[] {path}, (String[])null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String scannedPath, Uri uri) {
                if (!TextUtils.isEmpty(tips)) {
                    ToastManager.showShortToast(AppContextHolder.getAppContext(), tips);
                }
            }
        });
    }


    /**
     * 输入流写入到Uri
     * @param context
     * @param uri
     * @param inputStream
     */
    public static void writeStreamToUri(Context context, Uri uri, InputStream inputStream) {
        // A null uri, for example when the MediaStore insert returned null, makes this a no-op.
        if (uri != null && inputStream != null) {
            try {
                OutputStream stream = context.getContentResolver().openOutputStream(uri);
                // Copies in 1 KB chunks and flushes after each chunk; both streams are closed
                // after the copy, and any exception is only logged.
                byte[] buffer = new byte[1024];
                int len;
                do {
                    len = inputStream.read(buffer);
                    if (len != -1) {
                        stream.write(buffer, 0, len);
                        stream.flush();
                    }
                } while (len != -1);
                inputStream.close();
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
                LogTools.logVerbose2(logTag, "write2File error " + e.getMessage());
            }
        }
    }

    /**
     * 插入gif到图库
     * @param context
     * @param inputStream
     * @param uri
     * @param fileName
     */
    public static void insertGifToMediaStore(Context context,  FileInputStream inputStream, Uri uri, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // DATE_TAKEN is stored as the decimal string of the current millis.
            values.put(MediaStore.Images.Media.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
        }

        Uri fileUri;
        //判断外部存储已挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // On Android 10+ RELATIVE_PATH places the entry under Pictures on the external volume;
            // when external storage is not mounted the insert goes to the internal volume with no
            // relative path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //创建gif相关目录
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            fileUri = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values);
        } else {
            fileUri = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_INTERNAL), values);
        }

        writeStreamToUri(context, fileUri, inputStream);
    }

    /**
     * 插入mp4到图库
     * @param context
     * @param inputStream
     * @param uri
     * @param fileName
     */
    public static void insertVideoToMediaStore(Context context,  FileInputStream inputStream, Uri uri, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // Same steps as the GIF insert, but with video columns and type video/mp4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
        }

        Uri fileUri;
        //判断外部存储已挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The entry is placed under Movies on Android 10+ when the external volume is mounted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //创建video相关目录
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            }
            fileUri = context.getContentResolver().insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values);
        } else {
            //外部存储不可用，插入到内部存储
            fileUri = context.getContentResolver().insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_INTERNAL), values);
        }

        writeStreamToUri(context, fileUri, inputStream);
    }
}
