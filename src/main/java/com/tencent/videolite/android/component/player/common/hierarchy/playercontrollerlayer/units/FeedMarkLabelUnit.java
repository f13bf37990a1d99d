/*
 * Shows or hides a mark label over feed player cards in response to player event-bus events, and
 * sets its top margin. The unit registers on the event bus when constructed and unregisters in
 * release. initView must bind markLabelView before the handlers use it. A controller-visibility
 * event, or a state update that reports PLAYING, runs the card-type checks and then the decor-list
 * check that decide visibility. Each method first asks PatchRedirectCenter for a redirector; if
 * one is returned, the call is handed to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetPlayerRoundRadiusEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 信息流卡片打点Label
 */
public class FeedMarkLabelUnit extends BaseUnit {

    /**
     * Bound in initView from the panel's first view id; it is null until then.
     */
    public MarkLabelView markLabelView;
    /**
     * Taken from markLabelView's context in initView.
     */
    public Context context;

    public FeedMarkLabelUnit(@NonNull PlayerContext playerContext, int... resId) {
        super(playerContext, resId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        // Registration lets the @Subscribe handlers below receive events; release undoes it. A
        // redirected constructor skips it.
        getEventBus().register(this);
    }

    private boolean isFeedLiveCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // True only for FEED_VIDEO style, a live video and card type 2. For example, the same live
        // feed video with card type 8 is false here but true in isHybirdCardType.
        return mPlayerContext != null && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO
                && mPlayerContext.getVideoInfo().isLive()
                && mPlayerContext.getVideoInfo().getPlayableCardType() == 2;
    }

    private boolean isHybirdCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Same conditions as isFeedLiveCardType except that the card type must be 8.
        return mPlayerContext != null && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO
                && mPlayerContext.getVideoInfo().isLive()
                && mPlayerContext.getVideoInfo().getPlayableCardType() == 8;
    }

    private boolean isSearchCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // Unlike the two live checks, player style and the live flag are not read here; card type
        // 6 or 7 alone qualifies.
        return mPlayerContext != null && mPlayerContext.getVideoInfo() != null &&
                (mPlayerContext.getVideoInfo().getPlayableCardType() == 6
                        || mPlayerContext.getVideoInfo().getPlayableCardType() == 7);
    }

    private void showMarkLabelView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // The three checks are ORed, and a match only makes the label eligible; updateStatus then
        // decides from the decor list. No match hides the label.
        if (isFeedLiveCardType() || isSearchCardType() || isHybirdCardType()) {
            updateStatus();
        } else {
            AppUIUtils.setVisibility(markLabelView, false);
        }
    }

    private void updateStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Reads video info again, because the caller's checks may have passed with a different
        // context state; null hides the label.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            AppUIUtils.setVisibility(markLabelView, false);
            return;
        }

        ArrayList<Decor> decorList = videoInfo.getDecorList();
        // For example, a list with one Decor shows the label with attributes built by
        // ONAViewHelper.buildDecorList; a null or empty list hides it.
        if (decorList != null && decorList.size() > 0) {
            AppUIUtils.setVisibility(markLabelView, true);
            markLabelView.setLabelAttr(ONAViewHelper.buildDecorList(decorList));
        } else {
            AppUIUtils.setVisibility(markLabelView, false);
        }

    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Apart from the redirector check, this only delegates to the base class.
        super.hide();
    }

    @Override
    public void initView(Panel panel, @NonNull int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resId);
            return;
        }
        // Only the first id is used. The cast throws ClassCastException if that view is not a
        // MarkLabelView.
        markLabelView = (MarkLabelView) panel.getUnitView(resId[0]);
        context = markLabelView.getContext();
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // The event's contents are not read; every controller visibility change triggers a
        // re-check.
        showMarkLabelView();

    }

    /**
     * 接受圆角设置事件
     *
     * @param event 圆角设置事件
     */
    @Subscribe
    public void onSetPlayerRoundRadiusEvent(SetPlayerRoundRadiusEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        // A positive radius on any card that is not hybrid gets a top margin of 4dp converted to
        // pixels. A radius of 0 or less, or a hybrid card, gets 0. The other three arguments are
        // -100 in both branches.
        if (event.getRadius() > 0 && !isHybirdCardType()) {
            UIHelper.setMargins(markLabelView, -100, AppUtils.dip2px(4.0F), -100, -100);
        } else {
            UIHelper.setMargins(markLabelView, -100, 0, -100, -100);
        }
    }

    /**
     * 播放状态变化，播放中时刷新显示
     *
     * @param event 播放状态更新事件
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // Guard against a missing context before reading player info.
        if (mPlayerContext == null) {
            return;
        }
        // Only the PLAYING state triggers a re-check; other states leave the label as it is.
        if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PLAYING) {
            showMarkLabelView();
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // The base release runs before the unit leaves the event bus.
        super.release();
        getEventBus().unregister(this);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Hides the label without changing its margins; a later PLAYING or controller-visibility
        // event can show it again.
        AppUIUtils.setVisibility(markLabelView, false);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7098, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Apart from the redirector check, this only delegates to the base class.
        super.show();
    }
}
