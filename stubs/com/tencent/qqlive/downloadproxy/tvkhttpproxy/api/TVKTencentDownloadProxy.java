// Stand-in for TVKTencentDownloadProxy of the download proxy SDK, which is not served: the application context is the one the player's common params hold.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;

public class TVKTencentDownloadProxy {
    public static Context getApplicationContext() { return TVKCommParams.getApplicationContext(); }
}
