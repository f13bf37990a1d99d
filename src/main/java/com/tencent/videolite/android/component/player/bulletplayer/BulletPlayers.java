/*
 * Keeps one BulletPlayerApi per Android Context in a process-wide weak map, so code can register,
 * look up and drop a player by Context. Each static method first asks the patch redirector and, if
 * there is none, falls back to the map. Null arguments are ignored.
 */
package com.tencent.videolite.android.component.player.bulletplayer;

import kotlin.jvm.JvmStatic;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.bulletplayer.api.BulletPlayerApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.WeakHashMap;

public final class BulletPlayers {
    @NotNull
    public static final BulletPlayers INSTANCE;
    /**
     * Weak keys let an entry disappear once its Context is no longer strongly reachable elsewhere.
     * The player values are held strongly.
     */
    @NotNull
    public static final WeakHashMap<Context, BulletPlayerApi> bulletPlayers;

    static {
        // A hotfix patch may take over the static initialisation
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7358, (short) 5);
        // If the patch handles initialisation, both static fields are left null.
        if (redirector != null) {
            redirector.redirect((short) 5);
            INSTANCE = null;
            bulletPlayers = null;
        } else {
            INSTANCE = new BulletPlayers();
            bulletPlayers = new WeakHashMap<>();
        }
    }

    @JvmStatic
    @Nullable
    public static final BulletPlayerApi getBulletPlayer(@Nullable Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7358, (short) 2);
        if (redirector != null) {
            return (BulletPlayerApi) redirector.redirect((short) 2, context);
        }
        if (context == null) {
            return null;
        }
        // Keys are matched by equals, which for Context objects is identity. The result is null
        // when nothing is stored or the entry has been cleared.
        return bulletPlayers.get(context);
    }

    @JvmStatic
    public static final void putBulletPlayer(@Nullable Context context, @Nullable BulletPlayerApi bulletPlayer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7358, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, bulletPlayer);
            return;
        }
        // A null context or null player makes this a no-op, so passing null cannot clear an entry.
        // A second put for the same Context replaces the old player without releasing it.
        if (context != null && bulletPlayer != null) {
            bulletPlayers.put(context, bulletPlayer);
        }
    }

    @JvmStatic
    public static final void removeBulletPlayer(@Nullable Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7358, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, context);
            return;
        }
        if (context == null) {
            return;
        }
        // This only removes the map entry and does not call release on the player.
        bulletPlayers.remove(context);
    }

    public BulletPlayers() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7358, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
