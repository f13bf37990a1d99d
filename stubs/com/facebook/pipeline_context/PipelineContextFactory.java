// Stand-in for an addition of the app's modified Fresco (not served): makes the caller context of a network image request.
package com.facebook.pipeline_context;

public final class PipelineContextFactory {

    private PipelineContextFactory() {
    }

    public static NetworkPipelineContext createNewNetworkPipelineContext(Object callContext) {
        return new NetworkPipelineContext(callContext);
    }
}
