// Stand-in for RenderSurface of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.player;

public class RenderSurface {
}
