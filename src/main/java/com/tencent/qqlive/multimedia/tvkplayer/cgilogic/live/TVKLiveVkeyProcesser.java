/*
 * Requests a live-stream vkey from a CGI server over HTTP GET and reports the parsed result
 * through LiveVkeyCallback. sendRequest builds the URL for the current urlState with buildUrl,
 * adds headers from buildHeaders and passes both listeners to HttpUtils.get. The response listener
 * parses the JSON through parseResponse, re-sends while shouldRetry matches, and otherwise resets
 * retry state and calls onSuccess. The error listener alternates between master and reserve hosts
 * before giving up with onFailure. Static lastRequestTime and lastTickTime are shared by every
 * instance to extrapolate the fntick value, and replaceVkey is a standalone helper that rewrites a
 * vkey inside an existing URL.
 */
package com.tencent.qqlive.multimedia.tvkplayer.cgilogic.live;

import android.net.ParseException;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.vinfo.ckey.CKeyFacade;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.TVKFactoryManager;
import com.tencent.qqlive.multimedia.tvkcommon.baseinfo.TVKCommParams;
import com.tencent.qqlive.multimedia.tvkcommon.baseinfo.TVKVersion;
import com.tencent.qqlive.multimedia.tvkcommon.config.CgiUrlConfig;
import com.tencent.qqlive.multimedia.tvkcommon.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.Response;
import com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.VolleyError;
import com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.h;
import com.tencent.qqlive.multimedia.tvkcommon.utils.DeviceUtils;
import com.tencent.qqlive.multimedia.tvkcommon.utils.HttpUtils;
import com.tencent.qqlive.multimedia.tvkcommon.utils.LogUtil;
import com.tencent.qqlive.multimedia.tvkcommon.utils.NumberUtils;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.multimedia.tvkplayer.report.CgiReporter;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播 vkey 接口
 */
public class TVKLiveVkeyProcesser {
    private static final String TAG = "MediaPlayerMgr[LiveCgiService.java]";
    private static final String KEY_QTYPE = "platform";
    private static final String KEY_STREAM = "stream";
    private static final String KEY_SDTFROM = "sdtfrom";
    private static final String KEY_PLAYER_VERSION = "appVer";
    private static final String KEY_STA_GUID = "guid";
    private static final String KEY_QQ = "qq";
    private static final String KEY_WXOPENID = "wxopenid";
    private static final String KEY_DEVID = "devid";
    private static final String KEY_RAND_NUM = "randnum";
    private static final String KEY_OTYPE = "otype";
    private static final String KEY_LOGIN_TYPE = "logintype";
    private static final String KEY_FNTICK = "fntick";
    private static final String KEY_VIP_STATUS = "vip_status";
    private static final String KEY_ENCRYPT_VER = "encryptVer";
    private static final String KEY_CKEY = "cKey";
    private static final String KEY_NET_TYPE = "newnettype";
    private static final String KEY_AUDIO_FORMAT = "audio_format";
    private static final String KEY_CMD = "cmd";
    private static final String KEY_DEF_INIT = "defn";
    private static final String KEY_CHANNEL_ID = "cnlid";
    private static final String KEY_OAUTH_CONSUME_KEY = "oauth_consumer_key";
    private static final String KEY_OPENID = "openid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_PF = "pf";
    private static final String KEY_GET_PREVIEW_INFO = "getpreviewinfo";
    private static final String KEY_P2PVER = "p2pVer";
    private static final String KEY_OTT_ACTIVE_SP = "active_sp";
    private static final String KEY_ABR4HEVC_VALUE_OPEN = "1";


    /**
     * Wall-clock seconds of the most recent buildUrl call across all instances, paired with
     * lastTickTime so a later request can extrapolate the server tick when CkeyState.serverTick
     * has been reset to 0.
     */
    private static long lastRequestTime;
    private static long lastTickTime;
    /**
     * Starts at 0 and is raised once per error retry; a successful response sets it to 1, so the
     * first request gets four host-switching retries (counts 0 to 3) and a request after a success
     * gets three.
     */
    private int retryCount;
    /**
     * The last URL built, kept so the success and error reports name the exact request that was
     * sent.
     */
    private String requestUrl;

    private String vid = "";
    private int channelId;
    private String definition = "";

    private int requestId;
    private LiveVkeyCallback callback = null;

    private TVKUserInfo userInfo;
    private TVKLiveVideoInfo videoInfo;

