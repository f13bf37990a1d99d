/*
 * Request carrying one optional string, dataKey, under JCE tag 0, with read and write methods and
 * two constructors that each defer first to a PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetGShootTopicRequest extends JceStruct {
   public String dataKey;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12019, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // Tag 0 is optional, so a payload without it decodes without error.
      this.dataKey = stream.readString(0, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12019, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // A null dataKey writes nothing, giving an empty body. The default empty string is still
      // written under tag 0.
      if (this.dataKey != null) {
         stream.write(this.dataKey, 0);
      }

   }

   public GetGShootTopicRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12019, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.dataKey = "";
   }

   public GetGShootTopicRequest(String dataKey) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12019, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, dataKey);
         return;
      }
      // The empty default is replaced at once by the argument, which may be null.
      this.dataKey = "";
      this.dataKey = dataKey;
   }
}
