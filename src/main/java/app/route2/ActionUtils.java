/*
 * Opens in-app routes from Action objects and URL strings, and reports their click analytics.
 * openUrl and dispatchAction form the main path: they drop repeat opens of the same URL within a
 * short window, using the static lastUrl and lastOpenTime shared by every caller. They then swap
 * an Application context for an activity, tag the URL with the calling context's class name, and
 * hand it to SchemeRouter2. The DAU variants take a similar route without the repeat check or the
 * shared state, and the remaining helpers build URLs, query the router or send report events.
 */
package app.route2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import app.config.flags.AppContextHolder;
import app.activity.util.ActivityMonitor;
import app.eventbus.index.log.api.LogHelper;
import app.route.RouterConfig;
import app.route.SchemeRouter2;
import app.route.UrlBuilder;

public class ActionUtils {
    public static final String NEW_PAGE_KEY = "new_page";
    public static final String NEW_INTENT_KEY = "new_intent";
    public static final String LOG_TAG = "ActionUtils";
    /**
     * Written only when dispatchAction lets an action through, so a dropped repeat does not move
     * the window forward.
     */
    public static String lastUrl;
    /**
     * SystemClock.elapsedRealtime milliseconds of that open; it stays 0 until the first open,
     * which the repeat check treats as no history.
     */
    public static long lastOpenTime;
    /**
     * dispatchAction and shouldInterceptLiveAction compare against the literals 500L and 1500L,
     * which equal these two values, rather than reading the constants.
     */
    public static final long DOUBLE_CLICK_INTERVAL_MS = 500L;
    public static final long LIVE_INTERCEPT_INTERVAL_MS = 1500L;

