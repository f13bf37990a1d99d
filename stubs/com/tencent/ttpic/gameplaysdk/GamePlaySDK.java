// Stand-in for GamePlaySDK of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.gameplaysdk;

public class GamePlaySDK {
    public static java.lang.Object getInstance() { return null; }
}
