/*
 * Request naming an id string and a numeric idType, encoded as JCE tags 0 and 1. Each method hands
 * the call to a redirector first when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetPidPlayInfoRequest extends JceStruct {
   public String id;
   public long idType;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12023, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // id is required, so decoding fails when tag 0 is missing. idType is optional and keeps its
      // current value, 0 for a new instance.
      this.id = stream.readString(0, true);
      this.idType = stream.read(this.idType, 1, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12023, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // Both fields are written with no null check, so id must be non-null before writeTo. The
      // constructors' empty default meets this unless null is passed in.
      stream.write(this.id, 0);
      stream.write(this.idType, 1);
   }

   public GetPidPlayInfoRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12023, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.id = "";
      this.idType = 0L;
   }

   public GetPidPlayInfoRequest(String id, long idType) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12023, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, id, Long.valueOf(idType)});
         return;
      }
      // The defaults are replaced by the arguments, including a null id, which writeTo does not
      // guard against.
      this.id = "";
      this.idType = 0L;
      this.id = id;
      this.idType = idType;
   }
}
