/*
 * Supplies the download proxy helper with a native library loader and an optional error logger.
 * init registers loadLibrary as the helper's loader, after which each load request goes through
 * the TVK module loader. Load failures are reported to whatever logger setLogger last stored in
 * sLogger. Every method checks PatchRedirectCenter first and forwards the call when a redirector
 * exists.
 */
package com.tencent.qqlive.offlinedownloader.datatransport;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.bridge.TVKModuleLoadHelper;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyHelper;

/**
 * DataTransport模块
 */
public class TDDownloadProxyModule {

    /**
     * This static field is not synchronized and may be null; loadLibrary reads it once into a
     * local before using it.
     */
    public static ILogger sLogger;

    public TDDownloadProxyModule() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14530, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 初始化
     */
    public static void init() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14530, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            // The method reference means that later native loads requested by the helper call
            // loadLibrary below.
            TPDownloadProxyHelper.setNativeLibLoader(TDDownloadProxyModule::loadLibrary);
        }
    }

    /**
     * Returns true when the module loader loads the library without throwing. The version argument
     * is not used on the local path.
     */
    public static boolean loadLibrary(String module, String version) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14530, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, module, version);
        } else {
            // Any Throwable is caught, including linkage errors, so a failed load yields false
            // instead of propagating.
            try {
                TVKModuleLoadHelper.getModuleLoader().loadLibrary(module);
                return true;
            } catch (Throwable e) {
                // Copying the field into a local means the null check and the call see the same
                // logger, even if setLogger runs concurrently.
                ILogger logger = sLogger;
                if (null != logger) {
                    logger.e("TDDownloadProxy", "TVKModuleLoadHelper loadLibrary failed.", e);
                }
                return false;
            }
        }
    }

    /**
     * 设置Logger
     *
     * @param logger logger
     */
    public static void setLogger(ILogger logger) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(14530, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, logger);
        } else {
            // Passing null switches off failure logging.
            sLogger = logger;
        }
    }

    public interface ILogger {

        /**
         * 输出日志
         *
         * @param tag tag
         * @param msg msg
         * @param e   错误信息
         */
        void e(String tag, String msg, Throwable e);
    }
}
