/*
 * Exposes one read of the app's own PlayerState to callers that hold only this interface.
 */
package com.tencent.videolite.android.component.player.pureplayer.plugin;

import com.tencent.videolite.android.component.player.meta.PlayerState;

public interface IPlayerStateDataSource {
    PlayerState getPlayerState();
}
