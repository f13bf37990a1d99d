/*
 * Carries the details of one vote and its per-option counts as a JCE struct. These are a total
 * kept as both a long and a String, a start and end time, and a list of VoteOptionDetail entries
 * under tag 7. writeTo and readFrom use the same tags 0 to 7, and each step first defers to a
 * PatchRedirectCenter redirector when one exists. The static cache_optionList is shared by all
 * instances as the element template for decoding the list.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VoteInfoDetail extends JceStruct {
   
   /**
    * Holds one default VoteOptionDetail; readFrom passes it as the element template for tag 7.
    */
   public static ArrayList<VoteOptionDetail> cache_optionList;
   
   /**
    * Tag 0, always written and read as required.
    */
   public String voteID;
   
   public String title;
   
   public String content;
   
   /**
    * Tags 3 and 4 carry totalNum and totalNumStr separately. Nothing in this class keeps them
    * consistent, so a caller changing one must set the other.
    */
   public long totalNum;
   
   public String totalNumStr;
   
   public long startTime;
   
   public long endTime;
   
   public ArrayList<VoteOptionDetail> optionList;
   
   /**
    * Defaults give empty strings, zero numbers and a null list, so a fresh instance writes tags 0
    * to 6 and omits 7.
    */
   public VoteInfoDetail() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12673, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.voteID = "";
      this.title = "";
      this.content = "";
      this.totalNum = 0L;
      this.totalNumStr = "";
      this.startTime = 0L;
      this.endTime = 0L;
      this.optionList = null;
   }
   
   /**
    * Each argument replaces the default assigned just above it. A null string or list stays null
    * and is then skipped by writeTo.
    */
   public VoteInfoDetail(String voteID, String title, String content, long totalNum, String totalNumStr, long startTime, long endTime, ArrayList<VoteOptionDetail> optionList) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12673, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, voteID, title, content, Long.valueOf(totalNum), totalNumStr,
               Long.valueOf(startTime), Long.valueOf(endTime), optionList);
         return;
      }
      this.voteID = "";
      this.title = "";
      this.content = "";
      this.totalNum = 0L;
      this.totalNumStr = "";
      this.startTime = 0L;
      this.endTime = 0L;
      this.optionList = null;
      this.voteID = voteID;
      this.title = title;
      this.content = content;
      this.totalNum = totalNum;
      this.totalNumStr = totalNumStr;
      this.startTime = startTime;
      this.endTime = endTime;
      this.optionList = optionList;
   }
   
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12673, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // Tags 0, 3, 5 and 6 are always written. Tags 1, 2, 4 and 7 appear only when their fields
      // are non-null.
      _os.write(this.voteID, 0);
      if(null != this.title) {
         _os.write(this.title, 1);
      }
   
      if(null != this.content) {
         _os.write(this.content, 2);
      }
   
      _os.write(this.totalNum, 3);
      if(null != this.totalNumStr) {
         _os.write(this.totalNumStr, 4);
      }
   
      _os.write(this.startTime, 5);
      _os.write(this.endTime, 6);
      if(null != this.optionList) {
         _os.write(this.optionList, 7);
      }
   
   }
   
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12673, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      this.voteID = _is.readString(0, true);
      this.title = _is.readString(1, false);
      this.content = _is.readString(2, false);
      // The current totalNum is the fallback when tag 3 is missing; startTime and endTime follow
      // the same rule.
      this.totalNum = _is.read(this.totalNum, 3, false);
      this.totalNumStr = _is.readString(4, false);
      this.startTime = _is.read(this.startTime, 5, false);
      this.endTime = _is.read(this.endTime, 6, false);
      // The list type is inferred from cache_optionList; the raw ArrayList cast is unchecked.
      this.optionList = (ArrayList)_is.read(cache_optionList, 7, false);
   }
   
   static {
      // Class-load setup of the template list, skipped when a redirector is returned.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12673, (short) 5);
      if(redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_optionList = new ArrayList();
         VoteOptionDetail detail = new VoteOptionDetail();
         cache_optionList.add(detail);
      }
   }
}
