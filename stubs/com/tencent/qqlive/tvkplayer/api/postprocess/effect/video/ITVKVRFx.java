// Stand-in for ITVKVRFx of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.postprocess.effect.video;

public interface ITVKVRFx {
    default void doRotate(float a0, float a1, float a2) {}
    default void doRotate(float a0, float a1, int a2) {}
    default void setGyroSensorEnable(boolean a0) {}
    default void setVrViewPattern(int a0) {}
}
