/*
 * Holds two SharedComponent instances and one SharedComponent.Listener, created once when the
 * class is loaded and handed out through static getters. Without a redirector each getter returns
 * the same stored object on every call.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SharedInstances {
   public static SharedComponent primary;
   public static SharedComponent secondary;
   public static SharedComponent.Listener fallbackListener;

  public static SharedComponent getPrimary() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14173, (short) 1);
    if (redirector != null) {
      return (SharedComponent) redirector.redirect((short) 1);
    }
    return primary;
  }

  public static SharedComponent getSecondary() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14173, (short) 2);
    if (redirector != null) {
      return (SharedComponent) redirector.redirect((short) 2);
    }
    return secondary;
  }

  public static SharedComponent.Listener getFallbackListener() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14173, (short) 3);
    if (redirector != null) {
      return (SharedComponent.Listener) redirector.redirect((short) 3);
    }
    return fallbackListener;
  }

  static
  {
    // When a redirector is returned at class load, the three fields are left null by this code.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14173, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4);
    } else {
      primary = new SharedComponent();
      secondary = new SharedComponent();

      fallbackListener = new SharedComponent.Listener();
    }
  }
}
