// Stand-in for an addition of the app's modified Fresco (not served): the state of a network image request.
package com.facebook.pipeline_context;

public enum NetworkPipelineStatus {
    IDLE,
    /** A fetcher is loading an animated image for the request. */
    FETCHING_ANIMATED_IMAGE,
    /** The request was cancelled in favour of another one. */
    FORCE_CANCELED
}
