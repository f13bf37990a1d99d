// Stand-in for SubtitleRendererFactory of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.subtitle2;

public class SubtitleRendererFactory {
    public static com.tencent.qqlive.tvkplayer.subtitle2.SubtitleDisplay create(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.SubTitle a0, android.content.Context a1, android.view.ViewGroup a2, boolean a3) { return null; }
}
