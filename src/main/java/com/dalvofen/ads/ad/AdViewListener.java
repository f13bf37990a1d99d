/*
 * Receives a successful load, a failed load with its AdError, and a click with its CallbackBean.
 */
package com.dalvofen.ads.ad;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public interface AdViewListener {

    void onADLoaded();

    void onNoAD(AdError error);

    void onADClicked(CallbackBean beanBack);
}
