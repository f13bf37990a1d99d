/*
 * Acts as a fixed set of six tab ids, 1000 to 1005, each a singleton pairing an int value with its
 * constant name. The constructor registers each instance in __values at its given slot. Both
 * convert methods scan that array, one by value and one by name, so lookups depend on the static
 * initializer having filled it first. When no match is found, they return null if assertions are
 * off for this class and throw AssertionError otherwise. Each entry point hands off to a
 * redirector from PatchRedirectCenter when one exists for class id 12122.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class MY_TAB_ID implements Serializable {
   public static final int _TAB_ID_MY_ALL = 1000;
   public static final com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID TAB_ID_MY_ALL;
   public static final int _TAB_ID_MY_LOTTERY = 1001;
   public static final com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID TAB_ID_MY_LOTTERY;
   public static final int _TAB_ID_MY_VIP = 1002;
   public static final com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID TAB_ID_MY_VIP;
   public static final int _TAB_ID_MY_FEEDBACK = 1003;
   public static final com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID TAB_ID_MY_FEEDBACK;
   public static final int _TAB_ID_MY_ENTER = 1004;
   public static final com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID TAB_ID_MY_ENTER;
   public static final int _TAB_ID_MY_CONFIG = 1005;
   public static final com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID TAB_ID_MY_CONFIG;
   /**
    * Indexed by the constructor's index argument; it has six slots, so only indices 0 to 5 fit.
    */
   public static com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID[] __values;
   public int __value;
   public String __T;
   /**
    * True when assertions are disabled for this class; it decides between returning null and
    * throwing when a lookup fails.
    */
   private static final boolean $assertionsOff;

   /**
    * Linear scan over __values. For example, convert(1002) checks slots 0, 1 and 2 and returns
    * TAB_ID_MY_VIP, while convert(999) matches nothing.
    */
   public static com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID convert(int value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12122, (short) 1);
      if (redirector != null) {
         return (com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID)redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
      } else {
         for(int index = 0; index < __values.length; ++index) {
            if (__values[index].value() == value) {
               return __values[index];
            }
         }

         if ($assertionsOff) {
            return null;
         } else {
            throw new AssertionError();
         }
      }
   }

   @Override
   public String toString() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12122, (short) 4);
      return redirector != null ? (String)redirector.redirect((short) 4, this) : this.__T;
   }

   public int value() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12122, (short) 3);
      return redirector != null ? ((Integer)redirector.redirect((short) 3, this)).intValue() : this.__value;
   }

   /**
    * Matches on toString(), which is the constant name such as "TAB_ID_MY_ENTER". The match is
    * case-sensitive, and a null name matches nothing.
    */
   public static com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID convert(String name) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12122, (short) 2);
      if (redirector != null) {
         return (com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID)redirector.redirect((short) 2, name);
      } else {
         for(int index = 0; index < __values.length; ++index) {
            if (__values[index].toString().equals(name)) {
               return __values[index];
            }
         }

         if ($assertionsOff) {
            return null;
         } else {
            throw new AssertionError();
         }
      }
   }

   /**
    * Registers itself in __values, so that array must already be allocated; a repeated index
    * replaces the earlier entry.
    */
   public MY_TAB_ID(int index, int value, String name) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12122, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
      } else {
         this.__T = new String();
         this.__T = name;
         this.__value = value;
         __values[index] = this;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12122, (short) 6);
      if (redirector != null) {
         redirector.redirect((short) 6);
         // The constants keep their default values when the initializer is redirected
         $assertionsOff = false;
         TAB_ID_MY_ALL = null;
         TAB_ID_MY_LOTTERY = null;
         TAB_ID_MY_VIP = null;
         TAB_ID_MY_FEEDBACK = null;
         TAB_ID_MY_ENTER = null;
         TAB_ID_MY_CONFIG = null;
      } else {
         $assertionsOff = !MY_TAB_ID.class.desiredAssertionStatus();
         // Must run before the constructor calls below, because each of them writes into this
         // array.
         __values = new com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID[6];
         TAB_ID_MY_ALL = new com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID(0, 1000, "TAB_ID_MY_ALL");
         TAB_ID_MY_LOTTERY = new com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID(1, 1001, "TAB_ID_MY_LOTTERY");
         TAB_ID_MY_VIP = new com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID(2, 1002, "TAB_ID_MY_VIP");
         TAB_ID_MY_FEEDBACK = new com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID(3, 1003, "TAB_ID_MY_FEEDBACK");
         TAB_ID_MY_ENTER = new com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID(4, 1004, "TAB_ID_MY_ENTER");
         TAB_ID_MY_CONFIG = new com.tencent.videolite.android.datamodel.cctvjce.MY_TAB_ID(5, 1005, "TAB_ID_MY_CONFIG");
      }
   }
}
