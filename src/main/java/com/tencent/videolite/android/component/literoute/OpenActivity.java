/*
 * Acts as a routing trampoline that reads a target URL from its launching Intent, routes to the
 * page it names, and finishes itself. onCreate first hands the URL to a VideoPageHelper page when
 * that helper reports hasMoreData() false. Otherwise it calls jumpToTarget, either at once or 50
 * ms later when DeviceUtils.isMi9Transparent() holds. jumpToTarget rewrites the URL (prePage
 * chaining, series redirect, calling_activity) and lets the interceptor, special actions and the
 * host filter divert it. It posts page-leave and page-open EventBus events, then starts the
 * resolved Activity directly, through RouterConfig dispatch, or after a watched activity is
 * destroyed. Each method first asks PatchRedirectCenter for a redirector; a non-null one receives
 * the call and the method's own body is skipped.
 */
package com.tencent.videolite.android.component.literoute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.common.JsonUtils;
import com.tencent.videolite.android.component.literoute.DetailPageLeaveEvent;
import com.tencent.videolite.android.component.literoute.HomeExternalJumpEvent;
import com.tencent.videolite.android.component.literoute.HomePageLeaveEvent;
import com.tencent.videolite.android.component.literoute.LivePageLeaveEvent;
import com.tencent.videolite.android.component.literoute.VideoPageOpenEvent;
import app.ui.util.DeviceUtils;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.v2.report.ReportSwitch;
import app.activity.util.ActivityLifecycleNotifier;
import app.activity.util.ActivityMonitor;
import app.route.BracketCardGate;
import app.route.FilterConfig;
import app.route.LoginPageChecker;
import app.route.RouteConstants;
import app.route.RouteUriData;
import app.route.RouterConfig;
import app.route.SchemeJumpInterceptor;
import app.route.SchemeRouter;
import app.route.SchemeRouter2;
import app.route.UrlBuilder;
import app.dlna.VideoPageHelper;
import app.dlna.ServiceRegistry;
import org.greenrobot.eventbus.EventBus;

/**
 * 只处理路由相关逻辑
 */
public class OpenActivity extends Activity {

    public static final long DEFAULT_DELAY_MS = 1000L;

    /**
     * Assigned only by the constructor's own body; jumpToTarget calls shouldIntercept on it after
     * all URL rewrites and abandons the jump when it returns true.
     */
    public SchemeJumpInterceptor router;

    public OpenActivity() {
        // A non-null redirector takes over construction, and the interceptor below is then not
        // created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        router = new SchemeJumpInterceptor();
    }

