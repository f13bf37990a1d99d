/*
 * Runs the lock button panel over the player in landscape full screen. Clicking the lock unit or
 * the center unit toggles a lock flag. The flag is mirrored into the player info, posted on the
 * global event bus and used to switch the panel view between locked and unlocked handling.
 * Subscriptions registered in attachToLayer hide or show the panel on audio mode, casting, screen
 * style and loading changes, and route main controller visibility into showUnits or hideUnits.
 * While locked, showUnits schedules a main-looper message that later calls hideUnits; hideUnits
 * and release cancel it.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.AudioModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerLockStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerAnimatingHandler;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockPanelView;
import com.tencent.videolite.android.component.player.hierarchy.HierarchyObserver;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Unit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.activity.DoubleTapClickListener;
import app.feed.model2.ItemSpec;
import videodetail.portrait.player.PortraitPlayerManager;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 全屏状态下锁屏按钮面板
 */
public class LockPanel extends BasePanel {

    /**
     * Message code for the delayed auto-hide; autoHideWhenLocked posts it, and LockHandler reacts
     * to no other code.
     */
    public static final int MSG_AUTO_HIDE = 1;

    /**
     * Typed view of mPanelView, cast in the constructor so lock, unlock and listener setup can be
     * called on it.
     */
    public LockPanelView mLockPanelView;
    /**
     * Holds VIDEO_PREPARING or LOADING_VIDEO while loading and null otherwise, so
     * onUpdatePlayerStateEvent can detect the step from loading into VIDEO_PREPARED.
     */
    public PlayerState prePlayerState;

    /**
     * Static handler bound to the main looper, so hideUnits runs on the UI thread; it reaches the
     * panel only through mLockPanel, which release sets to null.
     */
    public static class LockHandler extends Handler {
        public LockPanel mLockPanel;

        public LockHandler(LockPanel lockPanel) {
            super(Looper.getMainLooper());
            mLockPanel = lockPanel;
        }

        @Override
        public void handleMessage(Message msg) {
            // Ignores messages that arrive after the handler or the panel has been released.
            if (mLockPanel != null && !mLockPanel.hasReleased()) {
                if (msg.what == MSG_AUTO_HIDE) {
                    mLockPanel.hideUnits();
                }
            }
        }

        public void release() {
            this.mLockPanel = null;
        }
    }

    public LockHandler mLockHandler;

    /**
     * Delay passed to sendEmptyMessageDelayed before locked units auto-hide.
     */
    public int mAutoHideLockUnitTime;
    /**
     * Local lock flag; showUnits compares it with the lock state kept in the player info and
     * adopts that state when they differ.
     */
    public boolean mIsLock = false;

    //锁屏时，点击背景切换锁屏控件的显示/隐藏
    public View.OnTouchListener mLockBgTouchListener = new DoubleTapClickListener(mPlayerContext.getPlayerInfo().getClickAnimTime(), new Runnable() {
        @Override
        public void run() {
            // Uses the lock view's visibility as the toggle, so a background tap while locked
            // alternates between hiding units and showing them again, which also restarts the
            // auto-hide timer.
            if (mLockPanelView.getLockView().getVisibility() == View.VISIBLE) {
                hideUnits();
            } else {
                showUnits();
            }
        }
    });

