/*
 * Two no-argument callbacks that implementers receive when seek tracking starts and stops.
 */
package com.tencent.videolite.android.component.player.portraitplayer.utils;

public interface PortraitSeekBarSeekStateListener {

    void startTrack();

    void stopTrack();
}
