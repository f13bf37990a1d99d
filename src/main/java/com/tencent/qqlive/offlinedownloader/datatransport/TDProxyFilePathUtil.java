/*
 * Resolves the per-app directories used by the download proxy: a cache directory and a data
 * directory for files being downloaded. Both come from TDFileSystem, using the application context
 * held by TDContextHolder. Neither method throws; a failure is logged and an empty string is
 * returned. Each method first checks PatchRedirectCenter and forwards to a redirector when one is
 * present.
 */
package com.tencent.qqlive.offlinedownloader.datatransport;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.config.TDContextHolder;
import com.tencent.qqlive.offlinedownloader.utils.TDFileSystem;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;

import java.io.File;

public class TDProxyFilePathUtil {

    public static final String TAG = "TDProxyFilePathUtil";

    public TDProxyFilePathUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14532, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 缓存文件路径
     */
    public static String getCacheDirPath(@NonNull String appId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14532, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, appId);
        }
        // Starts as null, so a lookup that throws falls through to the empty-string result below.
        File downloadCacheDir = null;
        // Throwable is caught, so even a missing app context or a storage error becomes an empty
        // path instead of an exception.
        try {
            downloadCacheDir = TDFileSystem.getProperCacheDirectory(TDContextHolder.getAppContext(),
                    appId);
        } catch (final Throwable th) {
            TDLogUtil.e(TAG, "create file dir failed" + th.toString());
        }

        // Callers get "" rather than null when no directory was found, so they must check for an
        // empty string before using the result as a path.
        String cacheDir = "";
        if (downloadCacheDir != null) {
            cacheDir = downloadCacheDir.getAbsolutePath();
            TDLogUtil.i(TAG, "cacheDir: " + cacheDir);
        }
        return cacheDir;
    }

    /**
     * 运行中下载文件存放路径
     */
    public static String getDataDirPath(@NonNull String appId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14532, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, appId);
        }
        File downloadDir = null;
        try {
            // Uses getExternalDirectory instead of the cache lookup, with the same app id and the
            // same failure handling.
            downloadDir = TDFileSystem.getExternalDirectory(TDContextHolder.getAppContext(), appId);
        } catch (final Throwable th) {
            TDLogUtil.e(TAG, "create file dir failed" + th.toString());
        }
        // Follows the same empty-string rule as getCacheDirPath.
        String dataDir = "";
        if (downloadDir != null) {
            dataDir = downloadDir.getAbsolutePath();
            TDLogUtil.i(TAG, "dataDir: " + dataDir);
        }
        return dataDir;
    }
}
