/*
 * Creates one notification channel on first use and hands out its id. On Android 8.0 or later,
 * getChannelId calls ensureChannel while the static channelId is still empty. Under the class
 * lock, ensureChannel assigns a fixed id and calls createChannel2, which registers a silent,
 * high-importance channel. On older versions no channel is made, and the returned id stays null
 * unless something else sets it. channelId is volatile, so a value written inside the lock is seen
 * by readers that do not take it.
 */
package n.z.h0.a.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;

public class NotificationChannelUtils {

    public static volatile String channelId;
    public static volatile String channelLabel;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9374, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            channelId = null;
            channelLabel = null;
        }
    }

    public NotificationChannelUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9374, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Builds a channel with the given id, label, group and importance, with vibration and sound
     * off and content hidden on the lock screen, then registers it; its parameters shadow the
     * static fields, which it leaves unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createChannel2(final Context context,
                                      String channelId,
                                      String channelLabel,
                                      String groupId, int importance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9374, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, channelId, channelLabel, groupId, Integer.valueOf(importance));
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelLabel, importance);
        channel.setVibrationPattern(new long[]{0});
        channel.enableVibration(false);
        // A null groupId, as ensureChannel passes, leaves the channel outside any group.
        channel.setGroup(groupId);
        channel.setSound(null, null);
        channel.setLockscreenVisibility(-1); // VISIBILITY_SECRET

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null manager skips registration silently; a failed registration is reported through
        // LogTools and not rethrown.
        if (notificationManager != null) {
            try {
                notificationManager.createNotificationChannel(channel);
            } catch (Exception e) {
                LogTools.dispatchReportWithThrowable("SimpleTracer", "NotificationChannelUtils", "", "createChannel()", e);
            }
        }
    }

    public static String getChannelId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9374, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4);
        }
        // This check runs outside the lock, so two first callers may both enter ensureChannel; the
        // second then finds the id already set and does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && TextUtils.isEmpty(channelId)) {
            ensureChannel(AppContextHolder.getContext());
        }
        return channelId;
    }

    /**
     * Synchronized so that only one caller assigns the id and creates the channel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static synchronized void ensureChannel(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9374, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context);
            return;
        }
        if (TextUtils.isEmpty(channelId)) {
            // The id is stored before the channel is registered, so if registration fails, later
            // calls still find it set and do not try again.
            channelId = "videolite-channel";
            createChannel2(context, channelId, "演示应用", null, NotificationManager.IMPORTANCE_HIGH);
        }
    }

}
