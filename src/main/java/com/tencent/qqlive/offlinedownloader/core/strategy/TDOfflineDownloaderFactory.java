/*
 * Builds the process-specific variants of the downloader's dispatcher and initializer. Each method
 * creates a new instance on every call, with no caching. TDProcessStrategy decides which variant a
 * process should use.
 */
package com.tencent.qqlive.offlinedownloader.core.strategy;

import com.tencent.qqlive.offlinedownloader.core.process.ITDProcessDispatcher;
import com.tencent.qqlive.offlinedownloader.core.process.ITDProcessInitializer;
import com.tencent.qqlive.offlinedownloader.core.process.TDMainProcessDownloader;
import com.tencent.qqlive.offlinedownloader.core.process.TDMainProcessInitializerImpl;
import com.tencent.qqlive.offlinedownloader.core.process.TDOfflineProcessDownloader;
import com.tencent.qqlive.offlinedownloader.core.process.TDOfflineProcessInitializerImpl;

public class TDOfflineDownloaderFactory {
    public static ITDProcessInitializer createOfflineProcessInitializer() {
        return new TDOfflineProcessInitializerImpl();
    }

    public static ITDProcessInitializer createMainProcessInitializer() {
        return new TDMainProcessInitializerImpl();
    }

    public static ITDProcessDispatcher createOfflineProcessDownloader() {
        return new TDOfflineProcessDownloader();
    }

    public static ITDProcessDispatcher createMainProcessDownloader() {
        return new TDMainProcessDownloader();
    }
}
