/*
 * Describes one image request: its context object, image URL and request level.
 */
package com.tencent.qqlive.imagelib.inject.base.image_delegate;

import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public interface ImageRequestInfo {
    Object getContext();

    String getImgUrl();

    RequestLevel getRequestLevel();
}
