/*
 * Initializes the main process. It picks a storage id, builds the download proxy for that id, and
 * then obtains the TDDownloadProcessDispatcher singleton. Nothing is stored on the instance, so
 * init keeps no state between calls.
 */
package com.tencent.qqlive.offlinedownloader.core.process;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDOfflineDownloaderEngine;
import com.tencent.qqlive.offlinedownloader.core.TDDownloadProcessDispatcher;
import com.tencent.qqlive.offlinedownloader.datatransport.TDDownloadProxyFactory;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;

public class TDMainProcessInitializerImpl implements ITDProcessInitializer {

    public static final String TAG = "TDMainProcessInitializerImpl";

    public TDMainProcessInitializerImpl() {
        // Unlike most methods here, the constructor does not return after redirecting; with
        // nothing below, the effect is the same.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14507, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void init(Context context, TDOfflineDownloaderEngine.Option option) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14507, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, option);
            return;
        }
        TDLogUtil.i(TAG, "init");
        final String storageId;
        // TextUtils.isEmpty is true for both null and an empty string, so either falls back to
        // STORAGE_ID. A storage id such as "video" is used as is.
        if (TextUtils.isEmpty(option.getStorageId())) {
            storageId = STORAGE_ID;
        } else {
            storageId = option.getStorageId();
        }
        TDDownloadProxyFactory.createDownloadProxy(context, storageId);
        // The returned dispatcher is discarded; the call is made only for whatever setup obtaining
        // it performs, after the proxy above has been created.
        TDDownloadProcessDispatcher.getInstance();
    }
}
