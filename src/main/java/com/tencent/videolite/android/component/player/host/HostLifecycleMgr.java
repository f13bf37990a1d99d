/*
 * Contract that binds a player to a host of type T and unbinds players from it by class.
 */
package com.tencent.videolite.android.component.player.host;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.player.Player;

import java.util.List;

public interface HostLifecycleMgr<T> {
    void bind(@NonNull T t, @NonNull Player player);

    List<Player> unbind(@NonNull T t, @NonNull Class cls);
}
