/*
 * Defines the overlay layer that hosts the share panel; it reports itself as OVERLAY_SHARE_MORE
 * and answers false to inflating with the host context. Each method first asks PatchRedirectCenter
 * for a redirector under class id 7183 and, when one is returned, hands the call to it and skips
 * its own body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.share;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class ShareLayer extends BaseOverlayLayer {

  @Override
  public LayerType getLayerType() {
    // The slot number (2 here) is passed both to getRedirector and to redirect, so a redirector
    // replaces exactly this method and no other.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7183, (short)2);
    if (redirector != null) {
      return (LayerType)redirector.redirect((short)2, (Object)this);
    }
    return LayerType.OVERLAY_SHARE_MORE;
  }

  @Override
  public void show() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7183, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, (Object)this);
      return;
    }
    super.show();
  }

  public ShareLayer(PlayerContext playerContext, int viewId) {
    super(playerContext, viewId);
    // The constructor has no early return: super has already run, so base layer setup happens
    // whether or not a redirector is present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7183, (short)1);
    if (redirector != null) {
      redirector.redirect(
          (short)1,
          this,
          playerContext, Integer.valueOf(viewId));
    }
  }

  @Override
  public boolean inflateWithHostContext() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7183, (short)4);
    if (redirector != null) {
      return ((Boolean)redirector.redirect((short)4, (Object)this)).booleanValue();
    }
    return false;
  }
}
