/*
 * Shows a cast-control panel in the portrait player while the video in this player is the one
 * being cast. The panel subscribes on both the player's event bus and the default EventBus, and
 * release unregisters from both. Cast-state events 1 and 11 set or clear isShow. Screen-style
 * events only recompute visibility. updateView shows the panel only when isShow, the screen-style
 * check, DlnaPlayMgr's casting flag and OneClickCastUtils.isSameAsCastingVideo all pass. Every
 * method first defers to a PatchRedirectCenter redirector under id 6740 when one exists.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortraitSWDlnaRootPannel extends BasePanel {
  /**
   * Set only by showPanel and hidePanel. It records the cast-state request, not whether the panel
   * is actually visible.
   */
  public boolean isShow;

  public PortraitSWDlnaRootPannel(PlayerContext playerCenter, int viewId, Layer layer) {
    super(playerCenter, viewId, layer);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6740, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, new Object[]{this, playerCenter, Integer.valueOf(viewId), layer});
      return;
    }
    isShow = false;
    getEventBus().register(this);
    // The second registration lets matching cast-state and screen-style events posted on the
    // default EventBus reach the same subscriber methods as those from the player bus.
    EventBus.getDefault().register(this);
  }

  private void showPanel() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6740, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this);
      return;
    }
    isShow = true;
    updateView();
  }

  private void hidePanel() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6740, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, this);
      return;
    }
    isShow = false;
    updateView();
  }

  private void updateView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6740, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this);
      return;
    }
    // Casting state comes from the DlnaPlayMgr singleton rather than the player context, and
    // OneClickCastUtils must also accept mPlayerContext. If any of the four checks fails, the view
    // is set GONE and the base panel is hidden.
    if (isShow && curPlayerScreenStyleOperable() && DlnaPlayMgr.getInstance().isCasting() && OneClickCastUtils.isSameAsCastingVideo(mPlayerContext)) {
      show();
      // Visibility is set right after show() and before hide(), so the view and the base panel
      // state change together.
      UIHelper.setViewVisibility(getPanelView(), View.VISIBLE);
    } else {
      UIHelper.setViewVisibility(getPanelView(), View.GONE);
      hide();
    }
  }

  @Subscribe
  public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6740, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, event);
      return;
    }
    // No cast event accompanies a style change, so the stored isShow is reused as it stands.
    updateView();
  }

  @Subscribe
  public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6740, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, event);
      return;
    }
    // States other than 1 and 11 are ignored and do not trigger a visibility update.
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6740, (short) 8);
    if (redirector != null) {
      return (OperableScreenStatus) redirector.redirect((short) 8, this);
    }
    // This is the screen style this panel reports to the base panel as operable.
    return OperableScreenStatus.PORTRAIT_SW;
  }

  @Override
  public void release() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6740, (short) 7);
    if (redirector != null) {
      redirector.redirect((short) 7, this);
      return;
    }
    getEventBus().unregister(this);
    // The panel must leave both buses; otherwise the default EventBus would keep delivering events
    // to a released panel.
    EventBus.getDefault().unregister(this);
    super.release();
  }
}
