/*
 * Registers one process-wide listener for connectivity changes. initialize uses double-checked
 * locking on the volatile initialized flag. It then picks registerNetworkCallback on Android 7.0
 * and later, or a CONNECTIVITY_ACTION broadcast receiver on older releases. Each method first
 * hands off to a PatchRedirectCenter redirector when one is returned.
 */
package app.net.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.net.NetworkMonitorReceiver;

import app.common.AppInitializer;

public class NetworkMonitor {
    public static final String LOG_TAG = "FK_NETWORK";
    public static NetworkMonitorReceiver receiver;
    /**
     * Volatile, so a true written inside the lock by one thread is seen by another thread's
     * unlocked read in initialize.
     */
    public static volatile boolean initialized;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11576, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            initialized = false;
        }
    }

    public static void initialize(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11576, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context);
            return;
        }

        // This unlocked read skips the lock once setup is done; the second check inside the lock
        // stops a thread that waited on it from registering twice.
        if (initialized) {
            return;
        }

        synchronized (NetworkMonitor.class) {
            if (initialized) {
                return;
            }

            // Any exception during registration is swallowed, and initialized is still set. A
            // failed registration is therefore not retried on later calls.
            try {
                if (isAndroidNougatOrLater()) {
                    registerNetworkCallback(context);
                } else {
                    registerBroadcastReceiver();
                }
            } catch (Exception e) {
                /*ignore*/
            }
            initialized = true;
        }
    }

    public static boolean isAndroidNougatOrLater() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11576, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3);
        }
        // API 24 is the threshold because registerDefaultNetworkCallback requires it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static void registerBroadcastReceiver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11576, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            return;
        }
        // Registers against AppInitializer's context rather than the one passed to initialize, and
        // keeps the receiver in a static field.
        receiver = new NetworkMonitorReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        AppInitializer.getContext().registerReceiver(receiver, filter);
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void registerNetworkCallback(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11576, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, context);
            return;
        }
        // The callback is created before the service lookup, so its constructor's initial
        // IO-thread refresh is scheduled even when no ConnectivityManager is returned.
        NetworkChangeCallback networkChangeCallback = new NetworkChangeCallback();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.registerDefaultNetworkCallback(networkChangeCallback);
        }
    }

    public NetworkMonitor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11576, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
