/*
 * Holds one vote record as a JCE struct and converts it to and from the tagged binary form.
 * writeTo emits each field under a fixed numeric tag and readFrom reads the same tags back, so the
 * two methods must keep identical tag numbers for every field. Each constructor and both methods
 * first ask PatchRedirectCenter for a redirector under this class's key; when one is returned, the
 * call is handed to it and the default body is skipped. The static cache_voteOption list is shared
 * by all instances and is used only as the element template when decoding the option list.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VoteDataInfo extends JceStruct {
   
   /**
    * Shared by all instances; it holds one default VoteOption so the stream knows which element
    * type to build when it decodes tag 2.
    */
   public static ArrayList<VoteOption> cache_voteOption;
   
   /**
    * Tag 0. It is written without a null check and read as required, so it is the one field a
    * decoded record must carry.
    */
   public String id;
   
   public String num;
   
   public ArrayList<VoteOption> voteOption;
   
   public boolean isShow;
   
   public int authority;
   
   public String title;
   
   public long startTime;
   
   public long endTime;
   
   public String openImg;
   
   public String foldImg;
   
   /**
    * Sets every String field to empty and the list to null. A fresh object written at once
    * therefore emits tags 0, 1 and 3 to 9 and omits tag 2.
    */
   public VoteDataInfo() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12671, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.id = "";
      this.num = "";
      this.voteOption = null;
      this.isShow = false;
      this.openImg = "";
      this.foldImg = "";
      this.title = "";
      this.authority = 0;
      this.startTime = 0L;
      this.endTime = 0L;
   }
   
   /**
    * Defaults are assigned first and then replaced by the arguments, so a null argument is stored
    * as null. writeTo then omits that tag; for example, a null title drops tag 6.
    */
   public VoteDataInfo(String id, String num, ArrayList<VoteOption> voteOption, boolean isShow, String openImg, String foldImg, String title, int authority, long startTime, long endTime) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12671, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, id, num, voteOption, Boolean.valueOf(isShow), openImg, foldImg, title,
               Integer.valueOf(authority), Long.valueOf(startTime), Long.valueOf(endTime));
         return;
      }
      this.id = "";
      this.num = "";
      this.voteOption = null;
      this.isShow = false;
      this.openImg = "";
      this.foldImg = "";
      this.title = "";
      this.authority = 0;
      this.startTime = 0L;
      this.endTime = 0L;
      this.id = id;
      this.num = num;
      this.voteOption = voteOption;
      this.isShow = isShow;
      this.openImg = openImg;
      this.foldImg = foldImg;
      this.title = title;
      this.authority = authority;
      this.startTime = startTime;
      this.endTime = endTime;
   }
   
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12671, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // String and list fields are written only when non-null, while the boolean, int and long
      // fields are always written. Tag numbers, not field declaration order, set the wire layout.
      _os.write(this.id, 0);
      if(null != this.num) {
         _os.write(this.num, 1);
      }
   
      if(null != this.voteOption) {
         _os.write(this.voteOption, 2);
      }
   
      _os.write(this.isShow, 3);
      if(null != this.openImg) {
         _os.write(this.openImg, 4);
      }
   
      if(null != this.foldImg) {
         _os.write(this.foldImg, 5);
      }
   
      if(null != this.title) {
         _os.write(this.title, 6);
      }
   
      _os.write(this.authority, 7);
      _os.write(this.startTime, 8);
      _os.write(this.endTime, 9);
   }
   
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12671, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      this.id = _is.readString(0, true);
      this.num = _is.readString(1, false);
      // The unchecked cast is needed because read is given the cache list as its type template and
      // returns a general value.
      this.voteOption = (ArrayList)_is.read(cache_voteOption, 2, false);
      // The current field value is passed in as the fallback, so a missing tag keeps whatever
      // value the object already held.
      this.isShow = _is.read(this.isShow, 3, false);
      this.openImg = _is.readString(4, false);
      this.foldImg = _is.readString(5, false);
      this.title = _is.readString(6, false);
      this.authority = _is.read(this.authority, 7, false);
      this.startTime = _is.read(this.startTime, 8, false);
      this.endTime = _is.read(this.endTime, 9, false);
   }
   
   static {
      // Runs once when the class loads; when a redirector is returned, this block leaves
      // cache_voteOption unassigned.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12671, (short) 5);
      if(redirector != null) {
         redirector.redirect((short) 5);
      } else {
         cache_voteOption = new ArrayList();
         VoteOption option = new VoteOption();
         cache_voteOption.add(option);
      }
   }
}
