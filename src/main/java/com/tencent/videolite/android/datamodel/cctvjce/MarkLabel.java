/*
 * Models a mark label as a Jce struct: a required type and position at tags 0 and 1, plus an
 * optional colour, three texts, an image URL, an opt type and a UI type. Beside the raw texts it
 * keeps three derived CharSequence fields. After decoding, or after the full constructor,
 * transformHtmlText turns each text that looks like HTML into styled text with Html.fromHtml and
 * copies the others unchanged. The static sCanParse flag is shared by all instances; once any
 * conversion throws, it turns false and later transforms copy raw text only. The derived fields
 * are never serialized, and each method can be handed to a redirector under class id 12123.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import android.text.Html;
import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MarkLabel extends JceStruct {
   public byte type;
   public byte position;
   public String bgColor;
   public String primeText;
   public String minorText;
   public String markImageUrl;
   public byte optType;
   public int uiType;
   public String thirdText;
   /**
    * Set by transformHtmlText. They stay null after the no-arg constructor until readFrom or
    * transformHtmlText runs.
    */
   public CharSequence primeHtmlText = null;
   public CharSequence minorHtmlText = null;
   public CharSequence thirdHtmlText = null;
   /**
    * Set true in the static initializer and only ever cleared, by tryTransformToHtml.
    */
   public static boolean sCanParse;

   /**
    * Needs a non-empty string containing "<" plus either "</" or "<br/>". For example, "a<b>x</b>"
    * and "x<br/>y" pass, while "1<2" and "x<br>y" do not.
    */
   public static boolean isHtmlText(String text) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12123, (short) 7);
      return redirector != null ? ((Boolean)redirector.redirect((short) 7, text)).booleanValue() : !TextUtils.isEmpty(text) && text.contains("<") && (text.contains("</") || text.contains("<br/>"));
   }

   /**
    * Returns the Spanned from Html.fromHtml for HTML-looking text and the input itself otherwise,
    * so null or empty input comes back unchanged. This method does not check sCanParse itself;
    * transformHtmlText does.
    */
   public static CharSequence tryTransformToHtml(String text) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12123, (short) 6);
      if (redirector != null) {
         return (CharSequence)redirector.redirect((short) 6, text);
      } else {
         CharSequence result;
         try {
            result = (CharSequence)(isHtmlText(text) ? Html.fromHtml(text) : text);
         } catch (Throwable e) {
            // Stop trying to parse HTML after the first failure
            sCanParse = false;
            result = text;
         }

         return result;
      }
   }

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12123, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Type and position are read as required, so a stream missing tag 0 or 1 fails to decode.
         this.type = stream.read(this.type, 0, true);
         this.position = stream.read(this.position, 1, true);
         this.bgColor = stream.readString(2, false);
         this.primeText = stream.readString(3, false);
         this.minorText = stream.readString(4, false);
         this.markImageUrl = stream.readString(5, false);
         this.optType = stream.read(this.optType, 6, false);
         this.uiType = stream.read(this.uiType, 7, false);
         this.thirdText = stream.readString(8, false);
         // Runs after every tag is read, so the derived fields reflect the newly decoded texts.
         this.transformHtmlText();
      }
   }

   @Override
   public String toString() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12123, (short) 8);
      // The hash code is appended to tell apart labels whose contents are equal.
      return redirector != null ? (String)redirector.redirect((short) 8, this) : "type = " + this.type + ", position = " + this.position + ", bgColor = " + this.bgColor + ", prime = " + this.primeText + ", minor = " + this.minorText + ", third = " + this.thirdText + ", imageUrl = " + this.markImageUrl + ", code = " + this.hashCode();
   }

   public void transformHtmlText() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12123, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5, this);
      } else {
         // The flag is checked once per call. If the first conversion clears it, the other two
         // texts still go through tryTransformToHtml in this call.
         if (sCanParse) {
            this.primeHtmlText = tryTransformToHtml(this.primeText);
            this.minorHtmlText = tryTransformToHtml(this.minorText);
            this.thirdHtmlText = tryTransformToHtml(this.thirdText);
         } else {
            this.primeHtmlText = this.primeText;
            this.minorHtmlText = this.minorText;
            this.thirdHtmlText = this.thirdText;
         }

      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12123, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         // Only the raw strings are written; a reader rebuilds the derived fields in readFrom.
         stream.write(this.type, 0);
         stream.write(this.position, 1);
         if (this.bgColor != null) {
            stream.write(this.bgColor, 2);
         }

         if (this.primeText != null) {
            stream.write(this.primeText, 3);
         }

         if (this.minorText != null) {
            stream.write(this.minorText, 4);
         }

         if (this.markImageUrl != null) {
            stream.write(this.markImageUrl, 5);
         }

         stream.write(this.optType, 6);
         stream.write(this.uiType, 7);
         if (this.thirdText != null) {
            stream.write(this.thirdText, 8);
         }

      }
   }

   /**
    * Unlike the full constructor, this one does not call transformHtmlText, so the derived fields
    * stay null.
    */
   public MarkLabel() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12123, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.type = 0;
         this.position = 0;
         this.bgColor = "";
         this.primeText = "";
         this.minorText = "";
         this.markImageUrl = "";
         this.optType = 0;
         this.uiType = 0;
         this.thirdText = "";
      }

   }

   public MarkLabel(byte type, byte position, String bgColor, String primeText, String minorText, String markImageUrl, byte optType, int uiType, String thirdText) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12123, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, Byte.valueOf(type), Byte.valueOf(position), bgColor, primeText, minorText, markImageUrl, Byte.valueOf(optType), Integer.valueOf(uiType), thirdText);
      } else {
         this.type = type;
         this.position = position;
         this.bgColor = bgColor;
         this.primeText = primeText;
         this.minorText = minorText;
         this.markImageUrl = markImageUrl;
         this.optType = optType;
         this.uiType = uiType;
         this.thirdText = thirdText;
         // Fills the derived fields right away, without needing a decode.
         this.transformHtmlText();
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12123, (short) 9);
      if (redirector != null) {
         redirector.redirect((short) 9);
      } else {
         sCanParse = true;
      }

   }
}
