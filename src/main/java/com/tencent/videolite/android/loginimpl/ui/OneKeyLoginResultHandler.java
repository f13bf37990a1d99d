/*
 * Receives the result of the phone-info request started by LoginTypeClickHandler and finishes that
 * path through the handler's dialog. It stops and hides the dialog's loading animation, then
 * routes to the cellphone login screen. The route carries whether a phone number was obtained and
 * turns off the one-key option on that screen, and the dialog is dismissed last.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginBean;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginServer;

import app.route2.ActionUtils;

public class OneKeyLoginResultHandler extends OneKeyLoginServer.LoginResultCallback {

    /**
     * The only link to the dialog; its dialog field supplies the loader, the activity and dismiss.
     */
    public final LoginTypeClickHandler clickHandler;

    public OneKeyLoginResultHandler(LoginTypeClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9322, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this, (Object)clickHandler);
        }
    }

    @Override
    public void onSuccess(OneKeyLoginBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9322, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, (Object)this, (Object)bean);
            return;
        }
        // Cancelling and hiding come first, so the loader stops whether or not a number was
        // returned.
        clickHandler.dialog.loadingFlashView.cancelAnimation();
        UIHelper.setViewVisibility(clickHandler.dialog.loadingFlashView, View.GONE);
        // A null bean gives false, a bean with an empty number gives false, and a non-empty number
        // gives true.
        boolean oneKeySuccess = bean != null && !TextUtils.isEmpty(bean.getNumber());
        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder("CellphoneLoginDialogActivity")
                .appendParam("isSwitch", Boolean.TRUE)
                .appendParam("getOneKeySuccess", oneKeySuccess)
                .appendParam("isShowOneKeyLogin", Boolean.FALSE)
                .build();
        // The route is dispatched from the dialog's activity before the dialog is closed, so the
        // activity is read while the dialog is still in place.
        ActionUtils.dispatchAction(clickHandler.dialog.getActivity(), action);
        clickHandler.dialog.dismiss();
    }
}
