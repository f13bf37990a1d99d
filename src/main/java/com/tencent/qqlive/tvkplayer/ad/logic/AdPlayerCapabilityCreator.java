/*
 * Factory that TVKAdInit.init registers with QAdManager; each call returns a new
 * AdPlayerCapability, which answers HEVC support queries.
 */
package com.tencent.qqlive.tvkplayer.ad.logic;

import com.tencent.qqlive.playerinterface.IQAdPlayerCapability;
import com.tencent.qqlive.playerinterface.IQAdPlayerCapabilityCreator;
import com.tencent.qqlive.tvkplayer.ad.player.AdPlayerCapability;

public class AdPlayerCapabilityCreator implements IQAdPlayerCapabilityCreator {
    @Override
    public IQAdPlayerCapability createPlayerCapability() {
        return new AdPlayerCapability();
    }
}
