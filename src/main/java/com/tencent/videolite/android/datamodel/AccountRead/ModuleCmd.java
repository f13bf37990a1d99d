/*
 * Defines two command constants in the style of an enum that can be serialized, each pairing a
 * numeric code with its name. The static block allocates __values and then builds both constants;
 * each constructor stores itself at its index. convert can then map a number or a name back to the
 * shared instance by scanning that array. Each method first looks up a redirector from
 * PatchRedirectCenter and hands the call to it when one exists.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class ModuleCmd implements Serializable {
   public static final int _CMD_CHECK_BIND_READ_FORWARD = 24869;
   public static final ModuleCmd CMD_CHECK_BIND_READ_FORWARD;
   public static final int _CMD_CHECK_BIND_READ_REVERSE = 24870;
   public static final ModuleCmd CMD_CHECK_BIND_READ_REVERSE;
   public static ModuleCmd[] __values;
   public String __T;
   public int __value;
   /**
    * True when assertions are disabled for this class. convert uses it to choose between throwing
    * and returning null when nothing matches.
    */
   private static final boolean $assertionsOff;

   public static ModuleCmd convert(int value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11737, (short)1);
      if(redirector != null) {
         return (ModuleCmd)redirector.redirect((short)1, new Object[]{Integer.valueOf(value)});
      } else {
         // This is a linear scan by numeric code. For example, convert(24870) skips index 0
         // (24869) and returns CMD_CHECK_BIND_READ_REVERSE at index 1. An unknown code such as 1
         // throws AssertionError when assertions are enabled and returns null otherwise.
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
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11737, (short)2);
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

            // Matching compares against toString, which yields the stored name, and is case
            // sensitive. A null name never matches, since equals(null) is false.
            if(__values[index].toString().equals(name)) {
               return __values[index];
            }

            ++index;
         }
      }
   }

   @Override
    public String toString() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11737, (short)4);
      return redirector != null?(String)redirector.redirect((short)4, new Object[]{this}):this.__T;
   }

   public int value() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11737, (short)3);
      return redirector != null?((Integer)redirector.redirect((short)3, new Object[]{this})).intValue():this.__value;
   }

   public ModuleCmd(int index, int value, String name) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11737, (short)5);
      if(redirector != null) {
         redirector.redirect((short)5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
      } else {
         this.__T = new String();
         this.__T = name;
         this.__value = value;
         // Registers the instance in the shared table. __values must already be allocated and
         // index must be below its length, or this line throws.
         __values[index] = this;
      }
   }

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11737, (short)6);
      if(redirector != null) {
         redirector.redirect((short)6);
         // The final fields must be assigned on both branches to satisfy Java's definite
         // assignment rule.
         $assertionsOff = false;
         CMD_CHECK_BIND_READ_FORWARD = null;
         CMD_CHECK_BIND_READ_REVERSE = null;
      } else {
         $assertionsOff = true ^ ModuleCmd.class.desiredAssertionStatus();
         // The table is sized to the number of constants and must exist before the constructors
         // below run, since each one writes into it.
         __values = new ModuleCmd[2];
         CMD_CHECK_BIND_READ_FORWARD = new ModuleCmd(0, 24869, "CMD_CHECK_BIND_READ_FORWARD");
         CMD_CHECK_BIND_READ_REVERSE = new ModuleCmd(1, 24870, "CMD_CHECK_BIND_READ_REVERSE");
      }
   }
}
