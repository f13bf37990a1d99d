/*
 * Holds a rank TextInfo, country and flag strings, gold, silver, copper and total values kept as
 * strings, plus an Action and an Impression, serialized as a JCE struct under tags 0 to 8. writeTo
 * and readFrom use the same tag for each field. The static cache_ prototypes give readFrom the
 * types for the three nested objects at tags 0, 7 and 8. Every member first asks
 * PatchRedirectCenter for a redirector under class id 12131 and hands the call over when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MedalData extends JceStruct {
   /**
    * Shared type samples for readFrom, built once in the static block unless a redirector takes
    * over class initialization.
    */
   public static TextInfo cache_rank;
   public static Action cache_action;
   public static Impression cache_impression;
   public TextInfo rank;
   public String country;
   public String nationalFlag;
   public String goldNum;
   public String silverNum;
   public String copperNum;
   public String totalNum;
   public Action action;
   public Impression impression;

   @Override
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12131, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // Every field here is a reference and is written only when non-null. A default instance
      // therefore writes just the six empty strings at tags 1 to 6.
      if (this.rank != null) {
         _os.write(this.rank, 0);
      }

      if (this.country != null) {
         _os.write(this.country, 1);
      }

      if (this.nationalFlag != null) {
         _os.write(this.nationalFlag, 2);
      }

      if (this.goldNum != null) {
         _os.write(this.goldNum, 3);
      }

      if (this.silverNum != null) {
         _os.write(this.silverNum, 4);
      }

      if (this.copperNum != null) {
         _os.write(this.copperNum, 5);
      }

      if (this.totalNum != null) {
         _os.write(this.totalNum, 6);
      }

      if (this.action != null) {
         _os.write(this.action, 7);
      }

      if (this.impression != null) {
         _os.write(this.impression, 8);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12131, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      // All nine reads are optional. The nested objects are decoded with the cache_ prototypes as
      // type samples, and the medal values are read as plain strings, so no number parsing happens
      // here.
      this.rank = (TextInfo)_is.read(cache_rank, 0, false);
      this.country = _is.readString(1, false);
      this.nationalFlag = _is.readString(2, false);
      this.goldNum = _is.readString(3, false);
      this.silverNum = _is.readString(4, false);
      this.copperNum = _is.readString(5, false);
      this.totalNum = _is.readString(6, false);
      this.action = (Action)_is.read(cache_action, 7, false);
      this.impression = (Impression)_is.read(cache_impression, 8, false);
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12131, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_rank = new TextInfo();
         cache_action = new Action();
         cache_impression = new Impression();
      }
   }

   public MedalData() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12131, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      // rank, action and impression default to null, and the six strings default to empty.
      this.rank = null;
      this.country = "";
      this.nationalFlag = "";
      this.goldNum = "";
      this.silverNum = "";
      this.copperNum = "";
      this.totalNum = "";
      this.action = null;
      this.impression = null;
   }

   public MedalData(TextInfo rank, String country, String nationalFlag, String goldNum, String silverNum, String copperNum, String totalNum, Action action, Impression impression) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12131, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, rank, country, nationalFlag, goldNum, silverNum, copperNum, totalNum, action, impression);
         return;
      }
      // These defaults are immediately replaced by the arguments, which are stored as given,
      // including nulls.
      this.rank = null;
      this.country = "";
      this.nationalFlag = "";
      this.goldNum = "";
      this.silverNum = "";
      this.copperNum = "";
      this.totalNum = "";
      this.action = null;
      this.impression = null;
      this.rank = rank;
      this.country = country;
      this.nationalFlag = nationalFlag;
      this.goldNum = goldNum;
      this.silverNum = silverNum;
      this.copperNum = copperNum;
      this.totalNum = totalNum;
      this.action = action;
      this.impression = impression;
   }
}
