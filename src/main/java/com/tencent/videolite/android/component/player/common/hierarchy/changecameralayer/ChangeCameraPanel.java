/*
 * A panel that ties the visibility of the camera-switch panel view to the base panel's show and
 * hide. After BasePanel does its work, mPanelView is made visible or hidden through AppUIUtils. A
 * redirector from PatchRedirectCenter, when present, takes over show and hide entirely.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.changecameralayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * 切换摄像机面板
 */
public class ChangeCameraPanel extends BasePanel {

    public ChangeCameraPanel(PlayerContext playerContext, int layoutId, Layer layer) {
        super(playerContext, layoutId, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6838, (short) 1);
        if (redirector != null) {
            // Unlike the other redirects, the arguments are boxed into an Object array here, with
            // layoutId wrapped as an Integer.
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(layoutId), layer});
        }
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6838, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        super.hide();
        // Visibility is set after super.hide(), so the view change follows whatever state the base
        // panel has just updated.
        AppUIUtils.setVisibility(mPanelView, false);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6838, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
            return;
        }
        super.show();
        AppUIUtils.setVisibility(mPanelView, true);
    }
}
