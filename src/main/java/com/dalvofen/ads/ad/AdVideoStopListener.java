/*
 * Callbacks for a video ad: loaded, dismissed, failed with an AdError, and clicked with its
 * CallbackBean.
 */
package com.dalvofen.ads.ad;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public interface AdVideoStopListener {

    void onADLoaded();

    void onADDismissed();

    void onNoAD(AdError error);

    void onADClicked(CallbackBean beanBack);
}
