/*
 * Keeps a map from activities to tags and shows a notification permission prompt. The prompt is a
 * PermissionInstructionDialog fragment plus a CommonDialog whose positive button opens
 * notification settings and whose negative button closes both. The map is a WeakHashMap, so an
 * entry goes away once its activity is no longer strongly reachable. The map is not synchronized.
 * The prompt is skipped when notifications already report as enabled or when the instruction
 * fragment is already added.
 */
package app.ai.digest.markdown;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.permission.PermissionInstructionDialog;

import app.config.flags.AppContextHolder;
import app.ui.util.NotificationUtils;

import java.util.WeakHashMap;

public class NotificationPermissionHelper2 {
    /**
     * Shared across all callers. Keys are held weakly, so a stored tag does not keep its activity
     * alive.
     */
    public static final WeakHashMap<Activity, String> activityTagMap = new WeakHashMap<>();

    /**
     * showNotificationDialog receives the CommonDialog once it is shown. onClick receives the
     * button code after the built-in dismiss and settings handling has run.
     */
    public interface NotificationDialogListener {
        void showNotificationDialog(CommonDialog commonDialog);

        void onClick(int which);
    }

    /**
     * Null activities or tags are ignored. A second call for the same activity replaces its tag.
     */
    public static void putActivityTag(@Nullable Activity activity, String tag) {
        if (activity != null && tag != null) {
            activityTagMap.put(activity, tag);
        }
    }

    /**
     * Returns an empty string, never null, for a null activity or one with no tag.
     */
    public static String getActivityTag(@Nullable Activity activity) {
        if (activity != null) {
            String tag = activityTagMap.get(activity);
            return tag == null ? "" : tag;
        }
        return "";
    }

    /**
     * A null activity gives false, since putActivityTag never stores a null key.
     */
    public static boolean hasActivityTag(@Nullable Activity activity) {
        return activityTagMap.containsKey(activity);
    }

    /**
     * True when the notification status reports code 1 (enabled). The dialog is then not shown.
     */
    public static boolean isPushGuideSuppressed() {
        return NotificationUtils.getNotificationStatus(AppContextHolder.getContext()).code == 1;
    }

    /**
     * Removes the activity's entry whatever tag it holds. The tag only has to be non-null.
     */
    public static void removeActivityTag(@Nullable Activity activity, String tag) {
        if (activity != null && tag != null) {
            activityTagMap.remove(activity);
        }
    }

    /**
     * activity must not be null here, because its resources are read before the null check in the
     * method called next.
     */
    public static void showNotificationPermissionDialog(final Activity activity, NotificationDialogListener listener) {
        showNotificationPermissionDialogWithTitle(activity, listener, activity.getResources().getString(R.string.notification_permission_title));
    }

    public static void showNotificationPermissionDialogWithTitle(final Activity activity, final NotificationDialogListener listener, String title) {
        if (activity != null && !activity.isFinishing()) {
            if (isPushGuideSuppressed()) {
                return;
            }
            final PermissionInstructionDialog permissionDialog;
            // The duplicate check only applies to CommonActivity, which owns a support fragment
            // manager.
            if (activity instanceof CommonActivity) {
                Fragment dialogFragment = ((CommonActivity) activity).getSupportFragmentManager().findFragmentByTag("PermissionInstructionDialog");
                if (dialogFragment != null && dialogFragment.isAdded()) {
                    return;
                }
            }
            permissionDialog = PermissionInstructionDialog.newInstance("push", true);
            // For activities that are not a CommonActivity, the instruction fragment is created
            // but not shown, while the CommonDialog below is still shown.
            if (activity instanceof CommonActivity) {
                permissionDialog.show(((CommonActivity) activity).getSupportFragmentManager(), "PermissionInstructionDialog");
            }
            final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Other
                    // codes dismiss nothing but are still passed to the listener.
                    switch (which) {
                        case -1:
                            dialog.dismiss();
                            permissionDialog.dismiss();
                            NotificationUtils.openNotificationSettings(activity);
                            break;
                        case -2:
                            dialog.dismiss();
                            permissionDialog.dismiss();
                            break;
                    }
                    if (listener != null) {
                        listener.onClick(which);
                    }
                }
            };
            final CommonDialog dialog = new CommonDialog.Builder(activity)
                    .setPriority(0)
                    .setContentText(title)
                    .setButton(-2, activity.getResources().getString(R.string.notification_permission_negative), clickListener)
                    .setButton(-1, activity.getResources().getString(R.string.notification_permission_positive), clickListener)
                    .setWindowAnimations(1)
                    .setButtonTextSize(-1, 1)
                    .setButtonTextSize(-2, 1)
                    .setFlag(Boolean.TRUE)
                    .show();
            // The listener gets the dialog only after show() has been called on the builder.
            if (listener != null) {
                listener.showNotificationDialog(dialog);
            }
        }
    }
}
