// Stand-in for ITVKPlayerFeature of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.api;

public class ITVKPlayerFeature {
    public static class FeaturePlayerAndDecoderChoosePriority {
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_AVS3 = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_AVS3_AUDIO = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_CUVA_HDR = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_DEFAULT = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_DOLBY_AUDIO = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_DOLBY_VISION = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_FLV = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_HDR10 = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.live.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_HEVC = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_SELF_CHINA_DRM = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_WIDEVINE_DRM = null;
    }
    public static class FeatureRetryPriority {
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_AVS3 = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_AVS3_AUDIO = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_CHACHA20_DRM = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_CUVA_HDR = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_DOLBY_AUDIO = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_DOLBY_VISION = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_HDR10 = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_NONE = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_SELF_CHINA_DRM = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_WEBRTC = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority RETRY_WIDEVINE_DRM = null;
    }
}
