/*
 * Carries a share request made of a ShareItem and a byte shareToType, encoded under JCE tags 0 and
 * 1. readFrom decodes the nested item by passing the static cache_item as a template. Every member
 * first looks up a redirector from PatchRedirectCenter under class id 12502 and runs its own body
 * only when none is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ShareActionRequest extends JceStruct {
   public ShareItem item;
   public byte shareToType;
   public static ShareItem cache_item;

   public ShareActionRequest() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12502, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.item = null;
         this.shareToType = 0;
      }
   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12502, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Both tags are required, so a stream missing either one is an error rather than leaving
         // the defaults in place.
         this.item = (ShareItem) stream.read(cache_item, 0, true);
         this.shareToType = stream.read(this.shareToType, 1, true);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12502, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         // Both fields are written without null checks, which matches their required status in
         // readFrom.
         stream.write(this.item, 0);
         stream.write(this.shareToType, 1);
      }
   }

   public ShareActionRequest(ShareItem item, byte shareToType) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12502, (short) 2);
      if (redirector != null) {
         // The arguments are boxed into an Object array, with shareToType wrapped as a Byte,
         // before they are handed to the redirector.
         redirector.redirect((short) 2, new Object[]{this, item, Byte.valueOf(shareToType)});
      } else {
         this.item = null;
         this.shareToType = 0;
         this.item = item;
         this.shareToType = shareToType;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12502, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_item = new ShareItem();
      }
   }
}
