/*
 * Carries an icon URL and two TextInfo values for one country entry as a Jce struct whose three
 * tags, 0 to 2, are all optional. readFrom decodes them using the static TextInfo prototypes, and
 * writeTo emits only the fields that are not null. Each method and the static initializer can be
 * delegated to a redirector under class id 12124.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MatchCountryItem extends JceStruct {
   public String countryIconUrl;
   public static TextInfo cache_countryName;
   public TextInfo countryName;
   public static TextInfo cache_countryGrade;
   public TextInfo countryGrade;

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12124, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // All three reads are optional, so a stream holding none of these tags still decodes.
         this.countryIconUrl = stream.readString(0, false);
         this.countryName = (TextInfo)stream.read(cache_countryName, 1, false);
         this.countryGrade = (TextInfo)stream.read(cache_countryGrade, 2, false);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12124, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         // Each field is skipped when null. A default-constructed item therefore writes only its
         // empty icon URL at tag 0.
         if (this.countryIconUrl != null) {
            stream.write(this.countryIconUrl, 0);
         }

         if (this.countryName != null) {
            stream.write(this.countryName, 1);
         }

         if (this.countryGrade != null) {
            stream.write(this.countryGrade, 2);
         }

      }
   }

   /**
    * Leaves both TextInfo fields null until they are set or decoded.
    */
   public MatchCountryItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12124, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.countryIconUrl = "";
         this.countryName = null;
         this.countryGrade = null;
      }

   }

   public MatchCountryItem(String countryIconUrl, TextInfo countryName, TextInfo countryGrade) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12124, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, countryIconUrl, countryName, countryGrade);
      } else {
         this.countryIconUrl = countryIconUrl;
         this.countryName = countryName;
         this.countryGrade = countryGrade;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12124, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         // Two separate prototypes, one per field, used only as type hints by readFrom.
         cache_countryName = new TextInfo();
         cache_countryGrade = new TextInfo();
      }
   }
}
