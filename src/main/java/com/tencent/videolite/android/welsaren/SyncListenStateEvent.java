package com.tencent.videolite.android.welsaren;

/**
 * Posted when the sync-listen player's cast state changes (start, play, pause); read the new state
 * from WelsaRenPlayerMgr.
 */
public class SyncListenStateEvent {
}
