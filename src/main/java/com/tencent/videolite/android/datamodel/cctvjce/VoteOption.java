/*
 * Represents one vote option as a JCE struct with four tagged fields, tags 0 to 3, written by
 * writeTo and read back by readFrom. It is the element type of the option lists in VoteDataInfo
 * and VoteInfo, whose static cache lists each hold one instance built by the no-arg constructor.
 * Every constructor and method defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VoteOption extends JceStruct {
   
   public String id;
   
   public String title;
   
   /**
    * num is an int at tag 2 and rate a String at tag 3. Neither is computed from the other here.
    */
   public int num;
   
   public String rate;
   
   /**
    * This is the constructor the static blocks of VoteDataInfo and VoteInfo call to build their
    * decoding templates.
    */
   public VoteOption() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12674, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.id = "";
      this.title = "";
      this.num = 0;
      this.rate = "";
   }
   
   public VoteOption(String id, String title, int num, String rate) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12674, (short) 2);
      if(redirector != null) {
         redirector.redirect((short) 2, this, id, title, Integer.valueOf(num), rate);
         return;
      }
      this.id = "";
      this.title = "";
      this.num = 0;
      this.rate = "";
      this.id = id;
      this.title = title;
      this.num = num;
      this.rate = rate;
   }
   
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12674, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // id is written unconditionally at tag 0, and num always at tag 2. title and rate are
      // written only when non-null.
      _os.write(this.id, 0);
      if(null != this.title) {
         _os.write(this.title, 1);
      }
   
      _os.write(this.num, 2);
      if(null != this.rate) {
         _os.write(this.rate, 3);
      }
   
   }
   
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12674, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      // Tag 0 is required. The others are optional, with num keeping its current value as the
      // fallback.
      this.id = _is.readString(0, true);
      this.title = _is.readString(1, false);
      this.num = _is.read(this.num, 2, false);
      this.rate = _is.readString(3, false);
   }
}
