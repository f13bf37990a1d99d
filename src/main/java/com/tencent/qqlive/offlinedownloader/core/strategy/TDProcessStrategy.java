/*
 * Chooses between the offline-process and main-process implementations by comparing the current
 * process ID with the configured offline process ID. When no separate offline process is in use,
 * the offline variants are returned in any process, so the work runs in place. Otherwise only the
 * process whose pid matches gets the offline variants, and every other process gets the
 * main-process ones.
 */
package com.tencent.qqlive.offlinedownloader.core.strategy;

import com.tencent.qqlive.offlinedownloader.config.TDContextHolder;
import com.tencent.qqlive.offlinedownloader.core.process.ITDProcessDispatcher;
import com.tencent.qqlive.offlinedownloader.core.process.ITDProcessInitializer;

public class TDProcessStrategy {
    public static ITDProcessDispatcher createDownloader() {
        // When the separate process is disabled, the pid comparison is skipped entirely and the
        // offline dispatcher is returned.
        if (!TDContextHolder.isUseOfflineProcess()) {
            return TDOfflineDownloaderFactory.createOfflineProcessDownloader();
        }

        // Example: with an offline pid of 1234, a call from pid 1234 gets the offline dispatcher,
        // while a call from pid 5678 gets the main-process dispatcher.
        if (android.os.Process.myPid() == TDContextHolder.getOfflineProcessPid()) {
            return TDOfflineDownloaderFactory.createOfflineProcessDownloader();
        } else {
            return TDOfflineDownloaderFactory.createMainProcessDownloader();
        }
    }

    public static ITDProcessInitializer createInitializer() {
        // Mirrors createDownloader's decision, so a process gets a matching initializer and
        // dispatcher pair as long as the configuration and offline pid do not change between the
        // two calls.
        if (!TDContextHolder.isUseOfflineProcess()) {
            return TDOfflineDownloaderFactory.createOfflineProcessInitializer();
        }

        if (android.os.Process.myPid() == TDContextHolder.getOfflineProcessPid()) {
            return TDOfflineDownloaderFactory.createOfflineProcessInitializer();
        } else {
            return TDOfflineDownloaderFactory.createMainProcessInitializer();
        }

    }
}
