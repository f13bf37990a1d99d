/*
 * Carries no fields or behaviour; its constructor only asks PatchRedirectCenter for a redirector
 * and, if one exists, hands construction to it.
 */
package app.albedor;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class AlbeDorHelper {
   public AlbeDorHelper() {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6387, (short)1);
      if ($redirector_ != null) {
         $redirector_.redirect((short)1, this);
      }

   }
}
