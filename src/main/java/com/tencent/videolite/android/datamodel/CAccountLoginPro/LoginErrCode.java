/*
 * Defines a two-valued result code, SUCC as 0 and FAIL as 1, as serializable enum-style constants
 * carrying a name and a number. The static block creates the shared __values table and then the
 * constants, which register themselves in it by index. convert searches that table by code or by
 * name, and toString and value expose the stored name and code. Each method first asks
 * PatchRedirectCenter for a redirector and hands the call to it when one is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class LoginErrCode implements Serializable {
   public static final int _SUCC = 0;
   public static final LoginErrCode SUCC;
   public static final int _FAIL = 1;
   public static final LoginErrCode FAIL;
   public static LoginErrCode[] __values;
   public String __T;
   public int __value;
   /**
    * Derived from desiredAssertionStatus in the static block, it is true when assertions are
    * disabled. It controls whether convert throws or returns null on a miss.
    */
   private static final boolean $assertionsOff;

   public static LoginErrCode convert(int value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11740, (short)1);
      if(redirector != null) {
         return (LoginErrCode)redirector.redirect((short)1, new Object[]{Integer.valueOf(value)});
      } else {
         // The scan returns the first entry whose value() equals the code, so convert(0) returns
         // SUCC immediately and convert(1) returns FAIL on the second step. convert(-1) runs past
         // the end, then throws AssertionError when assertions are on, or returns null.
         int index = 0;

         while(true) {
            if(index >= __values.length) {
               if(!$assertionsOff) {
                  throw new AssertionError();
               }

               return null;
            }

            if(__values[index].value() == value) {
               return __values[index];
            }

            ++index;
         }
      }
   }

   public static LoginErrCode convert(String name) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11740, (short)2);
      if(redirector != null) {
         return (LoginErrCode)redirector.redirect((short)2, new Object[]{name});
      } else {
         int index = 0;

         while(true) {
            if(index >= __values.length) {
               if(!$assertionsOff) {
                  throw new AssertionError();
               }

               return null;
            }

            // The lookup is by exact, case-sensitive name: "FAIL" returns the FAIL constant, while
            // "fail" or null falls through to the miss handling.
            if(__values[index].toString().equals(name)) {
               return __values[index];
            }

            ++index;
         }
      }
   }

   @Override
    public String toString() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11740, (short)4);
      return redirector != null?(String)redirector.redirect((short)4, new Object[]{this}):this.__T;
   }

   public int value() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11740, (short)3);
      return redirector != null?((Integer)redirector.redirect((short)3, new Object[]{this})).intValue():this.__value;
   }

   public LoginErrCode(int index, int value, String name) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11740, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
      } else {
         this.__T = new String();
         this.__T = name;
         this.__value = value;
         // The constructor depends on __values already existing with room at index; both are set
         // up in the static block before any constant is built.
         __values[index] = this;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11740, (short)6);
      if(redirector != null) {
         redirector.redirect((short)6);
         $assertionsOff = false;
         SUCC = null;
         FAIL = null;
      } else {
         $assertionsOff = true ^ LoginErrCode.class.desiredAssertionStatus();
         // Two slots, one per constant, indexed 0 and 1 in the lines below.
         __values = new LoginErrCode[2];
         SUCC = new LoginErrCode(0, 0, "SUCC");
         FAIL = new LoginErrCode(1, 1, "FAIL");
      }
   }
}
