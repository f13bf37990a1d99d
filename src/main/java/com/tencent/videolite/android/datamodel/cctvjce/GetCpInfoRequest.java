/*
 * Wraps the single cpId string of a CP info request as required JCE tag 0, checking for a
 * redirector under class id 12017 before each constructor and method body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetCpInfoRequest extends JceStruct {
   public String cpId;

   public GetCpInfoRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12017, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, (Object)this);
      } else {
         this.cpId = "";
      }
   }

   public GetCpInfoRequest(String cpId) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12017, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, this, cpId);
      } else {
         // The empty default is overwritten at once, so a null cpId argument leaves the field
         // null.
         this.cpId = "";
         this.cpId = cpId;
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12017, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // Tag 0 is required, so a stream without it fails to decode.
         this.cpId = stream.readString(0, true);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12017, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         // Written without a null check, matching the required read, so cpId is expected to hold a
         // value before encoding.
         stream.write(this.cpId, 0);
      }
   }
}
