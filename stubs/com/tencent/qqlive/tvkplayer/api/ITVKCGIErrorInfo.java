// Stand-in for ITVKCGIErrorInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public interface ITVKCGIErrorInfo {
    java.lang.String getCgiExtraInfo();
    java.lang.String getCgiResponse();
    int getErrCode();
    java.lang.String getErrCodeStr();
    int getErrModule();
    java.lang.String getErrMsg();
}
