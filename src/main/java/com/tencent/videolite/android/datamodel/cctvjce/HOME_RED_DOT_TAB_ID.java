/*
 * Enum-style constant class with one value, TAB_ID_FOLLOW, pairing the name "TAB_ID_FOLLOW" with
 * the int 510103. Each instance registers itself in the shared __values array at the index given
 * to its constructor. The two convert overloads search that array by int value or by name. The
 * static initializer must allocate __values before constructing the constant, because the
 * constructor writes into it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class HOME_RED_DOT_TAB_ID implements Serializable {
  public static final HOME_RED_DOT_TAB_ID TAB_ID_FOLLOW;

  public static final int _TAB_ID_FOLLOW = 510103;

  /**
   * Holds the opposite of the class's desired assertion status; a failed lookup returns null when
   * this is true and throws AssertionError when it is false.
   */
  private static final boolean assertionsDisabled;

  /**
   * Registry indexed by constructor index, sized 1 for the single constant.
   */
  public static HOME_RED_DOT_TAB_ID[] __values;

  public String __T;

  public int __value;

  public static HOME_RED_DOT_TAB_ID convert(int id) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12045, (short) 1);
    if (redirector != null) {
      return (HOME_RED_DOT_TAB_ID) redirector.redirect((short) 1, new Object[] {Integer.valueOf(id)});
    }

    // Linear scan comparing value(): convert(510103) returns TAB_ID_FOLLOW, while convert(0)
    // throws AssertionError with assertions enabled and returns null otherwise.
    int index = 0;
    while (true) {
      HOME_RED_DOT_TAB_ID[] ids = __values;
      if (index >= ids.length) {
        if (!assertionsDisabled) {
          throw new AssertionError();
        }
        return null;
      }

      if (ids[index].value() == id) {
        return __values[index];
      }

      ++index;
    }
  }

  public static HOME_RED_DOT_TAB_ID convert(String name) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12045, (short) 2);
    if (redirector != null) {
      return (HOME_RED_DOT_TAB_ID) redirector.redirect((short) 2, name);
    }

    int index = 0;
    while (true) {
      HOME_RED_DOT_TAB_ID[] ids = __values;
      if (index >= ids.length) {
        if (!assertionsDisabled) {
          throw new AssertionError();
        }
        return null;
      }

      // Matches on toString(), which returns the constant's name, so convert("TAB_ID_FOLLOW")
      // finds it; the comparison is case-sensitive and a null name never matches.
      if (ids[index].toString().equals(name)) {
        return __values[index];
      }

      ++index;
    }
  }

  public String toString() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12045, (short) 4);
    if (redirector != null) {
      return (String) redirector.redirect((short) 4, this);
    }

    return this.__T;
  }

  public int value() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12045, (short) 3);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 3, this);
    }

    return this.__value;
  }

  public HOME_RED_DOT_TAB_ID(int index, int value, String name) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12045, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, new Object[] {this, Integer.valueOf(index), Integer.valueOf(value), name});
      return;
    }
    this.__T = new String();
    this.__T = name;
    this.__value = value;
    // Stores this instance at its index; any index other than 0 throws
    // ArrayIndexOutOfBoundsException on the length-1 array.
    __values[index] = this;
  }

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12045, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6);
      // the final fields still need a value when the patch handles initialization
      assertionsDisabled = false;
      TAB_ID_FOLLOW = null;
    } else {
      assertionsDisabled = !HOME_RED_DOT_TAB_ID.class.desiredAssertionStatus();
      __values = new HOME_RED_DOT_TAB_ID[1];
      TAB_ID_FOLLOW = new HOME_RED_DOT_TAB_ID(0, 510103, "TAB_ID_FOLLOW");
    }
  }
}
