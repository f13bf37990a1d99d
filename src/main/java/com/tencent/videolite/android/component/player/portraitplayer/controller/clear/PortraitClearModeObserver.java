package com.tencent.videolite.android.component.player.portraitplayer.controller.clear;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
