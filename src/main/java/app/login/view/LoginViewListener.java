/*
 * Callback set a login view reports to: cancel, destroy, shown, hidden and the chosen LoginType.
 */
package app.login.view;

import com.tencent.videolite.android.component.login.constants.LoginType;

public interface LoginViewListener {
    void onCancel();

    void onDestroy();

    void onLoginTypeChosen(LoginType loginType);

    void onViewShown();

    void onViewHidden();
}
