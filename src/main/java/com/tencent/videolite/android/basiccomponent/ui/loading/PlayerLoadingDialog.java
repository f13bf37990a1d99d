/*
 * Loading dialog that uses the shared loading dialog style and a player layout, with no state or
 * animation control of its own. Both the constructor and onStart defer to a PatchRedirectCenter
 * redirector when one is present.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.view.LayoutInflater;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.basiccomponent.R;

public class PlayerLoadingDialog extends ReportDialog {

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10120, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        super.onStart();
    }

    public PlayerLoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10120, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        // The layout is inflated without a parent and set as content; a redirected constructor
        // returns first and leaves the dialog without content.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.layout_player_dialog_loading, null));
    }
}
