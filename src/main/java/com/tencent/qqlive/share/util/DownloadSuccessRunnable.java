/*
 * Carries a finished download's File to the handler thread and there calls onSuccess on the
 * listener held by the owning DownloadRunnable, doing nothing when that listener is null. The
 * constructor and run both hand the call to a PatchRedirectCenter redirector when one is
 * registered.
 */
package com.tencent.qqlive.share.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;

public class DownloadSuccessRunnable implements Runnable {
    public final File file;
    public final DownloadRunnable owner;

    public DownloadSuccessRunnable(DownloadRunnable downloadRunnable, File file) {
        this.owner = downloadRunnable;
        this.file = file;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11044, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.owner, this.file);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11044, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        if (this.owner.onDownloadListener != null) {
            this.owner.onDownloadListener.onSuccess(this.file);
        }
    }
}
