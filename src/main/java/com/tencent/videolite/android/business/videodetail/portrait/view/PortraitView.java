/*
 * Hosts one page of a vertically paged video feed: it inflates a layout whose player_view frame
 * receives a player's container view, and passes playback commands to a PortraitPlayerMgr.
 * preInitVideoRes must run after setData or setPlayInfo has supplied videoInfo. It fetches the
 * player for the page position, reparents that player's view here, and queues startLoadVideo on a
 * background dispatcher. Most other methods are guarded pass-throughs that do nothing, or return a
 * default, while playerMgr or its PlayerContext is null. The view also builds impression reports
 * from the video's report params and reads the follow item's URL to get a jump type and a dataKey.
 */
package com.tencent.videolite.android.business.videodetail.portrait.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.portrait.player.PortraitPlayerMgr;
import com.tencent.videolite.android.business.videodetail.portrait.widget.PortraitLayoutManager;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchStreamEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ResetProgressEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.UpdateFullScreenEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.config.flags.AppContextHolder;
import app.config.flags.RemoteConfig;
import app.player.callback.DataReceiver;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import videodetail.portrait.player.PortraitPlayerManager;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.t0.report.ReportBean;
import app.ui.util.DeviceUtils;
import app.threading.ThreadDispatcher;

/**
 * setData is the DataReceiver entry point; it only stores the item, and loading happens later
 * through preInitVideoRes or startLoadVideo.
 */
public class PortraitView extends RelativeLayout implements DataReceiver {
    public static final String  LOG_TAG        = "PortraitView";
    /**
     * Passed to PortraitPlayerManager.getOrCreatePlayer together with the page position, so it
     * must be set before preInitVideoRes runs.
     */
    public               Fragment hostFragment;

    public VideoInfo         videoInfo;
    /**
     * Frame looked up at R.id.player_view in the inflated layout; attachPlayerContainer empties it
     * and then adds the player's container view.
     */
    public FrameLayout       playerContainer;
    public PortraitPlayerMgr playerMgr;
    /**
     * Vid captured by preInitVideoRes; isCurrentVideo compares it with videoInfo, and
     * clearCurrentVid sets it to an empty string rather than null.
     */
    public String            currentVid;

