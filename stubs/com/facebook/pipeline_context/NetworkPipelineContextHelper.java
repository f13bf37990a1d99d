// Stand-in for an addition of the app's modified Fresco (not served): questions about a request's pipeline context.
package com.facebook.pipeline_context;

public final class NetworkPipelineContextHelper {

    public static boolean IS_DEBUG = false;

    private NetworkPipelineContextHelper() {
    }

    public static boolean isFetchingAnimatedImg(NetworkPipelineContext context) {
        return context != null && context.getPipelineStatus() == NetworkPipelineStatus.FETCHING_ANIMATED_IMAGE;
    }
}
