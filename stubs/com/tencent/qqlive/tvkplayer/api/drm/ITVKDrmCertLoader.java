// Stand-in for ITVKDrmCertLoader of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.drm;

public interface ITVKDrmCertLoader {
    void preloadDrmCertAsync(java.lang.String a0);
}
