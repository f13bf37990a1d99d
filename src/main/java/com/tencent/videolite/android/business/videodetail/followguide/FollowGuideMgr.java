/*
 * Decides when to show a follow-guide overlay (FollowGuideDialog) during VOD or live playback,
 * through a lazily created singleton. initVod or initLive first stops any earlier listening, then
 * loads the per-type KvConfig values, resets state, registers with EventBus and the
 * picture-in-picture observer, and creates the dialog. Each VideoTickSecondEvent checks whether
 * the video changed and counts playing seconds. Reaching the threshold shows the overlay in
 * PORTRAIT_SW, or marks it pending in LANDSCAPE_LW, where it is shown one second after returning
 * to PORTRAIT_SW. Show counts and shown feed ids are static, so limits hold across inits, and
 * destroy must run to stop listening and release the dialog.
 */
package com.tencent.videolite.android.business.videodetail.followguide;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoInfoPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickSecondEvent;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.HashSet;
import java.util.Set;

import app.ui.util.NumberParser;
import app.config.flags.KvConfig;
import app.follow.CacheHolder;
import app.videodetail.holder.SelectionHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FollowGuideMgr {

    public static final String TAG                            = "FollowGuideMgr";
    // 播放类型：点播
    public static final int    DIRECTOR_TYPE_VID              = 0;
    // 播放类型：直播
    public static final int    DIRECTOR_TYPE_PID              = 1;
    // 浮层展示后经过5秒钟自动消失
    public static final int     APPEAR_DURATION_MS            = 5 * 1000;
    /**
     * Delay in milliseconds before a pending overlay is shown after the screen returns to
     * PORTRAIT_SW.
     */
    public static final int     QUICK_TIMER_INTERVAL          = 1000;
    /**
     * Static count of shows while playType is VID, kept for the process lifetime and compared with
     * maxShowCount in reachedShowLimit.
     */
    public static       int     sTotalVideoShowCount          = 0;
    /**
     * Static count of shows for any playType other than VID, compared with maxShowCount when
     * playType is PID.
     */
    public static       int     sTotalSingleShowCount         = 0;
    // 已展示过浮层的feedId
    public static       Set<String>  sTotalSingleShowCountFeedIds  = new HashSet<>();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile FollowGuideMgr   sFollowGuideMgr;
    /**
     * Created by initVod/initLive and set to null by destroy, so every use checks it for null.
     */
    public FollowGuideDialog followGuideDialog;
    // 为true时不展示浮层
    public boolean showBlocked;
    // 当前是否允许展示浮层
    public boolean enabled                                    = true;
    // 当前屏幕样式
    public PlayerScreenStyle screenStyle;
    // 已播放的秒数
    public int playedSeconds;
    // 浮层关联的id
    public String                                  contentId;
    // 当前feedId，用来剔除重复
    public String                                  feedId;
    // 横屏时达到展示条件，等待切回竖屏后展示
    public boolean                                 pendingShow;
    // 播放资源的类型，0：vod 1：live
    public int                                     playType;
    // 播放多少秒后展示浮层
    public long    requiredPlaySeconds;
    // 展示次数上限
    public int                                     maxShowCount;
    // 传给浮层的配置值
    public long                                    dialogConfigValue;
    /**
     * Set through setTimerInfo and zeroed by resetState; the value 1 makes showGuide skip the
     * overlay.
     */
    public long    timerInfo;
    /**
     * Registered in resetState and removed in stopListening.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener pipListener;
    /**
     * Posted APPEAR_DURATION_MS after a show to auto-hide; cancelled by stopListening.
     */
    public Runnable hideRunnable;
    /**
     * Posted by showPendingGuide; cancelled by stopListening.
     */
    public Runnable pendingShowRunnable;

    // 当前播放的视频信息
    public VideoInfo currentVideoInfo;

    /**
     * The callbacks are built once per instance, so stopListening removes the same objects that
     * were registered or posted.
     */
    public FollowGuideMgr() {
        playedSeconds = 0;
        enabled = true;
        pipListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            @Override
            public void pausePipPlay() {

            }

            @Override
            public void onPipModeChanged(boolean isInPipMode, Activity pipActivity) {
                // Only entering picture-in-picture hides the overlay; leaving it does not bring it
                // back.
                if (isInPipMode) {
                    hideGuide();
                }
            }

            @Override
            public void onUserLeaveHint(Activity activity) {

            }
        };
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                hideGuide();
            }
        };
        pendingShowRunnable = new Runnable() {
            @Override
            public void run() {
                showGuide();
                // pendingShow is cleared whether or not showGuide actually displayed anything.
                pendingShow = false;
            }
        };
    }

    public static FollowGuideMgr getInstance() {
        if (sFollowGuideMgr == null) {
            synchronized (FollowGuideMgr.class) {
                if (sFollowGuideMgr == null) {
                    sFollowGuideMgr = new FollowGuideMgr();
                }
            }
        }
        return sFollowGuideMgr;
    }

    /**
     * Only a switch value that parses to 1 enables the feature; a playType other than VID or PID
     * always yields false.
     */
    private boolean isFeatureEnabled() {
        boolean result = false;
        if (playType == DIRECTOR_TYPE_VID) {
            result = NumberParser.parseIntOrZero((CharSequence) KvConfig.FOLLOW_GUIDE_VOD_SWITCH.getValue()) == 1;
        } else if (playType == DIRECTOR_TYPE_PID) {
            result = NumberParser.parseIntOrZero((CharSequence) KvConfig.FOLLOW_GUIDE_LIVE_SWITCH.getValue()) == 1;
        }
        return result;
    }

    // 判断是否已经达到播放进度
    private boolean reachedPlayThreshold() {
        // Example: requiredPlaySeconds 30 and maxShowCount 2 give true once playedSeconds reaches
        // 30; a threshold or count of 0 never triggers.
        return requiredPlaySeconds > 0 && maxShowCount > 0 && playedSeconds >= requiredPlaySeconds;
    }

    // 判断是否已经达到展示次数上限
    private boolean reachedShowLimit() {
        // Example: VID with maxShowCount 3 and sTotalVideoShowCount 3 gives true, so countPlayTime
        // stops early.
        return maxShowCount > 0
                && (playType == DIRECTOR_TYPE_VID && sTotalVideoShowCount >= maxShowCount
                || playType == DIRECTOR_TYPE_PID && sTotalSingleShowCount >= maxShowCount);
    }

    private void unregisterEventBus() {
        // Guarded because this runs from several places (loadMaxShowCount, showGuide,
        // stopListening) that may find the instance already unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        currentVideoInfo = videoInfo;
    }

    /**
     * 屏幕样式改变时可能影响其展示与否，切回竖屏时展示等待中的浮层，否则隐藏浮层
     * style为改变的目标值
     */
    public void onScreenStyleChanged(PlayerScreenStyle style) {
        // The style is stored even while disabled, so countPlayTime sees the latest style once
        // counting resumes.
        screenStyle = style;
        if (!enabled) {
            return;
        }
        // Only PORTRAIT_SW releases a pending show; other styles hide an open overlay but leave
        // pendingShow set.
        if (style == PlayerScreenStyle.PORTRAIT_SW) {
            showPendingGuide();
        } else {
            if (followGuideDialog != null && followGuideDialog.isShowing()) {
                followGuideDialog.hide();
            }
        }
    }

    /**
     * 判断视频是否已经切换
     */
    private void checkVideoChanged(VideoInfo videoInfo) {
        // currentVideoInfo is not replaced on a change, so later events keep comparing against the
        // first video, and returning to it sets enabled back to true in the else branch.
        if (isLiveChanged(videoInfo) || isVodChanged(videoInfo)) {
            hideGuide();
            // 视频已切换，不再展示
            enabled = false;
        } else {
            if (currentVideoInfo != null) {
                enabled = true;
            }
        }
        // The first video seen after resetState becomes the baseline, and its id is passed to the
        // dialog.
        if (currentVideoInfo == null) {
            currentVideoInfo = videoInfo;
            bindVideoInfo(videoInfo);
        }
    }

    /**
     * 统计播放时间，达到条件时展示浮层
     */
    private void countPlayTime(PlayerState playerState) {
        // No counting once the limit is hit, while a show is pending, while disabled, in
        // PORTRAIT_LW, or when this feed id has already shown the overlay.
        if (reachedShowLimit() || pendingShow || !enabled || screenStyle == PlayerScreenStyle.PORTRAIT_LW
                || sTotalSingleShowCountFeedIds.contains(feedId)) {
            return;
        }

        if (playerState == PlayerState.PLAYING) {
            // Only ticks reported as PLAYING advance the count; ticks in other states are skipped.
            playedSeconds++;
        }
        if (reachedPlayThreshold()) {
            // In styles other than these two, reaching the threshold does nothing, and counting
            // continues.
            if (screenStyle == PlayerScreenStyle.PORTRAIT_SW) {
                showGuide();
            } else if (screenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
                // 横屏播放时不弹浮层，等切回竖屏后再展示
                pendingShow = true;
            }
        }
    }

    /**
     * 横屏时达到了展示条件，切回竖屏后延时展示
     */
    private void showPendingGuide() {
        if (pendingShow) {
            // Shows after QUICK_TIMER_INTERVAL (1000 ms); nothing happens if no show is pending.
            HandlerUtils.postDelayed(pendingShowRunnable, QUICK_TIMER_INTERVAL);
        }
    }

    /**
     * 读取配置
     */
    private void loadConfig() {
        // All three loaders depend on playType, so callers set it before this call.
        loadPlayThreshold();
        loadMaxShowCount();
        loadDialogConfig();
    }

    /**
     * 读取传给浮层的配置值
     */
    private void loadDialogConfig() {
        // A playType other than VID or PID leaves the previous value in place.
        if (playType == DIRECTOR_TYPE_VID) {
            dialogConfigValue = NumberParser.parseLongOrDefault((String) KvConfig.FOLLOW_GUIDE_VOD_DIALOG_VALUE.getValue(), 0L);
        } else if (playType == DIRECTOR_TYPE_PID) {
            dialogConfigValue = NumberParser.parseLongOrDefault((String) KvConfig.FOLLOW_GUIDE_LIVE_DIALOG_VALUE.getValue(), 0L);
        }
    }

    /**
     * 读取播放多少秒后展示浮层
     */
    private void loadPlayThreshold() {
        if (playType == DIRECTOR_TYPE_VID) {
            // A missing or unparsable value falls back to 0, which reachedPlayThreshold treats as
            // never reached.
            requiredPlaySeconds = NumberParser.parseLongOrDefault((String) KvConfig.FOLLOW_GUIDE_VOD_PLAY_SECONDS.getValue(), 0L);
        } else if (playType == DIRECTOR_TYPE_PID) {
            requiredPlaySeconds = NumberParser.parseLongOrDefault((String) KvConfig.FOLLOW_GUIDE_LIVE_PLAY_SECONDS.getValue(), 0L);
        }
    }

    private void loadMaxShowCount() {
        if (playType == DIRECTOR_TYPE_VID) {
            maxShowCount = NumberParser.parseIntOrZero((CharSequence) KvConfig.FOLLOW_GUIDE_VOD_MAX_COUNT.getValue());
        } else if (playType == DIRECTOR_TYPE_PID) {
            maxShowCount = NumberParser.parseIntOrZero((CharSequence) KvConfig.FOLLOW_GUIDE_LIVE_MAX_COUNT.getValue());
        }
        // 未配置次数上限时不再接收事件
        if (maxShowCount <= 0) {
            unregisterEventBus();
        }
    }

    private void resetState() {
        // Defaults assume PORTRAIT_SW; contentId and timerInfo are cleared here, so their setters
        // must run after init.
        screenStyle = PlayerScreenStyle.PORTRAIT_SW;
        enabled = true;
        pendingShow = false;
        // 播放时间清零
        playedSeconds = 0;
        showBlocked = false;
        currentVideoInfo = null;
        contentId = null;
        feedId = null;
        timerInfo = 0;
        // 开始接收视频事件
        EventBus.getDefault().register(this);
        // 开始监听小窗
        PictureInPictureModeObserver.register(pipListener);
    }

    private boolean isFollowed() {
        return CacheHolder.getCache().getFollowState(contentId) == 1;
    }

    private boolean isShowSuppressed() {
        // Only the exact value 1 suppresses the overlay.
        return timerInfo == 1;
    }

    private boolean isInPip() {
        // PiP is detected only through the dialog's context, and only when that context is an
        // Activity.
        if (followGuideDialog != null) {
            Context context = followGuideDialog.getContext();
            if (context instanceof Activity) {
                return PipControllerUtils.isInPip((Activity) context);
            }
        }
        return false;
    }

    private boolean isLiveChanged(VideoInfo videoInfo) {
        // Only live videos are compared, by pid; an empty current pid never counts as a change.
        if (videoInfo != null && videoInfo.isLive()) {
            if (currentVideoInfo != null && !TextUtils.isEmpty(currentVideoInfo.getPid())
                    && !currentVideoInfo.getPid().equals(videoInfo.getPid())) {
                return true;
            }
        }
        return false;
    }

    private boolean isVodChanged(VideoInfo videoInfo) {
        if (videoInfo != null && videoInfo.isVod()) {
            if (currentVideoInfo != null && !TextUtils.isEmpty(currentVideoInfo.getVid())
                    && !currentVideoInfo.getVid().equals(videoInfo.getVid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 停止事件监听和计时器
     */
    private void stopListening() {
        // Unregisters, cancels both posted runnables and stops the PiP callback, so no event or
        // timer can act on a dialog that is about to be replaced.
        unregisterEventBus();
        HandlerUtils.removeCallbacks(pendingShowRunnable);
        HandlerUtils.removeCallbacks(hideRunnable);
        PictureInPictureModeObserver.unRegister(pipListener);
    }

    private void releaseDialog() {
        if (followGuideDialog != null) {
            followGuideDialog.release();
        }
    }

    /**
     * 隐藏浮层
     */
    public void hideGuide() {
        if (followGuideDialog != null && followGuideDialog.isShowing()) {
            followGuideDialog.hide();
        }
    }

    private void showGuide() {
        // Unregistering first means that after the first attempt, even one that returns early
        // below, no more tick events arrive until the next init.
        unregisterEventBus();
        // 已关注，取消显示
        if (isFollowed()) {
            return;
        }
        if (isShowSuppressed()) {
            return;
        }
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        // 在小窗模式，不显示
        if (isInPip()) {
            return;
        }
        if (showBlocked) {
            return;
        }
        // Any non-VID playType is counted as a single show.
        if (playType == DIRECTOR_TYPE_VID) {
            // 展示次数增加
            sTotalVideoShowCount++;
        } else {
            sTotalSingleShowCount++;
        }
        // 将时间标为0
        playedSeconds = 0;
        // 展示浮层，并在一段时间后自动消失
        if (followGuideDialog != null && !followGuideDialog.isShowing()) {
            followGuideDialog.show();
            if (!TextUtils.isEmpty(feedId)) {
                sTotalSingleShowCountFeedIds.add(feedId);
            }
            HandlerUtils.postDelayed(hideRunnable, APPEAR_DURATION_MS);
        }
    }

    private void bindVideoInfo(VideoInfo videoInfo) {
        // With no dialog yet this is a no-op, and since checkVideoChanged binds only the first
        // video, the source is not set again later.
        if (videoInfo == null || followGuideDialog == null) {
            return;
        }
        if (playType == DIRECTOR_TYPE_VID) {
            followGuideDialog.setSource(DIRECTOR_TYPE_VID, videoInfo.getVid());
        } else if (playType == DIRECTOR_TYPE_PID) {
            followGuideDialog.setSource(DIRECTOR_TYPE_PID, videoInfo.getPid());
        }
    }

    /**
     * Sequence: stop old listeners, hide any overlay, set playType, load config, then register and
     * create a new dialog only if the switch is on.
     */
    public void initVod(Activity activity, ViewGroup rootView, View behindView) {
        // 先释放旧资源，再重新初始化
        stopListening();
        hideGuide();
        playType = DIRECTOR_TYPE_VID;
        loadConfig();
        if (!isFeatureEnabled()) {
            // This returns before resetState, so nothing is registered and followGuideDialog still
            // refers to any earlier dialog.
            enabled = false;
            return;
        }
        resetState();
        followGuideDialog = new FollowGuideDialog(activity, rootView, behindView);
        followGuideDialog.setFansThreshold(dialogConfigValue);
    }

    public void initLive(Activity activity, ViewGroup rootView, String id, View behindView) {
        // 先释放旧资源，再重新初始化
        stopListening();
        hideGuide();
        playType = DIRECTOR_TYPE_PID;
        loadConfig();
        if (!isFeatureEnabled()) {
            enabled = false;
            return;
        }
        // A feed that already showed the overlay is skipped without registering, leaving enabled
        // as it was.
        if (sTotalSingleShowCountFeedIds.contains(id)) {
            return;
        }
        if (rootView == null || behindView == null) {
            return;
        }
        resetState();
        // Assigned after resetState because resetState sets feedId to null.
        feedId = id;
        followGuideDialog = new FollowGuideDialog(activity, rootView, behindView);
        followGuideDialog.setFansThreshold(dialogConfigValue);
    }

    /**
     * 界面关闭的收尾工作
     */
    public void destroy() {
        // Listening stops first, so no timer or event can show the dialog while it is hidden and
        // released.
        stopListening();
        hideGuide();
        releaseDialog();
        followGuideDialog = null;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        // Before init there is no dialog, and resetState later clears contentId, so this must be
        // called after initVod/initLive.
        if (followGuideDialog != null) {
            followGuideDialog.setCpId(contentId);
        }
    }

    public void setTimerInfo(long timerInfo) {
        this.timerInfo = timerInfo;
    }

    @Subscribe
    public void onVideoInfoPlayEvent(VideoInfoPlayEvent event) {
        checkVideoChanged(event.getVideoInfo());
    }

    @Subscribe
    public void onVideoTickSecondEvent(VideoTickSecondEvent event) {
        // The change check runs first, so a tick for a different video disables the instance
        // before it can count.
        checkVideoChanged(event.getVideoInfo());
        countPlayTime(event.getPlayerState());
    }

    @Subscribe
    public void onShowCreditDialogEvent(SelectionHolder selectionHolder) {
    }

    public boolean isShowing() {
        return followGuideDialog != null && followGuideDialog.isShowing();
    }
}
