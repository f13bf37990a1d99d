/*
 * Initializes the ad SDK at startup. It reads the country code from the registered AppInfoProvider
 * and turns on SDK debug mode only in a debug build whose kvEnv value is 1. It then calls initWith
 * with the application, an ImageHelper, the country and the app credentials.
 */
package ads.impl;

import android.app.Application;

import com.pelvania.yangshipin.app.androidp.ad.ImageHelper;
import com.dalvofen.ads.CMGADManager;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;

/** 广告模块初始化 */
public class AdLoadModule {

    public static final String TAG = "AdLoadModule";

    public static void init(Application application) {
        long start = System.currentTimeMillis();
        try {
            AppInfoProvider appInfoProvider =
                    ServiceRegistry.getInstance(AppInfoProvider.class);
            // If no AppInfoProvider is registered, an empty country code is used and
            // initialization still continues.
            String countryCode = appInfoProvider != null
                    ? appInfoProvider.getCountry()
                    : "";
            boolean internal = AppContextHolder.isDebug();
            if (internal && (Integer) KvConfig.kvEnv.getValue() == 1) {
                LogTools.logVerbose2(TAG, "AdLoadModule setDebug true");
                CMGADManager.getInstance().setDebug(true);
            } else {
                LogTools.logVerbose2(TAG, "AdLoadModule setDebug false");
            }
            CMGADManager.getInstance().initWith(
                    application,
                    new ImageHelper(),
                    countryCode,
                    "YOUR_APP_ID",
                    "YOUR_APP_SECRET");

        } catch (Exception ex) {
            // Any exception is printed and swallowed, so startup goes on and initWith may not have
            // run. This includes a NullPointerException from unboxing a null kvEnv value in a
            // debug build.
            ex.printStackTrace();
        }

    }
}