    private String cKey;
    private LiveRequestParams playerParams;
    /**
     * Starts as null, which buildUrl treats the same as MasterUrl; it flips between master and
     * reserve on each network error and returns to MasterUrl after a success.
     */
    private TVKLiveInfoProcessor.UrlState urlState;
    /**
     * Counts re-sends triggered by shouldRetry; re-sending stops once it reaches 3, and it goes
     * back to 0 when a response is accepted.
     */
    private int renewCount = 0;

    private Response.Listener<String> responseListener = new Response.Listener<String>() {
        private long startTime = 0;
        private long endTime = 0;
        private long responseTime = 0;
        private int retries = 0;

        @Override
        public void onResponse(String response) {
            handleResponse(response);
        }

        // A null or empty body ends here with no callback at all. A body that fails JSON parsing
        // yields module 10001 and code 121008, and any throwable yields module 10000 and code
        // 141001, each through onFailure.
        public void handleResponse(String response) {
            int connectTime = (int) (responseTime - startTime);
            int readTime = (int) (endTime - responseTime);
            LogUtil.info(TAG, "moduleId=" + getModuleId() + ",connectTime=" + connectTime + ",readTime=" + readTime + ",Retry=" + retries);
            CgiReporter.reportSuccess(TVKCommParams.getApplicationContext(), getModuleId(),
                    requestUrl, 0, 0, 0,
                    HttpURLConnection.HTTP_OK);
            if (response != null && response.length() > 0) {
                try {
                    TVKLiveVkeyInfo vkeyInfoInfo = parseResponse(response);
                    if (vkeyInfoInfo == null) {
                        TVKLiveVkeyInfo liveVkeyInfo = new TVKLiveVkeyInfo();
                        liveVkeyInfo.setErrModule(10001);
                        liveVkeyInfo.setErrInfo("json 解析异常");
                        liveVkeyInfo.setRetCode(121008);
                        callback.onFailure(requestId, liveVkeyInfo);
                        return;
                    }
                    // A 32/-3 response has already stored the server's svrtick in shouldRetry, so
                    // the re-sent request signs its cKey with the corrected tick; renewCount
                    // values 0, 1 and 2 allow three such re-sends.
                    if (shouldRetry(vkeyInfoInfo) && renewCount < 3) {
                        LogUtil.warn(TAG, String.format("[err85]On success:ResponseBody = %s,", response));
                        sendRequest();
                        ++renewCount;
                    } else {
                        // Accepting a result resets both retry counters and the host, so the next
                        // sendRequest on this instance starts again from the master URL.
                        renewCount = 0;
                        urlState = TVKLiveInfoProcessor.UrlState.MasterUrl;
                        retryCount = 1;
                        if (callback != null) {
                            callback.onSuccess(requestId, videoInfo, vkeyInfoInfo);
                        }
                    }
                } catch (ParseException e) {
                    LogUtil.exception(TAG, e);
                    TVKLiveVkeyInfo liveVkeyInfo = new TVKLiveVkeyInfo();
                    liveVkeyInfo.setErrModule(10000);
                    liveVkeyInfo.setErrInfo(e.getMessage());
                    liveVkeyInfo.setRetCode(121008);
                    callback.onFailure(requestId, liveVkeyInfo);
                } catch (Throwable e) {
                    LogUtil.exception(TAG, e);
                    TVKLiveVkeyInfo liveVkeyInfo = new TVKLiveVkeyInfo();
                    liveVkeyInfo.setErrModule(10000);
                    liveVkeyInfo.setErrInfo("网络错误");
                    liveVkeyInfo.setRetCode(141001);
                    callback.onFailure(requestId, liveVkeyInfo);
                }
            }
        }
    };
    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtil.warn(TAG, "livecgi error = " + error);
            LogUtil.warn(TAG, "getModuleId=" + getModuleId());
            // With retryCount at 0 the sequence goes reserve, master, reserve, master, and then
            // fails when the count reaches 4. The final report and onFailure carry the URL of the
            // last attempt.
            if (retryCount <= 3) {
                // 主备地址交替重试
                if (urlState == TVKLiveInfoProcessor.UrlState.MasterUrl) {
                    urlState = TVKLiveInfoProcessor.UrlState.ReServerUrl;
                } else {
                    urlState = TVKLiveInfoProcessor.UrlState.MasterUrl;
                }
                LogUtil.warn(TAG, " change host, retry");
                ++retryCount;
                LogUtil.warn(TAG, " retry count " + retryCount);
                sendRequest();
            } else {
                CgiReporter.reportError(getModuleId(), requestUrl, error, null, retryCount);
                TVKLiveVkeyInfo liveVkeyInfo = new TVKLiveVkeyInfo();
                liveVkeyInfo.setErrModule(10000);
                liveVkeyInfo.setRetCode(141001);
                liveVkeyInfo.setErrInfo("getvinfo retry count Limit exceeded!");
                callback.onFailure(requestId, liveVkeyInfo);
            }
        }
    };

    /**
     * videoInfo must be non-null because vid, channel id and the current definition are read from
     * it here. A null callback is rejected at once, since both listeners call it directly.
     */
    public TVKLiveVkeyProcesser(int requestId, TVKUserInfo userInfo, TVKLiveVideoInfo videoInfo, LiveVkeyCallback callback, LiveRequestParams playerParams) {
        if (callback == null) {
            throw new NullPointerException("callback is null");
        }
        this.userInfo = userInfo;
        this.videoInfo = videoInfo;
        vid = videoInfo.getLiveVid();
        channelId = videoInfo.getChannelId();
        definition = videoInfo.getCurDefinition().getDefn();
        this.callback = callback;
        this.requestId = requestId;
        this.playerParams = playerParams;
    }

    /**
     * Rebuilds the URL on each call, so every retry or renewal gets a fresh random number, network
     * type, tick and cKey for the current host.
     */
    public void sendRequest() {
        requestUrl = buildUrl(urlState);
        HttpUtils.get(requestUrl, buildHeaders(), responseListener, errorListener);
    }

    /**
     * A Cookie header is sent only when userInfo exists and its login cookie is non-empty; the
     * User-Agent is always set.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "qqlive");
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getLoginCookie())) {
            LogUtil.info(TAG, "cookie is set");
            headers.put("Cookie", userInfo.getLoginCookie());
        } else {
            LogUtil.info(TAG, "cookie is empty");
        }
        return headers;
    }

    /**
     * Any urlState other than ReServerUrl, including null, selects liveMasterUrl. userInfo is
     * dereferenced below without a check, so it must be non-null by the time a request is sent.
     */
    protected String buildUrl(TVKLiveInfoProcessor.UrlState urlState) {
        String server = CgiUrlConfig.liveMasterUrl;
        if (TVKLiveInfoProcessor.UrlState.MasterUrl == urlState) {
            server = CgiUrlConfig.liveMasterUrl;
        } else {
            if (TVKLiveInfoProcessor.UrlState.ReServerUrl == urlState) {
                server = CgiUrlConfig.liveReserveUrl;
            }
        }
        h builder = null;
        // 满足条件时使用 httpdns 地址构造请求
        if (!TextUtils.isEmpty(TVKCommParams.httpDnsHost) && TVKCommParams.httpDnsAddress != null
                && DeviceUtils.isMobileNetwork(TVKCommParams.getApplicationContext())
                && (playerParams == null || !playerParams.useLiveFlagCkey())) {
            // The HTTP-DNS address is used only on a mobile network with both host and address
            // configured, and never when the live-flag cKey mode is on.
            builder = new h(TVKCommParams.httpDnsAddress);
        } else {
            builder = new h();
        }
        builder.a(KEY_CHANNEL_ID, channelId);
        builder.a(KEY_CMD, "6");
        builder.a(KEY_QTYPE, String.valueOf(TVKVersion.getPlatform()));
        builder.a(KEY_SDTFROM, String.valueOf(TVKVersion.getSdtfrom()));
        // Without request params the stream type defaults to 2.
        builder.a(KEY_STREAM, playerParams == null ? 2 : playerParams.getStreamType());
        builder.a(KEY_PLAYER_VERSION, TVKVersion.getPlayerVersion());
        builder.a(KEY_STA_GUID, TVKCommParams.getStaGuid());
        builder.a(KEY_QQ, userInfo.getUin());
        builder.a(KEY_WXOPENID, userInfo.getWxOpenID());
        builder.a(KEY_DEVID, DeviceUtils.getDeviceId(TVKCommParams.getApplicationContext()));
        builder.a(KEY_DEF_INIT, definition);

        builder.a(KEY_OTYPE, "json");
        builder.a(KEY_RAND_NUM, String.valueOf(Math.random()));
        if (playerParams != null && playerParams.useAlternateAudioFormat()) {
            builder.a(KEY_AUDIO_FORMAT, "2");
        } else {
            builder.a(KEY_AUDIO_FORMAT, "1");
        }
        if (playerParams != null && playerParams.needPreviewInfo()) {
            builder.a(KEY_GET_PREVIEW_INFO, "1");
        }
        builder.a(KEY_LOGIN_TYPE, String.valueOf(userInfo.getCgiLoginType()));


        if (userInfo.isVip()) {
            builder.a(KEY_VIP_STATUS, 1);
        } else {
            builder.a(KEY_VIP_STATUS, 0);
        }

        //设置加密version
        if (65 == TVKMediaPlayerConfig.PlayerConfig.encrypt_ver.getValue()) {
            builder.a(KEY_ENCRYPT_VER, "4.1");
        } else if (66 == TVKMediaPlayerConfig.PlayerConfig.encrypt_ver.getValue()) {
            builder.a(KEY_ENCRYPT_VER, "4.2");
        } else {
            builder.a(KEY_ENCRYPT_VER, "5.1");
        }

        // The OpenID, access token and pf fields are added only as a group, keyed on a non-empty
        // OAuth consumer key.
        if (!TextUtils.isEmpty(userInfo.getOauthConsumeKey())) {
            builder.a(KEY_OPENID, userInfo.getOpenId());
            builder.a(KEY_ACCESS_TOKEN, userInfo.getAccessToken());
            builder.a(KEY_PF, userInfo.getPf());
            builder.a(KEY_OAUTH_CONSUME_KEY, userInfo.getOauthConsumeKey());
        }

        // Network types 1 to 4 are sent as they are, any other type is sent as "3", and "0" means
        // no network is available.
        if (DeviceUtils.isNetworkAvailable(TVKCommParams.getApplicationContext())) {
            if (1 == DeviceUtils.getNetworkType(TVKCommParams.getApplicationContext())) {
                builder.a(KEY_NET_TYPE, "1");
            } else if (2 == DeviceUtils.getNetworkType(TVKCommParams.getApplicationContext())) {
                builder.a(KEY_NET_TYPE, "2");
            } else if (3 == DeviceUtils.getNetworkType(TVKCommParams.getApplicationContext())) {
                builder.a(KEY_NET_TYPE, "3");
            } else if (4 == DeviceUtils.getNetworkType(TVKCommParams.getApplicationContext())) {
                builder.a(KEY_NET_TYPE, "4");
            } else {
                builder.a(KEY_NET_TYPE, "3");
            }
        } else {
            builder.a(KEY_NET_TYPE, "0");
        }

        // When serverTick is 0 it is rebuilt from local time. On the first request it is the
        // current seconds. Afterwards it is the elapsed time added to the last tick: a last
        // request at 1000 with tick 5000 and now 1030 gives 5030. A non-zero tick, such as one
        // stored by shouldRetry, is used unchanged.
        if (TVKMediaPlayerConfig.CkeyState.serverTick == 0 && lastRequestTime == 0) {
            TVKMediaPlayerConfig.CkeyState.serverTick = System.currentTimeMillis() / 1000;
        } else if (TVKMediaPlayerConfig.CkeyState.serverTick == 0 && lastRequestTime != 0) {
            TVKMediaPlayerConfig.CkeyState.serverTick = System.currentTimeMillis() / 1000 - lastRequestTime + lastTickTime;
        }
        builder.a(KEY_FNTICK, String.valueOf(TVKMediaPlayerConfig.CkeyState.serverTick));

        // These statics are updated on every build, even when the request later fails, so the next
        // extrapolation measures time from this attempt.
        lastRequestTime = System.currentTimeMillis() / 1000;
        lastTickTime = TVKMediaPlayerConfig.CkeyState.serverTick;
        LogUtil.info(TAG, "GenCkey version = " + TVKVersion.getPlayerVersion() + " time=" + TVKMediaPlayerConfig.CkeyState.serverTick + " lasttime = " + lastTickTime + " vid= " + channelId + " platform=" + TVKVersion.getPlatform() + " ottflag=" + TVKCommParams.getOttFlag());

        // An unparsable platform string falls back to 0 for the cKey platform argument.
        int ckeyQType = NumberUtils.parseInt(TVKVersion.getPlatform(), 0);
        if (playerParams != null && playerParams.useLiveFlagCkey()) {
            int[] appids_mac = {1};
            cKey = CKeyFacade.getCKey(TVKMediaPlayerConfig.PlayerConfig.encrypt_ver.getValue(), TVKMediaPlayerConfig.CkeyState.serverTick,
                    String.valueOf(channelId), ckeyQType, TVKVersion.getPlayerVersion(),
                    TVKMediaPlayerConfig.CkeyState.ckeyExtra, "dcmg", "", TVKCommParams.getStaGuid(), appids_mac, appids_mac.length);
        } else {
            // Outside live-flag mode the array carries three values: a cast marker (16 or 0), a
            // platform (the parsed from_platform, falling back to ckeyQType, or 0) and the OTT
            // flag. A cast applies only when both "toushe" and "from_platform" extras are present.
            int[] appids_mac = {0, 0, 0};
            if (playerParams != null && playerParams.getExtraParams() != null
                    && playerParams.getExtraParams().containsKey("toushe")
                    && playerParams.getExtraParams().containsKey("from_platform")) {
                String sFromPlatform = playerParams.getExtraParams().get("from_platform");
                LogUtil.info(TAG, "toushe, from_platform =" + sFromPlatform);
                appids_mac[0] = 16;
                appids_mac[1] = NumberUtils.parseInt(sFromPlatform, ckeyQType);//不用当前播放平台，用传过来的投射平台号
            } else {
                appids_mac[0] = 0;
                appids_mac[1] = 0;//填0
            }
            appids_mac[2] = TVKCommParams.getOttFlag();
            cKey = CKeyFacade.getCKey(TVKMediaPlayerConfig.PlayerConfig.encrypt_ver.getValue(), TVKMediaPlayerConfig.CkeyState.serverTick,
                    String.valueOf(channelId), ckeyQType, TVKVersion.getPlayerVersion(),
                    TVKMediaPlayerConfig.CkeyState.ckeyExtra, "dcmg", "", TVKCommParams.getStaGuid(), appids_mac, appids_mac.length);
        }
        LogUtil.info(TAG, "ckey5 = " + cKey + " platform =" + ckeyQType);

        builder.a(KEY_CKEY, cKey);
        // Every extra param is also added to the query after cKey, including the "toushe" and
        // "from_platform" keys read above.
        if (playerParams != null && playerParams.getExtraParams() != null) {
            Map<String, String> extras = playerParams.getExtraParams();
            for (Iterator<Map.Entry<String, String>> it = extras.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                builder.a(entry.getKey(), entry.getValue());
            }
        }

        // p2pVer is added only when the proxy config is on and a play manager reports P2P. A
        // throwable while reading the version is logged and the parameter is left out, so the
        // request still goes ahead.
        if (TVKMediaPlayerConfig.PlayerConfig.use_proxy.getValue()) {
            if (TVKFactoryManager.getPlayManager() != null && TVKFactoryManager.getPlayManager().isExistP2P()) {
                try {
                    LogUtil.info(TAG, "p2pVer = " + TVKFactoryManager.getPlayManager().getCurrentVersion());
                    builder.a(KEY_P2PVER, TVKFactoryManager.getPlayManager().getCurrentVersion());
                } catch (Throwable e) {
                    LogUtil.error(TAG, e.toString());
                }
            }
        }
        if(TVKMediaPlayerConfig.PlayerConfig.live_dolbyvision_enable.getValue()) {
            builder.a(KEY_OTT_ACTIVE_SP, KEY_ABR4HEVC_VALUE_OPEN);
        }

        return server + "?" + builder.toString();
    }


    /**
     * Only iretcode 32 together with iretdetailcode -3 counts as a renewal. As a side effect the
     * server's tick replaces the global serverTick before the caller re-sends.
     */
    private boolean shouldRetry(TVKLiveVkeyInfo responseBody) {
        if (responseBody != null && responseBody.getRetCode() == 32 && responseBody.getRetDetailCode() == -3) {
            TVKMediaPlayerConfig.CkeyState.serverTick = responseBody.getServerTick();
            return true;
        }
        return false;
    }

    /**
     * Returns null instead of throwing when the JSON is malformed or lacks "iretcode";
     * handleResponse turns that null into a 121008 failure.
     */
    protected TVKLiveVkeyInfo parseResponse(String httpBodyText) throws ParseException {
        LogUtil.info("MediaPlayerMgr", "[TVKLiveInfoProcessor] httpBodyText = " + httpBodyText);
        TVKLiveVkeyInfo responseBody = null;
        try {
            responseBody = parseVkeyInfo(httpBodyText);
        } catch (JSONException e) {
            LogUtil.info("MediaPlayerMgr", "[TVKLiveInfoProcessor] parse error!");
            LogUtil.exception(TAG, e);
        }
        return responseBody;
    }

    private String getStringOrDefault(JSONObject jsonObject, String key, String defaultValue) {
        return jsonObject.has(key) ? jsonObject.optString(key) : defaultValue;
    }

    private int getIntOrDefault(JSONObject jsonObject, String key, int defaultValue) {
        return jsonObject.has(key) ? jsonObject.optInt(key) : defaultValue;
    }

    /**
     * The value is read through optInt, so it is limited to the int range before being widened to
     * long.
     */
    private long getLongOrDefault(JSONObject jsonObject, String key, long defaultValue) {
        return jsonObject.has(key) ? (long) jsonObject.optInt(key) : defaultValue;
    }

    private TVKLiveVkeyInfo parseVkeyInfo(String httpBodyText) throws JSONException {
        TVKLiveVkeyInfo vkeyInfoInfo = new TVKLiveVkeyInfo();
        vkeyInfoInfo.setResponseText(httpBodyText);
        JSONObject obj = new JSONObject(httpBodyText);
        // "iretcode" is required: getInt throws JSONException if it is missing or not numeric,
        // which makes parseResponse return null. The other fields fall back to null or 0.
        int errcode = obj.getInt("iretcode");
        LogUtil.info(TAG, "errcode " + errcode);
        vkeyInfoInfo.setRetCode(errcode);
        vkeyInfoInfo.setErrInfo(getStringOrDefault(obj, "errinfo", null));
        vkeyInfoInfo.setRetDetailCode(getIntOrDefault(obj, "iretdetailcode", 0));
        vkeyInfoInfo.setVkeyRenewInterval(getIntOrDefault(obj, "vkey_renew_interval", 0));
        vkeyInfoInfo.setVkey(getStringOrDefault(obj, "vkey", null));
        vkeyInfoInfo.setServerTick(getLongOrDefault(obj, "svrtick", 0));

        return vkeyInfoInfo;
    }

    /**
     * Replace the vkey in the cgi.
     *
     * @param cgi  预先生成好的cgi
     * @param vkey 进行替换的vkey
     * @return 替换 vkey 后的 cgi
     */
    public static String replaceVkey(String cgi, String vkey, int moduleId) {
        String res = "";
        if (TextUtils.isEmpty(cgi)) {
            return res;
        }
        StringBuilder urlBuilder = null;
        if (cgi.contains("vkey=")) {
            urlBuilder = new StringBuilder(cgi);
            // Only the first "vkey=" occurrence is rewritten.
            int start = urlBuilder.indexOf("vkey=");
            int end = urlBuilder.indexOf("&", start);
            if (end == -1) {
                urlBuilder.delete(start + "vkey=".length(), urlBuilder.length());
                urlBuilder.append(vkey);
            } else {
                urlBuilder.replace(start + "vkey=".length(), end, vkey);
            }
            res = urlBuilder.toString();
        } else {
            urlBuilder = new StringBuilder(cgi);
            String sourceFormat = "/" + moduleId;
            int tempStart = urlBuilder.indexOf(sourceFormat);
            // Searching back from just before the module segment finds the slash that opens the
            // preceding segment, and adding 1 skips past it. When tempStart is -1 this yields 0,
            // but the guard below then skips the replace.
            int start = urlBuilder.lastIndexOf("/", (tempStart - 1)) + 1;
            if (tempStart > 0) {
                urlBuilder.replace(start, tempStart, vkey);
            }
            res = urlBuilder.toString();
        }

        return res;
    }

    public enum UrlState {
        MasterUrl,
        ReServerUrl
    }

    /**
     * Exactly one of these methods is called per accepted response or final failure, with the
     * requestId given to the constructor so the caller can match the result to its request.
     */
    public interface LiveVkeyCallback {
        void onSuccess(int requestId, TVKLiveVideoInfo videoInfo, TVKLiveVkeyInfo vkeyInfo);

        void onFailure(int requestId, TVKLiveVkeyInfo vkeyInfo);
    }

    /**
     * The fixed id 10012 tags every log line and CGI report from this processor.
     */
    private int getModuleId() {
        return 10012;
    }

}
