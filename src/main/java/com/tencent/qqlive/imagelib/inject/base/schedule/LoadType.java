/*
 * How a tracked request is handled: as a first frame, a full image, or neither.
 */
package com.tencent.qqlive.imagelib.inject.base.schedule;

public enum LoadType {
    LOAD_FIRST_FRAME,
    LOAD_FULL_IMG,
    IGNORE,
}
