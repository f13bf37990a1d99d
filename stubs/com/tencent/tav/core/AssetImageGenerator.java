// Stand-in for AssetImageGenerator of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.core;

public class AssetImageGenerator {
    public static class ApertureMode {
        public static final java.lang.Object aspectFit = null;
        public static final java.lang.Object scaleToFit = null;
    }
}
