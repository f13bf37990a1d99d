/*
 * Download task for the HTTP transport. The constructor passes TransportType.HTTP and the request
 * to DownloadTask, which sets the starting state, and getSourceUrl reports where the download's
 * content comes from.
 */
package app.download.task2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.download.meta.TransportType;

import app.download.task.DownloadRequest;
import download.file.DownloadFileUtils;

public class HttpDownloadTask extends DownloadTask {

    public HttpDownloadTask(@NonNull DownloadRequest request) {
        super(TransportType.HTTP, request);
        // Hot-patch hook: a registered redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10454, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, request);
        }
    }

    @Override
    public String getSourceUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10454, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // A non-empty tag is reported as the source; when tag is null or empty, the local file
        // path from DownloadFileUtils is used instead.
        return TextUtils.isEmpty(tag) ? DownloadFileUtils.getFilePath(this) : tag;
    }
}
