// Stand-in for TPTrackInfo of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.common;

public class TPTrackInfo {
    public java.lang.String name;
    public int trackType;
    public boolean isSelected;
    public java.lang.String getName() { return name; }
    public int getTrackType() { return trackType; }
    public boolean isSelected() { return isSelected; }
}
