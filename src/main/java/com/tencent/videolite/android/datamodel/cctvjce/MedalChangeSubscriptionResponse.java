/*
 * Holds an error code and message as a JCE struct under tags 0 and 1. Each member first checks
 * PatchRedirectCenter for a redirector under class id 12130.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MedalChangeSubscriptionResponse extends JceStruct {
   public int errCode;
   public String errMessage;

   @Override
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12130, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // errCode is always written, so even the default 0 appears on the wire. errMessage is
      // written only when non-null.
      _os.write(this.errCode, 0);
      if (this.errMessage != null) {
         _os.write(this.errMessage, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12130, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      // Both tags are optional. A missing tag 0 leaves errCode at its current value, for example 0
      // for a freshly constructed response.
      this.errCode = _is.read(this.errCode, 0, false);
      this.errMessage = _is.readString(1, false);
   }

   public MedalChangeSubscriptionResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12130, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.errCode = 0;
      this.errMessage = "";
   }

   public MedalChangeSubscriptionResponse(int errCode, String errMessage) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12130, (short) 2);
      if (redirector != null) {
         // errCode is autoboxed here to fit the redirector's object arguments.
         redirector.redirect((short) 2, this, errCode, errMessage);
         return;
      }
      this.errCode = 0;
      this.errMessage = "";
      this.errCode = errCode;
      this.errMessage = errMessage;
   }
}
