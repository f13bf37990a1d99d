/*
 * Wraps a dialog around an owning Activity and skips showing it once that Activity is finishing.
 * Each constructor stores the activity in mContext after the superclass is built. show() asks
 * isViewValid() first, and isViewValid() reads the stored activity's finishing state. Every method
 * first looks up a redirector from PatchRedirectCenter; when one is returned, the call is handed
 * to it and the local body does not run.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;

public class BaseDialog extends ReportDialog {
    /**
     * The Activity that isViewValid() checks; it is assigned only on the local constructor path,
     * after the superclass constructor has run.
     */
    public Activity mContext;

    public BaseDialog(Activity context) {
        super(context);
        // A returned redirector takes over the whole constructor body, including the mContext
        // assignment below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10016, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.mContext = context;
    }

    public BaseDialog(Activity context, int themeResId) {
        super(context, themeResId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10016, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, themeResId);
            return;
        }
        this.mContext = context;
    }

    public BaseDialog(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10016, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, Boolean.valueOf(cancelable), cancelListener});
            return;
        }
        this.mContext = context;
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10016, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Showing a dialog for an Activity that is already finishing is dropped silently: no
        // exception, no deferred show.
        if (!isViewValid()) {
            return;
        }
        super.show();
    }

    /**
     * Reports true while the owning Activity is not finishing, so show() goes on to the platform
     * show.
     */
    public boolean isViewValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10016, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return !this.mContext.isFinishing();
    }
}
