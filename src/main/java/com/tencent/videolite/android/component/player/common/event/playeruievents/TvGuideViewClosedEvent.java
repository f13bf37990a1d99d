/*
 * Carries one string key as an event and has no getter. The constructor stores the key in the
 * public field unless a redirector under key 6811 takes the call.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TvGuideViewClosedEvent {

  public String playerDataKey;

  public TvGuideViewClosedEvent(String playerDataKey) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6811, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, playerDataKey);
      return;
    }
    this.playerDataKey = playerDataKey;
  }
}
