// Stand-in for TVKDownloadFacadeEnum of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

public class TVKDownloadFacadeEnum {
    public static final java.lang.String CHECK_TIEM_BK_SERVER = "check_tiem_bk_server";
    public static final java.lang.String CHECK_TIEM_SERVER = "check_tiem_server";
}
