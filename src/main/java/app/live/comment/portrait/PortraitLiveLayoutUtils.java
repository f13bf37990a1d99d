/*
 * Static helpers for a portrait live-stream screen. They read a PlayerContext to classify the
 * screen style, the stream aspect, the hosting activity, the live status and the like state, and
 * use that to size and place the video view, the comment list, the DLNA cast view, the clarity
 * bars and the bottom padding. The comment-layout path starts at adjustCommentLayoutForState,
 * which picks the banner-based or the visibility-based routine; both can end in
 * applyCommentLayoutHeight. That method gives the bottom container whatever screen height is left
 * and resets the comment translation. Most methods return without changes on null input.
 * isWithinPromptWindow shares a process-wide static flag and a persisted first-show time.
 */
package app.live.comment.portrait;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveFragment;
import com.tencent.videolite.android.business.portraitlive.fragment.PortraitLivesPagerFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerLayer;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit.LivePlayerSWSeekUnit;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.panel.PortraitLiveSWBottomPanel;
import com.tencent.videolite.android.component.player.portraitplayer.ui.LikeView;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.config.flags.KvConfig;
import app.live.room.routing.TabFilter;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.config.flags.AppContextHolder;
import app.like.core.LikeServiceFactory;
import app.ui.util.UriUtils2;

public class PortraitLiveLayoutUtils {
    public static final float COVER_HEIGHT_DP = 211f;

    /**
     * True only for the LANDSCAPE_LW screen style. A null context gives false, so callers fall
     * through to their portrait or non-landscape branches.
     */
    public static boolean isLandscapeScreenStyle(PlayerContext playerContext) {
        if (playerContext == null)
            return false;
        return playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
    }

    public static boolean isPortraitLiveActivity(PlayerContext playerContext) {
        return playerContext != null && playerContext.getActivity() instanceof PortraitLiveActivity;
    }

    /**
     * A null context or a missing VideoInfo gives false here and also in isLandscapeStream, so
     * both can be false at once. Callers' else branches therefore also cover streams whose ratio
     * is unknown.
     */
    public static boolean isPortraitStream(PlayerContext playerContext) {
        return playerContext != null
                && playerContext.getVideoInfo() != null
                && !playerContext.getVideoInfo().isLandscapeStreamRatio();
    }

