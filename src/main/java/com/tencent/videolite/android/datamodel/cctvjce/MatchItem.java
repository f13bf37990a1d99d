/*
 * Carries one match entry as a JCE struct and converts it to and from a tagged binary stream.
 * writeTo emits the fields under tags 0 to 18, and readFrom reads the same tags back into the same
 * fields, so the tag numbers in the two methods must stay paired. The static cache_ prototypes are
 * shared by all instances and tell the reader which type to decode for each nested field. Each
 * constructor, both stream methods and the static initializer first ask PatchRedirectCenter for a
 * redirector under class id 12127 and their own method index. When one is returned, the call is
 * passed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MatchItem extends JceStruct {
   /**
    * These static prototypes serve only as type hints for readFrom. Each list cache holds one
    * sample element so the reader can decode the list's element type.
    */
   public static ArrayList<Decor> cache_subscriptList;
   public static TextInfo cache_matchTitle;
   public static TextInfo cache_matchContent;
   public static ArrayList<MatchCountryItem> cache_countryList;
   public static OWGButtonItem cache_buttonData;
   public static Action cache_action;
   public static TextInfo cache_matchAdditionalDesc;
   public static TextInfo cache_matchViewNumber;
   public static TextInfo cache_matchPreviewNumber;
   public static Impression cache_impression;
   /**
    * matchId is the one field that is written unconditionally and read as required, at tag 0.
    * Every other reference field is optional on the wire.
    */
   public String matchId;
   public String titleBgImg;
   public String titleBgColor;
   public ArrayList<Decor> subscriptList;
   public TextInfo matchTitle;
   public String contentBgImg;
   public String contentBgColor;
   public int matchType;
   public TextInfo matchContent;
   public ArrayList<MatchCountryItem> countryList;
   public int matchState;
   public OWGButtonItem buttonData;
   public String pid;
   public Action action;
   public TextInfo matchAdditionalDesc;
   public TextInfo matchViewNumber;
   public TextInfo matchPreviewNumber;
   public String liveState;
   public Impression impression;

   @Override
   public void writeTo(JceOutputStream _os) {
      // Index 3 marks this method. A non-null redirector takes over the whole write, and nothing
      // is written here.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12127, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // Tag 0 is written with no null check, matching the required read in readFrom.
      _os.write(this.matchId, 0);
      // Null references are skipped rather than written, so a field a constructor left null is
      // simply absent from the stream. The ints at tags 7 and 10 are always written.
      if (this.titleBgImg != null) {
         _os.write(this.titleBgImg, 1);
      }

      if (this.titleBgColor != null) {
         _os.write(this.titleBgColor, 2);
      }

      if (this.subscriptList != null) {
         _os.write(this.subscriptList, 3);
      }

      if (this.matchTitle != null) {
         _os.write(this.matchTitle, 4);
      }

      if (this.contentBgImg != null) {
         _os.write(this.contentBgImg, 5);
      }

      if (this.contentBgColor != null) {
         _os.write(this.contentBgColor, 6);
      }

      _os.write(this.matchType, 7);
      if (this.matchContent != null) {
         _os.write(this.matchContent, 8);
      }

      if (this.countryList != null) {
         _os.write(this.countryList, 9);
      }

      _os.write(this.matchState, 10);
      if (this.buttonData != null) {
         _os.write(this.buttonData, 11);
      }

      if (this.pid != null) {
         _os.write(this.pid, 12);
      }

      if (this.action != null) {
         _os.write(this.action, 13);
      }

      if (this.matchAdditionalDesc != null) {
         _os.write(this.matchAdditionalDesc, 14);
      }

      if (this.matchViewNumber != null) {
         _os.write(this.matchViewNumber, 15);
      }

      if (this.matchPreviewNumber != null) {
         _os.write(this.matchPreviewNumber, 16);
      }

      if (this.liveState != null) {
         _os.write(this.liveState, 17);
      }

      if (this.impression != null) {
         _os.write(this.impression, 18);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12127, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      // Passing true marks tag 0 as required, so the reader rejects a stream without it instead of
      // defaulting matchId.
      this.matchId = _is.readString(0, true);
      this.titleBgImg = _is.readString(1, false);
      this.titleBgColor = _is.readString(2, false);
      // Nested and list fields are decoded with the static cache_ prototypes as type samples. The
      // raw ArrayList casts rely on the stream holding the matching element types.
      this.subscriptList = (ArrayList)_is.read(cache_subscriptList, 3, false);
      this.matchTitle = (TextInfo)_is.read(cache_matchTitle, 4, false);
      this.contentBgImg = _is.readString(5, false);
      this.contentBgColor = _is.readString(6, false);
      // For the ints, the current field value is passed as the default, so a missing tag 7 or 10
      // leaves matchType or matchState unchanged.
      this.matchType = _is.read(this.matchType, 7, false);
      this.matchContent = (TextInfo)_is.read(cache_matchContent, 8, false);
      this.countryList = (ArrayList)_is.read(cache_countryList, 9, false);
      this.matchState = _is.read(this.matchState, 10, false);
      this.buttonData = (OWGButtonItem)_is.read(cache_buttonData, 11, false);
      this.pid = _is.readString(12, false);
      this.action = (Action)_is.read(cache_action, 13, false);
      this.matchAdditionalDesc = (TextInfo)_is.read(cache_matchAdditionalDesc, 14, false);
      this.matchViewNumber = (TextInfo)_is.read(cache_matchViewNumber, 15, false);
      this.matchPreviewNumber = (TextInfo)_is.read(cache_matchPreviewNumber, 16, false);
      this.liveState = _is.readString(17, false);
      this.impression = (Impression)_is.read(cache_impression, 18, false);
   }

   static {
      // Index 5 covers class initialization. If a redirector is returned, the cache_ fields are
      // not filled here.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12127, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         // Each list prototype gets exactly one element so readFrom can learn the element type,
         // for example Decor for tag 3.
         cache_subscriptList = new ArrayList();
         Decor decor = new Decor();
         cache_subscriptList.add(decor);
         cache_matchTitle = new TextInfo();
         cache_matchContent = new TextInfo();
         cache_countryList = new ArrayList();
         MatchCountryItem item = new MatchCountryItem();
         cache_countryList.add(item);
         cache_buttonData = new OWGButtonItem();
         cache_action = new Action();
         cache_matchAdditionalDesc = new TextInfo();
         cache_matchViewNumber = new TextInfo();
         cache_matchPreviewNumber = new TextInfo();
         cache_impression = new Impression();
      }
   }

   public MatchItem() {
      // Strings default to empty, ints to zero, and nested objects and lists to null. A fresh
      // instance therefore writes only its strings and the two ints.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12127, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.matchId = "";
      this.titleBgImg = "";
      this.titleBgColor = "";
      this.subscriptList = null;
      this.matchTitle = null;
      this.contentBgImg = "";
      this.contentBgColor = "";
      this.matchType = 0;
      this.matchContent = null;
      this.countryList = null;
      this.matchState = 0;
      this.buttonData = null;
      this.pid = "";
      this.action = null;
      this.matchAdditionalDesc = null;
      this.matchViewNumber = null;
      this.matchPreviewNumber = null;
      this.liveState = "";
      this.impression = null;
   }

   public MatchItem(String matchId, String titleBgImg, String titleBgColor, ArrayList<Decor> subscriptList, TextInfo matchTitle, String contentBgImg, String contentBgColor, int matchType, TextInfo matchContent, ArrayList<MatchCountryItem> countryList, int matchState, OWGButtonItem buttonData, String pid, Action action, TextInfo matchAdditionalDesc, TextInfo matchViewNumber, TextInfo matchPreviewNumber, String liveState, Impression impression) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12127, (short) 2);
      if (redirector != null) {
         // The two ints are boxed so they can travel through the redirector's argument list
         // alongside the references.
         redirector.redirect((short) 2, this, matchId, titleBgImg, titleBgColor, subscriptList, matchTitle, contentBgImg, contentBgColor, Integer.valueOf(matchType), matchContent, countryList, Integer.valueOf(matchState), buttonData, pid, action, matchAdditionalDesc, matchViewNumber, matchPreviewNumber, liveState, impression);
         return;
      }
      // Defaults are set first, and then every field is overwritten by its argument. Passing null
      // for a reference makes that field null, and writeTo then omits it. The exception is
      // matchId, which writeTo passes to the stream without a null check.
      this.matchId = "";
      this.titleBgImg = "";
      this.titleBgColor = "";
      this.subscriptList = null;
      this.matchTitle = null;
      this.contentBgImg = "";
      this.contentBgColor = "";
      this.matchType = 0;
      this.matchContent = null;
      this.countryList = null;
      this.matchState = 0;
      this.buttonData = null;
      this.pid = "";
      this.action = null;
      this.matchAdditionalDesc = null;
      this.matchViewNumber = null;
      this.matchPreviewNumber = null;
      this.liveState = "";
      this.impression = null;
      this.matchId = matchId;
      this.titleBgImg = titleBgImg;
      this.titleBgColor = titleBgColor;
      this.subscriptList = subscriptList;
      this.matchTitle = matchTitle;
      this.contentBgImg = contentBgImg;
      this.contentBgColor = contentBgColor;
      this.matchType = matchType;
      this.matchContent = matchContent;
      this.countryList = countryList;
      this.matchState = matchState;
      this.buttonData = buttonData;
      this.pid = pid;
      this.action = action;
      this.matchAdditionalDesc = matchAdditionalDesc;
      this.matchViewNumber = matchViewNumber;
      this.matchPreviewNumber = matchPreviewNumber;
      this.liveState = liveState;
      this.impression = impression;
   }
}
