/*
 * Hosts one portrait feed video card: it inflates a layout holding a player container, background
 * image, panel, clear and gesture views, sizes the container from the video's stream ratio, and
 * moves a player container view owned by a PortraitFeedVodPlayerMgr into it. Height calculations
 * read the VideoInfo stored by setData, and every player query goes through the manager stored by
 * bindPlayer, so calls made before those two return early or fall back to defaults such as IDLE.
 * Player state is not kept here but read each time through the manager's PlayerContext, which
 * onPageSelected also hands to the child views. Gesture callbacks are forwarded to the panel view
 * or host fragment, and onPageRelease resets the player and releases the child views.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitFeedFragment;
import com.tencent.videolite.android.business.videodetail.portrait.player.PortraitFeedVodPlayerMgr;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchStreamEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitGestureBridge;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerClearView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerGestureView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerPanelView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerBgImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shared.common.base.module.config.switches.FeatureSwitch;
import shared.common.base.module.exposure.tracker.ImpressionTracker;
import shared.common.base.module.feature.list.item.DataBindView;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import core.shared.video.android.business.feed.portrait.player.VodPlayerController;
import shared.common.base.module.feature.portrait.player.layout.PortraitBindTracer;
import base.core.module.common.player.portrait.layout.offset.PortraitLayoutHelper;
import shared.common.base.module.feature.portrait.player.layout.PortraitVideoCacheData;
import app.eventbus.index.log.api.LogHelper;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Implements DataBindView so list binding delivers data through setData, and PortraitGestureBridge
 * so the gesture and clear views can call back into this card.
 */
public class PortraitVideoFeedView extends RelativeLayout implements DataBindView, PortraitGestureBridge {
    public static final String TAG = "Portrait_PortraitVideoFeedView";

    /**
     * Parent the player's container view is moved into; its height follows the stream ratio and
     * its bottom margin comes from PortraitLayoutHelper.
     */
    public FrameLayout playerContainer;
    public PortraitVideoPlayerBgImageView portraitVideoBgImageView;
    public PortraitVideoPlayerPanelView portraitVideoPlayerPanelView;
    public PortraitVideoPlayerClearView portraitVideoPlayerClearView;
    public PortraitVideoPlayerGestureView videoPlayerGestureView;
    /**
     * Shown or hidden only through updateBottomVisible.
     */
    public View vBottom;
    public Fragment hostFragment;
    public VodPlayerController vodPlayerController;
    /**
     * Set only by bindPlayer; getPlayerContext and all playback calls go through it and do nothing
     * while it is null.
     */
    public PortraitFeedVodPlayerMgr portraitPlayerMgr;
    /**
     * Set by setData and read by the sizing, layout, report and load steps.
     */
    public VideoInfo mVideoInfo;
    /**
     * Starts as an empty map so reportPortraitCard can merge it before any setter call; its
     * entries end up in the cur_pg map of each impression report.
     */
    public HashMap<String, String> generateExtraParams = new HashMap<>();

