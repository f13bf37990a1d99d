package com.tencent.videolite.android.component.player.common.hierarchy.definition;

import com.tencent.videolite.android.datamodel.model.DefinitionBean;

/**
 * Picture/sound mode of a definition: plain, HDR, Audio Vivid alone, or Audio Vivid with HDR.
 */
public enum HDRAVMode {
    NONE,
    HDR,
    HDR_AUDIO_VIVID,
    HDR_AND_AUDIO_VIVID;

    /**
     * Reads the definition's style: 2 is HDR, 1 Audio Vivid alone, 3 Audio Vivid laid over HDR.
     */
    public static HDRAVMode convertMode(DefinitionBean definitionBean) {
        if (definitionBean == null) {
            return NONE;
        }
        if (definitionBean.isHDR()) {
            return HDR;
        }
        if (definitionBean.isHDRAudioVivid()) {
            return HDR_AUDIO_VIVID;
        }
        if (definitionBean.isHDRFakeAudioVivid()) {
            return HDR_AND_AUDIO_VIVID;
        }
        return NONE;
    }
}
