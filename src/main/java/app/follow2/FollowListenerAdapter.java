/*
 * Base listener for follow results and login changes whose callbacks do no local work, so a
 * subclass overrides only the events it needs. Each method, including the constructor, first asks
 * PatchRedirectCenter for a redirector under its own index. When one exists, it passes the
 * redirector this instance and the call's arguments, and the method then ends either way. There
 * are two followSuccess overloads; one also takes a FollowStateGuard.
 */
package app.follow2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class FollowListenerAdapter {
    public void followFail(int i, String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8962, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, Integer.valueOf(i), str, str2});
        }
    }

    public void followSuccess(String str, int i, int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8962, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, str, Integer.valueOf(i), Integer.valueOf(i2)});
        }
    }

    public void loginUpdateSuccess() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8962, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this);
        }
    }

    public void logoutUpdate() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8962, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
        }
    }

    public FollowListenerAdapter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8962, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * This overload is separate from the three-argument one, so overriding one of them does not
     * change what the other does.
     */
    public void followSuccess(String str, int i, int i2, FollowStateGuard followStateGuard) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8962, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, str, Integer.valueOf(i), Integer.valueOf(i2), followStateGuard);
        }
    }
}
