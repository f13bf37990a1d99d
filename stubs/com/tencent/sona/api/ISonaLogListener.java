// Stand-in for ISonaLogListener of the audio SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sona.api;

public class ISonaLogListener {
    public int d(java.lang.String a0, java.lang.String a1) { return 0; }
    public int e(java.lang.String a0, java.lang.String a1) { return 0; }
    public int i(java.lang.String a0, java.lang.String a1) { return 0; }
    public int v(java.lang.String a0, java.lang.String a1) { return 0; }
    public int w(java.lang.String a0, java.lang.String a1) { return 0; }
}
