/*
 * A control panel view that lets the user shift audio playback against a cast stream in 50 ms
 * steps, within ±2000 ms, or reset the shift with a sync action, and mirrors play, pause and
 * loading states from WelsaRenPlayerMgr. Clicks change seekDiffValue, drive the manager's seek or
 * sync calls, and refresh the tip text and seek bar. The new offset is posted on EventBus so other
 * registered instances can mirror it. Time events from EventBus feed an automatic sync check that
 * calls doSync once the position gap exceeds a configured threshold, rate-limited by a configured
 * interval. register() must be called before any @Subscribe handler runs, and unregister() stops
 * them.
 */
package com.tencent.videolite.android.welsaren;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.simpleplayer.event.OnDlnaUTCTimeChangedEvent;
import com.tencent.videolite.android.component.player.simpleplayer.event.OnWelsaRenAlignmentWindowEvent;
import com.tencent.videolite.android.component.player.simpleplayer.event.OnUTCTimeChangedEvent;
import com.tencent.videolite.android.component.player.simpleplayer.event.UpdateVideoStateEvent;

import app.activity.util.ActivityMonitor;
import app.welsaren.BoolHolder;
import app.welsaren.IntPair;
import app.welsaren.WelsaRenHelper;
import app.welsaren.WelsaRenReporter;
import app.welsaren.SyncSession;
import app.config.flags.AppContextHolder;
import app.ui.util.NumberParser;
import app.dialog.SafeClickListener;
import app.dlna.DlnaController;
import app.route2.ActionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WelsaRenOperateView extends LinearLayout implements View.OnClickListener {
    public static final String TAG = "WelsaRenOperateView";

    /**
     * Full width of the offset range in ms; the offset is clamped to -SEEK_RANGE/2..SEEK_RANGE/2,
     * that is -2000..2000.
     */
    public static final int SEEK_RANGE = 4000;
    public static final int SEEK_STEP = 50;
    /**
     * In portrait, the intended main layout height is screen width times this ratio, e.g. 1080 px
     * wide gives (int) 195.84 = 195 px.
     */
    public static final float HEIGHT_RATIO = 0.18133333f;

    public View rootView;

    public View playLayout;
    public View pauseLayout;
    public View loadLayout;
    public ImageView playIcon;
    public View backLayout;
    public View forwardLayout;
    public TextView tipText;
    public TextView syncText;
    public WelsaRenSeekBar seekBar;
    public View mainLayout;

    public View timeLayout;
    public TextView playerTimeText;
    public TextView dlnaTimeText;
    public TextView diffTimeText;

    public TextView forwardText;
    public ImageView forwardIcon;
    public TextView backText;
    public ImageView backIcon;

    /**
     * The user's current offset; positive means forward. doBack and doForward clamp it to ±2000,
     * doSync zeroes it, and progress events from other instances overwrite it.
     */
    public int seekDiffValue; // 单位毫秒
    /**
     * Sum of forward steps since the last back or sync, capped at 2000; doBack and doSync reset it
     * to 0.
     */
    public int forwardStep; // 单位毫秒

    /**
     * State last applied by updatePlayState; updateStateViews and reportStateChange compare
     * against it, so they act only on a transition.
     */
    public WelsaRenPlayerState playState;
    /**
     * Wall-clock start of loading; a nonzero value means a loading duration is still waiting to be
     * reported.
     */
    public long loadStartTime;
    /**
     * elapsedRealtime of the last auto sync or of the last reset; shouldAutoSync measures the
     * check interval from it.
     */
    public long lastAutoSyncTime;
    public long maxAccThreshold; // 最大容忍差值
    /**
     * Stored in ms: init multiplies the configured value by 1000. A value of 0 or below in either
     * this field or maxAccThreshold disables auto sync.
     */
    public long minAccCheckInterval; // 最小校准检查间隔

    public WelsaRenOperateView(Context context) {
        this(context, null);
    }

    public WelsaRenOperateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelsaRenOperateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        seekDiffValue = 0;
        // Starting at IDLE makes the first computed state always count as a change.
        playState = WelsaRenPlayerState.IDLE;
        init(context);
    }

    /**
     * Runs before playState is assigned, so the comparison is against the previous state. When the
     * view is off screen nothing is reported, and any loading duration stays pending.
     */
    private void reportStateChange(WelsaRenPlayerState state) {
        if (state == playState) {
            return;
        }
        if (!isVisibleOnScreen()) {
            return;
        }
        // On leaving loading, reports the elapsed time, e.g. a start at 10,000 and now 12,500
        // reports 2500 ms. updatePlayState sets loadStartTime again each time it computes loading,
        // so the timer runs from the latest loading update.
        if (state != WelsaRenPlayerState.LOADING_VIDEO && loadStartTime != 0l) {
            long dt = System.currentTimeMillis() - loadStartTime;
            WelsaRenReporter.reportLoadingTime(dt);
            loadStartTime = 0;
        }
        WelsaRenReporter.reportPanelImpression(state);
    }

    /**
     * Posts the offset tagged with this instance's hashCode; receivers drop events carrying their
     * own hash and ignore values they already hold.
     */
    private void updateSeekBar() {
        int val = getSeekBarProgress();
        seekBar.setProgress(val);
        EventBus.getDefault().post(new IntPair(hashCode(), seekDiffValue));
    }

    private void updateTipText() {
        if (seekDiffValue == 0) {
            tipText.setText(getResources().getText(R.string.sync_tv_default_tip));
        } else if (seekDiffValue > 0) {
            tipText.setText("已前进" + seekDiffValue + "毫秒");
        } else {
            tipText.setText("已后退" + (-seekDiffValue) + "毫秒");
        }
    }

    /**
     * Checks whether one more step would pass -2000 before clamping. From -1980: -2030 < -2000, so
     * a toast shows, the offset clamps to -2000 and no seek is sent. Otherwise the manager is
     * asked to seek back SEEK_STEP + 100 = 150 ms while the offset moves by 50.
     */
    private void doBack() {
        forwardStep = 0;
        boolean needToast = true;
        if ((seekDiffValue - SEEK_STEP) < -SEEK_RANGE / 2) {
            needToast = false;
            ToastHelper.showShortToast(getContext(), "您已调整至最小值");
        }
        seekDiffValue = Math.max(seekDiffValue - SEEK_STEP, -SEEK_RANGE / 2);
        if (needToast) {
            WelsaRenPlayerMgr.getInstance().seekBack(SEEK_STEP + 100);
        }
        refreshSeekViews();
        LogTools.logInfo(TAG, "doBack mSeekDifValue = " + seekDiffValue);
    }

    /**
     * Increments first and then tests, unlike doBack. From 1980: 2030 > 2000, so a toast shows,
     * the offset clamps to 2000 and no seek is sent. From 2000 every further click toasts.
     */
    private void doForward() {
        boolean needToast = true;
        seekDiffValue += SEEK_STEP;
        forwardStep += SEEK_STEP;
        if (seekDiffValue > SEEK_RANGE / 2) {
            needToast = false;
            ToastHelper.showShortToast(getContext(), "您已调整至最大值");
        }
        seekDiffValue = Math.min(seekDiffValue, SEEK_RANGE / 2);
        forwardStep = Math.min(forwardStep, SEEK_RANGE / 2);
        if (needToast) {
            WelsaRenPlayerMgr.getInstance().seekForward(SEEK_STEP);
        }
        refreshSeekViews();
        LogTools.logInfo(TAG, "doForward mForwardStep = " + forwardStep);
    }

    /**
     * Clears the manager's offset and the local one before syncPos. refreshSeekViews posts 0, so
     * other instances return to the middle too.
     */
    private void doSync() {
        forwardStep = 0;
        LogTools.logInfo(TAG, "doSync mSeekDifValue = " + seekDiffValue);
        WelsaRenPlayerMgr.getInstance().resetSeekOffset();
        seekDiffValue = 0;
        refreshSeekViews();
        WelsaRenPlayerMgr.getInstance().syncPos();
    }

    private void checkAutoSync(long currTvkPos, long currDlnaPos) {
        // Only visible instances that are not WelsaRenPlayerView trigger auto sync.
        if (this instanceof WelsaRenPlayerView) {
            return;
        }
        if (!isVisibleOnScreen()) {
            return;
        }
        if (shouldAutoSync(currTvkPos, currDlnaPos)) {
            doSync();
        }
    }

    /**
     * 获取当前投屏状态
     * @return 状态码
     */
    private int getCastState() {
        return WelsaRenPlayerMgr.getInstance().getCastState();
    }

    /**
     * 获取SeekBar的刻度
     * @return SeekBar的刻度
     */
    private int getSeekBarProgress() {
        // Maps the offset linearly to 0..100: -2000 gives 0, 0 gives 50, 2000 gives 100, and 50
        // gives (int) 51.25 = 51.
        return (int) (100f * (seekDiffValue + SEEK_RANGE / 2f) / SEEK_RANGE);
    }

    /**
     * 获取最大容忍差值
     * @return 最大容忍差值
     */
    private long getWelsaRenMaxAccThreshold() {
        // An unparseable config value yields 0, which turns auto sync off in shouldAutoSync.
        return NumberParser.parseLongOrDefault(WelsaRenHelper.getMaxAccuracyThreshold(), 0L);
    }

    /**
     * 获取最小校准检查间隔
     * @return 最小校准检查间隔
     */
    private long getWelsaRenMinAccCheckInterval() {
        return NumberParser.parseLongOrDefault(WelsaRenHelper.getMinAccuracyCheckInterval(), 0L);
    }

    private void init(Context context) {
        // Inflating with attach set to true places the layout in this view, so the findViewById
        // lookups in initView find its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.sync_listen_operate_view_layout, this, true);
        initHeight(context);
        initView();
        initClickListener();
        maxAccThreshold = getWelsaRenMaxAccThreshold();
        // The configured interval is treated as seconds and converted to ms, matching the
        // elapsedRealtime arithmetic in shouldAutoSync.
        minAccCheckInterval = getWelsaRenMinAccCheckInterval() * 1000;
        LogTools.logInfo(TAG, "maxAccThreshold = " + maxAccThreshold + ",minAccCheckInterval = " + minAccCheckInterval);
    }

    private void initView() {
        playLayout = rootView.findViewById(R.id.play_layout);
        pauseLayout = rootView.findViewById(R.id.pause_layout);
        loadLayout = rootView.findViewById(R.id.load_layout);
        playIcon = rootView.findViewById(R.id.play_iv);
        backLayout = rootView.findViewById(R.id.back_layout);
        forwardLayout = rootView.findViewById(R.id.forward_layout);
        playIcon.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        forwardLayout.setOnClickListener(this);
        tipText = rootView.findViewById(R.id.seek_tv);
        syncText = rootView.findViewById(R.id.sync_tv);
        syncText.setOnClickListener(this);
        syncText.setVisibility(View.VISIBLE);
        seekBar = rootView.findViewById(R.id.seek_bar);

        mainLayout = rootView.findViewById(R.id.main_layout);

        UIHelper.setCornerRadius(mainLayout, AppUtils.dip2px(12.0f));

        timeLayout = rootView.findViewById(R.id.time_ll);
        playerTimeText = rootView.findViewById(R.id.player_time);
        dlnaTimeText = rootView.findViewById(R.id.dlna_time);
        diffTimeText = rootView.findViewById(R.id.diff_time);

        forwardText = rootView.findViewById(R.id.forward_tv);
        forwardIcon = rootView.findViewById(R.id.forward_iv);
        backText = rootView.findViewById(R.id.back_tv);
        backIcon = rootView.findViewById(R.id.back_iv);
    }

    /**
     * True only when the current cast video exists and carries a non-empty stream id; startPlay
     * uses it to choose between reloading and resuming.
     */
    private boolean hasStreamId() {
        VideoInfo videoInfo = DlnaPlayMgr.getInstance().getCurVideoInfo();
        return videoInfo != null && !TextUtils.isEmpty(videoInfo.getStreamId());
    }

    /**
     * isShown requires this view and all its ancestors to be visible. getLocalVisibleRect returns
     * false when no part of the view is on screen, so a view that is hidden or scrolled away
     * neither reports nor auto syncs.
     */
    private boolean isVisibleOnScreen() {
        if (isShown()) {
            Rect rect = new Rect();
            return getLocalVisibleRect(rect);
        }
        return false;
    }

    /**
     * 是否需要自动校准
     */
    private boolean shouldAutoSync(long currTvkPos, long currDlnaPos) {
        if (minAccCheckInterval <= 0 || maxAccThreshold <= 0) {
            return false;
        }
        long currentTime = SystemClock.elapsedRealtime();
        
        // Example with a 30000 ms interval: last sync at 100000 and now 125000 gives 25000 <
        // 30000, so there is no check. The log line runs on every call, checked or not.
        boolean needCheck = (playState == WelsaRenPlayerState.PLAYING) // 只有在播放中才进行检查
                              && (currentTime - lastAutoSyncTime >= minAccCheckInterval); // 大于检查命中间隔
        LogTools.logInfo(TAG, "needAutoSync: needCheck = " + needCheck + "," + currentTime
                              + ",lastCheckAutoSyncTime = " + (lastAutoSyncTime)
                              + "," + (currentTime - lastAutoSyncTime)
                              + "," + Math.abs(currTvkPos - currDlnaPos));
        if (needCheck) {
            // Example with a 500 ms threshold: player 10,000 and cast 10,700 differ by 700 > 500,
            // so it syncs. The timestamp moves only on a sync, so while the gap stays small, every
            // later event is checked.
            boolean result = Math.abs(currDlnaPos - currTvkPos) > maxAccThreshold; // 大于最大容忍差值
            if (result) { // 校准
                lastAutoSyncTime = currentTime;
            }
            LogTools.logInfo(TAG, "needAutoSync: tvkTime = " + currTvkPos + ",dlnaTime = " + currDlnaPos + ",result = " + result);
            return result;
        }
        return false;
    }

    private void refreshSeekViews() {
        updateTipText();
        updateSeekBar();
    }

    /**
     * Restarts the interval, so no auto sync can fire for minAccCheckInterval after a BoolHolder
     * event with its flag set.
     */
    private void resetAutoSyncTime() {
        lastAutoSyncTime = SystemClock.elapsedRealtime();
    }

    /**
     * Cast state 4 starts the manager's player. Cast state 5 either reloads the current video when
     * it has a stream id or tells the cast side to play. Any other state does nothing.
     */
    private void startPlay() {
        int castState = getCastState();
        LogTools.logInfo(TAG, "startPlay castState = " + castState);
        if (castState == 4) {
            WelsaRenPlayerMgr.getInstance().startPlay();
        } else if (castState == 5) {
            boolean hasStream = hasStreamId();
            if (hasStream) {
                DlnaPlayMgr.getInstance().loadVideo(AppContextHolder.getAppContext(), DlnaPlayMgr.getInstance().getCurVideoInfo(), 1);
            } else {
                DlnaPlayMgr.getInstance().play();
            }
        }
    }

    private void initHeight(Context context) {
        // 仅竖屏时按屏幕宽度调整高度
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        int width = UIHelper.getContextScreenWidth(context);
        int height = (int) (width * HEIGHT_RATIO);
        LogTools.logInfo(TAG, "init screenWidth = " + width + ",height = " + height);
        // The -100 width is passed to setLayoutSize as given; only the height is derived.
        UIHelper.setLayoutSize(mainLayout, -100, height);
    }

    /**
     * Only PLAYING gives full opacity and enabled controls; every other state dims the controls to
     * 0.5 and disables back, forward and sync. States other than PAUSE, LOADING_VIDEO and PLAYING
     * leave the three state layouts as they were.
     */
    private void updateStateViews(WelsaRenPlayerState state) {
        if (state == playState) {
            return;
        }

        float alpha = 0.5f;
        boolean enable = false;

        if (state == WelsaRenPlayerState.PLAYING) {
            alpha = 1.0f;
            enable = true;
        }
        forwardText.setAlpha(alpha);
        forwardIcon.setAlpha(alpha);
        backText.setAlpha(alpha);
        backIcon.setAlpha(alpha);

        forwardLayout.setEnabled(enable);
        backLayout.setEnabled(enable);
        syncText.setEnabled(enable);

        if (state == WelsaRenPlayerState.PAUSE) {
            tipText.setText("音频已暂停");
            UIHelper.setViewVisibility(loadLayout, View.GONE);
            UIHelper.setViewVisibility(playLayout, View.GONE);
            UIHelper.setViewVisibility(pauseLayout, View.VISIBLE);
        } else if (state == WelsaRenPlayerState.LOADING_VIDEO) {
            tipText.setText("音频加载中...");
            UIHelper.setViewVisibility(loadLayout, View.VISIBLE);
            UIHelper.setViewVisibility(playLayout, View.GONE);
            UIHelper.setViewVisibility(pauseLayout, View.GONE);
        } else if (state == WelsaRenPlayerState.PLAYING) {
            updateTipText();
            UIHelper.setViewVisibility(loadLayout, View.GONE);
            UIHelper.setViewVisibility(playLayout, View.VISIBLE);
            UIHelper.setViewVisibility(pauseLayout, View.GONE);
        }

        if (state == WelsaRenPlayerState.LOADING_VIDEO) { // 加载视频时，不显示“校准”按键
            syncText.setVisibility(GONE);
        } else {
            syncText.setVisibility(VISIBLE);
        }
    }

    private void updatePlayState() {
        boolean isMute = WelsaRenPlayerMgr.getInstance().isMuted();
        int castState = WelsaRenPlayerMgr.getInstance().getCastState();
        int playerState = WelsaRenPlayerMgr.getInstance().getPlayerState();
        LogTools.logInfo(TAG, "updatePlayState castState = " + castState + ",mIsMute = " + isMute + ",playState = " + playerState);
        // Priority: cast state 5 or mute gives PAUSE, then player state other than 5 gives
        // LOADING_VIDEO, and only the rest give PLAYING.
        WelsaRenPlayerState state = WelsaRenPlayerState.PLAYING;
        if (castState == 5 || isMute) {
            state = WelsaRenPlayerState.PAUSE;
        } else if (playerState != 5) {
            state = WelsaRenPlayerState.LOADING_VIDEO;
            loadStartTime = System.currentTimeMillis();
        }
        // playState is assigned last, because both calls compare against the old value; assigning
        // it first would stop them from ever seeing a change.
        updateStateViews(state);
        reportStateChange(state);
        playState = state;
    }

    public void register() {
        // EventBus throws if the same object is registered twice, so calls must pair with
        // unregister.
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play_iv) {
            WelsaRenReporter.reportPlayClick();
            startPlay();
        } else if (id == R.id.back_layout) {
            doBack();
            WelsaRenReporter.reportAdjustClick(v, false);
        } else if (id == R.id.forward_layout) {
            doForward();
            WelsaRenReporter.reportAdjustClick(v, true);
        } else if (id == R.id.sync_tv) {
            doSync();
            WelsaRenReporter.reportResetClick(v);
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    @Subscribe
    public void onDlnaUTCTimeChangedEvent(OnDlnaUTCTimeChangedEvent event) {
        if (!WelsaRenPlayerMgr.getInstance().useDlnaTime()) {
            return;
        }
        long dlnaPos = NumberParser.parseLongOrDefault(event.time, 0L);
        long tvkPos = WelsaRenPlayerMgr.getInstance().getCurrentPosition();
        checkAutoSync(tvkPos, dlnaPos);
        if (WelsaRenHelper.isWelsaRenSwitchOn()) {
            timeLayout.setVisibility(VISIBLE);
            dlnaTimeText.setText(dlnaPos + "");
            playerTimeText.setText(tvkPos + "");
            diffTimeText.setText((tvkPos - dlnaPos) + "");
        }
    }

    @Subscribe
    public void onPlayerStateChanged(UpdateVideoStateEvent event) {
        int playerState = WelsaRenPlayerMgr.getInstance().getPlayerState();
        if (playerState == 1 || playerState == 5) {
            refreshPlayState();
        }
    }

    @Subscribe
    public void onWelsaRenAlignmentWindowEvent(OnWelsaRenAlignmentWindowEvent event) {
        if (this instanceof WelsaRenPlayerView) {
            return;
        }
        DlnaController.AudioPositionInfo time = WelsaRenPlayerMgr.getInstance().getAudioPositionInfo2();
        if (time == null) {
            return;
        }
        // vodTime is preferred and liveTime is the fallback. If neither is set, the time
        // parses to 0 and the event is ignored.
        String durationTime = null;
        if (!TextUtils.isEmpty(time.vodTime)) {
            durationTime = time.vodTime;
        } else if (!TextUtils.isEmpty(time.liveTime)) {
            durationTime = time.liveTime;
        }
        long dlnaTime = NumberParser.parseLongOrDefault(durationTime, 0L);
        if (dlnaTime == 0) {
            return;
        }
        // The buffer config is multiplied by 1000 to match the window's units; an unparseable
        // value gives no widening.
        long bufferTime = NumberParser.parsePixelOrDefault(WelsaRenHelper.getBufferTime(), 0) * 1000L;
        long left = event.left - bufferTime;
        long right = event.right + bufferTime;
        LogTools.logWarn(TAG, "OnWelsaRenAlignmentWindowEvent, left = " + left + ",right = " + right + ",dlnaTime = " + dlnaTime + ",bufferTime = " + bufferTime);
        if (dlnaTime < left || dlnaTime > right) {
            LogTools.logWarn(TAG, "stopWelsaRen, left = " + left + ",right = " + right + ",dlnaTime = " + dlnaTime + ",bufferTime = " + bufferTime);
            WelsaRenPlayerMgr.getInstance().stopWelsaRen(null);
            ToastHelper.showShortToast(ActivityMonitor.getCurrentActivity(), "边投边听开启失败");
        }
    }

    @Subscribe
    public void onWelsaRenProgressChangeEvent(IntPair intPair) {
        // 忽略自身发出的进度事件
        if (intPair.first == hashCode()) {
            return;
        }
        if (intPair.second == seekDiffValue) {
            return;
        }
        seekDiffValue = intPair.second;
        SyncSession.getInstance().setCount(seekDiffValue);
        refreshSeekViews();
    }

    @Subscribe
    public void onWelsaRenStateChangeEvent(BoolHolder state) {
        if (state.flag) {
            resetAutoSyncTime();
        }
    }

    @Subscribe
    public void onUTCTimeChangedEvent(OnUTCTimeChangedEvent event) {
        if (WelsaRenPlayerMgr.getInstance().useDlnaTime()) {
            return;
        }
        long tvkPos = NumberParser.parseLongOrDefault(event.time, 0L);
        long dlnaPos = WelsaRenHelper.getEstimatedPositionMs(WelsaRenPlayerMgr.getInstance().getAudioPositionInfo2());
        checkAutoSync(tvkPos, dlnaPos);
        if (WelsaRenHelper.isWelsaRenSwitchOn()) {
            timeLayout.setVisibility(VISIBLE);
            playerTimeText.setText(tvkPos + "");
            dlnaTimeText.setText(dlnaPos + "");
            diffTimeText.setText((tvkPos - dlnaPos) + "");
        }
    }

    /**
     * Public entry that recomputes the state from the manager and updates views and reports only
     * when the state changed.
     */
    public void refreshPlayState() {
        updatePlayState();
    }

    public void initClickListener() {
        // Tapping the main panel opens the target held by SyncSession.getName().
        mainLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ActionUtils.openUrl(AppContextHolder.getAppContext(), SyncSession.getInstance().getName());
            }
        });
    }
}
