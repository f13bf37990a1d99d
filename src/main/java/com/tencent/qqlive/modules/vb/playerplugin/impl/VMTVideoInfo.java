/*
 * Mutable description of one playback request. It holds a required, final VMTAsset, which the id
 * getters read from directly, plus public scalar options and several final String- or
 * Object-valued maps. update merges another instance into this one in place. It overwrites most
 * scalars, including autoPlay through setAutoPlay, and merges the maps key by key. The object is
 * not synchronized, and its fields are public. Anyone holding a reference can change them between
 * load and update events.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.util.HashMap;
import java.util.Map;

public class VMTVideoInfo {
    public static final String TAG = "VMTVideoInfo";

    /**
     * Same literal that playMode uses as its default below.
     */
    public static final String PLAY_MODE_NORMAL = "NORMAL";

    public static final String PREROLL_AD_PLAYER_LAYOUT_BACKGROUND_COLOR = "PREROLL_AD_PLAYER_LAYOUT_BACKGROUND_COLOR";

    @NonNull
    public final VMTAsset vmtAsset;//点播、直播视频必须的参数

    public String xml;//点播、直播视频可选参数

    public Object definition;//清晰度信息
    public int definitionSource;

    public boolean autoPlay;//是否自动播放

    public long videoSkipStartMs;//跳过片头时间
    public long videoSkipEndMs;//跳过片尾时间

    public VMTVideoAdParams adParams;

    public String scene;
    public String playMode = "NORMAL";

    /**
     * Defaults to -1 rather than 0. Both appointed skip times start there, and update does not
     * copy them.
     */
    public long appointedSkipStartMs = -1;//指定的跳过片头时间
    public long appointedSkipEndMs = -1;//指定的跳过片尾时间

    public int bizId;
    public boolean needCharge = false;
    public @PayStatus
    int payState;
    public boolean isPugc = false;
    public int logoScene;
    public String reportFlowId;
    public long videoType = 0;

    public int playActSource = -1;

    // 未分类参数
    public final Map<String, String> extraInfoMap = new HashMap<>();

    // 配置参数
    public final Map<String, String> configMap = new HashMap<>();

    // 实时信息参数
    public final Map<Integer, Object> realTimeInfoMap = new HashMap<>();

    // 其他播放请求接口参数
    public final Map<String, String> extraRequestParamsMap = new HashMap<>();

    // 代理播放透传参数
    public final Map<String, String> proxyExtraMap = new HashMap<>();

    // 广告上报参数
    public final Map<String, String> adReportInfoMap = new HashMap<>();
    public final Map<String, String> adRequestParamMap = new HashMap<>();
    public final Map<String, Object> adParamsMap = new HashMap<>();


    // 上报参数
    public final Map<String, String> reportMap = new HashMap<>();
    // 新上报参数
    public final Map<String, String> newReportMap = new HashMap<>();


    @Nullable
    public String getCid() {
        return vmtAsset.cid;
    }

    @Nullable
    public String getVid() {
        return vmtAsset.vid;
    }

    @Nullable
    public String getLivePid() {
        return vmtAsset.pid;
    }

    @Nullable
    public String getLid() {
        return vmtAsset.lid;
    }

    @Nullable
    public String getFilePath() {
        return vmtAsset.filePath;
    }

    public int getPlayType() {
        return vmtAsset.playType;
    }

    @Deprecated
    @Nullable
    public String getStreamId() {
        return vmtAsset.streamId;
    }

    public String getXml() {
        return xml;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
    @Deprecated
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay){
            // Logs at error level with a fresh Throwable, recording the caller's stack whenever
            // auto-play is set to false, including when update copies false.
            VMTPlayerLogger.e(TAG, "setAutoPlay false!", new Throwable());
        }
    }

    @Override
    public String toString() {
        // Leaves out xml, playActSource, the ad-report, ad-request and ad-params maps, and both
        // report maps.
        return "VMTVideoInfo{" +
                "vmtAsset=" + vmtAsset +
                ", definition=" + definition +
                ", definitionSource=" + definitionSource +
                ", autoPlay=" + autoPlay +
                ", scene='" + scene + '\'' +
                ", adParams=" + adParams +
                ", playMode='" + playMode + '\'' +
                ", videoSkipStartMs=" + videoSkipStartMs +
                ", videoSkipEndMs=" + videoSkipEndMs +
                ", appointedSkipStartMs=" + appointedSkipStartMs +
                ", appointedSkipEndMs=" + appointedSkipEndMs +
                ", bizId=" + bizId +
                ", needCharge=" + needCharge +
                ", payState=" + payState +
                ", isPugc=" + isPugc +
                ", logoScene=" + logoScene +
                ", reportFlowId='" + reportFlowId + '\'' +
                ", videoType=" + videoType +
                ", extraInfoMap=" + extraInfoMap +
                ", configMap=" + configMap +
                ", realTimeInfoMap=" + realTimeInfoMap +
                ", extraRequestParamsMap=" + extraRequestParamsMap +
                ", proxyExtraMap=" + proxyExtraMap +
                '}';
    }

    public VMTVideoInfo(@NonNull VMTAsset vmtAsset) {
        this.vmtAsset = vmtAsset;
    }

    /**
     * A null argument is logged and ignored, and this instance stays unchanged. The copied scalars
     * are overwritten even with default values. For example, an incoming videoSkipStartMs of 0
     * replaces 5000. definition, definitionSource, playMode, both appointed skip times and
     * adParamsMap keep their current values.
     */
    public void update(VMTVideoInfo newVideoInfo) {
        if (newVideoInfo == null) {
            VMTPlayerLogger.e(TAG, "update,newVideoInfo is null!");
            return;
        }
        this.vmtAsset.update(newVideoInfo.vmtAsset);
        this.videoSkipStartMs = newVideoInfo.videoSkipStartMs;
        this.videoSkipEndMs = newVideoInfo.videoSkipEndMs;
        // Assigns the same VMTVideoAdParams reference, so both infos share one mutable style.
        this.adParams = newVideoInfo.adParams;
        this.setAutoPlay(newVideoInfo.isAutoPlay());
        this.scene = newVideoInfo.scene;
        this.bizId = newVideoInfo.bizId;
        this.needCharge = newVideoInfo.needCharge;
        this.payState = newVideoInfo.payState;
        this.isPugc = newVideoInfo.isPugc;
        this.logoScene = newVideoInfo.logoScene;
        this.reportFlowId = newVideoInfo.reportFlowId;
        this.videoType = newVideoInfo.videoType;
        this.xml = newVideoInfo.xml;
        this.playActSource = newVideoInfo.playActSource;

        // putAll overwrites matching keys but keeps keys present only here. An entry dropped from
        // the new info therefore survives; for example, {a=1,b=2} merged with {a=3} gives
        // {a=3,b=2}.
        this.extraInfoMap.putAll(newVideoInfo.extraInfoMap);
        this.configMap.putAll(newVideoInfo.configMap);
        this.realTimeInfoMap.putAll(newVideoInfo.realTimeInfoMap);
        this.extraRequestParamsMap.putAll(newVideoInfo.extraRequestParamsMap);
        this.proxyExtraMap.putAll(newVideoInfo.proxyExtraMap);
        this.adReportInfoMap.putAll(newVideoInfo.adReportInfoMap);
        this.adRequestParamMap.putAll(newVideoInfo.adRequestParamMap);
        this.reportMap.putAll(newVideoInfo.reportMap);
        this.newReportMap.putAll(newVideoInfo.newReportMap);
    }

}
