/*
 * Registers image and video files that already exist on disk with the system media library. Both
 * insert methods fill the same MediaStore columns from the file: name, type, timestamps, absolute
 * path and size. They then choose a path by SDK level. On R and later they insert a MediaStore row
 * and stream the file's bytes into it through copyFileToUri. On older levels they work from file
 * paths, a DCIM copy or a content URI, plus a scan broadcast. Each static method first asks the
 * patch redirector for a replacement and skips its own body when one is registered.
 */
package app.timer.dialog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import app.config.flags.AppContextHolder;
import app.ui.util.FileUtils2;

/**
 * 扫描媒体文件工具类
 */
public class MediaScanHelper {

    /**
     * 插入图片到系统图库
     */
    public static void insertImageToGallery(String path) {
        // When a redirector is registered for this method, the call is handed to it with the same
        // path and nothing below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3859, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, path);
            return;
        }
        File file = new File(path);
        Context applicationContext = AppContextHolder.getAppContext();
        ContentResolver resolver = applicationContext.getContentResolver();
        // One timestamp feeds both DATE_MODIFIED and DATE_ADDED, so the two columns always match.
        long time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, file.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/" + BitmapUtil.detectImageType(file));
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, time);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, time);
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
        // On R and later the row is inserted first, and the returned content URI becomes both the
        // copy target and the URI named in the scan broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // If the insert returned null, copyFileToUri writes nothing and the broadcast carries
            // a null URI.
            copyFileToUri(path, resolver, uri);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            applicationContext.sendBroadcast(scanIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Between N and Q the file is copied into the public DCIM directory. The copy is named
            // from the current time in milliseconds plus the detected type, such as 123456.png.
            // file is repointed so the scan below targets the copy rather than the source.
            String bitmapType = BitmapUtil.detectImageType(file);
            File externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            String picName = externalFilesDir + File.separator + System.currentTimeMillis() + "." + bitmapType;
            FileUtils2.copyFile(path, picName);
            file = new File(picName);
        } else {
            // Below N a file URI of the original path is broadcast directly.
            Uri uri = Uri.fromFile(file);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            applicationContext.sendBroadcast(scanIntent);
        }
        // All three branches reach this scan. file's path is the DCIM copy on N to Q and the
        // source path otherwise; the completion callback only forwards to the redirector.
        MediaScannerConnection.scanFile(applicationContext, new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    {
                        // Instance initializer of the anonymous listener; it reports creation to
                        // the redirector and, having no early return, never skips anything.
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3858, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this);
                        }
                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3858, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, path, uri);
                        }
                    }
                });

    }

    /**
     * 插入视频到系统图库
     */
    public static void insertVideoToGallery(String path) {
        // Same redirector hand-off as the image method: a registered redirector receives the path
        // and the body is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3859, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, path);
            return;
        }

        File file = new File(path);
        Context applicationContext = AppContextHolder.getAppContext();
        ContentResolver resolver = applicationContext.getContentResolver();

        // The MIME subtype is the text after the last dot, so "/sd/clip.mov" yields "mov" and MIME
        // "video/mov"; mp4 is kept only if the substring step throws.
        String format = "mp4";
        try {
            format = path.substring(path.lastIndexOf(".") + 1);
        } catch (Exception e) {
        }
        long time = System.currentTimeMillis();
        ContentValues values = new ContentValues();

        values.put(MediaStore.Video.VideoColumns.TITLE, file.getName());
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/" + format);
        values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, time);
        values.put(MediaStore.Video.VideoColumns.DATE_ADDED, time);
        values.put(MediaStore.Video.VideoColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.VideoColumns.SIZE, file.length());

        // Unlike the image method, the MediaStore row is inserted on every SDK level; below R the
        // returned URI is then replaced before the broadcast.
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            copyFileToUri(path, resolver, uri);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The FileProvider authority is the package name plus ".fileprovider"; getUriForFile
            // throws IllegalArgumentException when no provider with that authority covers the
            // file's directory.
            uri = FileProvider.getUriForFile(applicationContext, applicationContext.getPackageName() + ".fileprovider",
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        applicationContext.sendBroadcast(scanIntent);
    }

    /**
     * Copies the whole file at path into the stream the resolver opens for uri, as one channel
     * transfer from offset 0 for channel.size() bytes. A null uri or a null stream leaves the
     * target untouched. IOExceptions are printed and swallowed, so callers cannot tell whether the
     * copy happened.
     */
    public static void copyFileToUri(String path, ContentResolver resolver, Uri uri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3859, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, path, resolver, uri);
            return;
        }
        OutputStream outputStream = null;
        try {
            if (uri != null) {
                outputStream = resolver.openOutputStream(uri);
            }
            if (outputStream != null) {
                FileInputStream fis = new FileInputStream(new File(path));
                FileChannel channel = fis.getChannel();

                FileOutputStream fos = (FileOutputStream) outputStream;

                FileChannel dest = fos.getChannel();

                channel.transferTo(0, channel.size(), dest);
                channel.close();
                dest.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The resolver's stream is closed in finally whether or not the transfer threw.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Holds no state; the constructor only notifies the redirector.
     */
    public MediaScanHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3859, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
