/*
 * Relays orientation switches from the activity lifecycle notifier to registered listeners.
 * Entering landscape calls each listener's onActivityShow, and entering portrait calls
 * onActivityHide. The constructor builds the listener list, creates an observer for both events
 * and registers it with the notifier singleton, so an instance listens from the moment it is
 * built. Each event passes from the observer to a static dispatch method and then to a private
 * notify loop, with the same Activity passed along. All methods consult the patch redirector first
 * and hand the call over when it returns a handler.
 */
package app.detail.dispatch;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.util.ActivityLifecycleNotifier;
import app.player.lifecycle.ActivityLifecycleRegistry;

public class LandscapeDispatcher implements ActivityLifecycleRegistry {

    /**
     * Copy-on-write, so a listener can change the list during a notify loop without a
     * ConcurrentModificationException; the running loop keeps its snapshot.
     */
    public List<ActivityLifecycleListener> landscapeListeners;

    public LandscapeDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8852, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The list exists before the observer is registered, so an early event never iterates a
        // null list.
        landscapeListeners = new CopyOnWriteArrayList<>();
        orientationObserver = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8851, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LandscapeDispatcher.this);
                }
            }

            @Override
            public void onEnterLandScape(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8851, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, activity);
                    return;
                }
                // Entering landscape ends in notifyLandscape, which calls onActivityShow on each
                // listener.
                dispatchLandscape(LandscapeDispatcher.this, activity);
            }

            @Override
            public void onEnterPortrait(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8851, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, activity);
                    return;
                }
                // Entering portrait ends in notifyPortrait, which calls onActivityHide on each
                // listener.
                dispatchPortrait(LandscapeDispatcher.this, activity);
            }
        };
        ActivityLifecycleNotifier.getInstance().registerObserver(orientationObserver);
    }

    public ActivityLifecycleNotifier.ActivityLifecycleObserver orientationObserver;

    @Override
    public void addActivityLifecycleListener(ActivityLifecycleListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8852, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener);
            return;
        }
        landscapeListeners.remove(listener);
    }

    @Override
    public void removeActivityLifecycleListener(ActivityLifecycleListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8852, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, listener);
            return;
        }
        if (landscapeListeners.contains(listener)) {
            return;
        }
        landscapeListeners.add(listener);
    }

    /**
     * The static entry point takes the dispatcher explicitly and forwards the call to its private
     * notifyLandscape.
     */
    public static void dispatchLandscape(LandscapeDispatcher dispatcher, Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8852, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, dispatcher, activity);
            return;
        }
        dispatcher.notifyLandscape(activity);
    }

    public static void dispatchPortrait(LandscapeDispatcher dispatcher, Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8852, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, dispatcher, activity);
            return;
        }
        dispatcher.notifyPortrait(activity);
    }

    private void notifyLandscape(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8852, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, activity);
            return;
        }
        // Each listener gets the Activity the notifier reported; with an empty list nothing
        // happens.
        for (ActivityLifecycleListener listener : landscapeListeners) {
            listener.onActivityShow(activity);
        }
    }

    private void notifyPortrait(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8852, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, activity);
            return;
        }
        // Mirrors notifyLandscape, but calls onActivityHide for the switch to portrait.
        for (ActivityLifecycleListener listener : landscapeListeners) {
            listener.onActivityHide(activity);
        }
    }
}
