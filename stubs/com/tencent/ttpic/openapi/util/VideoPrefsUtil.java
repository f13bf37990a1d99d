// Stand-in for VideoPrefsUtil of the camera effects SDK, which is not served: the user's "mute material sound" choice.
package com.tencent.ttpic.openapi.util;

public class VideoPrefsUtil {
    private static volatile boolean materialMute;

    public static void setMaterialMute(boolean mute) {
        materialMute = mute;
    }

    public static boolean getMaterialMute() {
        return materialMute;
    }
}
