/*
 * Defines four login-related command codes as serializable enum-style constants, each pairing a
 * numeric code with its name. The static block allocates __values before building the constants,
 * because each constructor writes itself into that table at its index. convert then recovers a
 * constant from a code or a name by scanning the table in index order. Every method first asks
 * PatchRedirectCenter for a redirector and delegates to it when one is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class ModuleCmd implements Serializable {
   public static final int _CMD_NEW_LOGIN = 59986;
   public static final ModuleCmd CMD_NEW_LOGIN;
   public static final int _CMD_NEW_REFRESH = 59987;
   public static final ModuleCmd CMD_NEW_REFRESH;
   public static final int _CMD_NEW_LOGOUT = 59988;
   public static final ModuleCmd CMD_NEW_LOGOUT;
   public static final int _CMD_GET_TICKET = 60788;
   public static final ModuleCmd CMD_GET_TICKET;
   public static ModuleCmd[] __values;
   public String __T;
   public int __value;
   /**
    * True when assertions are disabled. It makes convert return null instead of throwing
    * AssertionError when no constant matches.
    */
   private static final boolean $assertionsOff;

   public static ModuleCmd convert(int value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11741, (short)1);
      if(redirector != null) {
         return (ModuleCmd)redirector.redirect((short)1, new Object[]{Integer.valueOf(value)});
      } else {
         // The codes are not contiguous, so lookup is a scan rather than arithmetic. For example,
         // convert(60788) passes indexes 0 to 2 (59986, 59987, 59988) and returns CMD_GET_TICKET
         // at index 3. A code such as 59989 matches nothing and throws or returns null depending
         // on the assertion flag.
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

   public static ModuleCmd convert(String name) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11741, (short)2);
      if(redirector != null) {
         return (ModuleCmd)redirector.redirect((short)2, new Object[]{name});
      } else {
         int index = 0;

         while(true) {
            if(index >= __values.length) {
               if(!$assertionsOff) {
                  throw new AssertionError();
               }

               return null;
            }

            // Names compare exactly and case sensitively against the stored name returned by
            // toString, so "CMD_NEW_LOGOUT" returns index 2.
            if(__values[index].toString().equals(name)) {
               return __values[index];
            }

            ++index;
         }
      }
   }

   @Override
    public String toString() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11741, (short)4);
      return redirector != null?(String)redirector.redirect((short)4, new Object[]{this}):this.__T;
   }

   public int value() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11741, (short)3);
      return redirector != null?((Integer)redirector.redirect((short)3, new Object[]{this})).intValue():this.__value;
   }

   public ModuleCmd(int index, int value, String name) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11741, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
      } else {
         this.__T = new String();
         this.__T = name;
         this.__value = value;
         // Stores this instance in the shared table, so __values must be allocated first and index
         // must be within its four slots.
         __values[index] = this;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11741, (short)6);
      if(redirector != null) {
         redirector.redirect((short)6);
         // Java requires the final fields to be assigned on both branches.
         $assertionsOff = false;
         CMD_NEW_LOGIN = null;
         CMD_NEW_REFRESH = null;
         CMD_NEW_LOGOUT = null;
         CMD_GET_TICKET = null;
      } else {
         $assertionsOff = true ^ ModuleCmd.class.desiredAssertionStatus();
         // Sized to four, one slot per constant. Adding a constant needs a larger array and the
         // next free index.
         __values = new ModuleCmd[4];
         CMD_NEW_LOGIN = new ModuleCmd(0, 59986, "CMD_NEW_LOGIN");
         CMD_NEW_REFRESH = new ModuleCmd(1, 59987, "CMD_NEW_REFRESH");
         CMD_NEW_LOGOUT = new ModuleCmd(2, 59988, "CMD_NEW_LOGOUT");
         CMD_GET_TICKET = new ModuleCmd(3, 60788, "CMD_GET_TICKET");
      }
   }
}
