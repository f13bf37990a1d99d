/*
 * Broadcasts login-screen events to the LoginUiHelper observers held by the ObservableBase parent:
 * start or stop a timer, refresh, or show a QR-code bitmap. Each notify method reads the observer
 * list and calls one helper method per entry, going from the last index down to the first.
 */
package app.login;

import android.graphics.Bitmap;

import java.util.List;

import login.callback.LoginUiHelper;
import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class ImageObservable extends ObservableBase<LoginUiHelper> {
    /**
     * Factory given to SingletonFactory; its create ignores the params it receives and builds a
     * plain ImageObservable.
     */
    public static SingletonFactory<ImageObservable> factory = new SingletonFactory<ImageObservable>() {
        @Override
        public ImageObservable create(Object... params) {
            return new ImageObservable();
        }
    };

    public ImageObservable() {
    }

    /**
     * Delegates to factory.get(), whose creation step is the create override above.
     */
    public static ImageObservable getInstance() {
        return factory.get();
    }

    public void notifyStarted() {
        List<LoginUiHelper> loginUiHelpers = getObservers();
        // 使用倒序
        for (int i = loginUiHelpers.size() - 1; i >= 0 ; i--) {
            LoginUiHelper loginUiHelper = loginUiHelpers.get(i);
            loginUiHelper.startTimer();
        }
    }

    public void notifyStopped() {
        List<LoginUiHelper> loginUiHelpers = getObservers();
        // 使用倒序
        for (int i = loginUiHelpers.size() - 1; i >= 0 ; i--) {
            LoginUiHelper loginUiHelper = loginUiHelpers.get(i);
            loginUiHelper.stopTimer();
        }
    }

    public void notifyReleased() {
        List<LoginUiHelper> loginUiHelpers = getObservers();
        // 使用倒序
        for (int i = loginUiHelpers.size() - 1; i >= 0 ; i--) {
            LoginUiHelper loginUiHelper = loginUiHelpers.get(i);
            loginUiHelper.refresh();
        }
    }

    /**
     * The same bitmap object is passed to every observer; with an empty observer list no callback
     * runs.
     */
    public void notifyBitmapReady(Bitmap bitmap) {
        List<LoginUiHelper> loginUiHelpers = getObservers();
        // 使用倒序
        for (int i = loginUiHelpers.size() - 1; i >= 0 ; i--) {
            LoginUiHelper loginUiHelper = loginUiHelpers.get(i);
            loginUiHelper.showQrCode(bitmap);
        }
    }
}
