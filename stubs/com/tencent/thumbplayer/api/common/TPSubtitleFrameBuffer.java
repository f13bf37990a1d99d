// Stand-in for TPSubtitleFrameBuffer of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.common;

public class TPSubtitleFrameBuffer {
    public byte[][] getData() { return null; }
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
}
