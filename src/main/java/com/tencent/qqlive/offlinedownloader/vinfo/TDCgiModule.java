/*
 * Sets up shared state for video-info requests. init stores the application context in
 * TVKCommParams, and initCKey later reads it back to look up the app version name and configure
 * CKeyFacade. So init should run before initCKey, or the version lookup may have no context and
 * the product name comes out empty. The version name is cached in a static field after the first
 * successful package lookup.
 */
package com.tencent.qqlive.offlinedownloader.vinfo;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.vinfo.ckey.CKeyFacade;

public class TDCgiModule {

    public static final String TAG = "TDCgiModule";
    /**
     * Stays unset when a lookup fails, so a later call can retry the package lookup.
     */
    public static String      sAppVersionName;

    public static void init(Context context) {
        TVKCommParams.setApplicationContext(context);
    }

    public static void initCKey(Context context, String vKeyNFToken) {
        if (TextUtils.isEmpty(vKeyNFToken)) {
            return;
        }
        // the ckey token is the second "|"-separated part
        String[] watermarkToken = vKeyNFToken.split("\\|");
        // A token with no "|" splits into one part, so CKey setup is skipped silently; for "a|b"
        // the ckey token becomes "b".
        if (watermarkToken.length < 2) {
            return;
        }
        String ckeyToken = watermarkToken[1];
        Context applicationContext = TVKCommParams.getApplicationContext();
        String productName = getAppVersionName(applicationContext);
        CKeyFacade.setInterface(productName, "1034", null, null);
        CKeyFacade.instance().init(context, ckeyToken, TVKCommParams.getStaGuid(), TVKSDKMgr.getSdkVersion());
    }

    public static String getAppVersionName(Context context) {
        // A null context or a failed lookup returns an empty string without caching it, so a later
        // call with a valid context can still fill the cache.
        if (!TextUtils.isEmpty(sAppVersionName))
            return sAppVersionName;
        String version = "";
        if (null == context)
            return version;

        try {
            String pkName = context.getPackageName();
            version = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
            sAppVersionName = version;
        } catch (Throwable throwable) {
            // lookup failed, the version stays empty
        }
        return version;
    }


}
