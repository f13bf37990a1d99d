/*
 * Lazily created singleton whose init registers this module's ad player and capability factories
 * with QAdManager. After that, ad playback created through QAdManager uses AdMediaPlayer and
 * AdPlayerCapability.
 */
package com.tencent.qqlive.tvkplayer.ad.logic;

import com.tencent.qqlive.playerinterface.QAdManager;
import com.tencent.qqlive.tvkplayer.ad.api.AdInitializer;

public class TVKAdInit implements AdInitializer {
    public static TVKAdInit mInstance;

    @Override
    public void init() {
        QAdManager.setQAdMediaPlayerCreator(new AdMediaPlayerCreator());
        QAdManager.setQAdPlayerCapabilityCreator(new AdPlayerCapabilityCreator());
    }

    public static AdInitializer getInstance() {
        if (mInstance == null) {
            // The second null check inside the lock keeps two racing threads from each building an
            // instance.
            synchronized (TVKAdInit.class) {
                if (mInstance == null) {
                    mInstance = new TVKAdInit();
                }
            }
        }
        return mInstance;
    }
}
