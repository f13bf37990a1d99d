/*
 * Answers device playback-capability queries for the player API by delegating to decoder probes in
 * TPDecoderCapability, HDR and audio helper classes, codec utilities and player configuration
 * values. A single shared instance is created lazily under the class lock in getInstance. Decoder
 * probes count only a return value of 1 as support, and a TPLoadLibraryException is logged and
 * read as no support. The HDR Vivid mapping description is computed on first use and kept in the
 * static hdrMappingDesc for later calls.
 */
package com.tencent.qqlive.tvkplayer.capability;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.ITVKPlayerCapability;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.postprocess.effect.GaussianBlurOverlayManager;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability.TVKAvs3AudioCapability;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability.TVKHdrVividCapability;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKFormatIDChooser;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.HevcLevelProvider;
import com.tencent.thumbplayer.api.capability.TPDecoderCapability;
import com.tencent.thumbplayer.api.capability.TPHdrCapAttribute;
import com.tencent.thumbplayer.api.capability.TPHdrCapability;
import com.tencent.thumbplayer.api.exception.TPLoadLibraryException;
import com.tencent.thumbplayer.libloader.TPLibraryLoader;

import java.util.Set;

public class TVKPlayerCapabilityImpl implements ITVKPlayerCapability {

    private static final String TAG = "TVKPlayerCapability";
    /**
     * Cached result of getSupportHdrVividMappingDescValue; while it is null or empty, the next
     * call recomputes it.
     */
    public static String hdrMappingDesc = null;
    public static ITVKPlayerCapability instance = null;

    /**
     * Synchronized on the class, so concurrent first calls through this method create only one
     * instance.
     */
    public static synchronized ITVKPlayerCapability getInstance() {
        if (instance == null) {
            instance = new TVKPlayerCapabilityImpl();
        }
        return instance;
    }

