/*
 * Applies feed-specific styling to the smooth player's root view: rounded corners while the player
 * is in small screen, and a rule that fills the view with 16:9 video. onSwitched registers it on
 * the global event bus. From then on, radius events, screen-style changes and video-size events
 * all lead into updateView or changePlayerScaleType, until onClearSwitched or onRelease
 * unregisters it. The requested radius and top flag are stored apart from the last applied pair,
 * so repeated events that would leave the outline unchanged do no view work. Every method first
 * asks PatchRedirectCenter for a redirector under this class's key and a per-method index; if one
 * is returned, it takes the call and the body is skipped.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.smooth;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoSizeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetPlayerRoundRadiusEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget.SmoothPlayerRootView;

import app.config.flags.PostConfigDefaults;
import app.config.flags.RemoteConfig;

import org.greenrobot.eventbus.Subscribe;

/**
 * 在feed流的时候，需要有两个特殊处理，一个是切圆角，另一个是16：9的视频全屏
 */
public class FeedRootPanelLogic extends PlayerRootPanelLogic {

    public static final String TAG = "FeedRootPanelLogic";

    /**
     * Radius and top flag last requested by SetPlayerRoundRadiusEvent; they are kept even while
     * not applied, so returning to small screen restores them.
     */
    public float  mRoundRadius;
    /**
     * Values last passed to the outline; they start at 0 and false, so a first update with radius
     * 0 and top false changes nothing.
     */
    public float  mLastRoundRadius;
    public boolean mIsTop;
    public boolean mLastIsTop;

    @Override
    public void onSwitched() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        mPlayerRootView.updateSmoothPageEnvType(SmoothPageEnvType.Feed);
        // The isRegistered check stops repeated switches from registering twice, which greenrobot
        // EventBus rejects with an exception.
        if (!mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().register(this);
        }
        // Applies the stored radius at once instead of waiting for the next event.
        updateView();
    }

    @Override
    public void onRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Release only unregisters from the bus; the outline and scale type stay as last set.
        onClearSwitched();
    }

    @Override
    public void onClearSwitched() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().unregister(this);
        }
    }

    @Subscribe
    public void onSetPlayerRoundRadiusEvent(SetPlayerRoundRadiusEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }
        mRoundRadius = event.getRadius();
        mIsTop = event.isTop();
        // 设置播放器的圆角
        updateView();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }
        // Screen-style changes only re-evaluate the radius: entering full screen drops it to 0,
        // and returning to small screen reapplies mRoundRadius.
        updateView();
    }

    @Subscribe
    public void onGetVideoSizeEvent(GetVideoSizeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }
        // 只有在小屏的情况下，才能改
        if (!mPlayerContext.getPlayerInfo().isSmallScreen()) {
            return;
        }
        // Runs on every size report whether or not the outline changes, so a new video's ratio is
        // checked even when the radius stays the same.
        changePlayerScaleType();
    }

    private void updateView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Example: with radius 12 and top true, small screen applies 12 with a bottom-extended
        // outline; full screen passes 0 and clears the outline while mRoundRadius keeps 12.
        if (mPlayerContext.getPlayerInfo().isSmallScreen()) {
            setPlayerRootViewRoundRadius(mRoundRadius, mIsTop);
        } else {
            setPlayerRootViewRoundRadius(0, mIsTop);
        }
    }

    private void setPlayerRootViewRoundRadius(float roundRadius, boolean top) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11,
                    new Object[]{this, Float.valueOf(roundRadius), Boolean.valueOf(top)});
            return;
        }
        // Skips all view work when neither value differs from the last applied pair; a change in
        // the top flag alone still counts as a change.
        if (roundRadius != mLastRoundRadius || mLastIsTop != top) {
            mLastRoundRadius = roundRadius;
            mLastIsTop = top;
            if (roundRadius == 0) {
                // A zero radius only clears the outline and leaves the scale type untouched.
                UIHelper.setRoundRectOutline(mPlayerRootView, 0);
            } else {
                // The outline is reset to radius 0 before the new shape is set, in both the top
                // and non-top case.
                UIHelper.setRoundRectOutline(mPlayerRootView, 0);
                if (top) {
                    // With top set, the bottom-extended variant is used instead of the plain
                    // rounded outline.
                    UIHelper.setRoundRectOutlineExtendBottom(mPlayerRootView, roundRadius);
                } else {
                    UIHelper.setRoundRectOutline(mPlayerRootView, roundRadius);
                }
                // The scale type is re-checked here only when a non-zero radius is newly applied.
                changePlayerScaleType();
            }
        }
    }

    // 如果是16:9，则设置为全部填屏，其他尺寸继续等比
    private void changePlayerScaleType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Remote config circle_android_config/open gates the whole rule; any value other than 1
        // leaves the scale type as it is.
        int circleConfigOpen = RemoteConfig.getInt(
                "circle_android_config", "open",
                PostConfigDefaults.CircleConfig.OPEN);
        LogTools.logInfo2(TAG, "changePlayerScaleType value = " + circleConfigOpen);
        if (circleConfigOpen != 1) {
            return;
        }
        if (mPlayerContext == null
                || mPlayerContext.getVideoView() == null
                || mPlayerContext.getPlayerInfo() == null) {
            return;
        }
        final int videoWidth = mPlayerContext.getPlayerInfo().getVideoWidth();
        final int videoHeight = mPlayerContext.getPlayerInfo().getVideoHeight();
        // A zero dimension means the size is not known yet; the check also avoids dividing by zero
        // below.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        LogTools.logInfo2(TAG, "changePlayerScaleType " + videoWidth + "," + videoHeight + "," + mLastRoundRadius);
        // Example: 1920x1080 gives 1.777…, inside 1.77–1.79, so ORIGINAL_RATIO becomes
        // BOTH_FULLSCREEN; 1440x1080 gives 1.333, so BOTH_FULLSCREEN goes back to ORIGINAL_RATIO.
        final double widthHeightRatio = (1.f * videoWidth) / videoHeight;
        if (widthHeightRatio >= 1.77 && widthHeightRatio <= 1.79) {
            // Only these two scale types are swapped; any other scale type set elsewhere is left
            // alone.
            if (mPlayerContext.getVideoView().getScaleType() == VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO) {
                mPlayerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_BOTH_FULLSCREEN);
            }
        } else {
            if (mPlayerContext.getVideoView().getScaleType() == VideoViewScaleType.PLAYER_SCALE_BOTH_FULLSCREEN) {
                mPlayerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
            }
        }
    }

    public FeedRootPanelLogic(
            SmoothPlayerRootViewPanel rootViewPanel,
            PlayerContext playerContext,
            SmoothPlayerRootView playerRootView) {
        // The superclass stores the panel, context and view before the local state is reset.
        super(rootViewPanel, playerContext, playerRootView);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootViewPanel, playerContext, playerRootView);
            return;
        }
        // Starts with no radius, equal to the last applied pair, so no outline is drawn until a
        // radius event arrives.
        mIsTop = false;
        mRoundRadius = mLastRoundRadius = 0;
        mLastIsTop = false;
    }

    public FeedRootPanelLogic(
            SmoothPlayerRootViewPanel rootViewPanel,
            PlayerContext playerContext,
            SmoothPlayerRootView playerRootView, View parentView) {
        super(rootViewPanel, playerContext, playerRootView, parentView);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8082, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, rootViewPanel, playerContext, playerRootView, parentView);
            return;
        }
        // Same initial state as the three-argument constructor; parentView only goes to the
        // superclass.
        mIsTop = false;
        mRoundRadius = mLastRoundRadius = 0;
        mLastIsTop = false;
    }

}
