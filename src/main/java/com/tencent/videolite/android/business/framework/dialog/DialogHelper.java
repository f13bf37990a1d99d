/*
 * Static helpers for showing and dismissing dialogs, which act only while the dialog's owning
 * Activity is still running, plus one shared loading dialog. showLoadingDialog builds a small
 * centred dialog with a spinning view and an optional tip, then stores it in the static
 * loadingDialog. That slot holds at most one loading dialog: a new request first dismisses the old
 * one, and dismissLoadingDialog stops the spinner, dismisses the dialog and clears the slot.
 * dismissLoadingOnMainThread runs the dismissal directly on the main looper; from any other thread
 * it hands the work to HandlerUtils.post.
 */
package com.tencent.videolite.android.business.framework.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;

import app.gesture.ScreenUtils;

public final class DialogHelper {

    /**
     * Shared slot for the single loading dialog; null when none is live. It is read and written
     * without synchronization, so it is meant to be touched on one thread.
     */
    public static Dialog loadingDialog = null;

    public DialogHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2287, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void hideLoadingDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2287, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
            return;
        }
        dismissLoadingDialog();
    }

    /**
     * Null-safe. It dismisses only if the unwrapped context is an Activity that is not finishing
     * and the dialog is showing. Any exception is logged and swallowed.
     */
    public static void dismissDialog(Dialog dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2287, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, dialog);
            return;
        }
        if (dialog == null) {
            return;
        }
        try {
            Context context = dialog.getContext();
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity &&!((Activity) context).isFinishing()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            LogTools.logVerboseWithThrowable("DialogException",e,"dismissDialog");
        }
    }

    public static void dismissLoadingDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2287, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            return;
        }
        // Calling this twice is harmless: the second call finds the slot empty and returns.
        if (loadingDialog == null) {
            return;
        }
        View loadingSpinner = loadingDialog.findViewById(R.id.loading_anim);
        // The spinner animation repeats forever, so it is cleared here before the dialog goes
        // away.
        loadingSpinner.clearAnimation();
        dismissDialog(loadingDialog);
        // Cleared even when dismissDialog skipped the dismissal because the Activity was
        // finishing, so the next showLoading always builds a fresh dialog.
        loadingDialog = null;
    }

    public static void dismissLoadingOnMainThread() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2287, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            return;
        }
        // Off the main looper, the dismissal is posted rather than run, because it touches views.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2286, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(2286, (short) 2);
                    if (runRedirector != null) {
                        runRedirector.redirect((short) 2, this);
                        return;
                    }
                    hideLoadingDialog();
                }
            });
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Shows only while the unwrapped context is an Activity that is not finishing. Exceptions from
     * show() are logged, not thrown.
     */
    public static void showDialog(Dialog dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2287, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, dialog);
            return;
        }
        if (dialog == null) {
            return;
        }
        try {
            Context context = dialog.getContext();
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity &&!((Activity) context).isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            LogTools.logVerboseWithThrowable("DialogException",e,"showDialog");
        }
    }

    /**
     * Loading dialog with a dimmed background.
     */
    public static Dialog showLoading(Activity activity, String notice, boolean cancelable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2287, (short) 2);
        if (redirector != null) {
            return (Dialog) redirector.redirect((short) 2, new Object[]{activity, notice, Boolean.valueOf(cancelable)});
        }
        return showLoadingDialog(activity, notice, cancelable, true);
    }

    /**
     * Same as showLoading, but uses the style without a dimmed background.
     */
    public static Dialog showLoadingNoDim(Activity activity, String notice, boolean cancelable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2287, (short) 3);
        if (redirector != null) {
            return (Dialog) redirector.redirect((short) 3, new Object[]{activity, notice, Boolean.valueOf(cancelable)});
        }
        return showLoadingDialog(activity, notice, cancelable, false);
    }

    public static Dialog showLoadingDialog(Activity activity, String notice, boolean cancelable, boolean needDim) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2287, (short) 4);
        if (redirector != null) {
            return (Dialog) redirector.redirect((short) 4,
                    new Object[]{activity, notice, Boolean.valueOf(cancelable), Boolean.valueOf(needDim)});
        }
        // Returns null without changing the slot when there is no live Activity. Callers must
        // handle a null result.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // The earlier loading dialog is dismissed before the slot is overwritten, so at most one
        // stays tracked.
        if (loadingDialog != null) {
            dismissDialog(loadingDialog);
        }
        if (needDim) {
            loadingDialog = new ReportDialog(activity, R.style.DialogFadeInFadeOut);
        } else {
            loadingDialog = new ReportDialog(activity, R.style.DialogFadeInFadeOutNoDim);
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_loading_dialog, null);
        loadingDialog.setContentView(contentView);
        View loadingSpinner = loadingDialog.findViewById(R.id.loading_anim);
        // Pivot at 0.5 of its own width and height, so the view spins around its centre. With 1000
        // ms per turn, INFINITE repeats and a linear interpolator, it turns at a steady one
        // revolution per second.
        android.view.animation.RotateAnimation spin = new android.view.animation.RotateAnimation(0f, 360f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(android.view.animation.Animation.INFINITE);
        spin.setInterpolator(new android.view.animation.LinearInterpolator());
        loadingSpinner.startAnimation(spin);
        // A null or empty notice hides the tip view instead of showing an empty line.
        if (!TextUtils.isEmpty(notice)) {
            AppUIUtils.setVisibility(loadingDialog.findViewById(R.id.loading_tip), true);
            ((TextView) loadingDialog.findViewById(R.id.loading_tip)).setText(notice);
        } else {
            AppUIUtils.setVisibility(loadingDialog.findViewById(R.id.loading_tip), false);
        }
        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixed 155 × 77 dp box, converted to pixels for the current screen density.
        lp.width = ScreenUtils.dipToPx(155.0F);
        lp.height = ScreenUtils.dipToPx(77.0F);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // One flag controls both touching outside and the back key: if false, only code can close
        // the dialog.
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        loadingDialog.setCancelable(cancelable);
        // The dialog is stored and returned even if showDialog skipped showing it because the
        // Activity was finishing.
        showDialog(loadingDialog);
        return loadingDialog;
    }
}
