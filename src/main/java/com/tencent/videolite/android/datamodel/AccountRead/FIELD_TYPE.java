/*
 * Emulates an enum of ten named constants as a serializable class, with one shared instance per
 * constant, each holding a name and an integer wire value. The static block sizes __values to ten
 * before building the instances, since every constructor stores itself into its slot. convert maps
 * a wire value or a name back to the shared instance by scanning that table, and value and
 * toString return the stored number and name.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class FIELD_TYPE
  implements Serializable
{
  public static final int _ST_GUID = 6;
  public static final int _ST_OM = 8;
  public static final int _ST_PHONE = 7;
  public static final int _ST_QQ = 2;
  public static final int _ST_QQ_OPENID = 9;
  public static final int _ST_QQ_UNIONID = 10;
  public static final int _ST_TV = 5;
  public static final int _ST_UNIONID = 3;
  public static final int _ST_VPLUS = 4;
  public static final int _ST_WEIXIN = 1;
  private static boolean $assertionsOff;
  public static FIELD_TYPE ST_GUID;
  public static FIELD_TYPE ST_OM;
  public static FIELD_TYPE ST_PHONE;
  public static FIELD_TYPE ST_QQ;
  public static FIELD_TYPE ST_QQ_OPENID;
  public static FIELD_TYPE ST_QQ_UNIONID;
  public static FIELD_TYPE ST_TV;
  public static FIELD_TYPE ST_UNIONID;
  public static FIELD_TYPE ST_VPLUS;
  public static FIELD_TYPE ST_WEIXIN;
  public static FIELD_TYPE[] __values;
  public String __T;
  public int __value;
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11732, (short)6);
    if (redirector != null)
    {
      redirector.redirect((short)6);
    }
    else
    {
      $assertionsOff = !FIELD_TYPE.class.desiredAssertionStatus();
      // Slots run 0 to 9 while wire values run 1 to 10, so each constant's slot is its value minus
      // one. Adding a constant means growing this size and keeping indexes unique. Otherwise a
      // later instance overwrites an earlier slot, or the store goes out of bounds.
      __values = new FIELD_TYPE[10];
      ST_WEIXIN = new FIELD_TYPE(0, 1, "ST_WEIXIN");
      ST_QQ = new FIELD_TYPE(1, 2, "ST_QQ");
      ST_UNIONID = new FIELD_TYPE(2, 3, "ST_UNIONID");
      ST_VPLUS = new FIELD_TYPE(3, 4, "ST_VPLUS");
      ST_TV = new FIELD_TYPE(4, 5, "ST_TV");
      ST_GUID = new FIELD_TYPE(5, 6, "ST_GUID");
      ST_PHONE = new FIELD_TYPE(6, 7, "ST_PHONE");
      ST_OM = new FIELD_TYPE(7, 8, "ST_OM");
      ST_QQ_OPENID = new FIELD_TYPE(8, 9, "ST_QQ_OPENID");
      ST_QQ_UNIONID = new FIELD_TYPE(9, 10, "ST_QQ_UNIONID");
    }
  }
  
  // index is the slot in __values, value is the wire value
  public FIELD_TYPE(int index, int value, String name)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11732, (short)5);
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
   * Looks up by wire value, not by slot: convert(1) returns ST_WEIXIN from slot 0. convert(0)
   * matches nothing, giving null when assertions are off or AssertionError when they are on.
   */
  public static FIELD_TYPE convert(int value)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11732, (short)1);
    if (redirector != null) {
      return (FIELD_TYPE)redirector.redirect((short)1, new Object[] { Integer.valueOf(value) });
    }
    for (int i = 0;; i++)
    {
      FIELD_TYPE[] types = __values;
      if (i >= types.length) {
        break;
      }
      if (types[i].value() == value) {
        return __values[i];
      }
    }
    if ($assertionsOff) {
      return null;
    }
    throw new AssertionError();
  }
  
  /**
   * Compares each instance's toString with the given name using equals, so a null name simply
   * matches nothing instead of throwing. The same not-found rule as the int overload then applies.
   */
  public static FIELD_TYPE convert(String name)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11732, (short)2);
    if (redirector != null) {
      return (FIELD_TYPE)redirector.redirect((short)2, name);
    }
    for (int i = 0;; i++)
    {
      FIELD_TYPE[] types = __values;
      if (i >= types.length) {
        break;
      }
      if (types[i].toString().equals(name)) {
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11732, (short)4);
    if (redirector != null) {
      return (String)redirector.redirect((short)4, this);
    }
    return this.__T;
  }
  
  public int value()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11732, (short)3);
    if (redirector != null) {
      return ((Integer)redirector.redirect((short)3, this)).intValue();
    }
    return this.__value;
  }
}
