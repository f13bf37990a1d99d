/*
 * Reads a video's duration, grabs a frame as a JPEG thumbnail, and saves bitmaps under the cache
 * directory. Thumbnail paths come from getThumbnailPath, which names the file by the MD5 of the
 * video path and resets it through createFile. As a result each video path maps to one fixed file,
 * and every extraction or save overwrites it. extractFrame and saveBitmap write JPEG at quality 80
 * and return the path, or an empty string on failure. Each method hands the call to a
 * PatchRedirectCenter redirector when one is returned.
 */
package app.album.permission;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import app.ui.util.NumberParser;

public class MediaFileUtils {
  public static final String TAG = "MediaUtils";

  /**
   * 获取视频时长
   */
  public static long getVideoDuration(String videoPath) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8414, (short) 2);
    if (redirector != null) {
      return ((Long) redirector.redirect((short) 2, videoPath)).longValue();
    }
    // Starts at 0 and stays 0 if the source cannot be opened or the duration text is missing or
    // cannot be parsed. Otherwise the value is in milliseconds, as MediaMetadataRetriever reports
    // it.
    long duration = 0;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(videoPath);
      String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      duration = NumberParser.parseLongOrDefault(time, 0);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // release() sits in finally so the retriever is freed on every path; an IOException from
      // release is only printed.
      try {
        retriever.release();
      } catch (java.io.IOException e) {
        e.printStackTrace();
      }
    }
    return duration;
  }

  /**
   * 提取视频缩略图，取 0.5 秒处的帧
   */
  public static String extractThumbnail(String videoPath) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8414, (short) 5);
    return redirector != null ? (String) redirector.redirect((short) 5, videoPath)
        : extractFrame(videoPath, 0.5f);
  }

  /**
   * 提取指定位置的视频帧作为缩略图
   *
   * @param videoPath 视频文件路径
   * @param timeInSeconds 提取帧的时间点（秒）
   * @return 生成的缩略图路径，失败时返回空字符串
   */
  public static String extractFrame(String videoPath, float timeInSeconds) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8414, (short) 6);
    if (redirector != null) {
      return (String) redirector.redirect((short) 6, new Object[]{videoPath, Float.valueOf(timeInSeconds)});
    }
    if (TextUtils.isEmpty(videoPath)) {
      return "";
    }

    // The path is resolved before decoding, so the cache file has already been reset to empty even
    // when extraction then fails.
    String path = getThumbnailPath(videoPath);
    FileOutputStream fos = null;
    Bitmap bitmap = null;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    try {
      // Example: 0.5 seconds becomes 500000 microseconds. OPTION_CLOSEST_SYNC takes the sync frame
      // nearest that time rather than the exact frame.
      retriever.setDataSource(videoPath);
      // 将秒转换为微秒
      bitmap = retriever.getFrameAtTime((long) (timeInSeconds * 1000 * 1000),
          MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

      fos = new FileOutputStream(path);
      // If no frame is returned, compress throws on the null bitmap, and the catch turns that into
      // an empty result.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
      return path;
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    } finally {
      // Cleanup order is flush and close the stream, recycle the frame, then release the
      // retriever. The frame is recycled here, so callers only ever receive the file path.
      if (fos != null) {
        try {
          fos.flush();
          fos.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (bitmap != null) {
        bitmap.recycle();
      }
      try {
        retriever.release();
      } catch (java.io.IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 获取缩略图路径，并预先创建空文件
   */
  public static String getThumbnailPath(String videoPath) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8414, (short) 3);
    if (redirector != null) {
      return (String) redirector.redirect((short) 3, videoPath);
    }
    if (TextUtils.isEmpty(videoPath)) {
      return "";
    }
    // The file name is the MD5 of the full video path plus .jpg, so two different paths to the
    // same video get separate files.
    String path = FileUtils2.getCacheDirectory();
    String fileName = HashUtils.stringMd5(videoPath);
    String thumbnailPath = path + File.separator + fileName + ".jpg";
    File dir = new File(path);

    // If the directory is missing and mkdirs fails, no file is created but the path is still
    // returned, so later writes to it fail.
    if (!dir.exists()) {
      if (dir.mkdirs()) {
        createFile(thumbnailPath);
      }
    } else {
      createFile(thumbnailPath);
    }
    return thumbnailPath;
  }

  public static void createFile(String path) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8414, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, path);
      return;
    }
    File file = new File(path);
    // An existing file is deleted first so createNewFile starts from an empty file. Failures in
    // either step are only logged or printed, never thrown.
    if (file.exists()) {
      if (!file.delete()) {
        LogTools.logVerbose2(TAG, "createFile: delete fail");
      }
    }
    try {
      if (!file.createNewFile()) {
        LogTools.logVerbose2(TAG, "createFile: create fail");
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * 保存Bitmap到指定路径
   *
   * @param bitmap 要保存的Bitmap对象
   * @param videoPath 用于生成保存路径的视频路径
   * @return 保存成功返回图片路径，否则返回空字符串
   */
  public static String saveBitmap(Bitmap bitmap, String videoPath) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8414, (short) 7);
    if (redirector != null) {
      return (String) redirector.redirect((short) 7, bitmap, videoPath);
    }
    if (TextUtils.isEmpty(videoPath)) {
      return "";
    }

    String path = getThumbnailPath(videoPath);
    FileOutputStream fos = null;
    // Only FileNotFoundException is caught here; a null bitmap makes compress throw out of this
    // method.
    try {
      fos = new FileOutputStream(path);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
      return path;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return "";
    } finally {
      if (fos != null) {
        try {
          fos.flush();
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        // 释放Bitmap资源
        if (bitmap != null) {
          bitmap.recycle();
        }
      }
    }
  }

  public MediaFileUtils() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8414, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }
}
