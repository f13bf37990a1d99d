/*
 * Carries no data, so the event's type alone is the message. Its constructor only consults the
 * redirector under key 6808.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 购物入口点击后的点击动作
 */
public class ShoppingEntranceClickEvent {

  public ShoppingEntranceClickEvent() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6808, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }
}
