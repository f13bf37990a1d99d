// Stand-in for TPDrmCertLoader of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.drm;

public class TPDrmCertLoader {
    public static void requestDrmCertificateAsync(com.tencent.thumbplayer.api.drm.TPDrmCertRequestInfo a0, com.tencent.thumbplayer.api.drm.ITPDrmCertLoadCallback a1) {}
}
