/*
 * Holds no state; its only behaviour is the constructor's redirector check under class id 10003.
 */
package app.listener;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ReservedHolder {
  public ReservedHolder() {
    super();
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(10003, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, (Object) this);
    }
  }
}
