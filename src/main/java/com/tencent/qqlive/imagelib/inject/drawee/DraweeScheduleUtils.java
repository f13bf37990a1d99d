/*
 * Maps the pipeline's load type onto the scheduler's own: first-frame-only becomes first frame,
 * both full-image variants become full image, and null or any other value becomes ignore.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import com.tencent.qqlive.imagelib.inject.base.schedule.LoadType;

public class DraweeScheduleUtils {
    public static LoadType convertLoadTypeToExternal(com.facebook.pipeline_context.LoadType loadType) {
        if (loadType == null) {
            return LoadType.IGNORE;
        }
        switch (loadType) {
            case LOAD_FIRST_FRAME_ONLY:
                return LoadType.LOAD_FIRST_FRAME;
            case LOAD_FULL_IMAGE_DIRECTLY:
            case LOAD_FULL_IMAGE_WHEN_FIRST_FRAME_READY:
                return LoadType.LOAD_FULL_IMG;
            default:
                return LoadType.IGNORE;
        }
    }
}
