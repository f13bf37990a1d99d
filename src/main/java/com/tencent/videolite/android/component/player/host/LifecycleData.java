/*
 * Holds one host and its players grouped by class, and gathers the active players across all
 * groups.
 */
package com.tencent.videolite.android.component.player.host;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifecycleData<HOST> {
    public HOST mHost;
    public Map<Class, List<Player>> mPlayerMap;

    public LifecycleData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7587, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Only the map is created here, and mHost stays null until it is assigned. On the redirect
        // path even the map is left unset.
        this.mPlayerMap = new HashMap<>();
    }

    @Nullable
    public ArrayList<Player> findActivePlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7587, (short) 2);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 2, this);
        }
        // Walks every list in the map and keeps each player whose isActive() is true. Group order
        // follows HashMap iteration and is not defined. With no active players, the result is an
        // empty list.
        ArrayList<Player> players = new ArrayList<>();
        for (List<Player> list : this.mPlayerMap.values()) {
            for (Player player : list) {
                if (player.isActive()) {
                    players.add(player);
                }
            }
        }
        return players;
    }
}
