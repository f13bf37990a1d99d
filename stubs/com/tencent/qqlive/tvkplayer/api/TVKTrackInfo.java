// Stand-in for TVKTrackInfo of the player SDK, which is not served: a track's type, name and selected flag.
package com.tencent.qqlive.tvkplayer.api;

public class TVKTrackInfo {
    public int trackType;
    public String name;
    public boolean isSelected;

    public int getTrackType() { return trackType; }
    public void setTrackType(int a0) { trackType = a0; }
    public String getTrackName() { return name; }
    public void setTrackName(String a0) { name = a0; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean a0) { isSelected = a0; }
}
