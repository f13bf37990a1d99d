// Stand-in for ErrorCodeValues of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class ErrorCodeValues {
    public static final int VOD_CGI_MODEL = 13001;
}
