/*
 * Tracks viewing time for the player by driving a TimeRecordTaskProcessor from player and app
 * events. Load events choose the record key (a pid for TV channel and live-room playback,
 * otherwise a vid), and player state events start, pause or stop the processor. Leaving the page
 * stops the processor and flushes it, whether that comes through an event or through a new
 * activity started from the player's activity. When the processor needs a task it calls back into
 * createTask, which reads the current key fields. Each method of the class first asks
 * PatchRedirectCenter for a redirector; if one is returned, it hands the call over and skips its
 * own body.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.OnStartRouteListener;
import com.tencent.videolite.android.basiccomponent.activity.StartRouteObservable;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LeaveVideoPageEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PauseRecordFromQuataVanPlayerEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartRecordFromQuataVanPlayerEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.mission.MissionIntentHelper;
import com.tencent.videolite.android.mission.producer.TimeRecordTaskProcessor;
import com.tencent.videolite.android.mission.task.CCTVTask;
import com.tencent.videolite.android.mission.task.TimeRecordTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registers itself in the constructor, so release must be called to undo those registrations when
 * the player goes away.
 */
public final class PlayerTaskControlMgr extends BaseEventMgr {
    @NotNull
    public static final String TAG = "CCTVTaskControlMgr";

    @NotNull
    public static Companion Companion;

    /**
     * Pid the record key refers to for TV channel and live-room playback. It starts empty and
     * changes only in changPid, and isSameLiveRoom compares incoming pids against it.
     */
    @NotNull
    public String recordPid;

    /**
     * Vid used as the record key for ordinary video playback; it starts empty and changes only in
     * changeVid.
     */
    @NotNull
    public String recordVid;

    /**
     * Built with a callback into createTask, so each task it produces takes its type and id from
     * the key fields as they are at the moment of the call.
     */
    @NotNull
    public TimeRecordTaskProcessor taskProcessor;

