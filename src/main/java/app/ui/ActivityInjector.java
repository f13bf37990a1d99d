/*
 * Installs activity-wide hooks on CommonActivity and supplies the helpers they use: initProxies
 * sets a debug flag on ListenerRegistry, registers view factories and installs three proxies, one
 * for going home, one for window and split-screen setup when an activity is created, and one for
 * orientation changes. The orientation proxy sends raw orientation values through
 * resolveOrientation and computeOrientation, which may rewrite them on fold devices in split mode,
 * and then fires landscape or portrait notifications. The home proxy and openHomeIfAlone open the
 * home screen by dispatching an Action when ActivityMonitor counts at most one activity. Every
 * method and constructor first defers to the patch redirector when one is registered.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalnetia.ysp.split.AESplitConfigurator;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.ui.DebugTestActivity;
import com.tencent.videolite.android.ui.HomeActivity;

import app.split.SplitScreenHelper;
import app.split.SplitSupportJob;
import app.global.ListenerRegistry;
import app.activity.util.ActivityLifecycleNotifier;
import app.activity.util.ActivityMonitor;
import app.ui.util.DeviceUtils;
import app.ui.util.OemUtils;
import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import app.config.flags.AppContextHolder;
import org.greenrobot.eventbus.EventBus;

/**
 * Activity初始化时的劫持代理
 */
public class ActivityInjector {

    /**
     * Log tag shared by the nested proxies and used in the trace labels built by initProxies.
     */
    public static final String TAG = "ActivityInjectHelper";

    /**
     * Pair of orientation values. OrientationChangedProxy treats target 2 as landscape and 1 or 0
     * as portrait, the same numbers as Android's Configuration orientation constants, and notifies
     * only when current and target differ.
     */
    public static class Orientation2 {
        public int current;
        public int target;

