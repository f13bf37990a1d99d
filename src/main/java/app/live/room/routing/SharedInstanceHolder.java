/*
 * Creates one SharedInstanceHolder when the class loads and keeps it in the static instance field,
 * and the class carries no other state. When PatchRedirectCenter returns a redirector, the static
 * block hands control to it and instance is left null.
 */
package app.live.room.routing;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

public final class SharedInstanceHolder {
    @NotNull
    public static final SharedInstanceHolder instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5983, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            instance = null;
        } else {
            SharedInstanceHolder holder = new SharedInstanceHolder();
            instance = holder;
        }
    }

    public SharedInstanceHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5983, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
