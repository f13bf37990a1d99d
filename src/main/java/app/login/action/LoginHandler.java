/*
 * Contract for one login method: query the account and login state, log in with DoLoginParams,
 * refresh, and log out.
 */
package app.login.action;

import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;

public interface LoginHandler {

    InnerUserAccount getAccount();

    boolean isLoggedIn();

    void login(DoLoginParams params);

    void refresh();

    void logout();

    interface LoginCallback {
        void onResult(int errorType, String errorMsg);
    }
}
