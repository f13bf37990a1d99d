package app.lcm.util;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class SignUtil {
    public static final Map<String, String> SIGN_KEYS = new ConcurrentHashMap<>();

    public static String getSignKey(String appId) {
        String key = appId == null ? null : SIGN_KEYS.get(appId);
        return key == null ? "" : key;
    }

    // MD5 of "k1=v1&k2=v2...&key=<signKey>" over the entries sorted by key.
    public static String sign(Map<String, Object> params, String signKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(signKey);
        return Md5Util.md5HexOfString(sb.toString());
    }
}
