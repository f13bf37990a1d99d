// Stand-in for TAVVideoConfiguration of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.composition.model;

public class TAVVideoConfiguration {
    public void setContentMode(java.lang.Object a0) {}
    public static class TAVVideoConfigurationContentMode {
        public static final java.lang.Object aspectFit = null;
    }
}