    public void setHostFragment(Fragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    public void setVodPlayerController(VodPlayerController controller) {
        this.vodPlayerController = controller;
    }

    public VideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    public PortraitVideoFeedView(Context context) {
        super(context);
        init(context);
    }

    public PortraitVideoFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitVideoFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors run this; inflating with attachToRoot true makes the views children
     * of this RelativeLayout, so the lookups below find them right away.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_portrait_video_feed, this, true);
        playerContainer = findViewById(R.id.fl_player);
        portraitVideoPlayerPanelView = findViewById(R.id.portrait_video_lw_view);
        portraitVideoPlayerClearView = findViewById(R.id.portrait_video_player_clear_view);
        portraitVideoBgImageView = findViewById(R.id.portrait_normal_bg_image);
        videoPlayerGestureView = findViewById(R.id.portrait_video_gesture_view);
        vBottom = findViewById(R.id.v_bottom);
    }

    @Override
    public void setData(Object data, int index, List payloads) {
        // Casts the item to VideoInfo, so any other type throws ClassCastException; a null item is
        // stored and updatePlayerContainerSize then returns without resizing. The trace is opened
        // and closed around the work under the same index.
        long setDataTrace = PortraitBindTracer.beginTrace(index);
        mVideoInfo = (VideoInfo) data;
        updatePlayerContainerSize();
        PortraitBindTracer.endTrace(index, setDataTrace);
    }

    public void bindPlayer(@NonNull PortraitFeedVodPlayerMgr player) {
        // Stored first because resetPlayerContext and doInstallPlayerToView both read the context
        // through portraitPlayerMgr; the lock state is cleared before the player view is moved
        // here.
        portraitPlayerMgr = player;
        resetPlayerContext();
        doInstallPlayerToView();
    }

    public void bindView(int position) {
        // Each step is stamped with elapsedRealtime, a monotonic clock, so the log splits the
        // total into four costs; e.g. stamps 100, 103, 104, 110, 112 log total=12ms with
        // bgImage=3, playerLoc=1, bgLoc=6, onViewBound=2.
        long bindViewStart = SystemClock.elapsedRealtime();
        handleBgImageData();
        long bgDone = SystemClock.elapsedRealtime();
        updatePlayerLocation();
        long locDone = SystemClock.elapsedRealtime();
        updateBgImageAndPlayBtnViewLocation();
        long bgLocDone = SystemClock.elapsedRealtime();
        // The controller callback fires only once setVodPlayerController has supplied one.
        if (vodPlayerController != null) {
            vodPlayerController.onViewBound(position, this);
        }
        long boundDone = SystemClock.elapsedRealtime();
        long totalCost = boundDone - bindViewStart;
        LogHelper.logInfo(TAG, "bindView: position=" + position + " total=" + totalCost + "ms" +
                " [bgImage=" + (bgDone - bindViewStart) + "ms" +
                " playerLoc=" + (locDone - bgDone) + "ms" +
                " bgLoc=" + (bgLocDone - locDone) + "ms" +
                " onViewBound=" + (boundDone - bgLocDone) + "ms]");
    }

    /**
     * Clears the manager's insert-requested flag; does nothing before bindPlayer.
     */
    public void resetRequest() {
        if (portraitPlayerMgr != null) {
            portraitPlayerMgr.clearInsertRequested();
        }
    }

    private void handleBgImageData() {
        if (portraitVideoBgImageView != null) {
            portraitVideoBgImageView.bindVideoInfo(mVideoInfo);
        }
    }

    private void updatePlayerLocation() {
        // Only the bottom margin is derived, from PortraitLayoutHelper and this card's VideoInfo;
        // it is recomputed in bindView and on configuration and picture-in-picture changes.
        UIHelper.setMargins(playerContainer, -100, -100, -100, PortraitLayoutHelper.getBottomOffset(getContext(), mVideoInfo));
    }

    private void updateBgImageAndPlayBtnViewLocation() {
        int screenWidth = UIHelper.getContextScreenWidth(getContext());
        // Halves a positive width and keeps zero or negative widths as they are; with width 1080
        // and a bottom offset of 200 the play button location is 200 + 540 = 740.
        int halfScreenWidth = screenWidth > 0 ? screenWidth / 2 : screenWidth;
        // The background image gets the same bottom margin as the player container so the two line
        // up.
        UIHelper.setMargins(portraitVideoBgImageView, -100, -100, -100, PortraitLayoutHelper.getBottomOffset(getContext(), mVideoInfo));
        portraitVideoPlayerPanelView.updatePlayBtnLocation(PortraitLayoutHelper.getBottomOffset(getContext(), mVideoInfo)
                + halfScreenWidth);
    }

    public String getCurrentVid() {
        // Returns an empty string instead of null when no data is bound; needQuitDlna compares
        // against this value.
        if (mVideoInfo == null) {
            return "";
        }
        return mVideoInfo.getVid();
    }

    public VideoInfo getCurrentVideoInfo() {
        return mVideoInfo;
    }

    @Override
    public PlayerContext getPlayerContext() {
        if (portraitPlayerMgr == null) {
            return null;
        }
        return portraitPlayerMgr.getPlayerContext();
    }

    public PlayerState getPlayerState() {
        // Falls back to IDLE when there is no context or player info, so callers never get null.
        if (getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null) {
            return getPlayerContext().getPlayerInfo().getState();
        }
        return PlayerState.IDLE;
    }

    @NonNull
    @Override
    public View getPlayerView() {
        return playerContainer;
    }

    /**
     * Poster impression of the bound card, or null; loadVideo marks it as the playing impression.
     */
    public Impression getVideoElementImpress() {
        if (mVideoInfo != null && mVideoInfo.getPosterInfo() != null) {
            return mVideoInfo.getPosterInfo().impression;
        }
        return null;
    }

    public boolean isCasting() {
        return getPlayerContext() != null && getPlayerContext().isCasting();
    }

    public boolean isVipVideo() {
        if (getPlayerContext() != null && getPlayerContext().getVideoInfo() != null) {
            return getPlayerContext().getVideoInfo().isVipVideo();
        }
        return false;
    }

    public boolean isVipLayer() {
        return getPlayerContext() != null && getPlayerContext().isVipLayer();
    }

    public boolean isErrorLayer() {
        return getPlayerContext() != null && getPlayerContext().isErrorLayer();
    }

    public boolean isPlaying() {
        // Matches only PLAYING; any other state, including buffering or pausing ones, returns
        // false.
        return getPlayerContext() != null && getPlayerState() == PlayerState.PLAYING;
    }

    public boolean isPause() {
        // Only PAUSING_BY_HOST, the state pauseVideo requests, counts here, unlike the broader
        // PlayerState.isPausingState check in onFragmentVisible.
        return getPlayerContext() != null && getPlayerState() == PlayerState.PAUSING_BY_HOST;
    }

    public boolean isLandscape() {
        // True only for the LANDSCAPE_LW screen style; a missing context or player info gives
        // false.
        return getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null && getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
    }

    /**
     * Called by bindPlayer before reparenting; returns quietly when there is no context or player
     * info.
     */
    private void resetPlayerContext() {
        if (getPlayerContext() == null || getPlayerContext().getPlayerInfo() == null) {
            return;
        }
        getPlayerContext().getPlayerInfo().setLockState(false);
    }

    /**
     * 将播放器安装到当前视图中
     * 仅在 reparent 真正发生时更新高度并重置容器，避免重复操作
     */
    private void doInstallPlayerToView() {
        // Nothing to install until the manager has a context with a container view.
        if (getPlayerContext() == null || getPlayerContext().getPlayerContainerView() == null) {
            return;
        }
        long t0 = SystemClock.elapsedRealtime();
        ViewGroup playerView = getPlayerContext().getPlayerContainerView();
        // 已在本容器中，无需操作
        if (playerView.getParent() == playerContainer) {
            return;
        }
        // Logs the old parent as simple class name plus hex identity hash, or "null" when
        // detached, next to the target container's identity hash.
        ViewParent actualParent = playerView.getParent();
        String parentInfo = actualParent != null
                ? actualParent.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(actualParent))
                : "null";
        LogHelper.logInfo(TAG, "doInstallPlayerToView: need reparent, actualParent=" + parentInfo
                + " targetContainer=" + Integer.toHexString(System.identityHashCode(playerContainer)));

        // 从旧父容器移除
        ViewParent parent = playerView.getParent();
        // A view can have only one parent and addView throws IllegalStateException otherwise, so
        // the player is detached from its old parent first; a parent that is not a ViewGroup is
        // left alone.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(playerView);
        }
        long t1 = SystemClock.elapsedRealtime();

        // 更新容器尺寸并重置为干净状态
        preUpdatePlayerContainerHeight();
        // The height is set before this and before addView so the layout pass these view changes
        // request measures the container at its new height; removeAllViews drops anything left
        // over so the player becomes the only child.
        playerContainer.removeAllViews();
        long t2 = SystemClock.elapsedRealtime();

        // reparent 至本容器
        playerContainer.addView(playerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        long t3 = SystemClock.elapsedRealtime();

        long total = t3 - t0;
        // Warns only when the whole reparent exceeds 5 ms; e.g. stamps 0, 2, 3, 9 give cost=9ms
        // with removeFromOld=2, prepareContainer=1, addView=6.
        if (total > 5) {
            LogHelper.logWarn(TAG, "doInstallPlayerToView: reparent cost=" + total + "ms"
                    + " [removeFromOld=" + (t1 - t0) + "ms"
                    + " prepareContainer=" + (t2 - t1) + "ms"
                    + " addView=" + (t3 - t2) + "ms]"
                    + " ⚠\uFE0F");
        }
    }

    /**
     * Called from setData and on non-landscape configuration changes; returns unchanged while the
     * container, its layout params or the video info is missing, and applies the result through
     * setLayoutParams.
     */
    private void updatePlayerContainerSize() {
        if (playerContainer == null || mVideoInfo == null) {
            return;
        }
        ViewGroup.LayoutParams videoLayoutParams = playerContainer.getLayoutParams();
        if (videoLayoutParams == null) {
            return;
        }
        float streamRatio = mVideoInfo.getStreamRatio();
        // On a 1080x2340 screen a ratio of 0.5625 gives 1080 / 0.5625 = 1920, a ratio of 0.4 gives
        // 2700 capped to 2340, and 1.78 gives 606; ratios at or below 0.1, including zero, take
        // MATCH_PARENT instead of a huge or infinite height.
        if (streamRatio > 0.1f) {
            // 竖屏只能按宽适配：竖屏宽度固定为屏幕宽，高度由比例决定
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int videoHeight = (int) (screenWidth / streamRatio);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            videoLayoutParams.height = Math.min(videoHeight, screenHeight);
        } else {
            videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        playerContainer.setLayoutParams(videoLayoutParams);
    }

    /**
     * 预更新播放器容器高度，在 removeAllViews/reparent 之前执行。
     * 只直接修改 lp.height 字段，不调用 setLayoutParams。
     */
    private void preUpdatePlayerContainerHeight() {
        if (playerContainer == null || mVideoInfo == null) {
            return;
        }
        ViewGroup.LayoutParams lp = playerContainer.getLayoutParams();
        if (lp == null) {
            return;
        }
        // Same rule and numbers as updatePlayerContainerSize, so both produce the same height for
        // the same ratio and screen.
        float streamRatio = mVideoInfo.getStreamRatio();
        if (streamRatio > 0.1f) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int videoHeight = (int) (screenWidth / streamRatio);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            lp.height = Math.min(videoHeight, screenHeight);
        } else {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    private void updatePlayerPosition() {
        // Consumes the shared cached position once: it is copied into the context's VideoInfo,
        // reset to 0 so a later call will not seek and reload again, then loadVideo runs. E.g. a
        // cached 30000 with a PORTRAIT_FEED_VIDEO context sets position 30000 and reloads; a
        // cached 0 or another style changes nothing.
        if (PortraitVideoCacheData.cachedPosition > 0 && getPlayerContext() != null && getPlayerContext().getVideoInfo() != null
                && getPlayerContext().getPlayerStyle() == PlayerStyle.PORTRAIT_FEED_VIDEO) {
            getPlayerContext().getVideoInfo().setCurrentPosition(PortraitVideoCacheData.cachedPosition);
            PortraitVideoCacheData.cachedPosition = 0;
            loadVideo();
        }
    }

    private boolean isShowingCutVideo(PlayerContext playerContext) {
        // A null context or hierarchy counts as not showing; onFragmentVisible stops early while
        // either cut layer is up.
        return playerContext != null && playerContext.getPlayerHierarchy() != null
                && playerContext.getPlayerHierarchy()
                .isLayerShowing(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.CUT_VIDEO);
    }

    private boolean isShowingCutImage(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerHierarchy() != null
                && playerContext.getPlayerHierarchy()
                .isLayerShowing(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.CUT_IMAGE);
    }

    /**
     * Hands the current context and this bridge to each child view, so it relies on bindPlayer
     * having run, otherwise the views receive a null context; it then re-lays out the background
     * and play button and sends one impression report.
     */
    public void onPageSelected() {
        if (portraitVideoPlayerPanelView != null) {
            portraitVideoPlayerPanelView.setPlayerContextAndView(getPlayerContext());
        }
        if (videoPlayerGestureView != null) {
            videoPlayerGestureView.setPortraitGestureBridge(this);
        }
        if (portraitVideoBgImageView != null) {
            portraitVideoBgImageView.setPlayerContext(getPlayerContext());
        }
        if (portraitVideoPlayerClearView != null) {
            portraitVideoPlayerClearView.setPlayerContext(getPlayerContext());
            portraitVideoPlayerClearView.setPortraitGestureBridge(this);
        }
        updateBgImageAndPlayBtnViewLocation();
        reportPortraitCard();
    }

    /**
     * Builds reportMap holding udf_kv, where udf has eid, the card's parsed reportParams and
     * cur_pg with ref_pg, pg_stp, pgid and generateExtraParams. Since putAll runs after the fixed
     * puts, a reportParams key named eid, or an extra param named pgid or pg_stp, replaces the
     * earlier value.
     */
    private void reportPortraitCard() {
        if (mVideoInfo != null && mVideoInfo.getPosterInfo() != null) {
            Impression impression = mVideoInfo.getPosterInfo().impression;
            String eid = impression.reportKey;
            Map<String, Object> thisReportMap = ReportParamsParser.toMap(impression.reportParams);

            Map<String, Object> reportMap = new HashMap<>();

            Map<String, Object> udf = new HashMap<>();
            udf.put("eid", eid);
            udf.putAll(thisReportMap);
            reportMap.put("udf_kv", udf);

            Map<String, Object> thisPageUdf = new HashMap<>();
            Map<String, Object> refPg = new HashMap<>();
            refPg.put("pgid", PageReportHelper.getRefPageId());
            thisPageUdf.put("ref_pg", refPg);
            // Step and current page id are stored as strings through concatenation, while the
            // referring page id is stored as returned.
            thisPageUdf.put("pg_stp", "" + PageReportHelper.getPageStep());
            thisPageUdf.put("pgid", "" + PageReportHelper.getCurrentPageId());
            thisPageUdf.putAll(generateExtraParams);
            udf.put("cur_pg", thisPageUdf);

            // Common params are merged into the top level beside udf_kv, and the whole map is sent
            // as an imp event.
            Map common = ReportCenter.getReportProvider().getCommonParams();
            reportMap.putAll(common);
            MTAReport.reportWithKeyValues("imp", reportMap, "");
        }
    }

    public void onFragmentVisible() {
        // The state is read before switchMediaPlayer runs, so the resume-or-load choice reflects
        // the player as it was on entry. Cut layers and the VIP layer stop early; if the media
        // player is playing after the switch nothing more happens; a pausing state resumes with
        // the manager's check, and any other state, such as IDLE, loads afresh.
        PlayerState state = getPlayerState();
        LogTools.logInfo(TAG, "onFragmentVisible, playerState = " + state);
        if (isShowingCutImage(getPlayerContext()) || isShowingCutVideo(getPlayerContext())) {
            return;
        }
        if (isVipLayer()) {
            return;
        }
        if (!isVipLayer() && getPlayerContext() != null) {
            switchMediaPlayer();
        }
        if (getPlayerContext() != null && getPlayerContext().getMediaPlayerApi() != null
                && getPlayerContext().getMediaPlayerApi().isPlaying()) {
            return;
        }
        if (PlayerState.isPausingState(state)) {
            startPlayVideo(true);
        } else {
            loadVideo();
        }
    }

    public void pauseVideo() {
        if (portraitPlayerMgr != null) {
            // Pauses with PAUSING_BY_HOST, the only state isPause treats as paused.
            portraitPlayerMgr.pause(PlayerState.PAUSING_BY_HOST);
        }
    }

    public void startPlayVideo() {
        // Both flags false, so the manager starts directly without the reload check.
        startPlayVideo(false);
    }

    public void startPlayVideo(boolean isNeedCheck) {
        // isNeedLoadVideo is false here, so with isNeedCheck true the manager's
        // reloadVideoIfNeeded receives false.
        startPlayVideo(isNeedCheck, false);
    }

    /**
     * @param isNeedCheck     是否需要额外校验播放器状态，{@link #onFragmentVisible} 恢复暂停播放时传 true。
     * @param isNeedLoadVideo 在 isNeedCheck = true 时生效，交给播放器管理器的校验使用
     */
    public void startPlayVideo(boolean isNeedCheck, boolean isNeedLoadVideo) {
        // The view is prepared for playback only when the feature switch is on; with no manager
        // bound nothing else happens.
        if (FeatureSwitch.isPrepareViewEnabled()) {
            UIHelper.prepareViewForPlay(this);
        }
        if (portraitPlayerMgr != null) {
            if (isNeedCheck) {
                portraitPlayerMgr.reloadVideoIfNeeded(isNeedLoadVideo);
            } else {
                portraitPlayerMgr.startPlayVideo();
            }
        }
    }

    private void modifyVideoInfoDefinition() {
        // Posts a SwitchStreamEvent on the context's global bus; loadVideo calls this just before
        // handing the video to the manager, and it does nothing without a context or bus.
        if (getPlayerContext() == null || getPlayerContext().getGlobalEventBus() == null) {
            return;
        }
        getPlayerContext().getGlobalEventBus().post(new SwitchStreamEvent());
    }

    public void stopVideo() {
        if (portraitPlayerMgr != null) {
            portraitPlayerMgr.stop();
        }
    }

    public void loadVideo() {
        // Needs both the video info from setData and the manager from bindPlayer; otherwise
        // nothing is loaded or stamped.
        if (mVideoInfo == null || portraitPlayerMgr == null) {
            return;
        }
        // Logs the vid with view, manager and context hash codes, using 0 when the context is
        // missing.
        LogHelper.logInfo(TAG, "BUG_158791153 PortraitVideoFeedView loadVideo vid=" + mVideoInfo.getVid()
                + " viewHash=" + hashCode()
                + " mgrHash=" + portraitPlayerMgr.hashCode()
                + " ctxHash=" + (portraitPlayerMgr.getPlayerContext() != null ? portraitPlayerMgr.getPlayerContext().hashCode() : 0));
        // The report map gets the load start as elapsedRealtime milliseconds, the scene name and
        // the vid before the manager loads the video.
        mVideoInfo.getReportMap().put("player_start_load", "" + SystemClock.elapsedRealtime());
        mVideoInfo.getReportMap().put("scene", "portrait");
        mVideoInfo.getReportMap().put("vid", mVideoInfo.getVid());
        ImpressionTracker.getInstance().setPlayingImpression(getVideoElementImpress());
        modifyVideoInfoDefinition();
        portraitPlayerMgr.loadVideo(mVideoInfo);
    }

    public void modifyPlayerScreenStyle(PlayerScreenStyle playerScreenStyle) {
        // Forwards the requested screen style to the manager; a no-op before bindPlayer.
        if (portraitPlayerMgr != null) {
            portraitPlayerMgr.requestScreenStyle(playerScreenStyle);
        }
    }

    public void preBindBgImage(@NonNull PortraitFeedVodPlayerMgr player) {
        // Uses the given manager, not portraitPlayerMgr, so the background image can get a context
        // before bindPlayer runs; a manager without a context is ignored.
        if (portraitVideoBgImageView != null && player.getPlayerContext() != null) {
            portraitVideoBgImageView.setPlayerContext(player.getPlayerContext());
        }
    }

    /**
     * Same reparent steps as doInstallPlayerToView for a manager that is not stored in
     * portraitPlayerMgr, logging the cost every time rather than only above 5 ms. The height comes
     * from mVideoInfo, so after setData the container is sized for this card; before it the height
     * is left as it was.
     */
    public void preInstallPlayer(@NonNull PortraitFeedVodPlayerMgr player) {
        if (player.getPlayerContext() == null || player.getPlayerContext().getPlayerContainerView() == null) {
            return;
        }
        ViewGroup playerView = player.getPlayerContext().getPlayerContainerView();
        if (playerView.getParent() == playerContainer) {
            LogHelper.logInfo(TAG, "preInstallPlayer: already attached, skip, container=" + Integer.toHexString(System.identityHashCode(playerContainer)));
            return;
        }
        long t0 = SystemClock.elapsedRealtime();
        // 从父容器移除
        ViewParent parent = playerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(playerView);
        }
        // 更新高度
        preUpdatePlayerContainerHeight();
        playerContainer.removeAllViews();
        // 添加到容器
        playerContainer.addView(playerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LogHelper.logInfo(TAG, "preInstallPlayer: reparent cost=" + (SystemClock.elapsedRealtime() - t0) + "ms"
                + ", container=" + Integer.toHexString(System.identityHashCode(playerContainer)));
    }

    /**
     * Counterpart to preBindBgImage: releases only the background image view, leaving the other
     * child views as they are.
     */
    public void unbindPreloadBgImage() {
        if (portraitVideoBgImageView != null) {
            portraitVideoBgImageView.release();
        }
    }

    /**
     * Releases all four child views, skipping any that are missing.
     */
    public void releasePlayerPanelView() {
        if (portraitVideoBgImageView != null) {
            portraitVideoBgImageView.release();
        }
        if (portraitVideoPlayerClearView != null) {
            portraitVideoPlayerClearView.release();
        }
        if (portraitVideoPlayerPanelView != null) {
            portraitVideoPlayerPanelView.release();
        }
        if (videoPlayerGestureView != null) {
            videoPlayerGestureView.release();
        }
    }

    /**
     * Runs while portraitPlayerMgr is still set, since each reset reads the context through it;
     * the child views are released only after the player-side resets.
     */
    public void onPageRelease() {
        // 1. 重置播放器管理器状态
        if (portraitPlayerMgr != null) {
            portraitPlayerMgr.resetFlags();
        }
        // 2. 重置竖屏内部变量
        resetPortraitScrollDragging();
        // 3. 恢复播放位置
        resetPlayerCurrentPosition();
        // 4. 重置长按倍速、播放速率
        resetLongPressBackSpeed();
        resetPlayerSpeed();
        // 5. 释放panelView
        releasePlayerPanelView();
    }

    private void resetPortraitScrollDragging() {
        if (getPlayerContext() != null) {
            getPlayerContext().getPlayerInfo().setPortraitScrollDragging(false);
        }
    }

    private void resetPlayerSpeed() {
        if (getPlayerContext() != null) {
            // 1.0f is normal playback speed.
            getPlayerContext().getMediaPlayerApi().setPlaySpeedRatio(1.0f);
        }
    }

    private void resetLongPressBackSpeed() {
        if (portraitPlayerMgr != null) {
            portraitPlayerMgr.stopFastBackward();
        }
    }

    private void resetPlayerCurrentPosition() {
        // Sets the current position back to the VideoInfo's portrait rest position, the same field
        // updatePlayerPosition writes before loading.
        if (portraitPlayerMgr != null && portraitPlayerMgr.getPlayerContext() != null && portraitPlayerMgr.getPlayerContext().getVideoInfo() != null) {
            portraitPlayerMgr.getPlayerContext().getVideoInfo().setCurrentPosition(
                    portraitPlayerMgr.getPlayerContext().getVideoInfo().getPortraitRestPosition());
        }
    }

    private void setLoopback() {
        // Called on entering and leaving clear mode so the manager can update its loopback
        // setting.
        if (portraitPlayerMgr != null) {
            portraitPlayerMgr.updateLoopback();
        }
    }

    private boolean needQuitDlna() {
        // True for a casting portrait feed context with video info when the cast manager is not
        // casting, or is casting a different, non-empty vid; e.g. manager vid "A" with this card's
        // vid "B" gives true, while an empty manager vid gives false.
        return getPlayerContext() != null
                && getPlayerContext().getPlayerStyle() == PlayerStyle.PORTRAIT_FEED_VIDEO
                && getPlayerContext().isCasting() && getPlayerContext().getVideoInfo() != null
                && (!DlnaPlayMgr.getInstance().isCasting() || (DlnaPlayMgr.getInstance().isCasting()
                && DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid())
                && !DlnaPlayMgr.getInstance().getCurVideoInfo().getVid().equals(getCurrentVid())));
    }

    private void switchMediaPlayer() {
        if (getPlayerContext() == null) {
            return;
        }
        // When casting should end, the media player is switched first so the cached position is
        // applied after the switch; both branches then run updatePlayerPosition.
        if (needQuitDlna()) {
            getPlayerContext().getMediaPlayerApi().switchVideoMediaPlayer();
            updatePlayerPosition();
        } else {
            updatePlayerPosition();
        }
    }

    /**
     * Touch down, long-touch move and end, long press and double click are forwarded unchanged to
     * the panel view and dropped when it is missing.
     */
    @Override
    public void onTouchDown(float x, float y) {
        if (portraitVideoPlayerPanelView != null) {
            portraitVideoPlayerPanelView.onTouchDown(x, y);
        }
    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        // The flag is ignored; entering and leaving picture-in-picture both recompute the bottom
        // margin.
        updatePlayerLocation();
    }

    @Override
    public void onLongTouchMove(float moveY) {
        if (portraitVideoPlayerPanelView != null) {
            portraitVideoPlayerPanelView.onLongTouchMove(moveY);
        }
    }

    @Override
    public void onLongTouchEnd() {
        if (portraitVideoPlayerPanelView != null) {
            portraitVideoPlayerPanelView.onLongTouchEnd();
        }
    }

    @Override
    public void onLongPressHandle() {
        if (portraitVideoPlayerPanelView != null) {
            portraitVideoPlayerPanelView.onLongPressHandle();
        }
    }

    @Override
    public void doubleClick(@NonNull MotionEvent motionEvent) {
        if (portraitVideoPlayerPanelView != null) {
            portraitVideoPlayerPanelView.doubleClick(motionEvent);
        }
    }

    @Override
    public void onEnterClearMode() {
        // Notifies the host only when it is a PortraitFeedFragment, then updates loopback;
        // onExitClearMode mirrors this.
        if (hostFragment instanceof PortraitFeedFragment) {
            ((PortraitFeedFragment) hostFragment).onEnterClearMode();
        }
        setLoopback();
    }

    @Override
    public void onExitClearMode() {
        if (hostFragment instanceof PortraitFeedFragment) {
            ((PortraitFeedFragment) hostFragment).onExitClearMode();
        }
        setLoopback();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape passes -1, the value of MATCH_PARENT, for both sizes; any other orientation
        // restores the ratio-based height, and the bottom margin is recomputed in both cases.
        super.onConfigurationChanged(newConfig);

        // 横屏时播放器容器铺满
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            UIHelper.setLayoutSize(playerContainer, -1, -1);
        } else {
            updatePlayerContainerSize();
        }

        updatePlayerLocation();
    }

    @Override
    public void onExitClick() {
        // Forwards the exit click to the clear view when present.
        if (portraitVideoPlayerClearView != null) {
            portraitVideoPlayerClearView.onExitClick();
        }
    }

    public void updateBottomVisible(boolean show) {
        // GONE rather than INVISIBLE, so a hidden bottom view takes no layout space.
        UIHelper.setViewVisibility(vBottom, show ? View.VISIBLE : View.GONE);
    }

    public void setGenerateExtraParams(HashMap<String, String> param){
        // Stores the caller's map by reference without copying, so changes the caller makes later
        // show up in the next report.
        generateExtraParams =param;
    }
}
