/*
 * Banner callbacks: loaded, failed with an AdError, clicked, and countdown ticks as a long.
 */
package com.dalvofen.ads.ad;

import com.dalvofen.ads.AdError;

public interface BaseAdListener {

    void onADLoaded();

    void onNoAD(AdError error);

    void onADClicked();

    void onADTick(long ticker);
}
