/*
 * Panel of the tips layer that closes the VR360 tip as soon as the user touches the panel. The
 * constructor finds its CustomFrameLayout and adds a listener that sees each touch passed to that
 * frame. On a touch-down it looks up the Vr360TipsUnit among the panel's units and hides it if it
 * is showing.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import android.view.MotionEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * 播放器提示
 */

public class PlayerTipsPanel extends BasePanel {

    /**
     * Frame with the panel's own id inside mPanelView; it stays null when mPanelView is null, and
     * then no touch listener is added.
     */
    public CustomFrameLayout frameLayout;

    public PlayerTipsPanel(PlayerContext playerContext, int panelId, Layer layer) {
        super(playerContext, panelId, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7231, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, panelId, layer);
            return;
        }
        if (mPanelView != null) {
            frameLayout = mPanelView.findViewById(panelId);
            frameLayout.setOnDispatchTouchEventListener(new CustomFrameLayout.OnDispatchTouchEventListener() {
                {
                    // The anonymous listener's initialiser has its own redirector check with a
                    // separate class id.
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7230, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, PlayerTipsPanel.this);
                    }
                }

                @Override
                public void onDispatchTouchEvent(MotionEvent ev) {
                    IPatchRedirector touchRedirector = PatchRedirectCenter.getRedirector(7230, (short) 2);
                    if (touchRedirector != null) {
                        touchRedirector.redirect((short) 2, this, ev);
                        return;
                    }
                    // Only ACTION_DOWN is handled, so the check runs once per gesture and not on
                    // every move or up event.
                    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        checkHideVr360Tips();
                    }
                }
            });
        }
    }

    private void checkHideVr360Tips() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7231, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // A panel without a Vr360TipsUnit returns null here and the touch is ignored; hide is
        // called only when the unit reports that it is showing.
        BaseUnit unit = getUnit(Vr360TipsUnit.class);
        if (unit != null) {
            if (unit.isShowing()) {
                unit.hide();
            }
        }
    }
}
