// Stand-in for TAVCompositionBuilder of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.composition.builder;

public class TAVCompositionBuilder {
    public TAVCompositionBuilder(com.tencent.tavkit.composition.TAVComposition a0) { }
    protected TAVCompositionBuilder() { }
    public com.tencent.tavkit.composition.TAVSource buildSource() { return null; }
}
