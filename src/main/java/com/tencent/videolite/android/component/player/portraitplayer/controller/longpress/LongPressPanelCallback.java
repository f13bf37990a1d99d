package com.tencent.videolite.android.component.player.portraitplayer.controller.longpress;

/**
 * Touch steps of a long press on the portrait player view, handed to the panel that acts on them.
 */
public interface LongPressPanelCallback {
    void onTouchDown(float pointDownX, float pointDownY);

    void onLongPress();

    void onTouchMove(float movePoint);

    void onTouchEnd();
}
