/*
 * Carries a show flag, a location array, and a width and height for a guide bubble as one mutable
 * event. Each field has a getter and a setter. Each member first asks PatchRedirectCenter under
 * key 6810 for a redirector and hands the call over when one is found. Kotlin null checks reject a
 * null location array on the constructor and setter paths.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShowWelsaRenGuideBubbleEvent {
  public boolean show;
  /**
   * Declared non-null; the array is held by reference, not copied, so the caller and this event
   * share it.
   */
  @NotNull
  public int[] location;
  public int width;
  public int height;

  public final boolean getShow() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6810, (short) 2);
    if (redirector != null) {
      // The result is cast to Boolean and unboxed; the width and height getters do the same with
      // Integer, so a null result would throw.
      return (Boolean) redirector.redirect((short) 2, this);
    }
    return this.show;
  }

  public final void setShow(boolean show) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6810, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, show);
      return;
    }
    this.show = show;
  }

  @NotNull
  public final int[] getLocation() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6810, (short) 4);
    if (redirector != null) {
      return (int[]) redirector.redirect((short) 4, this);
    }
    return this.location;
  }

  public final void setLocation(@NotNull int[] location) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6810, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this, location);
      return;
    }
    // Unlike in the constructor, this check comes after the redirector lookup, so only a direct
    // call with null throws, and it throws before the field changes.
    Intrinsics.checkNotNullParameter(location, "<set-?>");
    this.location = location;
  }

  public final int getWidth() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6810, (short) 6);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 6, this);
    }
    return this.width;
  }

  public final void setWidth(int width) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6810, (short) 7);
    if (redirector != null) {
      redirector.redirect((short) 7, this, width);
      return;
    }
    this.width = width;
  }

  public final int getHeight() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6810, (short) 8);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 8, this);
    }
    return this.height;
  }

  public final void setHeight(int height) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6810, (short) 9);
    if (redirector != null) {
      redirector.redirect((short) 9, this, height);
      return;
    }
    this.height = height;
  }

  public ShowWelsaRenGuideBubbleEvent(boolean show, @NotNull int[] location, int width, int height) {
    // Checked before the redirector lookup, so a null location throws whether or not the call is
    // redirected.
    Intrinsics.checkNotNullParameter(location, "location");
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6810, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, Boolean.valueOf(show), location, Integer.valueOf(width),
          Integer.valueOf(height));
      return;
    }
    this.show = show;
    this.location = location;
    this.width = width;
    this.height = height;
  }
}
