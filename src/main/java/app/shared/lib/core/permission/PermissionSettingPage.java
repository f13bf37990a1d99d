/*
 * Opens this app's system app-details settings page, where the user can change its permissions,
 * from either an activity or a plain context.
 */
package app.shared.lib.core.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionSettingPage {
    private final Context context;

    public PermissionSettingPage(Context context) {
        this.context = context;
    }

    public void open(int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Only an activity can send a result back for requestCode. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity, and the request code is then ignored.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
