// Stand-in for ITVKOnFunctionCompleteListener of the player SDK, which is not served.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function;

public interface ITVKOnFunctionCompleteListener {
    void onComplete(ITVKFunction function);
}
