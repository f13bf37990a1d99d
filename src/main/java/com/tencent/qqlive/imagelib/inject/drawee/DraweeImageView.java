/*
 * A request view backed by a drawee that builds pipeline image requests for a URL and level and
 * can report or ensure its attachment.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import com.facebook.imagepipeline.request.ImageRequest;
import com.tencent.qqlive.imagelib.inject.base.image_delegate.IImageRequestView;

public interface DraweeImageView extends IImageRequestView {
    ImageRequest getImageRequest(String url, ImageRequest.RequestLevel requestLevel);

    boolean isAttached();

    void ensureHolderAttached();
}