        public Orientation2(int current, int target) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16177, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, new Object[]{this, Integer.valueOf(current), Integer.valueOf(target)});
                return;
            }
            this.current = current;
            this.target = target;
        }
    }

    public ActivityInjector() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15343, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * 打开主页面
     */
    public static void openHomeIfAlone(Activity activity) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15343, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, activity);
        } else if (SplitScreenHelper.isSplitSupported(activity)) {
            // A count of at most one means no other activity is tracked, so the home Action is
            // dispatched only then, and only when split screen is supported.
            if (ActivityMonitor.getActivityCount() <= 1) {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/HomeActivity";
                ActionUtils.dispatchAction(activity, action);
            }
        }
    }

    /**
     * 确认是否为首页
     */
    public static void ensureHomeActivity(Activity activity) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15343, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, activity);
        } else {
            // Adds no logic of its own; it gives onGoHome a separately redirectable entry point
            // into openHomeIfAlone.
            openHomeIfAlone(activity);
        }
    }

    public static Orientation2 resolveOrientation(Activity activity, int i2, int i3) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15343, (short) 7);
        if (iPatchRedirector != null) {
            return (Orientation2) iPatchRedirector.redirect((short) 7, new Object[]{activity, Integer.valueOf(i2), Integer.valueOf(i3)});
        }
        // Works like ensureHomeActivity: this layer can be redirected on its own, while the rules
        // live in computeOrientation.
        return computeOrientation(activity, i2, i3);
    }

    @NonNull
    public static Orientation2 computeOrientation(Activity activity, int current, int target) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15343, (short) 3);
        if (iPatchRedirector != null) {
            return (Orientation2) iPatchRedirector.redirect((short) 3, new Object[]{activity, Integer.valueOf(current), Integer.valueOf(target)});
        }
        // The values are rewritten only when all three checks hold: the vendor check, a fold
        // device, and an activity registered for split screen. Otherwise the arguments come back
        // unchanged.
        if (SplitScreenHelper.isXiaomiDevice() && DeviceUtils.isFoldDevice() && SplitScreenHelper.isRegisteredSplitActivity(activity)) {
            // In the landscape layout the pair becomes (1, 2) whatever was passed, so the caller
            // sees a change into landscape; for example, an input of (2, 2) yields (1, 2) and
            // notifyEnterLandscape fires.
            if (AESplitPlayers.isLandscapeLW(activity)) {
                // The screen-style switch runs 300 ms later on the handler, after this method has
                // already returned its result.
                HandlerUtils.postDelayed(() -> {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15343, (short) 5);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 5, activity);
                        return;
                    }
                    AppUtils.switchScreenStyle(activity, true);
                }, 300L);
                current = 1;
                target = 2;
            } else if (AESplitPlayers.isPortraitLW(activity)) {
                current = 2;
                target = 1;
            }
        }
        return new Orientation2(current, target);
    }


    /**
     * 初始化各个代理
     */
    public static void initProxies() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15343, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2);
            return;
        }
        // The trace start here and the dispatch at the end bracket the whole setup, and both run
        // only when tracing is enabled.
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.traceStart("PlayerTracer", "launch_application", TAG + ".initUploadLog()", "initUploadLog()");
        }
        ListenerRegistry.setEnabled((Boolean) DebugTestActivity.KV_DEBUG_SIMPLE_ADAPTER.get());
        ViewFactoryInstaller.registerViewFactories();
        // The three proxies are installed through CommonActivity's static setters, one per hook:
        // going home, activity creation and orientation change.
        GoHomeProxy goHomeProxy = new GoHomeProxy();
        CommonActivity.setGoHomeProxy(goHomeProxy);
        OemProxy oemProxy = new OemProxy();
        CommonActivity.setOEMProxy(oemProxy);
        OrientationChangedProxy orientationChangedProxy = new OrientationChangedProxy();
        CommonActivity.setConfigurationChangedProxy(orientationChangedProxy);
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", TAG + ".initUploadLog()", "initUploadLog()");
        }
    }

    /**
     * 转到首页
     */
    static class GoHomeProxy implements CommonActivity.GoHomeProxy {
        GoHomeProxy() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15520, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        @Override
        public void onGoHome(Activity activity) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15520, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, activity);
                return;
            }
            boolean isOutSideOpen;
            // The "from" extra decides the path: a non-empty value is judged by its prefix, while
            // an empty or missing one falls back to the stored push-start flag.
            String intentExtra = activity.getIntent().getStringExtra("from");
            LogTools.i(ActivityInjector.TAG, "tryGoHomeActivity" + activity + ",from = " + intentExtra + ",size = " + ActivityMonitor.getActivityCount());
            if (!TextUtils.isEmpty(intentExtra)) {
                // Only the "push_" and "third_" prefixes count as an outside open. For example,
                // "push_42" with one activity that is not HomeActivity opens home with
                // from=push_42, while "search" opens nothing.
                if (!intentExtra.startsWith("push_") && !intentExtra.startsWith("third_")) {
                    isOutSideOpen = false;
                } else {
                    isOutSideOpen = true;
                }
                LogTools.i(ActivityInjector.TAG, "tryGoHomeActivity isOutSideOpen = " + isOutSideOpen);
                // With a non-empty "from", this is the only place home can be opened; the
                // ensureHomeActivity fallback is not reached on this branch.
                if (isOutSideOpen && ActivityMonitor.getActivityCount() <= 1 && !(activity instanceof HomeActivity)) {
                    Action action = new Action();
                    action.url = "zalnetia://pelvania.com/HomeActivity?from=" + intentExtra;
                    ActionUtils.dispatchAction(activity, action);
                }
            } else {
                Boolean value = (Boolean) KvConfig.pushStartFrom.get();
                LogTools.i(ActivityInjector.TAG, "tryGoHomeActivity KV_PUHS_START_FROM = " + value);
                // When the flag is true, this is the only counted activity and it is not
                // HomeActivity, home is opened tagged as a push start.
                if (value && ActivityMonitor.getActivityCount() <= 1 && !(activity instanceof HomeActivity)) {
                    Action action = new Action();
                    action.url = "zalnetia://pelvania.com/HomeActivity?from=push_";
                    ActionUtils.dispatchAction(activity, action);
                    // Clearing the flag after the dispatch makes it one-shot: the next activity
                    // without a "from" extra falls through to ensureHomeActivity instead.
                    KvConfig.pushStartFrom.set(Boolean.FALSE);
                    return;
                } else {
                    // This fallback applies openHomeIfAlone's own conditions, split support and a
                    // count of at most one, and does not check for HomeActivity.
                    ActivityInjector.ensureHomeActivity(activity);
                }
            }
        }
    }

    /**
     * 一些全面屏拓展
     */
    static class OemProxy implements CommonActivity.OemProxy {
        OemProxy() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15685, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        @Override
        public void onOemActivityCreated(Activity activity) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15685, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, activity);
                return;
            }
            // Only the home and video detail screens get the system-bar-background flag; every
            // other activity skips it.
            if ((activity instanceof HomeActivity) || (activity instanceof VideoDetailActivity)) {
                OemUtils.addDrawsSystemBarBackgroundsFlag(activity);
            }
            if (SplitScreenHelper.isSplitSupported(activity)) {
                // The split-support event is posted on the default EventBus after a per-activity
                // delay from AESplitConfigurator, so subscribers receive it only after
                // onOemActivityCreated has returned.
                HandlerUtils.postDelayed(() -> {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15685, (short) 3);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 3);
                        return;
                    }
                    EventBus.getDefault().post(new SplitSupportJob());
                }, AESplitConfigurator.getDelayMillis(activity));
            }
        }
    }

    /**
     * 方向转变切换
     */
    static class OrientationChangedProxy implements CommonActivity.OrientationChangedProxy {
        OrientationChangedProxy() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16055, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        @Override
        public void onOrientationChanged(Configuration configuration, Activity activity, int i2, int i3) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16055, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, configuration, activity, Integer.valueOf(i2), Integer.valueOf(i3));
                return;
            }
            // Configuration listeners always get the raw values first, before resolveOrientation
            // may rewrite them for split-screen fold devices.
            ActivityLifecycleNotifier.getInstance().notifyConfigurationChanged(configuration, activity, i2, i3);
            ActivityInjector.Orientation2 orientation = ActivityInjector.resolveOrientation(activity, i2, i3);
            // Nothing more is sent when the pair is equal or when the target is any value other
            // than 0, 1 or 2.
            if (orientation.current != orientation.target) {
                if (orientation.target == 2) {
                    ActivityLifecycleNotifier.getInstance().notifyEnterLandscape(activity);
                } else if (orientation.target == 1 || orientation.target == 0) {
                    ActivityLifecycleNotifier.getInstance().notifyEnterPortrait(activity);
                }
            }
        }
    }
}
