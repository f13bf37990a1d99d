package com.tencent.videolite.android.component.player.common.event.playerevents;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\u0019\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006R\u0015\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\n\n\u0002\u0010\t\u001a\u0004\b\u0007\u0010\bR\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\f", d2 = {"Lcom/tencent/videolite/android/component/player/common/event/playerevents/PauseRecordFromQuataVanPlayerEvent;", "", "pid", "", "activityHash", "", "(Ljava/lang/String;Ljava/lang/Integer;)V", "getActivityHash", "()Ljava/lang/Integer;", "Ljava/lang/Integer;", "getPid", "()Ljava/lang/String;", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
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

    public PauseRecordFromQuataVanPlayerEvent(@Nullable String pid, @Nullable Integer activityHash) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7511, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, pid, activityHash);
            return;
        }
        this.pid = pid;
        this.activityHash = activityHash;
    }
}
