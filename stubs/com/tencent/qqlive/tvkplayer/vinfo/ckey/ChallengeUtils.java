// Stand-in for ChallengeUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.ckey;

public class ChallengeUtils {
}
