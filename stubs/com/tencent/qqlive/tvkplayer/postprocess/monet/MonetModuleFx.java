// Stand-in for MonetModuleFx of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.postprocess.monet;

public class MonetModuleFx {
    protected com.tencent.monet.api.module.IMonetModule module;
    public com.tencent.monet.api.module.IMonetModule createModule(com.tencent.monet.api.MonetContext a0) { return null; }
    public void doRotate(float a0, float a1, float a2) {}
    public java.lang.String getModuleName() { return null; }
    public void setGyroSensorEnable(boolean a0) {}
    public void setVRConfig(java.util.Map<java.lang.String, java.lang.String> a0) {}
    public void setVrViewPattern(int a0) {}
}
