/*
 * Wires the app into UpgradeManager: class initialization builds one activity classifier and one
 * event observer, and startUpgrade passes both, with the application, to UpgradeManager.init. When
 * the observer receives any event it calls init, which runs ensureUpgradeReady to clear the stored
 * default channel list unless channel editing is flagged. Trace events around these steps go to
 * LogTools. The methods, the static initializer and both anonymous classes first ask
 * PatchRedirectCenter for a redirector and skip their own body when one is returned.
 */
package n.z.h0.a.upgrade;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.permission.PermissionRequestActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.push.api.PushActivity;
import com.tencent.videolite.android.ui.AboutActivity;
import com.tencent.videolite.android.ui.HomeActivity;

import app.upgrade.event.UpgradeEventBus;
import app.config.flags.KvConfig;
import app.config.flags.AppContextHolder;
import n.z.h0.a.upgrade2.UpgradeManager;

public class UpgradeImplHelper {
    public static final String TAG = "UpgradeImplHelper";

    /**
     * Assigned only in the non-redirected branch of the static initializer; otherwise this code
     * leaves it null.
     */
    public static UpgradeManager.UpgradeCallback activityFilter;

    public static UpgradeEventBus.UpgradeEventObserver initCallback;

    static {
        // A call to startUpgrade initializes the class first, so this block has run before either
        // field is handed on.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16587, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            activityFilter = new UpgradeManager.UpgradeCallback() {

                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16588, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public boolean isIgnoredActivity(Activity activity) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16588, (short) 3);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 3, this, activity);
                    }
                    // Only AboutActivity or a subclass counts as ignored; every other activity
                    // gives false.
                    return activity instanceof AboutActivity;
                }

                @Override
                public boolean isHomeActivity(Activity activity) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16588, (short) 2);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 2, this, activity);
                    }
                    // Returns false for every activity, so no activity passes this check.
                    return false;
                }

                @Override
                public boolean isSplashActivity(Activity activity) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16588, (short) 5);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 5, this, activity);
                    }
                    // Each classifier here is an instanceof test, so subclasses of the named
                    // activity also match and a null activity gives false.
                    return activity instanceof PermissionRequestActivity;
                }

                @Override
                public boolean isPlayerActivity(Activity activity) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16588, (short) 4);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 4, this, activity);
                    }
                    return activity instanceof OpenActivity;
                }

                @Override
                public boolean isSettingsActivity(Activity activity) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16588, (short) 6);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 6, this, activity);
                    }
                    // HomeActivity is recognized here, in the settings check, and not in
                    // isHomeActivity above.
                    return activity instanceof HomeActivity;
                }

                @Override
                public boolean isDetailActivity(Activity activity) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16588, (short) 7);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 7, this, activity);
                    }
                    return activity instanceof PushActivity;
                }

                @Override
                public String getVersionCode() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16588, (short) 8);
                    if (redirector != null) {
                        return (String) redirector.redirect((short) 8, this);
                    }
                    // A text copy of AppConfig.VERSION_CODE that is not read from that constant,
                    // so the two can drift apart.
                    return "301090";
                }
            };
            initCallback = new UpgradeEventBus.UpgradeEventObserver() {

                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16589, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public void onEvent(String eventName, String data) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16589, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, eventName, data);
                        return;
                    }
                    LogTools.dispatchNamedEvent("PlayerTracer", "Upgrade_Init");
                    UpgradeImplHelper.init();
                    LogTools.dispatchEvent("SimpleTracer", "Upgrade_Init");
                }
            };
        }
    }

    public static void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16587, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            return;
        }
        // The only step of init, so calling init or ensureUpgradeReady directly has the same
        // effect unless either is redirected.
        ensureUpgradeReady();
    }

    public static void ensureUpgradeReady() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16587, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        // Unboxes the stored flag, so a null value would throw NullPointerException here. When
        // channel editing is off, the saved default channel list is cleared by setting it to null;
        // when it is on, the list is left as stored.
        if (!((Boolean) KvConfig.isChannelEdit.get()).booleanValue()) {
            KvConfig.defaultChannelItemList.set(null);
        }
    }

    public static void startUpgrade() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16587, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        // The trace check is made separately before and after, and neither trace call affects the
        // UpgradeManager.init call between them.
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "UpgradeImplHelper.initUploadLog()", "initUploadLog()");
        }
        // Hands over the classifier and observer built during class initialization, the same two
        // objects on every call.
        UpgradeManager.init(app.startup2.BaseStartupTask.getApplication(), activityFilter, initCallback);
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "UpgradeImplHelper.initUploadLog()", "initUploadLog()");
        }
    }

    /**
     * The class has only static members; an instance does nothing beyond offering its construction
     * to a redirector.
     */
    public UpgradeImplHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16587, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
