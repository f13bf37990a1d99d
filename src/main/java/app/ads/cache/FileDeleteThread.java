/*
 * Deletes one file on its own thread, so the caller does not wait on the disk.
 */
package app.ads.cache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ads.CacheManager;

import java.io.File;

public class FileDeleteThread extends Thread {
    public final File file;

    /**
     * cacheManager is only forwarded to the patch hook and is not stored.
     */
    public FileDeleteThread(CacheManager cacheManager, File file) {
        this.file = file;
        // Hotfix hook: a registered patch may replace this method's body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13139, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, cacheManager, file);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13139, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // A failed delete is not reported: the boolean File.delete returns is ignored and any
        // exception is swallowed.
        try {
            file.delete();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
