/*
 * Opens route URLs, first inside the app and otherwise through a launcher activity or the system.
 * doAction rewrites a detail URL carrying redirect=series to the series route, tries jumpInApp,
 * and hands the URL to OpenActivity if that declines or throws; doActionOutside sends the URL as
 * an ACTION_VIEW intent instead. jumpInApp parses the URL, sends mini-program and live-seek routes
 * to their own handlers, asks the RouteHandler whether to take the route, posts EventBus events,
 * builds the intent and starts it from the context getPipContext picks. Each method first defers
 * to a redirector under id 10550 when one exists.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Map;

import app.activity.util.ActivityMonitor;
import model.Flipper;
import model.Rotator;
import model.Shaker;
import model.Slider;
import model.TripleHolder;
import model.Zoomer;
import org.greenrobot.eventbus.EventBus;

public class SchemeRouter2 {

    public SchemeRouter2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10550, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Errors from jumpInApp and from startActivity are both reported and swallowed, and a null
     * context or empty url is only logged, so callers get no exception.
     */
    public static void doAction(Context context, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10550, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, url);
            return;
        }
        if (context == null) {
            LogTools.dispatchReport("SimpleTracer", "event_action_exception", "doAction", "context is empty");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            LogTools.dispatchReport("SimpleTracer", "event_action_exception", "doAction", "action.url is empty");
            return;
        }

        // series links open the series page instead of the detail page
        String replaceAction = "zalnetia://pelvania.com/PortraitDetailActivity";
        // For example, a URL that starts with the detail prefix and contains redirect=series gets
        // each occurrence of that prefix replaced by the series prefix, with its query kept;
        // without redirect=series the URL is left as it is.
        if (!TextUtils.isEmpty(url) && url.startsWith(replaceAction) && url.contains("redirect=series")) {
            String seriesAction = "zalnetia://pelvania.com/PortraitVideoSeriesActivity";
            url = url.replace(replaceAction, seriesAction);
        }

        try {
            // A false return and an exception both fall through to the OpenActivity path below, so
            // a URL is still passed on when no route class matches.
            if (jumpInApp(context, url)) {
                LogTools.dispatchAction("SimpleTracer", "ImproveDAU", "", "jumpBySelf----->>>>return true");
                return;
            }
        } catch (Exception e) {
            LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", "doAction", "jumpBySelf failed", e);
        }
        Intent intent = new Intent();
        intent.setClass(context, OpenActivity.class);
        intent.putExtra("action_key", url);
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is needed or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", "doAction", "start activity failed", e);
        }
    }

    /**
     * Unlike doAction, skips the in-app route table and lets the system resolve the URL; returns
     * true only when startActivity did not throw.
     */
    public static boolean doActionOutside(Context context, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10550, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, context, url);
        }
        if (context == null) {
            LogTools.dispatchReport("SimpleTracer", "event_action_exception", "doActionOutside", "context is empty");
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            LogTools.dispatchReport("SimpleTracer", "event_action_exception", "doActionOutside", "url is empty");
            return false;
        }
        String replaceAction = "zalnetia://pelvania.com/PortraitDetailActivity";
        if (!TextUtils.isEmpty(url) && url.startsWith(replaceAction) && url.contains("redirect=series")) {
            String seriesAction = "zalnetia://pelvania.com/PortraitVideoSeriesActivity";
            url = url.replace(replaceAction, seriesAction);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", "doActionOutside", "start activity failed", e);
            return false;
        }
    }

    /**
     * When the pip navigator reports the jump as handled, the last activity from ActivityMonitor
     * replaces the given context, so the new screen starts from it; if there is no such activity,
     * the caller's context is kept.
     */
    public static Context getPipContext(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10550, (short) 4);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 4, context);
        }
        Context retContext = context;
        if (RouterConfig.pipHelper.isHandled()) {
            Activity pipModifyContext = ActivityMonitor.getLastActivity();
            if (pipModifyContext != null) {
                retContext = pipModifyContext;
                LogTools.dispatchReport("SimpleTracer", "event_action_exception", "getPipModifyContext", "pipModifyContext = " + pipModifyContext);
            }
        }
        return retContext;
    }

    /**
     * Returns true when the route was taken here, either by a special handler or by starting an
     * activity. Returns false when the URL cannot be parsed, has no class in the table, is not
     * consumed by the RouteHandler, or fails to start, and the caller then falls back.
     */
    public static boolean jumpInApp(Context context, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10550, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, context, url);
        }
        LogTools.dispatchMetric("PlayerTracer", "event_action_trace", "jumpBySelf", "");
        String errMsg = "jumpBySelf";
        if (context == null) {
            LogTools.dispatchReport("SimpleTracer", "event_action_exception", errMsg, "context is empty");
            return false;
        }
        RouteUriData data = SchemeRouter.parseSchemeUri(url);
        if (data == null) {
            return false;
        }
        // Mini-program and live-seek routes are answered without any activity class lookup, and
        // both count as handled whatever the called handler does.
        if (RouteConstants.isWxMiniProgram(data.activityName)) {
            openThirdApp(context, data);
            return true;
        } else if (RouteConstants.isSeekForLivePosition(data.activityName)) {
            seekLivePosition(data);
            return true;
        } else {
            LogTools.dispatchAction("SimpleTracer", "event_action_trace", "jumpBySelf", "start parsing: " + data.uri);
            String finishedActivityName = null;
            Intent intent;
            RouterConfig.RouteResult result;
            try {
                Class cls = RouterConfig.getActivityClass(data.activityName);
                if (cls == null) {
                    LogTools.dispatchReport("SimpleTracer", "event_action_exception", errMsg, data.uri + ": can not find activity class: ");
                    return false;
                }
                // The RouteHandler sees the target class and URI first; a null result or consumed
                // false stops the jump before any event is posted or intent built.
                result = RouterConfig.resolveRoute(context, cls, data.uri);
                if (result == null || !result.consumed) {
                    LogTools.dispatchAction("SimpleTracer", "event_action_trace", errMsg, "RouteJumpInject#onJumpBySelf not consumed jump");
                    return false;
                }
                Map<String, String> params = SchemeRouter.parseQueryParams(data.uri);
                SchemeRouter.handleThirdApp(params);
                String callingActivity = params.get("calling_activity");
                String from = params.get("from");
                // Events are chosen from the calling_activity and from query parameters; the
                // checks are independent, so one URL can post the same event type more than once.
                if (!TextUtils.isEmpty(callingActivity) && "VideoLiveActivity".equals(callingActivity)) {
                    EventBus.getDefault().post(new Slider());
                }

                if (!TextUtils.isEmpty(callingActivity) && "VideoDetailActivity".equals(callingActivity)) {
                    EventBus.getDefault().post(new Shaker());
                }

                if (!TextUtils.isEmpty(callingActivity) && ("HomeActivity".equals(callingActivity) || "SearchTVActivity".equals(callingActivity))) {
                    EventBus.getDefault().post(new Rotator());
                }

                if (!TextUtils.isEmpty(callingActivity) || "PushActivity".equals(callingActivity)) {
                    EventBus.getDefault().post(new Slider());
                    EventBus.getDefault().post(new Rotator());
                    EventBus.getDefault().post(new Shaker());
                }

                if (!TextUtils.isEmpty(from) && "third_h5".equals(from)) {
                    EventBus.getDefault().post(new Slider());
                    EventBus.getDefault().post(new Rotator());
                    EventBus.getDefault().post(new Shaker());
                }

                if (!TextUtils.isEmpty(callingActivity) && "HomeActivity".equals(callingActivity)) {
                    EventBus.getDefault().post(new Zoomer());
                }

                // Compares the simple name of the resolved class, so a class with any of these
                // eight names, in any package, also posts Flipper.
                if (TextUtils.equals(cls.getSimpleName(), "VideoDetailActivity") || TextUtils.equals(cls.getSimpleName(), "VideoLiveActivity") || TextUtils.equals(cls.getSimpleName(), "PortraitLiveActivity") || 
                        TextUtils.equals(cls.getSimpleName(), "PortraitDetailActivity") ||
                        TextUtils.equals(cls.getSimpleName(), "PortraitVideoSeriesActivity") ||
                        TextUtils.equals(cls.getSimpleName(), "PublishActivity") ||
                        TextUtils.equals(cls.getSimpleName(), "AlbumActivity") ||
                        TextUtils.equals(cls.getSimpleName(), "VideoPreviewActivity")) {
                    EventBus.getDefault().post(new Flipper());
                }

                intent = SchemeRouter.buildActivityIntent(context, cls, params);
                if (result.singleTop == true) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }

                if (result.newTask == true) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                if (result.clearTask == true) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                if (intent == null) {
                    LogTools.dispatchEventWithId("SimpleTracer", "event_action_trace", errMsg, "do nothing");
                    return false;
                }

                // The activity the RouteHandler asked to close is finished before the new one
                // starts, and its name is kept for the log; the reference is then cleared so the
                // result holds no finished activity.
                if (result != null && result.activity != null) {
                    finishedActivityName = result.activity.getClass().getSimpleName();
                    result.activity.finish();
                    result.activity = null;
                }
            } catch (Exception e) {
                // Any exception while resolving or building means no jump, and doAction then uses
                // its fallback.
                LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", errMsg, data.uri.toString(), e);
                return false;
            }

            try {
                Context pipContext = getPipContext(context);
                // Applies only when all three hold: the chosen context is not in the foreground,
                // the device runs Android O or later, and picture-in-picture is supported;
                // otherwise the flags set above stay.
                if (!ActivityMonitor.isInForeground(pipContext) && (AndroidUtils.hasOreo() && AppUtils.isSupportPipModeFeature())) {
                    String infoMsg = "jumpBySelf removeFlags FLAG_ACTIVITY_NEW_TASK";
                    LogTools.logInfo2("OpenLogic", infoMsg);
                    intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // The RouteHandler may start the intent itself; only when it returns false is the
                // intent started here, from the same context.
                boolean consumed = RouterConfig.dispatchIntent(pipContext, intent);
                if (!consumed) {
                    pipContext.startActivity(intent);
                }

                LogTools.dispatchEventWithId("SimpleTracer", "event_action_trace", errMsg, "normal jump, " + pipContext.getClass().getSimpleName() + "->" + intent.getComponent().getClassName() + ", " + finishedActivityName + " finished, " + intent.toString());
                return true;
            } catch (Exception e) {
                // Reporting is wrapped again, so a failure while building the log message still
                // ends in a false return rather than an exception.
                try {
                    LogTools.dispatchAction("SimpleTracer", "ImproveDAU", "", "jumpBySelf----->>>> " + e.getMessage());
                    LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", errMsg, "start activity failed", e);
                } catch (Exception e2) {
                    LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", errMsg, data.uri.toString(), e2);
                }

                return false;
            }

        }
    }

    /**
     * Posts one TripleHolder with the pid, streamId and position query values, in that order; if
     * any of the three is missing or empty, nothing is posted. For example,
     * ?pid=7&streamId=s1&position=30 posts ("7", "s1", "30").
     */
    public static void seekLivePosition(@NonNull RouteUriData data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10550, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, data);
            return;
        }
        LogTools.dispatchAction("SimpleTracer", "event_action_trace", "jumpBySelf", "jumpSeekForLivePosition: " + data.activityName);
        Map<String, String> params = SchemeRouter.parseQueryParams(data.uri);
        String lid = params.get("pid");
        String streamId = params.get("streamId");
        String position = params.get("position");
        if (!TextUtils.isEmpty(lid) && !TextUtils.isEmpty(streamId) && !TextUtils.isEmpty(position)) {
            EventBus.getDefault().post(new TripleHolder(lid, streamId, position));
        }

    }

    /**
     * Only logs and forwards to ThirdAppRouter, which acts on WXMiniProgram routes alone.
     */
    public static void openThirdApp(@NonNull Context context, @NonNull RouteUriData data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10550, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, context, data);
            return;
        }
        LogTools.dispatchAction("SimpleTracer", "event_action_trace", "jumpBySelf", "Start Open Third App: " + data.activityName);
        ThirdAppRouter.openThirdApp(context, data);
    }
}
