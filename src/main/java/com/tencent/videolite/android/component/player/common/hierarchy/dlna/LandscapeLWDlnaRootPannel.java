/*
 * Shows a cast-control panel in the landscape player only while casting is active. The constructor
 * registers the panel on the player's event bus. Cast-state events set isShow through showPanel or
 * hidePanel, and screen-style events re-run updateView. updateView combines isShow, the
 * screen-style check and mPlayerContext's casting flag to choose between visible and GONE. Every
 * method first asks PatchRedirectCenter for a redirector under id 6739; if one is returned, the
 * call is handed to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

public class LandscapeLWDlnaRootPannel extends BasePanel {
  /**
   * Holds the last request from cast-state events. It is only one of the three conditions
   * updateView checks, so true does not mean the panel is on screen.
   */
  public boolean isShow;

  public LandscapeLWDlnaRootPannel(PlayerContext playerCenter, int viewId,
      Layer layer) {
    super(playerCenter, viewId, layer);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6739, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, new Object[]{this, playerCenter, Integer.valueOf(viewId), layer});
      return;
    }
    // If a redirector takes over construction, neither the reset nor the bus registration runs
    // here.
    isShow = false;
    getEventBus().register(this);
  }

  private void showPanel() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6739, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this);
      return;
    }
    isShow = true;
    updateView();
  }

  private void hidePanel() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6739, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, this);
      return;
    }
    isShow = false;
    updateView();
  }

  private void updateView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6739, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this);
      return;
    }
    // All three must hold. For example, with isShow true but the screen-style check failing, the
    // panel stays GONE until a later screen-style event re-evaluates it.
    if (isShow && curPlayerScreenStyleOperable() && mPlayerContext.isCasting()) {
      // The base panel's show/hide and the view's visibility are changed together so the two never
      // disagree after an update.
      show();
      UIHelper.setViewVisibility(getPanelView(), View.VISIBLE);
    } else {
      UIHelper.setViewVisibility(getPanelView(), View.GONE);
      hide();
    }
  }

  @Subscribe
  public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6739, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, event);
      return;
    }
    // The screen style can change without any cast event, so visibility is recomputed from the
    // isShow value already stored.
    updateView();
  }

  @Subscribe
  public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6739, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, event);
      return;
    }
    // Only states 1 and 11 touch isShow. Any other state leaves the panel exactly as it is,
    // without calling updateView.
    switch (event.getState()) {
      case 1:
        showPanel();
        break;
      case 11:
        hidePanel();
        break;
      default:
        break;
    }
  }

  @Override
  public OperableScreenStatus defOperablePlayerScreenStyle() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6739, (short) 8);
    if (redirector != null) {
      return (OperableScreenStatus) redirector.redirect((short) 8, this);
    }
    // This screen style is reported to the base panel as the one this panel operates in.
    return OperableScreenStatus.LANDSCAPE_LW;
  }

  @Override
  public void release() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6739, (short) 7);
    if (redirector != null) {
      redirector.redirect((short) 7, this);
      return;
    }
    // Unregisters before the base release so no subscriber method runs on a released panel.
    getEventBus().unregister(this);
    super.release();
  }
}
