// Stand-in for ITPPlayerSynchronizer of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.connection;

public interface ITPPlayerSynchronizer {
    void handoverSync(com.tencent.thumbplayer.api.connection.ITPPlayerSynchronizer a0);
    void removeMasterSync();
    void reset();
    void setConfig(com.tencent.thumbplayer.connection.Config a0);
    void setMasterSync(com.tencent.thumbplayer.api.connection.ITPPlayerSynchronizer a0);
}
