// Stand-in for ITVKArgsMatcher of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger;

public class ITVKArgsMatcher {
}
