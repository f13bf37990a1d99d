package com.tencent.videolite.android.component.publish.common.edit.cover;

import android.graphics.Bitmap;

/**
 * Supplies the cover bitmap for a timeline position; null while that cover is not ready yet.
 */
public interface CoverProvider {
    Bitmap getCover(int index);
}
