/*
 * Decides which optional playback capabilities the device should report: H.264 2K/4K decode
 * levels, HDR Vivid, Dolby Vision, Dolby DD+ and AVS3 audio. The H.264 levels come from model
 * whitelists and blacklists in player config, then from a CPU vendor and frequency table, and
 * finally from a TPPlayer hardware-decode probe. The build*WithRequestMap helpers merge these
 * results into a caller-owned request parameter map. They OR bit flags into spacode,
 * spdynamicrange and spdemuxer and append ';'-joined codec strings to spvcode. The computed decode
 * level is kept in the public static mPlayerH264Level, which every caller shares.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.capability.YspPlayerCapability;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability.TVKAvs3AudioCapability;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.capability.TVKHdrVividCapability;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.param.TVKHdrFeatureParam;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.vod.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

/**
 * 适用于精简版 ysp player, 这个类会对精简版 player 的相关能力判断
 */
public class TVKYSPPlayerFeatureUtils {
    /** tag */
    public static final String TAG = "TVKYSPPlayerFeatureUtils";

    // 2K\4K下发给vinfo的字段
    public static final String REQ_PARAM_KEY_INNER_H264_LEVEL = "uhd_flag";
    // hdr 参数的默认值
    public static final boolean DEFAULT_FEATURE_PARAM_SUPPORT_HDR = false;

    /**
     * These are the results of get2kH264Level, get4kH264Level and getVrH264Level. They are
     * distinct from the raw decode levels 26 and 33 that getH264DecLevel and getDecLevelByTp
     * return and that the thresholds below compare against.
     */
    public static final int H264_LEVEL_NORMAL  = 0; // 普通画质
    public static final int H264_LEVEL_2K      = 2; // 2k画质 h264
    public static final int H264_LEVEL_4K      = 4; // 4k 画质 h264

    /**
     * 缓存的 h264 解码能力等级, -1 表示尚未计算
     */
    public static int mPlayerH264Level = -1;

    /**
     * 获取 TPPlayer 支持的 2k h264 的判断结果
     * return 2代表2k, 0 代表普通
     */
    public static int get2kH264Level() {
        // The whitelist is checked before the blacklist, so a model that appears on both lists
        // still gets 2K.
        if (isWhiteListFor2kH264()) {
            LogUtil.i(TAG, "get2kH264Level, h264 2k, device is whitelisted");
            return H264_LEVEL_2K;
        } else if (isBlackList2kH264()) {
            LogUtil.i(TAG, "get2kH264Level, h264 2k, device is blacklisted");
        } else if (getH264DecLevel() >= 26) {
            // Reached only when the model is on neither list; a decode level of 26 or more,
            // including 33, counts as 2K capable.
            return H264_LEVEL_2K;
        }
        // Blacklisted models and devices below level 26 both end up here.
        return H264_LEVEL_NORMAL;
    }

    /**
     * 获取 TPPlayer 支持的 4k h264 的判断结果
     * return 4 代表4k, 0 代表普通
     */
    public static int get4kH264Level() {
        // Same precedence as the 2K check: a whitelist match wins even if the model is also
        // blacklisted.
        if (isWhiteListFor4kH264()) {
            LogUtil.i(TAG, "get4kH264Level, h264 4k, device is whitelisted");
            return H264_LEVEL_4K;
        } else if (isBlackList4kH264()) {
            LogUtil.i(TAG, "get4kH264Level, h264 4k, device is blacklisted");
        } else if (getH264DecLevel() >= 33) {
            // Only decode level 33 qualifies for 4K, so a level-26 device gets 0 here but 2 from
            // get2kH264Level.
            return H264_LEVEL_4K;
        }
        return H264_LEVEL_NORMAL;
    }

