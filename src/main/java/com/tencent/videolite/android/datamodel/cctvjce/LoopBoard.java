/*
 * Holds one board entry as a Jce struct: a required poster at tag 0, plus an optional colour,
 * stream info, two flags, a decoration list, an ad id, a pid and an id type at tags 1 to 8.
 * readFrom and writeTo walk the same tags in the same order. The static prototypes give readFrom
 * the types of the nested structs and of the list elements. Every method and the static
 * initializer first ask PatchRedirectCenter for a redirector under class id 12121 and a per-method
 * index; when one is returned, the call is handed to it and the local body does not run.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LoopBoard extends JceStruct {
   public static PosterInfo cache_poster;
   public PosterInfo poster;
   public String topRectBgColor;
   public static VideoStreamInfo cache_info;
   public VideoStreamInfo info;
   public boolean isGradient;
   public boolean isAd;
   public static ArrayList<Decor> cache_decorList;
   public ArrayList<Decor> decorList;
   public String externalAdId;
   public String pid;
   public long idType;

   @Override
   public void readFrom(JceInputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12121, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, stream);
      } else {
         // Tag 0 is read as required, so a stream without it fails to decode instead of leaving
         // poster null.
         this.poster = (PosterInfo)stream.read(cache_poster, 0, true);
         this.topRectBgColor = stream.readString(1, false);
         this.info = (VideoStreamInfo)stream.read(cache_info, 2, false);
         // The current field value is passed as the fallback, so an absent tag 3 or 4 leaves the
         // flag as it was, which is false after the no-arg constructor.
         this.isGradient = stream.read(this.isGradient, 3, false);
         this.isAd = stream.read(this.isAd, 4, false);
         // The element type comes from the single Decor in cache_decorList; the decoded list's
         // length comes from the stream.
         this.decorList = (ArrayList)stream.read(cache_decorList, 5, false);
         this.externalAdId = stream.readString(6, false);
         this.pid = stream.readString(7, false);
         this.idType = stream.read(this.idType, 8, false);
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12121, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, stream);
      } else {
         // poster goes out with no null check, matching its required read. The nullable optional
         // fields below are skipped when null, so a reader sees those tags as absent.
         stream.write(this.poster, 0);
         if (this.topRectBgColor != null) {
            stream.write(this.topRectBgColor, 1);
         }

         if (this.info != null) {
            stream.write(this.info, 2);
         }

         // Primitives have no absent state, so both flags and idType at tag 8 are always written.
         stream.write(this.isGradient, 3);
         stream.write(this.isAd, 4);
         if (this.decorList != null) {
            stream.write(this.decorList, 5);
         }

         if (this.externalAdId != null) {
            stream.write(this.externalAdId, 6);
         }

         if (this.pid != null) {
            stream.write(this.pid, 7);
         }

         stream.write(this.idType, 8);
      }
   }

   /**
    * Strings default to empty, and the structs and the list to null. A writeTo right after this
    * omits info and decorList but still writes the three empty strings.
    */
   public LoopBoard() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12121, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.poster = null;
         this.topRectBgColor = "";
         this.info = null;
         this.isGradient = false;
         this.isAd = false;
         this.decorList = null;
         this.externalAdId = "";
         this.pid = "";
         this.idType = 0L;
      }
   }

   /**
    * Stores each argument as given; the decorList reference is shared with the caller.
    */
   public LoopBoard(PosterInfo poster, String topRectBgColor, VideoStreamInfo info, boolean isGradient, boolean isAd, ArrayList<Decor> decorList, String externalAdId, String pid, long idType) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12121, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, poster, topRectBgColor, info, Boolean.valueOf(isGradient), Boolean.valueOf(isAd), decorList, externalAdId, pid, Long.valueOf(idType));
      } else {
         this.poster = poster;
         this.topRectBgColor = topRectBgColor;
         this.info = info;
         this.isGradient = isGradient;
         this.isAd = isAd;
         this.decorList = decorList;
         this.externalAdId = externalAdId;
         this.pid = pid;
         this.idType = idType;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12121, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         // Prototype instances telling the Jce reader which element types to decode
         cache_poster = new PosterInfo();
         cache_info = new VideoStreamInfo();
         cache_decorList = new ArrayList<>();
         Decor decor = new Decor();
         cache_decorList.add(decor);
      }
   }
}
