/*
 * Initializes the offline download process in a fixed order. The CGI module comes first, then the
 * record database for the chosen storage id. Next comes the download proxy module and its error
 * logger, and last the shared TDOfflineDownloader. Nothing is kept on the instance between calls.
 */
package com.tencent.qqlive.offlinedownloader.core.process;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.TDOfflineDownloader;
import com.tencent.qqlive.offlinedownloader.api.TDOfflineDownloaderEngine;
import com.tencent.qqlive.offlinedownloader.core.data.TDDataManager;
import com.tencent.qqlive.offlinedownloader.datatransport.TDDownloadProxyModule;
import com.tencent.qqlive.offlinedownloader.utils.TDFileSystem;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;
import com.tencent.qqlive.offlinedownloader.vinfo.TDCgiModule;

import java.io.File;

public class TDOfflineProcessInitializerImpl implements ITDProcessInitializer {

    public static final String TAG = "TDOfflineProcessInitializerImpl";

    public TDOfflineProcessInitializerImpl() {
        // The constructor does not return after redirecting; with nothing below, the effect is the
        // same.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14511, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void init(Context context, TDOfflineDownloaderEngine.Option option) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14511, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, option);
            return;
        }
        TDLogUtil.i(TAG, "init");
        // CGI setup runs before any downloader, database or proxy setup in initDownloader.
        TDCgiModule.init(context);
        initDownloader(context, option);
    }


    private void initDownloader(Context context, TDOfflineDownloaderEngine.Option option) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14511, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, option);
            return;
        }
        String storageId = option.getStorageId();
        // A null or empty id from the options falls back to STORAGE_ID; any other value is kept.
        storageId = TextUtils.isEmpty(storageId) ? STORAGE_ID : storageId;
        initDatabase(context, storageId);
        // The proxy module's log callback sends tag, message and throwable to TDLogUtil.e. The
        // lambda does its own redirector lookup and passes only those three values.
        TDDownloadProxyModule.setLogger((tag, msg, e) -> {
            IPatchRedirector logRedirector = PatchRedirectCenter.getRedirector(14511, (short) 5);
            if (logRedirector != null) {
                logRedirector.redirect((short) 5, tag, msg, e);
                return;
            }
            TDLogUtil.e(tag, e, msg);
        });
        // The logger is installed first, so errors the module reports during its own init already
        // reach TDLogUtil.
        TDDownloadProxyModule.init();
        TDOfflineDownloader.getInstance().init(context, option.getStorageId());
    }

    private void initDatabase(Context context, String storageId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14511, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, storageId);
            return;
        }
        // If the directory lookup throws, the error is logged and dataDir stays null. setDataDir
        // is then skipped, but the database is still added and switched to.
        File dataDir = null;
        try {
            dataDir = TDFileSystem.getInternalDirectory(context, storageId);
        } catch (Throwable e) {
            TDLogUtil.e(TAG, e);
        }
        if (dataDir != null) {
            TDDataManager.getInstance().setDataDir(dataDir.getAbsolutePath());
        }
        // addDatabase runs before switchDatabase, so the switch targets a database already added
        // under the same storage id.
        TDDataManager.getInstance().addDatabase(storageId);
        TDDataManager.getInstance().switchDatabase(storageId);
    }
}
