/*
 * Payload interface whose one method returns the current mod ID as a non-null string.
 */
package com.tencent.videolite.android.ui.deepsight;

import app.icc.binding.PayloadMarker;


import org.jetbrains.annotations.NotNull;

public interface ChannelsIcc extends PayloadMarker {
    @NotNull
    String getCurrentModId();
}
