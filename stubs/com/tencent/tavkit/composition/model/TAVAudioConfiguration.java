// Stand-in for TAVAudioConfiguration of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.composition.model;

public class TAVAudioConfiguration {
    public TAVAudioConfiguration(float a0) { }
    protected TAVAudioConfiguration() { }
}
