/*
 * Requests permissions for an activity while PermissionInstructionManager shows its instructions,
 * and falls back to a dialog that can open the system permission settings. requestPermissions
 * starts requestPermissionsInternal, whose result handler reports each outcome to a
 * PermissionCallback; on denial, depending on the policy, it opens showRationaleDialog. The static
 * dialogShowing flag is shared by every caller and keeps a second dialog from opening until a
 * dialog button resets it. Each method first asks PatchRedirectCenter for a redirector and, when
 * one is returned, lets it handle the call instead of the body.
 */
package app.comment2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.log.LogTools;

import permission.PermissionInstructionManager;
import permission.PermissionManager;
import app.config.flags.AppContextHolder;

public class PermissionHelper {
   public static final String tag = "PermissionUtils";
   // set while the settings dialog is on screen, so only one is shown at a time
   public static boolean dialogShowing;
   /**
    * Policy codes for requestPermissions. With policyAlways (1), every denial opens the settings
    * dialog; with policyRationale (2), only denials where shouldExplain is true do.
    */
   public static int policyAlways;
   public static int policyRationale;

   static {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6470, (short)7);
      if ($redirector_ != null) {
         $redirector_.redirect((short)7);
      } else {
         // When the redirector takes this block, these three assignments are skipped.
         dialogShowing = false;
         policyAlways = 1;
         policyRationale = 2;
      }
   }

   /**
    * Thin alias for showRationaleDialog, used from the denial branch of the result handler.
    */
   public static void requestPermissionWithDialog(PermissionInstructionManager instructionManager, String permission, Activity activity, int messageRes, PermissionHelper.PermissionCallback callback) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6470, (short)6);
      if ($redirector_ != null) {
         $redirector_.redirect((short)6, new Object[]{instructionManager, permission, activity, messageRes, callback});
      } else {
         showRationaleDialog(instructionManager, permission, activity, messageRes, callback);
      }
   }

   /**
    * Checks against the application context from AppContextHolder, so no activity is needed.
    */
   public static boolean hasPermission(String permission) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6470, (short)2);
      return $redirector_ != null ? (Boolean)$redirector_.redirect((short)2, permission) : PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), permission);
   }

   /**
    * messageRes is the message used if a denial leads to the settings dialog, and policy takes
    * policyAlways or policyRationale. showInstruct is passed as true.
    */
   public static void requestPermissions(Activity activity, @StringRes int messageRes, String[] permissions, int policy, PermissionHelper.PermissionCallback callback) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6470, (short)3);
      if ($redirector_ != null) {
         $redirector_.redirect((short)3, new Object[]{activity, messageRes, permissions, policy, callback});
      } else {
         requestPermissionsInternal(activity, messageRes, permissions, policy, callback, true);
      }
   }

   /**
    * One PermissionInstructionManager is created per call and shared by the result handler and any
    * dialog it opens, so all later dismiss calls act on that same manager.
    */
   public static void requestPermissionsInternal(final Activity activity, @StringRes final int messageRes, String[] permissions, final int policy, final PermissionHelper.PermissionCallback callback, boolean showInstruct) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6470, (short)4);
      if ($redirector_ != null) {
         $redirector_.redirect((short)4, new Object[]{activity, messageRes, permissions, policy, callback, showInstruct});
      } else {
         final PermissionInstructionManager instructionManager = new PermissionInstructionManager(permissions, showInstruct);
         instructionManager.showPermissionInstruct(activity);
         PermissionManager.getInstance().requestPermissions(activity, permissions, new PermissionManager.PermissionResultCallback() {
            {
               IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6466, (short)1);
               if (redirector != null) {
                  redirector.redirect((short)1, this, instructionManager, callback, activity, policy, messageRes);
               }

            }

            @Override
            public void onRequestPermissionResult(String permission, boolean granted, boolean shouldExplain) {
               IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6466, (short)2);
               if (redirector != null) {
                  redirector.redirect((short)2, new Object[]{this, permission, granted, shouldExplain});
               } else {
                  LogTools.v("PermissionManager", "requestPermission----------------" + granted);
                  // Removed before any branch, so the manager stops tracking this permission
                  // whatever the outcome.
                  instructionManager.removePermission(permission);
                  if (granted) {
                     // callback is optional throughout this class, and each use is null-checked.
                     if (callback != null) {
                        callback.granted(permission);
                     }

                     // Only this path and the rationale path without shouldExplain advance the
                     // manager here; the dialog paths dismiss it later from a button click.
                     instructionManager.dismissAndShowNext(activity);
                  } else {
                     if (callback != null) {
                        callback.unGranted(permission);
                     }

                     // Example: with policyRationale, a denial with shouldExplain false just moves
                     // on via dismissAndShowNext, while shouldExplain true opens the dialog. A
                     // policy that is neither 1 nor 2 reports unGranted and does nothing else.
                     if (policy == PermissionHelper.policyAlways) {
                        PermissionHelper.requestPermissionWithDialog(instructionManager, permission, activity, messageRes, callback);
                     } else if (policy == PermissionHelper.policyRationale) {
                        if (shouldExplain) {
                           PermissionHelper.requestPermissionWithDialog(instructionManager, permission, activity, messageRes, callback);
                        } else {
                           instructionManager.dismissAndShowNext(activity);
                        }
                     }
                  }

               }
            }

            @Override
            public void onRequestPermissionEverDeny(String permission) {
               IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6466, (short)3);
               if (redirector != null) {
                  redirector.redirect((short)3, this, permission);
               } else {
                  LogTools.v("PermissionManager", "onRequestPermissionEverDeny----------------");
                  // Only forwards to the callback; the instruction manager is not updated on this
                  // path.
                  if (callback != null) {
                     callback.onRequestPermissionEverDeny(permission);
                  }

               }
            }
         } , false);
      }
   }

   public static void showRationaleDialog(final PermissionInstructionManager instructionManager, final String permission, final Activity activity, int messageRes, final PermissionHelper.PermissionCallback callback) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6470, (short)5);
      if ($redirector_ != null) {
         $redirector_.redirect((short)5, new Object[]{instructionManager, permission, activity, messageRes, callback});
      } else {
         // Listener shared by both dialog buttons. which is -1 (DialogInterface.BUTTON_POSITIVE)
         // for the settings button and -2 (BUTTON_NEGATIVE) for cancel; other values are ignored.
         DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            {
               IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6467, (short)1);
               if (redirector != null) {
                  redirector.redirect((short)1, this, instructionManager, callback, permission, activity);
               }

            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
               IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6467, (short)2);
               if (redirector != null) {
                  redirector.redirect((short)2, this, dialog, which);
               } else {
                  PermissionInstructionManager manager;
                  switch(which) {
                     case -2:
                        dialog.dismiss();
                        // Both buttons clear dialogShowing and dismiss the instruction manager if
                        // present, which lets a later call show a dialog again.
                        PermissionHelper.dialogShowing = false;
                        manager = instructionManager;
                        if (manager != null) {
                           manager.dismiss();
                        }

                        if (callback != null) {
                           callback.notGoSystemPermissionPage(permission);
                        }
                        break;
                     case -1:
                        // Settings are opened before the dialog is dismissed, and the callback is
                        // told only after cleanup, with no permission argument on this path.
                        PermissionManager.openPermissionSettings(activity);
                        dialog.dismiss();
                        PermissionHelper.dialogShowing = false;
                        manager = instructionManager;
                        if (manager != null) {
                           manager.dismiss();
                        }

                        if (callback != null) {
                           callback.goSystemPermissionPage();
                        }
                  }
               }

            }
         };
         // While a dialog is up, further calls return without showing anything and without calling
         // showPermissionDialog.
         if (!dialogShowing) {
            (new CommonDialog.Builder(activity)).setContentTextRes(R.string.request_permission).setMessageRes(messageRes).setButton(-1, R.string.go_setting, clickListener).setButton(-2, R.string.cancel, clickListener).setOnCancelListener(new DialogInterface.OnCancelListener() {
               {
                  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6468, (short)1);
                  if (redirector != null) {
                     redirector.redirect((short)1, this);
                  }

               }

               @Override
               public void onCancel(DialogInterface dialog) {
                  IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6468, (short)2);
                  if (redirector != null) {
                     redirector.redirect((short)2, this, dialog);
                  }

               }
            }).show();
            if (callback != null) {
               callback.showPermissionDialog();
            }

            // Set after show() and the callback, so showPermissionDialog runs before the flag
            // blocks further dialogs.
            dialogShowing = true;
         }
      }
   }

   public PermissionHelper() {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6470, (short)1);
      if ($redirector_ != null) {
         $redirector_.redirect((short)1, this);
      }
   }

   /**
    * Base for result listeners. Every hook is a no-op by default, so subclasses override only the
    * events they need.
    */
   public abstract static class PermissionCallback {
      public PermissionCallback() {
         IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6469, (short)1);
         if ($redirector_ != null) {
            $redirector_.redirect((short)1, this);
         }

      }

      /**
       * Called after the settings page is opened from the dialog.
       */
      public void goSystemPermissionPage() {
         IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6469, (short)3);
         if ($redirector_ != null) {
            $redirector_.redirect((short)3, this);
         }

      }

      /**
       * Called for each granted permission, before the instruction manager moves on.
       */
      public void granted(String permission) {
         IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6469, (short)2);
         if ($redirector_ != null) {
            $redirector_.redirect((short)2, this, permission);
         }

      }

      /**
       * Called when cancel is picked in the settings dialog.
       */
      public void notGoSystemPermissionPage(String permission) {
         IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6469, (short)4);
         if ($redirector_ != null) {
            $redirector_.redirect((short)4, this, permission);
         }

      }

      /**
       * Receives PermissionManager's ever-deny report; unlike unGranted, it leads to no dialog.
       */
      public void onRequestPermissionEverDeny(String permission) {
         IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6469, (short)6);
         if ($redirector_ != null) {
            $redirector_.redirect((short)6, this, permission);
         }

      }

      /**
       * Called only when showRationaleDialog actually shows a dialog, not when dialogShowing
       * suppresses it.
       */
      public void showPermissionDialog() {
         IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6469, (short)7);
         if ($redirector_ != null) {
            $redirector_.redirect((short)7, this);
         }

      }

      /**
       * Called for each denial before the policy decides whether to show the dialog.
       */
      public void unGranted(String permission) {
         IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6469, (short)5);
         if ($redirector_ != null) {
            $redirector_.redirect((short)5, this, permission);
         }

      }
   }
}
