/*
 * Handles the result of the login started by the popup's login button: after the base class
 * handles a successful login, it completes the popup's task through CreditTaskManager if one was
 * set.
 */
package app.credit;

import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;

public class LoginClickCallback extends LoginResultCallback {
    public final LoginClickListener loginClickListener;

    public LoginClickCallback(LoginClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
    }

    @Override
    public void onSuccess(LoginType type) {
        super.onSuccess(type);
        if (CreditTipPopup.getTask(loginClickListener.popup) != null) {
            CreditTaskManager.getInstance().completeTask(CreditTipPopup.getTask(loginClickListener.popup));
        }
    }
}
