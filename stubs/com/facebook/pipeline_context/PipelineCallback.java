// Stand-in for an addition of the app's modified Fresco (not served): told when a request is cancelled in favour of another.
package com.facebook.pipeline_context;

public interface PipelineCallback {

    void onForceCanceled(String requestId, String currentFetchingUrl, NetworkPipelineStatus targetStatus, LoadType loadType);
}
