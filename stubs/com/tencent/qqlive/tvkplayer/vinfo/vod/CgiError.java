// Stand-in for CgiError of the player SDK, which is not served: a CGI error code, detail code, text and extra.
package com.tencent.qqlive.tvkplayer.vinfo.vod;

public class CgiError {
    private final int mErrorCode;
    private final int mDetailCode;
    private final String mErrorText;
    private final String mErrorExtra;

    public CgiError(int errorCode, int detailCode, String errorText, String errorExtra) {
        mErrorCode = errorCode;
        mDetailCode = detailCode;
        mErrorText = errorText;
        mErrorExtra = errorExtra;
    }

    public int getErrorCode() { return mErrorCode; }
    public int getDetailCode() { return mDetailCode; }
    public String getErrorText() { return mErrorText; }
    public String getErrorExtra() { return mErrorExtra; }
}
