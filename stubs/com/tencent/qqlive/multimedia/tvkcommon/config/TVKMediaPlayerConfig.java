// Stand-in for TVKMediaPlayerConfig of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkcommon.config;

public class TVKMediaPlayerConfig {
    public static class CkeyState {
        public static final java.lang.Object ckeyExtra = null;
        public static long serverTick;
    }
    public static class PlayerConfig {
        public static final java.lang.Object encrypt_ver = null;
        public static final java.lang.Object live_dolbyvision_enable = null;
        public static final java.lang.Object use_proxy = null;
    }
}
