/*
 * Shows a JHLoadingView inside a dialog styled by JHLoadingDialogStyle and keeps the view's
 * visibility in step with the dialog. The constructor inflates dialog_jh_loading without a parent
 * and makes it the content. show and hide first run the dialog's own method, then set the view
 * VISIBLE or GONE, which starts or stops its frame animation.
 */
package com.tencent.videolite.android.basicapi.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.basicapi.R;
import com.tencent.videolite.android.basicapi.ui.view.JHLoadingView;

public class JHLoadingDialog extends ReportDialog {

    /**
     * Found under jh_loading_view in dialog_jh_loading; show and hide both depend on it being
     * present.
     */
    public JHLoadingView jhLoadingView;

    public JHLoadingDialog(Context context) {
        super(context, R.style.JHLoadingDialogStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11639, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        View contentView =
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_jh_loading, null);
        jhLoadingView = contentView.findViewById(R.id.jh_loading_view);
        setContentView(contentView);
    }

    /**
     * Dialog.dismiss does not call hide, so a dismissed dialog does not set this view to GONE.
     */
    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11639, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.hide();
        jhLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11639, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        super.show();
        jhLoadingView.setVisibility(View.VISIBLE);
    }
}
