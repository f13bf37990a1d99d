/*
 * Dialog with a loading layout and a text line whose content callers set through setTip. The
 * constructor inflates the layout and looks up the text view, while show, dismiss and onStart only
 * forward to the base dialog. Each method defers to a PatchRedirectCenter redirector when one is
 * present.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.basiccomponent.R;

public class LoadingTipDialog extends ReportDialog {

    /**
     * Assigned only on the constructor's local path; setTip writes to it directly and so needs it
     * to be non-null.
     */
    public TextView tipView;

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10119, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.dismiss();
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10119, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        super.onStart();
    }

    public void setTip(String tip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10119, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, tip);
        } else {
            // Text can be changed at any time, whether the dialog is showing or not.
            tipView.setText(tip);
        }
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10119, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.show();
    }

    public LoadingTipDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10119, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        // The layout is inflated without a parent, and it must contain a TextView with id tip_view
        // for the lookup and cast below.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_loading_tip, null));
        tipView = (TextView) findViewById(R.id.tip_view);
    }
}
