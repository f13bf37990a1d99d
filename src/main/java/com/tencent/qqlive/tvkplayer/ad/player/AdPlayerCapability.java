/*
 * Decides whether HEVC video of a given width and height can be decoded. Config and codec switches
 * are checked first. Then the decoder capability API is asked about the soft decoder and, only if
 * it says no and hardware decoding is permitted, about the hard decoder.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import com.tencent.qqlive.playerinterface.IQAdPlayerCapability;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.MediaCodecUtils;
import com.tencent.thumbplayer.api.capability.TPDecoderCapability;
import com.tencent.thumbplayer.api.exception.TPLoadLibraryException;

public class AdPlayerCapability implements IQAdPlayerCapability {
    private static final String TAG = "TVKPlayer[TVKAdPlayerCapability]";

    @Override
    public boolean isSupportHEVC(int width, int height) {
        boolean is_use_hevc = TVKMediaPlayerConfig.PlayerConfig.is_use_hevc.getValue();

        // Both gates must pass: HEVC must be enabled in player config and not disabled by
        // CodecUtils. Otherwise a warning is logged and false is returned.
        if (is_use_hevc && !CodecUtils.isHevcDisabled()) {
            // 172: HEVC codec type, 101: soft decoder, 102: hard decoder
            final float videoFrameRate = CodecUtils.getFrameRate(172);
            try {
                // Only a result of exactly 1 counts as support. Any other value moves on to the
                // hardware checks, and the CodecUtils frame rate is part of each query.
                if (TPDecoderCapability.getVideoDecoderCapability(172, 101, width, height, videoFrameRate) == 1) {
                    LogUtil.info(TAG, "[isSupportHEVC] Soft decoder supports HEVC.");
                    return true;
                }
                // the hard decoder is only checked when MediaCodec is allowed and reachable
                if (!TVKMediaPlayerConfig.PlayerConfig.is_use_mediacodec.getValue()
                        || "self_soft".equals(TVKMediaPlayerConfig.PlayerConfig.hevc_player.getValue())
                        || !MediaCodecUtils.isHardDecoderAvailable(TVKCommParams.getApplicationContext())) {
                    LogUtil.info(TAG, "[isSupportHEVC] Soft decoder cannot deal with HEVC while hard decoder"
                            + " unreachable. HEVC unsupported.");
                    return false;
                }
                // This point is reached only when the soft query failed and all three hardware
                // conditions held. For example, soft returns 0 and hard returns 1, so the answer
                // is true; any result other than 1 falls through to the final false.
                if (TPDecoderCapability.getVideoDecoderCapability(172, 102, width, height, videoFrameRate) == 1) {
                    LogUtil.info(TAG, "[isSupportHEVC] Hard decoder supports HEVC.");
                    return true;
                }
            } catch (TPLoadLibraryException e) {
                // A failure to load the native library is logged and treated as unsupported,
                // falling through to return false.
                LogUtil.error(TAG, "[isSupportHEVC] Exception encountered: " + e);
            }
            return false;
        }
        LogUtil.warn(TAG, "[isSupportHEVC] HEVC unsupported.");
        return false;
    }
}
