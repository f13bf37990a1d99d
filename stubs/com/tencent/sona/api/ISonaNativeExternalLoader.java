// Stand-in for ISonaNativeExternalLoader of the audio SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sona.api;

public class ISonaNativeExternalLoader {
    public boolean loadLib(java.lang.String a0, java.lang.String a1) { return false; }
}
