/*
 * Holds the answer to a share global switch query and encodes it under JCE tags 0 to 2: an error
 * code, an optional message and a boolean state. Tags 0 and 2 are required on read and written
 * every time, while errMsg is written only when it is non-null. Every member defers to a
 * redirector from PatchRedirectCenter under class id 12505 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ShareGlobalSwitchResponse extends JceStruct {
   public int errCode;
   public String errMsg;
   public boolean state;

   public ShareGlobalSwitchResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12505, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.errCode = 0;
         this.errMsg = "";
         // state defaults to true, not false, so a default-constructed response reports true until
         // readFrom or the full constructor sets it.
         this.state = true;
      }
   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12505, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         this.errCode = stream.read(this.errCode, 0, true);
         this.errMsg = stream.readString(1, false);
         // Passing the current state gives the reader the boolean type; because the tag is
         // required, its absence is an error rather than keeping the true default.
         this.state = stream.read(this.state, 2, true);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12505, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         stream.write(this.errCode, 0);
         if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
         }

         stream.write(this.state, 2);
      }
   }

   public ShareGlobalSwitchResponse(int errCode, String errMsg, boolean state) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12505, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, Boolean.valueOf(state)});
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.state = true;
         this.errCode = errCode;
         this.errMsg = errMsg;
         this.state = state;
      }
   }
}
