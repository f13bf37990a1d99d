package com.tencent.videolite.android.component.player.portraitplayer.controller.clear;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0006\u001a\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\t2\u0006\u0010\n\u001a\u00020\u000bJ\u0010\u0010\f\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u0005H\u0007J\u0010\u0010\u000e\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u0005H\u0007R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u000f"}, d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/controller/clear/PortraitClearModeObserver;", "", "()V", "listeners", "Ljava/util/concurrent/CopyOnWriteArraySet;", "Lcom/tencent/videolite/android/component/player/portraitplayer/controller/clear/PortraitClearModeListener;", "notifyChanged", "", "context", "Landroid/content/Context;", "clearMode", "Lcom/tencent/videolite/android/component/player/portraitplayer/controller/clear/PortraitClearMode;", "register", "listener", "unregister", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class PortraitClearModeObserver {
    @NotNull
    public static PortraitClearModeObserver INSTANCE;
    @NotNull
    public static CopyOnWriteArraySet<PortraitClearModeListener> listeners;

    static {
        // An installed hot patch takes over the static initialisation.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7898, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            INSTANCE = new PortraitClearModeObserver();
            listeners = new CopyOnWriteArraySet<>();
        }
    }

    public PortraitClearModeObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7898, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @JvmStatic
    public static final void register(@NotNull PortraitClearModeListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7898, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) listener);
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
    }

    @JvmStatic
    public static final void unregister(@NotNull PortraitClearModeListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7898, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) listener);
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    public final void notifyChanged(@Nullable Context context, @NotNull PortraitClearMode clearMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7898, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, clearMode);
            return;
        }
        Intrinsics.checkNotNullParameter(clearMode, "clearMode");
        if (context != null) {
            for (PortraitClearModeListener listener : listeners) {
                listener.onPortraitClearModeChanged(context, clearMode);
            }
        }
    }
}
