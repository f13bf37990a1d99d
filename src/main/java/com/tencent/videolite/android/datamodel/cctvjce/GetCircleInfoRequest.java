/*
 * Holds the two string identifiers pid and vid of a circle info request and reads and writes them
 * as optional JCE tags 0 and 1. Each constructor and both methods check for a redirector under
 * class id 12013 first and delegate to it when present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetCircleInfoRequest extends JceStruct {
   public String pid;
   public String vid;

   public GetCircleInfoRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12013, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, (Object)this);
      } else {
         this.pid = "";
         this.vid = "";
      }
   }

   public GetCircleInfoRequest(String pid, String vid) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12013, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, this, pid, vid);
      } else {
         // The empty defaults are overwritten by the arguments, so null inputs stay null.
         this.pid = "";
         this.vid = "";
         this.pid = pid;
         this.vid = vid;
      }
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12013, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // Both tags are optional, so a missing pid or vid decodes as null instead of raising an
         // error.
         this.pid = stream.readString(0, false);
         this.vid = stream.readString(1, false);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12013, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         // Null fields are left out of the output, which matches the optional reads and keeps a
         // round trip consistent.
         if (this.pid != null) {
            stream.write(this.pid, 0);
         }

         if (this.vid != null) {
            stream.write(this.vid, 1);
         }
      }
   }
}
