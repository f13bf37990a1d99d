// Stand-in for TVKConfigField of the player SDK, which is not served: one config value, as the app last set it (null until set).
package com.tencent.qqlive.tvkplayer.tools.config;

public class TVKConfigField<T0> {
    private T0 mValue;
    public T0 getValue() { return mValue; }
    public void setValue(T0 a0) { mValue = a0; }
}
