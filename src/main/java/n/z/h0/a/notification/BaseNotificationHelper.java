/*
 * Shared base for the two notification helpers. It holds the NotificationManager that a subclass's
 * init fills in, plus the static notification id, channel id and channel name that both subclasses
 * use. Subclasses build and post in show, and cancel here removes whatever notification carries
 * notificationId.
 */
package n.z.h0.a.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class BaseNotificationHelper {

    public NotificationManager notificationManager;

    /**
     * Static and shared by every helper instance, so each show replaces the previous notification
     * with id 1100, and cancel removes it whichever subclass posted it.
     */
    public static int notificationId;
    public static String channelId;
    public static String channelName;

    /**
     * Percent value meaning no progress bar; any other value, such as 40, is drawn as 40 of 100.
     */
    public static final int NO_PROGRESS = -1;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9372, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            notificationId = 1100;
            channelId = "1001";
            channelName = "demo_video_app";
        }
    }

    public BaseNotificationHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9372, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Stays null until a subclass's init runs.
        notificationManager = null;
    }

    public abstract void init(Context context);

    public abstract void show(int notificationIconId, int notificationStringId, int percent);

    public void cancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9372, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Exceptions are swallowed, including the one thrown when init never set the manager, so
        // this path does not throw to the caller.
        try {
            notificationManager.cancel(notificationId);
        } catch (Exception e) {
        }
    }

}