    /**
     * Static entry used by the delayed Runnable in onCreate; it runs jumpToTarget on the given
     * instance with the given context.
     */
    public static void launchJump(OpenActivity openActivity, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, openActivity, context);
            return;
        }
        openActivity.jumpToTarget(context);
    }

    /**
     * Takes the "action_key" string extra first and falls back to the Intent's data string when
     * that is null or empty. A failure while reading the extra is printed and treated as absent.
     * When both are empty, an exception trace is dispatched and the null or empty value is still
     * returned.
     */
    @Nullable
    private String getTargetUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        String url = null;
        try {
            url = getIntent().getStringExtra("action_key");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getDataString();
        }
        if (TextUtils.isEmpty(url)) {
            LogTools.dispatchAction("SimpleTracer", "event_action_exception", "getUrl", getIntent().toString());
        }
        return url;
    }

    private String buildNextPageUrl(String rawUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this, rawUrl);
        }
        // Null and empty input pass through unchanged, so jumpToTarget can feed getTargetUrl's
        // result straight in.
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }
        RouteUriData uriData = SchemeRouter.parseSchemeUri(rawUrl);
        Map<String, String> queryParams = SchemeRouter.parseQueryParams(Uri.parse(rawUrl));

        // URLs without prePage are returned untouched; this is the usual case.
        if (!queryParams.containsKey("prePage")) {
            return rawUrl;
        }

        // 解析 prePage 参数
        Map<String, String> preNextPage = JsonUtils.toStringMap(queryParams.get("prePage"));
        StringBuilder nextPageUrl = new StringBuilder("zalnetia://pelvania.com/");
        // A prePage without an "activity" entry cannot name a page, so the raw URL is used
        // instead.
        if (!preNextPage.containsKey("activity")) {
            return rawUrl;
        }
        String activityName = preNextPage.get("activity");
        nextPageUrl.append(activityName);
        // Removed so the activity name becomes the path and is not repeated as a query parameter.
        preNextPage.remove("activity");
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : preNextPage.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // The first entry opens the query with "?" and later ones join with "&"; keys and
            // values are appended exactly as parsed, with no encoding.
            if (isFirst) {
                nextPageUrl.append("?");
                isFirst = false;
            } else {
                nextPageUrl.append("&");
            }
            nextPageUrl.append(key).append("=");
            nextPageUrl.append(value);
        }

        // 添加自己
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("activity", uriData.activityName);
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.equals(key, "originalUrl") && !TextUtils.equals(key, "prePage")) {
                jsonObject.addProperty(key, value);
            }
        }
        // If encoding throws, the stack trace is printed and the URL is returned without a
        // nextPage parameter.
        try {
            nextPageUrl.append("&nextPage=").append(URLEncoder.encode(jsonObject.toString(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nextPageUrl.toString();
    }

    /**
     * Wraps the URL in a UrlBuilder; jumpToTarget uses it to append calling_activity.
     */
    public static UrlBuilder createUrlBuilder(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 3);
        if (redirector != null) {
            return (UrlBuilder) redirector.redirect((short) 3, url);
        }
        return new UrlBuilder(url);
    }

    /**
     * 获取 Uri，做路由唤起，根据结果做相应跟踪
     */
    private void jumpToTarget(Context context) {
        // The steps below run in order: rewrite the URL, intercept, parse and report, handle
        // special actions, resolve the class, post events, filter hosts, then start the page. Each
        // early return ends the jump, and onCreate then finishes this activity.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        LogTools.dispatchAction("PlayerTracer", "event_action_trace", "jumpToTarget", "");
        // Without a context nothing can be started, so the jump is logged as an exception and
        // dropped.
        if (context == null) {
            LogTools.dispatchAction("SimpleTracer", "event_action_exception", "jumpToTarget", "context is empty");
            return;
        }

        final String url = buildNextPageUrl(getTargetUrl());

        String target = url;
        // The whole string is searched for "redirect=series". For example,
        // "…/PortraitDetailActivity?cid=5&redirect=series" becomes
        // "…/PortraitVideoSeriesActivity?cid=5&redirect=series"; only the path changes.
        if (!TextUtils.isEmpty(target) && target.startsWith("zalnetia://pelvania.com/PortraitDetailActivity") && target.contains("redirect=series")) {
            target = target.replace("zalnetia://pelvania.com/PortraitDetailActivity", "zalnetia://pelvania.com/PortraitVideoSeriesActivity");
        }

        /**
         * 增加calling_activity参数，如果 scheme 没有自带，则将当前栈顶 Activity 的类名加上去。
         */
        Activity activity = ActivityMonitor.getTopActivity();
        // The parameter is added only when the string contains no "calling_activity" anywhere and
        // a top activity is known. It receives that activity's simple class name, for example
        // HomeActivity.
        if (!TextUtils.isEmpty(target) && !target.contains("calling_activity") && activity != null) {
            target = createUrlBuilder(target).appendRawParam("calling_activity", activity.getClass()
                    .getSimpleName()).getUrl();
        }

        // The interceptor sees the final target, including the appended calling_activity, and a
        // true result ends routing without reporting.
        if (router.shouldIntercept(context, target)) {
            return;
        }

        // An unparseable target ends the jump silently, without the not-found handling used for
        // unknown classes.
        RouteUriData uriData = SchemeRouter.parseSchemeUri(target);
        if (uriData == null) {
            return;
        }
        // Reporting happens before the special actions below, so mini-program and live-seek jumps
        // are reported too.
        reportChannelJump(target, uriData);

        // These two actions are carried out by SchemeRouter2 and never start a page from here.
        if (RouteConstants.isWxMiniProgram(uriData.activityName)) {
            SchemeRouter2.openThirdApp(context, uriData);
            return;
        }
        if (RouteConstants.isSeekForLivePosition(uriData.activityName)) {
            SchemeRouter2.seekLivePosition(uriData);
            return;
        }

        LogTools.dispatchVerboseEvent("SimpleTracer", "event_action_trace", "jumpToTarget", "start parsing: " + uriData.uri);
        try {
            String activityName = uriData.activityName;
            // The activity name is mapped to a class through RouterConfig; an unknown name shows
            // the not-found handling instead.
            Class activityClass = RouterConfig.getActivityClass(activityName);
            if (activityClass == null) {
                LogTools.dispatchAction("SimpleTracer", "event_action_exception", "jumpToTarget", uriData.uri + ": can not find activity class: ");
                showSchemeNotFound(context);
                return;
            }
            // Re-parsed from the parsed URI, so calling_activity here is the value appended above
            // whenever a top activity existed.
            Map<String, String> queryParams = SchemeRouter.parseQueryParams(uriData.uri);
            String callingActivity = queryParams.get("calling_activity");
            String from = queryParams.get("from");
            // Tells the page the user is leaving, chosen by the caller's simple class name.
            if (!TextUtils.isEmpty(callingActivity) && "VideoLiveActivity".equals(callingActivity)) {
                EventBus.getDefault().post(new LivePageLeaveEvent());
            }

            if (!TextUtils.isEmpty(callingActivity) &&
                    "VideoDetailActivity".equals(callingActivity)) {
                EventBus.getDefault().post(new DetailPageLeaveEvent());
            }

            if (!TextUtils.isEmpty(callingActivity) &&
                    ("HomeActivity".equals(callingActivity) || "SearchTVActivity".equals(callingActivity))) {
                EventBus.getDefault().post(new HomePageLeaveEvent());
            }

            // This fires whenever calling_activity is non-empty and
            // LoginPageChecker.isLoginOverLive(target) is false. Its events can come on top of the
            // caller-specific ones above.
            if ((!TextUtils.isEmpty(callingActivity) || "PushActivity".equals(callingActivity))
                    && !LoginPageChecker.isLoginOverLive(target)){
                EventBus.getDefault().post(new LivePageLeaveEvent());
                EventBus.getDefault().post(new HomePageLeaveEvent());
                EventBus.getDefault().post(new DetailPageLeaveEvent());
            }

            // Jumps from a third-party H5 source make all three page types treat themselves as
            // left.
            if (!TextUtils.isEmpty(from) &&
                    "third_h5".equals(from)) {
                EventBus.getDefault().post(new LivePageLeaveEvent());
                EventBus.getDefault().post(new HomePageLeaveEvent());
                EventBus.getDefault().post(new DetailPageLeaveEvent());
            }

            if (!TextUtils.isEmpty(callingActivity) && "HomeActivity".equals(callingActivity))
                EventBus.getDefault().post(new HomeExternalJumpEvent());

            // When the card gate is enabled, this source is rerouted to a fixed
            // VideoDetailActivity URL. Its query params and class are re-derived and it is
            // reported a second time. The fixed URL has no calling_activity, so the host filter
            // below then applies to it.
            if (!TextUtils.isEmpty(from) && ("third_oppo_dordarel".equals(from) && BracketCardGate.getInstance().isCardEnabled())) {
                uriData = SchemeRouter.parseSchemeUri("zalnetia://pelvania.com/VideoDetailActivity?lid=10492&from=third_news_overdue");
                if (uriData == null) {
                    return;
                }
                queryParams = SchemeRouter.parseQueryParams(uriData.uri);
                activityClass = RouterConfig.getActivityClass(uriData.activityName);
                reportChannelJump("zalnetia://pelvania.com/VideoDetailActivity?lid=10492&from=third_news_overdue", uriData);
            }

            // 外链不在白名单内时改跳首页，并清空url
            if (TextUtils.isEmpty(queryParams.get("calling_activity"))) {
                // Only H5InteractActivity targets reached without a calling_activity are filtered,
                // by the host of their "url" parameter. On rejection the class is loaded by its
                // full name; a ClassNotFoundException would reach the outer catch.
                if (activityClass.getSimpleName().equals("H5InteractActivity")) {
                    String realUrl = queryParams.get("url");
                    if (!checkUrlInWhiteList(realUrl)) {
                        queryParams.put("originalUrl", "zalnetia://pelvania.com/HomeActivity");
                        queryParams.put("url", "");
                        uriData.activityName = "HomeActivity";
                        activityClass = Class.forName("com.tencent.videolite.android.ui.HomeActivity");
                    }
                }
            }

            // Each listed video or media page, matched by simple class name, announces that it is
            // opening.
            if (activityClass != null && (TextUtils.equals(activityClass.getSimpleName(), "VideoDetailActivity")
                    || TextUtils.equals(activityClass.getSimpleName(), "VideoLiveActivity")
                    || TextUtils.equals(activityClass.getSimpleName(), "PortraitLiveActivity")
                    || TextUtils.equals(activityClass.getSimpleName(), "PortraitDetailActivity")
                    || TextUtils.equals(activityClass.getSimpleName(), "PortraitVideoSeriesActivity")
                    || TextUtils.equals(activityClass.getSimpleName(), "PublishActivity")
                    || TextUtils.equals(activityClass.getSimpleName(), "AlbumActivity")
                    || TextUtils.equals(activityClass.getSimpleName(), "VideoPreviewActivity"))) {
                EventBus.getDefault().post(new VideoPageOpenEvent());
            }

            // SchemeRouter2.jumpInApp gets the first chance to handle the URI. If it throws, the
            // failure is logged and routing continues with this intent.
            Intent intent = RouterConfig.createIntent(context, activityClass, uriData.uri, queryParams);
            try {
                if (SchemeRouter2.jumpInApp(context, uriData.uri.toString())) {
                    LogTools.dispatchVerboseEvent("SimpleTracer", "ImproveDAU", "", "jumpBySelf----->>>>return true");
                    return;
                }
            } catch (Exception e) {
                LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", "doAction", "jumpBySelf failed", e);
            }
            // activity启动拦截
            if (intent != null) {
                try {
                    if (!RouterConfig.dispatchIntent(context, intent)) {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", "jumpToTarget", "start activity failed", e);
                }
                LogTools.dispatchAction("SimpleTracer", "event_action_trace", "jumpToTarget", "intercept by #onPreJump, " + context.getClass()
                        .getSimpleName() + "->" + intent.getComponent()
                        .getClassName() + ", " + intent);
                return;
            }

            // Fallback path: the intent is built from the activity class and params and then
            // passed through RouterConfig.buildIntent, which may return null to cancel.
            SchemeRouter.handleThirdApp(queryParams);
            Intent pageIntent = RouterConfig.buildIntent(SchemeRouter.buildActivityIntent(context, activityClass, queryParams),
                    context, activityClass, uriData.uri, queryParams);
            if (pageIntent == null) {
                LogTools.dispatchAction("SimpleTracer", "event_action_trace", "jumpToTarget", "do nothing");
                return;
            }
            Context finalContext = context;
            try {
                LogTools.logInfo2("dev_pip", "OpenActivity " + RouterConfig.pipHelper.isHandled() + "," + ActivityMonitor.getTopActivity());
                // Hold-on applies when the picture-in-picture helper is handled and no activity is
                // on top; the helper is dispatched and the start is deferred.
                final boolean isNeedHoldOn = (RouterConfig.pipHelper.isHandled() && ActivityMonitor.getTopActivity() == null);
                if (isNeedHoldOn) {
                    RouterConfig.pipHelper.dispatch();
                }
                // With picture-in-picture handled and a top activity present, the page is started
                // from that activity rather than from this finishing one.
                if (RouterConfig.pipHelper.isHandled() && ActivityMonitor.getTopActivity() != null){
                    LogTools.logInfo2("dev_pip", "OpenActivity");
                    finalContext = ActivityMonitor.getTopActivity();
                }

                // The page starts immediately unless holding on or the intent sets
                // isHomePageQuitPip; both of those cases wait for a destroy below.
                if ((!isNeedHoldOn && !pageIntent.getBooleanExtra("isHomePageQuitPip",false))) {
                    finalContext.startActivity(pageIntent);
                } else {
                    // 等待指定页面销毁后再启动目标页面
                    final Context anonContext = finalContext;
                    // Checks every activity destruction and starts the page on the first one
                    // VideoPageHelper reports as destroyed. It then unregisters itself so the
                    // start happens only once.
                    ActivityLifecycleNotifier.getInstance().registerObserver(new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
                        {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10547, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this, OpenActivity.this, anonContext, pageIntent);
                            }
                        }

                        @Override
                        public void onDestroy(Activity activity) {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10547, (short) 2);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 2, this, activity);
                                return;
                            }
                            super.onDestroy(activity);
                            VideoPageHelper videoVipPresenter = ServiceRegistry.getInstance(VideoPageHelper.class);
                            if (videoVipPresenter != null && videoVipPresenter.isActivityDestroyed(activity)) {
                                anonContext.startActivity(pageIntent);
                                ActivityLifecycleNotifier.getInstance().unregisterObserver(this);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", "jumpToTarget", "start activity failed", e);
            }
            // This log runs even when the page was deferred to the observer above.
            LogTools.dispatchAction("SimpleTracer", "event_action_trace", "jumpToTarget", "normal jump, " + finalContext.getClass()
                    .getSimpleName() + "->" + pageIntent.getComponent()
                    .getClassName() + ", " + pageIntent);
        } catch (Exception e) {
            // Any unexpected failure, including a failed class lookup, is reported with the URI
            // and the jump is dropped.
            LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", "jumpToTarget", uriData.uri.toString(), e);
        }
    }

    /**
     * With ReportSwitch enabled, the user is routed to the home page flagged with
     * showNotFoundScheme=true; otherwise a short toast explains the failure.
     */
    private void showSchemeNotFound(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, context);
            return;
        }
        if (ReportSwitch.isEnabled()) {
            SchemeRouter2.doAction(context, "zalnetia://pelvania.com/HomeActivity?showNotFoundScheme=true");
        } else {
            ToastHelper.showShortToast(context, getString(R.string.scheme_not_found_error));
        }
    }

    /**
     * Runs only when the URL contains "channel_origin" or "source_page" anywhere. It reports an
     * "act_jump" event whose udf_kv holds the eid, the URL, the channel and cur_pg (page id, depth
     * and the previous page under ref_pg). The common parameters are merged into the top level.
     */
    private void reportChannelJump(String url, RouteUriData uriData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, url, uriData);
            return;
        }
        try {
            if (url.contains("channel_origin") || url.contains("source_page")) {
                Map<String, Object> udf_kv = new HashMap<>();
                udf_kv.put("eid", "channel_origin");
                udf_kv.put("act_url", "" + url);
                // A missing channel_origin parameter becomes the text "null" through string
                // concatenation.
                udf_kv.put("act_channel", "" + uriData.uri.getQueryParameter("channel_origin"));
                Map dataMap = new HashMap<>();
                Map cur_pg = new HashMap<>();
                Map ref_pg = new HashMap<>();
                ref_pg.put("pgid", ReportCenter.getPrePageId());
                cur_pg.put("ref_pg", ref_pg);
                cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
                cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
                udf_kv.put("cur_pg", cur_pg);
                dataMap.put("udf_kv", udf_kv);
                dataMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues("act_jump", dataMap, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Allows the URL when the filter config from RouterConfig.pipHelper is disabled or cannot be
     * parsed, including a null config. Otherwise it checks the host against the blacklist first
     * and then the whitelist. An entry starting with "." matches as a suffix, so ".example.com"
     * matches "m.example.com" but not "example.com", while other entries must match exactly. A
     * host in both lists is rejected, and an unlisted host returns false.
     */
    public boolean checkUrlInWhiteList(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, url);
        }
        FilterConfig filterConfig;
        try {
            Gson gson = new Gson();
            filterConfig = gson.fromJson(RouterConfig.pipHelper.getRouteUrl(), FilterConfig.class);
            if (!filterConfig.isEnabled()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        try {
            URL urlHost = new URL(url);
            String host = urlHost.getHost();
            // A URL without a host, such as a scheme-only string, is rejected.
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            if (filterConfig.getBlacklist() != null) {
                for (String black : filterConfig.getBlacklist()) {
                    if (black.startsWith(".")) {
                        if (host.endsWith(black)) {
                            return false;
                        }
                    } else {
                        if (host.equals(black)) {
                            return false;
                        }
                    }
                }
            }
            if (filterConfig.getWhitelist() != null) {
                for (String white : filterConfig.getWhitelist()) {
                    if (white.startsWith(".")) {
                        if (host.endsWith(white)) {
                            return true;
                        }
                    } else {
                        if (host.equals(white)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The activity has no UI of its own: it either hands off to the VideoPageHelper page or
     * routes, and it finishes in every path.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        //隐私弹窗逻辑处理
        VideoPageHelper videoVipPresenter = ServiceRegistry.getInstance(VideoPageHelper.class);
        // When the helper exists and hasMoreData() is false, the target URL goes to openPage and
        // this activity finishes without routing.
        if (videoVipPresenter != null && !videoVipPresenter.hasMoreData()) {
            String url = getTargetUrl();
            LogTools.logVerbose2("dev_privacy", "OpenActivity 没有同意隐私协议，则拦截跳转到隐私协议界面" + url);
            videoVipPresenter.openPage(this, url);
            finish();
            return;
        }
        // On matching devices the jump runs after 50 ms on the handler. In both branches finish()
        // follows the jump, so this activity is still alive while it acts as the starting context.
        if (DeviceUtils.isMi9Transparent()) {
            // 延迟执行跳转
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10546, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, OpenActivity.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10546, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    // Goes through the static launchJump entry rather than calling jumpToTarget
                    // directly.
                    launchJump(OpenActivity.this, OpenActivity.this);
                    finish();
                }
            }, 50L);
        } else {
            jumpToTarget(this);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10548, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.onDestroy();
    }
}
