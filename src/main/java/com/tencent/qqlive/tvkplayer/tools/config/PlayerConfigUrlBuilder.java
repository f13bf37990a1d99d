/*
 * Builds the online config request URL. It takes the host stored under "player_config_cgi_host" in
 * UrlConfig and appends URL-encoded app, device and screen parameters. An empty string is returned
 * when UTF-8 encoding is unavailable.
 */
package com.tencent.qqlive.tvkplayer.tools.config;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PlayerConfigUrlBuilder {
    private static final String TAG = "TVKPlayer[TVKYspConfigUrlBuilder.java]";

    /**
     * The guid is refreshed first, so the later TVKCommParams.getStaGuid call returns the
     * refreshed value. If the host key has no value, getUrl gives "" and the result starts
     * directly with "&".
     */
    @NonNull
    public static String buildRequestUrl() {

        TVKCommParams.setStaGuid(DeviceInfoUtils.getGuid(TVKCommParams.getApplicationContext()), false);
        // 请求参数
        HashMap<String, String> params = new HashMap<>();
        params.put("appver", PlayerBaseInfo.getAppVersion());
        params.put("platform", "aphone");
        params.put("uin", TVKCommParams.getQQ());
        params.put("model", DeviceInfoUtils.getDeviceModel());
        params.put("sysver", DeviceInfoUtils.getOsVersion());
        params.put("osver", DeviceInfoUtils.getOsVersion());
        params.put("otype", "json");
        params.put("width", Integer.toString(DeviceInfoUtils.getScreenWidth(TVKCommParams.getApplicationContext())));
        params.put("height", Integer.toString(DeviceInfoUtils.getScreenHeight(TVKCommParams.getApplicationContext())));
        params.put("guid", TVKCommParams.getStaGuid());
        params.put("qqlog", TVKCommParams.getQQ());
        params.put("numofcpucore", String.valueOf(DeviceInfoUtils.getCpuCoreCount()));
        // Long division by 1000 truncates; for example, 1800500 becomes "1800".
        params.put("cpufreq", String.valueOf(DeviceInfoUtils.getCpuFrequency() / 1000L));
        params.put("cpuarch", String.valueOf(DeviceInfoUtils.getCpuArch()));
        params.put("player_channel_id", PlayerBaseInfo.getPlayerChannelId());
        params.put("cpuname", DeviceInfoUtils.getCpuName());
        // A new random value on each call, so no two built URLs are identical.
        params.put("randnum", String.valueOf(Math.random()));
        StringBuilder builder = new StringBuilder();
        builder = builder.append(UrlConfig.getUrl("player_config_cgi_host"));
        try {
            builder.append(encodeParams(params));
        } catch (UnsupportedEncodingException e) {
            TVKLog.e(TAG, "[buildRequestUrl] Build URL failed. Encoding scheme UTF-8 not supported. " + e.toString());
            return "";
        }
        return builder.toString();
    }

    @NonNull
    public static String encodeParams(@NonNull HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> item : params.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            builder.append('&');
            builder.append(URLEncoder.encode(key, "UTF-8"));
            builder.append('=');
            builder.append(value == null ? "" : URLEncoder.encode(value, "UTF-8"));
        }
        return builder.toString();
    }
}
