/*
 * Wires a fold button that closes the player's interactive views. Clicking it posts
 * InteractiveVisibleEvent(false) on the player event bus, then tells EventCollector about the
 * click. The unit keeps no other state: reset does nothing beyond the redirect check, and release
 * only calls the base class.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.common.event.playeruievents.InteractiveVisibleEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class CloseInteractiveUnit extends BaseUnit {

    public ImageView ivFold;

    public CloseInteractiveUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7050, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, ids);
        }
    }

    @Override
    public void initView(Panel panel, int... resIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7050, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resIds);
            return;
        }
        // Looks the view up on mParentPanel, not on the panel parameter, so the base class must
        // have set mParentPanel before initView runs. The view must be an ImageView.
        ivFold = (ImageView) mParentPanel.getUnitView(resIds[0]);
        ivFold.setOnClickListener((view) -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7050, (short) 6);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 6, this, view);
                return;
            }
            // The close event is posted first and the click is recorded with EventCollector
            // afterwards.
            closeInteractiveViews();
            EventCollector.getInstance().onViewClicked(view);
        });
    }

    private void closeInteractiveViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7050, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Subscribers on the player event bus decide what to hide; this unit only sends false.
        getEventBus().post(new InteractiveVisibleEvent(false));
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7050, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7050, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.release();
    }
}
