/*
 * Loading dialog whose content is a layout holding a LoadingFlashView; showing the dialog starts
 * that animation and dismissing it cancels it, so the animation runs only while the dialog is up.
 * Each method hands off to a PatchRedirectCenter redirector when one exists and otherwise runs its
 * local body.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.view.LayoutInflater;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.basiccomponent.R;

public class LoadingDialog extends ReportDialog {

    /**
     * Looked up by id in the constructor; it stays null if construction was redirected or the
     * layout has no view with that id, which is why show and dismiss check it.
     */
    public LoadingFlashView loadingFlashView;

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10114, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.dismiss();
        // The animation is cancelled only after super.dismiss(), just as show starts it only after
        // super.show().
        if (loadingFlashView != null) {
            loadingFlashView.cancelAnimation();
        }
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10114, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        super.onStart();
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10114, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.show();
        if (loadingFlashView != null) {
            loadingFlashView.startAnimation(null);
        }
    }

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10114, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        // The layout is inflated without a parent and then set as content; the cast on the next
        // line needs the view with id loading to be a LoadingFlashView.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_loading, null));
        loadingFlashView = (LoadingFlashView) findViewById(R.id.loading);
    }
}
