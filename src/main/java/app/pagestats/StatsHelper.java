/*
 * Carries no state or behaviour; its constructor only checks PatchRedirectCenter and hands
 * construction to a redirector if one exists.
 */
package app.pagestats;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class StatsHelper {
   public StatsHelper() {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6390, (short)1);
      if ($redirector_ != null) {
         $redirector_.redirect((short)1, this);
      }
   }
}
