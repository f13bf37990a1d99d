// Stand-in for ITPDrmCertLoadCallback of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.drm;

public class ITPDrmCertLoadCallback {
    public void onLoadRequest(boolean a0) {}
}
