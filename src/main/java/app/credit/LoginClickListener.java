/*
 * Handles clicks on the popup's login button. Logged-in users are sent to the integral page;
 * others get a login dialog, and its success callback completes the task. Every click is reported
 * with the popup's taskId.
 */
package app.credit;

import android.view.View;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;

public class LoginClickListener implements View.OnClickListener {

    public final CreditTipPopup popup;

    public LoginClickListener(CreditTipPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (LoginServer.getInstance().isLoggedIn()) {
            CreditTipPopup.jumpToIntegralPage(popup);
        } else {
            LoginServer.getInstance().login(v.getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginClickCallback(this));
        }
        // Login state is read again here rather than reused from the branch above, and it picks
        // which event code is reported.
        String eventCode = LoginServer.getInstance().isLoggedIn()
                ? "credit_popup_click"
                : "credit_popup_login";
        String taskId = String.valueOf(CreditTipPopup.getTaskId(popup));
        CreditTipPopup.reportPopupEvent(popup, eventCode, "credit_task_id", taskId);
        EventCollector.getInstance().onViewClicked(v);
    }
}
