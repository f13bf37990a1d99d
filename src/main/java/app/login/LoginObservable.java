/*
 * Broadcasts login lifecycle events to every registered LoginCallback through one shared instance
 * built by a SingletonFactory. Each account-typed event first converts the SDK account code to a
 * LoginType, then calls the matching observer method. Each broadcast walks the observer list from
 * the last index down to index 0. Activity-destroy events are dropped while certain login screens
 * are on top.
 */
package app.login;

import android.app.Activity;

import com.zalvetia.sdk.view.OneKeyLoginActivity;
import com.tencent.qqlive.modules.login.LoginConstants;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.loginimpl.ui.WxQrCodeLoginDialogActivity;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;
import app.activity.util.ActivityMonitor;
import login.callback.LoginCallback;

public class LoginObservable extends ObservableBase<LoginCallback> {
    public static SingletonFactory<LoginObservable> factory = new SingletonFactory<LoginObservable>() {
        // Ignores any params; the factory's get decides how often this runs.
        @Override
        public LoginObservable create(Object... params) {
            return new LoginObservable();
        }
    };

    /**
     * Only four codes map to a type; 3, 6, 7, 8 and unknown values become NONE, so 4 gives WEIBO
     * while 6 gives NONE.
     */
    private LoginType toLoginType(@LoginConstants.AccountType int accountType) {
        switch (accountType) {
            case LoginAccountTypes.accountWx:
                return LoginType.WX;
            case LoginAccountTypes.accountQq:
                return LoginType.QQ;
            case LoginAccountTypes.accountWeibo:
                return LoginType.WEIBO;
            case LoginAccountTypes.accountMobile:
                return LoginType.MOBILE;
            default:
                return LoginType.NONE;
        }
    }

    public static LoginObservable getInstance() {
        return factory.get();
    }

    public void notifyLogin(@LoginConstants.AccountType int loginType, int result, String uin) {
        // Walking backward means that removing the current entry does not shift the indices still
        // to visit.
        List<LoginCallback> containers = getObservers();
        for (int i = containers.size() - 1; i >= 0; i--) {
            containers.get(i).onLogin(toLoginType(loginType), result, uin);
        }
    }

    public void notifySwitchLogin(@LoginConstants.AccountType int loginType, int result, String uin) {
        List<LoginCallback> containers = getObservers();
        for (int i = containers.size() - 1; i >= 0; i--) {
            containers.get(i).onSwitchLogin(toLoginType(loginType), result, uin);
        }
    }

    public void notifyLogout(@LoginConstants.AccountType int loginType) {
        List<LoginCallback> containers = getObservers();
        for (int i = containers.size() - 1; i >= 0; i--) {
            // Logout has no result from the SDK, so observers always receive 0 as the second
            // argument.
            containers.get(i).onLogout(toLoginType(loginType), 0);
        }
    }

    public void notifyCancel(@LoginConstants.AccountType int loginType) {
        List<LoginCallback> containers = getObservers();
        for (int i = containers.size() - 1; i >= 0; i--) {
            containers.get(i).onCancel(toLoginType(loginType));
        }
    }

    public void notifyOverdue(@LoginConstants.AccountType int loginType) {
        List<LoginCallback> containers = getObservers();
        for (int i = containers.size() - 1; i >= 0; i--) {
            containers.get(i).onOverdue(toLoginType(loginType));
        }
    }

    public void notifyRefresh(@LoginConstants.AccountType int loginType, int status) {
        List<LoginCallback> containers = getObservers();
        for (int i = containers.size() - 1; i >= 0; i--) {
            containers.get(i).onRefresh(toLoginType(loginType), status);
        }
    }

    public void notifyDialogShow() {
        List<LoginCallback> containers = getObservers();
        for (int i = containers.size() - 1; i >= 0; i--) {
            containers.get(i).onDialogShow();
        }
    }

    public void notifyDialogDismiss() {
        List<LoginCallback> containers = getObservers();
        for (int i = containers.size() - 1; i >= 0; i--) {
            containers.get(i).onDialogDismiss();
        }
    }


    /**
     * Asks ActivityMonitor for the top activity at the moment of the call, so the check depends on
     * what is shown then.
     */
    public void notifyLoginActivityDestroy() {

        Activity activity = ActivityMonitor.getTopActivity();

        // While the WeChat QR dialog or the one-key login activity is on top, observers are not
        // told of the destroy.
        if (activity instanceof WxQrCodeLoginDialogActivity) {
            return;
        }

        if (activity instanceof OneKeyLoginActivity) {
            return;
        }
        List<LoginCallback> containers = getObservers();
        for (int i = containers.size() - 1; i >= 0; i--) {
            containers.get(i).onLoginActivityDestroy();
        }
    }

    public void notifyLoginActivityClose() {
        List<LoginCallback> containers = getObservers();
        for (int i = containers.size() - 1; i >= 0; i--) {
            containers.get(i).onLoginActivityClose();
        }
    }
}
