/*
 * Drives the player's "more" button. It keeps the share, favorite, report and forward items of the
 * current video and shows the button only when there is something to offer. It also decides,
 * guarded by a flag, whether to post a definition guide bubble. Video load and quick-info events
 * feed the four items through update methods, and each one recomputes visibility. Network changes
 * override that by connectivity alone. A click either hands the items to a small-screen sheet and
 * dismisses the bubble, or opens the more overlay with the share data.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.framework.bean.DefinitionGuideBubbleLayoutParams;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.HDRToastDismissEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetShareDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowDefinitionGuideEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWMoreClickEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LandscapeLWTitlePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import app.ai.digest.markdown.DefinitionGuideBubbleFactory;
import app.ai.digest.markdown.DefinitionHelper2;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import player.event.EmptyEvent;
import org.greenrobot.eventbus.Subscribe;

public class MoreUnit extends BaseUnit {

    /**
     * Found in initView from the first view id. It stays GONE until item updates or a network
     * event make it visible.
     */
    public ImageView moreIv;
    public ShareItem shareItem;
    public FavoriteItem mFavoriteItem;
    public ReportItem mReportItem;
    public ForwardItem forwardItem;
    /**
     * Fixed at construction. It chooses the click path and whether the definition guide may appear
     * at all.
     */
    public boolean isSmallScreen;

    /**
     * Posts the hide event on the global bus, not the unit bus used for showing. It sets the flag
     * so a later show() or HDR toast dismissal will not bring the bubble back.
     */
    private void hideDefinitionGuideBubble() {
        mPlayerContext.getGlobalEventBus().post(new ShowDefinitionGuideEvent(false));
        hasGuideDefinitionBubble = true;
    }

    /**
     * The gates run in this order: small screen, PORTRAIT_SW, no earlier bubble, guide not
     * blocked. isOverlay is true from show(). If the guide is configured to be delayed on show,
     * that call returns before posting and without setting the flag, so a later HDR toast
     * dismissal can still post it. When the guide is unavailable the flag is set early, so even
     * that delayed call stops future tries.
     */
    private void showDefinitionGuideBubble(boolean isOverlay) {
        if (!isSmallScreen
                || mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_SW
                || hasGuideDefinitionBubble
                || DefinitionHelper2.isDefinitionGuideBlocked(mPlayerContext)) {
            return;
        }


        if (DefinitionHelper2.isDefinitionGuideAvailable(mPlayerContext)) {
            if (DefinitionHelper2.isPreGuideEnabled(mPlayerContext)
                    && DefinitionHelper2.isPreGuideAllowed(mPlayerContext)) {
                // Posted only when the guide is available and pre-guide is both enabled and
                // allowed. It carries no data.
                getEventBus().post(new EmptyEvent());
            }
        } else {
            hasGuideDefinitionBubble = true;
        }

        if (isOverlay && DefinitionHelper2.isGuideDelayedOnShow(mPlayerContext)) {
            return;
        }
        // The flag is set even when the call below returns without posting, so each unit tries the
        // bubble once.
        postShowDefinitionGuideEvent();
        hasGuideDefinitionBubble = true;
    }

    private void postShowDefinitionGuideEvent() {
        // Coming from showDefinitionGuideBubble the style is already PORTRAIT_SW. This check
        // therefore reduces to: post only in a portrait live activity or when the guide is
        // available. In any other style the event is posted unconditionally.
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != null
                && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW) {
            if (!PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)
                    && !DefinitionHelper2.isDefinitionGuideAvailable(mPlayerContext)) {
                return;
            }
        }
        // The event always names PORTRAIT_SW, whatever the current style, and uses the default
        // bubble layout.
        DefinitionGuideBubbleLayoutParams params = DefinitionGuideBubbleFactory.createDefaultBubbleParams();
        ShowDefinitionGuideEvent event = new ShowDefinitionGuideEvent(true, PlayerScreenStyle.PORTRAIT_SW,
                params);
        getEventBus().post(event);
    }

    /**
     * True once the bubble was shown, hidden by a click, or found unavailable. Nothing in this
     * class sets it back to false, not even reset().
     */
    public boolean hasGuideDefinitionBubble = false;

    /**
     * myVids goes to BaseUnit. initView reads only the first id it is given.
     */
    public MoreUnit(@NonNull PlayerContext playerContext, boolean isSmallScreen, int... myVids) {
        super(playerContext, myVids);
        this.isSmallScreen = isSmallScreen;
    }

    @Override
    public void initView(Panel parent, int... VIDs) {
        moreIv = (ImageView) parent.getUnitView(VIDs[0]);
        moreIv.setVisibility(View.GONE);
        // Registers after the view is assigned, since every handler below touches moreIv.
        getEventBus().register(this);

        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerReportHelper.reportClick("more", mPlayerContext);
                // Small screens hand all four items to a separate sheet. Otherwise the overlay
                // gets only the share and forward items, and the bubble flag is left unchanged.
                if (isSmallScreen) {
                    mPlayerContext.getGlobalEventBus()
                            .post(new SWMoreClickEvent(shareItem, mFavoriteItem, mReportItem, forwardItem));
                    hideDefinitionGuideBubble();
                } else {
                    mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MORE, true));
                    mPlayerContext.getGlobalEventBus().post(new SetShareDataEvent(shareItem, forwardItem, true));
                }
            }
        });
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // connect == 1 shows the button regardless of items, and any other value hides it. The
        // next item update recomputes visibility from the items again.
        LogTools.logVerbose2("OFFLINE_PLAY", "NetworkChangeEvent: " + (event.connect == 1 ? "更多Uni显示" : "更多Uni隐藏"));
        AppUIUtils.setVisibility(moreIv, event.connect == 1);
    }

    @Subscribe
    public void onSetShareDataEvent(SetShareDataEvent event) {
        updateShareItem(event.getShareItem());
    }

    @Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent event) {
        // Reads the items from the player context rather than from the event, unlike
        // onLoadVideoEvent.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        updateShareItem(videoInfo.getShareItem());
        updateFavoriteItem(videoInfo.getFavoriteItem());
        updateReportItem(videoInfo.getReportItem());
        updateForwardItem(videoInfo.getForwardItem());
        String message = "UpdateQuickVideoInfoEvent: " + (shareItem == null && mFavoriteItem == null && forwardItem
                == null ? "更多Uni隐藏" : "更多Unit展示");
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        VideoInfo videoInfo = event.getVideoInfo();
        // Each update recomputes visibility. Only the state after the last call matters, because
        // all four fields feed one rule.
        updateShareItem(videoInfo.getShareItem());
        updateFavoriteItem(videoInfo.getFavoriteItem());
        updateReportItem(videoInfo.getReportItem());
        updateForwardItem(videoInfo.getForwardItem());
    }

    @Subscribe
    public void onHDRToastDismissEvent(HDRToastDismissEvent event) {
        // Passes isOverlay false, so the delayed-on-show rule does not hold the bubble back.
        if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_SW) {
            return;
        }
        showDefinitionGuideBubble(false);
    }

    private void updateShareItem(ShareItem shareItem) {
        this.shareItem = shareItem;
        updateVisible();
    }

    private void updateFavoriteItem(FavoriteItem favoriteItem) {
        this.mFavoriteItem = favoriteItem;
        updateVisible();
    }

    private void updateReportItem(ReportItem reportItem) {
        this.mReportItem = reportItem;
        updateVisible();
    }

    private void updateForwardItem(ForwardItem forwardItem) {
        this.forwardItem = forwardItem;
        updateVisible();
    }

    private void updateVisible() {
        // Moment-live players in the landscape title panel always show the button, even with no
        // items.
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE
                && mParentPanel instanceof LandscapeLWTitlePanel) {
            moreIv.setVisibility(View.VISIBLE);
        } else {
            // The report item does not count. For a video whose share, favorite and forward items
            // are null but whose report item is set, the button is GONE.
            if (shareItem == null && mFavoriteItem == null && forwardItem == null) {
                moreIv.setVisibility(View.GONE);
            } else {
                moreIv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void release() {
        // Unregisters first, so the handlers stop before the base class releases.
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        // Only hides the view. The four items and the bubble flag are kept, so the next item
        // update can show the button again.
        moreIv.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        // Runs after the base show and passes isOverlay true, so a guide configured to wait on
        // show is skipped here.
        showDefinitionGuideBubble(true);
    }
}
