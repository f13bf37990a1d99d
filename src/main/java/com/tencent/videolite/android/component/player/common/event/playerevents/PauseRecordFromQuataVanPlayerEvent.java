/*
 * Holds a nullable pid and activity hash for a pause-record notice. Every member looks up a
 * redirector under id 7511 with its own index: 1 for the constructor, 2 for the pid getter and 3
 * for the hash getter. When a redirector is returned, it takes over the call and the plain field
 * logic is skipped.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.Nullable;

public final class PauseRecordFromQuataVanPlayerEvent {
    @Nullable
    public Integer activityHash;
    @Nullable
    public String pid;

    @Nullable
    public final Integer getActivityHash() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7511, (short) 3);
        return iPatchRedirector != null ? (Integer) iPatchRedirector.redirect((short) 3, this) : this.activityHash;
    }

    @Nullable
    public final String getPid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7511, (short) 2);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 2, this) : this.pid;
    }

    /**
     * Either argument may be null; nothing here checks them.
     */
    public PauseRecordFromQuataVanPlayerEvent(@Nullable String pid, @Nullable Integer activityHash) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7511, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, pid, activityHash);
            // The early return leaves both fields null, so the redirector owns any setup.
            return;
        }
        this.pid = pid;
        this.activityHash = activityHash;
    }
}
