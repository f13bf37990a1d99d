package com.tencent.videolite.android.component.player.bulletplayer;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.bulletplayer.api.BulletPlayerApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.WeakHashMap;

@Metadata(d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010\u0007\u001a\u0004\u0018\u00010\u00062\b\u0010\b\u001a\u0004\u0018\u00010\u0005H\u0007J\u001c\u0010\t\u001a\u00020\n2\b\u0010\b\u001a\u0004\u0018\u00010\u00052\b\u0010\u000b\u001a\u0004\u0018\u00010\u0006H\u0007J\u0012\u0010\f\u001a\u00020\n2\b\u0010\b\u001a\u0004\u0018\u00010\u0005H\u0007R\u001a\u0010\u0003\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\r"}, d2 = {"Lcom/tencent/videolite/android/component/player/bulletplayer/BulletPlayers;", "", "()V", "bulletPlayers", "Ljava/util/WeakHashMap;", "Landroid/content/Context;", "Lcom/tencent/videolite/android/component/player/bulletplayer/api/BulletPlayerApi;", "getBulletPlayer", "context", "putBulletPlayer", "", "bulletPlayer", "removeBulletPlayer", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class BulletPlayers {
    @NotNull
    public static final BulletPlayers INSTANCE;
    @NotNull
    public static final WeakHashMap<Context, BulletPlayerApi> bulletPlayers;

    static {
        // A hotfix patch may take over the static initialisation
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7358, (short) 5);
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
        return bulletPlayers.get(context);
    }

    @JvmStatic
    public static final void putBulletPlayer(@Nullable Context context, @Nullable BulletPlayerApi bulletPlayer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7358, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, bulletPlayer);
            return;
        }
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
        bulletPlayers.remove(context);
    }

    public BulletPlayers() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7358, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
