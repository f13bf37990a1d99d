/*
 * Carries a banner's action, background colour string, left image URL and text, and converts them
 * to and from the JCE tagged binary format under tags 0 to 3. Every constructor and method first
 * asks PatchRedirectCenter for a redirector under this class's id and its own index. When one is
 * returned, the call is handed to it and the rest of the body is skipped. readFrom and writeTo use
 * the same tag for each field, so a stream written by one reads back through the other.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BannerInfo extends JceStruct {
   /**
    * Template instance that tells the stream which struct type to decode for tag 0. It is built
    * once in the static block, unless a redirector takes that step, in which case it stays null.
    */
   public static Action cache_action;
   public Action action;
   public String bgColor;
   public String leftImgUrl;
   public String text;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11833, (short) 5);
      if(redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_action = new Action();
      }
   }

   public BannerInfo() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11833, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      // The strings start empty but action starts null, so writeTo omits tag 0 for a banner built
      // this way.
      this.action = null;
      this.bgColor = "";
      this.leftImgUrl = "";
      this.text = "";
   }

   public BannerInfo(Action action, String bgColor, String leftImgUrl, String text) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11833, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, action, bgColor, leftImgUrl, text);
         return;
      }
      this.action = action;
      this.bgColor = bgColor;
      this.leftImgUrl = leftImgUrl;
      this.text = text;
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11833, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // All four tags are read as optional, so a stream lacking any of them still decodes.
      this.action = (Action)stream.read(cache_action, 0, false);
      this.bgColor = stream.readString(1, false);
      this.leftImgUrl = stream.readString(2, false);
      this.text = stream.readString(3, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11833, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // Each field is written only when non-null, so null fields are left out of the output and
      // the optional reads above accept their absence.
      Action action = this.action;
      if(action != null) {
         stream.write(action, 0);
      }

      String value = this.bgColor;
      if(value != null) {
         stream.write(value, 1);
      }

      value = this.leftImgUrl;
      if(value != null) {
         stream.write(value, 2);
      }

      value = this.text;
      if(value != null) {
         stream.write(value, 3);
      }

   }
}
