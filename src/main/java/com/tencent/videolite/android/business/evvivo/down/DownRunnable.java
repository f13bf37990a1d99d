/*
 * Downloads one bundle archive through the shared download task and unpacks it, records the result
 * on the bundle entry, and releases one count of the caller's latch when the attempt ends. run()
 * registers JsDownloadCallback for the URL and dispatches a request. The callback handles FINISH
 * by unzipping into a directory under the root dir, and treats PAUSE as failure; both unregister
 * the listener. Failures to start release the latch inside run(), while progress and other states
 * leave it held.
 */
package com.tencent.videolite.android.business.evvivo.down;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.download.meta.DownloadState;
import com.tencent.videolite.android.download.meta.Level;

import java.util.concurrent.CountDownLatch;

import app.download.DownloadTaskProvider;
import n.z.h0.a.l0.listener.DownloadListener2;
import app.media.client.core.download.record.DownloadRecord;
import app.download.constants.DownloadCodes;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import app.ui.util.ZipUtils;

public class DownRunnable implements Runnable {

  public static final String TAG = "DownRunnable";

  /**
   * Entry whose path and success flag are set when the archive is unpacked; on any failure they
   * are left unchanged.
   */
  public JsBundleBeanWrapper mDownTask;

  public CountDownLatch mCountDownLatch;

  /**
   * Set in run() and read by the callback for unregistering and logging.
   */
  public String url;
  public String key;

  public DownloadListener2 JsDownloadCallback = new DownloadListener2() {
    @Override
    public void onProgress(long progress, long total, @NonNull DownloadRecord info) {
    }

    @Override
    public void onStateChanged(@NonNull DownloadState downloadState, @NonNull DownloadRecord info) {
      // Only FINISH and PAUSE end the attempt; any other state leaves the latch held, so the
      // awaiting caller keeps waiting.
      if (downloadState == DownloadState.FINISH) {
        String fileName = info.getSavePath();
        if (!TextUtils.isEmpty(fileName)) {
          try {
            // Example: root dir R and source URL u give the target R/u; an old copy there is
            // deleted first so the unzip starts from an empty target.
            String via = FileUtils2.getRootDir() + "/" + info.getSourceUrl();
            if (FileUtils2.exists(via)) {
              FileUtils2.delete(via);
              LogTools.logInfo2(TAG,
                  " 文件路径为" + via + "的文件:    已经存在 删除文件 " + Thread.currentThread()
                      .getName());
            }
            ZipUtils.unzip(fileName, via);
            LogTools.logInfo2(TAG,
                "业务名称: " + key + " 文件名为" + fileName + "的文件  解压到" + via + "文件中 "
                    + Thread.currentThread().getName());
            mDownTask.setPath(via);
            mDownTask.setSuccess(true);
            // The zip is deleted whether unpacking succeeds or throws; on an exception success
            // stays as it was.
            FileUtils2.delete(fileName);
            LogTools.logInfo2(TAG,
                "业务名称: " + key + " 文件名为" + via + "的文件:  下载成功 " + Thread.currentThread()
                    .getName());
          } catch (Exception e) {
            FileUtils2.delete(fileName);
            e.printStackTrace();
          }
        }
        // Counted down and unregistered even when the save path is empty, which leaves success
        // unset.
        close();
        DownloadTaskProvider.getTask().unregisterListener(url, JsDownloadCallback);
      } else if (downloadState == DownloadState.PAUSE) {
        LogTools.logInfo2(TAG,
            "业务名称: " + key + " PAUSE 下载失败 " + Thread.currentThread().getName());
        close();
        DownloadTaskProvider.getTask().unregisterListener(url, JsDownloadCallback);
      }
    }
  };

  public DownRunnable(JsBundleBeanWrapper jsBundleBeanWrapper,
               CountDownLatch countDownLatch) {
    mDownTask = jsBundleBeanWrapper;
    mCountDownLatch = countDownLatch;
  }

  /**
   * Releases one count of the shared latch; in a batch this is one of the entries that
   * downAllBundles awaits.
   */
  private void close() {
    mCountDownLatch.countDown();
  }

  public void run() {
    // Null entry or empty URL: the latch is released at once so the waiting caller is not blocked,
    // and nothing is downloaded.
    if (mDownTask == null) {
      close();
      return;
    }
    url = mDownTask.getUrl();
    if (TextUtils.isEmpty(url)) {
      close();
      return;
    }
    try {
      // The stored name is the MD5 of the entry's file name plus .zip, so the name stays fixed for
      // each entry.
      String fileName = HashUtils.stringMd5(mDownTask.getFileName()) + ".zip";
      key = mDownTask.getKey();
      // Registered before dispatch so that state changes for this URL reach the callback from the
      // start.
      DownloadTaskProvider.getTask().registerListener(url, JsDownloadCallback);
      int r = DownloadTaskProvider.getTask().createRequest(url).setName(fileName).setLevel(
          Level.ALL).dispatch();
      LogTools.logInfo2(TAG,
          "业务名称: " + key + " 文件名为" + fileName + "的文件:    开始下载 " + Thread.currentThread()
              .getName());
      // A non-zero code is treated as failure: the listener is removed and the latch released
      // here.
      if (r != DownloadCodes.codeZero) {
        LogTools.logInfo2(TAG,
            "业务名称: " + key + " 文件名为" + fileName + "的文件:    下载失败 " + Thread.currentThread()
                .getName());
        DownloadTaskProvider.getTask().unregisterListener(url, JsDownloadCallback);
        close();
      }
    } catch (Exception e) {
      // Any exception while starting releases the latch so that the caller's await returns.
      close();
    }
  }
}
