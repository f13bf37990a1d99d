/*
 * Starts the X5 browser engine and holds the app-supplied H5HostCallbacks used for login, account
 * and engine-usage queries. initX5Environment applies loader settings, initializes the engine with
 * the application context and sets the engine downloader's retry interval. Every static accessor
 * goes through getHostCallbacks, which throws until setHostCallbacks has been called.
 */
package app.h5.view;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;

import java.util.HashMap;

import app.common.AppHolder;

public class X5Environment {

    /**
     * 30 × 60 = 1800 seconds, a 30-minute retry interval for the engine downloader.
     */
    public static final long RETRY_INTERVAL_SECONDS = 30 * 60L;

    public static H5HostCallbacks hostCallbacks;

    public interface H5HostCallbacks {
        boolean isLoggedIn();

        String getAccountId();

        void setCachedValue(String value);

        String getChannelId();

        void setWebViewUsed(boolean isUsed);

        boolean isX5Used();

        String getGuid();

        String getCachedValue();

        void setX5Used(boolean isX5Used);

        boolean isWebViewUsed();

        String getAppVersion();
    }


    public static void initX5Environment() {
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The loader settings are passed before the engine is initialized below.
        QbSdk.initTbsSettings(map);

        Application context = AppHolder.provide();
        // A null callback is passed, so the outcome of initialization is not observed here.
        QbSdk.initX5Environment(context, null);

        TbsDownloader.setRetryIntervalInSeconds(context, RETRY_INTERVAL_SECONDS);
    }

    public static H5HostCallbacks getHostCallbacks() {
        if (hostCallbacks == null) {
            throw new RuntimeException("you must call " + "WebViewModule at first");
        }
        return hostCallbacks;
    }

    public static void setHostCallbacks(H5HostCallbacks hostCallbacks) {
        X5Environment.hostCallbacks = hostCallbacks;
    }

    public static boolean isX5Used() {
        return getHostCallbacks().isX5Used();
    }

    public static boolean isWebViewUsed() {
        return getHostCallbacks().isWebViewUsed();
    }

    public static String getAppVersion() {
        return getHostCallbacks().getAppVersion();
    }

    public static String getCachedValue() {
        return getHostCallbacks().getCachedValue();
    }
}
