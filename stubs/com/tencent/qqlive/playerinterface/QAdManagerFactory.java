// Stand-in for QAdManagerFactory of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class QAdManagerFactory {
    public static com.tencent.qqlive.playerinterface.IQAdManager createAdManager(android.content.Context a0, android.view.ViewGroup a1) { return null; }
}
