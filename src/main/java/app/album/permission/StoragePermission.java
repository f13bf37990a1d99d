/*
 * Checks and requests READ_EXTERNAL_STORAGE, reporting back through StoragePermissionCallback.
 * requestPermission calls onGranted at once if the permission is held. Otherwise it shows an
 * instruction overlay and passes a StoragePermissionListener to PermissionManager. On a grant the
 * listener reports the re-checked state and moves the overlay on. On a denial it shows a
 * go-to-settings dialog, and DialogClickListener finishes the flow from there. There is no shared
 * dialog flag here, so each denial result builds a new dialog. Each method hands the call to a
 * PatchRedirectCenter redirector when one is returned.
 */
package app.album.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

import permission.PermissionInstructionManager;
import permission.PermissionManager;

@Deprecated
public class StoragePermission {

    public static boolean hasPermission() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 2);
        return redirector != null ? ((Boolean) redirector.redirect((short) 2)).booleanValue() : BasePermissionChecker.hasPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static void requestPermission(Activity activity, @NonNull StoragePermissionCallback storagePermissionCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, activity, storagePermissionCallback);
            return;
        }
        if (hasPermission()) {
            storagePermissionCallback.onGranted();
            return;
        }
        // The overlay is shown before the system request and handed to the listener, which
        // dismisses it or moves it on later.
        PermissionInstructionManager permissionInstructionManager = new PermissionInstructionManager(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        permissionInstructionManager.showPermissionInstruct(activity);
        PermissionManager.getInstance().requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new StoragePermissionListener(permissionInstructionManager, storagePermissionCallback, activity), false);
    }

    /**
     * onGranted means the permission was held before asking, onResult carries the outcome after
     * asking (false on cancel), and onSettingsReturned follows opening system settings.
     */
    public interface StoragePermissionCallback {
        void onGranted();

        void onResult(boolean z);

        void onSettingsReturned();
    }

    /**
     * Keeps the overlay, callback and activity of one request for the result handler and the
     * dialog buttons.
     */
    public static final class StoragePermissionListener implements PermissionManager.PermissionResultCallback {
        public final Activity activity;
        public final StoragePermissionCallback callback;
        public final PermissionInstructionManager instruction;

        public class DialogClickListener implements DialogInterface.OnClickListener {
            public final StoragePermissionListener listener;

            public DialogClickListener(StoragePermissionListener storagePermissionListener) {
                this.listener = storagePermissionListener;
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8406, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, storagePermissionListener);
                }
            }

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i2) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8406, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, dialogInterface, Integer.valueOf(i2));
                } else if (i2 != -2) {
                    if (i2 == -1) {
                        // Positive button: opens settings, closes the dialog and calls
                        // onSettingsReturned at once. The instruction overlay is not dismissed on
                        // this path.
                        PermissionManager.openPermissionSettings(this.listener.activity);
                        dialogInterface.dismiss();
                        this.listener.callback.onSettingsReturned();
                    }
                } else {
                    // Negative button: closes the dialog and overlay and reports a refusal as
                    // onResult(false).
                    dialogInterface.dismiss();
                    this.listener.instruction.dismiss();
                    this.listener.callback.onResult(false);
                }
            }
        }

        public StoragePermissionListener(PermissionInstructionManager permissionInstructionManager, StoragePermissionCallback storagePermissionCallback, Activity activity) {
            this.instruction = permissionInstructionManager;
            this.callback = storagePermissionCallback;
            this.activity = activity;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8407, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, permissionInstructionManager, storagePermissionCallback, activity);
            }
        }

        @Override // permission.PermissionManager.PermissionResultCallback
        public void onRequestPermissionEverDeny(String str) {
            // Without a redirector this callback has no effect; denials are handled in
            // onRequestPermissionResult.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8407, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, str);
            }
        }

        @Override // permission.PermissionManager.PermissionResultCallback
        public void onRequestPermissionResult(String str, boolean z, boolean z2) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8407, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, str, Boolean.valueOf(z), Boolean.valueOf(z2));
                return;
            }
            // The permission is removed from the overlay's list before either branch, whatever the
            // outcome.
            this.instruction.removePermission(str);
            if (z) {
                // Reports hasPermission() re-read at this point rather than the z flag. The
                // callback is used without a null check, relying on the @NonNull argument given to
                // requestPermission.
                this.callback.onResult(StoragePermission.hasPermission());
                this.instruction.dismissAndShowNext(this.activity);
                return;
            }
            // Nothing checks for an already open dialog, so every denial result shows another one.
            DialogClickListener dialogClickListener = new DialogClickListener(this);
            new CommonDialog.Builder(this.activity).setContentTextRes(R.string.request_permission).setMessageRes(R.string.read_photo_storage_permission_deny_tips).setButton(-1, R.string.go_setting, dialogClickListener).setButton(-2, R.string.cancel, dialogClickListener).show();
        }
    }

    public StoragePermission() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8409, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