    /**
     * The reported state is the lock state before the click: unlocking reports 1 and locking
     * reports 0, both under "scr_lock".
     */
    public View.OnClickListener mLockViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isLocked()) {
                updateLockState(false);
                mPlayerContext.getGlobalEventBus()
                        .post(new MainControllerVisibilityEvent(1));
                mPlayerContext.getGlobalEventBus().post(new ItemSpec(false));
                reportLockClick("scr_lock", 1, "clck");
            } else {
                updateLockState(true);
                mPlayerContext.getGlobalEventBus()
                        .post(new MainControllerVisibilityEvent(2));
                //展示提示
                mPlayerContext.getGlobalEventBus().post(new ItemSpec("已锁屏", 10, 2, ""));
                reportLockClick("scr_lock", 0, "clck");
            }
            //清除点击中间区解除锁屏的按钮
            hideLockCenterUnit();
            //注册埋点监测
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    /**
     * Same toggle as the lock button, but it reports under "rotate_lock" and posts no ItemSpec
     * when unlocking.
     */
    public View.OnClickListener mLockCenterViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isLocked()) {
                updateLockState(false);
                mPlayerContext.getGlobalEventBus()
                        .post(new MainControllerVisibilityEvent(1));
                reportLockClick("rotate_lock", 1, "clck");
            } else {
                updateLockState(true);
                mPlayerContext.getGlobalEventBus()
                        .post(new MainControllerVisibilityEvent(2));
                //展示提示
                mPlayerContext.getGlobalEventBus().post(new ItemSpec("已锁屏", 10, 2, ""));
                reportLockClick("rotate_lock", 0, "clck");
            }
            //清除点击中间区解除锁屏的按钮
            hideLockCenterUnit();
            //注册埋点监测
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    public HierarchyObserver.LayerChangedListener mLayerChangedListener = new HierarchyObserver.LayerChangedListener() {
        @Override
        public void onLayerChanged(LayerType from, LayerType to) {
            // Moving to any layer other than CONTROLLER or PLAYER forces the panel unlocked.
            if (to != LayerType.CONTROLLER && to != LayerType.PLAYER) {
                updateLockState(false);
            }
        }
    };
    public ControllerAnimatingHandler mControllerAnimatingHandler;

    /**
     * The listeners are attached to the panel view and the handler is created before
     * updateLockState runs, because updateLockState switches the view's listeners.
     */
    public LockPanel(PlayerContext playerContext, int panelId, Layer layer, int autoHideLockUnitTime) {
        super(playerContext, panelId, layer);
        mAutoHideLockUnitTime = autoHideLockUnitTime;
        mLockPanelView = (LockPanelView) this.mPanelView;
        mLockPanelView.setLockListener(mLockViewClickListener);
        mLockPanelView.setLockCenterViewListener(mLockCenterViewClickListener);
        mLockHandler = new LockHandler(this);
        mPlayerContext.getHierarchyObserver().addLayerChangedListener(mLayerChangedListener);
        updateLockState(false);
        mControllerAnimatingHandler = new ControllerAnimatingHandler(playerContext);
    }

    @Override
    public void attachToLayer(Layer layer) {
        super.attachToLayer(layer);
        // Subscriptions take effect only after the panel is attached, not at construction; release
        // unregisters them.
        getEventBus().register(this);
    }

    /**
     * The type argument chooses the report kind: "imp" or "clck". In MOMENT_LIVE style only the
     * state is sent through PlayerReportHelper, and any other type is dropped. Other styles build
     * a udf_kv map that is sent through MTAReport.
     */
    private void reportLockClick(String eid, int state, String type) {
        if (mPlayerContext == null) {
            return;
        }
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            Map<String, Object> params = new HashMap<>();
            params.put("state", state);
            if (TextUtils.equals(type, "imp")) {
                PlayerReportHelper.reportImp(eid, mPlayerContext, params);
            } else if (TextUtils.equals(type, "clck")) {
                PlayerReportHelper.reportClick(eid, mPlayerContext, params);
            }
            return;
        }
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", eid);
        udf_kv.put("state", state);
        udf_kv.put("is_fullscr", 1);//是否全屏
        udf_kv.put("location", "");
        udf_kv.put("owner_id", AccountManager.getInstance().getUserId());
        if (mPlayerContext.getVideoInfo() != null) {
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            // TV live reports hasSeekBack 1 when the context is in seek-back status and 2
            // otherwise, along with stream and program ids.
            if (videoInfo.isTvLive()) {
                int isSeekBack = 2;
                if (mPlayerContext.isSeekBackStatus()) {
                    isSeekBack = 1;
                }
                udf_kv.put("hasSeekBack", isSeekBack);
                udf_kv.put("column_id", videoInfo.getStreamId());
                udf_kv.put("item_id", videoInfo.getPid());
                udf_kv.put("item_type", "2");
            } else if (videoInfo.isLive()) {
                int isSeekBack = 2;
                // Live streams count as seekable when the live progress bar is active or
                // getLiveStatus returns 5; hasSeekBack is then 1, otherwise 2.
                if (mPlayerContext.isLiveProgressBarStatus() || videoInfo.getLiveStatus() == 5) {
                    isSeekBack = 1;
                }
                udf_kv.put("hasSeekBack", isSeekBack);
                udf_kv.put("pid", videoInfo.getPid());
                udf_kv.put("stream_id", videoInfo.getStreamId());
                udf_kv.put("item_id", videoInfo.getPid());
                udf_kv.put("item_type", "2");
            } else {
                udf_kv.put("item_id", videoInfo.getVid());
                udf_kv.put("item_type", "1");
            }
        }
        param.put("udf_kv", udf_kv);

        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", ReportCenter.getCurPageId());
        // The page info is nested inside udf_kv, while the common params from the report provider
        // are merged into the top-level map.
        udf_kv.put("cur_pg", cur_pg);
        param.putAll(ReportCenter.getReportProvider().getCommonParams());
        // The type string ("imp" or "clck") doubles as the report key.
        MTAReport.reportWithKeyValues(type, param, "");
    }

    private void updateLockState(boolean lock) {
        // Returns when nothing changes, so the player info update, the lock event, the reports and
        // the view switch happen only on real transitions.
        if (mIsLock == lock) {
            return;
        }
        mIsLock = lock;
        mPlayerContext.getPlayerInfo().setLockState(mIsLock);
        mPlayerContext
                .getGlobalEventBus()
                .post(new PlayerLockStateEvent(mIsLock));
        // Portrait video is suspended while locked only when a host fragment exists and the video
        // has a non-empty cid.
        if (mPlayerContext.getPlayerStyle() != null
                && mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO
                && mPlayerContext.getHost() != null
                && mPlayerContext.getHost().getFragment() != null
                && mPlayerContext.getVideoInfo() != null
                && !TextUtils.isEmpty(mPlayerContext.getVideoInfo().getCid())) {
            PortraitPlayerManager.getInstance().setSuspended((Fragment) mPlayerContext.getHost().getFragment(), mIsLock);
        }
        if (mIsLock) {
            reportLockClick("rotate_lock", 1, "imp");
            mLockPanelView.lock();
            // While locked, background touches go to mLockBgTouchListener, which toggles the
            // units.
            mLockPanelView.setOnTouchListener(mLockBgTouchListener);
        } else {
            reportLockClick("rotate_lock", 0, "imp");
            mLockPanelView.unlock();
            mLockPanelView.setOnClickListener(null);
        }
    }

    public boolean isLocked() {
        return mIsLock;
    }

    /**
     * 隐藏中间区域的解除锁屏按钮
     */
    public void hideLockCenterUnit() {
        // Hides only LockCenterUnit instances and leaves the other units as they are.
        for (Unit unit : mUnits) {
            if (unit instanceof LockCenterUnit) {
                unit.hide();
            }
        }
    }

    @Subscribe
    public void onRequestAudioModeChangeEvent(AudioModeChangeEvent audioModeChangeEvent) {
        // Audio mode hides the whole panel, and hide also hides its units; leaving audio mode
        // shows the panel but not the units.
        if (audioModeChangeEvent.isAudio()) {
            hide();
        } else {
            show();
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {

        int state = event.getState();
        // Connecting or playing on a cast target hides the panel; any other cast state shows it
        // again.
        if (DlnaPlayMgr.isConnectState(state) || DlnaPlayMgr.isPlayState(state)) {
            //投屏连接或播放中时，应该隐藏
            hide();
        } else {
            //取消投屏
            show();
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // The visibility type is passed to the animating handler before the early returns, so it
        // stays current even when this panel is disabled or not operable.
        mControllerAnimatingHandler.updateVisibilityType(event.getType());
        if (!curPlayerScreenStyleOperable() || !mEnable) {
            return;
        }
        boolean isSmallScreen = mPlayerContext.getPlayerInfo().isSmallScreen();
        PlayerScreenStyle playerScreenStyle = mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
        // Outside landscape LW, or on a small screen, the panel is hidden and unlocked, so a lock
        // never outlives full screen.
        if (isSmallScreen || playerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW) {
            hide();
            updateLockState(false);
            return;
        }
        if (event.needShow()) {
            if (PipControllerUtils.isInPip(mPlayerContext)) {
                return;
            }
            // alphaIn fades the view in directly, so mIsShowing is set here to keep isShowing in
            // step.
            if (!isShowing()) {
                PlayerAnimUtils.alphaIn(mPanelView, mControllerAnimatingHandler, mPlayerContext.getPlayerInfo().getClickAnimTime());
                mIsShowing = true;
            }
            showUnits();
        } else if (event.needHide()) {
            // When the main controller hides, a locked panel keeps its units on screen and
            // restarts the auto-hide timer; an unlocked panel hides its units.
            if (isLocked()) {
                showUnits();
            } else {
                hideUnits();
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        if (playerScreenStyleChangedEvent.newPlayerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW) {
            hide();
            updateLockState(false);
        } else {
            show();
        }
    }

    /**
     * 加载中隐藏锁屏控件，加载完成进入准备就绪后重新展示。
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent updatePlayerStateEvent) {
        PlayerState playerState = updatePlayerStateEvent.getPlayerState();
        // Example: LOADING_VIDEO stores prePlayerState and hides the units; the next
        // VIDEO_PREPARED shows them and resets prePlayerState to null. A sequence such as
        // LOADING_VIDEO, then a playing state, then VIDEO_PREPARED does not show them, because the
        // middle state clears prePlayerState.
        if ((prePlayerState == PlayerState.VIDEO_PREPARING || prePlayerState == PlayerState.LOADING_VIDEO) && playerState == PlayerState.VIDEO_PREPARED) {
            showUnits();
        }
        if (playerState == PlayerState.VIDEO_PREPARING || playerState == PlayerState.LOADING_VIDEO) {
            prePlayerState = playerState;
            hideUnits();
        } else {
            prePlayerState = null;
        }
    }

    @Override
    public void hide() {
        //顺带清理掉锁屏handler消息
        AppUIUtils.setVisibility(mPanelView, false);
        super.hide();
        // hideUnits also removes any pending auto-hide message.
        hideUnits();
    }

    @Override
    public void show() {
        AppUIUtils.setVisibility(mPanelView, true);
        super.show();
    }

    @Override
    public void release() {
        super.release();
        // Unlocks before unregistering, so the reset lock state still reaches the player info and
        // the global bus.
        updateLockState(false);
        getEventBus().unregister(this);
        mLockHandler.removeMessages(MSG_AUTO_HIDE);
        // Pending messages are removed first, and then the handler drops its panel reference so a
        // late message cannot reach this panel.
        mLockHandler.release();
    }

    @Override
    public void reset() {
        // Units are hidden and their auto-hide message removed before the base reset runs.
        hideUnits();
        super.reset();
    }

    public void showUnits() {
        //音频模式和投屏时不能展示
        if (!isAudioMode() && !mPlayerContext.isCasting()) {
            // The player info holds the lock state shared with the rest of the player; adopting it
            // first means the unit choice below matches it.
            if (mIsLock != mPlayerContext.getPlayerInfo().isLockState()) {
                updateLockState(mPlayerContext.getPlayerInfo().isLockState());
            }
            // LockBottomProgressUnit is visible only while locked, and LockUnit is always shown;
            // other units, such as the center unit, keep their current visibility.
            for (Unit unit : mUnits) {
                //锁屏状态下才显示底部进度条
                if (unit instanceof LockBottomProgressUnit) {
                    if (!isLocked()) {
                        unit.hide();
                    } else {
                        unit.show();
                    }
                }
                if (unit instanceof LockUnit) {
                    unit.show();
                }
            }
            // Called after the units are shown, so locked units disappear after
            // mAutoHideLockUnitTime, while unlocked units stay until something hides them.
            autoHideWhenLocked();
        }
    }

    /**
     * 锁屏状态下自动隐藏
     */
    public void autoHideWhenLocked() {
        // Clearing first leaves at most one pending auto-hide, so each call restarts the
        // countdown.
        mLockHandler.removeMessages(MSG_AUTO_HIDE);
        if (mIsLock) {
            mLockHandler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, mAutoHideLockUnitTime);
        }
    }

    public void hideUnits() {
        mLockHandler.removeMessages(MSG_AUTO_HIDE);
        for (Unit unit : mUnits) {
            unit.hide();
        }
    }

    /**
     * Audio mode applies when either the wanted or the current definition equals
     * DefinitionBean.AUDIO; with no video info it returns false.
     */
    public boolean isAudioMode() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        return DefinitionBean.AUDIO.equals(videoInfo.getWantedDefinition())
                || DefinitionBean.AUDIO.equals(videoInfo.getCurrentDefinition());
    }
}
