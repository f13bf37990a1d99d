/*
 * Runs the close-cast control and adjusts its padding and optional label as the cast state
 * changes. The unit subscribes only to the player's global bus, registering in the constructor and
 * unregistering in release. A click on the container posts QuitCastVideoEvent on that bus, then
 * QuitToResetEvent on the default EventBus. State events are sorted with
 * DlnaPlayMgr.isConnectState and isPlayState. Each method first defers to a PatchRedirectCenter
 * redirector under id 7091 when one exists.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitToResetEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.eventbus.index.log.api.LogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DlnaStopUnit extends BaseUnit {
    public static final String TAG = "CyberGarage_DlnaStopUnit";
    /**
     * Horizontal padding in dp, converted with AppUIUtils.dip2px. It is applied when a play state
     * hides the label; TEXT_PADDING is used while a connect state shows it.
     */
    public static final float NO_TEXT_PADDING = 17.0f;
    public static final float TEXT_PADDING = 10.0f;
    public LinearLayout closeContainerLl;
    public ImageView closeIv;
    /**
     * Bound only when a third view id is passed, so every use is null-checked.
     */
    public TextView closeTv;

    public DlnaStopUnit(@NonNull PlayerContext playerContext, int... unitIdLayout) {
        super(playerContext, unitIdLayout);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7091, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, unitIdLayout);
            return;
        }
        // Registers only on the player's bus; the default bus is posted to on click but never
        // subscribed to.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... unitIdLayout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7091, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, unitIdLayout);
            return;
        }
        // Id 0 is the icon, 1 is the clickable container and the optional 2 is the label; fewer
        // than two ids throws.
        closeIv = (ImageView) panel.getUnitView(unitIdLayout[0]);
        closeContainerLl = (LinearLayout) panel.getUnitView(unitIdLayout[1]);
        if (unitIdLayout.length > 2) {
            closeTv = (TextView) panel.getUnitView(unitIdLayout[2]);
        }
        closeContainerLl.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(7090, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, (Object) this, (Object) DlnaStopUnit.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(7090, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, (Object) this, (Object) v);
                    return;
                }
                LogHelper.logInfo("CyberGarage_dlna", "click quit dlna");
                // The quit event goes to the player's bus first, then the reset event goes to the
                // default bus.
                DlnaStopUnit.this.mPlayerContext.getGlobalEventBus().post(new QuitCastVideoEvent());
                EventBus.getDefault().post(new QuitToResetEvent());
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void reset() {
        // With no redirector, reset does nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7091, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7091, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) event);
            return;
        }
        int state = event.getState();
        LogTools.logInfo("CyberGarage_DlnaStopUnit", "onCastVideoStateChangeEvent state: " + state);
        // The connect check runs first, so a state matching both checks takes this branch. A state
        // matching neither leaves padding and label unchanged.
        if (DlnaPlayMgr.isConnectState(state)) {
            // For example, with the label shown the container gets 10dp on the left and right and
            // 0 on the top and bottom.
            this.closeContainerLl.setPadding(AppUIUtils.dip2px(TEXT_PADDING), 0, AppUIUtils.dip2px(TEXT_PADDING), 0);
            if (this.closeTv != null) {
                this.closeTv.setVisibility(View.VISIBLE);
            }
        } else if (DlnaPlayMgr.isPlayState(state)) {
            if (this.closeTv != null) {
                this.closeTv.setVisibility(View.GONE);
            }
            this.closeContainerLl.setPadding(AppUIUtils.dip2px(NO_TEXT_PADDING), 0, AppUIUtils.dip2px(NO_TEXT_PADDING), 0);
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7091, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        // The base release runs before the unit leaves the player's bus.
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
    }
}
