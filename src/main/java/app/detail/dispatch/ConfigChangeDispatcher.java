/*
 * Fans out configuration changes reported by the activity lifecycle notifier to a list of
 * registered listeners. The constructor creates the list, builds an observer and registers it with
 * the notifier singleton, so every instance starts receiving events as soon as it is built. An
 * event passes from the observer to the static dispatchConfigurationChanged, then to the private
 * notifyConfigurationChanged, and then to each listener. The new configuration, the activity and
 * the portrait width and height are passed through unchanged. Every method first checks the patch
 * redirector and delegates to it when a handler is returned.
 */
package app.detail.dispatch;

import android.app.Activity;
import android.content.res.Configuration;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.util.ActivityLifecycleNotifier;
import app.player.lifecycle.ConfigurationChangeRegistry;

public class ConfigChangeDispatcher implements ConfigurationChangeRegistry {

    /**
     * The copy-on-write list lets a listener add or remove listeners while
     * notifyConfigurationChanged is iterating; the running loop keeps the snapshot it started
     * with.
     */
    public List<ConfigurationChangeRegistry.ConfigurationChangeListener> listeners;

    public ConfigChangeDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The list is created before the observer is registered below, so an event that arrives
        // right after registration never meets a null list.
        listeners = new CopyOnWriteArrayList<>();
        orientationObserver = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8849, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ConfigChangeDispatcher.this);
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig, Activity activity, int portraitWidth, int portraitHeight) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, newConfig, activity, Integer.valueOf(portraitWidth),
                            Integer.valueOf(portraitHeight));
                    return;
                }
                // ConfigChangeDispatcher.this is the enclosing dispatcher; routing through the
                // static helper keeps the redirect check on this path as well.
                dispatchConfigurationChanged(ConfigChangeDispatcher.this, newConfig, activity, portraitWidth, portraitHeight);
            }
        };
        ActivityLifecycleNotifier.getInstance().registerObserver(orientationObserver);
    }

    public ActivityLifecycleNotifier.ActivityLifecycleObserver orientationObserver;

    @Override
    public void addConfigurationListener(ConfigurationChangeListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, listener);
            return;
        }
        // Repeated adds are ignored, so a listener is called at most once per event however often
        // it registers.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    @Override
    public void removeConfigurationListener(ConfigurationChangeListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener);
            return;
        }
        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }

    public static void dispatchConfigurationChanged(ConfigChangeDispatcher dispatcher, Configuration newConfig, Activity activity, int portraitWidth, int portraitHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, dispatcher, newConfig, activity, Integer.valueOf(portraitWidth),
                    Integer.valueOf(portraitHeight));
            return;
        }
        dispatcher.notifyConfigurationChanged(newConfig, activity, portraitWidth, portraitHeight);
    }

    private void notifyConfigurationChanged(Configuration newConfig, Activity activity, int portraitWidth, int portraitHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8850, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, newConfig, activity, Integer.valueOf(portraitWidth),
                    Integer.valueOf(portraitHeight));
            return;
        }
        // With no listeners the loop does nothing; otherwise listeners are called in the order
        // they were added.
        for (ConfigurationChangeListener listener : listeners) {
            listener.onConfigurationChanged(newConfig, activity, portraitWidth, portraitHeight);
        }
    }
}
