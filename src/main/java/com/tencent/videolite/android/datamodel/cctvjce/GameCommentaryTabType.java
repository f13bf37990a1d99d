/*
 * Models a closed set of three kinds as a hand-written enum: named constants with int codes 0, 1
 * and 2, a registry array __values, and convert methods that look a kind up by code or by name.
 * The static block must create __values before building the constants, because each constructor
 * stores itself into that array at its index. Lookups scan the registry in index order. For an
 * unknown input they throw AssertionError when assertions are enabled for the class, and otherwise
 * return null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class GameCommentaryTabType implements Serializable {
  public static final int _PreGameGuide = 0;

  public static final GameCommentaryTabType PreGameGuide;

  public static final int _GameCommentary = 1;

  public static final GameCommentaryTabType GameCommentary;

  public static final int _GameAnalysis = 2;

  public static GameCommentaryTabType convert(int value) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13356, (short) 1);
    if (redirector != null) {
      return (GameCommentaryTabType) redirector.redirect(
          (short) 1, new Object[] {Integer.valueOf(value)});
    }

    // This is a linear scan. For example, convert(1) skips index 0, whose value is 0, and returns
    // GameCommentary at index 1. convert(5) runs i up to 3, past the last slot, and reaches the
    // unknown-value branch.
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

  public static final GameCommentaryTabType GameAnalysis;
  private static final boolean $assertionsOff;
  public static GameCommentaryTabType[] __values;
  public int __value;
  public String __T;

  static {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13356, (short) 6);
    if (redirector != null) {
      // final fields need an assignment on the patched path as well
      $assertionsOff = false;
      PreGameGuide = null;
      GameCommentary = null;
      GameAnalysis = null;
      redirector.redirect((short) 6);
    } else {
      // The flag stores the inverse of desiredAssertionStatus, so the throw in the convert methods
      // happens only when assertions are on for this class.
      $assertionsOff = (!GameCommentaryTabType.class.desiredAssertionStatus());

      __values = new GameCommentaryTabType[3];

      PreGameGuide = new GameCommentaryTabType(0, 0, "PreGameGuide");

      GameCommentary = new GameCommentaryTabType(1, 1, "GameCommentary");

      GameAnalysis = new GameCommentaryTabType(2, 2, "GameAnalysis");
    }
  }

  public String toString() {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13356, (short) 4);
    if (redirector != null) {
      return (String) redirector.redirect((short) 4, this);
    }

    return this.__T;
  }

  public int value() {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13356, (short) 3);
    if (redirector != null) {
      return ((Integer) redirector.redirect((short) 3, this)).intValue();
    }

    return this.__value;
  }

  public static GameCommentaryTabType convert(String name) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13356, (short) 2);
    if (redirector != null) {
      return (GameCommentaryTabType) redirector.redirect((short) 2, name);
    }

    // The comparison uses toString(), which returns the stored name, so matching is exact and
    // case-sensitive. A null name never matches, because equals(null) is false.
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

  public GameCommentaryTabType(int index, int value,
                               String name) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(13356, (short) 5);
    if (redirector != null) {
      redirector.redirect(
          (short) 5, new Object[] {this, Integer.valueOf(index),
                                   Integer.valueOf(value), name});
      return;
    }

    this.__T = new String();
    this.__T = name;
    this.__value = value;
    // Registers the instance at index, so index must be below 3. Any later construction with an
    // index already in use replaces that registry entry.
    __values[index] = this;
  }
}