    public PortraitView(Context context) {
        super(context);
        initView(context);
    }

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PortraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so playerContainer is set once construction finishes; inflate
     * with attachToRoot true adds the layout under this view and returns this view, and
     * player_view is looked up from it.
     */
    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_portrait_video, this, true);
        playerContainer = layout.findViewById(R.id.player_view);
    }

    public void setHostFragment(Fragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    public void setPlayInfo(VideoInfo videoInfo, PortraitPlayerMgr playerMgr) {
        this.videoInfo = videoInfo;
        this.playerMgr = playerMgr;
    }

    @Override
    public void setData(Object item) {
        // The item must be a VideoInfo or the cast throws ClassCastException; playerMgr and
        // currentVid are left untouched.
        videoInfo = (VideoInfo) item;
    }

    public void preInitVideoRes(int pagePosition) {
        // The player is fetched or created from hostFragment and pagePosition; when none comes
        // back, the method logs and leaves the view unchanged.
        PortraitPlayerMgr playerMgr = PortraitPlayerManager.getInstance().getOrCreatePlayer(hostFragment, pagePosition);

        if (playerMgr == null) {
            LogTools.logVerbose(LOG_TAG, "preInitVideoRes() portraitPlayer == null");
            return;
        }

        // Reads the playerMgr field, which still holds any player from an earlier setPlayInfo; the
        // player just fetched is stored only by setPlayInfo below.
        setPlayerLockState(false);
        attachPlayerContainer(playerMgr);

        setPlayInfo(videoInfo, playerMgr);
        playerMgr.hidePosterUi(videoInfo);
        // Loading goes through ThreadDispatcher, so this method returns without waiting;
        // startLoadVideo re-checks videoInfo and playerMgr when it actually runs.
        ThreadDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                startLoadVideo();
            }
        });

        if (videoInfo != null) {
            currentVid = videoInfo.getVid();
        }
    }

    /**
     * Writes the lock flag into the player info only when the whole chain of playerMgr, context
     * and player info exists.
     */
    private void setPlayerLockState(boolean isLock) {
        if (playerMgr != null && playerMgr.getPlayerContext() != null) {
            PlayerContext playerContext = playerMgr.getPlayerContext();
            if (playerContext.getPlayerInfo() != null) {
                playerContext.getPlayerInfo().setLockState(isLock);
            }
        }
    }

    /**
     * attach playerView
     */
    private void attachPlayerContainer(PortraitPlayerMgr mgr) {
        // Returns before clearing playerContainer when the player has no container view, so an
        // earlier player view stays attached.
        if (mgr == null || mgr.getPlayerContext() == null || mgr.getPlayerContext().getPlayerContainerView() == null) {
            return;
        }
        playerContainer.removeAllViews();
        ViewGroup playContainerView = mgr.getPlayerContext().getPlayerContainerView();
        // An Android view can have only one parent, and addView throws IllegalStateException if
        // the container still sits in another page's frame, so it is detached first.
        ViewParent parent = playContainerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(playContainerView);
        }
        // MATCH_PARENT on both axes makes the player view fill the frame.
        playerContainer.addView(playContainerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private boolean isPipBugfixEnabled() {
        // Remote switch read from pip_bugfix_portrait/enable with a default of 1, so the extra
        // handling in onPageChanged is on unless the config delivers another value.
        return RemoteConfig.getInt("pip_bugfix_portrait", "enable", 1) == 1;
    }

    /**
     * With add true only the video view's padding changes. With add false it may force portrait
     * orientation, scroll the layout manager, hide the poster, reload a VIP video and post a
     * delayed full-screen update.
     */
    public void onPageChanged(boolean add, PortraitLayoutManager layoutManager, int position, VideoInfo playInfo) {
        if (add) {
            if (playerMgr != null && playerMgr.getPlayerContext() != null && playerMgr.getPlayerContext().getPlayerInfo() != null
                    && playerMgr.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                // For PORTRAIT_LW players, sets the video view's bottom padding to 0 and passes
                // -100 for the other three sides.
                UIHelper.setPaddingIfChanged(playerMgr.getPlayerContext().getVideoView().getView(), -100, -100, -100, 0);
            }
        } else {
            if (isPipBugfixEnabled()) {
                if (playerMgr != null && playerMgr.getPlayerContext() != null && playerMgr.getPlayerContext().getPlayerInfo() != null
                        && playerMgr.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                    try {
                        // Skips the orientation request on API 26 (Build.VERSION_CODES.O); any
                        // exception from the host or activity lookup is swallowed so the rest of
                        // the page change still runs.
                        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && playerMgr.getPlayerContext().getHost() != null && playerMgr.getPlayerContext().getHost().getActivity() != null) {
                            playerMgr.getPlayerContext().getHost().getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    } catch (Exception e) {
                    }
                    // Negative positions are skipped; a valid position is scrolled to with an
                    // offset of 0.
                    if (layoutManager != null && position >= 0) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }

            }
            // playInfo only gates this call; the poster is hidden for the stored videoInfo, not
            // for playInfo.
            if (playerMgr != null && playInfo != null) {
                playerMgr.hidePosterUi(videoInfo);
            }
            // A VIP video watched without a VIP account is passed to loadVideo again.
            if (videoInfo != null && videoInfo.isVipVideo() && !AccountManager.getInstance().isVip()) {
                playerMgr.loadVideo(videoInfo);
            }
            // Runs 100 ms later on the handler, and the screen style is checked again then, so the
            // event is dropped if the player has left PORTRAIT_LW in the meantime.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playerMgr != null && playerMgr.getPlayerContext() != null && playerMgr.getPlayerContext().getPlayerInfo() != null
                            && playerMgr.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                        playerMgr.getPlayerContext().getGlobalEventBus().post(new UpdateFullScreenEvent(videoInfo));
                    }
                }
            }, 100);
        }
    }

    /**
     * Returns silently until both videoInfo and playerMgr are set; the report fields are written
     * before the load so they travel with the VideoInfo into the player.
     */
    public void startLoadVideo() {
        if (videoInfo == null || playerMgr == null) {
            return;
        }
        // Stored as a string of milliseconds since boot, e.g. an elapsedRealtime of 523000 becomes
        // "523000"; this clock keeps counting in deep sleep and ignores wall-clock changes.
        videoInfo.getReportMap().put("player_start_load", "" + SystemClock.elapsedRealtime());
        videoInfo.getReportMap().put("scene", "portrait");
        videoInfo.getReportMap().put("vid", videoInfo.getVid());

        // getVideoElementImpress returns null when the poster impression is missing, and that null
        // is passed straight to fillFromImpression.
        ReportBean.obtain().fillFromImpression(getVideoElementImpress());
        // The event is posted before loadVideo, so listeners on the global bus receive it ahead of
        // the new load.
        postSwitchStreamEvent();
        playerMgr.loadVideo(videoInfo);
    }

    private void postSwitchStreamEvent() {
        if (playerMgr == null || playerMgr.getPlayerContext() == null) {
            return;
        }
        if (playerMgr.getPlayerContext().getGlobalEventBus() != null) {
            playerMgr.getPlayerContext().getGlobalEventBus().post(new SwitchStreamEvent());
        }
    }

    public void reportCpCidImpression() {
        // Reports only when the cp-cid data has a non-empty name text; without an impression
        // nothing is sent either.
        if (videoInfo == null || videoInfo.getCpCidData() == null || videoInfo.getCpCidData().name == null || TextUtils.isEmpty(videoInfo.getCpCidData().name.text)) {
            return;
        }

        Map<String, Object> udfKv = new HashMap<>();
        if (videoInfo.getCpCidData().impression != null) {
            udfKv = ImpressionHelper.parseReportParamsAsObjects(videoInfo.getCpCidData().impression.reportParams);
            // A missing reportKey is written as "compilation" into the shared impression object
            // itself, so later reads of that impression see it too.
            if (TextUtils.isEmpty(videoInfo.getCpCidData().impression.reportKey)) {
                videoInfo.getCpCidData().impression.reportKey = "compilation";
            }
            // item_type and item_id replace any keys of the same name parsed from reportParams.
            udfKv.put("item_type", "3");
            udfKv.put("item_id", videoInfo.getCid());
            // The impression's reportKey becomes the eid, and the literal "imp" is passed as the
            // MTA event key.
            reportEvent(videoInfo.getCpCidData().impression.reportKey, udfKv, "imp");
        }
    }

    /**
     * Builds {udf_kv: {eid, udf params, owner_id, cur_pg: {pgid, pg_stp, ref_pg: {pgid}}}} plus
     * the common params at the top level; udf params copied after eid can replace it, while
     * owner_id and cur_pg are written last and always win.
     */
    private void reportEvent(String eid,Map<String, Object> udf_kv, String reportKey){
        Map<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        map.putAll(udf_kv);
        map.put("owner_id", AccountManager.getInstance().getInnerId());

        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        // Page depth is sent as a string, e.g. a depth of 3 becomes "3".
        curPg.put("pg_stp",  "" + ReportCenter.getPageDepth());
        curPg.put("pgid", ReportCenter.getCurPageId());

        map.put("cur_pg", curPg);

        Map<String, Object> all = new HashMap<>();
        all.put("udf_kv", map);
        all.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(reportKey, all, "");
    }

    /**
     * Returns the poster impression, or null when the video, its poster info or the impression is
     * missing.
     */
    public Impression getVideoElementImpress() {
        if (videoInfo != null && videoInfo.getPosterInfo() != null) {
            Impression impression = videoInfo.getPosterInfo().impression;
            if (impression != null) {
                return impression;
            }
        }
        return null;
    }

    public void pauseByHost() {
        if (playerMgr != null) {
            // isPausedByHost later checks the player state against this PAUSING_BY_HOST reason.
            playerMgr.pause(PlayerState.PAUSING_BY_HOST);
        }
    }

    public void setLoopback() {
        if (playerMgr != null) {
            playerMgr.updateLoopback();
        }
    }

    public void stopPlayback() {
        if (playerMgr != null) {
            playerMgr.stopLongPressBackward();
        }
    }

    /**
     * The stored videoInfo's reset position goes into the context's own VideoInfo, then
     * ResetProgressEvent is posted; each step runs on its own guard, and the videoInfo field must
     * be set whenever the context has a VideoInfo.
     */
    public void resetProgress(PlayerContext context) {
        if (context == null) {
            return;
        }
        if (context.getVideoInfo() != null) {
            context.getVideoInfo().setCurrentPosition(videoInfo.getResetPosition());
        }
        if (context.getGlobalEventBus() != null) {
            context.getGlobalEventBus().post(new ResetProgressEvent());
        }
    }

    public void resumePlayback() {
        if (playerMgr != null) {
            playerMgr.resume();
        }
    }

    public void playVideo(boolean isPlaying) {
        // Both public entry points pass refreshFlag as false; only a direct call to
        // playVideoInternal can set it.
        playVideoInternal(isPlaying, false, false);
    }

    public void playVideoWithFlag(boolean isPlaying, boolean notPlayWhenBuffering) {
        playVideoInternal(isPlaying, notPlayWhenBuffering, false);
    }

    /**
     * notPlayWhenBuffering 为 true 时调用 refreshPlayback(refreshFlag)，否则调用 startPlayVideo()
     */
    public void playVideoInternal(boolean isPlaying, boolean notPlayWhenBuffering, boolean refreshFlag) {
        // On devices matched by the DeviceUtils check, this view takes focus before playback
        // starts.
        if (DeviceUtils.isYingYongBaoDevice()) {
            UIHelper.focusView(this);
        }
        // With no player nothing starts, but the focus step above has already run.
        if (playerMgr != null) {
            if (notPlayWhenBuffering) {
                playerMgr.refreshPlayback(refreshFlag);
            } else {
                playerMgr.startPlayVideo();
            }
        }
    }

    /**
     * Stops the player, then asks it to load the stored videoInfo through a host LoadVideoEvent
     * instead of calling loadVideo; with no videoInfo the player stays stopped.
     */
    public void reloadVideo() {
        if (playerMgr != null) {
            playerMgr.stop();
            if (videoInfo != null) {
                playerMgr.sendHostEvent(new LoadVideoEvent(videoInfo));
            }
        }
    }

    public void setFirstFeedVideoShow(boolean isFirstFeedVideoShow) {
        // Only a true flag acts: the video takes its definition from PlayerConfigMgr, while false
        // leaves the current definition as it is.
        if (isFirstFeedVideoShow) {
            if (videoInfo != null) {
                videoInfo.setCurrentDefinition(PlayerConfigMgr.INSTANCE.getDefinition());
            }
        }
    }

    public boolean isPausedByHost() {
        // False whenever any link of playerMgr, context or player info is missing.
        return playerMgr != null && playerMgr.getPlayerContext() != null && playerMgr.getPlayerContext().getPlayerInfo() != null && playerMgr.getPlayerContext().getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST;
    }

    public boolean isPlaying() {
        return playerMgr != null && playerMgr.getPlayerContext() != null && playerMgr.getPlayerContext().getPlayerInfo() != null && playerMgr.getPlayerContext().getPlayerInfo().getState() == PlayerState.PLAYING;
    }

    public boolean isErrorLayerShowing() {
        if (playerMgr != null && playerMgr.getPlayerContext() != null) {
            return playerMgr.getPlayerContext().isErrorLayer();
        }
        return false;
    }

    public boolean isVipLayerShowing() {
        if (playerMgr != null && playerMgr.getPlayerContext() != null) {
            return playerMgr.getPlayerContext().isVipLayer();
        }
        return false;
    }

    public boolean isVipVideo() {
        // Reads the flag from the player context's VideoInfo, not from this view's videoInfo
        // field.
        if (playerMgr != null && playerMgr.getPlayerContext() != null && playerMgr.getPlayerContext().getVideoInfo() != null) {
            return playerMgr.getPlayerContext().getVideoInfo().isVipVideo();
        }
        return false;
    }

    public boolean isCasting() {
        return playerMgr != null && playerMgr.getPlayerContext() != null && playerMgr.getPlayerContext().isCasting();
    }

    public void releasePlayer() {
        if (playerMgr != null) {
            playerMgr.release();
        }
    }

    public void resumeIfNotPlaying() {
        // Uses playerMgr.isPlaying rather than this view's state-based isPlaying, and starts
        // playback through playVideo, which ends in startPlayVideo.
        if (playerMgr != null && !playerMgr.isPlaying()) {
            playVideo(false);
        }
    }

    /**
     * 关注项的跳转类型：0 FollowActorPage，1 UserHomePageActivity，其他 -1
     */
    public int getFollowType() {
        // Example: a URL made of the first prefix plus "abc" gives 0; a missing or empty URL, or
        // one with neither prefix, gives -1. The first prefix is tested first, so a URL containing
        // both gives 0.
        String url = getFollowUrl();
        if (url == null) {
            return -1;
        }
        if (url.contains("zalnetia://pelvania.com/FollowActorPage?dataKey=")) {
            return 0;
        }
        if (url.contains("zalnetia://pelvania.com/UserHomePageActivity?dataKey=")) {
            return 1;
        }
        return -1;
    }

    private String getFollowUrl() {
        // Walks the follow item chain; any null link or an empty URL yields null, so getFollowType
        // and getDataKey handle empty and missing URLs the same way.
        if (videoInfo != null && videoInfo.getFollowActorItem() != null && videoInfo.getFollowActorItem().actorItem != null && videoInfo.getFollowActorItem().actorItem.action != null && !TextUtils.isEmpty(videoInfo.getFollowActorItem().actorItem.action.url)) {
            return videoInfo.getFollowActorItem().actorItem.action.url;
        }
        return null;
    }

    public boolean isFollowItemHidden() {
        if (videoInfo != null && videoInfo.isDetailFollowItemHide()) {
            return true;
        }
        return false;
    }

    /**
     * String.replace removes the matched prefix wherever it occurs, so prefix plus "abc" gives
     * "abc", while trailing text such as "&x=1" stays in the result; a URL with neither prefix
     * gives an empty string.
     */
    public String getDataKey() {//获取关注项跳转链接中的 dataKey
        String url = getFollowUrl();
        if (url == null) {
            return "";
        }
        String dataKey = "";
        if (url.contains("zalnetia://pelvania.com/FollowActorPage?dataKey=")) {
            dataKey = url.replace("zalnetia://pelvania.com/FollowActorPage?dataKey=", "");
        } else if (url.contains("zalnetia://pelvania.com/UserHomePageActivity?dataKey=")) {
            dataKey = url.replace("zalnetia://pelvania.com/UserHomePageActivity?dataKey=", "");
        }
        return dataKey;
    }

    public void setScreenStyle(PlayerScreenStyle screenStyle) {
        if (playerMgr != null) {
            playerMgr.requestScreenStyle(screenStyle);
        }
    }

    public void onFragmentVisible() {
        // Nothing happens while PLAYING. When a start was intercepted because the app was in the
        // background, the video loads again on this thread first. In every non-playing state,
        // playVideo is posted to run on a later handler turn.
        PlayerState state = getPlayerState();
        LogTools.logInfo(LOG_TAG, "onFragmentVisible, playerState = " + state);
        if (state == PlayerState.PLAYING) {
            return;
        }
        if (state == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
            startLoadVideo();
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                playVideo(false);
            }
        });
    }

    public PlayerContext getPlayContext() {
        if (playerMgr == null) {
            return null;
        }
        return playerMgr.getPlayerContext();
    }

    /**
     * IDLE is the default when the player chain is incomplete, so onFragmentVisible treats a
     * missing player as idle and still posts playVideo.
     */
    public PlayerState getPlayerState() {
        if (playerMgr != null && playerMgr.getPlayerContext() != null && playerMgr.getPlayerContext().getPlayerInfo() != null) {
            return playerMgr.getPlayerContext().getPlayerInfo().getState();
        }
        return PlayerState.IDLE;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Sends cancel_mute_status with the current page id and cancel_mute_method fixed at "1".
     */
    private void reportCancelMuteStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", PageIdProvider.getPageId());
        params.put("cancel_mute_method", "1");
        ReportCenter.getReportProvider().reportSimpleEvent("cancel_mute_status", params);
    }

    /**
     * Returns an empty string when the poster info or impression is missing. Once params parse, it
     * returns the stored value as is, including null for an absent key, and the value must be a
     * String for the cast to succeed.
     */
    public String getReportParam(String str) {
        if (videoInfo == null || videoInfo.getPosterInfo() == null) {
            return "";
        }
        Impression impression = videoInfo.getPosterInfo().impression;
        if (impression != null) {
            Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
            if (params != null) {
                return (String) params.get(str);
            }
        }
        return "";
    }

    /**
     * For PORTRAIT_LW only, the bottom padding is 40dp, plus the status bar height on full-screen
     * mobiles when the stream ratio is landscape; e.g. at density 3 with a 72 px status bar that
     * is 120 + 72 = 192 px, otherwise 120 px.
     */
    private void updatePortraitLayoutMargin() {
        if (playerMgr != null && playerMgr.getPlayerContext() != null && playerMgr.getPlayerContext().getPlayerInfo() != null && playerMgr.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            int statusBarHeight = 0;
            if (PlayerScreenUtils.isFullScreenMobile()) {
                statusBarHeight = UIHelper.getStatusBarHeight(AppContextHolder.getAppContext());
            }
            int marginBottom = AppUtils.dip2px(40.0f);
            if (playerMgr.getPlayerContext() != null && playerMgr.getPlayerContext().getVideoInfo() != null && playerMgr.getPlayerContext().getVideoInfo().isLandscapeStreamRatio()) {
                marginBottom += statusBarHeight;
            }
            UIHelper.setPaddingIfChanged(playerMgr.getPlayerContext().getVideoView().getView(), -100, -100, -100, marginBottom);
        }
    }

    private boolean isCurrentVideo() {
        // False when either side is null; after clearCurrentVid the empty string matches only an
        // empty vid.
        return currentVid != null && videoInfo != null && currentVid.equals(videoInfo.getVid());
    }

    public void clearCurrentVid() {
        currentVid = "";
    }

    public String getCurrentVid() {
        return currentVid;
    }

    /**
     * Returns the field last set by setData or setPlayInfo, which may be null.
     */
    public VideoInfo getCurrentVideoInfo() {
        return videoInfo;
    }
}
