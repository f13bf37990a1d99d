/*
 * Manages up to four live players shown side by side inside one parent view; one of them is the
 * main player at logical position 0, and it is the only one left unmuted. Each LiveSlot ties a
 * QuataVanPlayer, its QuataVanPlayerView and its VideoInfo together. The slot's index, not its
 * place in the players list, is the position used for lookups, layout and reports. addLivePlayer
 * builds and attaches a slot, and the first slot becomes main. Clicking another view swaps it into
 * position 0 through setMainPlayer, and a player's close callback leads to removeLivePlayer, which
 * renumbers the rest. When one or no slot remains, the main-stream listener gets the remaining
 * stream id and everything is released.
 */
package app.quatavan.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.utils.BitmapBlurModel;
import com.tencent.videolite.android.business.quatavan.view.QuataVanPlayerView;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videolive.view.QuataVanPlayerContainerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.multiliveplayer.event.AEMutePlayerEvent;
import com.tencent.videolite.android.component.player.multiliveplayer.event.SwitchQuataVanPlayerEvent;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.config.flags.AppContextHolder;
import app.config.flags.RemoteConfig;
import app.quatavan.slot.LiveSlot;
import n.z.h0.a.v2.report.ReportCenter;
import app.split.SplitScreenHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class QuataVanPlayerMgr {
    /**
     * Log tag used by every warning and error written here.
     */
    public static final String TAG = "QuataVanPlayerMgr";
    /**
     * Upper bound checked by isFull before a slot is added, so at most four slots exist at once.
     */
    public static final int MAX_PLAYER_COUNT = 4;
    /**
     * Loader that produces the blurred background; replaced on each setBackgroundUrl call.
     */
    public BitmapBlurModel blurModel;
    /**
     * Slots in insertion order; their logical positions live in each slot's index and can differ
     * from list order after a main swap.
     */
    public List<LiveSlot> players = new ArrayList<>();
    /**
     * Pid of the first video added; canRemovePlayer refuses to remove the last slot that still
     * carries this pid.
     */
    public String mainPid;
    /**
     * Set only when removal leaves a single slot, so onLastPlayerRemoved can hand it to the
     * listener before release clears it.
     */
    public String mainStreamId;
    /**
     * True between releaseAllPlayers and the end of reloadPlayer, while slots hold no player.
     */
    public boolean reloading;
    public Fragment fragment;
    public ViewGroup parentView;
    public CommonActivity.BackPressListener backPressProxy;
    /**
     * Slot currently treated as main; refreshMuteState unmutes only this slot, and
     * notifyMainPlayerChanged clears its main flag before a swap.
     */
    public LiveSlot currentPlayer;
    /**
     * Darkened copy of the blurred background, reused as the background of player views attached
     * after it arrives.
     */
    public Bitmap blurBitmap;
    public OnMainStreamChangedListener mainStreamListener;
    public OnPlayersChangedListener playersChangedListener;
    /**
     * Clicking the mute button re-applies the main-only mute state and hides the button again.
     */
    public View.OnClickListener muteClickListener = v -> {
        refreshMuteState();
        v.setVisibility(View.GONE);
        EventCollector.getInstance().onViewClicked(v);
    };
    /**
     * Any player view size change triggers a refresh of every player view, so the layout stays in
     * step across slots.
     */
    public QuataVanPlayerView.SizeChangedListener sizeChangedListener = new QuataVanPlayerView.SizeChangedListener() {
        @Override
        public void onSizeChanged() {
            refreshPlayerViews();
        }
    };

    /**
     * 生成当前播放器列表的stream id列表字符串，以","间隔
     *
     * @return stream id list
     */
    private String getStreamIdList() {
        // Ids are joined in logical position order by looking up indices 0 to size-1; for example,
        // A at 0 and B at 1 gives "A,B".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < players.size(); i++) {
            LiveSlot player = getPlayerAt(i);
            // Positions without a slot or without video info add nothing to the list.
            if (player == null || player.getVideoInfo() == null) {
                continue;
            }
            sb.append(player.getVideoInfo().getStreamId());
            if (i != players.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private int getPlayerCount() {
        return players.size();
    }

    /**
     * 播放器数量达到最大值
     *
     * @return if true 不可添加
     */
    private boolean isFull() {
        // Uses >= so the check still refuses when the count is already at the limit of four.
        return players.size() >= MAX_PLAYER_COUNT;
    }

    private void registerBackPress(Activity activity) {
        // The proxy is built once and reused, so unregistering in release removes the same
        // instance that was registered.
        if (backPressProxy == null) {
            backPressProxy = new CommonActivity.BackPressListener() {
                @Override
                public boolean onBack() {
                    // In landscape, back switches to portrait and consumes the press; in portrait
                    // it returns false so the activity handles back itself.
                    if (UIHelper.isLandscape(activity)) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        PlayerScreenStyleObserver.getInstance().notifyPortraitSw(activity);
                        return true;
                    }
                    return false;
                }
            };
        }
        // Only a CommonActivity can take the proxy; other activities get no back handling from
        // here.
        if (activity instanceof CommonActivity) {
            ((CommonActivity) activity).registerBackPressProxy(backPressProxy);
        }
    }

    private void bindMuteClickListener() {
        // The mute button exists only on the dedicated container view; other parent views get no
        // listener.
        if (parentView instanceof QuataVanPlayerContainerView) {
            ((QuataVanPlayerContainerView) parentView).setMuteClickListener(muteClickListener);
        }
    }

    private void loadPlayerVideo(LiveSlot livePlayer, VideoInfo videoInfo) {
        // A slot whose player was released (null player) or a missing video is skipped without
        // loading.
        if (livePlayer == null || livePlayer.getPlayer() == null || videoInfo == null) {
            return;
        }
        // Report params must be added before loadVideo so the player carries them for this video.
        addReportParams(livePlayer, videoInfo);
        livePlayer.getPlayer().loadVideo(videoInfo);
    }

    private boolean isSinglePlayer() {
        // True for zero or one slot; removeLivePlayer uses it to decide that the multi-view is
        // over.
        return players.size() <= 1;
    }

    private void pauseView(int index) {
        LiveSlot player = getPlayerAt(index);
        if (player != null) {
            QuataVanPlayerView playerView = player.getPlayerView();
            if (playerView != null) {
                // Runs the view's animateAndRefresh on the slot at this logical position, if any.
                playerView.animateAndRefresh();
            }
        }
    }

    /**
     * Tears down the player and its view but leaves the slot in the list; removePlayerEntry or the
     * caller's iterator removes it.
     */
    private void destroyPlayerAt(int index) {
        LiveSlot player = getPlayerAt(index);
        if (player != null) {
            QuataVanPlayer livePlayer = player.getPlayer();
            // The container is unhooked before the view is removed so it is no longer a child of
            // the player view.
            detachPlayer(livePlayer);
            QuataVanPlayerView playerView = player.getPlayerView();
            parentView.removeView(playerView);
            if (livePlayer != null) {
                // The close listener is cleared before release so a close callback fired during
                // release cannot reach removeLivePlayer.
                livePlayer.setCloseListener(null);
                livePlayer.release();
            }
        }
    }

    /**
     * Removes by logical index, which must be called before shiftPositionsAfter renumbers the
     * remaining slots.
     */
    private void removePlayerEntry(int index) {
        LiveSlot player = getPlayerAt(index);
        if (player != null) {
            players.remove(player);
        }
    }

    private void reportCloseClick(LiveSlot player) {
        if (player == null || player.getPlayerView() == null) {
            return;
        }
        // Nothing is reported when the view has no close button.
        View close = player.getPlayerView().findViewById(R.id.close);
        if (close == null) {
            return;
        }
        ReportCenter.getReportProvider().setElementId(close, "simultaneous_live_view_close");
        Map<String, Object> params = new HashMap<>();
        // Positions are reported one-based: logical position 0 is sent as 1.
        params.put("view_position", player.getPlayerView().getCurPos() + 1);
        params.put("is_fullscr", player.getPlayerView().isLwScreenStyle() ? 1 : 0);
        if (player.getVideoInfo() != null) {
            params.put("pid", player.getVideoInfo().getPid());
        }
        params.put("owner_id", AccountManager.getInstance().getInnerId());
        ReportCenter.getReportProvider().setElementParams(close, params);
        ReportCenter.getReportProvider().bindMaximization(close);
        ReportCenter.getReportProvider().reportEvent("clck", close, params);
    }

    private void addReportParams(LiveSlot livePlayer, VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        // The map is null when the slot has no player view, and then no params are attached.
        Map<String, String> reportParamsMap = buildReportParams(livePlayer);
        if (reportParamsMap != null) {
            reportParamsMap.put("eid", "simultaneous_live_view");
            videoInfo.addPlayerReportParamMap(reportParamsMap);
        }
    }

    private void reportImpression() {
        // Sends one impression event per slot that has a view, each with the full stream list and
        // the slot's own position.
        for (LiveSlot livePlayer : players) {
            QuataVanPlayerView playerView = livePlayer.getPlayerView();
            if (playerView != null) {
                ReportCenter.getReportProvider().setElementId(playerView, "simultaneous_live_view");
                Map<String, Object> reportParamsMap = buildExposureParams(livePlayer);
                ReportCenter.getReportProvider().setElementParams(playerView, reportParamsMap);
                ReportCenter.getReportProvider().reportEvent("imp", playerView, reportParamsMap);
            }
        }
    }

    /**
     * Must run before setMainPlayerIndex, because currentPlayer still points at the old main here
     * and is updated only there.
     */
    private void notifyMainPlayerChanged(int mainPlayerIndex) {
        if (currentPlayer != null && currentPlayer.getPlayer() != null) {
            if (currentPlayer.getPlayer().getPlayerContext() != null && currentPlayer.getPlayer().getPlayerContext().getVideoInfo() != null) {
                // The main flag on the old main's VideoInfo is cleared so getMainPlayerStreamId no
                // longer returns its stream.
                currentPlayer.getPlayer().getPlayerContext().getVideoInfo().setIsQuataVanMainPlayer(false);
            }
            currentPlayer.getPlayer().sendHostEvent(new SwitchQuataVanPlayerEvent(false));

        }
        LiveSlot livePlayer = getPlayerAt(mainPlayerIndex);
        if (livePlayer != null && livePlayer.getPlayer() != null) {
            if (livePlayer.getPlayer().getPlayerContext() != null && livePlayer.getPlayer().getPlayerContext().getVideoInfo() != null) {
                livePlayer.getPlayer().getPlayerContext().getVideoInfo().setIsQuataVanMainPlayer(true);
            }
            livePlayer.getPlayer().sendHostEvent(new SwitchQuataVanPlayerEvent(true));

        }
        // Besides the per-player host events, one app-wide EventBus event announces that a main
        // switch happened.
        EventBus.getDefault().post(new SwitchQuataVanPlayerEvent(true));
    }

    private void setMuteVisible2(boolean b) {
        if (parentView instanceof QuataVanPlayerContainerView) {
            ((QuataVanPlayerContainerView) parentView).setMuteVisible(b);
        }
    }

    /**
     * Only removing position 0 needs a new main; position 1 is promoted because it is the next in
     * order.
     */
    private void ensureMainPlayer(int playerIndex) {
        if (playerIndex == 0) {
            // For example, with slots at 1, 2 and 3 after removing 0, slot 1 becomes main here and
            // shiftPositionsAfter(0) then moves 2 and 3 to 1 and 2.
            int newMainIndex = 1;
            notifyMainPlayerChanged(newMainIndex);
            setMainPlayerIndex(newMainIndex);
        }
    }

    private void attachPlayer(QuataVanPlayer player, QuataVanPlayerView playerView) {
        // The container is the player's own content view; without it nothing can be shown, so the
        // view is not added.
        ViewGroup playContainerView = getPlayContainerView(player);
        if (playContainerView == null) {
            LogTools.logWarn(TAG, "attachPlayer playContainerView = null");
            return;
        }
        // A View can have only one parent, so installPlayerToView detaches the container before
        // this re-parents it.
        parentView.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        playerView.removeAllViews();
        playerView.addView(playContainerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Views attached before the blurred bitmap arrives get it later through
        // setBackgroundOnChildViews.
        if (blurBitmap != null) {
            playerView.setBackground(new BitmapDrawable(blurBitmap));
        }
        View controllerView = parentView.findViewById(R.id.multi_player_controller_view);
        // The shared controller view is raised above the newly added player view so it stays on
        // top.
        if (controllerView != null) {
            controllerView.bringToFront();
        }
    }

    /**
     * 设置模糊背景
     */
    public void setBackgroundUrl(String bgUrl) {
        // Each call starts a new loader; the callback below does the work once the bitmap is
        // ready.
        blurModel = new BitmapBlurModel();
        blurModel.loadBlurBitmap(bgUrl);
        blurModel.setCallback(new BitmapBlurModel.BlurCallback() {
            @Override
            public void onGetBlurBitmap(Bitmap bitmap) {
                // Without a parent view the result is ignored and blurBitmap stays unchanged.
                if (parentView != null) {
                    // A copy is darkened with the black_70 color and kept, and the source bitmap
                    // is recycled after use.
                    Bitmap copy = Bitmap.createBitmap(bitmap);
                    Canvas canvas = new Canvas(copy);
                    canvas.drawColor(parentView.getContext().getResources().getColor(R.color.black_70));
                    blurBitmap = copy;
                    parentView.setBackground(new BitmapDrawable(copy));
                    setBackgroundOnChildViews();
                    bitmap.recycle();
                }
            }
        });
    }

    private void setBackgroundOnChildViews() {
        // Only QuataVanPlayerView children get the background; the controller and other children
        // keep theirs.
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View childAt = parentView.getChildAt(i);
            if (childAt instanceof QuataVanPlayerView) {
                childAt.setBackground(new BitmapDrawable(blurBitmap));
            }
        }
    }

    private void refreshMuteState() {
        for (LiveSlot livePlayer : players) {
            // Every slot other than currentPlayer is muted; if currentPlayer is null, all are
            // muted.
            boolean shouldMute = livePlayer != currentPlayer;
            if (livePlayer != null && livePlayer.getPlayer() != null) {
                livePlayer.getPlayer().setMuted(shouldMute);
            }
        }
        // With split screen, the mute button stays hidden until an AEMutePlayerEvent for this
        // activity shows it.
        if (SplitScreenHelper.isSplitSupported(fragment.getActivity())) {
            setMuteVisible2(false);
        }
    }

    /**
     * 设置mainIndex到指定index
     *
     * @param mainIndex mainIndex
     */
    private void setMainPlayerIndex(int mainIndex) {
        // Both slots are looked up before any index changes; otherwise, once the old main is set
        // to mainIndex, getPlayerAt(mainIndex) could find it instead.
        LiveSlot mainPlayer = getPlayerAt(mainIndex);
        LiveSlot originMain = getPlayerAt(0);
        if (originMain != null) {
            // For example, with A at 0 and C at 2, setMainPlayerIndex(2) leaves C at 0 and A at 2,
            // and the others keep their positions.
            originMain.setIndex(mainIndex);
            QuataVanPlayerView playerView = originMain.getPlayerView();
            if (playerView != null) {
                playerView.setCurPos(mainIndex);
            }
        }
        if (mainPlayer != null) {
            mainPlayer.setIndex(0);
            currentPlayer = mainPlayer;
            QuataVanPlayerView playerView = mainPlayer.getPlayerView();
            if (playerView != null) {
                playerView.setCurPos(0);
            }
        }
    }

    /**
     * 将removedIndex之后的player全部向前移动
     */
    private void shiftPositionsAfter(int removedIndex) {
        // A negative index means nothing was removed, so no renumbering happens.
        if (removedIndex < 0) {
            return;
        }
        for (LiveSlot player : players) {
            // Only slots after the gap move down by one, keeping positions contiguous from 0; for
            // example, 0, 1, 3 becomes 0, 1, 2 after removing 2.
            if (player.getIndex() > removedIndex) {
                int newIndex = player.getIndex() - 1;
                player.setIndex(newIndex);
                QuataVanPlayerView playerView = player.getPlayerView();
                if (playerView != null) {
                    playerView.setCurPos(newIndex);
                }
            }
        }
    }

    private void updatePlayerSizes() {
        for (int i = 0; i < players.size(); i++) {
            LiveSlot livePlayer = players.get(i);
            if (livePlayer != null) {
                QuataVanPlayerView playerView = livePlayer.getPlayerView();
                if (playerView != null) {
                    // Every view is told the total slot count, so views can size themselves for 1
                    // to 4 players.
                    playerView.setPlayerSize(players.size());
                }
            }
        }
    }

    private boolean isPlayerValid(QuataVanPlayer livePlayer) {
        // A player is usable only if it has a context that provides a container view.
        if (livePlayer == null || livePlayer.getPlayerContext() == null) {
            LogTools.logWarn(TAG, "checkPlayerValid player = null");
            return false;
        }
        ViewGroup playContainerView = getPlayContainerView(livePlayer);
        if (playContainerView == null) {
            LogTools.logWarn(TAG, "checkPlayerValid playContainerView = null");
            return false;
        }
        return true;
    }

    /**
     * 当前播放器列表是否包含该streamId
     *
     * @param videoInfo videoInfo
     * @return if true 包含
     */
    private boolean containsStream(VideoInfo videoInfo) {
        // A null video or an empty stream id never counts as a duplicate, so such videos pass this
        // check.
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getStreamId())) {
            for (LiveSlot livePlayer : players) {
                VideoInfo videoInfo1 = livePlayer.getVideoInfo();
                if (videoInfo1 != null && videoInfo.getStreamId().equals(videoInfo1.getStreamId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 创建一个播放器
     *
     * @return player
     */
    private QuataVanPlayer createPlayer(Fragment fragment) {
        // Each player gets its own new FrameLayout; with no fragment context, null is returned and
        // the caller must handle it.
        if (fragment != null && fragment.getContext() != null) {
            FrameLayout container = new FrameLayout(fragment.getContext());
            return new QuataVanPlayer(container, fragment);
        }
        return null;
    }

    private void detachPlayer(QuataVanPlayer livePlayer) {
        if (!isPlayerValid(livePlayer)) {
            return;
        }
        ViewGroup playContainerView = getPlayContainerView(livePlayer);
        if (playContainerView == null) {
            LogTools.logWarn(TAG, "detachPlayer playContainerView = null");
            return;
        }
        // Removes the container from whatever parent holds it, which may be a player view from an
        // earlier attach.
        ViewParent viewParent = playContainerView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(playContainerView);
        }
    }

    private void installPlayerToView(QuataVanPlayer livePlayer, QuataVanPlayerView playerView) {
        if (livePlayer == null) {
            return;
        }
        if (parentView == null) {
            LogTools.logWarn(TAG, "doInstallPlayerToView parentView = null");
            return;
        }
        // Detaching first makes repeated installs of the same player work without a second parent.
        detachPlayer(livePlayer);
        attachPlayer(livePlayer, playerView);
    }

    private String getStreamIdAt(int playerPos) {
        LiveSlot player = getPlayerAt(playerPos);
        if (player != null && player.getVideoInfo() != null) {
            return player.getVideoInfo().getStreamId();
        }
        // Missing slots and slots without video info report an empty stream id.
        return "";
    }

    /**
     * @param pid pid
     * @return 当前pid对应播放器数量
     */
    private int countPid(String pid) {
        // An empty or null pid matches nothing.
        if (TextUtils.isEmpty(pid)) {
            return 0;
        }
        int sum = 0;
        for (LiveSlot livePlayer : players) {
            if (livePlayer == null || livePlayer.getVideoInfo() == null) {
                continue;
            }
            if (pid.equals(livePlayer.getVideoInfo().getPid())) {
                sum++;
            }
        }
        return sum;
    }

    private String getMainStreamId() {
        // The main stream is whichever slot has logical index 0, which may not be the first list
        // entry.
        LiveSlot player = getPlayerAt(0);
        if (player != null && player.getVideoInfo() != null) {
            return player.getVideoInfo().getStreamId();
        }
        return "";
    }

    private ViewGroup getPlayContainerView(QuataVanPlayer livePlayer) {
        if (livePlayer != null && livePlayer.getPlayerContext() != null) {
            return livePlayer.getPlayerContext().getPlayerContainerView();
        }
        LogTools.logWarn(TAG, "getPlayContainerView player = null");
        return null;
    }

    /**
     * Linear search by the slot's logical index; returns null for positions with no slot, such as
     * 1 when only one slot exists.
     */
    private LiveSlot getPlayerAt(int index) {
        for (LiveSlot livePlayer : players) {
            if (livePlayer.getIndex() == index) {
                return livePlayer;
            }
        }
        return null;
    }

    /**
     * 通过stream id获取播放器
     *
     * @param streamId streamId
     * @return LiveSlot
     */
    private LiveSlot findPlayerByStreamId(String streamId) {
        // A null stream id matches nothing, so removeLivePlayer(null) finds no slot.
        for (LiveSlot livePlayer : players) {
            VideoInfo info = livePlayer.getVideoInfo();
            if (info != null && streamId != null) {
                if (streamId.equals(info.getStreamId())) {
                    return livePlayer;
                }
            }
        }
        return null;
    }

    /**
     * 构造上报所需要的参数
     *
     * @param livePlayer livePlayer
     * @return report params
     */
    private Map<String, String> buildReportParams(LiveSlot livePlayer) {
        if (livePlayer == null) {
            return null;
        }
        QuataVanPlayerView playerView = livePlayer.getPlayerView();
        if (playerView != null) {
            // These string values go into the player's report map; buildExposureParams builds the
            // same keys with numeric position and count.
            Map<String, String> params = new HashMap<>();
            params.put("stream_id_list", getStreamIdList());
            params.put("main_stream_id", getMainStreamId());
            int curPos = playerView.getCurPos();
            // One-based position as text; for example, curPos 2 becomes "3".
            params.put("view_position", curPos + 1 + "");
            params.put("stream_id", getStreamIdAt(curPos));
            params.put("view_cnt", getPlayerCount() + "");
            params.put("is_fullscr", playerView.isLwScreenStyle() ? "1" : "0");
            if (livePlayer.getVideoInfo() != null) {
                params.put("pid", livePlayer.getVideoInfo().getPid());
            }
            params.put("owner_id", AccountManager.getInstance().getInnerId());
            return params;
        }
        return null;
    }

    /**
     * Same keys as buildReportParams, but view_position and view_cnt stay integers for the
     * impression event.
     */
    private Map<String, Object> buildExposureParams(LiveSlot livePlayer) {
        if (livePlayer == null) {
            return null;
        }
        QuataVanPlayerView playerView = livePlayer.getPlayerView();
        if (playerView != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("stream_id_list", getStreamIdList());
            params.put("main_stream_id", getMainStreamId());
            int curPos = playerView.getCurPos();
            params.put("view_position", curPos + 1);
            params.put("stream_id", getStreamIdAt(curPos));
            params.put("view_cnt", getPlayerCount());
            params.put("is_fullscr", playerView.isLwScreenStyle() ? "1" : "0");
            if (livePlayer.getVideoInfo() != null) {
                params.put("pid", livePlayer.getVideoInfo().getPid());
            }
            params.put("owner_id", AccountManager.getInstance().getInnerId());
            return params;
        }
        return null;
    }

    public QuataVanPlayerMgr(Fragment fragment, ViewGroup parentView) {
        // Both are required; every view operation here depends on the parent, and mute and back
        // handling depend on the fragment's activity.
        if (fragment == null || parentView == null) {
            throw new IllegalArgumentException("fragment == null || parentView == null");
        }
        this.fragment = fragment;
        this.parentView = parentView;
        // Registration happens at construction, so back handling is active even before any player
        // is added.
        registerBackPress(fragment.getActivity());
        bindMuteClickListener();
    }

    public boolean isAnyPlaying() {
        // Returns false for an empty list without checking any player.
        if (players == null || players.size() <= 0) {
            return false;
        }
        for (LiveSlot livePlayer : players) {
            QuataVanPlayer player = livePlayer.getPlayer();
            if (player != null && player.isPlaying()) {
                return true;
            }
        }
        return false;
    }

    public boolean isReloading() {
        return reloading;
    }

    /**
     * Asks each view to refresh; layout work after add, remove or resize goes through here.
     */
    public void refreshPlayerViews() {
        for (LiveSlot livePlayer : players) {
            QuataVanPlayerView playerView = livePlayer.getPlayerView();
            if (playerView != null) {
                playerView.requestRefresh();
            }
        }
    }

    public void onOrientationChanged(int orientation) {
        // Values other than landscape and portrait, such as undefined, change nothing.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏列表小屏
            FollowGuideMgr.getInstance().onScreenStyleChanged(PlayerScreenStyle.LANDSCAPE_LW);
            for (LiveSlot livePlayer : players) {
                if (livePlayer != null && livePlayer.getPlayerView() != null) {
                    // Views are switched to the landscape style and refreshed so their layout and
                    // report flag follow the orientation.
                    livePlayer.getPlayerView().setLwScreenStyle(true);
                    livePlayer.getPlayerView().requestRefresh();
                }
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏小屏
            FollowGuideMgr.getInstance().onScreenStyleChanged(PlayerScreenStyle.PORTRAIT_SW);
            for (LiveSlot livePlayer : players) {
                if (livePlayer != null && livePlayer.getPlayerView() != null) {
                    livePlayer.getPlayerView().setLwScreenStyle(false);
                    livePlayer.getPlayerView().requestRefresh();
                }
            }
        }
    }

    public void pauseAll() {
        for (LiveSlot livePlayer : players) {
            QuataVanPlayer player = livePlayer.getPlayer();
            if (player != null) {
                // Pauses every slot's player with the host as the reason; slots whose player was
                // released are skipped.
                player.pause(PlayerState.PAUSING_BY_HOST);
            }
        }
    }

    /**
     * Clears slots, the back-press proxy and the EventBus registration. players.clear() also drops
     * null entries, which the loop skips.
     */
    public void release() {
        // The slot list is emptied as well, so getPlayerAt returns null for every position once
        // release finishes.
        currentPlayer = null;
        mainStreamId = null;
        for (Iterator<LiveSlot> iterator = players.listIterator(); iterator.hasNext(); ) {
            LiveSlot livePlayer = iterator.next();
            if (livePlayer != null) {
                // The slot is destroyed by its own index, then removed through the iterator so the
                // loop can continue safely.
                destroyPlayerAt(livePlayer.getIndex());
                iterator.remove();
            }
        }
        players.clear();
        blurBitmap = null;
        // The same proxy instance created in registerBackPress is unregistered here.
        if (fragment != null && fragment.getActivity() instanceof CommonActivity) {
            ((CommonActivity) fragment.getActivity()).unregisterBackPressProxy(backPressProxy);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Slots, views and VideoInfo stay in place with a null player, ready for reloadPlayer to
     * rebuild them.
     */
    public void releaseAllPlayers() {
        for (LiveSlot livePlayer : players) {
            QuataVanPlayer player = livePlayer.getPlayer();
            if (player != null) {
                player.setCloseListener(null);
                player.release();
            }
            livePlayer.setPlayer(null);
        }
        // Marks the manager as reloading until reloadPlayer finishes.
        setReloading(true);
    }

    private void setReloading(boolean reloading) {
        this.reloading = reloading;
    }

    /**
     * Expected after releaseAllPlayers: each slot gets a fresh player whose container goes into
     * the slot's existing view, and the saved video is loaded again.
     */
    public void reloadPlayer() {
        for (LiveSlot livePlayer : players) {
            QuataVanPlayer player = createPlayer(fragment);
            livePlayer.setPlayer(player);
            FrameLayout container = livePlayer.getPlayerView();
            // The new player's close event removes its slot by stream id, as for players added
            // through addLivePlayer.
            player.setCloseListener(new QuataVanPlayer.StreamCloseListener() {
                @Override
                public void onStreamClosed(String streamId) {
                    removeLivePlayer(streamId);
                }
            });
            ViewGroup playContainerView = getPlayContainerView(player);
            if (playContainerView == null) {
                LogTools.logWarn(TAG, "reloadPlayer playContainerView = null");
                return;
            }
            // Old content from the released player is cleared from the view before the new
            // container is added.
            container.removeAllViews();
            container.addView(playContainerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadPlayerVideo(livePlayer, livePlayer.getVideoInfo());
            // Mute state is re-applied for each new player, because fresh players start with their
            // own default mute setting.
            refreshMuteState();
        }
        setReloading(false);
    }

    /**
     * 移除一个播放器
     *
     * @param streamId streamId
     */
    public void removeLivePlayer(String streamId) {
        // The slot is found by stream id because the close callback only knows the stream.
        LiveSlot livePlayer = findPlayerByStreamId(streamId);
        if (livePlayer == null) {
            LogTools.logError(TAG, "removeLivePlayer fail, cannot find current player, streamId = " + streamId);
            return;
        }
        String pid = null;
        if (livePlayer.getVideoInfo() != null) {
            pid = livePlayer.getVideoInfo().getPid();
        }
        // The slot that holds the last copy of the main pid cannot be removed, and a toast
        // explains the refusal.
        if (!canRemovePlayer(pid)) {
            ToastHelper.showDefaultToastRes(AppContextHolder.getContext(), R.string.multi_live_deny_remove_player_tips);
            return;
        }
        // The index is read before teardown, because removal and renumbering work on logical
        // positions.
        int removedIndex = livePlayer.getIndex();
        destroyPlayerAt(removedIndex);
        removePlayerEntry(removedIndex);
        // The remaining views are resized for the new count before positions are fixed up.
        updatePlayerSizes();
        if (isSinglePlayer()) {
            // The list holds at most one slot here; its stream id is kept for the listener before
            // everything is released.
            LiveSlot newMainPlayer = players.get(0);
            if (newMainPlayer != null && newMainPlayer.getVideoInfo() != null) {
                this.mainStreamId = newMainPlayer.getVideoInfo().getStreamId();
            }
            onLastPlayerRemoved();
            return;
        }
        // If the main slot was removed, position 1 is promoted before the others shift down.
        ensureMainPlayer(removedIndex);
        shiftPositionsAfter(removedIndex);
        refreshPlayerViews();
        refreshMuteState();
        // Listeners get the ids in list order, not logical order.
        if (playersChangedListener != null) {
            playersChangedListener.onPlayersChanged(getStreamIds(), getPids());
        }
        reportImpression();
    }

    public void setMainStreamListener(OnMainStreamChangedListener listener) {
        this.mainStreamListener = listener;
    }

    public void setPlayersChangedListener(OnPlayersChangedListener playersChangedListener) {
        this.playersChangedListener = playersChangedListener;
    }

    /**
     * 设置当前mainPlayer
     * 内部处理其他播放器相关逻辑
     *
     * @param newMainIndex new mainIndex
     */
    public void setMainPlayer(int newMainIndex) {
        // 1.原来的pause
        pauseView(0);
        // 2.newMain pause
        pauseView(newMainIndex);
        // 3.notify
        notifyMainPlayerChanged(newMainIndex);
        // 4. swithch index
        setMainPlayerIndex(newMainIndex);
        // 5. refresh mute
        refreshMuteState();
        // 6. report
        reportImpression();
    }

    /**
     * add an player to list
     *
     * @param newVideoInfo new videoinfo
     * @return bool(true:success,false:fail)
     */
    public boolean addLivePlayer(VideoInfo newVideoInfo) {
        // EventBus registration happens lazily on the first add and is undone in release.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The default definition comes from remote config, falling back to "HD" when the key is
        // missing, and is applied even if the add is refused.
        setDefaultDefinition(newVideoInfo);
        if (!canAddPlayer(newVideoInfo)) {
            LogTools.logWarn(TAG, "addLivePlayer add operation deny, cur player size = " + players.size());
            return false;
        }
        // A slot with no player (no fragment context) is dropped before being added to the list.
        LiveSlot slot = new LiveSlot(this.createPlayer(fragment));
        if (slot.getPlayer() == null) {
            LogTools.logError(TAG, "addLivePlayer player is null");
            return false;
        }
        int size = players.size();
        // The new slot takes the next free position; for example, with two slots it gets index 2
        // and a one-based report position of 3.
        slot.setIndex(size);
        slot.setVideoInfo(newVideoInfo);
        QuataVanPlayerView playerView = new QuataVanPlayerView(fragment.getContext());
        slot.getPlayer().setCloseListener(new QuataVanPlayer.StreamCloseListener() {
            @Override
            public void onStreamClosed(String streamId) {
                // Closing a player first reports the close click and then removes the slot, which
                // may be refused for the main pid.
                reportCloseClick(slot);
                removeLivePlayer(streamId);
            }
        });
        if (fragment != null && fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerView.setLwScreenStyle(true);
        }
        playerView.setCurPos(size);
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because swaps and removals change it after
                // creation.
                int curPos = playerView.getCurPos();
                // Clicking the main view sends a controller event; clicking any other view
                // promotes it to main.
                if (curPos == 0) {
                    if (slot != null && slot.getPlayer() != null) {
                        slot.getPlayer().sendHostEvent(new MainControllerVisibilityEvent(1));
                    }
                } else {
                    setMainPlayer(curPos);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        slot.setPlayerView(playerView);
        // The slot is listed before sizes, install and report params are computed, so counts and
        // stream lists include it.
        players.add(slot);
        updatePlayerSizes();
        installPlayerToView(slot.getPlayer(), playerView);
        refreshPlayerViews();
        loadPlayerVideo(slot, newVideoInfo);
        // The first player becomes main and fixes mainPid, which is then protected from removal.
        if (players.size() == 1) {
            if (newVideoInfo != null) {
                this.mainPid = newVideoInfo.getPid();
            }
            setMainPlayer(0);
        }
        refreshMuteState();
        // The success toast and impression report appear only once there are at least two slots.
        if (players.size() > 1) {
            ToastHelper.showDefaultToastRes(AppContextHolder.getContext(), R.string.multi_live_add_player_success_tips);
            reportImpression();
        }
        if (slot.getPlayer() != null) {
            slot.getPlayer().sendHostEvent(new MainControllerVisibilityEvent(1));
        }
        if (playersChangedListener != null) {
            playersChangedListener.onPlayersChanged(getStreamIds(), getPids());
        }
        // The size listener is attached last, after the initial layout refreshes have already run.
        playerView.setOnSizeChangedListener(sizeChangedListener);
        return true;
    }

    /**
     * 当前是否允许添加新PlayerView
     *
     * @param videoInfo new videoInfo
     * @return if true 允许添加
     */
    public boolean canAddPlayer(VideoInfo videoInfo) {
        // Refused when four slots exist or when the stream id already plays in another slot.
        return !isFull() && !containsStream(videoInfo);
    }

    public void setDefaultDefinition(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        String defFn = RemoteConfig.getStringOr("live_bottom_switch", "resolution", "HD");
        DefinitionBean defBean = DefinitionBean.fromFN(defFn);
        videoInfo.setCurrentDefinition(defBean);
    }

    /**
     * 是否允许移除一个播放器
     *
     * @param pid pid
     * @return if true 允许removePlayer
     */
    public boolean canRemovePlayer(String pid) {
        // Slots with another pid can always be removed; for example, with mainPid A, slots A and
        // B, removing A is refused while removing B is allowed.
        if (!TextUtils.equals(this.mainPid, pid)) {
            return true;
        }
        int mainPidCount = countPid(pid);
        return mainPidCount > 1;
    }

    public void onLastPlayerRemoved() {
        // The listener is notified before release, because release clears mainStreamId and all
        // slots.
        if (mainStreamListener != null) {
            mainStreamListener.onMainStreamChanged(mainStreamId);
        }
        // release
        release();
    }

    /**
     * 支持分屏时，收到当前Activity的静音事件后显示静音按钮
     *
     * @param event event
     */
    @Subscribe
    public void onAEMutePlayerEvent(AEMutePlayerEvent event) {
        // Without split-screen support the event is ignored, and the button stays as it is.
        if (!SplitScreenHelper.isSplitSupported(fragment.getActivity())) {
            return;
        }
        // Only events for this manager's own activity show the button; events for other activities
        // are ignored.
        if (event.getActivity() == fragment.getActivity()) {
            setMuteVisible2(true);
        }
    }

    /**
     * Pids are listed in list order and skip slots without video info, so they line up with
     * getStreamIds.
     */
    public List<String> getPids() {
        List<String> result = new ArrayList<>();
        for (LiveSlot livePlayer : players) {
            VideoInfo videoInfo = livePlayer.getVideoInfo();
            if (videoInfo != null) {
                result.add(videoInfo.getPid());
            }
        }
        return result;
    }

    public List<String> getStreamIds() {
        List<String> result = new ArrayList<>();
        for (LiveSlot livePlayer : players) {
            VideoInfo videoInfo = livePlayer.getVideoInfo();
            if (videoInfo != null) {
                result.add(videoInfo.getStreamId());
            }
        }
        return result;
    }

    /**
     * Finds the main stream from the main flag set by notifyMainPlayerChanged rather than from
     * position 0, and returns null when no slot is flagged.
     */
    public String getMainPlayerStreamId() {
        if (players != null) {
            for (LiveSlot livePlayer : players) {
                VideoInfo videoInfo = livePlayer.getVideoInfo();
                if (videoInfo != null) {
                    if (videoInfo.isIsQuataVanMainPlayer()) {
                        return videoInfo.getStreamId();
                    }
                }
            }
        }
        return null;
    }

    public interface OnMainStreamChangedListener {
        void onMainStreamChanged(String newMainStreamId);
    }

    public interface OnPlayersChangedListener {
        void onPlayersChanged(List<String> streamIds, List<String> pids);
    }
}
