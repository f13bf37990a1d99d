package app.splash;

import android.view.KeyEvent;

import app.common.model.SplashConfig;

/**
 * A splash view that SplashManager creates through SplashViewFactory, configures, shows and
 * forwards the host activity's lifecycle to; it reports back through its SplashLifecycle callback.
 */
public interface SplashView2 {
    void setParams(SplashConfig config);

    void setCallBack(SplashLifecycle callBack);

    void showSplash();

    void hideSplash();

    boolean onADKeyDown(int keyCode, KeyEvent event);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
