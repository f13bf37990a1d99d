// Stand-in for the asset player's shared operations of the player SDK, which is not served: only the calls the app makes, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.player;

public interface ITVKPlayerSharedOperator {
    void stopAndResetPlayer();

    void preprocessWhenPlayerPrepared();

    void processPlayerError(int module, int errorCode, String message);
}
