package shared.common.core.base.util.url;

import app.gesture.HexDigestUtils;

/**
 * Keys derived from media urls, used where a player or a cache needs one stable id per url.
 */
public class UrlHelper {

    /**
     * The lowercase MD5 hex of the url, or "" for an empty url.
     */
    public static String getUrlKey(String url) {
        String key = HexDigestUtils.md5OfString(url);
        return key == null ? "" : key;
    }
}
