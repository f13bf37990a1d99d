// Stand-in for TVKConfigField of the player SDK, which is not served: one config value, its default until the app sets it.
package com.tencent.qqlive.tvkplayer.tools.config;

public class TVKConfigField<T0> {
    private T0 mValue;
    public TVKConfigField(T0 defaultValue) { mValue = defaultValue; }
    public T0 getValue() { return mValue; }
    public void setValue(T0 a0) { mValue = a0; }
}
