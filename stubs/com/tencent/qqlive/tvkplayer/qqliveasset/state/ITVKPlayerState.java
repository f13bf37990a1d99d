// Stand-in for ITVKPlayerState of the player SDK, which is not served: the asset player's state and its checks.
package com.tencent.qqlive.tvkplayer.qqliveasset.state;

public interface ITVKPlayerState {
    enum STATE {
        IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETE, STOPPED, ERROR, RELEASED
    }

    STATE state();

    boolean is(STATE... states);

    boolean less(STATE state);
}
