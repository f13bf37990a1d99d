/*
 * Callbacks a splash ad reports to its host: click, load, shown, end.
 */
package app.splash.ad;

import com.dalvofen.ads.CallbackBean;

public interface AdListener {

    void onADClicked(CallbackBean clickUrl);

    void onSplashEnd();

    void onAdShown();

    void onADLoaded();
}
