// Stand-in for LiveRequestParams of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.cgilogic.live;

public class LiveRequestParams {
    public java.util.Map<java.lang.String,java.lang.String> getExtraParams() { return null; }
    public java.lang.Object getStreamType() { return null; }
    public boolean needPreviewInfo() { return false; }
    public boolean useAlternateAudioFormat() { return false; }
    public boolean useLiveFlagCkey() { return false; }
}
