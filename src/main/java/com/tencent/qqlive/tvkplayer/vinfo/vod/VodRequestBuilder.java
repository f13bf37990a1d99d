/*
 * Assembles the query parameters, HTTP headers and CGI host URLs for video-info ("vinfo") and
 * "vkey" requests from one VideoInfoRequest. The constructor validates the request, copies out the
 * player video info and user info, and builds the cKey inputs once. The URL builders set the
 * shared enableIpv6 flag, which the "ipstack" parameter and the vinfo Host header read later, so a
 * URL builder should run before those parameters and headers are built. The vinfo parameters are
 * cached in finalRequestParams after the first build, and later builds only refresh "cKey".
 */
package com.tencent.qqlive.tvkplayer.vinfo.vod;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.config.UrlConfig;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequester;
import com.tencent.qqlive.tvkplayer.vinfo.api.feature.TVKVodInfoCallback;
import com.tencent.qqlive.tvkplayer.vinfo.api.feature.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.feature.VodFeature2;
import com.tencent.qqlive.tvkplayer.vinfo.common.CKeyGenerator;
import com.tencent.qqlive.tvkplayer.vinfo.common.CKeyParams;
import com.tencent.qqlive.tvkplayer.vinfo.common.VinfoParamsHelper;
import com.tencent.qqlive.tvkplayer.vinfo.ckey.RSAUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VodRequestBuilder {
    @NonNull
    public final VideoInfoRequest requestInfo;
    public final TVKVodInfoListener vodConfig;
    /**
     * Null when the constructor got no callback; it is passed on as is to
     * VinfoParamsHelper.buildFeatureParams.
     */
    public final List<VodFeature2> vodFeatures;
    public TVKPlayerVideoInfo playerVideoInfo;
    public TVKUserInfo userInfo;
    /**
     * Built once in the constructor from PlayerBaseInfo values, so platform and sdtFrom set later
     * by setBaseParams never reach the cKey.
     */
    public final CKeyParams cKeyParams;
    /**
     * Constructor argument, separate from requestInfo.getRequestType(); value 1 selects the
     * download hosts and the upc field, and changes "clip" for request types 3 and 8.
     */
    public final int requestType;
    public final Map<String, String> extraRequestParams;

    public final TVKLogger logger = new TagLogger(null, "TVKVodRequestBuilder");
    /**
     * Empty until the first buildVinfoRequestParams call; afterwards it holds that call's
     * parameters, including the "ipstack" value chosen then.
     */
    public final Map<String, String> finalRequestParams = new HashMap<>();
    /**
     * Written only by the URL builders; read by the "ipstack" parameter, the vinfo Host header and
     * the download branch of buildVinfoCgiUrl.
     */
    public boolean enableIpv6 = false;
    /**
     * Override values from setBaseParams; when null or empty, the getters fall back to
     * PlayerBaseInfo, except upc, which getUpc returns as is.
     */
    public String platform;
    public String sdtFrom;
    public String upc;

    /**
     * Picks the id for the cKey: a non-empty "vinfo_key_previd" config value, passed through
     * RSAUtils.getNewVid, wins, then the vid, then the cid, else "".
     */
    private String resolveVideoId() {
        if(!TextUtils.isEmpty(playerVideoInfo.getConfigMapValue("vinfo_key_previd", ""))) {
            return RSAUtils.getNewVid(playerVideoInfo.getConfigMapValue("vinfo_key_previd", ""));
        }

        if(!TextUtils.isEmpty(playerVideoInfo.getVid())) {
            return playerVideoInfo.getVid();
        }
        if(!TextUtils.isEmpty(playerVideoInfo.getCid())) {
            return playerVideoInfo.getCid();
        }
        return "";
    }

    private String getPlatform() {
        return TextUtils.isEmpty(platform) ? PlayerBaseInfo.getPlatform() : platform;
    }

    /**
     * Takes the session id as platform, the signature as sdtfrom and the auth token as upc; it
     * must run before parameters are built to take effect.
     */
    public void setBaseParams(@NonNull VideoInfoRequester.RequestParams requestParams) {
        this.platform = requestParams.getSessionId();
        this.sdtFrom = requestParams.getSignature();
        this.upc = requestParams.getAuthToken();
    }

    /**
     * Only the exact string "true" counts; a missing "first_play" entry defaults to "false".
     */
    public boolean isFirstPlay(){
        return "true".equals(playerVideoInfo.getConfigMapValue("first_play", "false"));
    }

    public Map<String, String> buildVinfoRequestParams(){
        // The cache is non-empty only after a first build, because "otype" is always put; the
        // cached map itself is returned, so callers share and can change it.
        if(!finalRequestParams.isEmpty()) {
            logger.debug("buildVinfoReuqestParams, return cache mFinalRequestParamMap");
            finalRequestParams.put("cKey", CKeyGenerator.generateCKey(cKeyParams, logger));
            return finalRequestParams;
        }

        Map<String, String> map = new HashMap<>();
        map.put("otype", "xml");
        map.put("flowid", requestInfo.getCookieString());
        // The "vid" parameter is the raw vid, while the cKey was built from resolveVideoId, which
        // may use the previd or the cid instead.
        map.put("vid", playerVideoInfo.getVid());
        map.put("charge", String.valueOf(playerVideoInfo.isNeedCharge()? 1 : 0));
        map.put("platform", getPlatform());
        map.put("sdtfrom", getSdtFrom());
        map.put("fhdswitch", "0");
        // Overwritten with "2" by appendDefinitionParams for request types 0, 3 and 8.
        map.put("sphls", "1");
        map.put("defn", requestInfo.getUserAgent());
        // Reflects whichever URL builder last set enableIpv6; before any URL is built this is "4".
        map.put("ipstack", String.valueOf(enableIpv6 ? 6 : 4));
        map.put("device", String.valueOf(33));
        map.put("newnettype", String.valueOf(DeviceInfoUtils.getNetworkType(TVKCommParams.getApplicationContext())));
        map.put("appVer", DeviceInfoUtils.getAppVersionName(TVKCommParams.getApplicationContext()));
        if(!TextUtils.isEmpty(userInfo.getWxOpenID())) {
            map.put("openid", userInfo.getWxOpenID());
        }
        map.put("encryptVer", CKeyGenerator.getEncryptVersion());
        map.put("cKey", CKeyGenerator.generateCKey(cKeyParams, logger));

        //add estid
        map.put("estid", CKeyGenerator.getEstId(TVKCommParams.getApplicationContext()));

        //add abuserid
        map.put("abuserid", TVKCommParams.getAbUserId());
        VinfoParamsHelper.appendUserInfoParams(map, userInfo);

        // These run last so their values overwrite earlier keys, for example "sphls", with feature
        // parameters applied after all others.
        appendDefinitionParams(map);
        appendFreeFlowParams(map);
        appendFeatureParams(map);

        finalRequestParams.clear();
        finalRequestParams.putAll(map);

        // On the first build the fresh map is returned and a copy is kept as the cache, so changes
        // to this result do not touch the cache.
        return map;
    }

    /**
     * Unlike buildVinfoHeaders, sets no Host or Accept-Encoding header; the login cookie is added
     * only when non-empty.
     */
    public Map<String , String > buildVkeyHeaders(){
        //获取url地址api
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("User-Agent", "qqlive");

        String loginCookie = userInfo.getLoginCookie();
        if(!TextUtils.isEmpty(loginCookie)) {
            reqMap.put("Cookie", loginCookie);
            logger.debug("VOD CGI: [getvkey]cookie is set");
        } else {
            logger.debug("VOD CGI: cookie is empty");
        }
        return reqMap;
    }

    public String getSdtFrom() {
        return TextUtils.isEmpty(sdtFrom) ? PlayerBaseInfo.getSdtfrom() : sdtFrom;
    }

    /**
     * Empty when the device is not on a mobile network, which turns off the free-flow and refer
     * parameters; otherwise download requests use the upc field and may return null if
     * setBaseParams was not called.
     */
    public String getUpc() {

        if (!DeviceInfoUtils.isMobileNetwork(TVKCommParams.getApplicationContext())) {
            return "";
        }

        // download requests use the upc given by setBaseParams
        return requestType == 1 ? upc : TVKCommParams.getOriginalUpc();
    }

    /**
     * Can only clear enableIpv6, never set it, so the IPv6 vkey host is used only if an earlier
     * vinfo URL build turned IPv6 on and enableUseIpv6 is still true.
     */
    public String buildVkeyRequestUrl(boolean isRequestBackup, boolean enableUseIpv6) {

        if (!enableUseIpv6) {
            this.enableIpv6 = false;
            logger.debug("buildVkeyRequestUrl, current enableUseIpv6:" + enableUseIpv6);
        }

        String vkeyUrl = this.enableIpv6 ? UrlConfig.getUrl("vbkey_ipv6_cgi_host") :
                (isRequestBackup ? UrlConfig.getUrl("vbkey_cgi_host_bk") : UrlConfig.getUrl("vbkey_cgi_host"));
        return vkeyUrl;
    }

    public TVKPlayerVideoInfo getPlayerVideoInfo() {
        return playerVideoInfo;
    }

    public String getFlowId() {
        return requestInfo.getCookieString();
    }

    public void setLogCallback(@NonNull PlayerContext2 playerContext){
        logger.setPlayerInfo(playerContext);
    }

    public boolean isUseIpv6() {
        return enableIpv6;
    }

    /**
     * Example: enableUseIpv6 true, isRequestBackup false and VodIpStackQuery allowing IPv6 for
     * this requestType gives the IPv6 host; any backup request forces IPv4 and picks the backup
     * host.
     */
    public String buildVinfoRequestUrl(boolean isRequestBackup, boolean enableUseIpv6) {

        if (enableUseIpv6) {
            this.enableIpv6 = (VodIpStackQuery.getInstance().shouldUseIpv6(requestType) && !isRequestBackup);
        } else {
            this.enableIpv6 = false;
            logger.debug("buildVinfoRequestUrl, current enableUseIpv6:" + enableUseIpv6);
        }

        String uri = this.enableIpv6 ? UrlConfig.getUrl("vinfo_cgi_ipv6_host") :
                (isRequestBackup ? UrlConfig.getUrl("vinfo_cgi_host_bk") : UrlConfig.getUrl("vinfo_cgi_host"));
        return uri;
    }

    /**
     * Throws IllegalArgumentException when the request, its player video info or its user info is
     * null, so later methods can dereference playerVideoInfo and userInfo.
     */
    public VodRequestBuilder(@NonNull VideoInfoRequest requestInfo,
                             TVKVodInfoCallback requestCallback,
                             TVKVodInfoListener vodConfig,
                             int requestType) throws IllegalArgumentException {

        if (requestInfo == null || requestInfo.getPlayerVideoInfo() == null) {
            throw new IllegalArgumentException("videoinfo is invalid");
        }

        if (requestInfo.getUserInfo() == null) {
            throw new IllegalArgumentException("userInfo is invalid");
        }

        this.requestInfo = requestInfo;
        this.vodConfig = vodConfig;
        this.vodFeatures = (requestCallback != null) ? requestCallback.getVodFeatureList() : null;
        this.requestType = requestType;
        // Must be assigned before resolveVideoId runs below, since that method reads
        // playerVideoInfo.
        playerVideoInfo = requestInfo.getPlayerVideoInfo();
        userInfo = requestInfo.getUserInfo();
        extraRequestParams = requestInfo.getPlayerVideoInfo().getExtraRequestParamsMap();
        cKeyParams = new CKeyParams.CKeyParamsBuilder(requestType, this.resolveVideoId())
                .setPlatform(PlayerBaseInfo.getPlatform())
                .setSdtfrom(PlayerBaseInfo.getSdtfrom())
                .setAppVersion(DeviceInfoUtils.getAppVersionName(TVKCommParams.getApplicationContext()))
                .setExtraParams(extraRequestParams).build();
    }

    /**
     * For requestType 1 the enableUseIpv6 argument is ignored and the enableIpv6 value left by
     * earlier calls is used; the download host is returned both for IPv6 and for non-backup
     * requests.
     */
    public String buildVinfoCgiUrl(boolean isRequestBackup, boolean enableUseIpv6) {
        String result;

        if (requestType == 1) {
            result = this.enableIpv6 ? UrlConfig.getUrl("download_vinfo_cgi_host") :
                    (isRequestBackup ? UrlConfig.getUrl("download_vinfo_cgi_host_bk") : UrlConfig.getUrl("download_vinfo_cgi_host"));
            return result;
        }
        result = buildVinfoRequestUrl(isRequestBackup, enableUseIpv6);
        return result;
    }

    /**
     * The Host header is the IPv6 host when enableIpv6 is set, otherwise the backup or normal
     * vinfo host chosen by isUseCdnHostBackup.
     */
    public Map<String, String> buildVinfoHeaders(boolean isUseCdnHostBackup) {
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("User-Agent", "qqlive");
        // Reads the same config flag as the "spgzip" parameter in appendDefinitionParams, so the
        // header and the parameter are set together.
        if(TVKMediaPlayerConfig.PlayerConfig.is_use_cgi_gzip_for_vod.getValue()){
            reqMap.put("Accept-Encoding", "gzip");
        }

        if(this.enableIpv6) {
            reqMap.put("Host", UrlConfig.getUrl("vinfo_ipv6_host"));
        } else {
            if(isUseCdnHostBackup){
                reqMap.put("Host", UrlConfig.getUrl("vinfo_bk_host"));
            }else{
                reqMap.put("Host", UrlConfig.getUrl("vinfo_host"));
            }
        }

        String loginCookie = userInfo.getLoginCookie();
        if (!TextUtils.isEmpty(loginCookie)){
            reqMap.put("Cookie", loginCookie);
        }

        return reqMap;
    }

    /**
     * Built fresh on every call, without the cache, from the given video info; refer values come
     * from its first URL entry.
     */
    public Map<String,String> buildVodRequestParams(@NonNull TVKVodVideoInfo videoInfo, int startSegNum,int seqNumLen) {
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("vid", videoInfo.getVid());
        infoMap.put("flowid", requestInfo.getCookieString());
        infoMap.put("vt", String.valueOf(getReferVt(videoInfo)));
        infoMap.put("platform", getPlatform());
        infoMap.put("sdtfrom", getSdtFrom());
        infoMap.put("appVer", DeviceInfoUtils.getAppVersionName(TVKCommParams.getApplicationContext()));
        // Falls back to 0 when the video info has no current definition.
        infoMap.put("format", String.valueOf(videoInfo.getCurDefinition() == null ? 0 : videoInfo.getCurDefinition().getDefnId()));
        infoMap.put("newnettype", String.valueOf(DeviceInfoUtils.getNetworkType(TVKCommParams.getApplicationContext())));
        infoMap.put("qqlog", userInfo.getUin());
        infoMap.put("lnk", videoInfo.getLnk());
        infoMap.put("linkver",String.valueOf(2));
        if(!TextUtils.isEmpty(userInfo.getWxOpenID())) {
            infoMap.put("openid", userInfo.getWxOpenID());
        }

        infoMap.put("encryptVer", CKeyGenerator.getEncryptVersion());
        infoMap.put("cKey", CKeyGenerator.generateCKey(cKeyParams, logger));

        VinfoParamsHelper.appendUserInfoParams(infoMap, userInfo);

        // Feature parameters go last and may overwrite idx, refer or free-flow keys.
        this.appendIdxParams(infoMap, startSegNum, seqNumLen);
        this.appendReferParams(infoMap, videoInfo);
        this.appendFeatureParams(infoMap);

        //remove previd
        if(infoMap.containsKey("previd")) {
            infoMap.remove("previd");
        }
        return infoMap;
    }

    /**
     * Lists segments from startSegNum to seqNumLen joined by "|": start 3 and length 5 give
     * "3|4|5"; a start above the length gives just "3".
     */
    private void appendIdxParams(Map<String, String> infoMap, int startSegNum,int seqNumLen){
        StringBuilder idxBuilder = new StringBuilder(Integer.toString(startSegNum));
        for (int index =1;startSegNum + index<=seqNumLen;index++ ){
            idxBuilder.append("|").append(String.valueOf(startSegNum + index));
        }
        infoMap.put("idx", idxBuilder.toString());
    }

    /**
     * Free-flow and refer parameters are sent only when getUpc is non-empty; refer values fall
     * back to "" when there is no URL entry.
     */
    private void appendReferParams(Map<String, String> infoMap, TVKVodVideoInfo videoInfo){
        if(!TextUtils.isEmpty(getUpc())){
            this.appendFreeFlowParams(infoMap);
            infoMap.put("path", getReferPath(videoInfo));
            infoMap.put("spip", getReferSpip(videoInfo));
            infoMap.put("spport", getReferSpport(videoInfo));
        }
    }

    /**
     * Chosen by requestInfo.getRequestType(): 0 gives clip 0, dtype 3, sphls 2; 4 or 5 give clip
     * 0, dtype 1; 1 gives clip 4, dtype 1.
     */
    private void appendDefinitionParams(Map<String, String> infoMap) {
        if (TVKMediaPlayerConfig.PlayerConfig.is_use_cgi_gzip_for_vod.getValue()) {
            infoMap.put("spgzip", String.valueOf(1));
        }
        if(requestInfo.getRequestType() == 0) {
            infoMap.put("clip", String.valueOf(0));
            infoMap.put("dtype", String.valueOf(3));
            infoMap.put("sphls", String.valueOf(2));
        } else if (requestInfo.getRequestType() == 4 ||
                requestInfo.getRequestType() == 5) {
            infoMap.put("clip", String.valueOf(0));
            infoMap.put("dtype", String.valueOf(1));
        } else if(requestInfo.getRequestType() == 1){
            infoMap.put("clip", String.valueOf(4));
            infoMap.put("dtype", String.valueOf(1));
        }else if(requestInfo.getRequestType() == 3 || requestInfo.getRequestType() == 8){
            // For types 3 and 8 the builder's own requestType decides clip: 0 when it is 1, else
            // 4.
            if(requestType == 1){
                infoMap.put("clip", String.valueOf(0));
            }else{
                infoMap.put("clip", String.valueOf(4));
            }
            infoMap.put("dtype", String.valueOf(3));
            infoMap.put("sphls", String.valueOf(2));
        } else {
            infoMap.put("clip", String.valueOf(0));
            infoMap.put("dtype", String.valueOf(requestInfo.getRequestType()));
        }
    }

    /**
     * Does nothing when the upc is null or empty; otherwise a global free-flow map from
     * TVKCommParams, when present, wins over parsing the upc.
     */
    private void appendFreeFlowParams(Map<String, String> infoMap) {
        String flowUPC = getUpc();
        if(flowUPC == null || flowUPC.isEmpty()) {
            return;
        }

        Map<String, String> freeNetFlowParams = TVKCommParams.getFreeNetFlowRequestMap();
        if (freeNetFlowParams != null) {
            infoMap.putAll(freeNetFlowParams);
        } else {
            String[] flowParams;
            if (flowUPC.contains("&")) {
                flowParams = flowUPC.split("&");
            } else {
                flowParams = new String[]{flowUPC};
            }

            for (String param : flowParams) {
                // Example: "a=1&b=" gives a=1 and b="", because split drops the trailing empty
                // value; a pair with two "=" signs splits into three parts and is skipped.
                String[] keyvalue = param.split("=");
                if (keyvalue.length == 2) {
                    infoMap.put(keyvalue[0], keyvalue[1]);
                } else if (keyvalue.length == 1) {
                    infoMap.put(keyvalue[0], "");
                }
            }
        }
    }

    /**
     * Entries from buildFeatureParams overwrite same-named keys already in the map.
     */
    private void appendFeatureParams(Map<String, String> infoMap) {
        Map<String, String> customParams = VinfoParamsHelper.buildFeatureParams(requestInfo, vodFeatures, this.vodConfig);
        if (customParams.size() > 0) {
            infoMap.putAll(customParams);
        }
    }

    /**
     * Each refer getter reads the first URL entry and returns "" when the video info is null or
     * has no URLs.
     */
    private String getReferSpport(TVKVodVideoInfo videoInfo) {
        if(videoInfo != null && videoInfo.getUrlList().size() != 0) {
            return videoInfo.getUrlList().get(0).getSpport();
        }
        return "";
    }

    private String getReferSpip(TVKVodVideoInfo videoInfo) {
        if(videoInfo != null && videoInfo.getUrlList().size() != 0) {
            return videoInfo.getUrlList().get(0).getSpip();
        }
        return "";
    }

    private String getReferPath(TVKVodVideoInfo videoInfo) {
        if(videoInfo != null && videoInfo.getUrlList().size() != 0) {
            return videoInfo.getUrlList().get(0).getPath();
        }
        return "";
    }

    /**
     * Returns 0 under the same conditions, and that value is sent as "vt".
     */
    private int getReferVt(TVKVodVideoInfo videoInfo) {
        if(videoInfo != null && videoInfo.getUrlList().size() != 0) {
            return videoInfo.getUrlList().get(0).getVt();
        }
        return 0;
    }
}
