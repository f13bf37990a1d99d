/*
 * Payload interface with one call that shows a guide view, given a top spacing.
 */
package com.tencent.videolite.android.ui.deepsight;

import app.icc.binding.PayloadMarker;


public interface DSGuideIcc extends PayloadMarker {
    void showGuideView(int topSpace);
}
