/*
 * Static helpers for Android UI work. These convert dp to pixels, show a short toast, and run code
 * on the main thread. showToast builds the main-thread Handler and then routes through
 * runOnMainThread, which runs the task directly when already on the main looper and otherwise
 * posts it through that Handler. Each method defers to a registered redirector when there is one.
 */
package com.zalvetia.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UiUtils {
    /**
     * Assigned by showToast each time it runs. runOnMainThread posts through it when called off
     * the main thread.
     */
    public static Handler mainHandler;

    public UiUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14937, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            // Without a redirector, constructing an instance always fails, which keeps the class
            // static-only.
            throw new UnsupportedOperationException("cannot be instantiated");
        }
    }

    public static int dp2px(Context context, float dpValue) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14937, (short) 2);
        if (iPatchRedirector != null) {
            return (Integer) iPatchRedirector.redirect((short) 2, new Object[]{context, Float.valueOf(dpValue)});
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) ((dpValue * scale) + 0.5f);
    }

    public static void showToast(final Context context, final String message) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14937, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, context, message);
            return;
        }
        // This must happen before runOnMainThread, since the off-main-thread path posts through
        // mainHandler.
        mainHandler = new Handler(Looper.getMainLooper());
        runOnMainThread(new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14936, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, context, message);
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(14936, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this);
                } else {
                    // The literal 0 is the short toast duration.
                    Toast.makeText(context, message, 0).show();
                }
            }
        });
    }

    public static void runOnMainThread(Runnable runnable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14937, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, runnable);
            return;
        }
        // Comparing loopers detects the main thread, so the task runs synchronously there and is
        // queued from any other thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
