/*
 * A Runnable that CosUploadUtils.packageAndUploadLog queues on the IO thread. It gathers the log
 * files and asks LogPackager to zip them, and the result goes to a LogPackageCallback that reads
 * this task's fields.
 */
package com.tencent.videolite.android.business.protocol.cos;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.log.LogPackager;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.ui.util.FileUtils2;

/**
 * 打包日志
 */
public final class LogPackageTask implements Runnable {
    /**
     * LogPackageCallback reads these later for the toasts, the upload context and the report
     * parameters.
     */
    public final boolean needShowTips;
    public final Context context;
    public final Map reportParams;

    public LogPackageTask(boolean needShowTips, Context context, Map reportParams) {
        this.needShowTips = needShowTips;
        this.context = context;
        this.reportParams = reportParams;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10640, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1,
                    new Object[]{this, Boolean.valueOf(this.needShowTips), this.context, this.reportParams});
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10640, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The flush runs before the directory is listed, so whatever it writes out is part of the
        // package.
        LogTools.flushLogNow(1000);
        List<File> supportLogs = FileUtils2.listLogFiles(FileUtils2.getLogDirectory());
        // The 20 MiB LOG_SIZE_LIMIT is passed with the file list; success and failure are reported
        // only through the callback.
        LogPackager.getLogPackage(new LogPackageCallback(this), false, CosUploadUtils.LOG_SIZE_LIMIT, supportLogs);
    }
}
