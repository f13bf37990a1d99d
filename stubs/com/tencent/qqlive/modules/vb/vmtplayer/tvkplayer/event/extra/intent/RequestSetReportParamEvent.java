// Stand-in for RequestSetReportParamEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent;

public class RequestSetReportParamEvent {
    public com.tencent.qqlive.tvkplayer.api.TVKProperties getReportParam() { return null; }
    public com.tencent.qqlive.tvkplayer.api.TVKProperties getVRReportParam() { return null; }
}
