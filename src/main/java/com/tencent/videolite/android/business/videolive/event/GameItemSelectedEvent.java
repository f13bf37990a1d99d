package com.tencent.videolite.android.business.videolive.event;

/**
 * Posted when a game is picked from a game list: its id, and whether the game list should scroll
 * to the picked game.
 */
public class GameItemSelectedEvent {
    public String gameId;
    public boolean isNeedMove;

    public GameItemSelectedEvent(String gameId, boolean isNeedMove) {
        this.gameId = gameId;
        this.isNeedMove = isNeedMove;
    }
}
