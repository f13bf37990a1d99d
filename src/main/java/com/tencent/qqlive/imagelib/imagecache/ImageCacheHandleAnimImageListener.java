/*
 * An animated-image listener that also says whether it caches animated images itself.
 */
package com.tencent.qqlive.imagelib.imagecache;

public interface ImageCacheHandleAnimImageListener extends ImageCacheAnimImageListener {
    boolean cacheAnimImageBySelf();
}
