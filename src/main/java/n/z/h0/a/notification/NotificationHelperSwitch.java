/*
 * Picks a notification helper for the device once, in init, then forwards show and cancel to it.
 * init must run with a non-null context before show or cancel, because both call the chosen helper
 * without a null check.
 */
package n.z.h0.a.notification;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;

import app.ui.util.OemUtils;

public class NotificationHelperSwitch {

    public BaseNotificationHelper helper;

    public NotificationHelperSwitch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9375, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9375, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        // A null context leaves helper unset, so later show or cancel calls would hit a null
        // helper.
        if (context == null) {
            return;
        }
        // OPPO devices get the RemoteViews helper even on Oreo or later; the Oreo and
        // isNotchCompatible checks apply only to other devices.
        if (OemUtils.isOppo()) {
            helper = new RemoteViewsNotificationHelper();
            helper.init(context);
        } else if (OemUtils.isNotchCompatible() || AndroidUtils.hasOreo()) {
            helper = new CompatNotificationHelper();
            helper.init(context);
        } else {
            helper = new RemoteViewsNotificationHelper();
            helper.init(context);
        }
    }

    public void show(int notificationIconId, int notificationStringId,
                     int percent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9375, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, Integer.valueOf(notificationIconId),
                    Integer.valueOf(notificationStringId), Integer.valueOf(percent)});
            return;
        }
        helper.show(notificationIconId, notificationStringId, percent);
    }

    public void cancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9375, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        helper.cancel();
    }

}
