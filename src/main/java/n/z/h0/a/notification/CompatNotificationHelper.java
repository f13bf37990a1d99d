/*
 * Posts an ongoing notification built with NotificationCompat, with an optional progress bar. init
 * takes the NotificationManager from the given context. show needs init first: it creates the
 * channel on Oreo and later, builds the notification with the context from AppContextHolder and
 * posts it under the shared notificationId. Failures in show are logged rather than thrown.
 */
package n.z.h0.a.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;

public class CompatNotificationHelper extends BaseNotificationHelper {

    public static final String TAG = "CompatNotificationHelper";

    public CompatNotificationHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9373, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9373, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        // Must run before show or cancel; until then the inherited manager is null.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void createChannel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9373, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Channels exist only from Android 8.0 (Oreo); on older versions NotificationCompat does
        // not use the builder's channel id.
        if (AndroidUtils.hasOreo()) {
            // Uses the shared static channelId and channelName from the base class, so every call
            // describes the same channel.
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setBypassDnd(true);
            channel.canBypassDnd();
            // Vibration and sound are turned off, and the notification content is hidden on the
            // lock screen.
            channel.setVibrationPattern(new long[]{0});
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(-1); // VISIBILITY_SECRET
            // Runs on every show; creating a channel whose id already exists does not add a second
            // channel.
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void show(int notificationIconId, int notificationStringId, int percent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9373, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, Integer.valueOf(notificationIconId),
                    Integer.valueOf(notificationStringId), Integer.valueOf(percent)});
            return;
        }
        try {
            String title = Utils.getString(notificationStringId);
            // The channel has to exist before the notification is posted on it, so it is created
            // first on each call.
            createChannel();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContextHolder.getContext(), channelId);
            builder.setSmallIcon(notificationIconId)
                    .setContentTitle(title).setTicker(title)
                    .setWhen(System.currentTimeMillis());
            // With percent 65, the bar shows 65 of 100 in determinate mode; NO_PROGRESS (-1)
            // leaves the bar out.
            if (percent != NO_PROGRESS) {
                builder.setProgress(100, percent, false);
            }
            Notification notification = builder.build();
            // No tap action is attached to the notification.
            notification.contentIntent = null;
            notification.flags = 2; // ongoing notification
            notificationManager.notify(notificationId, notification);
        } catch (Throwable e) {
            LogTools.logDebug2(TAG, e.toString());
        }
    }

}
