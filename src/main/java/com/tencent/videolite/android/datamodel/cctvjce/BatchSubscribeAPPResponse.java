/*
 * Holds an int error code and a message returned for a batch subscribe call, encoded as JCE tags 0
 * and 1, with each method first yielding to a PatchRedirectCenter redirector if one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BatchSubscribeAPPResponse extends JceStruct {
   public int errCode;
   public String errMsg;

   public BatchSubscribeAPPResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11835, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.errCode = 0;
      this.errMsg = "";
   }

   public BatchSubscribeAPPResponse(int errCode, String errMsg) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11835, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, errCode, errMsg);
         return;
      }
      this.errCode = errCode;
      this.errMsg = errMsg;
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11835, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // Passing errCode as the default means a stream without tag 0 leaves the current value, 0
      // after the no-argument constructor, so a missing code reads as 0.
      this.errCode = stream.read(this.errCode, 0, false);
      this.errMsg = stream.readString(1, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11835, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // errCode is always written, while errMsg is written only if non-null, so a null message
      // leaves tag 1 out of the stream.
      stream.write(this.errCode, 0);
      String errMsg = this.errMsg;
      if(errMsg != null) {
         stream.write(errMsg, 1);
      }

   }
}
