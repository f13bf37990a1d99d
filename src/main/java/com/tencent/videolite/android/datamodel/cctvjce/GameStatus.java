/*
 * Hand-written enum of three statuses, NotStart, Living and End, with int codes 0 to 2 kept in the
 * __values registry, plus lookups by code and by name. The static block allocates the three-slot
 * registry first and then builds each constant, whose constructor writes it into its slot. Both
 * convert methods scan the registry. When nothing matches, they throw AssertionError if assertions
 * are enabled and return null otherwise.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class GameStatus implements Serializable {
  public static final int _NotStart = 0;

  public static final GameStatus NotStart;

  public static final int _Living = 1;

  public static final GameStatus Living;

  public static final int _End = 2;

  public static final GameStatus End;
  private static final boolean $assertionsOff;
  public static GameStatus[] __values;
  public int __value;
  public String __T;

  public String toString() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13370, (short) 4);
    if (redirector != null) {
      return (String) redirector.redirect((short) 4, this);
    }

    return this.__T;
  }

  public int value() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13370, (short) 3);
    if (redirector != null) {
      return ((Integer) redirector.redirect((short) 3, this)).intValue();
    }

    return this.__value;
  }

  public static GameStatus convert(String name) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13370, (short) 2);
    if (redirector != null) {
      return (GameStatus) redirector.redirect((short) 2, name);
    }

    // Matching uses toString(), the stored name. convert("Living") returns the instance at index
    // 1, while "living" finds no match.
    int i;
    for (i = 0;; i++) {
      if (i >= __values.length) {
        if (!$assertionsOff) {
          throw new AssertionError();
        }
        return null;
      }
      if (__values[i].toString().equals(name)) {
        return __values[i];
      }
    }
  }

  public GameStatus(int index, int value, String name) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13370, (short) 5);
    if (redirector != null) {
      redirector.redirect(
          (short) 5, new Object[] {this, Integer.valueOf(index), Integer.valueOf(value), name});
      return;
    }

    this.__T = new String();
    this.__T = name;
    this.__value = value;
    // The index selects the registry slot and must be 0 to 2 for the three-slot array. The code
    // returned by value() is kept separately, though the index and the code are equal for every
    // constant here.
    __values[index] = this;
  }

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13370, (short) 6);
    if (redirector != null) {
      // final fields need an assignment on the patched path as well
      $assertionsOff = false;
      NotStart = null;
      Living = null;
      End = null;
      redirector.redirect((short) 6);
    } else {
      // The flag is kept inverted, so the convert methods throw only when assertions are enabled
      // for GameStatus.
      $assertionsOff = (!GameStatus.class.desiredAssertionStatus());

      __values = new GameStatus[3];

      NotStart = new GameStatus(0, 0, "NotStart");
      Living = new GameStatus(1, 1, "Living");
      End = new GameStatus(2, 2, "End");
    }
  }

  public static GameStatus convert(int value) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13370, (short) 1);
    if (redirector != null) {
      return (GameStatus) redirector.redirect((short) 1, new Object[] {Integer.valueOf(value)});
    }

    // For example, convert(2) checks codes 0, 1 and 2 and returns End. convert(-1) matches nothing
    // and falls to the not-found branch after three checks.
    int i;
    for (i = 0;; i++) {
      if (i >= __values.length) {
        if (!$assertionsOff) {
          throw new AssertionError();
        }
        return null;
      }
      if (__values[i].value() == value) {
        return __values[i];
      }
    }
  }
}
