/*
 * Contract for setting up a process from a Context and engine options. STORAGE_ID is the fallback
 * storage id that the implementations use.
 */
package com.tencent.qqlive.offlinedownloader.core.process;

import android.content.Context;

import com.tencent.qqlive.offlinedownloader.api.TDOfflineDownloaderEngine;

public interface ITDProcessInitializer {

    void init(Context context, TDOfflineDownloaderEngine.Option option);

    String STORAGE_ID = "download";
}
