/*
 * Extends the request listener with decode options and a callback that receives the whole animated
 * result, not just a single bitmap.
 */
package com.tencent.qqlive.imagelib.imagecache;

import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

/**
 * 自由图片加载接口，保证动画图片通过完全接口返回
 */
public interface ImageCacheAnimImageListener extends ImageCacheRequestListener {
    ImageDecodeOptions getImageDecodeOptions();
    void requestAnimImageCompleted(AnimatedImageResult result, String url);
}
