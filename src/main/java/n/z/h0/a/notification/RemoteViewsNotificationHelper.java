/*
 * Posts an ongoing notification drawn from a custom RemoteViews layout with an icon, a title and a
 * progress bar. init gets the NotificationManager, creates the RemoteViews for the download layout
 * and records a layout list in RemoteViewUtils. show updates that same RemoteViews instance and
 * posts it under the shared notificationId. Unlike the other helpers in this package, its methods
 * consult no redirector.
 */
package n.z.h0.a.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.backstageNotification.RemoteViewUtils;

public class RemoteViewsNotificationHelper extends BaseNotificationHelper {

    public static final String TAG = "RemoteViewsNotificationHelper";

    public RemoteViews remoteViews = null;

    @Override
    public void init(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.aa_layout_app_download_notification);
        // Stores the three layout ids and this class's name joined by commas, in the form
        // id1,id2,id3,RemoteViewsNotificationHelper, in a static field of RemoteViewUtils.
        RemoteViewUtils.lastRemoteLayout = R.layout.aa_layout_app_backstage_play_notification_high + "," +
                R.layout.layout_circle_forward_show + "," + remoteViews.getLayoutId() + ",RemoteViewsNotificationHelper";
    }

    @Override
    public void show(int notificationIconId, int notificationStringId, int percent) {
        try {
            String title = Utils.getString(notificationStringId);
            // Uses the older Notification constructor, which takes no channel id.
            Notification notification = new Notification(notificationIconId, title, System.currentTimeMillis());
            remoteViews.setImageViewResource(R.id.download_notification_icon, notificationIconId);
            remoteViews.setTextViewText(R.id.download_notification_title, title);
            // The bar is made visible even when no percent is given.
            remoteViews.setInt(R.id.download_notification_progressbar, "setVisibility", View.VISIBLE);
            // The RemoteViews instance is kept across calls, so a NO_PROGRESS call leaves the bar
            // and text from the last given percent; with percent 30, the bar shows 30 of 100 and
            // the text reads 30%.
            if (percent != NO_PROGRESS) {
                remoteViews.setProgressBar(R.id.download_notification_progressbar, 100, percent, false);
                remoteViews.setTextViewText(R.id.download_notification_progress, String.valueOf(percent)+"%");
            }
            notification.contentView = remoteViews;
            notification.contentIntent = null;
            notification.flags = 2; // ongoing notification
            notificationManager.notify(notificationId, notification);
        } catch (Throwable e) {
            LogTools.logVerbose2(TAG, e.toString());
        }
    }

}
