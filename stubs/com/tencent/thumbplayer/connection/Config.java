// Stand-in for Config of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.connection;

public class Config {
    public long offsetMs;
}
