// Stand-in for QAdStatus of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class QAdStatus {
    public int getAdType() { return 0; }
    public int getQAdPlayerStatus() { return 0; }
}
