// Stand-in for TPSurface of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.surface;

public class TPSurface {
}
