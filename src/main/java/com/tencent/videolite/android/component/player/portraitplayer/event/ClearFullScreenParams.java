package com.tencent.videolite.android.component.player.portraitplayer.event;

import android.widget.RelativeLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0003\u0010\u0005\"\u0004\b\u0006\u0010\u0007R\u001c\u0010\b\u001a\u0004\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\r\u00a8\u0006\u000e"}, d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/event/ClearFullScreenParams;", "", "()V", "isNormalStyle", "", "()Z", "setNormalStyle", "(Z)V", "layoutParams", "Landroid/widget/RelativeLayout$LayoutParams;", "getLayoutParams", "()Landroid/widget/RelativeLayout$LayoutParams;", "setLayoutParams", "(Landroid/widget/RelativeLayout$LayoutParams;)V", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ClearFullScreenParams {
    @Nullable
    public RelativeLayout.LayoutParams layoutParams;
    public boolean isNormalStyle;

    @Nullable
    public final RelativeLayout.LayoutParams getLayoutParams() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7908, (short) 4);
        if (iPatchRedirector != null) {
            return (RelativeLayout.LayoutParams) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return this.layoutParams;
    }

    public final boolean isNormalStyle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7908, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return this.isNormalStyle;
    }

    public final void setLayoutParams(@Nullable RelativeLayout.LayoutParams layoutParams) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7908, (short) 5);
        if (iPatchRedirector == null) {
            this.layoutParams = layoutParams;
        } else {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) layoutParams);
        }
    }

    public final void setNormalStyle(boolean isNormalStyle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7908, (short) 3);
        if (iPatchRedirector == null) {
            this.isNormalStyle = isNormalStyle;
        } else {
            iPatchRedirector.redirect((short) 3, (Object) this, isNormalStyle);
        }
    }

    public ClearFullScreenParams() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7908, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.isNormalStyle = true;
    }
}
