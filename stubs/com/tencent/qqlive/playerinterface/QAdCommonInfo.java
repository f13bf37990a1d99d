// Stand-in for QAdCommonInfo of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class QAdCommonInfo {
    public static void setFreeNetFlowRequestMap(java.util.Map<java.lang.String, java.lang.String> a0) {}
    public void setMid(java.lang.String a0) {}
    public static void setPlatform(java.lang.Object a0) {}
    public static void setPlayerLevel(java.lang.Object a0) {}
    public static void setSdtfrom(java.lang.Object a0) {}
    public void setStaGuid(java.lang.String a0) {}
}
