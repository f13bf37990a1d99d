/*
 * Carries a vote record like VoteDataInfo, with two extra flags, isShowIntro and isVote, and
 * serializes it as a JCE struct through matching writeTo and readFrom tag lists. The fields shared
 * with VoteDataInfo sit under different tags: num is tag 10 here but tag 1 there, and title is tag
 * 5 here but tag 6 there. Bytes written by one class therefore cannot be read as the other. Every
 * constructor and method defers to a PatchRedirectCenter redirector when one is returned. The
 * static cache_voteOption list is the shared element template for decoding tag 11.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VoteInfo extends JceStruct {
   
   /**
    * Separate from VoteDataInfo.cache_voteOption, although both hold one default VoteOption.
    * Within this class it is only passed to read, as the element template for tag 11.
    */
   public static ArrayList<VoteOption> cache_voteOption;
   
   /**
    * Tag 0, written unconditionally and read as required.
    */
   public String id;
   
   public String openImg;
   
   public String foldImg;
   
   public boolean isShow;
   
   public boolean isShowIntro;
   
   public String title;
   
   public int authority;
   
   public long startTime;
   
   public long endTime;
   
   public boolean isVote;
   
   public String num;
   
   public ArrayList<VoteOption> voteOption;
   
   /**
    * Starts with empty strings, false flags, zero numbers and a null option list, so writing a
    * fresh instance emits every tag except 11.
    */
   public VoteInfo() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12672, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.id = "";
      this.openImg = "";
      this.foldImg = "";
      this.isShow = false;
      this.isShowIntro = false;
      this.title = "";
      this.authority = 0;
      this.startTime = 0L;
      this.endTime = 0L;
      this.isVote = false;
      this.num = "";
      this.voteOption = null;
   }
   
   /**
    * Arguments arrive in tag order, from id at tag 0 through voteOption at tag 11. Each replaces
    * the default set just above, including a null, which writeTo then leaves out.
    */
   public VoteInfo(String id, String openImg, String foldImg, boolean isShow, boolean isShowIntro, String title, int authority, long startTime, long endTime, boolean isVote, String num, ArrayList<VoteOption> voteOption) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12672, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, id, openImg, foldImg, Boolean.valueOf(isShow),
               Boolean.valueOf(isShowIntro), title, Integer.valueOf(authority), Long.valueOf(startTime),
               Long.valueOf(endTime), Boolean.valueOf(isVote), num, voteOption);
         return;
      }
      this.id = "";
      this.openImg = "";
      this.foldImg = "";
      this.isShow = false;
      this.isShowIntro = false;
      this.title = "";
      this.authority = 0;
      this.startTime = 0L;
      this.endTime = 0L;
      this.isVote = false;
      this.num = "";
      this.voteOption = null;
      this.id = id;
      this.openImg = openImg;
      this.foldImg = foldImg;
      this.isShow = isShow;
      this.isShowIntro = isShowIntro;
      this.title = title;
      this.authority = authority;
      this.startTime = startTime;
      this.endTime = endTime;
      this.isVote = isVote;
      this.num = num;
      this.voteOption = voteOption;
   }
   
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12672, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // Tags 0, 3, 4 and 6 to 9 are always written. The strings and the list are written only when
      // non-null, so a null openImg simply drops tag 1.
      _os.write(this.id, 0);
      if(null != this.openImg) {
         _os.write(this.openImg, 1);
      }
   
      if(null != this.foldImg) {
         _os.write(this.foldImg, 2);
      }
   
      _os.write(this.isShow, 3);
      _os.write(this.isShowIntro, 4);
      if(null != this.title) {
         _os.write(this.title, 5);
      }
   
      _os.write(this.authority, 6);
      _os.write(this.startTime, 7);
      _os.write(this.endTime, 8);
      _os.write(this.isVote, 9);
      if(null != this.num) {
         _os.write(this.num, 10);
      }
   
      if(null != this.voteOption) {
         _os.write(this.voteOption, 11);
      }
   
   }
   
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12672, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      // Each tag here must equal the one writeTo uses for the same field; otherwise values land in
      // the wrong fields or fail to decode.
      this.id = _is.readString(0, true);
      this.openImg = _is.readString(1, false);
      this.foldImg = _is.readString(2, false);
      // Passing the current value as the fallback keeps it when tag 3 is absent; the same pattern
      // covers tags 4 and 6 to 9.
      this.isShow = _is.read(this.isShow, 3, false);
      this.isShowIntro = _is.read(this.isShowIntro, 4, false);
      this.title = _is.readString(5, false);
      this.authority = _is.read(this.authority, 6, false);
      this.startTime = _is.read(this.startTime, 7, false);
      this.endTime = _is.read(this.endTime, 8, false);
      this.isVote = _is.read(this.isVote, 9, false);
      this.num = _is.readString(10, false);
      // Decodes the list using cache_voteOption to learn the element type; the raw ArrayList cast
      // is unchecked.
      this.voteOption = (ArrayList)_is.read(cache_voteOption, 11, false);
   }
   
   static {
      // Runs once at class load; when a redirector is returned, this block leaves cache_voteOption
      // unassigned.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12672, (short) 5);
      if(redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_voteOption = new ArrayList();
         VoteOption option = new VoteOption();
         cache_voteOption.add(option);
      }
   }
}
