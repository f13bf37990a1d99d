/*
 * Advertises the device's AVS3 decoding level to the VOD CGI and claims videos whose current
 * definition uses codec 13. When both the is_use_asv3_codec switch and mEnable are on,
 * buildVodCGIParams calls getAvs3Level. That method turns the decoder's maximum capability level
 * into a bit mask of the SPAVS3 resolution flags, which is sent as spavs3. Once matched, the
 * feature limits player choice to PLAYER_STRATEGY_SELF_ONLY, carries the AVS3 player-and-decoder
 * and retry priorities, and reports true for being disabled on retry.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.vod;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.w3c.dom.Node;

/**
 * AVS3点播业务 Feature
 *
 */

public class TVKVodAvs3Feature extends TVKVodPlayerFeatureBase {

    /**
     * 不支持
     */
    public static final int SPAVS3_NONE = 0;
    /**
     * 支持SD
     */
    public static final int SPAVS3_SD = 1;
    /**
     * 支持HD
     */
    public static final int SPAVS3_HD = SPAVS3_SD << 1;
    /**
     * 支持SHD
     */
    public static final int SPAVS3_SHD = SPAVS3_HD << 1;
    /**
     * 支持FHD
     */
    public static final int SPAVS3_FHD = SPAVS3_SHD << 1;

    /**
     * 获取解码器能力等级
     *
     * @return 等级
     */
    private int getAvs3Level() {
        // The mask stays 0 (SPAVS3_NONE) for any level the switch below does not map, such as 12
        // or 20, or anything under 26 other than 11, 16 and 21.
        int ret = 0;
        // 获取解码器最大能力
        int avs3Level = CodecUtils.getMaxCapabilityLevel(192);

        // Each listed level adds the next flag on top of the lower ones, so the mask is
        // cumulative: 11 gives 1, 16 gives 1|2 = 3, and 21 gives 1|2|4 = 7.
        switch (avs3Level) {
            case 11:
                ret = SPAVS3_SD;
                break;
            case 16:
                ret = SPAVS3_SD | SPAVS3_HD;
                break;
            case 21:
                ret = SPAVS3_SD | SPAVS3_HD | SPAVS3_SHD;
                break;
            default:
                // Any level of 26 or more sets all four flags: 1|2|4|8 = 15.
                if (avs3Level >= 26) {
                    ret = SPAVS3_SD | SPAVS3_HD | SPAVS3_SHD | SPAVS3_FHD;
                }
                break;
        }
        mLogger.info("CGI: AVS3Level:" + avs3Level + ", spavs3:" + ret);
        return ret;
    }

    @Override
    public void buildVodCGIParams(@NonNull VideoInfoRequest videoInfoRequest,
                                  TVKVodInfoListener listener,
                                  @NonNull Map<String, String> cgiParams) {
        // When either gate is off, spavs3 is left out of the request entirely rather than being
        // sent as 0.
        boolean enableAvs3 = TVKMediaPlayerConfig.PlayerConfig.is_use_asv3_codec.getValue()
                && mEnable;
        if (enableAvs3) {
            int avs3Level = getAvs3Level();
            // The mask goes out as decimal text, so level 21 yields spavs3=7, while an unmapped
            // level such as 12 still sends spavs3=0.
            cgiParams.put("spavs3", String.valueOf(avs3Level));
        }
    }


    @Override
    public void parseVodCGIResponse(@NonNull TVKVodVideoInfo vodVideoInfo, @NonNull Node videoInfoNode)
            throws Exception {
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam playerInputParam,
                                    @NonNull TVKPlayerRuntimeParam playerRuntimeParam) {

    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }

    /**
     * Returns true, so this feature is flagged to be switched off when playback is retried.
     */
    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return true;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_AVS3;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_AVS3;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // Each step checks for null before reading the codec, so missing video info or a missing
        // current definition simply fails to match.
        return netVideoInfo != null
                && netVideoInfo.getCurDefinition() != null
                && netVideoInfo.getCurDefinition().getVideoCodec() == 13;
    }
}
