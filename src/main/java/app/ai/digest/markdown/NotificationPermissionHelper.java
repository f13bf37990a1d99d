/*
 * Checks whether the app may post notifications and, if it may not, shows a two-button dialog that
 * can send the user to the system notification settings. Each method first asks
 * PatchRedirectCenter for a redirector, and when one is returned the call is handed to it and the
 * normal body is skipped. showNotificationPermissionDialog uses isNotificationEnabled as its gate.
 * It then builds one listener shared by both buttons, so the button id alone decides what a click
 * does before the caller's callback hears of it.
 */
package app.ai.digest.markdown;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

import app.ui.util.NotificationUtils;
import app.config.flags.AppContextHolder;

public class NotificationPermissionHelper {

    /**
     * Called after the dialog's own handling: after dismissal, and for the positive button after
     * the settings screen has been requested.
     */
    public interface ClickCallback {
        /**
         * @param btnId 点击按钮 DialogInterface.BUTTON_POSITIVE，DialogInterface.BUTTON_NEGATIVE
         */
        void onClick(int btnId);
    }

    /**
     * 已经开启通知权限
     */
    public static boolean isNotificationEnabled() {
        // A non-null redirector replaces the whole lookup, and its Boolean is returned as is.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4346, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3);
        }
        // Only a status code of exactly 1 counts as enabled; any other code gives false.
        return NotificationUtils.getNotificationStatus(AppContextHolder.getContext()).code == 1;
    }

    public static void showNotificationPermissionDialog(final Activity activity, final ClickCallback callback) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4346, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, activity, callback);
            return;
        }

        // A null or finishing activity cannot host a dialog, so nothing is shown; this return,
        // like the enabled case below, never invokes callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (isNotificationEnabled()) {
            return;
        }

        // One listener serves both buttons and captures activity and callback from the enclosing
        // call.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            {
                // Runs when the listener is constructed; a redirector here is only notified and
                // does not stop construction.
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(4344, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, activity, callback);
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // When redirected, the click is handed off entirely, with no dismiss, no settings
                // screen and no callback.
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(4344, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this, dialog, which);
                    return;
                }

                // DialogInterface.BUTTON_POSITIVE = -1; 肯定
                // DialogInterface.BUTTON_NEGATIVE = -2; 否定
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                    // The dialog is dismissed first, then the system notification settings are
                    // opened with the activity as context.
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        NotificationUtils.openNotificationSettings(activity);
                        break;
                }

                // The callback gets the raw which value, e.g. -1 for positive or -2 for negative;
                // any other value matches no case but still reaches the callback.
                if (callback != null) {
                    callback.onClick(which);
                }
            }
        };

        // Button labels are read from the activity's resources, so the activity must still be
        // alive at this point.
        new CommonDialog.Builder(activity)
                .setPriority(0).setContentText("开启通知权限，APP退到后台也可正常听音频。").setButton(DialogInterface.BUTTON_NEGATIVE, activity.getResources().getString(R.string.notification_permission_negative),
                        listener).setButton(DialogInterface.BUTTON_POSITIVE, activity.getResources().getString(R.string.notification_permission_positive),
                        listener).setWindowAnimations(1).setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1).setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1).setCancelableFlag(Boolean.TRUE).show();
    }

    /**
     * Does nothing but notify a redirector, if any; the class's work is done through its static
     * methods.
     */
    public NotificationPermissionHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4346, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
