package app.config.flags;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.common.AppHolder;
import app.identity.channel.ChannelInitializer;
import app.video.client.core.env.AppEnvironment;

/**
 * Process-wide startup state kept in static fields. Each accessor can be taken over by the patch
 * redirector under class id 10272.
 */
public class AppContextHolder {
    /**
     * markReady only ever sets this to true; nothing in this class sets it back to false.
     */
    public static boolean ready;
    public static long startTime;

    static {
        // With a redirector present, the -1 default is not applied. startTime then stays 0 unless
        // the redirector sets it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            startTime = -1L;
        }
    }

    public static Context getAppContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 3);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 3);
        }
        return AppHolder.getContext();
    }

    public static String getPackageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6);
        }
        return AppEnvironment.getContext().getPackageName();
    }

    public static void initialize(Context context, long start) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, start);
            return;
        }
        // The start time is stored before the channel reset, so it is already visible to anything
        // resetChannel triggers.
        startTime = start;
        ChannelInitializer.resetChannel();
    }

    public static boolean isReady() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4);
        }
        return ready;
    }

    public static void markReady() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            return;
        }
        ready = true;
    }

    public AppContextHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
