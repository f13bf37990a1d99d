// Stand-in for TVKBaseAccompanyFunction of the player SDK, which is not served: base of the functions that run beside the player.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function;

public abstract class TVKBaseAccompanyFunction implements ITVKFunction {
    public int getTargetAssetType() {
        return 0;
    }
}
