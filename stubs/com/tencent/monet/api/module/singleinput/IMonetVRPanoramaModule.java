// Stand-in for IMonetVRPanoramaModule of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.api.module.singleinput;

public class IMonetVRPanoramaModule extends com.tencent.monet.api.module.IMonetModule {
    public static void doRotate(float a0, float a1, float a2) {}
    public static void setGyroSensorEnable(boolean a0) {}
    public static void setVRType(int a0) {}
}
