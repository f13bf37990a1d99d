/*
 * Drives the more button on the on-demand detail page. Once switched in, it subscribes to the
 * player event bus, shows the icon and installs a click handler. Depending on the screen style,
 * that handler posts either one SWMoreClickEvent carrying the share, favorite, report and forward
 * items, or an overlay event followed by a share-data event. Cast state events hide the icon while
 * a connection is being made and recompute its visibility when playback starts. Clearing or
 * releasing unregisters from the bus, hides the icon and drops the listener.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.more;

import android.view.View;
import android.widget.ImageView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetShareDataEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWMoreClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import n.z.h0.a.v2.report.ElementReport;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Des 点播页下的更多按钮业务处理
 */
public class DetailLogicImpl extends MoreUnitLogic {
    public static final String TAG = "DetailLogicImpl";
    public ImageView icon;

    public DetailLogicImpl(PlayerContext playerContext, SmoothMoreUnit unit) {
        super(playerContext, unit);
    }

    
    @Override
    public void initView(Panel panel, int... ids) {
        // Only the first id is used. The view must be looked up here before any switch, cast event
        // or reset, since each of those dereferences icon.
        icon = panel.getUnitView(ids[0]);
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(final CastVideoStateChangeEvent event) {
        final int state = event.getState();
        // The connect check runs first, so a state that both helpers accept hides the icon rather
        // than recomputing it.
        if (DlnaPlayMgr.isConnectState(state)) {
            icon.setVisibility(View.GONE);
        } else if (DlnaPlayMgr.isPlayState(state)) {
            updateVisible();
        }
    }

    @Override
    public void onClearSwitched() {
        // The guard makes clearing repeatable, so it may run on an instance that was never
        // switched in or was already cleared.
        if (mPlayerEventBus.isRegistered(this)) {
            mPlayerEventBus.unregister(this);
        }
        icon.setVisibility(View.GONE);
        icon.setOnClickListener(null);
    }

    @Override
    public void onRelease() {
        onClearSwitched();
    }

    @Override
    public void onReset() {
        icon.setVisibility(View.GONE);
    }

    @Override
    public void onSwitched() {
        // The guard lets the wrapper call onSwitched again on the active implementation without a
        // second registration, which EventBus rejects with an exception.
        if (!mPlayerEventBus.isRegistered(this)) {
            mPlayerEventBus.register(this);
        }
        // The icon is shown unconditionally here and updateVisible is not consulted, so it appears
        // even before share or favorite data arrive.
        icon.setVisibility(View.VISIBLE);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ElementReport.bindMoreElement(v);
                // Sw style sends all four items in one event. Otherwise the more overlay is opened
                // first and then given the share and forward items with the true flag.
                if (PlayerScreenStyleObserver.isSwStyle()) {
                    mPlayerContext.getGlobalEventBus()
                            .post(new SWMoreClickEvent(mShareItem, mFavoriteItem, mReportItem, mForwardItem));
                } else {
                    mPlayerContext.getGlobalEventBus()
                            .post(new OverlayVisibilityEvent(LayerType.OVERLAY_MORE, true));
                    mPlayerContext.getGlobalEventBus().post(new SetShareDataEvent(mShareItem, mForwardItem, true));
                }
                // The click is reported to the collector after the events are posted, whichever
                // branch ran.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void updateVisible() {
        // Report and forward items alone do not keep the icon visible. For example, share null,
        // favorite null and report set gives GONE.
        if (mShareItem != null || mFavoriteItem != null) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }
}
