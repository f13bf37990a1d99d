/*
 * Bundles a share item with optional favorite, report and forward items and a timer-stop flag into
 * one event object. The five constructors each fill a longer leading run of these fields, and the
 * fields they skip stay null or false. Every constructor and getter first asks PatchRedirectCenter
 * for a redirector under key 6802 and its own index. When one is returned, the call goes to it and
 * the local body is skipped.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

/**
 * \u5c0f\u7a97\u70b9\u51fb\u66f4\u591a\u6309\u94ae\u540e\u4f1a\u4f20\u9012\u8fd9\u91cc\u9762\u7684\u6570\u636e
 */
public class SWMoreClickEvent {

  /**
   * These fields are public and can also be read through the getters, but reading a field directly
   * skips the redirector check that the matching getter makes.
   */
  public ShareItem shareItem;
  public FavoriteItem favoriteItem;
  public ReportItem reportItem;
  public ForwardItem forwardItem;
  /**
   * Stays false unless the five-argument constructor is used.
   */
  public boolean hasTimerStopItem;

  /**
   * Returns the stored reference as is; a redirected result is cast to FavoriteItem, so the
   * redirector must return that type or null.
   */
  public FavoriteItem getFavoriteItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6802, (short) 7);
    if (redirector != null) {
      return (FavoriteItem) redirector.redirect((short) 7, this);
    }
    return favoriteItem;
  }

  public ForwardItem getForwardItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6802, (short) 9);
    if (redirector != null) {
      return (ForwardItem) redirector.redirect((short) 9, this);
    }
    return forwardItem;
  }

  public ReportItem getReportItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6802, (short) 8);
    if (redirector != null) {
      return (ReportItem) redirector.redirect((short) 8, this);
    }
    return reportItem;
  }

  public ShareItem getShareItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6802, (short) 6);
    if (redirector != null) {
      return (ShareItem) redirector.redirect((short) 6, this);
    }
    return shareItem;
  }

  public boolean isHasTimerStopItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6802, (short) 10);
    if (redirector != null) {
      // The redirected result is cast to Boolean and unboxed, so a null result here would throw
      // NullPointerException.
      return (Boolean) redirector.redirect((short) 10, this);
    }
    return hasTimerStopItem;
  }

  /**
   * When redirected, the constructor returns early, so none of its own field assignments run.
   */
  public SWMoreClickEvent(ShareItem shareItem) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6802, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, shareItem);
      return;
    }
    this.shareItem = shareItem;
  }

  public SWMoreClickEvent(ShareItem shareItem, FavoriteItem favoriteItem) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6802, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, shareItem, favoriteItem);
      return;
    }
    this.shareItem = shareItem;
    this.favoriteItem = favoriteItem;
  }

  public SWMoreClickEvent(ShareItem shareItem, FavoriteItem favoriteItem, ReportItem reportItem) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6802, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, shareItem, favoriteItem, reportItem);
      return;
    }
    this.shareItem = shareItem;
    this.favoriteItem = favoriteItem;
    this.reportItem = reportItem;
  }

  /**
   * Uses index 5, while the five-argument constructor uses 4, so indices belong to members and do
   * not follow argument count; keep each pairing intact when editing.
   */
  public SWMoreClickEvent(ShareItem shareItem, FavoriteItem favoriteItem, ReportItem reportItem, ForwardItem forwardItem) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6802, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this, shareItem, favoriteItem, reportItem, forwardItem);
      return;
    }
    this.shareItem = shareItem;
    this.favoriteItem = favoriteItem;
    this.reportItem = reportItem;
    this.forwardItem = forwardItem;

  }

  /**
   * The only constructor that sets hasTimerStopItem; the flag is boxed with Boolean.valueOf
   * because the redirect call takes Object arguments.
   */
  public SWMoreClickEvent(ShareItem shareItem, FavoriteItem favoriteItem, ReportItem reportItem,
      ForwardItem forwardItem, boolean hasTimerStopItem) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6802, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, shareItem, favoriteItem, reportItem, forwardItem,
          Boolean.valueOf(hasTimerStopItem));
      return;
    }
    this.shareItem = shareItem;
    this.favoriteItem = favoriteItem;
    this.reportItem = reportItem;
    this.forwardItem = forwardItem;
    this.hasTimerStopItem = hasTimerStopItem;
  }
}
