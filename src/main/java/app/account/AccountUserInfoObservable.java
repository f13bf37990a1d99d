/*
 * Singleton notifier that passes a changed account profile to every registered observer, using the
 * observer list kept by ObservableBase.
 */
package app.account;

import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class AccountUserInfoObservable extends ObservableBase<AccountUserInfoObservable.AccountUserInfoObserver> {

    public static SingletonFactory<AccountUserInfoObservable> sInstanceHolder = new SingletonFactory<AccountUserInfoObservable>() {
        @Override
        public AccountUserInfoObservable create(Object... params) {
            return new AccountUserInfoObservable();
        }
    };

    public static AccountUserInfoObservable getInstance() {
        return sInstanceHolder.get();
    }

    public void notifyAccountUserInfoChanged(AccountUserInfoWrapper accountUserInfo) {
        List<AccountUserInfoObservable.AccountUserInfoObserver> observers = getObservers();
        // The loop walks from the last element to the first, so if the list is the live one, an
        // observer that removes itself during its callback does not shift any observer still to be
        // visited.
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onAccountUserInfoChange(accountUserInfo);
        }
    }

    public interface AccountUserInfoObserver {
        void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfo);
    }
}
