/*
 * Shows decor labels from the current VideoInfo on the player when a ShowMarkLabelEarlyEvent
 * arrives. On that event it checks the player style, live flag and playable card type against four
 * accepted combinations. A match with a non-empty decor list shows the MarkLabelView and fills it
 * through ONAViewHelper.buildDecorList, while every other case hides it. A rounded-corner radius
 * event sets the label's top margin. initView must run before any event, since the handlers use
 * markLabelView without null checks.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetPlayerRoundRadiusEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowMarkLabelEarlyEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import ad.log.DebugLog;

/**
 * 从VideoInfo中读取标签信息并提前显示
 */
public class FeedEarlyMarkLabelUnit extends BaseUnit {

    public MarkLabelView markLabelView;
    public Context context;

    public FeedEarlyMarkLabelUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
        // Registration enables the two @Subscribe handlers; release unregisters from the bus.
        getEventBus().register(this);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void initView(Panel parentPanel, int... unitIds) {
        // Only the first id is used, and the cast requires that unit view to be a MarkLabelView.
        markLabelView = (MarkLabelView) parentPanel.getUnitView(unitIds[0]);
        context = markLabelView.getContext();
    }

    @Override
    public void reset() {
        AppUIUtils.setVisibility(markLabelView, false);
    }

    /**
     * 判断当前是否为直播卡片页
     */
    private boolean isFeedLiveCardType() {
        // Matches FEED_VIDEO style, a live video and playable card type 2.
        return mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO
                && mPlayerContext.getVideoInfo().isLive()
                && mPlayerContext.getVideoInfo().getPlayableCardType() == 2;
    }

    private boolean isFeedSmallLiveType() {
        // Matches SMALL_LIVE style, a live video and playable card type 10.
        return mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.SMALL_LIVE
                && mPlayerContext.getVideoInfo().isLive()
                && mPlayerContext.getVideoInfo().getPlayableCardType() == 10;
    }

    /**
     * 判断当前是否为Hybird直播卡片页
     */
    private boolean isHybirdCardType() {
        // Matches FEED_VIDEO style, a live video and playable card type 8.
        return mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO
                && mPlayerContext.getVideoInfo().isLive()
                && mPlayerContext.getVideoInfo().getPlayableCardType() == 8;
    }

    /**
     * 判断当前是否为搜索页卡片
     */
    private boolean isSearchCardType() {
        // Matches card type 6 or 7 whatever the style or live flag.
        return mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && (mPlayerContext.getVideoInfo().getPlayableCardType() == 6
                || mPlayerContext.getVideoInfo().getPlayableCardType() == 7);
    }


    /**
     * 显示标签信息
     */
    private void showMarkLabelView() {
        // Any one of the four matches goes on to updateStatus; otherwise the view is hidden, so a
        // label from an earlier video does not stay on screen.
        if (isFeedLiveCardType() || isSearchCardType() || isHybirdCardType() || isFeedSmallLiveType()) {
            updateStatus();
        } else {
            // 其他类型隐藏
            AppUIUtils.setVisibility(markLabelView, false);
        }
    }

    /**
     * 更新显示标签
     */
    private void updateStatus() {

        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            AppUIUtils.setVisibility(markLabelView, false);
            return;
        }

        //标签
        ArrayList<Decor> decorList = videoInfo.getDecorList();

        // A null or empty decor list hides the view rather than showing an empty label.
        if (decorList == null || decorList.size() <= 0) {
            AppUIUtils.setVisibility(markLabelView, false);
            return;
        }

        // The view is made visible before its labels are set from the decor list.
        AppUIUtils.setVisibility(markLabelView, true);

        markLabelView.setLabelAttr(ONAViewHelper.buildDecorList(decorList));


    }

    @Subscribe
    public void onShowMarkLabelEarlyEvent(ShowMarkLabelEarlyEvent showPlayInfoEvent) {
        // With no player context the event is ignored and visibility is left unchanged.
        if (mPlayerContext == null) {
            return;
        }

        DebugLog.log("XYZ", "onShowMarkLabelEarlyEvent showMarkLabelView");
        showMarkLabelView();
    }

    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }


    /**
     * Sets only the top margin, to 4dp or 0, and leaves the other three margins unchanged.
     */
    @Subscribe
    public void onSetPlayerRoundRadiusEvent(SetPlayerRoundRadiusEvent event) {

        // -100 表示该方向的边距不变
        if (event.getRadius() > 0.0F && !isHybirdCardType() && !isFeedSmallLiveType()) {
            // For example, radius 8 on a FEED_VIDEO card of type 2 gives a 4dp top margin, while
            // radius 0, or a hybrid or small-live card, gives 0.
            UIHelper.setMargins(markLabelView, -100, AppUtils.dip2px(4.0F), -100, -100);
        } else {
            UIHelper.setMargins(markLabelView, -100, 0, -100, -100);
        }
    }
}
