/*
 * Downloads an upgrade package through the shared download task, shows its progress in a
 * notification, and installs the file once its MD5 matches the expected one. download registers a
 * listener for the download URL and then dispatches the request. On wait, pause or finish the
 * listener cancels the notification. On finish it hashes the file on an IO thread and hands the
 * path to installApk, which opens the system installer. The listener is unregistered when the
 * download finishes, or right away if dispatch reports failure.
 */
package com.tencent.videolite.android.upgradeimpl;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.download.meta.DownloadState;
import com.tencent.videolite.android.download.meta.Level;

import java.io.File;

import app.activity.util.ActivityMonitor;
import app.config.flags.AppPrefs;
import app.config.flags.AppContextHolder;
import app.download.DownloadTaskProvider;
import n.z.h0.a.l0.listener.DownloadListener2;
import app.media.client.core.download.record.DownloadRecord;
import app.download.constants.DownloadCodes;
import n.z.h0.a.notification.NotificationHelperSwitch;
import com.tencent.videolite.android.upgradeimpl.UpgradeConstants;
import n.z.h0.a.upgrade2.UpgradeInfo;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;

/**
 * 封装了下载升级包，及根据下载状态刷新ui组件的工具类。
 */
public class DownloadNotificationHelper {

    /**
     * Delegates straight to installApk.
     */
    public static void install(String filePath) {
        installApk(filePath);
    }

    public static void installApk(final String filePath) {
        final Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the installer open the content URI built by FileUtils2. NEW_TASK is
        // required because startActivity is called on the application context rather than on an
        // Activity.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = FileUtils2.getUriForFile(AppContextHolder.getAppContext(), new File(filePath));
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");

        // The start is posted through HandlerUtils instead of being run inline, because installApk
        // is reached from the IO-thread runnable in the FINISH callback.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                AppContextHolder.getAppContext().startActivity(installIntent);
            }
        });
    }

    /**
     * 开始下载升级包，下载完成且 md5 校验通过后安装
     *
     * @param upgradeInfo 升级信息
     */
    public static void download(final UpgradeInfo upgradeInfo) {
        // Resource ids are copied into final locals so the anonymous listener below can use them.
        final int ic_launcher = R.drawable.ic_launcher;
        final int app_name = R.string.app_name;
        final int update_fail = R.string.update_fail;

        // Each download call gets its own notification helper, and every show and cancel in the
        // listener acts on that one instance.
        final NotificationHelperSwitch notificationHelper = new NotificationHelperSwitch();
        notificationHelper.init(AppContextHolder.getAppContext());

        // 网络类型为 1 时才在通知栏展示进度
        final boolean showProgress = AppPrefs.SHOW_UPGRADE_NOTIFICATION.get() && NetworkUtils.isWifiConnected(AppContextHolder.getAppContext());
        // showProgress is computed once when download is called, so a later change of Wi-Fi state
        // does not start or stop the progress notification.
        final DownloadListener2 listener = new DownloadListener2() {

            @Override
            public void onStateChanged(@NonNull DownloadState state, DownloadRecord record) {
                // WAITING and PAUSE clear the notification, and later progress callbacks show it
                // again when showProgress is true. States not listed here do nothing.
                switch (state) {
                    case WAITING:
                    case PAUSE:
                        notificationHelper.cancel();
                        break;
                    case FINISH:
                        LogTools.dispatchVerboseEvent("SimpleTracer", UpgradeConstants.LOG_TAG, "", "download callback finish");

                        notificationHelper.cancel();
                        // With an empty file path nothing is installed, but the listener is still
                        // unregistered below.
                        if (!Utils.isEmpty(record.getFilePath())) {
                            final File file = new File(record.getFilePath());
                            // Hashing reads the whole file, so it runs on the IO thread; install
                            // then posts the activity start on its own.
                            ThreadManager.getInstance().execIo(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The comparison is case-sensitive, and a null
                                        // upgradeInfo.md5 counts as a mismatch. A mismatch only
                                        // logs, and any exception from hashing is caught and
                                        // logged, so nothing is installed in either case.
                                        if (HashUtils.fileMd5(file).equals(upgradeInfo.md5)) {
                                            LogTools.dispatchVerboseEvent("SimpleTracer", UpgradeConstants.LOG_TAG, "", "start install");

                                            DownloadNotificationHelper.install(record.getFilePath());
                                        } else {
                                            LogTools.dispatchVerboseEvent("SimpleTracer", UpgradeConstants.LOG_TAG, "", "md5 unequal" + " upgrade md5 = " + upgradeInfo.md5);

                                        }
                                    } catch (Exception e) {
                                        LogTools.dispatchAction("SimpleTracer", UpgradeConstants.LOG_TAG, "", "md5 error : " + e.getMessage());

                                    }

                                }
                            });

                        }

                        // This runs right after the hash job is queued, without waiting for it, so
                        // a later FINISH callback for the same URL cannot queue a second install.
                        DownloadTaskProvider.getTask().unregisterListener(upgradeInfo.downloadUrl, this);
                        break;
                    case DOWNLOADING:
                        LogTools.dispatchVerboseEvent("SimpleTracer", UpgradeConstants.LOG_TAG, "", "download callback downloading");

                        // A toast is shown each time DOWNLOADING is reported, not only the first
                        // time.
                        ToastHelper.showShortToast(ActivityMonitor.getTopActivity(), ActivityMonitor.getTopActivity().getResources().getString(R.string.update_downloading_tips));
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onProgress(final long downloaded, final long total, DownloadRecord record) {
                if (showProgress) {
                    // The percentage is computed in float and truncated, so 512 of 2048 bytes
                    // gives 0.25 × 100 = 25. If total is 0, 0/0 gives NaN, which casts to 0, and
                    // any other value gives infinity, which casts to Integer.MAX_VALUE.
                    notificationHelper.show(ic_launcher, app_name, (int) ((((float) downloaded) / total) * 100));
                }
            }
        };

        LogTools.dispatchVerboseEvent("SimpleTracer", UpgradeConstants.LOG_TAG, "", "call download");
        // The listener is registered before the request is dispatched, so it is already in place
        // when the download starts.
        DownloadTaskProvider.getTask().registerListener(upgradeInfo.downloadUrl, listener);
        // The file is saved to upgradeInfo.savePath with Level.ALL. Any return code other than
        // DownloadCodes.codeZero is treated as failure.
        if (DownloadTaskProvider.getTask().createRequest(upgradeInfo.downloadUrl)
                .setSavePath(upgradeInfo.savePath)
                .setLevel(Level.ALL)
                .dispatch() != DownloadCodes.codeZero) {
            LogTools.dispatchVerboseEvent("SimpleTracer", UpgradeConstants.LOG_TAG, "", "call download fail");

            ToastHelper.showShortToast(ActivityMonitor.getTopActivity(), ActivityMonitor.getTopActivity()
                    .getResources()
                    .getString(update_fail));
            // Removes the listener registered above, so a failed dispatch leaves no listener
            // attached to this URL.
            DownloadTaskProvider.getTask().unregisterListener(upgradeInfo.downloadUrl, listener);
        }
    }
}
