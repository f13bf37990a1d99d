/*
 * Runs one blocking download off the caller's thread and reports the result on the thread of the
 * given Handler; asyncDownloadFile binds that Handler to the main looper. run calls
 * ShareFileUtil.downloadFile and then posts one callback: a DownloadSuccessRunnable carrying the
 * file, an inline runnable calling onFailed(-1, ...) when the result is null, or one calling
 * onFailed(-2, message) when downloadFile throws. The constructor and each run method first ask
 * PatchRedirectCenter for a redirector. When one exists, the call goes to it, and a redirected run
 * skips the download.
 */
package com.tencent.qqlive.share.util;

import android.os.Handler;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;

public final class DownloadRunnable implements Runnable {
    public final String fileUrl;
    public final Handler handler;
    /**
     * May be null; each posted callback checks it before calling, so a null listener silently
     * drops the result.
     */
    public final ShareFileUtil.OnDownloadListener onDownloadListener;
    public final String savePath;

    public DownloadRunnable(String fileUrl, String savePath, Handler handler, ShareFileUtil.OnDownloadListener onDownloadListener) {
        this.fileUrl = fileUrl;
        this.savePath = savePath;
        this.handler = handler;
        this.onDownloadListener = onDownloadListener;
        // The redirector is handed the fields after they are assigned, so the assignments must
        // stay above this lookup.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11047, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.fileUrl, this.savePath, this.handler, this.onDownloadListener);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11047, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        try {
            File file = ShareFileUtil.downloadFile(this.fileUrl, this.savePath);
            // downloadFile returns null both for an empty fileUrl and for any failure caught
            // inside its own try block, so code -1 covers both cases.
            if (file != null) {
                this.handler.post(new DownloadSuccessRunnable(this, file));
            } else {
                this.handler.post(new Runnable() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11045, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, DownloadRunnable.this);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(11045, (short) 2);
                        if (runRedirector != null) {
                            runRedirector.redirect((short) 2, this);
                            return;
                        }
                        if (DownloadRunnable.this.onDownloadListener != null) {
                            DownloadRunnable.this.onDownloadListener.onFailed(-1, "url maybe is null");
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Captured as a final local so the anonymous runnable can read it later on the handler
            // thread, after this catch block has finished.
            final String errMsg = e.toString();
            this.handler.post(new Runnable() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11046, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, DownloadRunnable.this, errMsg);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(11046, (short) 2);
                    if (runRedirector != null) {
                        runRedirector.redirect((short) 2, this);
                        return;
                    }
                    if (DownloadRunnable.this.onDownloadListener != null) {
                        DownloadRunnable.this.onDownloadListener.onFailed(-2, errMsg);
                    }
                }
            });
        }
    }
}
