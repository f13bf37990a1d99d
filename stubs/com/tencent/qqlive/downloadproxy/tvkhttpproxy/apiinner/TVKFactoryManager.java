// Stand-in for TVKFactoryManager of the download proxy SDK, which is not served: hands out the one download manager of the tree.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.TVKDownloadManagerImpl;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadManager;

public class TVKFactoryManager {
    private static ITVKDownloadManager sDownloadManager;

    public static synchronized ITVKDownloadManager getDownloadManager() {
        if (sDownloadManager == null) {
            sDownloadManager = new TVKDownloadManagerImpl();
        }
        return sDownloadManager;
    }

    public static ITVKDownloadManager getPlayManager() {
        return getDownloadManager();
    }
}
