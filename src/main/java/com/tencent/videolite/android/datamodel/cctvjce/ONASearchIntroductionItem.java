/*
 * Holds a search introduction card with a background image URL, a decorated poster, a round flag,
 * follow and heat texts and two heat icon URLs, and serializes it with JCE tags 0 to 6. bgImageUrl
 * at tag 0 and poster at tag 1 are required on read and written unconditionally; the other tags
 * are optional. The three static templates describe the nested struct types to the decoder. Each
 * method and the static initializer defer to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchIntroductionItem extends JceStruct {
   /**
    * Shared templates passed to the stream in readFrom; they are filled once in the static block.
    */
   public static DecorPoster cache_poster;
   public static TextInfo cache_followText;
   public static TextInfo cache_heatText;
   public String bgImageUrl;
   public DecorPoster poster;
   public boolean isRound;
   public TextInfo followText;
   public TextInfo heatText;
   public String heatLeftIconUrl;
   public String heatRightIconUrl;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12327, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5);
      } else {
         cache_poster = new DecorPoster();
         cache_followText = new TextInfo();
         cache_heatText = new TextInfo();
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12327, (short)4);
      if(redirector != null) {
         redirector.redirect((short)4, this, stream);
      } else {
         // Tags 0 and 1 are required, so decoding fails when either is missing.
         this.bgImageUrl = stream.readString(0, true);
         this.poster = (DecorPoster)stream.read(cache_poster, 1, true);
         // isRound passes its current value as the fallback, so an absent tag 2 leaves it false
         // after no-arg construction.
         this.isRound = stream.read(this.isRound, 2, false);
         this.followText = (TextInfo)stream.read(cache_followText, 3, false);
         this.heatText = (TextInfo)stream.read(cache_heatText, 4, false);
         this.heatLeftIconUrl = stream.readString(5, false);
         this.heatRightIconUrl = stream.readString(6, false);
      }

   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12327, (short)3);
      if(redirector != null) {
         redirector.redirect((short)3, this, stream);
      } else {
         // Write order and tags mirror readFrom, so changing a tag here needs the same change
         // there.
         stream.write(this.bgImageUrl, 0);
         stream.write(this.poster, 1);
         stream.write(this.isRound, 2);
         // Fields at tags 3 to 6 are skipped when null, so they arrive absent and readFrom reads
         // them as missing.
         if(this.followText != null) {
            stream.write(this.followText, 3);
         }

         if(this.heatText != null) {
            stream.write(this.heatText, 4);
         }

         if(this.heatLeftIconUrl != null) {
            stream.write(this.heatLeftIconUrl, 5);
         }

         if(this.heatRightIconUrl != null) {
            stream.write(this.heatRightIconUrl, 6);
         }
      }

   }

   public ONASearchIntroductionItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12327, (short)1);
      if(redirector != null) {
         redirector.redirect((short)1, this);
      } else {
         // Strings start as "", isRound as false, and the poster and both texts as null.
         this.bgImageUrl = "";
         this.poster = null;
         this.isRound = false;
         this.followText = null;
         this.heatText = null;
         this.heatLeftIconUrl = "";
         this.heatRightIconUrl = "";
      }

   }

   public ONASearchIntroductionItem(String bgImageUrl, DecorPoster poster, boolean isRound, TextInfo followText, TextInfo heatText, String heatLeftIconUrl, String heatRightIconUrl) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12327, (short)2);
      if(redirector != null) {
         redirector.redirect((short)2, this, new Object[]{bgImageUrl, poster, Boolean.valueOf(isRound), followText, heatText, heatLeftIconUrl, heatRightIconUrl});
      } else {
         // Defaults are set first and then replaced by the arguments, which are stored as given.
         this.bgImageUrl = "";
         this.poster = null;
         this.isRound = false;
         this.followText = null;
         this.heatText = null;
         this.heatLeftIconUrl = "";
         this.heatRightIconUrl = "";
         this.bgImageUrl = bgImageUrl;
         this.poster = poster;
         this.isRound = isRound;
         this.followText = followText;
         this.heatText = heatText;
         this.heatLeftIconUrl = heatLeftIconUrl;
         this.heatRightIconUrl = heatRightIconUrl;
      }

   }
}
