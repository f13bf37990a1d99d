/*
 * Holds the result of a share action and encodes it under JCE tags 0 to 2: an error code, an error
 * message and an optional ShareItem. Tags 0 and 1 are required on read and written
 * unconditionally. The item at tag 2 is optional and is written only when non-null. Each member
 * runs its own body only when PatchRedirectCenter returns no redirector for class id 12503.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ShareActionResponse extends JceStruct {
   public int errCode;
   public String errMsg;
   public ShareItem item;
   public static ShareItem cache_item;

   public ShareActionResponse() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12503, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.item = null;
      }
   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12503, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         this.errCode = stream.read(this.errCode, 0, true);
         // Unlike in SecondaryFeedListResponse and ShareGlobalSwitchResponse, errMsg is required
         // here, so a stream that lacks tag 1 fails to decode.
         this.errMsg = stream.readString(1, true);
         // cache_item, created in the static block, tells the reader to build a ShareItem for tag
         // 2.
         this.item = (ShareItem) stream.read(cache_item, 2, false);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12503, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         stream.write(this.errCode, 0);
         stream.write(this.errMsg, 1);
         if (this.item != null) {
            stream.write(this.item, 2);
         }
      }
   }

   public ShareActionResponse(int errCode, String errMsg, ShareItem item) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12503, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, item});
      } else {
         this.errCode = 0;
         this.errMsg = "";
         this.item = null;
         // The arguments overwrite the defaults as given, so a null item means that writeTo omits
         // tag 2.
         this.errCode = errCode;
         this.errMsg = errMsg;
         this.item = item;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12503, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_item = new ShareItem();
      }
   }
}