    /**
     * Each comma-separated entry must equal the device model exactly, ignoring case; an empty
     * config value means no whitelist.
     */
    public static boolean isWhiteListFor4kH264() {
        String whiteList = TVKMediaPlayerConfig.PlayerConfig.h264_4k_white_list.getValue();
        if (!TextUtils.isEmpty(whiteList)) {
            String[] list = whiteList.split(",");
            String model = DeviceInfoUtils.getDeviceModel();
            LogUtil.i(TAG, "h264 4k 白名单：" + whiteList);
            // With an empty model string nothing can match, so the result is false even when a
            // list is configured.
            if (TextUtils.isEmpty(model)) {
                return false;
            }
            for (int i = 0; i < list.length; i++) {
                if (model.equalsIgnoreCase(list[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same matching rules as the 4K whitelist, applied to the 4K blacklist config.
     */
    public static boolean isBlackList4kH264() {
        String blackList = TVKMediaPlayerConfig.PlayerConfig.h264_4k_black_list.getValue();
        if (!TextUtils.isEmpty(blackList)) {
            String[] list = blackList.split(",");
            String model = DeviceInfoUtils.getDeviceModel();
            LogUtil.i(TAG, "h264 4k黑名单：" + blackList);
            if (TextUtils.isEmpty(model)) {
                return false;
            }
            for (int i = 0; i < list.length; i++) {
                if (model.equalsIgnoreCase(list[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same matching rules, applied to the 2K whitelist config.
     */
    public static boolean isWhiteListFor2kH264() {
        String whiteList = TVKMediaPlayerConfig.PlayerConfig.h264_2k_white_list.getValue();
        if (!TextUtils.isEmpty(whiteList)) {
            String[] list = whiteList.split(",");
            String model = DeviceInfoUtils.getDeviceModel();
            LogUtil.i(TAG, "h264 2k 白名单：" + whiteList);
            if (TextUtils.isEmpty(model)) {
                return false;
            }
            for (int i = 0; i < list.length; i++) {
                if (model.equalsIgnoreCase(list[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same matching rules, applied to the 2K blacklist config.
     */
    public static boolean isBlackList2kH264() {
        String blackList = TVKMediaPlayerConfig.PlayerConfig.h264_2k_black_list.getValue();
        if (!TextUtils.isEmpty(blackList)) {
            String[] list = blackList.split(",");
            String model = DeviceInfoUtils.getDeviceModel();
            LogUtil.i(TAG, "h264 2k黑名单：" + blackList);
            if (TextUtils.isEmpty(model)) {
                return false;
            }
            for (int i = 0; i < list.length; i++) {
                if (model.equalsIgnoreCase(list[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int getH264DecLevel() {
        // Only a positive level is reused. A device that computed 0 repeats the CPU lookup, or the
        // TP probe, on every call.
        if (mPlayerH264Level > 0) {
            return mPlayerH264Level;
        }
        int level = 0;
        String cpuHardWare = DeviceInfoUtils.getCpuHardware();
        // 获取到的cpu厂商id
        int cpuManufacturerId = DeviceInfoUtils.getCpuManufacturerId(cpuHardWare);
        // 获取到的cpu频率
        int cpuFrequency = DeviceInfoUtils.getCpuFrequency(cpuHardWare);
        //hardware找不到，走TPPlayer接口判断
        if (-1 == cpuManufacturerId || cpuFrequency < 0) {
            // When the CPU vendor is unknown (-1) or the frequency is negative, the TPPlayer codec
            // probe decides, and its result is cached like the table result.
            mPlayerH264Level = getDecLevelByTp();
            LogUtil.i(TAG, "hardware: " + cpuHardWare + " not found in the cpu list. TPCapability level: " +
                    mPlayerH264Level);
            return mPlayerH264Level;
        }
        // For vendor ids 0 to 3, the frequency is compared against two per-vendor config
        // thresholds: at or above the 4K index gives 33, at or above the 2K index gives 26, and
        // anything lower gives 0. For example, with a 2K index of 50 and a 4K index of 80, a
        // frequency of 60 yields 26.
        switch (cpuManufacturerId) {
            case 0: // qualcomm
                if (cpuFrequency < TVKMediaPlayerConfig.PlayerConfig.resolution_4k_qualcomm_index.getValue()) {
                    if (cpuFrequency >= TVKMediaPlayerConfig.PlayerConfig.resolution_2k_qualcomm_index.getValue()) {
                        level = 26;
                    } else {
                        level = H264_LEVEL_NORMAL;
                    }
                } else {
                    level = 33;
                }
                break;
            case 1: // mtk
                if (cpuFrequency < TVKMediaPlayerConfig.PlayerConfig.resolution_4k_mtk_index.getValue()) {
                    if (cpuFrequency >= TVKMediaPlayerConfig.PlayerConfig.resolution_2k_mtk_index.getValue()) {
                        level = 26;
                    } else {
                        level = H264_LEVEL_NORMAL;
                    }
                } else {
                    level = 33;
                }
                break;
            case 3: // samsung
                if (cpuFrequency < TVKMediaPlayerConfig.PlayerConfig.resolution_4k_sumsung_index.getValue()) {
                    if (cpuFrequency >= TVKMediaPlayerConfig.PlayerConfig.resolution_2k_sumsung_index.getValue()) {
                        level = 26;
                    } else {
                        level = H264_LEVEL_NORMAL;
                    }
                } else {
                    level = 33;
                }
                break;
            case 2: // hisi
                if (cpuFrequency < TVKMediaPlayerConfig.PlayerConfig.resolution_4k_hisi_index.getValue()) {
                    if (cpuFrequency >= TVKMediaPlayerConfig.PlayerConfig.resolution_2k_hisi_index.getValue()) {
                        level = 26;
                    } else {
                        level = H264_LEVEL_NORMAL;
                    }
                } else {
                    level = 33;
                }
                break;
            // Any other vendor id leaves the level at 0.
            default:
                break;
        }
        // Stored whether it is 0 or not, but the check at the top of this method only returns
        // positive values, so a 0 is effectively not reused.
        mPlayerH264Level = level;
        return level;

    }

    /**
     * 从tp接口判断cpu能力, 目前只判断4k和2k
     */
    public static int getDecLevelByTp() {
        // Probes 3840x2160 at 30 fps before 2560x1440, so a device that passes both reports 33.
        // The returned values line up with the 33 and 26 thresholds used by the 4K and 2K checks.
        if (CodecUtils.isHardwareDecodeSupported(26, 3840, 2160, 30)) {
            return 33;
        } else if (CodecUtils.isHardwareDecodeSupported(26, 2560, 1440, 30)) {
            return 26;
        } else {
            return H264_LEVEL_NORMAL;
        }
    }

    /**
     * 获取vr资源播放的h264的判断结果
     *
     * @return H264_LEVEL_4K 代表4k, H264_LEVEL_2K 代表2k, H264_LEVEL_NORMAL 代表普通
     */
    public static int getVrH264Level() {
        // Stays H264_LEVEL_NORMAL when both config switches are off.
        int resultH264Level = H264_LEVEL_NORMAL;

        // 用上层的开关配置过滤一下
        if (TVKMediaPlayerConfig.PlayerConfig.h264_4k_enable.getValue()) {
            // Runs only while the 4K switch is enabled; it returns either 4 or 0.
            resultH264Level = get4kH264Level();
        }
        // The 2K check runs whenever 4K was not reached, including when the 4K switch is off.
        // Overwriting a 0 here loses nothing.
        if (resultH264Level != H264_LEVEL_4K
                && TVKMediaPlayerConfig.PlayerConfig.h264_2k_enable.getValue()) {
            resultH264Level = get2kH264Level();
        }
        LogUtil.i(TAG, "[h264 level] =" + resultH264Level);
        return resultH264Level;
    }

    /**
     * 构建请求参数里面的AudioCodec
     */
    public static void buildAudioCodeCapabilityWithRequestMap(@NonNull Map<String, String> varMaps, int audioCodec) {
        // A missing or unparsable spacode counts as 0. OR-ing merges flags, so an existing "1"
        // with audioCodec 2 becomes "3", and repeating a flag changes nothing.
        int curCapability = CommonUtils.optParseInt(varMaps.get("spacode"), 0);
        int newCapability = curCapability | audioCodec;
        varMaps.put("spacode", String.valueOf(newCapability));
    }

    /**
     * 构建请求参数里面的VideoCodec
     *
     * 多个带等级的编码能力以 ";" 分割拼接到 spvcode 中
     */
    public static void buildVideoCodeCapabilityWithRequestMap(@NonNull Map<String, String> varMaps,
                                                              int curVcodeLevel) {
        // An empty codec string leaves the map untouched, so spvcode gains nothing for that level.
        String codecLevelSt = YspPlayerCapability.getInstance().getCodecString(curVcodeLevel);
        if (TextUtils.isEmpty(codecLevelSt)) {
            LogUtil.i(TAG, "codecType " + curVcodeLevel + " LevelSt is null");
            return;
        }

        // spvcode
        String spvCodeTmp = varMaps.get("spvcode");
        // Appends with ';'. For example, "a" plus "b" becomes "a;b". There is no duplicate check,
        // so calling twice with the same level appends the string twice.
        if (!TextUtils.isEmpty(spvCodeTmp)) {
            spvCodeTmp = spvCodeTmp + ";" + codecLevelSt;
            varMaps.put("spvcode", spvCodeTmp);
        } else {
            varMaps.put("spvcode", codecLevelSt);
        }
    }

    /**
     * 构建请求参数里面的VideoDynamicRange
     */
    public static void buildVideoDynamicRangeCapabilityWithRequestMap(@NonNull Map<String, String> varMaps,
                                                                      int videoDynamicRangeType) {
        // Same OR-merge as spacode: a missing or unparsable value starts from 0.
        int curCapability = CommonUtils.optParseInt(varMaps.get("spdynamicrange"), 0);
        int newCapability = curCapability | videoDynamicRangeType;
        varMaps.put("spdynamicrange", String.valueOf(newCapability));
    }

    /**
     * 构建请求参数里面的demuxer
     */
    public static void buildVideoDemuxerCapabilityWithRequestMap(@NonNull Map<String, String> varMaps, int demuxer) {
        // Same OR-merge, applied to spdemuxer.
        int curCapability = CommonUtils.optParseInt(varMaps.get("spdemuxer"), 0);
        int newCapability = curCapability | demuxer;
        varMaps.put("spdemuxer", String.valueOf(newCapability));
    }

    /**
     * 是否支持 DolbyDDPlus 编码的多音轨 (如果要支持,则请求中添加 DolbyDDPlus 支持)
     *
     * @return 是否支持
     */
    public static boolean isSupportDolbyDDPlus() {
        // Without the self-developed player, DD+ is reported as unsupported regardless of config
        // or codec support.
        if (!TVKCommParams.isSelfPlayerAvailable()) {
            return false;
        }

        // Both the is_support_dolby_audio switch and codec-level DD+ support are required.
        return TVKMediaPlayerConfig.PlayerConfig.is_support_dolby_audio.getValue() && CodecUtils.isDDPlusSupported();
    }

    /**
     * hdr vivid 能力查询.
     *
     * @return 是否支持 hdr vivid, 需要 viewer 支持 hdr 且 hdr_enable 配置打开
     */
    public static boolean isSupportHdrVivid(TVKVodInfoListener vodInfoListener) {
        // All three conditions must hold: the viewer reports HDR support, hdr_enable is on, and
        // the HDR Vivid capability check passes.
        boolean viewSupportHdr = isViewSupportHdr(vodInfoListener);
        if (!viewSupportHdr) {
            LogUtil.i(TAG, "isSupportHdrVivid, viewSupportHdr: " + false);
        }
        return viewSupportHdr && TVKMediaPlayerConfig.PlayerConfig.hdr_enable.getValue()
                && TVKHdrVividCapability.isSupported();
    }

    public static boolean isSupportDolbyVision(TVKVodInfoListener vodInfoListener) {
        boolean viewSupportHdr = isViewSupportHdr(vodInfoListener);
        if (!viewSupportHdr) {
            LogUtil.i(TAG, "isSupportHdrVivid, viewSupportHdr: " + false);
        }
        // Unlike HDR Vivid, the hdr_enable switch is not consulted; only the viewer flag and Dolby
        // Vision codec support matter.
        return viewSupportHdr && CodecUtils.isDolbyVisionSupported();
    }

    /**
     * 查询 viewer 是否支持 hdr, 默认是不支持.
     *
     * @return viewer 是否支持 hdr
     */
    public static boolean isViewSupportHdr(TVKVodInfoListener vodInfoListener) {
        // 取不到 hdr 参数时当作不支持处理
        TVKHdrFeatureParam hdrParam = null;
        // A null listener, or a listener without a TVKHdrFeatureParam, falls back to
        // DEFAULT_FEATURE_PARAM_SUPPORT_HDR, which is false.
        if (null != vodInfoListener) {
            hdrParam = vodInfoListener.getFeatureParamByClass(TVKHdrFeatureParam.class);
        }
        if (null == hdrParam) {
            return DEFAULT_FEATURE_PARAM_SUPPORT_HDR;
        }

        return hdrParam.isViewSupportHdr();
    }

    /*
     * 查询配置中的 listen_to_audio_in_sync 参数
     */
    public static boolean isListenAudioInSync(TVKPlayerVideoInfo playerVideoInfo) {
        // A missing video info means audio-in-sync listening is off.
        if (playerVideoInfo == null) {
            return false;
        }
        // An absent key defaults to "false", and a value that cannot be parsed also yields false.
        String listenAudio = playerVideoInfo.getConfigMapValue("listen_to_audio_in_sync", "false");
        return CommonUtils.optParseBoolean(listenAudio, false);
    }

    public static boolean isSupportAV3AAudio(VideoInfoRequest videoInfoRequest) {
        // A null user agent is treated as not "audio", because equals is called on the literal.
        if (!"audio".equals(videoInfoRequest.getUserAgent())
                || isListenAudioInSync(videoInfoRequest.getPlayerVideoInfo())) {
            // Requests that are not audio-only, and audio requests that listen in sync, use
            // capability check 1 and ignore the audio-only switch.
            return TVKAvs3AudioCapability.isSupported(1);
        }
        // Pure audio-only requests additionally need the only_audio_avs3_audio_enable switch.
        if (!TVKMediaPlayerConfig.PlayerConfig.only_audio_avs3_audio_enable.getValue()) {
            return false;
        }
        // With the switch on, pure audio-only requests use capability check 2.
        return TVKAvs3AudioCapability.isSupported(2);
    }

    /**
     * 黑名单内的机器不支持播放音频AVS3协议
     */
    public static boolean isBlackListForAvs3Audio() {
        // Any exception in the lookup is logged and treated as not listed. Unlike the H.264 lists,
        // there is no empty-model check, so a null model would throw inside the try and give
        // false.
        try {
            if (!TextUtils.isEmpty(TVKMediaPlayerConfig.PlayerConfig.avs3_audio_black_list.getValue())) {
                String audioBlackList = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_black_list.getValue();
                String[] list = audioBlackList.split(",");
                String model = DeviceInfoUtils.getDeviceModel();
                LogUtil.i(TAG, "audiovv 黑名单：" + audioBlackList);
                // Entries are matched exactly, ignoring case, as in the H.264 lists.
                for (int i = 0;i<list.length;i++) {
                    if (model.equalsIgnoreCase(list[i])) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "isBlackListForAvs3Audio：" + e.toString());
        }
        return false;
    }

    /*
     * 白名单内的机器支持播放音频AVS3协议
     */
    public static boolean isWhiteListForAvs3Audio() {
        // Same structure as the AVS3 blacklist; an exception is caught, logged and reported as not
        // whitelisted.
        try {
            if (!TextUtils.isEmpty(TVKMediaPlayerConfig.PlayerConfig.avs3_audio_white_list.getValue())) {
                String audioWhiteList = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_white_list.getValue();
                String[] list = audioWhiteList.split(",");
                String model = DeviceInfoUtils.getDeviceModel();
                LogUtil.i(TAG, "audio 白名单：" + audioWhiteList);
                // Entries are matched exactly, ignoring case, as in the blacklist above.
                for (int i = 0;i<list.length;i++) {
                    if (model.equalsIgnoreCase(list[i])) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "isWhiteListForAvs3Audio：" + e.toString());
        }
        return false;
    }
}
