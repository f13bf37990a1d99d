// Stand-in for TVKPlayerState of the player SDK, which is not served: holds the asset player's state.
package com.tencent.qqlive.tvkplayer.qqliveasset.state;

public class TVKPlayerState implements ITVKPlayerState {
    private volatile STATE mState = STATE.IDLE;

    @Override
    public STATE state() {
        return mState;
    }

    @Override
    public boolean is(STATE... states) {
        for (STATE s : states) {
            if (s == mState) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean less(STATE state) {
        return mState.ordinal() < state.ordinal();
    }

    public void changeState(STATE state) {
        mState = state;
    }
}
