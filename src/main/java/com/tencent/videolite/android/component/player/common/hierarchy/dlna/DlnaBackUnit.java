/*
 * Back control shown on the DLNA casting panel. initView looks up the dlna_back view from the
 * panel and makes it visible. It then attaches a click listener that posts a CloseHostEvent on the
 * player's global event bus and afterwards records the click with EventCollector. Each method, and
 * the listener's instance initializer, first offers the call to a PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class DlnaBackUnit extends BaseUnit {
    public View backView;

    public DlnaBackUnit(@NonNull PlayerContext playerContext, int ... unitIds) {
        super(playerContext, unitIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6902, (short)1);
        if (redirector == null) return;
        redirector.redirect((short)1, new Object[]{this, playerContext, unitIds});
    }

    @Override
    public void reset() {
        // Reset has no work of its own, so the view keeps its visibility and listener across
        // resets.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6902, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, new Object[]{this});
            return;
        }
    }

    @Override
    public void initView(Panel panel, int ... unitIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6902, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, new Object[]{this, panel, unitIds});
            return;
        }
        this.backView = panel.getUnitView(R.id.dlna_back);
        // The view is forced VISIBLE (0) each time it is initialised, whatever the layout
        // declares.
        this.backView.setVisibility(0);
        this.backView.setOnClickListener(new View.OnClickListener(){
            {
                // This instance initializer of the anonymous listener passes the listener and its
                // outer unit to a redirector when one is present.
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(6901, (short)1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short)1, new Object[]{this, DlnaBackUnit.this});
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6901, (short)2);
                if (redirector != null) {
                    redirector.redirect((short)2, new Object[]{this, view});
                    return;
                }
                // The event is posted on the global bus rather than the unit's own bus, so
                // listeners registered there receive the close request.
                mPlayerContext.getGlobalEventBus().post(new CloseHostEvent());
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }
}
