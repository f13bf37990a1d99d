/*
 * Describes a large live video card: an image URL, three TextInfo texts, an int status, optional
 * reservation info, an action and two Impression values, under JCE tags 0 to 8. Tags 0 to 4 are
 * read as required and written unconditionally, while tags 5 to 8 are optional on both sides.
 * Seven static templates, one per struct field, let readFrom name the type to decode for each tag.
 * Each method first checks PatchRedirectCenter and returns early if a redirector takes the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BigVideoLiveItem extends JceStruct {
   /**
    * One template per struct-typed field, shared by all instances and used only to guide decoding.
    * They stay null if the static step is redirected.
    */
   public static TextInfo cache_title;
   public static TextInfo cache_subtitle;
   public static TextInfo cache_buttonText;
   public static BigVideoLiveReservationInfo cache_reservationInfo;
   public static Action cache_action;
   public static Impression cache_impression;
   public static Impression cache_buttonImpression;
   public Action action;
   public Impression buttonImpression;
   public TextInfo buttonText;
   public Impression impression;
   public String imgUrl;
   public BigVideoLiveReservationInfo reservationInfo;
   public int status;
   public TextInfo subtitle;
   public TextInfo title;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11838, (short) 5);
      if(redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_title = new TextInfo();
         cache_subtitle = new TextInfo();
         cache_buttonText = new TextInfo();
         cache_reservationInfo = new BigVideoLiveReservationInfo();
         cache_action = new Action();
         cache_impression = new Impression();
         cache_buttonImpression = new Impression();
      }
   }

   public BigVideoLiveItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11838, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      // Only imgUrl gets a non-null default. The three TextInfo fields that readFrom and writeTo
      // treat as required start null, so they need to be assigned before writeTo is called.
      this.imgUrl = "";
      this.title = null;
      this.subtitle = null;
      this.buttonText = null;
      this.status = 0;
      this.reservationInfo = null;
      this.action = null;
      this.impression = null;
      this.buttonImpression = null;
   }

   /**
    * Stores the given references as passed, with no copying. status is boxed only to hand it to
    * the redirector.
    */
   public BigVideoLiveItem(String imgUrl, TextInfo title, TextInfo subtitle, TextInfo buttonText, int status, BigVideoLiveReservationInfo reservationInfo, Action action, Impression impression, Impression buttonImpression) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11838, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, imgUrl, title, subtitle, buttonText, Integer.valueOf(status), reservationInfo, action, impression, buttonImpression);
         return;
      }
      this.imgUrl = imgUrl;
      this.title = title;
      this.subtitle = subtitle;
      this.buttonText = buttonText;
      this.status = status;
      this.reservationInfo = reservationInfo;
      this.action = action;
      this.impression = impression;
      this.buttonImpression = buttonImpression;
   }

   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11838, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, stream);
         return;
      }
      // The true flag marks tags 0 to 4 as mandatory, so decoding a stream that lacks any of them
      // fails instead of keeping defaults.
      this.imgUrl = stream.readString(0, true);
      this.title = (TextInfo)stream.read(cache_title, 1, true);
      this.subtitle = (TextInfo)stream.read(cache_subtitle, 2, true);
      this.buttonText = (TextInfo)stream.read(cache_buttonText, 3, true);
      this.status = stream.read(this.status, 4, true);
      // Tags 5 to 8 are optional and may be absent from the stream.
      this.reservationInfo = (BigVideoLiveReservationInfo)stream.read(cache_reservationInfo, 5, false);
      this.action = (Action)stream.read(cache_action, 6, false);
      this.impression = (Impression)stream.read(cache_impression, 7, false);
      this.buttonImpression = (Impression)stream.read(cache_buttonImpression, 8, false);
   }

   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11838, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, stream);
         return;
      }
      // The required fields are written with no null check, matching the required reads above.
      stream.write(this.imgUrl, 0);
      stream.write(this.title, 1);
      stream.write(this.subtitle, 2);
      stream.write(this.buttonText, 3);
      stream.write(this.status, 4);
      // The optional fields are skipped when null, so the reader sees them as absent tags.
      BigVideoLiveReservationInfo reservationInfo = this.reservationInfo;
      if(reservationInfo != null) {
         stream.write(reservationInfo, 5);
      }

      Action action = this.action;
      if(action != null) {
         stream.write(action, 6);
      }

      Impression impression = this.impression;
      if(impression != null) {
         stream.write(impression, 7);
      }

      Impression buttonImpression = this.buttonImpression;
      if(buttonImpression != null) {
         stream.write(buttonImpression, 8);
      }

   }
}
