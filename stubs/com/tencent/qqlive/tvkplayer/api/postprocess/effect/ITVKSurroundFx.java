// Stand-in for ITVKSurroundFx of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.postprocess.effect;

public interface ITVKSurroundFx {
    java.lang.String audioFxDescription();
    void setModelPath(java.lang.String a0);
}
