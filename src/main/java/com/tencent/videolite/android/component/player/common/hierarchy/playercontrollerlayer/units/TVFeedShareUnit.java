/*
 * Controls a share icon on the TV live player that appears only when an explicit show event allows
 * it and the current video's share data permits sharing. The constructor reads global share
 * availability once, and onLoadVideoEvent stores the share and forward items that shareSwitchOpen
 * checks and that the click handler posts. onShowTvFeedShareEvent sets forceShow, and
 * updateVisible combines that flag with shareSwitchOpen. Casting hides the icon, and returning to
 * play re-runs updateVisible. initView registers on the unit's event bus and sets shareIv, so it
 * must run before any event reaches this unit.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowTvFeedShareEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWShareClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import app.config.flags.KvConfig;
import app.share2.ShareManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * tvFeed直播 分享单元
 */
public class TVFeedShareUnit extends BaseUnit {
    public static final String TAG = "TVFeedShareUnit";
    public ImageView shareIv;

    /**
     * Set only from ShowTvFeedShareEvent and cleared by reset; while false, updateVisible hides
     * the icon whatever the share data says.
     */
    public boolean forceShow;
    // 全局分享开关
    public boolean shareGlobalSwitch;

    /**
     * Both are replaced on every LoadVideoEvent and sent unchanged with the click event; a null
     * shareItem makes shareSwitchOpen false.
     */
    public ShareItem shareItem;
    public ForwardItem forwardItem;

    public TVFeedShareUnit(@NonNull PlayerContext playerContext, int... controlEvents) {
        super(playerContext, controlEvents);
        forceShow = false;
        // Read once here, so a later change in share availability is not seen by this unit.
        shareGlobalSwitch = ShareManager.getShareApi().isAvailable();
    }

    @Override
    public void initView(Panel panel, int... controlEvent) {
        getEventBus().register(this);
        shareIv = (ImageView) panel.getUnitView(controlEvent[0]);
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogTools.dispatchAction("SimpleTracer", TAG, "", "onClick()   v : " + v);
                // Posts to the global bus, not the unit's own bus, carrying the items from the
                // most recent LoadVideoEvent, which may be null.
                mPlayerContext.getGlobalEventBus().post(new SWShareClickEvent(shareItem, forwardItem));
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // The icon starts hidden and becomes visible only through show() or updateVisible.
        shareIv.setVisibility(View.GONE);
    }

    private boolean shareSwitchOpen() {
        // All four conditions must hold; for example, canShare true with an empty shareId still
        // gives false.
        return shareGlobalSwitch && null != shareItem && shareItem.canShare && !TextUtils.isEmpty(shareItem.shareId);
    }

    @Override
    public void reset() {
        // 配置开启时保留展示状态
        if (KvConfig.goPlayShowUnit.getValue()) {
            // With the flag on, both forceShow and the icon's current visibility survive reset.
            return;
        }
        forceShow = false;
        updateVisible();
    }

    @Override
    public void show() {
        // show() does not check forceShow, so on TV live with sharing allowed the icon appears
        // even without a ShowTvFeedShareEvent; it also never hides the icon.
        if (mPlayerContext != null && mPlayerContext.isTvLive() && shareSwitchOpen()) {
            shareIv.setVisibility(View.VISIBLE);
        }
        super.show();
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        super.release();
    }


    @Subscribe
    public void onCastVideoStateChangeEvent(final CastVideoStateChangeEvent event) {
        int state = event.getState();
        // 视频投屏渲染层隐藏分享图标
        if (DlnaPlayMgr.isConnectState(state)) {
            shareIv.setVisibility(View.GONE);
            // 取消渲染时恢复分享图标展示
        } else if (DlnaPlayMgr.isPlayState(state)) {
            // Goes through updateVisible rather than showing the icon directly, so forceShow still
            // decides.
            updateVisible();
        }
    }

    @Subscribe
    public void onShowTvFeedShareEvent(ShowTvFeedShareEvent event) {
        forceShow = event.isCanShow();
        updateVisible();
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // Visibility is not recomputed here; new share data takes effect on the next show, show
        // event or cast event.
        shareItem = event.getVideoInfo().getShareItem();
        forwardItem = event.getVideoInfo().getForwardItem();
    }

    private void updateVisible() {
        // For example, forceShow true with shareItem.canShare false hides the icon, and forceShow
        // false hides it regardless.
        if (forceShow) {
            if (shareSwitchOpen()) {
                shareIv.setVisibility(View.VISIBLE);
            } else {
                shareIv.setVisibility(View.GONE);
            }
        } else {
            shareIv.setVisibility(View.GONE);
        }
    }
}