    public ActionUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static UrlBuilder createUrlBuilder(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 10);
        if (redirector != null) {
            return (UrlBuilder) redirector.redirect((short) 10, url);
        }
        return new UrlBuilder(url);
    }

    public static UrlBuilder createBaseUrlBuilder(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 11);
        if (redirector != null) {
            return (UrlBuilder) redirector.redirect((short) 11, path);
        }
        // Plain concatenation: no separator is added between the base URL and path.
        return new UrlBuilder(RouterConfig.getBaseUrl() + path);
    }

    public static void dispatchAction(Context context, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, context, action);
            return;
        }
        // A null action does nothing: no log, no state change and no routing.
        if (action != null) {
            long now = SystemClock.elapsedRealtime();
            LogHelper.logWarn("ActionUtils", "doAction: url = " + action.url + ",lastUrl=" + lastUrl + ",lastOpenTime=" + lastOpenTime + "(current-last)" + (now - lastOpenTime));
            if (!TextUtils.isEmpty(action.url) && action.url.contains("VideoLiveActivity")) {
                LogTools.logInfo2("livestartplay", "jump live activity time,url = " + action.url);
            }

            // 短时间内重复打开同一个 url 时忽略
            if (!TextUtils.isEmpty(lastUrl) && lastOpenTime != 0L && lastUrl.equals(action.url) && (shouldInterceptLiveAction(lastUrl, now) || now - lastOpenTime < 500L)) {
                return;
            }

            // State is updated before routing, so the next call compares against this open even if
            // the routing call throws.
            lastUrl = action.url;
            lastOpenTime = now;
            Activity topActivity = ActivityMonitor.getTopActivity();
            // A new Action is built here, so appending calling_activity below reassigns only its
            // url, not the url on the caller's object.
            Action action1 = new Action(action.url, action.reportEventId, action.reportKey, action.reportParams);
            // The context swap and the calling_activity tag happen only for a non-empty URL while
            // some activity is on top; otherwise the given context and URL pass through unchanged.
            if (!TextUtils.isEmpty(action1.url) && topActivity != null) {
                if (context instanceof Application) {
                    // An Application context is replaced: with the last activity, or the
                    // application context if there is none, when pipHelper reports handled;
                    // otherwise with the top activity.
                    if (RouterConfig.pipHelper.isHandled()) {
                        context = ActivityMonitor.getLastActivity();
                        if (context == null) {
                            context = AppContextHolder.getContext();
                        }
                    } else {
                        context = topActivity;
                    }
                }

                if (context != null) {
                    // The tag names the class of the resolved context, which on the pip path may
                    // be the application context.
                    action1.url = createUrlBuilder(action1.url).appendRawParam("calling_activity", context.getClass().getSimpleName()).getUrl();
                }
            }

            SchemeRouter2.doAction(context, action1.url);
        }
    }

    public static void openUrl(Context context, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, context, url);
            return;
        }
        Action action = new Action();
        if (!TextUtils.isEmpty(url)) {
            // Trimmed only when non-empty; a null or empty url leaves the field as the no-arg
            // Action constructor set it, and dispatchAction still runs.
            action.url = url.trim();
        }

        dispatchAction(context, action);
    }

    public static boolean canOpenUrl(Context context, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, context, url);
        }
        return SchemeRouter2.jumpInApp(context, url);
    }

    public static void dispatchDauAction(Context context, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, context, action);
            return;
        }
        if (action != null) {
            Activity topActivity = ActivityMonitor.getTopActivity();
            Action action1 = new Action(action.url, action.reportEventId, action.reportKey, action.reportParams);
            if (!TextUtils.isEmpty(action1.url) && topActivity != null) {
                // Unlike dispatchAction, the tag always names the top activity, and there is no
                // pip branch and no repeat check.
                action1.url = createUrlBuilder(action1.url).appendRawParam("calling_activity", topActivity.getClass().getSimpleName()).getUrl();
                if (context instanceof Application) {
                    context = topActivity;
                }
            }

            LogTools.logInfo2("ImproveDAU", "context----->>>>" + context.getClass().getSimpleName());
            SchemeRouter2.doAction(context, action1.url);
        }
    }

    public static void openUrlForDau(Context context, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, context, url);
            return;
        }
        Action action = new Action();
        action.url = url;
        dispatchDauAction(context, action);
    }

    public static String getLastUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2);
        }
        return lastUrl;
    }

    public static boolean shouldInterceptLiveAction(String url, long currentTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, url, currentTime);
        }
        // Only URLs naming one of the two live activities qualify. The gap is measured from the
        // previous open, because dispatchAction calls this before it updates lastOpenTime.
        if (!TextUtils.isEmpty(url) && (url.contains("VideoLiveActivity") || url.contains("PortraitLiveActivity"))) {
            LogTools.logInfo2("ActionUtils", "interceptLiveAction: timeInternal = " + (currentTime - lastOpenTime));
            if (currentTime - lastOpenTime < 1500L) {
                return true;
            }
        }

        return false;
    }

    public static void reportAction(Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, action);
            return;
        }
        if (action != null) {
            // Nothing is sent unless reportKey or reportParams is non-empty. For example,
            // reportKey "k" with empty params and an empty event id reports {reportKey=k} under
            // "video_jce_aticon_click".
            if (!TextUtils.isEmpty(action.reportKey) || !TextUtils.isEmpty(action.reportParams)) {
                HashMap<String, String> params = new HashMap<>(2);
                if (!TextUtils.isEmpty(action.reportKey)) {
                    params.put("reportKey", action.reportKey);
                }

                if (!TextUtils.isEmpty(action.reportParams)) {
                    params.put("reportParams", action.reportParams);
                }

                if (TextUtils.isEmpty(action.reportEventId)) {
                    MTAReport.reportMap("video_jce_aticon_click", params);
                } else {
                    MTAReport.reportMap(action.reportEventId, params);
                }

            }
        }
    }

    public static Action buildNewPageH5Action(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 13);
        if (redirector != null) {
            return (Action) redirector.redirect((short) 13, url);
        }
        Action action = new Action();

        try {
            // UTF-8 is a charset every JVM must support, so the catch is not expected to run; if
            // it did, url would keep the value the constructor gave it.
            action.url = createBaseUrlBuilder("H5InteractActivity").appendJsonParam("new_page", Boolean.TRUE).appendRawParam("url", URLEncoder.encode(url, "UTF-8")).getUrl();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return action;
    }

    public static Action buildH5InteractAction(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9971, (short) 12);
        if (redirector != null) {
            return (Action) redirector.redirect((short) 12, url);
        }
        Action action = new Action();

        try {
            // Builds the same URL as buildNewPageH5Action, minus the new_page flag.
            action.url = createBaseUrlBuilder("H5InteractActivity").appendRawParam("url", URLEncoder.encode(url, "UTF-8")).getUrl();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return action;
    }
}
