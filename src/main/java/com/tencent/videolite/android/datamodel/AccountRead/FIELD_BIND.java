/*
 * Emulates an enum of four named states as a serializable class, with one shared instance per
 * state, each holding a name and an integer wire value. The static block creates the instances,
 * and each constructor call registers itself in __values at its index, so the table must be sized
 * before the first instance is built. The two convert methods scan that table to map a wire value
 * or a name back to its instance, and toString and value return the stored name and number.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class FIELD_BIND
  implements Serializable
{
  public static final int _FB_HASH_BIND = 2;
  public static final int _FB_HAS_SIGN = 1;
  public static final int _FB_NO_SIGN = 0;
  public static final int _FB_NO_SIGN_BIND = 3;
  /**
   * True when assertions are disabled for this class; it decides whether a failed convert lookup
   * returns null or throws AssertionError.
   */
  private static boolean $assertionsOff;
  public static FIELD_BIND FB_HASH_BIND;
  public static FIELD_BIND FB_HAS_SIGN;
  public static FIELD_BIND FB_NO_SIGN;
  public static FIELD_BIND FB_NO_SIGN_BIND;
  public static FIELD_BIND[] __values;
  public String __T;
  public int __value;
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11731, (short)6);
    if (redirector != null)
    {
      redirector.redirect((short)6);
    }
    else
    {
      $assertionsOff = !FIELD_BIND.class.desiredAssertionStatus();
      __values = new FIELD_BIND[4];
      FB_NO_SIGN = new FIELD_BIND(0, 0, "FB_NO_SIGN");
      FB_HAS_SIGN = new FIELD_BIND(1, 1, "FB_HAS_SIGN");
      FB_HASH_BIND = new FIELD_BIND(2, 2, "FB_HASH_BIND");
      FB_NO_SIGN_BIND = new FIELD_BIND(3, 3, "FB_NO_SIGN_BIND");
    }
  }
  
  // index is the slot in __values, value is the wire value
  public FIELD_BIND(int index, int value, String name)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11731, (short)5);
    if (redirector != null)
    {
      redirector.redirect((short)5, new Object[] { this, Integer.valueOf(index), Integer.valueOf(value), name });
      return;
    }
    this.__T = new String();
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }
  
  /**
   * Linear search over __values comparing value(). For example, convert(2) returns FB_HASH_BIND,
   * while convert(7) matches nothing and yields null, or throws AssertionError when assertions are
   * enabled.
   */
  public static FIELD_BIND convert(int value)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11731, (short)1);
    if (redirector != null) {
      return (FIELD_BIND)redirector.redirect((short)1, new Object[] { Integer.valueOf(value) });
    }
    for (int i = 0;; i++)
    {
      FIELD_BIND[] binds = __values;
      if (i >= binds.length) {
        break;
      }
      if (binds[i].value() == value) {
        return __values[i];
      }
    }
    if ($assertionsOff) {
      return null;
    }
    throw new AssertionError();
  }
  
  public static FIELD_BIND convert(String name)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11731, (short)2);
    if (redirector != null) {
      return (FIELD_BIND)redirector.redirect((short)2, name);
    }
    for (int i = 0;; i++)
    {
      FIELD_BIND[] binds = __values;
      if (i >= binds.length) {
        break;
      }
      // Matching is exact and case-sensitive against the name given at construction, so
      // "fb_no_sign" finds nothing and falls through to the not-found rule.
      if (binds[i].toString().equals(name)) {
        return __values[i];
      }
    }
    if ($assertionsOff) {
      return null;
    }
    throw new AssertionError();
  }
  
  public String toString()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11731, (short)4);
    if (redirector != null) {
      return (String)redirector.redirect((short)4, this);
    }
    return this.__T;
  }
  
  public int value()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11731, (short)3);
    if (redirector != null) {
      return ((Integer)redirector.redirect((short)3, this)).intValue();
    }
    return this.__value;
  }
}
