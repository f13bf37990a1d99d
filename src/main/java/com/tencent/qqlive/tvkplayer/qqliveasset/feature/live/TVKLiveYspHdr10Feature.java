/*
 * Decides whether a live request advertises HDR10 playback and at what frame rate, and recognises
 * HDR10 streams in the response. buildLiveCGIParams first writes the sphdrfps level when both
 * high-fps switches are on, then requires the HDR switches and view support. After that, either
 * the decoder's HDR support alone or a chain of display, decoder and MediaCodec checks lets it add
 * spvideo capability SPVIDEO_HDR10 and dynamic range 2. The frame-rate level comes from
 * getRequestFps, is clamped by the device limit only when a forced frame-rate list is configured,
 * and is reduced to 120, 90, 60, 30 or 0.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKYSPPlayerFeatureUtils;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.MediaCodecUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

public class TVKLiveYspHdr10Feature extends  TVKLivePlayerFeatureBase {
    /**
     * Value passed to addSpvideoCapability in both success paths of buildLiveCGIParams.
     */
    public static final int SPVIDEO_HDR10 = 4;


    /**
     * HDR高帧率配置
     */
    private void buildHdrFps(@NonNull Map<String, String> requestMap, TVKPlayerVideoInfo playerVideoInfo){
        // Both switches must be on; otherwise sphdrfps is left out of the request entirely.
        if (TVKMediaPlayerConfig.PlayerConfig.hdr_high_fps_enable.getValue()
                && TVKMediaPlayerConfig.PlayerConfig.hdr_high_fps_live_enable.getValue()) {
            int fpsLevel = getHdrFpsLevel(playerVideoInfo);
            requestMap.put("sphdrfps", String.valueOf(fpsLevel));
        }
    }

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest request, TVKVodInfoListener listener, @NonNull Map<String, String> requestMap) {
        // Runs before the HDR10 checks, so sphdrfps can be sent even when the device then fails
        // them and the method returns early.
        buildHdrFps(requestMap, request.getPlayerVideoInfo());

        boolean viewSupportHdr10 = isSupportHdr10(listener);
        if(!viewSupportHdr10){
            mLogger.info("CGI: viewSupportHdr10 " + TVKYSPPlayerFeatureUtils.isViewSupportHdr(listener)
                    + "cid: " + request.getPlayerVideoInfo().getCid());
            return;
        }
        // When the decoder reports HDR decode support, the display and MediaCodec checks below are
        // skipped.
        if (CodecUtils.isHdrDecodeSupported()) {
            addSpvideoCapability(requestMap, SPVIDEO_HDR10);
            buildHdrFps(requestMap, request.getPlayerVideoInfo());
            buildVideoDynamicRangeHDR10CapabilityWithRequestMap(requestMap);
            return;
        }
        // viewSupportHdr10 is already true here. The remaining checks need an HDR10-capable
        // display, a non-software decoder, no Dolby decode support, HDR playback support and
        // MediaCodec HDR decode; any one false leaves the request without HDR10.
        boolean supportHDR10 = viewSupportHdr10
                && isDisplaySupportHdr10(request.getContext())
                && !CodecUtils.isSoftwareDecode()
                && !CodecUtils.isDolbyDecodeSupported()
                && CodecUtils.isSupportHdrPlay()
                && MediaCodecUtils.isSupportHdrDecode(request.getContext());
        mLogger.info("CGI: supportHDR10=" + supportHDR10 + ", runtimeEnable=" + mEnable);
        if(!supportHDR10){
            return;
        }
        addSpvideoCapability(requestMap, SPVIDEO_HDR10);
        buildVideoDynamicRangeHDR10CapabilityWithRequestMap(requestMap);
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonRoot) throws Exception {
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam playerInputParam, @NonNull TVKPlayerRuntimeParam params) {

    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo tvkNetVideoInfo) {
        if (tvkNetVideoInfo == null || tvkNetVideoInfo.getCurDefinition() == null) {
            return false;
        }
        TVKNetVideoInfo.DefnInfo defnInfo = tvkNetVideoInfo.getCurDefinition();
        // Either video codec 4 or dynamic range 2 is enough to match; a definition with codec 1
        // and dynamic range 2 still matches.
        return  defnInfo.getVideoCodec() == 4
                || defnInfo.getDynamicRange() == 2;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_HDR10;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_HDR10;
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
    public boolean isNeedDisableFeatureForRetry() {
        return true;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return false;
    }

    /**
     * 设置DynamicRange
     */
    private void buildVideoDynamicRangeHDR10CapabilityWithRequestMap(@NonNull Map<String, String> requestMap){
        // Uses dynamic range value 2, the same value isMatchFeature looks for in the response.
        TVKYSPPlayerFeatureUtils.buildVideoDynamicRangeCapabilityWithRequestMap(requestMap,2);
    }


    public int getRequestFps(@NonNull TVKPlayerVideoInfo config) {
        // Reads the requested frame rate from the player config; an empty value is parsed with
        // default 0, which then falls back to hdr_high_fps_default_framerate.
        String vResolution = config.getConfigMapValue("vinfo_key_request_frame_rate",
                                                      "");
        int vinfoResolutionIntValue = CommonUtils.parseIntOrDefault(vResolution, 0);
        if (vinfoResolutionIntValue == 0) {
            vinfoResolutionIntValue = TVKMediaPlayerConfig.PlayerConfig.hdr_high_fps_default_framerate.getValue();
        }
        // Buckets the rate down to a tier; for example, 75 lies between 48 and 80 and yields 60,
        // while 25 yields 30.
        if (vinfoResolutionIntValue >= 100) {
            return 120;
        } else if (vinfoResolutionIntValue >= 80) {
            return 90;
        } else if (vinfoResolutionIntValue >= 48) {
            return 60;
        }
        return 30;
    }

    private boolean isSupportHdr10(TVKVodInfoListener listener) {
        // Both the global hdr switch and the HDR10 decode switch must be on before the view check
        // counts.
        boolean enableHdr10Decode = TVKMediaPlayerConfig.PlayerConfig.hdr_enable.getValue()
                && TVKMediaPlayerConfig.PlayerConfig.hdr10_decode_enable.getValue();
        return enableHdr10Decode && TVKYSPPlayerFeatureUtils.isViewSupportHdr(listener);
    }

    private boolean isDisplaySupportHdr10(Context context) {
        // Display.getHdrCapabilities exists only from API level 24 (N), so older devices report no
        // HDR10 display.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
        if (hdrCapabilities == null) {
            return false;
        }
        int[] hdrTypes = hdrCapabilities.getSupportedHdrTypes();
        // Scans the reported types for HDR_TYPE_HDR10; an empty array falls through to false.
        for (int hdrType : hdrTypes) {
            if (hdrType == Display.HdrCapabilities.HDR_TYPE_HDR10) {
                return true;
            }
        }
        return false;
    }

    private int getHdrFpsLevel(@NonNull TVKPlayerVideoInfo playerVideoInfo) {
        int requestFps = getRequestFps(playerVideoInfo);
        // Device frame-rate cap. For example, a request of 120 with a cap of 60 gives 60 when the
        // forced list is configured, but 120 when that list is empty.
        int fpsLimitLevel = CodecUtils.getMaxFpsLimit(172);
        int maxFps = Math.min(fpsLimitLevel, requestFps);
        mLogger.info("CGI: 请求帧率：" + requestFps + ", 最大帧率：" + fpsLimitLevel + ", 最终帧率：" + maxFps);
        // The device limit only applies when a forced frame-rate list is configured
        if (CommonUtils.isEmpty(TVKMediaPlayerConfig.PlayerConfig.hdr_high_fps_video_force_framerate_list.getValue())) {
            maxFps = requestFps;
        }
        mLogger.info("CGI: HDR高帧率业务使用帧率：" + maxFps);
        // The result is snapped to an exact tier, so any value other than 120, 90, 60 or 30 (say a
        // cap of 50 winning the min) becomes 0.
        return convertToHdrFpsLevel(maxFps);
    }

    private int convertToHdrFpsLevel(int fps) {
        if (fps == 120) {
            return 120;
        } else if (fps == 90) {
            return 90;
        } else if (fps == 60) {
            return 60;
        } else if (fps == 30) {
            return 30;
        } else {
            return 0;
        }
    }
}
