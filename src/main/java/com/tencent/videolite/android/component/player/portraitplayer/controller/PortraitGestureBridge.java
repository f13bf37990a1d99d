package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * Hands the touches of the portrait gesture and clear-mode views on to the view that hosts the
 * portrait player.
 */
public interface PortraitGestureBridge {

    PlayerContext getPlayerContext();

    View getPlayerView();

    void onTouchDown(float x, float y);

    void onLongTouchMove(float moveY);

    void onLongTouchEnd();

    void onLongPressHandle();

    void doubleClick(MotionEvent motionEvent);

    void onEnterClearMode();

    void onExitClearMode();

    void onExitClick();
}
