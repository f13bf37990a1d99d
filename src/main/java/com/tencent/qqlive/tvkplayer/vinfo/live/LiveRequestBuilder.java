/*
 * Builds the three pieces of a live-stream info request: the host, the HTTP headers and the query
 * parameters. The constructor checks the incoming VideoInfoRequest and copies its video info, user
 * info and extra parameter map, plus the feature list from the callback, into public fields.
 * buildRequestUrl picks one of four host keys from UrlConfig and records the IPv6 choice in
 * useIpv6. buildHeaders adds the login cookie, and buildRequestParams fills the query map,
 * including a cKey derived from the mode and vid, and then merges user, free-flow and feature
 * parameters. None of the build methods reads state written by another, so they can be called in
 * any order.
 */
package com.tencent.qqlive.tvkplayer.vinfo.live;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.UrlConfig;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.qqlive.tvkplayer.vinfo.api.feature.LiveCgiResponseListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.feature.TVKVodInfoCallback;
import com.tencent.qqlive.tvkplayer.vinfo.api.feature.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.params.CKeyGenerator;
import com.tencent.qqlive.tvkplayer.vinfo.params.CKeyParams;
import com.tencent.qqlive.tvkplayer.vinfo.params.VinfoParamsHelper;
import com.tencent.qqlive.tvkplayer.vinfo.tick.VinfoTickManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRequestBuilder {

    public final TVKLogger logger = new TagLogger(null, "TVKLiveRequestBuilder");

    /**
     * Holds the constructor's result argument; it keys the IPv6 availability lookup and the cKey,
     * and a value of 4 adds getpreviewinfo=1.
     */
    public int requestMode;
    public TVKUserInfo userInfo;
    public TVKPlayerVideoInfo videoInfo;
    /**
     * Overwritten by every buildRequestUrl call, so it reflects only the host most recently built.
     */
    public boolean useIpv6 = false;
    /**
     * Stays null when the constructor gets no callback.
     */
    public List<LiveCgiResponseListener> liveFeatures;
    
    @NonNull
    public VideoInfoRequest requestInfo;

    public TVKVodInfoListener liveConfig;

    /**
     * Taken from the video info and passed into the cKey parameters.
     */
    public Map<String, String> extraParams;

    /**
     * Every check runs before any field is set, so a rejected request builds nothing; listeners
     * may be null.
     */
    public LiveRequestBuilder(@NonNull VideoInfoRequest requestInfo,
                                   TVKVodInfoCallback listeners, TVKVodInfoListener liveConfig,
                                   int result)
            throws IllegalArgumentException {
        // Short-circuits so getVid is never called on a null video info.
        if (requestInfo.getPlayerVideoInfo() == null || TextUtils
                .isEmpty(requestInfo.getPlayerVideoInfo().getVid())) {
            throw new IllegalArgumentException("progId is invalid");
        }
        if (requestInfo.getUserInfo() == null) {
            throw new IllegalArgumentException("userInfo is invalid");
        }
        this.requestInfo = requestInfo;
        this.liveConfig = liveConfig;
        this.liveFeatures = listeners != null ? listeners.getLiveFeatureList() : null;
        requestMode = result;
        videoInfo = requestInfo.getPlayerVideoInfo();
        userInfo = requestInfo.getUserInfo();
        this.extraParams = videoInfo.getExtraRequestParamsMap();
    }

    public void setPlayerInfo(@NonNull PlayerContext2 playerContext) {
        logger.setPlayerInfo(playerContext);
    }

    public TVKPlayerVideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * Returns the same value that buildRequestParams sends as flowid.
     */
    public String getFlowId() {
        return requestInfo.getCookieString();
    }

    /**
     * 构建请求直播系统的URL
     *
     * @param isBackUrl      是否备url
     * @param enableUseIpv6  默认开关是否使用ipv6
     */
    public String buildRequestUrl(boolean isBackUrl, boolean enableUseIpv6) {
        // Returns only a host read from UrlConfig. For example, with enableUseIpv6 true, IPv6
        // available and isBackUrl false, it returns zb_ipv6_cgi_host. A backup request sets
        // useIpv6 to false, so it takes zb_cgi_host_bk.
        String zb_host = "";
        if (!enableUseIpv6) {
            useIpv6 = false;
            logger.debug("buildRequestUrl, current enableUseIpv6:" + enableUseIpv6);
        } else {
            // IPv6 is used only when the switch is on, the lookup for this request mode succeeds
            // and the request is not a backup.
            useIpv6 = LiveIpStackQuery.getInstance().isIpv6Available(requestMode) && !isBackUrl;
        }

        if (useIpv6) {
            zb_host = UrlConfig.getUrl("zb_ipv6_cgi_host");
            if (isBackUrl) {
                zb_host = UrlConfig.getUrl("zb_ipv6_cgi_host_bk");
            }
        } else {
            zb_host = UrlConfig.getUrl("zb_cgi_host");
            if (isBackUrl) {
                zb_host = UrlConfig.getUrl("zb_cgi_host_bk");
            }
        }
        return zb_host;
    }

    /**
     * 生成请求包头
     */
    public Map<String, String> buildHeaders() {
        // User-Agent is always sent; Cookie is sent only when the login cookie is non-empty.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "qqlive");
        if (!TextUtils.isEmpty(userInfo.getLoginCookie())) {
            logger.debug("LIVE CGI: cookie is set");
            headers.put("Cookie", userInfo.getLoginCookie());
        } else {
            logger.debug("LIVE CGI: cookie is empty");
        }
        return headers;
    }


    /**
     * 生成请求参数
     */
    public Map<String, String> buildRequestParams() {
        // Sets the fixed keys first, with cmd=2, otype=json, cnlid taken from the vid and stream
        // taken from the request type.
        Map<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(2));
        params.put("otype", "json");
        params.put("flowid", requestInfo.getCookieString());
        params.put("cnlid", requestInfo.getPlayerVideoInfo().getVid());
        params.put("stream", String.valueOf(requestInfo.getRequestType()));
        params.put("defn", requestInfo.getUserAgent());
        params.put("platform", PlayerBaseInfo.getPlatform());
        params.put("sdtfrom", PlayerBaseInfo.getSdtfrom());
        params.put("appVer", PlayerBaseInfo.getAppVersion());
        params.put("guid", TVKCommParams.getStaGuid());
        // A new random value on each call, so repeated queries differ.
        params.put("randnum", String.valueOf(Math.random()));
        params.put("qq", userInfo.getUin());
        params.put("wxopenid", userInfo.getWxOpenID());
        params.put("newnettype", String.valueOf(DeviceInfoUtils.getNetworkType(TVKCommParams.getApplicationContext())));
        params.put("encryptVer", CKeyGenerator.getEncryptVer());
        if (requestMode == 4) {
            params.put("getpreviewinfo", String.valueOf(1));
        }
        // 添加 QQ 和微信的登录类型
        if (userInfo.getLoginType() == TVKUserInfo.LoginType.LOGIN_QQ) {
            params.put("logintype", "1");
        } else if (userInfo.getLoginType() == TVKUserInfo.LoginType.LOGIN_WX) {
            params.put("logintype", "2");
        }
        // vip_status is always present, either 1 or 0.
        if (userInfo.isVip()) {
            params.put("vip_status", String.valueOf(1));
        } else {
            params.put("vip_status", String.valueOf(0));
        }

        // add fntick
        params.put("fntick", String.valueOf(VinfoTickManager.getInstance().getFnTick()));

        // The cKey is derived from the mode, the vid, the platform, sdtfrom, the app version and
        // the extra parameter map.
        CKeyParams ckeyParams = new CKeyParams.CKeyParamsBuilder(requestMode, getVid2())
                .setPlatform(PlayerBaseInfo.getPlatform())
                .setSdtfrom(PlayerBaseInfo.getSdtfrom())
                .setAppVersion(PlayerBaseInfo.getAppVersion())
                .setExtraParams(this.extraParams)
                .build();

        String ckey = CKeyGenerator.generateCKey(ckeyParams, logger);
        params.put("cKey", ckey);

        String estid = CKeyGenerator.getEstId(TVKCommParams.getApplicationContext());
        params.put("estid", estid);
        VinfoParamsHelper.addUserInfoParams(params, userInfo);
        // add free net flow params
        addFreeNetFlowParams(params);
        // Feature parameters are merged last, so any key they share with earlier entries replaces
        // that entry.
        addFeatureParams(params);
        return params;
    }

    private String getVid2() {
        return videoInfo.getVid();
    }

    private void addFeatureParams(Map<String, String> params) {
        // Combines the request, the live feature list (which may be null) and liveConfig into
        // extra keys; an empty result adds nothing.
        Map<String, String> map = VinfoParamsHelper.buildFeatureParams(requestInfo, liveFeatures, liveConfig);
        if (map.size() > 0) {
            //有参数才传
            params.putAll(map);
        }
    }

    /**
     * 增加免流参数
     */
    private void addFreeNetFlowParams(Map<String, String> params) {
        // Free-flow keys are merged only when the original UPC is non-empty, the map is non-null
        // and the network is available.
        Map<String, String> requestParams = TVKCommParams.getFreeNetFlowRequestMap();
        if (!TextUtils.isEmpty(TVKCommParams.getOriginalUpc())
                && requestParams != null && DeviceInfoUtils.isNetworkAvailable(TVKCommParams.getApplicationContext())) {
            params.putAll(requestParams);
        }
    }
}
