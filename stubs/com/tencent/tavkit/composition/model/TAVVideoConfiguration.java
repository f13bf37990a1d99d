// Stand-in for TAVVideoConfiguration of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.composition.model;

public class TAVVideoConfiguration {
    private TAVVideoConfigurationContentMode contentMode = TAVVideoConfigurationContentMode.aspectFit;
    public TAVVideoConfigurationContentMode getContentMode() { return contentMode; }
    public void setContentMode(TAVVideoConfigurationContentMode a0) { contentMode = a0; }
    public enum TAVVideoConfigurationContentMode { aspectFit }
}
