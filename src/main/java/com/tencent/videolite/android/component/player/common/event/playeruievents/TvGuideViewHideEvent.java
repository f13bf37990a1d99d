/*
 * Bundles a guide item, an int booking state and an animation flag into one event. The constructor
 * sets all three once, and readers use the public fields.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;

/**
 * 电视剧引导页消失的时候，抛这个事件
 */
public class TvGuideViewHideEvent {
  public BigVideoTvGuideItem bigVideoTvGuideItem;
  public int localBookState;
  public boolean isShowAnimation;

  public TvGuideViewHideEvent(BigVideoTvGuideItem bigVideoTvGuideItem, int localBookState,
      boolean isShowAnimation) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6812, (short) 1);
    if (redirector != null) {
      // Packs the arguments into an explicit Object array, boxing the int and the boolean, before
      // handing them to the redirector; none of the fields are then assigned here.
      redirector.redirect((short) 1,
          new Object[]{this, bigVideoTvGuideItem, Integer.valueOf(localBookState),
          Boolean.valueOf(isShowAnimation)});
      return;
    }
    this.bigVideoTvGuideItem = bigVideoTvGuideItem;
    this.localBookState = localBookState;
    this.isShowAnimation = isShowAnimation;
  }
}
