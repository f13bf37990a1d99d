/*
 * Wraps a single required data key string at JCE tag 0, with readFrom and writeTo giving its
 * serialized form. Each constructor and method first asks PatchRedirectCenter for a redirector
 * under class id 11962 and lets it handle the call when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FavoriteIDListRequest extends JceStruct {
   public String dataKey;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11962, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         this.dataKey = stream.readString(0, true);
      }
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11962, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         stream.write(this.dataKey, 0);
      }
   }

   public FavoriteIDListRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11962, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.dataKey = "";
      }
   }

   public FavoriteIDListRequest(String dataKey) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11962, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, dataKey);
      } else {
         // The empty default is set and then replaced by the argument, so the net result is
         // exactly what the caller passed, null included.
         this.dataKey = "";
         this.dataKey = dataKey;
      }
   }
}
