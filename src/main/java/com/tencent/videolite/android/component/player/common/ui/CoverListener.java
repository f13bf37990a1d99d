/*
 * Callback that receives a cover bitmap together with its index.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.graphics.Bitmap;

public interface CoverListener {
   void onCover(int index, Bitmap bitmap);
}
