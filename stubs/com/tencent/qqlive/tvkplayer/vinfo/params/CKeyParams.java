// Stand-in for CKeyParams of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.params;

public class CKeyParams {
    public static class CKeyParamsBuilder {
        public CKeyParamsBuilder(int a0, java.lang.String a1) { }
        protected CKeyParamsBuilder() { }
        public static void setPlatform(java.lang.String a0) {}
    }
}
