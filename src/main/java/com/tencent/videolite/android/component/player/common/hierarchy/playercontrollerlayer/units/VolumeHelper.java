package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.media.AudioManager;

import com.tencent.qqlive.utils.Utils;

/**
 * The music stream's current and maximum volume, as floats so their ratio is a fraction.
 */
public class VolumeHelper {

    public float getCurrentVolume() {
        return Utils.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public float getMaxVolume() {
        return Utils.getMaxStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