    /**
     * Only player types 1 and 2 are mapped, and any other type returns 0 without consulting the
     * chooser. A fresh TVKPlayerVideoInfo carrying just the play type is passed to
     * TVKFormatIDChooser, and its format ID is translated into the suggestion codes below.
     */
    @Override
    public int getSuggestVideoFormat(int playerType) {
        if (playerType != 2 && playerType != 1) {
            return 0;
        }

        TVKPlayerVideoInfo playerInfo = new TVKPlayerVideoInfo();
        playerInfo.setPlayType(playerType);
        int chooseFormatID = TVKFormatIDChooser.chooseFormatID(playerInfo);
        int result = 0;
        // For type 2, chooser IDs 1, 3 and 4 map to 1, 2 and 3; ID 2 and any other ID fall to 0.
        if (playerType == 2) {
            switch (chooseFormatID) {
                case 1:
                    result = 1;
                    break;
                case 2:
                default:
                    break;
                case 3:
                    result = 2;
                    break;
                case 4:
                    result = 3;
                    break;
            }
        } else if (playerType == 1) {
            // For type 1, chooser IDs 1 and 2 map to 4 and 5 and anything else to 0; for example,
            // a chooser result of 2 gives 5.
            switch (chooseFormatID) {
                case 1:
                    result = 4;
                    break;
                case 2:
                    result = 5;
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    @Override
    public boolean isHevcCodecCapabilityCanSupport(int width, int height, int frameRate) {
        boolean canSupportHevc = false;

        try {
            // 172: HEVC codec id
            canSupportHevc =
                    (TPDecoderCapability.getVideoDecoderCapability(172,
                            width, height, frameRate)) == 1;
        } catch (TPLoadLibraryException e) {
            LogUtil.printException(TAG, e);
        }

        return canSupportHevc;
    }

    @Override
    public boolean isAvcCodecCapabilityCanSupport(int width, int height, int frameRate) {
        boolean canSupportAvc = false;

        try {
            // 26: H.264 codec id
            canSupportAvc =
                    (TPDecoderCapability.getVideoDecoderCapability(26,
                            width, height, frameRate)) == 1;
        } catch (TPLoadLibraryException e) {
            LogUtil.printException(TAG, e);
        }

        return canSupportAvc;
    }

    @Override
    public int getHevcLv() {
        return HevcLevelProvider.getHevcLevel();
    }

    @Override
    public String getSupportHdrVividMappingDescValue() {

        // Null or empty means not yet computed. Both branches below always store a non-empty
        // label, so after the first call the cached value is returned unchanged.
        if (TextUtils.isEmpty(hdrMappingDesc)) {
            TPHdrCapAttribute hdrCapAttribute = null;

            try {
                hdrCapAttribute = TPHdrCapability.getHdrCapAttribute(4);
            } catch (TPLoadLibraryException e) {
                LogUtil.printException(TAG, e);
            }

            // A failed library load leaves the attribute null and falls back to sdr_mapping.
            if (hdrCapAttribute == null) {
                hdrMappingDesc = "sdr_mapping";
            } else {
                hdrMappingDesc = describeHdrMappingTypes(hdrCapAttribute.getSupportedMappingTypes());
            }
        }

        return hdrMappingDesc;
    }

    /**
     * Picks one label by checking mapping types in the fixed order 1, 2, 3, 4, so the first match
     * wins: {2, 3} gives soft_hdr_mapping. A null or empty set gives sdr_mapping, and a non-empty
     * set holding none of those four gives soft_sdr_mapping.
     */
    public static String describeHdrMappingTypes(Set<Integer> mappingTypes) {
        String  result;
        if (mappingTypes == null || mappingTypes.isEmpty()) {
            result = "sdr_mapping";
        } else if (mappingTypes.contains(1)) {
            result = "hard_hdr_mapping";
        } else if (mappingTypes.contains(2)) {
            result = "soft_hdr_mapping";
        } else if (mappingTypes.contains(3)) {
            result = "hard_hdr10_mapping";
        }else if (mappingTypes.contains(4)){
            result = "soft_hdr10_mapping";
        }else {
            result = "soft_sdr_mapping";
        }
        return result;
    }


    @Override
    public boolean isSupportHdrVivid() {
        return TVKHdrVividCapability.isSupported();
    }

    /**
     * Returns false when the native library cannot load, as well as for any probe result other
     * than 1.
     */
    @Override
    public boolean isSupportDolbyDDPlus() {
        boolean isSupportDDPlus = false;
        try {
            // 5040: Dolby Digital Plus audio codec id
            int supported =
                    TPDecoderCapability.getAudioDecoderCapability(5040);
            isSupportDDPlus = (supported == 1);
        } catch (TPLoadLibraryException e) {
            LogUtil.printException(TAG, e);
        }
        return isSupportDDPlus;
    }

    /**
     * Both Audio Vivid checks use the same helper and differ only in the argument: 1 here, 2 for
     * the background variant.
     */
    @Override
    public boolean isSupportAudioVivid() {
        return TVKAvs3AudioCapability.isSupported(1);
    }

    @Override
    public boolean isSupportAudioVividInBackground() {
        return TVKAvs3AudioCapability.isSupported(2);
    }

    @Override
    public boolean isSuppportGaussianBlurVideoOverlayEffect() {
        return GaussianBlurOverlayManager.getInstance().isGaussianBlurSupported();
    }

    /**
     * Requires all three conditions: every native library loaded, an API level at or above the
     * configured sync_player_low_api value, and a device model absent from the configured
     * sync_no_support_modle list. The library check runs first and short-circuits the rest.
     */
    @Override
    public boolean isSyncVideoTrackSupport() {
        return (TPLibraryLoader.isAllLibrariesSuccessfullyLoaded()
                && Build.VERSION.SDK_INT >= TVKMediaPlayerConfig.PlayerConfig.sync_player_low_api.getValue().intValue())
                && !CodecUtils.isCurrentModelInList(TVKMediaPlayerConfig.PlayerConfig.sync_no_support_modle.getValue());
    }

    @Override
    public boolean isSupportRenderColorManagement() {
        return CodecUtils.isRenderColorManagementSupported();
    }

}
