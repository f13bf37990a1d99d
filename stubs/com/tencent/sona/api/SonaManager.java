// Stand-in for SonaManager of the audio SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sona.api;

public class SonaManager {
    public static java.lang.String getCoreVersion() { return null; }
    public static void setLogListener(com.tencent.sona.api.ISonaLogListener a0) {}
}
