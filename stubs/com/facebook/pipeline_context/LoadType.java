// Stand-in for an addition of the app's modified Fresco (not served): how a network image request is loaded.
package com.facebook.pipeline_context;

public enum LoadType {
    LOAD_IMAGE_ORIGIN,
    LOAD_FIRST_FRAME_ONLY,
    LOAD_FULL_IMAGE_DIRECTLY,
    LOAD_FULL_IMAGE_WHEN_FIRST_FRAME_READY
}
