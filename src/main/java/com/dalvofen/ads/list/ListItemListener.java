/*
 * Callbacks a list ad reports: a no-ad error, a finished load, and a click with its data.
 */
package com.dalvofen.ads.list;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public interface ListItemListener {

    public void onNoAD(AdError error);

    void onADLoaded();

    void onADClicked(CallbackBean callbackBean);
}
