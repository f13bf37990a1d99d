/*
 * Sets up the thumbplayer data transport layer for offline downloads and hands back its offline
 * task manager. createDownloadProxy routes transport logs into TDLogUtil and resolves per-app data
 * and cache directories through TDProxyFilePathUtil. It then records the data directory in
 * TDUserConfig, initialises the transport manager in-process, and binds the default business id to
 * the data directory. Each method, including those of the anonymous log listener, first checks
 * PatchRedirectCenter for a redirector and, if one exists, forwards the call instead of running
 * its own body.
 */
package com.tencent.qqlive.offlinedownloader.datatransport;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.config.TDUserConfig;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;
import com.tencent.thumbplayer.core.datatransport.api.ITPDataTransportLogListener;
import com.tencent.thumbplayer.core.datatransport.api.ITPDataTransportOfflineTaskMgr;
import com.tencent.thumbplayer.core.datatransport.api.TPDataTransportMgr;
import com.tencent.thumbplayer.core.datatransport.apiinner.TPDataTransportBizIdCreator;

/**
 * 创建downloadProxy
 */
public class TDDownloadProxyFactory {

    public static final String TAG = "[TDDownloadProxyFactory.java]";

    public TDDownloadProxyFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14528, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 创建downloadProxy
     */
    public static ITPDataTransportOfflineTaskMgr createDownloadProxy(
            Context context, String releaseAppId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14528, (short) 2);
        if (redirector != null) {
            // When redirected, the redirector's object is cast to the task manager type and none
            // of the setup below runs.
            return (ITPDataTransportOfflineTaskMgr) redirector.redirect((short) 2, context, releaseAppId);
        }
        // 设置log监听
        TPDataTransportMgr.setLogListener(new ITPDataTransportLogListener() {
            {
                // The listener's instance initializer does its own redirect check under a separate
                // class id, in the same way a constructor does.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(14527, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public void d(String tag, String msg) {
                // Each of the four level methods uses its own index, 2 to 5. Without a redirector,
                // the tag and message are passed unchanged to the matching TDLogUtil level.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14527, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, tag, msg);
                } else {
                    TDLogUtil.d(tag, msg);
                }

            }

            @Override
            public void i(String tag, String msg) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14527, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, tag, msg);
                } else {
                    TDLogUtil.i(tag, msg);
                }

            }

            @Override
            public void w(String tag, String msg) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14527, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, tag, msg);
                } else {
                    TDLogUtil.w(tag, msg);
                }

            }

            @Override
            public void e(String tag, String msg) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14527, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this, tag, msg);
                } else {
                    TDLogUtil.e(tag, msg);
                }

            }
        });
        //设置保存的文件路径
        String downloadDir = TDProxyFilePathUtil.getDataDirPath(releaseAppId);
        // Either path is an empty string when its directory lookup fails. The cache path is only
        // logged below and is not handed to the transport layer.
        String cacheDir = TDProxyFilePathUtil.getCacheDirPath(releaseAppId);
        // Records the data directory under this app id, so code reading TDUserConfig sees the same
        // location the transport layer is given below.
        TDUserConfig.putDiskCachePath(releaseAppId, downloadDir);
        // The in-process mode is set before init is called on the next line.
        TPDataTransportMgr.setUseService(false);
        TPDataTransportMgr.init(context);
        // The default business id is registered with the data directory, and the offline task
        // manager is then pointed at that same path, so both use one location.
        TPDataTransportBizIdCreator.getInstance().registerBizId(TPDataTransportBizIdCreator.getInstance().getDefaultBizId(), downloadDir);
        TPDataTransportMgr.getOfflineTaskMgr().updateOfflinePath(TPDataTransportBizIdCreator.getInstance().getDefaultBizId(), downloadDir);
        TDLogUtil.i(TAG,
                "proxy path, cache: " + cacheDir + " ,data: "
                        + downloadDir);
        // Returns the task manager obtained after init and path setup. Each call to this method
        // repeats the whole setup, including replacing the log listener.
        return TPDataTransportMgr.getOfflineTaskMgr();
    }

}
