/*
 * Handles the login type a user picks in SelectLoginAccountDialog. A mobile pick with one-key auth
 * enabled keeps the dialog open, starts its loading animation and asks OneKeyLoginServer for phone
 * info, handing over a OneKeyLoginResultHandler that reaches the dialog back through this handler.
 * A mobile pick with auth disabled closes the dialog and routes to the cellphone login screen. Any
 * other type closes the dialog and starts a login through LoginServer, and each of these paths
 * then reports a click with state 1.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginServer;
import com.tencent.videolite.android.loginimpl.widget.LoginTypeView;

import app.home.cache.LoginConfigHelper;
import app.route2.ActionUtils;

public class LoginTypeClickHandler implements LoginTypeView.LoginTypeCallback {

    /**
     * Read by OneKeyLoginResultHandler to stop the loader, get the activity and dismiss once phone
     * info arrives.
     */
    public final SelectLoginAccountDialog dialog;

    public LoginTypeClickHandler(SelectLoginAccountDialog dialog) {
        this.dialog = dialog;
        // Unlike the methods, the constructor does not return after redirecting, so the field is
        // set whether or not a redirector exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9323, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this, (Object)dialog);
        }
    }

    @Override
    public void onTypeSelected(LoginType type) {
        // When a redirector is returned, the call is handed to it and nothing below runs, not even
        // the click report.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9323, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, (Object)this, (Object)type);
            return;
        }
        if (type == LoginType.MOBILE) {
            if (LoginConfigHelper.isAuthEnabled()) {
                // The dialog is not dismissed on this path, so the loader stays visible until the
                // result handler hides it.
                dialog.loadingFlashView.playAnimation();
                UIHelper.setViewVisibility(dialog.loadingFlashView, View.VISIBLE);
                OneKeyLoginServer.getInstance().fetchPhoneInfo(new OneKeyLoginResultHandler(LoginTypeClickHandler.this));
            } else {
                dialog.dismiss();
                Action action = new Action();
                action.url = ActionUtils.createBaseUrlBuilder("CellphoneLoginDialogActivity")
                        .appendParam("isSwitch", Boolean.TRUE)
                        .build();
                ActionUtils.dispatchAction(dialog.getActivity(), action);
            }
        } else {
            dialog.dismiss();
            // The dialog is closed first, and its activity is passed straight through with the
            // chosen type.
            LoginServer.getInstance().loginWithoutPrompt(dialog.getActivity(), "", 1, type);
        }
        // State 1 marks a type selection, against state 0 for cancel; on the one-key path it is
        // sent before phone info comes back.
        dialog.report("clck", 1);
    }

}
