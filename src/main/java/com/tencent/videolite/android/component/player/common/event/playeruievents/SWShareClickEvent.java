/*
 * Pairs a share item with a forward item in one event. Both are set only by the single constructor
 * and read back through getters or the public fields. Like the other events here, each member
 * first checks PatchRedirectCenter, here under key 6803, and delegates when a redirector exists.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

/**
 * \u5c0f\u7a97\u70b9\u51fb\u5206\u4eab\u53d1\u9001\u6570\u636e
 */
public class SWShareClickEvent {

  public ShareItem shareItem;
  public ForwardItem forwardItem;

  public ForwardItem getForwardItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6803, (short) 3);
    if (redirector != null) {
      return (ForwardItem) redirector.redirect((short) 3, this);
    }
    return forwardItem;
  }

  public ShareItem getShareItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6803, (short) 2);
    if (redirector != null) {
      return (ShareItem) redirector.redirect((short) 2, this);
    }
    return shareItem;
  }

  /**
   * Either argument may be null; both are stored without checks.
   */
  public SWShareClickEvent(ShareItem shareItem, ForwardItem forwardItem) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6803, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, shareItem, forwardItem);
      return;
    }
    this.shareItem = shareItem;
    this.forwardItem = forwardItem;
  }
}
