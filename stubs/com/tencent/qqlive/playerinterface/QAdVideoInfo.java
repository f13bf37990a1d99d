// Stand-in for QAdVideoInfo of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class QAdVideoInfo {
    public void setAdParamsMap(java.lang.Object a0) {}
    public void setAdReportInfoMap(java.lang.Object a0) {}
    public void setAdRequestParamMap(java.lang.Object a0) {}
    public void setCid(java.lang.Object a0) {}
    public void setNextCid(java.lang.String a0) {}
    public void setNextVid(java.lang.String a0) {}
    public void setPlayMode(java.lang.String a0) {}
    public void setPlayType(int a0) {}
    public void setSecondPlayVid(java.lang.String a0) {}
    public void setSessionId(java.lang.String a0) {}
    public void setSkipEndMilsec(long a0) {}
    public void setFlowId(java.lang.String a0) {}
    public void setVid(java.lang.Object a0) {}
    public void setVideoDuration(java.lang.Object a0) {}
}
