/*
 * Holds a global upgrade switch and two factories. A static enabled flag is read and written
 * through isEnabled, setEnabled and updateEnabled, and registerAppExitObserver adds an observer
 * that turns the flag off when the app exits. Two static SingletonFactory fields, filled in the
 * static block, supply a TaskFactory created as UpdateChecker and an UpgradeRequester created as
 * UpdateRequestTask; getSession and getConfig reach them. Every method and constructor here,
 * including those of the anonymous classes, first asks PatchRedirectCenter for a redirector by
 * class number and method index; when one comes back, the call goes to it and the local body is
 * skipped.
 */
package app.upgrade.core;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.activity.util.AppLifecycleNotifier;
import upgrade.request.TaskFactory;
import upgrade.request.UpgradeRequester;
import n.z.h0.a.upgrade2.UpdateChecker;
import n.z.h0.a.upgrade2.UpdateRequestTask;
import app.eventbus.index.SingletonFactory;

public class UpgradeManager {
    /**
     * Public and mutable, so code outside the three accessors can also change it; it stays false
     * until setEnabled or updateEnabled sets it.
     */
    public static boolean enabled = false;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8461, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            // When a redirector handles the static setup, both final suppliers are set to null so
            // that each is still assigned exactly once, as Java requires of a static final field.
            sessionSupplier = null;
            configSupplier = null;
        } else {
            sessionSupplier = new SingletonFactory<TaskFactory>() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8458, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                @Override
                public TaskFactory create(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8458, (short) 2);
                    if (redirector != null) {
                        return (TaskFactory) redirector.redirect((short) 2, this, params);
                    }
                    // Each call to create builds a new UpdateChecker; whether that instance is
                    // reused is decided by SingletonFactory.get.
                    return new UpdateChecker();
                }
            };

            configSupplier = new SingletonFactory<UpgradeRequester>() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8459, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                @Override
                public UpgradeRequester create(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8459, (short) 2);
                    if (redirector != null) {
                        return (UpgradeRequester) redirector.redirect((short) 2, this, params);
                    }
                    return new UpdateRequestTask();
                }
            };
        }
    }

    public static final SingletonFactory<TaskFactory> sessionSupplier;
    public static final SingletonFactory<UpgradeRequester> configSupplier;

    public UpgradeManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8461, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Each call passes a new observer object to AppLifecycleNotifier.
     */
    public static void registerAppExitObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8461, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        AppLifecycleNotifier.getInstance().registerObserver(new AppLifecycleNotifier.AppLifecycleObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8460, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public void onAppExit(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8460, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, activity);
                    return;
                }
                // Turns the switch off when the app exits, ignoring the activity; the return value
                // of updateEnabled is discarded.
                updateEnabled(false);
            }
        });
    }


    public static boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8461, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6);
        }
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8461, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{Boolean.valueOf(enabled)});
            return;
        }
        UpgradeManager.enabled = enabled;
    }

    /**
     * Does the same write as setEnabled but returns the value just stored, so updateEnabled(false)
     * returns false.
     */
    public static boolean updateEnabled(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8461, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, new Object[]{Boolean.valueOf(enabled)});
        }
        UpgradeManager.enabled = enabled;
        return enabled;
    }

    /**
     * Returns whatever sessionSupplier.get() yields; the TaskFactory comes from the create
     * override above.
     */
    public static TaskFactory getSession() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8461, (short) 3);
        if (redirector != null) {
            return (TaskFactory) redirector.redirect((short) 3);
        }
        return sessionSupplier.get();
    }

    /**
     * Returns whatever configSupplier.get() yields, backed by the UpdateRequestTask factory.
     */
    public static UpgradeRequester getConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8461, (short) 4);
        if (redirector != null) {
            return (UpgradeRequester) redirector.redirect((short) 4);
        }
        return configSupplier.get();
    }
}
