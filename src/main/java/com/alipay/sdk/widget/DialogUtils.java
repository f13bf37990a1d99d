/*
 * Builds and immediately shows a modal AlertDialog. createBuilder attaches the positive and
 * negative buttons, and createDialog sets title and message, blocks dismissal by outside touches
 * and the back key, then shows it. A failure while showing is logged rather than thrown, and the
 * dialog is returned either way. Each method, and the anonymous key listener, first checks
 * PatchRedirectCenter (class id 13043, or 13042 for the listener) and delegates when a redirector
 * exists.
 */
package com.alipay.sdk.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alipay.sdk.util.SdkLogger;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DialogUtils {
    public DialogUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13043, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static Dialog createDialog(Context context, String title, String message, String negativeButtonText, DialogInterface.OnClickListener negativeButtonListener, String positiveButtonText, DialogInterface.OnClickListener positiveButtonListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13043, (short) 2);
        if (redirector != null) {
            return (Dialog) redirector.redirect((short) 2, context, title, message, negativeButtonText, negativeButtonListener, positiveButtonText, positiveButtonListener);
        }
        // The title is applied here; createBuilder receives it but only adds buttons.
        AlertDialog.Builder builder = createBuilder(context, title, negativeButtonText, negativeButtonListener, positiveButtonText, positiveButtonListener);
        builder.setTitle(title);
        builder.setMessage(message);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(13042, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13042, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, new Object[]{this, dialogInterface, Integer.valueOf(keyCode), event});
                }
                // consume the back key so it cannot dismiss the dialog
                if (keyCode != 4) {
                    // Any key other than back is left unhandled, so the dialog processes it
                    // normally.
                    return false;
                }
                return true;
            }
        });
        try {
            // show() can throw if the context cannot host a window; the error is logged, and the
            // caller still gets the unshown dialog back.
            dialog.show();
        } catch (Throwable e) {
            SdkLogger.logError("", "showDialog ", e);
        }
        return dialog;
    }

    public static AlertDialog.Builder createBuilder(Context context, String title, String negativeButtonText, DialogInterface.OnClickListener negativeButtonListener, String positiveButtonText, DialogInterface.OnClickListener positiveButtonListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13043, (short) 3);
        if (redirector != null) {
            return (AlertDialog.Builder) redirector.redirect((short) 3, context, title, negativeButtonText, negativeButtonListener, positiveButtonText, positiveButtonListener);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A button is added only when its text is non-empty and it has a listener. For example,
        // positive text "OK" with a null listener gives no positive button. With neither button,
        // the dialog can only be closed from code, since back and outside touches are blocked.
        if (!TextUtils.isEmpty(positiveButtonText) && positiveButtonListener != null) {
            builder.setPositiveButton(positiveButtonText, positiveButtonListener);
        }
        if (!TextUtils.isEmpty(negativeButtonText) && negativeButtonListener != null) {
            builder.setNegativeButton(negativeButtonText, negativeButtonListener);
        }
        return builder;
    }
}
