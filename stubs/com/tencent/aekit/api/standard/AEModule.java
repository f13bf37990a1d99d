// Stand-in for AEModule of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.api.standard;

public class AEModule {
    public static void initialize(android.content.Context context, AEModuleConfig config) {}
}
