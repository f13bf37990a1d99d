/*
 * Shows or hides a sync-listen entrance icon while the player is casting, and lets the user start
 * or stop syncing from it. DLNA play-state callbacks, screen-style events and sync-state events
 * all end in updateVisible, which sets the icon's visibility and on/off image. Clicks without
 * usable audio position info only show a toast and raise mCurRetryCount. Play-state callbacks and
 * sync-off events reset that count. Showing the icon can post a one-time guide bubble event, and
 * hiding it posts a hide event. The listener and bus registrations made in the constructor are
 * undone in release.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.welsaren;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowWelsaRenGuideBubbleEvent;
import com.tencent.videolite.android.component.player.common.headset.HeadsetManager;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.HashMap;
import java.util.Map;

import app.welsaren.BoolHolder;
import app.welsaren.WelsaRenHelper;
import app.welsaren.WelsaRenReporter;
import app.config.flags.AppContextHolder;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 同步听书入口模块
 */
public class WelsaRenEntranceUnit extends BaseUnit {

    public static final String TAG = "WelsaRenEntranceUnit";
    /**
     * Taken from the panel in initView, then read by every visibility, image and bubble method.
     */
    public EasyImageView mEntrance;
    public DlnaController mIDlna;
    /**
     * Kept in a field so release can remove the same instance that was added.
     */
    public DlnaController.PlayStateListener mOnPlayListener;

    /**
     * Static, so once any instance has posted the guide bubble, no instance posts it again in this
     * process.
     */
    public static boolean hasShowBubble = false;


