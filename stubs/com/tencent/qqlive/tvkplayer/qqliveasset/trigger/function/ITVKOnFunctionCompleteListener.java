// Stand-in for ITVKOnFunctionCompleteListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function;

public class ITVKOnFunctionCompleteListener {
    public void onComplete(com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.nestm3u8.TVKNestM3u8SelectSubtitleFunction a0) {}
    public void onComplete(com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.regular.TVKRegularLiveUpdateVkeyFunction a0) {}
    public void onComplete(com.tencent.qqlive.tvkplayer.qqliveasset.trigger.function.regular.TVKRegularSelectAudioTrackFunction a0) {}
}
