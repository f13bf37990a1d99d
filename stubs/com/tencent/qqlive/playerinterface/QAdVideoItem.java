// Stand-in for QAdVideoItem of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class QAdVideoItem {
    public java.lang.String getCachePath() { return null; }
    public java.lang.String getCid() { return null; }
    public java.lang.String getDefinition() { return null; }
    public long getDuration() { return 0; }
    public java.lang.String getEncodeFormat() { return null; }
    public java.lang.String getFileMd5() { return null; }
    public long getFileSize() { return 0; }
    public java.lang.Object getMaxViewDuration() { return null; }
    public java.lang.String getPCdnChargeId() { return null; }
    public java.lang.String getPlayId() { return null; }
    public java.lang.String getPlayUrl() { return null; }
    public java.lang.String getSceneId() { return null; }
    public java.lang.String getVid() { return null; }
    public boolean isCacheCopyFirst() { return false; }
    public boolean isCached() { return false; }
    public java.lang.Object isMaxView() { return null; }
    public boolean isUseP2P() { return false; }
}
