/*
 * Chooses between debug and release endpoints for the ad pool, the core config, the URL cache and
 * reports, checking the manager's debug flag on each call. Every getter first defers to a patch
 * redirector if one is installed. Otherwise it returns either a fixed URL or a base path plus
 * featCode and ".json". userId is shared mutable state that AdRequestParams reads when it builds
 * its maps.
 */
package app.ads;

import com.dalvofen.ads.CMGADManager;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class AdUrls {
    /**
     * Starts empty; AdRequestParams copies it into "uid" only when it first builds each of its
     * maps.
     */
    public static String userId = "";

    static {
        // The static initializer also consults the redirector, once, when the class loads.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13149, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            new HashMap<>();
        }
    }

    public static String getPoolBaseUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13149, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1);
        }
        // The debug flag is read on every call and not cached, so toggling it changes the URLs
        // returned by later calls.
        if (CMGADManager.getInstance().isDebug()) {
            return "https://adsdk001.adplatform.example/sdk/pool";
        }
        return "https://gapi.adplatform.example/sdk/pool";
    }

    public static String getPoolUrl(String featCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13149, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, featCode);
        }
        // featCode is concatenated without encoding; e.g. "abc" yields a path ending
        // "/sdk/pool/abc.json", and a null featCode yields "null.json".
        if (CMGADManager.getInstance().isDebug()) {
            return "https://test-pub-cdn.adplatform.example/sdk/pool/" + featCode + ".json";
        }
        return "https://cdn.adplatform.example/sdk/pool/" + featCode + ".json";
    }

    //核心配置文件的URL
    public static String getConfigUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13149, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5);
        }
        if (CMGADManager.getInstance().isDebug()) {
            return "https://test-pub-cdn.adplatform.example/sdk/config/sdkConfig.json";
        }
        return "https://cdn.adplatform.example/sdk/config/sdkConfig.json";
    }

    //URL缓存
    public static String getUrlCacheUrl(String featCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13149, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, featCode);
        }
        // Same debug and release split as getPoolUrl, under the urlCache path.
        if (CMGADManager.getInstance().isDebug()) {
            return "https://test-pub-cdn.adplatform.example/sdk/urlCache/" + featCode + ".json";
        }
        return "https://cdn.adplatform.example/sdk/urlCache/" + featCode + ".json";
    }

    //广告上报接口地址
    public static String getReportUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13149, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2);
        }
        // The report endpoint is a fixed URL with no featCode part.
        if (CMGADManager.getInstance().isDebug()) {
            return "https://adsdk002.adplatform.example/sdk/reports";
        }
        return "https://rapi.adplatform.example/sdk/reports";
    }

}
