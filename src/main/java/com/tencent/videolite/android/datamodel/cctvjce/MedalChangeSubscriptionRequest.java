/*
 * Wraps a single datakey string as a JCE struct at tag 0. writeTo, readFrom and both constructors
 * first defer to a PatchRedirectCenter redirector under class id 12129 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MedalChangeSubscriptionRequest extends JceStruct {
   public String datakey;

   @Override
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12129, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // A null datakey is omitted, so nothing is written, and readFrom treats tag 0 as optional.
      if (this.datakey != null) {
         _os.write(this.datakey, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12129, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      this.datakey = _is.readString(0, false);
   }

   public MedalChangeSubscriptionRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12129, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.datakey = "";
   }

   public MedalChangeSubscriptionRequest(String datakey) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12129, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, datakey);
         return;
      }
      // The empty-string default is replaced at once. A null argument therefore leaves datakey
      // null, and writeTo then writes nothing.
      this.datakey = "";
      this.datakey = datakey;
   }
}
