// Stand-in for StickerItem3D of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.gameplaysdk.model;

public class StickerItem3D {
    public java.lang.CharSequence extension;
    public java.lang.Object frames;
    public boolean markMode;
    public int sourceType;
}
