/*
 * Shows and dismisses Android dialogs only while their host Activity is alive, and builds a
 * bottom-anchored confirm dialog with an OK and a cancel button. showConfirmDialog inflates the
 * layout and wires both buttons. Each click dismisses the dialog through dismissDialog, calls the
 * caller's listener and reports the click to EventCollector, and the finished dialog is handed to
 * showDialog. showDialog and dismissDialog peel one ContextWrapper layer off the dialog's context,
 * stop if the result is not an Activity or is finishing, and log any exception instead of throwing
 * it. Every method first asks PatchRedirectCenter for a redirector; when one is returned, it gets
 * the arguments and the method's own body is skipped.
 */
package app.match.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.component.log.LogTools;

public class DialogUtils {

    /**
     * Has no fields, so construction does nothing beyond the redirector check.
     */
    public DialogUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15666, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Dismisses only when the dialog is showing and its unwrapped context is a live Activity. A
     * null dialog, a non-Activity base context, a finishing Activity or a dialog that isn't
     * showing all return without effect.
     */
    public static void dismissDialog(Dialog dialog) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15666, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, dialog);
        } else if (dialog == null) {
        } else {
            try {
                Context context = dialog.getContext();
                // A Dialog's context is commonly a ContextThemeWrapper around the Activity, so one
                // getBaseContext call is used to reach it; only a single layer is removed.
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    return;
                }
                if (!dialog.isShowing()) {
                    return;
                }
                dialog.dismiss();
            } catch (Exception e) {
                LogTools.logInfoWithThrowable("DialogException", e, "dismissDialog");
            }
        }
    }

    /**
     * str becomes the OK button's label. onClickListener runs for OK and onClickListener2 for
     * cancel, and either may be null. A null or finishing activity makes the whole call a no-op.
     */
    public static void showConfirmDialog(Activity activity, String str, final View.OnClickListener onClickListener, final View.OnClickListener onClickListener2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15666, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, activity, str, onClickListener, onClickListener2);
        } else if (activity == null || activity.isFinishing()) {
        } else {
            final Dialog dialog = new ReportDialog(activity, R.style.CustomDialogStyleWithFadeInFadeOutFromBottom);
            // Inflating with a null root drops the layout root's own layout params, so the window
            // attributes set below decide the dialog's size and position.
            dialog.setContentView(LayoutInflater.from(activity)
                    .inflate(com.pelvania.yangshipin.app.androidp.R.layout.circle_delete_dlg, null));
            // Assumes the layout contains delete_ok; without it findViewById returns null and
            // setText throws.
            final Button button = (Button) dialog.findViewById(com.pelvania.yangshipin.app.androidp.R.id.delete_ok);
            button.setText(str);
            button.setOnClickListener(new View.OnClickListener() {
                {
                    // Anonymous-class initializer: passes the captured dialog, listener and button
                    // to the redirector when one exists, and otherwise does nothing.
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15656, (short) 1);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 1, this, dialog, onClickListener, button);
                    }
                }

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15656, (short) 2);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 2, this, view);
                        return;
                    }
                    // Dismissal comes first, so the dialog is already closing when the caller's
                    // listener runs. The listener receives the OK button itself, and the click is
                    // reported to EventCollector last.
                    DialogUtils.dismissDialog(dialog);
                    View.OnClickListener listener = onClickListener;
                    if (listener != null) {
                        listener.onClick(button);
                    }
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
            final Button button2 = (Button) dialog.findViewById(com.pelvania.yangshipin.app.androidp.R.id.delete_cancel);
            button2.setOnClickListener(new View.OnClickListener() {
                {
                    // Same initializer pattern as the OK handler, capturing the cancel listener
                    // and cancel button instead.
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15669, (short) 1);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 1, this, dialog, onClickListener2, button2);
                    }
                }

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15669, (short) 2);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 2, this, view);
                        return;
                    }
                    // Same order as the OK handler: dismiss, then the caller's cancel listener
                    // with the cancel button, then the click report.
                    DialogUtils.dismissDialog(dialog);
                    View.OnClickListener listener = onClickListener2;
                    if (listener != null) {
                        listener.onClick(button2);
                    }
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width, wrap height, anchored to the bottom
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.height = -2;
                attributes.gravity = 80;
                window.setAttributes(attributes);
            }
            // A touch outside the dialog cancels it without calling either listener.
            dialog.setCanceledOnTouchOutside(true);
            // Going through showDialog repeats the Activity check and turns a failed show into a
            // log entry instead of an exception.
            showDialog(dialog);
        }
    }

    /**
     * Calls show only when the unwrapped context is a non-finishing Activity. Unlike dismissDialog
     * it doesn't check isShowing, so a dialog that is already visible is passed straight to show.
     */
    public static void showDialog(Dialog dialog) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15666, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, dialog);
        } else if (dialog == null) {
        } else {
            try {
                Context context = dialog.getContext();
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    return;
                }
                dialog.show();
            } catch (Exception e) {
                // Exceptions from show are logged under the DialogException tag and not rethrown.
                LogTools.logInfoWithThrowable("DialogException", e, "showDialog");
            }
        }
    }
}
