// Stand-in for AdEvents of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.ad.api;

public class AdEvents {
    public static class AdController {
    }
    public static class AdErrorInfo {
        public java.lang.Object adType;
        public java.lang.Object currentTime;
        public java.lang.Object errorCode;
        public java.lang.Object errorMsg;
        public java.lang.Object errorType;
        public java.lang.Object isNoAd;
        public java.lang.Object isNoAdForStrategy;
        public java.lang.Object playTime;
    }
    public static class AdInfo {
        public java.lang.Object timeSince1970Ms;
    }
    public static class AdStartResult {
        public java.lang.Object adType;
        public java.lang.Object started;
    }
}
