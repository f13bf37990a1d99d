/*
 * Wires brightness handling into the app and activity lifecycles. registerObservers builds one
 * BrightnessContentObserver bound to the main looper and shares it with an app-level observer.
 * That observer clears the saved brightness to -1.0f on app create and exit, and on create it
 * subscribes the content observer to the system brightness setting. An activity-level observer
 * reapplies the saved KvConfig.customBrightness on every resume, so whatever the content observer
 * or the app hooks last stored is what each resumed activity receives.
 */
package app.brightness;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.activity.util.ActivityLifecycleNotifier;
import app.activity.util.AppLifecycleNotifier;
import app.config.flags.KvConfig;
import app.config.flags.AppContextHolder;

public class BrightnessObserverRegistry {
    public BrightnessObserverRegistry() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16570, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Each call creates a fresh content observer and fresh lifecycle observer instances and
     * registers all of them.
     */
    public static void registerObservers() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16570, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2);
            return;
        }
        // Binding the Handler to the main looper makes the framework deliver onChange on the main
        // thread, where the activity window brightness is changed.
        ContentObserver contentObserver = new BrightnessContentObserver(new Handler(Looper.getMainLooper()));
        AppLifecycleNotifier.getInstance().registerObserver(new AppLifecycleNotifier.AppLifecycleObserver() {
            {
                // Instance initializer of the anonymous observer; it passes the captured
                // contentObserver to the redirector as the constructor argument.
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16572, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, contentObserver);
                }
            }

            @Override // app.activity.util.AppLifecycleNotifier.AppLifecycleObserver
            public void onAppCreate(Activity activity) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16572, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, activity);
                    return;
                }
                // Clearing the saved value before subscribing leaves -1.0f stored until something
                // writes a new level.
                KvConfig.customBrightness.set(-1.0f);
                ContentResolver contentResolver = AppContextHolder.getContext().getContentResolver();
                // notifyForDescendants is true, so changes reported for URIs below the
                // screen_brightness setting URI also trigger onChange.
                contentResolver.registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, contentObserver);
            }

            @Override // app.activity.util.AppLifecycleNotifier.AppLifecycleObserver
            public void onAppExit(Activity activity) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16572, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, this, activity);
                } else {
                    // On exit the saved brightness goes back to -1.0f, the same value written on
                    // create and by the content observer.
                    KvConfig.customBrightness.set(-1.0f);
                }
            }
        });
        ActivityLifecycleNotifier.getInstance().registerObserver(new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16571, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this);
                }
            }

            @Override // app.activity.util.ActivityLifecycleNotifier.ActivityLifecycleObserver
            public void onResume(Activity activity) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16571, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, activity);
                } else {
                    // Applies the last stored level: -1.0f after app create, app exit or a system
                    // brightness change, or any custom level written elsewhere into
                    // KvConfig.customBrightness.
                    UIHelper.setScreenBrightness(activity, KvConfig.customBrightness.get());
                }
            }
        });
    }
}