    public WelsaRenEntranceUnit(@NonNull PlayerContext context, int... viewArr) {
        super(context, viewArr);
        // State 4 refreshes visibility and also arms one auto-start attempt. The other listed
        // states refresh visibility and clear the retry count, so the upgrade toast threshold
        // starts over.
        mOnPlayListener = (device, playState, transportState) -> {
            LogTools.logInfo2(TAG, "mOnPlayListener state: " + playState);
            switch (playState) {
                case 4:
                    updateVisible();
                    autoStartWelsaRenIfNeed();
                    break;
                case 1:
                case 6:
                case 8:
                case 9:
                case 10:
                    updateVisible();
                    resetRetryCount();
                    break;
            }
        };
        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
        mIDlna.addStateListener(mOnPlayListener);
        // Subscribing to both the player's bus and the default bus makes the @Subscribe handlers
        // run for events posted on either one.
        getEventBus().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void reset() {

    }


    /**
     * 收到音频位置信息后，满足条件时自动开启同步听，并移除该监听
     */
    private void autoStartWelsaRenIfNeed() {
        if (!curPlayerScreenStyleOperable()) {
            return;
        }
        // Each call adds a new listener, and the listener removes itself after its first position
        // update whether or not it started syncing. So each call gives at most one attempt.
        mIDlna.addAudioPositionListener(new DlnaController.AudioPositionListener() {
            @Override
            public void onAudioPositionInfoChanged(DlnaController.AudioPositionInfo audioPositionInfo) {
                // Conditions are checked again when the update arrives, because the screen style,
                // headset or position info may have changed since the listener was added.
                if (curPlayerScreenStyleOperable()
                        && hasPositionInfo()
                        && HeadsetManager.getInstance().isHeadsetOn()
                        && WelsaRenHelper.shouldAutoStartWelsaRen(mPlayerContext)) {
                    WelsaRenPlayerMgr.getInstance().startWelsaRen(mPlayerContext.getVideoInfo());
                } else {
                    // Logs the headset, position-info and auto-start results, so a skipped
                    // auto-start can be traced.
                    LogTools.logInfo2(TAG, "onAudioPositionInfoChanged: " + (HeadsetManager.getInstance().isHeadsetOn())
                            + "," + hasPositionInfo()
                            + "," + WelsaRenHelper.shouldAutoStartWelsaRen(mPlayerContext));
                }
                mIDlna.removeAudioPositionListener(this);
            }

            @Override
            public void onListenAudioResultChanged(int result, boolean successful) {

            }
        });
    }

    /**
     * Counts clicks made while hasPositionInfo is false. Clicks 1 to 5 give the wait toast. The
     * sixth gives the upgrade toast, because the pre-increment makes it 6 > 5.
     */
    public int mCurRetryCount;

    public static final int MAX_RETRY_TOAST = 5;

    @Override
    public void initView(Panel panel, int... viewArr) {
        mEntrance = (EasyImageView) panel.getUnitView(viewArr[0]);
        // The click is handled first and then passed to EventCollector.
        mEntrance.setOnClickListener(v -> {
            handleClick();
            EventCollector.getInstance().onViewClicked(v);
        });
    }

    private void handleClick() {
        LogTools.logInfo2(TAG, "handleClickTips mCurRetryCount = " + mCurRetryCount);
        // With position info, a click toggles syncing. The value of syncing from before the action
        // is reported, so the report tells whether this click was a stop.
        if (hasPositionInfo()) {
            boolean syncing = WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(getVideoInfo());
            if (syncing) {
                WelsaRenPlayerMgr.getInstance().stopWelsaRen("manual");
            } else if (WelsaRenPlayerMgr.getInstance().startWelsaRen(mPlayerContext.getVideoInfo())) {
                ToastHelper.showShortToast(AppContextHolder.getAppContext(), "开启中");
                mEntrance.setImageResource(R.drawable.player_module_icon_sync_listen_on);
            }
            reportEntranceClick(syncing);
        } else {
            if (++mCurRetryCount > MAX_RETRY_TOAST) {
                ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.sync_listen_upgrade_version_tips);
                reportToast("need_upgrade");
            } else {
                ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.sync_listen_wait_tips);
                reportToast("audio_unprepared");
            }
        }
    }

    /**
     * Returns true at once if this video is already syncing. Otherwise it needs casting, a started
     * play state and a last audio position that matches this video. A null video gives false.
     */
    private boolean hasPositionInfo() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        if (WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(videoInfo)) {
            return true;
        }
        if (!DlnaPlayMgr.getInstance().isCasting()) {
            return false;
        }
        if (!DlnaPlayMgr.getInstance().isStartPlayState()) {
            return false;
        }
        return WelsaRenHelper.isLastAudioPositionMatching(videoInfo);
    }

    /**
     * A null context or a video that is not ready gives false, which hides the icon.
     */
    private boolean needShow() {
        return mPlayerContext != null
                && WelsaRenHelper.isWelsaRenReady(mPlayerContext.getVideoInfo())
                && mPlayerContext.isCasting();
    }

    private void showEntrance() {
        UIHelper.setViewVisibility(mEntrance, View.VISIBLE);
        if (WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(mPlayerContext.getVideoInfo())) {
            mEntrance.setImageResource(R.drawable.player_module_icon_sync_listen_on);
        } else {
            mEntrance.setImageResource(R.drawable.player_module_icon_sync_listen_off);
        }
    }

    /**
     * When the screen style is not operable, both branches are skipped, so the icon keeps whatever
     * state it had.
     */
    private void updateVisible() {
        if (!curPlayerScreenStyleOperable()) {
            return;
        }
        if (needShow()) {
            // The impression is reported only when the icon goes from GONE to shown. Repeated
            // refreshes while it is visible do not report again.
            if (mEntrance.getVisibility() == View.GONE) reportEntranceImp();
            showEntrance();
            showBubbleIfNeed();
        } else {
            UIHelper.setViewVisibility(mEntrance, View.GONE);
            hideBubble();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        updateVisible();
    }

    /**
     * A false flag also resets the retry count, so the next failed clicks start again from the
     * wait toast.
     */
    @Subscribe
    public void onWelsaRenStateChangeEvent(BoolHolder holder) {
        updateVisible();
        if (!holder.flag) {
            resetRetryCount();
        }
    }

    private void resetRetryCount() {
        mCurRetryCount = 0;
    }

    /**
     * Removes the same listener instance and unregisters from both buses that the constructor
     * registered.
     */
    @Override
    public void release() {
        super.release();
        mIDlna.removeStateListener(mOnPlayListener);
        getEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    private void reportEntranceClick(boolean stopSyncAction) {
        WelsaRenReporter.reportEntrance(mPlayerContext.getVideoInfo(), stopSyncAction, true, "playontv");
    }

    private void reportEntranceImp() {
        WelsaRenReporter.reportEntrance(mPlayerContext.getVideoInfo(), WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(mPlayerContext.getVideoInfo()), false, "playontv");
    }

    /**
     * Puts eid and content in a nested "udf_kv" map, merges the common report params into the top
     * level, and sends the result as an "imp" event.
     */
    private void reportToast(String content) {
        Map<String, Object> reportParam = new HashMap<>();
        Map<String, Object> reportUdf = new HashMap<>();
        reportUdf.put("eid", "toast_audio_sync_error");
        reportUdf.put("content", content);
        reportParam.put("udf_kv", reportUdf);
        reportParam.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", reportParam, "");
    }

    private void showBubbleIfNeed() {
        // Skipped once any instance has shown the bubble, or while the icon is not visible.
        if (hasShowBubble || mEntrance.getVisibility() != View.VISIBLE) return;
        if (getPlayerInfo().isSmallScreen()) {
            int[] location = new int[2];
            final ShowWelsaRenGuideBubbleEvent showWelsaRenGuideBubbleEvent = new ShowWelsaRenGuideBubbleEvent(true, location, 0, 0);
            // The 200 ms delay comes before measuring. The checks are repeated inside because the
            // icon may be hidden or the bubble already shown by then. hasShowBubble is set only
            // after a post, so a skipped run leaves the bubble free to show later.
            mEntrance.postDelayed(() -> {
                if (hasShowBubble) return;
                if (mEntrance != null && mEntrance.getVisibility() == View.VISIBLE && mPlayerContext != null) {
                    mEntrance.getLocationInWindow(location);
                    showWelsaRenGuideBubbleEvent.setLocation(location);
                    showWelsaRenGuideBubbleEvent.setWidth(mEntrance.getWidth());
                    showWelsaRenGuideBubbleEvent.setHeight(mEntrance.getHeight());
                    mPlayerContext.getGlobalEventBus().post(showWelsaRenGuideBubbleEvent);
                    hasShowBubble = true;
                }
            }, 200L);
        }
    }

    private void hideBubble() {
        // Posts a hide event with a zeroed location and size, even if no bubble was shown.
        if (mPlayerContext == null) return;
        int[] location = new int[2];
        ShowWelsaRenGuideBubbleEvent showWelsaRenGuideBubbleEvent = new ShowWelsaRenGuideBubbleEvent(false, location, 0, 0);
        mPlayerContext.getGlobalEventBus().post(showWelsaRenGuideBubbleEvent);
    }

}
