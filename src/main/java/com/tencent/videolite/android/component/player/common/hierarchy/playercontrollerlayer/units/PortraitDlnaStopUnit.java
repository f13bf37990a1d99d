/*
 * Provides the portrait stop button for casting. Tapping it posts QuitCastVideoEvent on the
 * player's global bus and QuitToResetEvent on the default bus. The unit listens on the global bus
 * for CastVideoStateChangeEvent and relabels the button according to whether DlnaPlayMgr
 * classifies the state as a connect state or a play state. Registration happens in the constructor
 * and is undone in release. initView must bind closeTv before any state event arrives, since the
 * handler writes to it without a null check.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitToResetEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortraitDlnaStopUnit extends BaseUnit {
    public static final String TAG = "CyberGarage_PortraitDlnaStopUnit";
    /**
     * Clickable container, bound from viewIds[0] in initView.
     */
    public LinearLayout closeContainerLl;
    /**
     * Text inside the container, bound from viewIds[1]; its label follows the cast state.
     */
    public TextView closeTv;

    public PortraitDlnaStopUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7131, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, viewIds);
            return;
        }
        // Subscribes on the global bus, the same bus the quit event below is posted to; release
        // unregisters it.
        this.mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void initView(Panel panel, int... viewIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7131, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, viewIds);
            return;
        }
        // Expects at least two ids, container first and text second; with fewer, viewIds[1] throws
        // ArrayIndexOutOfBoundsException.
        this.closeContainerLl = (LinearLayout) panel.getUnitView(viewIds[0]);
        this.closeTv = (TextView) panel.getUnitView(viewIds[1]);
        this.closeContainerLl.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7130, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitDlnaStopUnit.this);
                }
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7130, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // Two posts on two buses: the cast quit goes to the player's global bus and the
                // reset goes to the process-wide default bus.
                PortraitDlnaStopUnit.this.mPlayerContext.getGlobalEventBus().post(new QuitCastVideoEvent());
                EventBus.getDefault().post(new QuitToResetEvent());
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * MAIN thread mode makes EventBus deliver on the Android main thread, so setText below runs
     * there even when the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent castVideoStateChangeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7131, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, castVideoStateChangeEvent);
            return;
        }
        int state = castVideoStateChangeEvent.getState();
        // The connect check comes first; a state matching neither helper leaves the text as it was
        // but is still logged.
        if (DlnaPlayMgr.isConnectState(state)) {
            this.closeTv.setText("退出连接");
        } else if (DlnaPlayMgr.isPlayState(state)) {
            this.closeTv.setText("结束投屏");
        }
        LogTools.logInfo2(TAG, "onCastVideoStateChangeEvent state: " + state);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7131, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7131, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.release();
        // Pairs with the constructor's register; without it the global bus would keep delivering
        // state events to this released unit.
        this.mPlayerContext.getGlobalEventBus().unregister(this);
    }
}
