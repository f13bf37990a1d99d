/*
 * Checks camera and microphone permissions and runs a request flow for one permission string,
 * reporting back through CameraPermissionCallback. requestPermission answers at once if the
 * permission is already held. Otherwise it shows an instruction overlay and hands a
 * CameraPermissionListener to PermissionManager. On a denial the listener opens a go-to-settings
 * dialog, and its CameraDialogClickListener closes both the dialog and the overlay. The static
 * isDialogShowing flag is shared by every request, so a second denial does not stack another
 * dialog while one is open. Each method first asks PatchRedirectCenter for a redirector and, when
 * one is returned, hands the whole call to it instead of running its own body.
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
public class CameraAudioPermission extends BasePermissionChecker {

  /**
   * Shared by all requests. It is set true once the denial dialog is shown and cleared only by
   * that dialog's positive or negative button handler, so while it stays true further denials show
   * nothing.
   */
  public static boolean isDialogShowing;

  public static boolean hasCameraPermission() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8437, (short) 2);
    return redirector != null ? ((Boolean) redirector.redirect((short) 2)).booleanValue()
        : BasePermissionChecker.hasPermission("android.permission.CAMERA");
  }

  public static boolean hasRecordAudioPermission() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8437, (short) 3);
    return redirector != null ? ((Boolean) redirector.redirect((short) 3)).booleanValue()
        : BasePermissionChecker.hasPermission("android.permission.RECORD_AUDIO");
  }

  /**
   * str is the Android permission name to request. The callback gets onGranted only when the
   * permission is already held; otherwise it later gets onResult or onSettingsReturned.
   */
  public static void requestPermission(Activity activity, String str,
      @NonNull CameraPermissionCallback cameraPermissionCallback) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8437, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, activity, str, cameraPermissionCallback);
    } else if (BasePermissionChecker.hasPermission(str)) {
      cameraPermissionCallback.onGranted();
    } else {
      PermissionInstructionManager permissionInstructionManager = new PermissionInstructionManager(
          new String[]{str});
      // The overlay is shown before the system request so it is visible while the prompt is up;
      // the listener keeps a reference to it so it can dismiss it later.
      permissionInstructionManager.showPermissionInstruct(activity);
      PermissionManager.getInstance().requestPermissions(activity, new String[]{str},
          new CameraPermissionListener(cameraPermissionCallback, permissionInstructionManager,
              activity), false);
    }
  }

  /**
   * onGranted means the permission was held before asking, onResult carries the outcome after
   * asking (false on cancel), and onSettingsReturned follows opening system settings.
   */
  public interface CameraPermissionCallback {
    void onGranted();

    void onResult(boolean z);

    void onSettingsReturned();
  }

  /**
   * Keeps the activity, callback and overlay of one request so the result handler and dialog
   * buttons can reach them.
   */
  public static final class CameraPermissionListener implements PermissionManager.PermissionResultCallback {
    public final Activity activity;
    public final CameraPermissionCallback callback;
    public final PermissionInstructionManager instruction;

    public class CameraDialogClickListener implements DialogInterface.OnClickListener {
      public final CameraPermissionListener listener;

      public CameraDialogClickListener(CameraPermissionListener cameraPermissionListener) {
        this.listener = cameraPermissionListener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8434, (short) 1);
        if (redirector != null) {
          redirector.redirect((short) 1, this, cameraPermissionListener);
        }
      }

      @Override // android.content.DialogInterface.OnClickListener
      public void onClick(DialogInterface dialogInterface, int i2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8434, (short) 2);
        if (redirector != null) {
          redirector.redirect((short) 2, this, dialogInterface, Integer.valueOf(i2));
          return;
        }
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE, matching the
        // setButton ids used below; any other id is ignored.
        if (i2 != -2) {
          if (i2 == -1) {
            // Positive button: opens system settings, closes the dialog and overlay, clears the
            // shared flag, then calls onSettingsReturned right away rather than when the user
            // comes back.
            PermissionManager.openPermissionSettings(this.listener.activity);
            dialogInterface.dismiss();
            this.listener.instruction.dismiss();
            CameraAudioPermission.isDialogShowing = false;
            this.listener.callback.onSettingsReturned();
          }
        } else {
          // Negative button: treated as a refusal and reported as onResult(false) after clearing
          // the flag and the overlay.
          dialogInterface.dismiss();
          CameraAudioPermission.isDialogShowing = false;
          this.listener.instruction.dismiss();
          this.listener.callback.onResult(false);
        }
      }
    }

    public CameraPermissionListener(CameraPermissionCallback cameraPermissionCallback,
        PermissionInstructionManager permissionInstructionManager, Activity activity) {
      this.callback = cameraPermissionCallback;
      this.instruction = permissionInstructionManager;
      this.activity = activity;
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8435, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, cameraPermissionCallback, permissionInstructionManager,
            activity);
      }
    }

    @Override // permission.PermissionManager.PermissionResultCallback
    public void onRequestPermissionEverDeny(String str) {
      // Without a redirector this callback has no effect; denials are handled in
      // onRequestPermissionResult.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8435, (short) 3);
      if (redirector != null) {
        redirector.redirect((short) 3, this, str);
      }
    }

    @Override // permission.PermissionManager.PermissionResultCallback
    public void onRequestPermissionResult(String str, boolean z, boolean z2) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8435, (short) 2);
      if (redirector != null) {
        redirector.redirect((short) 2, this, str, Boolean.valueOf(z), Boolean.valueOf(z2));
        return;
      }
      // z is the grant flag. On a grant the value reported is re-read with hasPermission(str)
      // rather than taken from z, and the overlay moves on to the next one. With a null callback
      // the grant is dropped and the overlay is left showing.
      if (z) {
        if (this.callback != null) {
          this.callback.onResult(BasePermissionChecker.hasPermission(str));
          this.instruction.dismissAndShowNext(this.activity);
          return;
        }
        return;
      }
      // Stops a second dialog from opening when a denial arrives while an earlier dialog is still
      // up.
      if (CameraAudioPermission.isDialogShowing) {
        return;
      }
      CameraDialogClickListener cameraDialogClickListener = new CameraDialogClickListener(this);
      new CommonDialog.Builder(this.activity).setContentTextRes(R.string.request_permission).setMessageRes(R.string.record_video_permission_tips).setButton(-1, R.string.go_setting, cameraDialogClickListener).setButton(-2, R.string.cancel, cameraDialogClickListener).show();
      // Set only after show(); CameraDialogClickListener clears it.
      CameraAudioPermission.isDialogShowing = true;
    }
  }

  public CameraAudioPermission() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8437, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }

  static {
    // The shared flag starts false unless a redirector takes over the class initialisation.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8437, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5);
    } else {
      isDialogShowing = false;
    }
  }
}
