/*
 * Returns a new first-frame image delegate on each call; nothing is cached or shared.
 */
package com.tencent.qqlive.imagelib.inject.factory;

import com.tencent.qqlive.imagelib.inject.drawee.DraweeFirstFrameImageDelegate;

public final class ImageDelegateFactory {

    public static DraweeFirstFrameImageDelegate createDraweeImageDelegate() {
        return new DraweeFirstFrameImageDelegate();
    }
}
