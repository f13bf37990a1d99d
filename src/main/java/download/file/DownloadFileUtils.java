/*
 * Static helpers that turn a download record into file names and paths, and that test whether a
 * URL is a network URL. Each method first asks the redirect center for a handler under class id
 * 10461 with its own index. A non-null handler produces the result, and the body below it is
 * skipped.
 */
package download.file;

import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;

import app.download.DownloadEnvironmentProvider;
import app.media.client.core.download.record.DownloadRecord;
import app.ui.util.HashUtils;

final public class DownloadFileUtils {

    /**
     * 检查文件是否被下载
     */
    public static boolean isDownloaded(@NonNull DownloadRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10461, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, record);
        }
        // Existence is tested on whatever getFilePath returns, so changing that naming changes
        // what counts as downloaded.
        return new File(getFilePath(record)).exists();
    }

    public static boolean isHttpUrl(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10461, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, url);
        }
        // URLUtil.isNetworkUrl accepts http and https URLs and yields false for null or empty
        // input.
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * 保存文件的路径
     */
    public static String getFilePath(@NonNull DownloadRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10461, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, record);
        }
        // The name comes from the record URL through HashUtils.stringMd5, so records with equal
        // URLs get the same name.
        return HashUtils.stringMd5(record.getUrl());
    }

    /**
     * 根据环境，获取到文件的下载路径
     */
    public static String getSavePath(@NonNull DownloadRecord record) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10461, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, record);
        }
        // Joins the environment's cache directory and the record's source URL with a slash. Unlike
        // getFilePath, this uses getSourceUrl rather than getUrl.
        return DownloadEnvironmentProvider.getEnvironment().getCacheDir() + "/" + record.getSourceUrl();
    }

    public DownloadFileUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10461, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
