/*
 * Chooses which DisplayView implementation renders video, based on the caller's rendering flags
 * and the device's Android API level.
 */
package com.tencent.qqlive.tvkplayer.view;

import android.content.Context;
import android.os.Build;

public class PlayerViewFactory
{
    public static DisplayView create(Context context, boolean useHwRender, boolean useTextureView, boolean isPlayerSupportUFO)
    {
        DisplayView displayView;
        // Below API 14 a hardware-render request is ignored and falls through to the legacy view.
        if (useHwRender && Build.VERSION.SDK_INT >= 14)
        {
            displayView = new HardwareVideoView(context);
        }
        else
        {
            // ICS以下版本
            // ics 以上但是不支持硬件渲染
            displayView = new LegacyVideoView(context, useTextureView, isPlayerSupportUFO);
        }
        return displayView;
    }
}
