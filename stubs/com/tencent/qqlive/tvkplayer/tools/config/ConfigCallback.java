// Stand-in for ConfigCallback of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.config;

public class ConfigCallback {
    public void onComplete() {}
}
