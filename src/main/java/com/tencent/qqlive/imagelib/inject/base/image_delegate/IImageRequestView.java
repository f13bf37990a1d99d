/*
 * A view that accepts image requests submitted from outside it.
 */
package com.tencent.qqlive.imagelib.inject.base.image_delegate;

public interface IImageRequestView {
    void submitImgRequestExternal(ImageRequestInfo imageRequestInfo);
}
