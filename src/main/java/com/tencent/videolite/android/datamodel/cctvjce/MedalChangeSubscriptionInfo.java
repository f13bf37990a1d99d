/*
 * Holds a title, an isSubscribed flag, a datakey and an Impression as a JCE struct that is written
 * and read under tags 0 to 3. Every member first consults PatchRedirectCenter under class id
 * 12128. The static cache_impression prototype tells readFrom which type to decode at tag 3.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MedalChangeSubscriptionInfo extends JceStruct {
   public static Impression cache_impression;
   public String title;
   public boolean isSubscribed;
   public String datakey;
   public Impression impression;

   @Override
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12128, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      if (this.title != null) {
         _os.write(this.title, 0);
      }

      // The boolean is always written, while the three references at tags 0, 2 and 3 are written
      // only when non-null.
      _os.write(this.isSubscribed, 1);
      if (this.datakey != null) {
         _os.write(this.datakey, 2);
      }

      if (this.impression != null) {
         _os.write(this.impression, 3);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12128, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      // All four reads pass false, so no tag is mandatory.
      this.title = _is.readString(0, false);
      // The current flag is passed as the default, so a freshly built instance that meets no tag 1
      // keeps isSubscribed true.
      this.isSubscribed = _is.read(this.isSubscribed, 1, false);
      this.datakey = _is.readString(2, false);
      this.impression = (Impression)_is.read(cache_impression, 3, false);
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12128, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_impression = new Impression();
      }
   }

   public MedalChangeSubscriptionInfo() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12128, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.title = "";
      // isSubscribed starts as true rather than false, and readFrom keeps that value when tag 1 is
      // missing.
      this.isSubscribed = true;
      this.datakey = "";
      this.impression = null;
   }

   public MedalChangeSubscriptionInfo(String title, boolean isSubscribed, String datakey, Impression impression) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12128, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, title, Boolean.valueOf(isSubscribed), datakey, impression);
         return;
      }
      this.title = "";
      // These defaults are overwritten right away by the arguments.
      this.isSubscribed = true;
      this.datakey = "";
      this.impression = null;
      this.title = title;
      this.isSubscribed = isSubscribed;
      this.datakey = datakey;
      this.impression = impression;
   }
}
