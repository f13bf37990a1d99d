/*
 * Shows a tip in live TV playback that offers to cast the stream to the last-used DLNA device.
 * Each once-per-second tick event adds to a per-pid play counter while casting is possible, the
 * player is playing, the stored cast time is over a minute old and the user has closed the tip at
 * most three times. Once the counter reaches PLAY_TIME the tip is shown. Showing or hiding it
 * resets both the counter and the stored time, so the cycle starts again. State is kept in static
 * maps keyed by pid that every instance shares, and only the cast-time map is persisted.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickSecondEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import java.util.HashMap;

import app.obmetec.typed.KvObject;
import app.net.util.NetworkUtil;
import app.ui.util.NumberParser;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DlnaGuideTipsUnit extends BaseUnit {

    /**
     * Number of tick events counted while PLAYING that are needed before the tip may show;
     * hasFinishPlayTask compares against it with >=.
     */
    public static final int PLAY_TIME = 3;

    public static final String TAG = "DlnaGuideTipsUnit";

    /**
     * Persisted store holding, per pid, a SystemClock.elapsedRealtime() value written as a decimal
     * string.
     */
    public static KvObject<HashMap<String, String>> deviceTimeKVObject;

    /**
     * Loaded once from deviceTimeKVObject when the class is initialised and shared by every
     * instance; onStartCastVideoEvent writes it back, but resetRecentlyDlnaTime changes it only in
     * memory.
     */
    public static HashMap<String, String> dlnaDeviceMap;

    /**
     * Per-pid tick counter, kept in memory only and set back to 0 each time the tip is shown or
     * hidden.
     */
    public static HashMap<String, Integer> playTimeMap;

    /**
     * Per-pid count of taps on the close button, kept in memory only, so it starts at zero again
     * in a new process.
     */
    public static HashMap<String, Integer> closeTimeMap;

    static {
        // When a redirector is registered for this class and slot, it runs instead and the default
        // set-up below is skipped; every method here begins with the same check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24);
        } else {
            deviceTimeKVObject = new KvObject<>("kv_dlna_device_time", new HashMap<String, String>());
            dlnaDeviceMap = deviceTimeKVObject.getValue();
            playTimeMap = new HashMap<>();
            closeTimeMap = new HashMap<>();
        }
    }

    public View guideLayout;

    public View dlnaTv;

    public View closeIv;

    public DlnaController mIDlna;

    public DlnaGuideTipsUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, viewIds);
            return;
        }
        // Subscribes to both the player's global bus and the default EventBus, so the @Subscribe
        // methods get events from either; release() removes both registrations.
        mPlayerContext.getGlobalEventBus().register(this);
        EventBus.getDefault().register(this);

        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
    }

    @Override
    public void initView(Panel panel, int... viewIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, viewIds);
            return;
        }
        // viewIds must hold at least three ids, in this order: the tip container, the cast button
        // and the close button.
        guideLayout = panel.getUnitView(viewIds[0]);
        dlnaTv = panel.getUnitView(viewIds[1]);
        closeIv = panel.getUnitView(viewIds[2]);

        closeIv.setOnClickListener(v -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7227, (short) 23);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 23, this, v);
                return;
            }
            // The close count is raised before hiding; hideGuideLayout also resets the timers, so
            // the tip can come back later until the count goes past getSettingCloseTime().
            addCloseTime();
            hideGuideLayout();

            EventCollector.getInstance().onViewClicked(v);
        });

        dlnaTv.setOnClickListener(v -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7227, (short) 22);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 22, this, v);
                return;
            }
            // If casting is not possible, the tap does nothing visible and the tip stays up, but
            // the click is still reported below.
            if (canCast()) {
                // This posts on the same global bus this unit listens to, so onStartCastVideoEvent
                // also runs and records the cast time when the stream is TV live.
                mPlayerContext.getGlobalEventBus().post(new StartCastVideoEvent(1));
                hideGuideLayout();
            }

            EventCollector.getInstance().onViewClicked(v);
        });
    }

    private void addCloseTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        // A pid with no entry starts at 0, so its first close stores 1.
        int closeTime = 0;
        if (closeTimeMap.containsKey(mPlayerContext.getPid())) {
            closeTime = closeTimeMap.get(mPlayerContext.getPid());
        }

        closeTime++;
        closeTimeMap.put(mPlayerContext.getPid(), closeTime);
    }

    private boolean isPlaying() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        return mPlayerContext != null && mPlayerContext.getPlayerInfo().getState() == PlayerState.PLAYING;
    }

    /**
     * 可以投屏
     */
    private boolean canCast() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Casting needs Wi-Fi and a device left over from an earlier cast; without either, both
        // the tip and the cast button do nothing.
        if (!NetworkUtil.isWifi()) {
            return false;
        }

        if (mIDlna.getLastDevice() != null) {
            return true;
        }
        return false;
    }

    /**
     * 可以开始播放任务
     */
    private boolean canStartPlayTask() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        LogTools.logInfo2("DlnaGuideTipsUnit", "canStartPlayTask isShowGuideOn = "
                + isShowGuideOn() + ",canCast = " + canCast() + ",isPlaying = " + isPlaying()
                + ",castRecently = " + castRecently() + ",hasFinishPlayTask = " + hasFinishPlayTask()
                + ",getCloseTime = " + getCloseTime());
        // Gates counting in onVideoTickSecondEvent. The close limit is inclusive: after the third
        // close the count is 3 and the check still passes, and after the fourth it is 4 and fails.
        return isShowGuideOn()
                && getCloseTime() <= getSettingCloseTime()
                && canCast()
                && isPlaying()
                && castRecently();
    }

    private boolean canShowGuideLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this);
        }
        LogTools.logInfo2("DlnaGuideTipsUnit", "canShowGuideLayout canStartPlayTask = " + canStartPlayTask() + ",hasFinishPlayTask = " + hasFinishPlayTask());
        // Adds the counter condition on top of canStartPlayTask, so the tip shows on the tick that
        // brings the counter to PLAY_TIME.
        return canStartPlayTask() && hasFinishPlayTask();
    }

    /**
     * 新功能开关是否开启 开
     */
    private boolean isShowGuideOn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        // With no redirector the switch is always on.
        return true;
    }

    private int getRecentCastDay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Used as a number of minutes in castRecently; the default of 1 gives a 60000 ms window.
        return 1;
    }

    private int getSettingCloseTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17, this);
        }
        // Inclusive limit on close taps that getCloseTime is checked against.
        return 3;
    }

    private boolean hasFinishPlayTask() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        // A pid with no entry counts as not finished.
        return playTimeMap.containsKey(mPlayerContext.getPid())
                && playTimeMap.get(mPlayerContext.getPid()) >= PLAY_TIME;
    }

    private boolean castRecently() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // No stored time means the pid has never been cast or reset in this store, and the tip
        // stays blocked.
        if (!dlnaDeviceMap.containsKey(mPlayerContext.getPid())) {
            return false;
        }

        long castTime = NumberParser.parseLongOrDefault(dlnaDeviceMap.get(mPlayerContext.getPid()), 0);
        // Returns true only once more than getRecentCastDay() minutes have passed since the stored
        // time. For example, a stored 100000 with the clock at 170000 gives 70000 > 60000, so
        // true; if the stored string fails to parse, the value falls back to 0 and the gap is
        // usually large.
        if (SystemClock.elapsedRealtime() - castTime > getRecentCastDay() * 60000L) {
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        // Unregisters from both buses so that events no longer reach a released unit.
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    private void showGuideLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        UIHelper.setViewVisibility(guideLayout, View.VISIBLE);
        // Showing the tip stamps the current time, so castRecently stays false for the next minute
        // and the counter cannot build toward a second showing until that time has passed.
        resetRecentlyDlnaTime();
        resetPlayTime();
    }

    private void hideGuideLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        UIHelper.setViewVisibility(guideLayout, View.GONE);
        resetRecentlyDlnaTime();
        resetPlayTime();
    }

    @Subscribe
    public void onStartCastVideoEvent(StartCastVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // Only TV live streams with video info record a cast time. The pid comes from the video
        // info, and the value is written through to persistent storage.
        if (mPlayerContext != null && mPlayerContext.isTvLive() && mPlayerContext.getVideoInfo() != null) {
            String pid = mPlayerContext.getVideoInfo().getPid();
            dlnaDeviceMap.put(pid, String.valueOf(SystemClock.elapsedRealtime()));
            deviceTimeKVObject.writeStored(dlnaDeviceMap);
        }
    }

    @Subscribe
    public void onVideoTickSecondEvent(VideoTickSecondEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        // Counting stops while casting, outside TV live, and whenever canStartPlayTask fails.
        if (mPlayerContext.isTvLive()
                && !mPlayerContext.isCasting()
                && canStartPlayTask()) {
            String pid = mPlayerContext.getPid();
            int playTime = 0;
            if (playTimeMap.containsKey(pid)) {
                playTime = playTimeMap.get(pid);
            }

            // Ticks that arrive in any state other than PLAYING still store the entry but leave
            // the count unchanged.
            if (event.getPlayerState() == PlayerState.PLAYING) {
                playTime++;
            }
            playTimeMap.put(pid, playTime);
            LogTools.logInfo2(TAG, "onVideoTickSecondEvent playTime = " + playTime);

            // Re-checks the conditions after the update, so with PLAY_TIME 3 the third counted
            // tick shows the tip.
            if (canShowGuideLayout()) {
                showGuideLayout();
            }
        }
    }

    private int getCloseTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 15);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 15, this);
        }
        // A pid never closed reads as 0.
        if (!closeTimeMap.containsKey(mPlayerContext.getPid())) {
            return 0;
        }
        return closeTimeMap.get(mPlayerContext.getPid());
    }

    private void resetRecentlyDlnaTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        // Changes only the in-memory map; the stored copy keeps the last value written by
        // onStartCastVideoEvent.
        dlnaDeviceMap.put(mPlayerContext.getPid(), String.valueOf(SystemClock.elapsedRealtime()));
    }

    private void resetPlayTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        playTimeMap.put(mPlayerContext.getPid(), 0);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7227, (short) 20);
        if (redirector != null) {
            // With no redirector, reset leaves all state alone; the per-pid maps survive it.
            redirector.redirect((short) 20, this);
        }
    }
}
