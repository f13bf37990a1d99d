// Stand-in for IQAdPlayerCapability of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public interface IQAdPlayerCapability {
    boolean isSupportHEVC(int a0, int a1);
}