    /**
     * Kept in a field so release can unregister the same listener instance the constructor
     * registered.
     */
    @NotNull
    public OnStartRouteListener onStartRouteListener;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 20);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 20);
        } else {
            // Companion is assigned only on the local path; when a redirector is returned, it is
            // left unset here.
            Companion = new Companion(null);
        }
    }

    public PlayerTaskControlMgr(@Nullable PlayerContext playerContext) {
        super(playerContext);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext);
            return;
        }
        // Empty keys mean nothing is loaded yet, so the first load with a non-empty id always
        // counts as a change in changPid or changeVid.
        this.recordPid = "";
        this.recordVid = "";
        this.taskProcessor = new TimeRecordTaskProcessor(
                (d, cd, uuid, count) -> taskProcessor$lambda$0(this, d, cd, uuid, count));
        this.onStartRouteListener = (from, intent) -> onStartRouteListener$lambda$1(this, from, intent);
        // Both registrations are undone in release; until then, the default EventBus keeps
        // delivering events to the @Subscribe methods of this instance.
        StartRouteObservable.INSTANCE.registerObserver(this.onStartRouteListener);
        EventBus.getDefault().register(this);
    }

    /**
     * Adapter for the processor callback: it forwards the four values unchanged to createTask and
     * returns the task it builds.
     */
    public static final CCTVTask taskProcessor$lambda$0(PlayerTaskControlMgr playerTaskControlMgr, long d, long cd, String uuid, long count) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 18);
        if (iPatchRedirector != null) {
            return (CCTVTask) iPatchRedirector.redirect((short) 18, playerTaskControlMgr, Long.valueOf(d), Long.valueOf(cd), uuid, Long.valueOf(count));
        }
        return playerTaskControlMgr.createTask(d, cd, uuid, count);
    }

    /**
     * Adapter for route starts: it passes the activity and intent straight on to onStartActivity.
     */
    public static final void onStartRouteListener$lambda$1(PlayerTaskControlMgr playerTaskControlMgr, Activity activity, Intent intent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 19);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 19, playerTaskControlMgr, activity, intent);
            return;
        }
        playerTaskControlMgr.onStartActivity(activity, intent);
    }

    /**
     * Builds a TimeRecordTask whose type and id come from the current playback kind, then copies
     * d, cd, uuid and count onto it unchanged. TV live is checked first, so with recordPid "p7" a
     * TV live context gives ("tv", "p7") and a live room gives ("pid", "p7"). An on-demand video
     * with recordVid "v3" gives ("video", "v3").
     */
    private final CCTVTask createTask(long d, long cd, String uuid, long count) {
        Pair pair;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 11);
        if (iPatchRedirector != null) {
            return (CCTVTask) iPatchRedirector.redirect((short) 11, this, Long.valueOf(d), Long.valueOf(cd), uuid, Long.valueOf(count));
        }
        // Time is recorded against the TV channel, the live room or the single video
        if (isTvLive()) {
            pair = TuplesKt.to("tv", this.recordPid);
        } else if (isLiveRoom()) {
            pair = TuplesKt.to("pid", this.recordPid);
        } else {
            pair = TuplesKt.to("video", this.recordVid);
        }
        String type = (String) pair.component1();
        String id = (String) pair.component2();
        TimeRecordTask task = new TimeRecordTask(type, id);
        task.setD(d);
        task.setCd(cd);
        task.setUuid(uuid);
        task.setCount(count);
        return task;
    }

    /**
     * An equal pid returns at once, so reloading the same room keeps the running record. Otherwise
     * the processor is stopped before recordPid and the processor key change; recordVid is left as
     * it was.
     */
    private final void changPid(String pid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, this, pid);
        } else {
            if (Intrinsics.areEqual(pid, this.recordPid)) {
                return;
            }
            this.taskProcessor.stop();
            this.recordPid = pid;
            // The prefix keeps pid and vid keys apart even for the same text, e.g. "RecordPid :
            // 42" versus "RecordVid : 42".
            this.taskProcessor.updateRecordKey("RecordPid : " + pid);
        }
    }

    /**
     * Same rules as changPid, applied to the vid key for ordinary videos; recordPid is left
     * unchanged.
     */
    private final void changeVid(String vid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, this, vid);
        } else {
            if (Intrinsics.areEqual(vid, this.recordVid)) {
                return;
            }
            this.taskProcessor.stop();
            this.recordVid = vid;
            this.taskProcessor.updateRecordKey("RecordVid : " + vid);
        }
    }

    /**
     * Returns null when no player context is set; onStartActivity compares this result with the
     * activity a route starts from.
     */
    private final Activity getActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 2);
        if (iPatchRedirector != null) {
            return (Activity) iPatchRedirector.redirect((short) 2, this);
        }
        PlayerContext playerContext = this.mPlayerContext;
        if (playerContext != null) {
            return playerContext.getActivity();
        }
        return null;
    }

    /**
     * Order matters. TV live returns false even if the context also reports live, then any live
     * playback returns true, and otherwise a non-empty pid alone marks a live room. For example, a
     * non-live context with pid "r1" gives true, and with pid "" or null gives false.
     */
    private final boolean isLiveRoom() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 13);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 13, this)).booleanValue();
        }
        PlayerContext playerContext = this.mPlayerContext;
        if (playerContext != null && playerContext.isTvLive()) {
            return false;
        }
        if (playerContext != null && playerContext.isLive()) {
            return true;
        }
        String pid = this.mPlayerContext.getPid();
        return pid != null && pid.length() != 0;
    }

    /**
     * Keeps the external start and pause events to this player. The pid must be non-empty and
     * equal recordPid, and activityHash must equal the hashCode of the player's activity. A null
     * hash, an empty pid or a different pid all give false.
     */
    private final boolean isSameLiveRoom(String pid, Integer activityHash) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 9);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 9, this, pid, activityHash)).booleanValue();
        }
        if (pid == null || pid.length() == 0) {
            return false;
        }
        if (activityHash != null && Intrinsics.areEqual(pid, this.recordPid)) {
            Activity activity = this.mPlayerContext.getActivity();
            return Intrinsics.areEqual(activityHash, activity != null ? Integer.valueOf(activity.hashCode()) : null);
        }
        return false;
    }

    private final boolean isTvLive() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 12);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 12, this)).booleanValue();
        }
        PlayerContext playerContext = this.mPlayerContext;
        // False when there is no player context.
        return playerContext != null && playerContext.isTvLive();
    }

    private final void onLeaveVideoPage() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, this);
            return;
        }
        // Stop comes before flush, so flush runs on a processor that is no longer recording.
        TimeRecordTaskProcessor processor = this.taskProcessor;
        processor.stop();
        processor.flush();
    }

    private final void onStartActivity(Activity activity, Intent intent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this, activity, intent);
            return;
        }
        // Only route starts from the player's own activity count. A null intent is ignored, and an
        // intent that MissionIntentHelper marks as keeping the recording leaves the processor
        // running. Any other intent is handled like leaving the video page.
        if (Intrinsics.areEqual(activity, getActivity())) {
            if (intent == null) {
                return;
            }
            if (MissionIntentHelper.INSTANCE.shouldKeepRecording(intent)) {
                return;
            }
            onLeaveVideoPage();
        }
    }

    @Subscribe
    public final void onCastVideoStateChangeEvent(@NotNull CastVideoStateChangeEvent event) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, event);
            return;
        }
        // Only state 1 stops the record; every other cast state leaves the processor as it is.
        if (event.getState() == 1) {
            this.taskProcessor.stop();
        }
    }

    /**
     * Explicit page leave: stops and flushes exactly as a route away from the player's activity
     * does.
     */
    @Subscribe
    public final void onLeaveVideoPageEvent(@NotNull LeaveVideoPageEvent leaveVideoPageEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, leaveVideoPageEvent);
            return;
        }
        onLeaveVideoPage();
    }

    @Subscribe
    public final void onPauseRecordFromQuataVanPlayerEvent(@NotNull PauseRecordFromQuataVanPlayerEvent pauseRecordFromQuataVanPlayerEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, pauseRecordFromQuataVanPlayerEvent);
            return;
        }
        // Pause requests for another room, or from another activity, are dropped by
        // isSameLiveRoom.
        if (!isSameLiveRoom(pauseRecordFromQuataVanPlayerEvent.getPid(), pauseRecordFromQuataVanPlayerEvent.getActivityHash())) {
            return;
        }
        this.taskProcessor.pause();
    }

    @Subscribe
    public final void onStartRecordFromQuataVanPlayerEvent(@NotNull StartRecordFromQuataVanPlayerEvent startRecordFromQuataVanPlayerEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, startRecordFromQuataVanPlayerEvent);
            return;
        }
        // Same filter as the pause handler; a match calls start on the processor.
        if (!isSameLiveRoom(startRecordFromQuataVanPlayerEvent.getPid(), startRecordFromQuataVanPlayerEvent.getActivityHash())) {
            return;
        }
        this.taskProcessor.start();
    }

    @Subscribe
    public final void onUpdatePlayerStateEvent(@NotNull UpdatePlayerStateEvent event) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, event);
            return;
        }
        // While casting, local state changes do not touch the processor; only the log line is
        // written.
        if (this.mPlayerContext.isCasting()) {
            LogTools.logVerbose2(TAG, "onUpdatePlayerStateEvent is casting: " + this.recordVid + " " + this.recordPid);
            return;
        }
        PlayerState playerState = event.getPlayerState();
        boolean isPlayingState = PlayerState.isPlayingState(playerState);
        boolean isCompleteState = PlayerState.isCompleteState(playerState);
        LogTools.logVerbose2(TAG, "onUpdatePlayerStateEvent:id: " + this.recordVid + "  " + this.recordPid + " - state " + playerState + " isPlaying: " + isPlayingState + " isComplete: " + isCompleteState);
        // Playing calls start, completion calls stop, and any other state calls pause, so
        // completion is the only state that ends the record here.
        if (isPlayingState) {
            this.taskProcessor.start();
        } else if (isCompleteState) {
            this.taskProcessor.stop();
        } else {
            this.taskProcessor.pause();
        }
    }

    @Subscribe
    public final void onVideoLoadEvent(@NotNull LoadVideoEvent event) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, event);
            return;
        }
        PlayerContext playerContext = this.mPlayerContext;
        String pid = playerContext != null ? playerContext.getPid() : null;
        // Missing ids become empty strings, so the equality checks in changPid and changeVid never
        // compare against null.
        if (pid == null) {
            pid = "";
        }
        PlayerContext playerContext2 = this.mPlayerContext;
        String vid = playerContext2 != null ? playerContext2.getVid() : null;
        if (vid == null) {
            vid = "";
        }
        // While casting, the record key is not changed and stays on the last id loaded locally.
        if (this.mPlayerContext.isCasting()) {
            return;
        }
        // TV and live rooms are keyed by pid; e.g. a live room with pid "r1" calls changPid("r1")
        // and leaves recordVid alone.
        if (isTvLive() || isLiveRoom()) {
            changPid(pid);
        } else {
            changeVid(vid);
        }
    }

    @Override // com.tencent.videolite.android.component.player.event.BaseEventMgr
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7440, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this);
            return;
        }
        super.release();
        this.taskProcessor.stop();
        this.taskProcessor.release();
        StartRouteObservable.INSTANCE.unregisterObserver(this.onStartRouteListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds no state; its constructors only consult the redirector under their own id.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7439, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7439, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, marker);
            }
        }
    }
}
