/*
 * Download task for the P2P transport. The constructor passes TransportType.P2P and the request to
 * DownloadTask, which sets the starting state, and getSourceUrl reports the task's local file
 * path.
 */
package app.download.task2;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.download.meta.TransportType;

import app.download.task.DownloadRequest;
import download.file.DownloadFileUtils;

public class P2pDownloadTask extends DownloadTask {

    public P2pDownloadTask(@NonNull DownloadRequest request) {
        super(TransportType.P2P, request);
        // Hot-patch hook: a registered redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10455, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, request);
        }
    }

    @Override
    public String getSourceUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10455, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // Unlike the HTTP and system tasks, this ignores tag and, without a redirector, reports
        // the file path from DownloadFileUtils as the source.
        return DownloadFileUtils.getFilePath(this);
    }
}
