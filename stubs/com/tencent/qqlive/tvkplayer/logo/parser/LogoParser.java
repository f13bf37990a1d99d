// Stand-in for LogoParser of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.logo.parser;

public class LogoParser {
    public static com.tencent.qqlive.tvkplayer.logo.model.LogoData.LogoInfo parse(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo a0) { return null; }
}
