/*
 * Response with an error code, a message and a string named actionUrl, read and written as JCE
 * tags 0 to 2. Each constructor and encoding method first defers to a PatchRedirectCenter
 * redirector when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetHomeTabWelfareEntryActionResponse extends JceStruct {
   public int errCode;
   public String errMsg;
   public String actionUrl;

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12022, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // All three tags are optional on read, so even errCode may be absent. It then keeps its
      // current value, which is 0 after the no-arg constructor.
      this.errCode = stream.read(this.errCode, 0, false);
      this.errMsg = stream.readString(1, false);
      this.actionUrl = stream.readString(2, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12022, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // errCode is always written; the two strings are written only when non-null. Constructing
      // with a null actionUrl, for example, writes tags 0 and 1 only.
      stream.write(this.errCode, 0);
      if (this.errMsg != null) {
         stream.write(this.errMsg, 1);
      }

      if (this.actionUrl != null) {
         stream.write(this.actionUrl, 2);
      }

   }

   public GetHomeTabWelfareEntryActionResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12022, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      // Strings default to empty, not null, so a default instance writes all three tags.
      this.errCode = 0;
      this.errMsg = "";
      this.actionUrl = "";
   }

   public GetHomeTabWelfareEntryActionResponse(int errCode, String errMsg, String actionUrl) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12022, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, actionUrl});
         return;
      }
      // Defaults are overwritten by the arguments; a null string argument stays null and is then
      // skipped by writeTo.
      this.errCode = 0;
      this.errMsg = "";
      this.actionUrl = "";
      this.errCode = errCode;
      this.errMsg = errMsg;
      this.actionUrl = actionUrl;
   }
}
