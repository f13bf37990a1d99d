// Stand-in for VideoViewControl of the player SDK, which is not served: adds, drops and secures the display view of a video view.
package com.tencent.qqlive.tvkplayer.view;

public interface VideoViewControl {
    void addDisplayViewIfAbsent();

    void removeDisplayView();

    boolean setViewSecure(boolean enable);
}
