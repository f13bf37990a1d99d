// Stand-in for TAVCompositionBuilder of the video editing SDK, which is not served: builds the source that a player or thumbnail generator reads from a composition.
package com.tencent.tavkit.composition.builder;

public class TAVCompositionBuilder {
    private com.tencent.tavkit.composition.TAVComposition composition;
    public TAVCompositionBuilder(com.tencent.tavkit.composition.TAVComposition a0) { composition = a0; }
    protected TAVCompositionBuilder() { }
    public com.tencent.tavkit.composition.TAVSource buildSource() { return new com.tencent.tavkit.composition.TAVSource(composition); }
}
