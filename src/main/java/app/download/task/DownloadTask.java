/*
 * Defines the lifecycle of a single download: start, which returns an int, then stop, pause,
 * resume or cancel, plus getInfo for its DownloadRecord.
 */
package app.download.task;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.media.client.core.download.record.DownloadRecord;

public abstract class DownloadTask {
    public DownloadTask() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10426, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public abstract int start();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    public abstract void cancel();

    public abstract DownloadRecord getInfo();
}
