/*
 * Switches a colour-blindness effect on a player. One effect instance is cached in a static field
 * and reused for every player. The chosen mode string is also kept statically, so a later prepared
 * video can reapply it. The DEFAULT mode removes the effect instead of configuring it.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.effect;

import android.text.TextUtils;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKColorBlindnessFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.TVKVideoFxType;

public class NewBlindColorHelper
{
    public static final String TAG = "NewBlindColorHelper";
    public static final String DEFAULT = "DEFAULT";
    /**
     * Static, so the last chosen mode is shared by every player in the process.
     */
    public static String sPlayBlindColor = DEFAULT;
    public static ITVKVideoFx sVideoFx;

    /**
     * Creates the effect lazily once, then only updates its mode on later calls. The mode is
     * applied only if the factory returned a colour-blindness effect.
     */
    public static ITVKVideoFx getColorBlindFx(String type) {
        if (sVideoFx == null) {
            sVideoFx = TVKSDKMgr.getProxyFactory().createVideoFx(TVKVideoFxType.EFFECT_COLOR_BLINDNESS);
        }
        if (sVideoFx instanceof ITVKColorBlindnessFx) {
            ((ITVKColorBlindnessFx) sVideoFx).setColorBlindMode(type);
        }
        return sVideoFx;
    }

    public static String getPlayBlindColor() {
        // A null or empty stored value reads back as DEFAULT.
        return TextUtils.isEmpty(sPlayBlindColor) ? DEFAULT : sPlayBlindColor;
    }

    public static void setPlayBlindColor(String playBlindColor) {
        sPlayBlindColor = playBlindColor;
    }

    public static void switchColorBlindMode(IVMTEffectOperator player, String type) {
        try {
            if (player == null) {
                return;
            }
            ITVKVideoFxProcessor process = player.getVideoFxProcessor();
            if (process == null) {
                VMTPlayerLogger.d(TAG, "switchColorBlindMode failed, process is null");
                return;
            }
            VMTPlayerLogger.d(TAG, "switchColorBlindMode colorType:" + type);
            // DEFAULT detaches the cached effect but leaves the post-processor connected and keeps
            // the instance for reuse.
            if (type.equals(DEFAULT)) {
                process.removeFx(sVideoFx);
                return;
            }
            process.addFxModel(getColorBlindFx(type));
            player.connectPostProcessor(process);
        } catch (Exception e) {
            e.printStackTrace();
            VMTPlayerLogger.d(TAG, "switchColorBlindMode Exception=" + e.getMessage());
        }
    }
}
