/*
 * Receives the zipped log bytes from LogPackager, writes them to log.zip in the temporary log
 * directory, and passes that path to CosUploadUtils.uploadLogFile. Each failure step shows an
 * optional toast and calls finishUpload before returning, so the upload callback is cleared even
 * when no upload starts.
 */
package com.tencent.videolite.android.business.protocol.cos;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.log.LogPackager;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;

import app.ui.util.FileUtils2;
import app.config.flags.AppContextHolder;

public class LogPackageCallback implements LogPackager.LogPackageCallback {
    public final LogPackageTask task;

    public LogPackageCallback(LogPackageTask task) {
        this.task = task;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10639, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, task);
        }
    }

    @Override
    public void onGetLogPackage(byte[] zipCompressedPackage, Throwable ex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10639, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, zipCompressedPackage, ex);
            return;
        }
        // Null bytes, empty bytes or an exception all count as failure; the log line prints the
        // array reference, not its contents.
        if (zipCompressedPackage == null || zipCompressedPackage.length == 0 || ex != null) {
            LogTools.logVerbose2(
                    CosUploadUtils.TAG,
                    "ex = " + ex + ",zipCompressedPackage = " + zipCompressedPackage
            );
            if (task.needShowTips) {
                ToastHelper.showLongToast(task.context, "压缩失败");
            }
            CosUploadUtils.finishUpload();
            return;
        }
        // An empty temporary log directory path leaves nowhere to write the zip.
        if (TextUtils.isEmpty(LogTools.getTempLogDir(AppContextHolder.getContext()))) {
            if (task.needShowTips) {
                ToastHelper.showLongToast(task.context, "日志不存在");
            }
            CosUploadUtils.finishUpload();
            return;
        }
        // For a directory "/data/tmp", the file is "/data/tmp/log.zip"; every package uses the
        // same file name.
        String filePath = LogTools.getTempLogDir(AppContextHolder.getContext()) + File.separator + "log.zip";
        boolean isSuccess = FileUtils2.writeBytes(zipCompressedPackage, filePath);
        if (!isSuccess) {
            if (task.needShowTips) {
                ToastHelper.showLongToast(task.context, "写入失败");
            }
            CosUploadUtils.finishUpload();
            return;
        }

        // On success the flow moves on to the credential request, and finishUpload is left to the
        // later stages.
        CosUploadUtils.uploadLogFile(task.context, filePath, task.reportParams,
                task.needShowTips);
    }
}
