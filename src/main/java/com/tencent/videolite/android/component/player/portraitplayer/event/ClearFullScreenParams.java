/*
 * Holds a nullable RelativeLayout.LayoutParams and a style flag, read and written through getters
 * and setters. Each accessor first asks PatchRedirectCenter for a redirector under its own index
 * and, when one comes back, hands the call to it instead of touching the field. The unredirected
 * constructor starts the flag as true, so a fresh instance reports the normal style until
 * setNormalStyle(false) is called.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import android.widget.RelativeLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


import org.jetbrains.annotations.Nullable;

public final class ClearFullScreenParams {
    @Nullable
    public RelativeLayout.LayoutParams layoutParams;
    public boolean isNormalStyle;

    @Nullable
    public final RelativeLayout.LayoutParams getLayoutParams() {
        // A non-null redirector replaces the whole getter: its result is cast to LayoutParams and
        // the field is never read.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7908, (short) 4);
        if (iPatchRedirector != null) {
            return (RelativeLayout.LayoutParams) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return this.layoutParams;
    }

    public final boolean isNormalStyle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7908, (short) 2);
        if (iPatchRedirector != null) {
            // The redirector must return a non-null Boolean, because the result is cast and
            // unboxed here.
            return ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return this.isNormalStyle;
    }

    public final void setLayoutParams(@Nullable RelativeLayout.LayoutParams layoutParams) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7908, (short) 5);
        // Only the unredirected path stores the value; with a redirector the argument is passed on
        // and the field keeps its previous value.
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
        // Assigned only when no redirector handled construction; otherwise the field keeps Java's
        // default of false.
        this.isNormalStyle = true;
    }
}
