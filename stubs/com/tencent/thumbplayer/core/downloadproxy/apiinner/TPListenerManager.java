// Stand-in for TPListenerManager of the player core SDK, which is not served: holds the download listener; with no download engine nothing calls it.
package com.tencent.thumbplayer.core.downloadproxy.apiinner;

import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadListener;

public class TPListenerManager {
    private static final TPListenerManager INSTANCE = new TPListenerManager();

    private volatile ITPDownloadListener downloadListener;

    public static TPListenerManager getInstance() { return INSTANCE; }

    public void setITPDownloadListener(ITPDownloadListener listener) { this.downloadListener = listener; }
}
