package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0015\n\0\n\u0002\u0010\b\n\u0002\b\u0011\u0018\u00002\u00020\u0001B%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\tR\u001a\u0010\b\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u000b\"\u0004\b\u0017\u0010\r\u00a8\u0006\u0018", d2 = {"Lcom/tencent/videolite/android/component/player/common/event/playeruievents/ShowWelsaRenGuideBubbleEvent;", "", "show", "", "location", "", "width", "", "height", "(Z[III)V", "getHeight", "()I", "setHeight", "(I)V", "getLocation", "()[I", "setLocation", "([I)V", "getShow", "()Z", "setShow", "(Z)V", "getWidth", "setWidth", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ShowWelsaRenGuideBubbleEvent {
  public boolean show;
  @NotNull
  public int[] location;
  public int width;
  public int height;

  public final boolean getShow() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6810, (short) 2);
    if (redirector != null) {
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
