/*
 * Stores a login identity as a three-field JCE struct: a long at tag 0, a nick string at tag 1 and
 * an int at tag 2. Unlike the vote structs, readFrom marks no field as required. Every constructor
 * and method defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VuidLoginInfo extends JceStruct {
   
   public long vuid;
   
   public String nick;
   
   public int bindType;
   
   public VuidLoginInfo() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12676, (short) 1);
      if(redirector != null) {
         redirector.redirect((short) 1, this);
         return;
      }
      this.vuid = 0L;
      this.nick = "";
      this.bindType = 0;
   }
   
   public VuidLoginInfo(long vuid, String nick, int bindType) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12676, (short) 2);
      if(redirector != null) {
         // Wraps the arguments in an explicit Object array, which passes the same values as the
         // varargs form the other constructors use.
         redirector.redirect((short) 2, new Object[]{this, Long.valueOf(vuid), nick, Integer.valueOf(bindType)});
         return;
      }
      this.vuid = 0L;
      this.nick = "";
      this.bindType = 0;
      this.vuid = vuid;
      this.nick = nick;
      this.bindType = bindType;
   }
   
   public void writeTo(JceOutputStream _os) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12676, (short) 3);
      if(redirector != null) {
         redirector.redirect((short) 3, this, _os);
         return;
      }
      // The long and the int are always written; nick is written only when non-null.
      _os.write(this.vuid, 0);
      if(null != this.nick) {
         _os.write(this.nick, 1);
      }
   
      _os.write(this.bindType, 2);
   }
   
   public void readFrom(JceInputStream _is) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12676, (short) 4);
      if(redirector != null) {
         redirector.redirect((short) 4, this, _is);
         return;
      }
      // Tag 0 is optional here, and the current vuid is the fallback, so after the default
      // constructor a missing tag leaves 0.
      this.vuid = _is.read(this.vuid, 0, false);
      this.nick = _is.readString(1, false);
      this.bindType = _is.read(this.bindType, 2, false);
   }
}
