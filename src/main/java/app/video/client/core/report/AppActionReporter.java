/*
 * Process-wide reporter of app lifecycle actions, reached through getInstance and a
 * SingletonFactory built in the static initializer. initUploadLog wires AppLifecycleNotifier
 * events to the four report methods, logging each one under TAG. getStartTime stamps a start time
 * on first use, and resetStartTime clears it so the next read stamps again. Every method and both
 * anonymous classes first consult PatchRedirectCenter and hand the call to a redirector when one
 * is returned.
 */
package app.video.client.core.report;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import app.activity.util.AppLifecycleNotifier;

public class AppActionReporter {

    /**
     * Log tag used by the lifecycle observer's logDebug2 calls.
     */
    public static final String TAG = "AppActionReporter";
    public static final String SOURCE_LAUNCH = "1";
    public static final String SOURCE_PAGE = "2";
    public static final String SOURCE_EXIT = "3";
    public static final String SOURCE_BACKGROUND = "5";

    /**
     * Assigned in the static initializer; getInstance's local path relies on it being set before
     * its first call.
     */
    public static SingletonFactory<AppActionReporter> instanceHolder;
    /**
     * Epoch milliseconds from System.currentTimeMillis; a value of 0 or less means it has not been
     * stamped yet.
     */
    public long startTime;

    public AppActionReporter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16257, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public static AppActionReporter getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16257, (short) 2);
        if (iPatchRedirector != null) {
            return (AppActionReporter) iPatchRedirector.redirect((short) 2);
        }
        // Delegates to the factory, whose create builds instances through createInstance.
        return instanceHolder.get();
    }

    private void resetStartTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16257, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this);
        } else {
            // Zeroing makes the next getStartTime call take a fresh timestamp instead of returning
            // the old one.
            this.startTime = 0;
        }
    }

    public long getStartTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16257, (short) 8);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 8, (Object) this)).longValue();
        }
        // Lazy stamp: with startTime 0, a call when currentTimeMillis returns 5000 stores and
        // returns 5000, and later calls return 5000 until resetStartTime zeroes it. A negative
        // value is handled the same way as 0.
        if (this.startTime <= 0) {
            this.startTime = System.currentTimeMillis();
        }
        return this.startTime;
    }

    /**
     * Only the redirect check runs here. The observer registered by initUploadLog calls this
     * method for each exit event, and the other three report methods follow the same pattern.
     */
    public void reportAppExit() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16257, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
        }
    }

    public void reportAppCreate() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16257, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
        }
    }

    public void reportAppBackground() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16257, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
        }
    }

    public void reportAppForeground() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16257, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
        }
    }

    /**
     * Registers for app lifecycle events and forwards them to the report methods.
     */
    public void initUploadLog() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16257, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        // Trace marks are emitted before and after the registration only when AppContextHolder
        // reports tracing enabled. Both marks use the launch_application stage name.
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "AppActionReporter.initUploadLog()", "initUploadLog()");
        }
        // Each call creates and registers a new anonymous observer, which holds a reference to
        // this reporter through AppActionReporter.this.
        AppLifecycleNotifier.getInstance().registerObserver(new AppLifecycleNotifier.AppLifecycleObserver() {
            {
                // The instance initializer passes both the observer and its enclosing reporter to
                // a redirector when one exists.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16261, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, AppActionReporter.this);
                }
            }

            @Override
            public void onAppForeground(Activity activity) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16261, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, (Object) this, (Object) activity);
                    return;
                }
                // Each callback logs its event name, then calls the report method for the same
                // event. The Activity argument is used only when handing off to a redirector.
                LogTools.logDebug2(AppActionReporter.TAG, "onAppForeground");
                AppActionReporter.this.reportAppForeground();
            }

            @Override
            public void onAppBackground(Activity activity) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16261, (short) 5);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 5, this, (Object) activity);
                    return;
                }
                LogTools.logDebug2(AppActionReporter.TAG, "onAppBackground");
                AppActionReporter.this.reportAppBackground();
            }

            @Override
            public void onAppCreate(Activity activity) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16261, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, (Object) activity);
                    return;
                }
                LogTools.logDebug2(AppActionReporter.TAG, "onAppCreate");
                AppActionReporter.this.reportAppCreate();
            }

            @Override
            public void onAppExit(Activity activity) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16261, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, this, (Object) activity);
                    return;
                }
                LogTools.logDebug2(AppActionReporter.TAG, "onAppExit");
                AppActionReporter.this.reportAppExit();
            }
        });
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "AppActionReporter.initUploadLog()", "initUploadLog()");
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16257, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11);
        } else {
            // The factory is assigned only when no redirector handles this static step.
            instanceHolder = new SingletonFactory() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16260, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override
                public Object create(Object[] objArr) {
                    // create returns Object because it implements the raw SingletonFactory type.
                    // It delegates to createInstance, which ignores its arguments and builds a new
                    // AppActionReporter.
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16260, (short) 3);
                    if (iPatchRedirector != null) {
                        return iPatchRedirector.redirect((short) 3, (Object) this, objArr);
                    }
                    return createInstance(objArr);
                }

                public AppActionReporter createInstance(Object... objArr) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16260, (short) 2);
                    if (iPatchRedirector != null) {
                        return (AppActionReporter) iPatchRedirector.redirect((short) 2, (Object) this, objArr);
                    }
                    return new AppActionReporter();
                }
            };
        }
    }
}
