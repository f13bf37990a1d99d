package com.tencent.videolite.android.component.player.common.event.playerevents;

import android.view.KeyEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006R\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b", d2 = {"Lcom/tencent/videolite/android/component/player/common/event/playerevents/KeyDownEvent;", "", "keyCode", "", "event", "Landroid/view/KeyEvent;", "(ILandroid/view/KeyEvent;)V", "getEvent", "()Landroid/view/KeyEvent;", "getKeyCode", "()I", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class KeyDownEvent {
    public int keyCode;
    @Nullable
    public KeyEvent event;

    @Nullable
    public final KeyEvent getEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6722, (short) 3);
        if (redirector != null) {
            return (KeyEvent) redirector.redirect((short) 3, this);
        }
        return this.event;
    }

    public final int getKeyCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6722, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return this.keyCode;
    }

    public KeyDownEvent(int keyCode, @Nullable KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6722, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(keyCode), event);
            return;
        }
        this.keyCode = keyCode;
        this.event = event;
    }
}
