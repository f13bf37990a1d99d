/*
 * Returns a new first-frame schedule manager on each call, ready to be bound to a delegate.
 */
package com.tencent.qqlive.imagelib.inject.factory;

import com.tencent.qqlive.imagelib.inject.drawee.DraweeFirstFrameTaskScheduleMgr;

public final class ImageTaskScheduleFactory {

    public static DraweeFirstFrameTaskScheduleMgr createDraweeFirstFrameScheduleMgr() {
        return new DraweeFirstFrameTaskScheduleMgr();
    }
}
