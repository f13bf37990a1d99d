// Stand-in for LogoData of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.logo.model;

public class LogoData {
    public static class LogoInfo {
        public java.lang.String dynamicUrl;
        public java.lang.Object staticLogo;
    }
}
