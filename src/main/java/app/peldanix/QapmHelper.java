/*
 * Static entry points for a performance-monitoring setup: start registers a tracker every time it
 * is called, while startForActivity runs the setup only in debug or test builds; each defers to a
 * patch redirector first if one is returned.
 */
package app.peldanix;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.config.flags.AppContextHolder;
import app.jalteria.QapmInitializer;

public class QapmHelper {

    public static final String TAG = "QAPMHelper";

    public QapmHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16340, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16340, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        // Runs on every build type, unlike startForActivity below.
        QapmInitializer.registerTracker();
    }

    public static void startForActivity(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16340, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, activity);
            return;
        }
        // On other build types the activity is never touched, so a null activity only fails when
        // one of these flags is true.
        if (AppContextHolder.isDebugBuild() || AppContextHolder.isTestBuild()) {
            // Uses the application context rather than the activity itself, so the setup does not
            // hold the activity.
            QapmInitializer.setupQapm(activity.getApplicationContext(), "");
        }
    }

}
