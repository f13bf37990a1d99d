/*
 * Callbacks for a splash variant whose load callback carries an image URL and which adds show and
 * animation-start notifications.
 */
package com.dalvofen.ads.splash;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public interface SplashProAdListener {
    public void onNoAD(AdError error);

    void onADLoaded(String imgUrl);

    void onProAdShow();

    void onADDismissed();

    void onADTick(long time);

    void onADClicked(CallbackBean callbackBean);

    void onSkipClicked();

    void onSplashAnimStart();

    void onADButtonClicked();
}