    /**
     * Uses the static ratio check on getStreamRatio(), while isPortraitStream uses the instance
     * check. The two are only complementary when VideoInfo is present.
     */
    public static boolean isLandscapeStream(PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }
        VideoInfo videoInfo = playerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        return VideoInfo.isLandscapeStreamRatio(videoInfo.getStreamRatio());
    }

    /**
     * A null context returns false, not true. Only an existing context that lacks a VideoInfo
     * counts.
     */
    public static boolean hasNoVideoInfo(PlayerContext playerContext) {
        return playerContext != null
                && playerContext.getVideoInfo() == null;
    }

    /**
     * Likes count as disabled when the global like service is off, the item is missing, or its id
     * is empty. A missing context or VideoInfo returns false, so the like stays enabled.
     */
    public static boolean isLikeDisabled(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getVideoInfo() == null) {
            return false;
        }
        LikeItem likeItem = playerContext.getVideoInfo().getLikeItem();
        return !LikeServiceFactory.getService().isLikeEnabled()
                || likeItem == null
                || TextUtils.isEmpty(likeItem.id);
    }

    /**
     * Unlike isLikeDisabled, a poll response with a null likeItem returns false here, so likes
     * stay enabled. With an item present, the result is disabled when the service is off or the id
     * is empty.
     */
    public static boolean isLikeDisabledForPoll(LivePollResponse livePollResponse) {
        return livePollResponse != null
                && livePollResponse.likeItem != null
                && (!LikeServiceFactory.getService().isLikeEnabled()
                    || TextUtils.isEmpty(livePollResponse.likeItem.id));
    }

    /**
     * Nothing is resized in picture-in-picture. Landscape streams size the comment area from the
     * banner's measured height. Portrait or unknown-ratio streams use the read-number visibility
     * path. bannerLayout is only read on the first path and readNumberLayout only on the second.
     */
    public static void adjustCommentLayoutForState(
            FragmentActivity activity,
            PlayerContext playerContext,
            Context context,
            View bottomLayout,
            PortraitLiveMsgCommentLayout commentLayout,
            View readNumberLayout,
            ViewGroup bannerLayout,
            int containerMode
    ) {
        if (PipControllerUtils.isInPip(activity)) {
            return;
        }
        if (isLandscapeStream(playerContext)) {
            adjustCommentLayoutHeight(context, bottomLayout, commentLayout, bannerLayout, containerMode);
        } else {
            adjustCommentLayoutWithVisibility(context, bottomLayout, commentLayout, readNumberLayout, containerMode);
        }
    }

    public static void adjustCommentLayoutForOrientation(
            View bottomLayout,
            PortraitLiveMsgCommentLayout commentLayout,
            ViewGroup bannerLayout,
            Context context,
            PlayerContext playerContext,
            boolean isMidLayout
    ) {
        // Only portrait streams are adjusted. Landscape or unknown ratios leave the comment layout
        // as it is.
        if (!isPortraitStream(playerContext)) {
            return;
        }
        if (isMidLayout) {
            // Reserved top height is 76dp plus a 16:9 video at full screen width, minus the status
            // bar. Example at density 3 with a 1080px width: 228 + 607 = 835px, and with a 72px
            // status bar that gives 763px.
            int topHeight = AppUIUtils.dip2px(76.0f) + ((int) (AppUIUtils.getScreenWidth() * (9.f / 16.f)));
            topHeight -= UIHelper.getStatusBarHeightCompat(context, true);
            int[] oLoc = new int[2];
            commentLayout.getLocationInWindow(oLoc);
            int loc = oLoc[1];
            // A window y of 0 ends the call without changing anything.
            if (loc == 0) {
                return;
            }
            // Threshold is the reserved top plus 15dp. When the comment layout starts above it,
            // the overlap is taken off a 206dp translation, with a floor of 120dp. Example at
            // density 3: threshold 763 + 45 = 808, loc 700, overlap 108, 618 − 108 = 510, which
            // stays above the 360px floor, so 510 is applied.
            int loc_min = topHeight + UIHelper.dpToPx(context, 15f);
            if (loc < loc_min) {
                loc_min = loc_min - loc;
                loc_min = UIHelper.dpToPx(context, 206f) - loc_min;
                loc_min = Math.max(AppUIUtils.dip2px(120.f), loc_min);
                if (loc_min > 0) {
                    commentLayout.setCommentTranslation(loc_min);
                }
            } else {
                // Otherwise the reserved height is 104dp of bars, the 16:9 video and 54dp. Below
                // API 26 (Android O) the status bar is added as well. The bottom container gets
                // the rest of the screen height minus its bottom margin, and only when that rest
                // is positive.
                int heightPx = AppUIUtils.dip2px(104.f) +
                        ((int) (AppUIUtils.getScreenWidth() * (9.f / 16.f))) + AppUIUtils.dip2px(54.f);
                int actualHeightDueToAndroid8 = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? UIHelper.getStatusBarHeightCompat(context, true) + heightPx
                        : heightPx;
                FrameLayout.LayoutParams bottomViewLayoutParams = (FrameLayout.LayoutParams) bottomLayout.getLayoutParams();
                int availableHeight = UIHelper.getContextScreenHeight(context) - actualHeightDueToAndroid8 - bottomViewLayoutParams.bottomMargin;
                if (availableHeight > 0) {
                    UIHelper.setLayoutSize(bottomLayout, -100, availableHeight);
                    commentLayout.setCommentTranslation(-1);
                }
            }
        } else {
            // Outside the mid layout the comment list always gets the fixed 206dp translation.
            commentLayout.setCommentTranslation(UIHelper.dpToPx(context, 206f));
        }
    }

    public static void adjustCommentLayoutHeight(
            Context context,
            View bottomLayout,
            PortraitLiveMsgCommentLayout commentLayout,
            ViewGroup bannerLayout,
            int containerMode
    ) {
        int heightPx;
        // Mode 0 reserves 104dp + the banner's real height + 54dp. Other modes reserve a flat
        // 130dp. Example at density 3 with a 600px banner: 312 + 600 + 162 = 1074px.
        if (containerMode == 0) {
            int bannerHeight = bannerLayout.getHeight();
            // A banner height of 0 ends the call, so nothing is sized from an empty banner.
            if (bannerHeight == 0) {
                return;
            }
            heightPx = AppUIUtils.dip2px(104.f) + bannerHeight +
                    AppUIUtils.dip2px(54.f);
        } else {
            heightPx = AppUIUtils.dip2px(130.f);
        }
        applyCommentLayoutHeight(context, bottomLayout, commentLayout, heightPx);
    }

    /**
     * Same reservation as adjustCommentLayoutHeight, but mode 0 estimates the banner as a 16:9 box
     * of the screen width instead of measuring it. Other modes reserve 104dp + 26dp, which is the
     * same 130dp.
     */
    public static void adjustCommentLayoutByScreen(
            final Context context,
            final View bottomLayout,
            final PortraitLiveMsgCommentLayout commentLayout,
            final int containerMode
    ) {
        int heightPx;
        if (containerMode == 0) {
            heightPx = AppUIUtils.dip2px(104.f) +
                    ((int) (AppUIUtils.getScreenWidth() * (9.f / 16.f))) +
                    AppUIUtils.dip2px(54.f);
        } else {
            heightPx = AppUIUtils.dip2px(104.f) + AppUIUtils.dip2px(26.f);
        }
        applyCommentLayoutHeight(context, bottomLayout, commentLayout, heightPx);
    }

    public static void adjustCommentLayoutWithVisibility(
            Context context,
            View bottomLayout,
            PortraitLiveMsgCommentLayout commentLayout,
            View readNumberLayout,
            int containerMode
    ) {
        // In mode 0, -2 (the ViewGroup.LayoutParams.WRAP_CONTENT value) lets the container wrap
        // its content. A hidden read-number view then gives the fixed 206dp translation, and a
        // visible one gives the screen-estimated height.
        if (containerMode == 0) {
            UIHelper.setLayoutSize(bottomLayout, -100, -2);
            if (readNumberLayout.getVisibility() != View.VISIBLE) {
                commentLayout.setCommentTranslation(UIHelper.dpToPx(context, 206f));
            } else {
                adjustCommentLayoutByScreen(context, bottomLayout, commentLayout, 0);
            }
        } else {
            int heightPx = AppUIUtils.dip2px(104.f);
            // Below API 26 the status bar is already in the reserved height and is subtracted
            // again in the next statement.
            int actualHeightDueToAndroid8 = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? UIHelper.getStatusBarHeightCompat(context, true) + heightPx
                    : heightPx;
            FrameLayout.LayoutParams bottomViewLayoutParams = (FrameLayout.LayoutParams) bottomLayout.getLayoutParams();
            int availableHeight = UIHelper.getContextScreenHeight(context) - UIHelper.getStatusBarHeightCompat(context, true)
                    - actualHeightDueToAndroid8 - bottomViewLayoutParams.bottomMargin;
            // A negative remaining height ends the call with no change.
            if (availableHeight < 0) {
                return;
            }
            // When less than 206dp remains, the container is pinned to that height and the
            // translation is reset with -1. Otherwise it wraps, as in mode 0, but passes
            // containerMode on so the 130dp reservation is used.
            if (availableHeight < UIHelper.dpToPx(context, 206f)) {
                UIHelper.setLayoutSize(bottomLayout, -100, availableHeight);
                commentLayout.setCommentTranslation(-1);
            } else {
                UIHelper.setLayoutSize(bottomLayout, -100, -2);
                if (readNumberLayout.getVisibility() != View.VISIBLE) {
                    commentLayout.setCommentTranslation(UIHelper.dpToPx(context, 206f));
                } else {
                    adjustCommentLayoutByScreen(context, bottomLayout, commentLayout, containerMode);
                }
            }
        }
    }

    public static final int MARGIN_DP = 16;
    public static final int SHORT_MARGIN_DP = 26;
    /**
     * Used in layoutPlayerViews as the top offset of the video below the status bar.
     */
    public static final int BOTTOM_BAR_HEIGHT_DP = 104;

    /**
     * Width is -1 (MATCH_PARENT value) and height -2 (WRAP_CONTENT value). In picture-in-picture
     * only the video's top margin is set, to 0, and the buy-VIP view is not moved.
     */
    public static void layoutPlayerViews(View videoViewLayout, LiveBuySingleVipView buySingleVipView, PlayerContext playerContext) {
        UIHelper.setLayoutSize(videoViewLayout, -1, -2);
        if (playerContext != null
                && playerContext.getActivity() != null
                && PipControllerUtils.canSupportPipMode()
                && playerContext.getActivity().isInPictureInPictureMode()) {
            UIHelper.setMargins(videoViewLayout, -100, 0, -100, -100);
        } else {
            // The video sits below the status bar plus 104dp. The buy-VIP view sits below the
            // video's 16:9 height, computed in integer math. Example: 72 + 312 + 1080*9/16 = 72 +
            // 312 + 607 = 991px.
            UIHelper.setMargins(videoViewLayout, -100, UIHelper.getStatusBarHeight(AppContextHolder.getContext()) + AppUIUtils.dip2px(BOTTOM_BAR_HEIGHT_DP), -100, -100);
            UIHelper.setMargins(buySingleVipView, -100, UIHelper.getStatusBarHeight(AppContextHolder.getContext()) + AppUIUtils.dip2px(BOTTOM_BAR_HEIGHT_DP)+ AppUIUtils.getScreenWidth()*9 / 16, -100, -100);
        }
    }

    /**
     * Passes no response and not-from-cover, so the poster never decides the layout here.
     */
    public static void relayoutViews(PortraitLivePlayMgr playerMgr, View videoViewLayout, LiveBuySingleVipView buySingleVipView) {
        relayoutWithResponse(playerMgr, videoViewLayout, buySingleVipView, null, false);
    }

    /**
     * Checks run in order. Landscape screen style fills the parent first. A call from the cover
     * view then follows the poster shape. A portrait stream fills the parent. Anything else gets
     * the 16:9 layout under the top bar. A null player manager changes nothing.
     */
    public static void relayoutWithResponse(
            PortraitLivePlayMgr playerMgr,
            View videoViewLayout,
            LiveBuySingleVipView buySingleVipView,
            LiveDetailResponse response,
            boolean isCallFromCoverView
    ) {
        if (playerMgr == null) {
            return;
        }
        boolean isPosterImageLandscape = hasPosterImage(response);
        if (isLandscapeScreenStyle(playerMgr.getPlayerContext())) {
            fillParentView(videoViewLayout);
        } else if (isCallFromCoverView) {
            layoutForPosterState(videoViewLayout, buySingleVipView, isPosterImageLandscape, playerMgr.getPlayerContext());
        } else if (isPortraitStream(playerMgr.getPlayerContext())) {
            fillParentView(videoViewLayout);
        } else {
            layoutPlayerViews(videoViewLayout, buySingleVipView, playerMgr.getPlayerContext());
        }
    }

    /**
     * Needs screen type 2 and at least two camera entries. A single camera is not selectable.
     */
    public static boolean isMultiCameraSelectable(int screenType, MultiCameraSelectView multiCameraSelectView) {
        return screenType == 2 && multiCameraSelectView != null && multiCameraSelectView.getCameraInfoList().size() > 1;
    }

    /**
     * Returns the first camera entry's stream, not the view's current selection, and expects a
     * non-empty camera list.
     */
    public static LiveStreamInfo getSelectedStreamInfo(MultiCameraSelectView multiCameraSelectView) {
        if (multiCameraSelectView == null) {
            return null;
        }
        return multiCameraSelectView.getCameraInfoList().get(0).streamInfo;
    }

    /**
     * Both null, or equal by equals(), counts as the same stream. When only one side is null the
     * result is false. Otherwise only streamId, hdrInfo and videoFlag are compared.
     */
    public static boolean isSameStream(LiveStreamInfo oldStreamInfo, LiveStreamInfo newStreamInfo) {
        if (Objects.equals(oldStreamInfo, newStreamInfo)) {
            return true;
        } else if (oldStreamInfo != null && newStreamInfo != null) {
            return Objects.equals(oldStreamInfo.streamId, newStreamInfo.streamId) && Objects.equals(oldStreamInfo.hdrInfo, newStreamInfo.hdrInfo) && Objects.equals(oldStreamInfo.videoFlag, newStreamInfo.videoFlag);
        } else {
            return false;
        }
    }

    /**
     * A missing model or view never counts as a change. Otherwise the model's first stream is
     * compared with the view's selected stream.
     */
    public static boolean isStreamChanged(LiveMultiCameraInfoModel infoModel, MultiCameraSelectView multiCameraSelectView) {
        if (infoModel != null && multiCameraSelectView != null) {
            return !isSameStream(infoModel.getFirstStreamInfo(), multiCameraSelectView.getSelectStreamInfo());
        } else {
            return false;
        }
    }

    public static boolean hasPosterImage(LiveDetailResponse response) {
        if (response == null) {
            return false;
        }
        return isImageLandscape(response.posterUrl);
    }

    /**
     * A null URL gives false. Otherwise the result is true when the second value parsed from the
     * URL exceeds the first.
     */
    public static boolean isImageLandscape(String url) {
        if (url == null) {
            return false;
        }
        int[] size = UriUtils2.parseYspSize(url);
        return size[1] > size[0];
    }

    public static void updateBottomViewMarginsDefault(
            PortraitLivePlayMgr playerMgr,
            View container,
            View clarityTopLandBar,
            View clarityTopPortBar
    ) {
        // Non-force mode, so the portrait-stream branch uses its full padding and margin.
        updateBottomViewMargins(playerMgr, container, clarityTopLandBar, clarityTopPortBar, false);
    }

    public static void updateBottomViewMargins(
            PortraitLivePlayMgr playerMgr,
            View container,
            View clarityTopLandBar,
            View clarityTopPortBar,
            boolean isForceMode
    ) {
        if (playerMgr == null) {
            return;
        }
        // Portrait streams whose live status is not 2 get 53dp of bottom padding. The portrait
        // clarity bar gets 103dp as its fourth margin argument, and force mode sets both to 0. The
        // landscape clarity bar is hidden in this branch.
        if (isPortraitStream(playerMgr.getPlayerContext()) && !isLiveStatusOngoing(playerMgr.getPlayerContext())) {
            int bottomPadding = AppUIUtils.dip2px(53.f);
            int topMargin = AppUIUtils.dip2px(103.f);
            UIHelper.setPaddingIfChanged(container, -100, -100, -100, isForceMode ? 0 : bottomPadding);
            UIHelper.setMargins(clarityTopPortBar, -100, -100, -100, !isForceMode ? topMargin : 0);
            UIHelper.setViewVisibility(clarityTopLandBar, View.GONE);
        } else {
            // Every other case clears the padding and gives the portrait bar 50dp. The landscape
            // bar shows unless the activity is in landscape orientation.
            UIHelper.setPaddingIfChanged(container, -100, -100, -100, 0);
            UIHelper.setMargins(clarityTopPortBar, -100, -100, -100, AppUIUtils.dip2px(50.f));
            UIHelper.setViewVisibility(clarityTopLandBar, isLandscapeOrientation(playerMgr.getPlayerContext()) ? View.GONE : View.VISIBLE);
        }
    }

    public static void updateBottomMarginForState(
            PortraitLivePlayMgr playerMgr,
            View container,
            boolean isFullscreen
    ) {
        if (playerMgr == null) {
            return;
        }
        PlayerState state = playerMgr.getPlayerState();
        // The 53dp padding matches updateBottomViewMargins. It applies only when all four
        // conditions hold. An error state or fullscreen clears it to 0.
        if (isPortraitStream(playerMgr.getPlayerContext())
                && isSeekBarShowing(playerMgr) && !isFullscreen
                && !PlayerState.isErrorState(state)) {
            UIHelper.setPaddingIfChanged(container, -100, -100, -100, AppUIUtils.dip2px(53.f));
        } else {
            UIHelper.setPaddingIfChanged(container, -100, -100, -100, 0);
        }
    }

    /**
     * Walks from the controller layer to the bottom panel to the seek unit. Any missing link
     * returns false, so callers treat the seek bar as hidden.
     */
    public static boolean isSeekBarShowing(PortraitLivePlayMgr playerMgr) {
        if (playerMgr == null
                || playerMgr.getPlayerContext() == null
                || playerMgr.getPlayerContext().getPlayerHierarchy() == null) {
            return false;
        }
        BaseLayer controllerLayer = (ControllerLayer) playerMgr.getPlayerContext().getPlayerHierarchy().getLayer(LayerType.CONTROLLER);
        if (controllerLayer == null) {
            return false;
        }
        BasePanel basePanel = controllerLayer.getPanel(PortraitLiveSWBottomPanel.class);
        if (basePanel == null) {
            return false;
        }
        LivePlayerSWSeekUnit defaultBottomSubUnit = (LivePlayerSWSeekUnit) basePanel.getUnit(LivePlayerSWSeekUnit.class);
        return defaultBottomSubUnit != null && defaultBottomSubUnit.isShowSeekBar();
    }

    public static boolean isLeftContainerShowing(@Nullable PortraitLivePlayMgr portraitLivePlayMgr) {
        return portraitLivePlayMgr != null && isLeftContainerShowing(portraitLivePlayMgr.getPlayerContext());
    }

    /**
     * Goes through the same controller layer and bottom panel lookup as isSeekBarShowing, but asks
     * the panel whether its left container is shown.
     */
    public static boolean isLeftContainerShowing(@Nullable PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }
        ControllerLayer controllerLayer = (ControllerLayer) playerContext.getPlayerHierarchy().getLayer(LayerType.CONTROLLER);
        if (controllerLayer == null) {
            return false;
        }
        PortraitLiveSWBottomPanel basePanel = controllerLayer.getPanel(PortraitLiveSWBottomPanel.class);
        return basePanel != null && basePanel.isLeftContainerShow();
    }

    public static void setViewVisibilityByState(
            View bottomInfoView,
            boolean isDlnaMode,
            PortraitLivePlayMgr playerMgr,
            ClearScreenModel clearScreenModel
    ) {
        // Any null argument leaves visibility unchanged.
        if (bottomInfoView == null || playerMgr == null || clearScreenModel == null) {
            return;
        }
        // DLNA mode wins. Next, a visible seek bar on a portrait stream hides the info view. Only
        // after that does the clear-screen flag decide.
        if (isDlnaMode) {
            UIHelper.setViewVisibility(bottomInfoView, View.GONE);
            return;
        }
        if (isPortraitStream(playerMgr.getPlayerContext()) && isSeekBarShowing(playerMgr)) {
            UIHelper.setViewVisibility(bottomInfoView, View.GONE);
        } else {
            UIHelper.setViewVisibility(bottomInfoView, clearScreenModel.isClearScreen() ? View.GONE : View.VISIBLE);
        }
    }

    public static void layoutForPosterState(
            View videoViewLayout,
            LiveBuySingleVipView buySingleVipView,
            boolean isPosterImageLandscape,
            PlayerContext playerContext
    ) {
        // A landscape poster fills the parent. Otherwise the regular 16:9 layout under the top bar
        // is used.
        if (isPosterImageLandscape) {
            fillParentView(videoViewLayout);
        } else {
            layoutPlayerViews(videoViewLayout, buySingleVipView, playerContext);
        }
    }

    /**
     * Match-parent on both axes, and the top margin is set to 0 to undo the offset applied by
     * layoutPlayerViews.
     */
    public static void fillParentView(View videoViewLayout) {
        UIHelper.setLayoutSize(videoViewLayout, -1, -1);
        UIHelper.setMargins(videoViewLayout, -100, 0, -100, -100);
    }

    /**
     * Portrait streams in a non-landscape style use ORIGINAL_FULLSCREEN. Other non-landscape cases
     * use ORIGINAL_RATIO. The landscape style is left untouched. Each value is set on both
     * PlayerInfo and the view wrapper so the stored and applied scale types agree.
     */
    public static void setScaleTypeForOrientation(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getVideoViewWrapper() == null) {
            return;
        }
        if (isPortraitStream(playerContext) && !isLandscapeScreenStyle(playerContext)) {
            playerContext.getPlayerInfo().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
            playerContext.getVideoViewWrapper().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
        } else if (!isLandscapeScreenStyle(playerContext)) {
            playerContext.getPlayerInfo().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
            playerContext.getVideoViewWrapper().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
        }
    }

    public static void setBackgroundForDlna(PlayerContext playerContext, ImageView ivBgMask) {
        if (playerContext == null || ivBgMask == null) {
            return;
        }
        // The condition reduces to landscape style or portrait stream. Those get the drawable,
        // while a landscape stream in portrait style, or an unknown ratio, gets plain black.
        if (isLandscapeScreenStyle(playerContext) || (!isLandscapeScreenStyle(playerContext) && isPortraitStream(playerContext))) {
            ivBgMask.setBackground(AppContextHolder.getContext().getDrawable(R.drawable.bg_portraitlive_dlna));
        } else {
            ivBgMask.setBackgroundColor(Color.BLACK);
        }
    }

    public static void updateClearScreenMode(PortraitLivePlayMgr playerMgr, boolean isClearScreen) {
        // isSeekBarShowing is checked first, so a null manager returns false before
        // getPlayerContext is called on it.
        if (isSeekBarShowing(playerMgr) && isPortraitStream(playerMgr.getPlayerContext())) {
            ControllerLayer controllerLayer = (ControllerLayer) playerMgr.getPlayerContext().getPlayerHierarchy().getLayer(LayerType.CONTROLLER);
            if (controllerLayer == null) {
                return;
            }
            PortraitLiveSWBottomPanel portraitLiveSWBottomPanel = controllerLayer.getPanel(PortraitLiveSWBottomPanel.class);
            if (portraitLiveSWBottomPanel == null) {
                return;
            }
            // The panel gets the inverted flag, and its view is shown while clear screen is on and
            // hidden otherwise.
            portraitLiveSWBottomPanel.changeClearScreenMode(!isClearScreen);
            UIHelper.setViewVisibility(portraitLiveSWBottomPanel.getPanelView(), isClearScreen ? View.VISIBLE : View.GONE);
        }
    }

    public static void layoutDlnaView(PlayerContext playerContext, View dlnaLayout) {
        if (playerContext == null || dlnaLayout == null) {
            return;
        }
        // The content area is sized to 9/16 of the shorter screen side. Example: 1080 * 9 / 16 =
        // 607px.
        UIHelper.setLayoutSize(dlnaLayout.findViewById(R.id.dlna_content), -100, (int) (UIHelper.getMinScreenSide(dlnaLayout.getContext()) * 9.f / 16));
        // In portrait style with a portrait stream, the box is placed 16dp below the folded top
        // view, and gravity is cleared (0 equals Gravity.NO_GRAVITY). Otherwise it fills the
        // screen and is centred.
        if (!isLandscapeScreenStyle(playerContext) && isPortraitStream(playerContext)) {
            UIHelper.setLayoutSize(dlnaLayout, -1, (int) (UIHelper.getMinScreenSide(playerContext.getActivity()) * 9.f / 16));
            UIHelper.setMargins(
                    dlnaLayout,
                    -100,
                    PortraitLiveTopView.FOLDED_BRIEF_STATUS_VIEW_HEIGHT + AppUIUtils.dip2px(16.f),
                    -100,
                    -100
            );
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dlnaLayout.getLayoutParams();
            lp.gravity = 0;
            dlnaLayout.setLayoutParams(lp);
        } else {
            UIHelper.setLayoutSize(dlnaLayout, -1, -1);
            UIHelper.setMargins(dlnaLayout, -100, 0, -100, -100);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dlnaLayout.getLayoutParams();
            lp.gravity = Gravity.CENTER;
            dlnaLayout.setLayoutParams(lp);
        }
    }

    /**
     * DLNA hides the top view. Fullscreen shows it. In any other case its visibility is left
     * unchanged.
     */
    public static void updateTopViewVisibility(PortraitLiveTopView topView, boolean isDlnaMode, boolean isFullScreen) {
        if (isDlnaMode) {
            UIHelper.setViewVisibility(topView, View.GONE);
        } else if (isFullScreen) {
            UIHelper.setViewVisibility(topView, View.VISIBLE);
        }
    }

    /**
     * Returns true at most once per process, because the static flag is only set on a true result.
     * The first call ever stores the current time, where 0 means unrecorded. Later calls return
     * true while fewer than 30 whole days have passed. Example: first shown 10 days ago gives 10 <
     * 30, so true, and every later call returns false.
     */
    public static boolean isWithinPromptWindow() {
        if (dayPromptShown) {
            return false;
        }
        long firstShowTime = KvConfig.firstShowMultiCamPortraitTime.get();
        if (firstShowTime == 0) {
            long nowTimeMs = Calendar.getInstance().getTimeInMillis();
            KvConfig.firstShowMultiCamPortraitTime.put(nowTimeMs);
            dayPromptShown = true;
            return true;
        }
        long nowTimeMs = Calendar.getInstance().getTimeInMillis();
        if ((int) ((nowTimeMs - firstShowTime) / (1000L * 60 * 60 * 24)) < 30) {
            dayPromptShown = true;
            return true;
        }
        return false;
    }

    /**
     * Process-wide and public. Nothing here resets it, so it lasts until the process ends.
     */
    public static boolean dayPromptShown = false;

    /**
     * A null fragment returns false. Any single overlay, guide, end toast, dialog, share
     * registration or timer dialog makes the result true.
     */
    public static boolean isAnyDialogShowing(PortraitLiveFragment portraitLiveFragment) {
        return portraitLiveFragment != null && (
                PortraitLiveHelper.hasOverlayShowing(portraitLiveFragment)
                        || portraitLiveFragment.isFollowGuideShowing()
                        || isParentEndToasting(portraitLiveFragment)
                        || portraitLiveFragment.isFloatBallViewDialogShowing()
                        || portraitLiveFragment.isH5VoteDetailDialogShowing()
                        || portraitLiveFragment.isH5MultiCameraDialogShowing()
                        || portraitLiveFragment.isQuataVanDialogShowing()
                        || ShareUtils.isActivityRegistered(portraitLiveFragment.getActivity())
                        || TimerChooseDialogManager.getInstance().isTimerChooseDialogShowing()
        );
    }

    /**
     * Returns -1 when the context is not a PortraitLiveActivity.
     */
    public static int getProviderHeight(Context context) {
        if (context instanceof PortraitLiveActivity) {
            return ((PortraitLiveActivity) context).getHeightProviderOld().getHeight();
        }
        return -1;
    }

    /**
     * Folded top-view height plus 121.5dp.
     */
    public static int getFoldedTopHeight() {
        return PortraitLiveTopView.FOLDED_BRIEF_STATUS_VIEW_HEIGHT + AppUIUtils.dip2px(121.5f);
    }

    public static boolean isBubbleEnabled() {
        return PortraitLiveBubbleView.nkBubbleImpReported;
    }

    /**
     * Only isVerticalExpand decides. The clear-screen state is toggled rather than set, so
     * repeated calls alternate it.
     */
    public static void invokeCallbackIfNeeded(ClearScreenModel clearScreenModel, boolean isFullScreen, boolean isVerticalExpand) {
        if (clearScreenModel == null) {
            return;
        }
        if (isVerticalExpand) {
            clearScreenModel.toggleClearScreen();
        }
    }

    /**
     * Below API 26 the status bar is added to the reserved height. The container gets the screen
     * height minus the reservation and its bottom margin. Example: 2340 − 1074 − 0 = 1266px. A
     * negative result changes nothing. The container's layout params must be FrameLayout params.
     */
    public static void applyCommentLayoutHeight(final Context context, View loginContainer,
                                                final PortraitLiveMsgCommentLayout commentLayout,
                                                final int height) {
        int totalHeight = height;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            totalHeight += UIHelper.getStatusBarHeightCompat(context, true);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) loginContainer.getLayoutParams();
        int adjustLoginHeight = UIHelper.getContextScreenHeight(context) - totalHeight - lp.bottomMargin;
        if (adjustLoginHeight < 0) {
            return;
        }
        UIHelper.setLayoutSize(loginContainer, -100, adjustLoginHeight);
        // -1 is the translation value used whenever the container has been given an explicit
        // height.
        commentLayout.setCommentTranslation(-1);
    }

    public static void hidePublishCommentIfNeeded(int screenMode, PortraitLiveFragment portraitLiveFragment) {
        // Screen mode 2 is the same value isMultiCameraSelectable checks.
        if (screenMode == 2 && portraitLiveFragment != null && portraitLiveFragment.isShowPublishComment()) {
            portraitLiveFragment.hidePublishComment();
        }
    }

    public static void interceptLikeAnimationForPoll(LivePollResponse livePollResponse, LikeView likeView) {
        if (livePollResponse == null || likeView == null) {
            return;
        }
        // A poll with no like item does not block the animation, because of how
        // isLikeDisabledForPoll treats it.
        likeView.interceptLikeAnimation(isLikeDisabledForPoll(livePollResponse));
    }

    public static void interceptLikeAnimation(PortraitLivePlayMgr playerMgr, LikeView likeView) {
        if (likeView != null && playerMgr != null) {
            // The animation is blocked exactly when isLikeDisabled is true. With a null context
            // that is false, so it plays.
            if (!isLikeDisabled(playerMgr.getPlayerContext())) {
                likeView.interceptLikeAnimation(false);
            } else {
                likeView.interceptLikeAnimation(true);
            }
        }
    }

    /**
     * Only portrait streams qualify. After that, timeshift and online-live play types count, and
     * so does any non-live video. A live video with another play type returns false.
     */
    public static boolean isLiveLoadEvent(PlayerContext playerContext, LoadVideoEvent loadVideoEvent) {
        if (!isPortraitStream(playerContext)) {
            return false;
        }
        if (loadVideoEvent == null || loadVideoEvent.getVideoInfo() == null) {
            return false;
        }
        PlayType playType = loadVideoEvent.getVideoInfo().getPlayType();
        return playType == PlayType.ONLINE_TIMESHIFT
                || playType == PlayType.ONLINE_LIVE
                || !loadVideoEvent.getVideoInfo().isLive();
    }

    public static boolean isPortraitOrientation(Context context) {
        return context != null
                && context.getResources() != null
                && context.getResources().getConfiguration() != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isPortraitLiveNonLandscape(PlayerContext playerContext) {
        if (playerContext == null) {
            return false;
        }
        VideoInfo videoInfo = playerContext.getVideoInfo();
        boolean isPortrait = videoInfo != null && !videoInfo.isLandscapeStreamRatio();
        return playerContext.getActivity() instanceof PortraitLiveActivity && isPortrait;
    }

    public static boolean isLandscapeOrientation(PlayerContext playerContext) {
        return playerContext != null
                && playerContext.getActivity() != null
                && playerContext.getActivity().getResources() != null
                && playerContext.getActivity().getResources().getConfiguration() != null
                && playerContext.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * True only when the live status equals 2. A missing context or VideoInfo gives false.
     */
    public static boolean isLiveStatusOngoing(PlayerContext playerContext) {
        return playerContext != null
                && playerContext.getVideoInfo() != null
                && playerContext.getVideoInfo().getLiveStatus() == 2;
    }

    /**
     * Expects the parent fragment to be a PortraitLivesPagerFragment, or to be null.
     */
    public static boolean isParentEndToasting(@NonNull PortraitLiveFragment portraitLiveFragment) {
        PortraitLivesPagerFragment parentFragment = (PortraitLivesPagerFragment) portraitLiveFragment.getParentFragment();
        return parentFragment != null && parentFragment.isShowEndToasting();
    }

    /**
     * True when any tab passes TabFilter.isDefaultVisible. A null or empty list gives false.
     */
    public static boolean containsSpecialTab(List<LiveTabInfo> liveTabInfoList) {
        if (liveTabInfoList != null && liveTabInfoList.size() >= 1) {
            for (LiveTabInfo tabInfo : liveTabInfoList) {
                if (TabFilter.isDefaultVisible(tabInfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void resetSpeedIfNeeded(PlayerContext playerContext) {
        if (playerContext == null) {
            return;
        }
        // The landscape screen style keeps its current speed. Other styles are reset to normal.
        if (isLandscapeScreenStyle(playerContext)) {
            return;
        }
        resetPlaySpeed(playerContext);
    }

    /**
     * setPlaySpeedRatio is called only when the ratio is not already 1, so repeated calls do
     * nothing.
     */
    public static void resetPlaySpeed(PlayerContext playerContext) {
        if (playerContext != null
                && playerContext.getMediaPlayerApi() != null
                && playerContext.getPlayerInfo() != null
                && playerContext.getPlayerInfo().getSpeedPlayRatio() != 1f) {
            playerContext.getMediaPlayerApi().setPlaySpeedRatio(1f);
        }
    }

    /**
     * Only acts in a PortraitLiveActivity. The return value tells whether restartPlay was issued,
     * which happens only for a live stream in a pausing state.
     */
    public static boolean resumeLivePlayIfPaused(PlayerContext playerContext) {
        if (playerContext == null
                || playerContext.getPlayerInfo().getState() == null
                || !isPortraitLiveActivity(playerContext)) {
            return false;
        }
        if (playerContext.isLiveStream() && PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
            playerContext.getMediaPlayerApi().restartPlay();
            return true;
        }
        return false;
    }
}
