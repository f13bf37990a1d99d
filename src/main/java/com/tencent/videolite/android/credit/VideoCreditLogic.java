/*
 * Turns player events into credit-task progress: it tracks how many seconds of the current video
 * have played and how many distinct videos have been watched per target type, then asks
 * CreditTaskManager to complete matching tasks. Video-info events set targetType, detect a new
 * video by vid, bump the persisted count and check count-based tasks. State and tick events update
 * playedSeconds and check duration-based tasks against it. initialize should run before playback
 * so that counts from an earlier day are cleared and today's are reloaded into countMap.
 */
package com.tencent.videolite.android.credit;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoInfoPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickSecondEvent;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Bury;
import com.tencent.videolite.android.datamodel.cctvjce.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.credit.CreditManager;
import app.credit.CreditTaskManager;
import app.config.flags.KvConfig;
import app.threading.ThreadDispatcher;
import app.eventbus.index.SingletonFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频积分逻辑：根据观看时长和观看的不同视频数完成积分任务
 */
public class VideoCreditLogic extends CommonCreditLogic {

    public static final String TAG2 = "VideoCreditLogic";
    /**
     * Lazily built singleton; the constructor registers it on the default EventBus.
     */
    public static SingletonFactory<VideoCreditLogic> sInstance = new SingletonFactory<VideoCreditLogic>() {
        @Override
        public VideoCreditLogic create(Object... objects) {
            return new VideoCreditLogic();
        }
    };
    /**
     * Previous and current video, compared by vid to tell a new video from a replay of the same
     * one.
     */
    public VideoInfo lastVideoInfo;
    public VideoInfo currentVideoInfo;
    /**
     * 当前播放对应的任务目标类型
     */
    public int targetType = 0;

    /**
     * Distinct-video counts keyed by String.valueOf(targetType), mirrored as JSON in
     * KvConfig.latestConfigCredit by saveCounts.
     */
    public HashMap<String/*targetType*/, Integer/*count*/> countMap = new HashMap<>();
    /**
     * Seconds of continuous playback of the current video; reset on a new vid and on states that
     * are neither playing nor waiting.
     */
    public int playedSeconds = 0;
    /**
     * PURE_VIDEO and UNKNOWN styles never complete a task; the completion paths skip them.
     */
    public PlayerStyle playerStyle = PlayerStyle.UNKNOWN;

    /**
     * Completes a task only when a bury of the current targetType has a positive duration exactly
     * equal to playedSeconds, so a 30-second bury fires on the tick that makes playedSeconds 30
     * and not on later ticks.
     */
    private void reportMatchedTask(Task task) {
        ArrayList<Bury> buryList = task.buryList;
        if (buryList == null) {
            return;
        }
        for (int i = 0; i < buryList.size(); i++) {
            Bury bury = buryList.get(i);
            int targetTypeInTask = bury.targetType;
            long targetDuration2 = bury.duration;
            if (this.targetType == targetTypeInTask && targetDuration2 > 0 && targetDuration2 == playedSeconds) {
                if (playerStyle == PlayerStyle.PURE_VIDEO || playerStyle == PlayerStyle.UNKNOWN) {
                    continue;
                }
                CreditTaskManager.getInstance().completeTask(task);
            }
        }
    }

    /**
     * Runs the count and zero-duration checks over every task whose status is 0, once per new
     * video.
     */
    private void processUnfinishedTasks() {
        for (int i = 0; i < getTaskList().size(); i++) {
            Task task = getTaskList().get(i);
            if (task.status == 0) {
                checkTaskCredit(task);
            }
        }
    }

    /**
     * Runs the exact-duration check over every task whose status is 0, after each state or tick
     * update.
     */
    private void reportPendingTasks() {
        for (int i = 0; i < getTaskList().size(); i++) {
            Task task = getTaskList().get(i);
            if (task.status == 0) {
                reportMatchedTask(task);
            }
        }
    }

    /**
     * Handles buries that need no timing: with times above 1 the task completes once countMap
     * holds at least that many videos for the type (times 3, count 3 completes); otherwise a zero
     * duration completes on the video start alone.
     */
    private void checkTaskCredit(Task task) {
        if (task.buryList == null) {
            return;
        }
        for (int i = 0; i < task.buryList.size(); i++) {
            Bury bury = task.buryList.get(i);
            int targetTypeInTask = bury.targetType;
            int times = bury.times;
            long durationInTask = bury.duration;
            if (targetType == targetTypeInTask) {
                if (times > 1) {
                    Integer count = countMap.get(String.valueOf(targetType));
                    if (count != null && count >= times) {
                        if (playerStyle == PlayerStyle.PURE_VIDEO || playerStyle == PlayerStyle.UNKNOWN) {
                            continue;
                        }
                        CreditTaskManager.getInstance().completeTask(task);
                    }
                } else if (durationInTask == 0) {
                    if (playerStyle == PlayerStyle.PURE_VIDEO || playerStyle == PlayerStyle.UNKNOWN) {
                        continue;
                    }
                    CreditTaskManager.getInstance().completeTask(task);
                }
            }
        }
    }


    public static VideoCreditLogic getInstance() {
        return sInstance.get();
    }

    public VideoCreditLogic() {
        super();
        // Registration is what delivers the three @Subscribe handlers below; without it
        // playedSeconds and counts never change.
        EventBus.getDefault().register(this);
    }

    private List<Task> getTaskList() {
        return CreditTaskManager.getInstance().getTaskList();
    }

    /**
     * States in which playback is paused, loading, buffering, showing ads or finished; these keep
     * playedSeconds unchanged instead of resetting it.
     */
    private boolean isWaitingState(PlayerState playerState) {
        return playerState == PlayerState.IDLE_LOADING
                || playerState == PlayerState.INTERCEPT_BY_CARRIER
                || playerState == PlayerState.LOADING_VIDEO
                || playerState == PlayerState.PRE_AD_PREPARING
                || playerState == PlayerState.PRE_AD_PREPARED
                || playerState == PlayerState.PAUSING_AD
                || playerState == PlayerState.PLAYING_AD
                || playerState == PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND
                || playerState == PlayerState.VIDEO_PREPARING  /* 视频准备阶段 */
                || playerState == PlayerState.VIDEO_PREPARED   /* 视频被加载、已准备好播放 */
                || playerState == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND
                || playerState == PlayerState.PLAYING_BUFFERING
                || playerState == PlayerState.PAUSING_BY_USER
                || playerState == PlayerState.PAUSING_BY_CARRIER
                || playerState == PlayerState.PAUSING_BY_HOST
                || playerState == PlayerState.PAUSING_BY_HEADSET
                || playerState == PlayerState.PAUSING_BY_DIALOG
                || playerState == PlayerState.PAUSING_BY_LOSS_AUDIO_FOCUS
                || playerState == PlayerState.SEEK_COMPLETION
                || playerState == PlayerState.PLAY_COMPLETION;
    }

    /**
     * Merges the persisted JSON counts into countMap; a null parse result leaves the map as it is.
     */
    private void loadCountsFromCache() {
        String hashMap = KvConfig.latestConfigCredit.get();
        Gson gson = new Gson();
        Map<String, Integer> tempMap = gson.fromJson(hashMap, new TypeToken<Map<String, Integer>>() {
        }.getType());
        if (tempMap != null) {
            Set<Map.Entry<String, Integer>> tempSet = tempMap.entrySet();
            for (Map.Entry<String, Integer> entry : tempSet) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                countMap.put(key, value);
                logValue(" value == ", value);
            }
        }
    }

    private void logValue(String key, Object value) {
        if (value != null) {
            Gson gson = new Gson();
            String json = gson.toJson(value);
        }
    }

    /**
     * Writes the whole countMap as JSON so counts survive restarts within the same day.
     */
    private void saveCounts() {
        Gson gson = new Gson();
        String json = gson.toJson(countMap);
        KvConfig.latestConfigCredit.put(json);
    }

    private void incrementCount() {
        Integer count = countMap.get(String.valueOf(targetType));
        // Absent key starts at 1; targetType 3 seen twice before becomes 3.
        count = (count != null) ? ++count : 1;
        countMap.put(String.valueOf(targetType), count);
        saveCounts();
    }


    /**
     * The flag only gates incrementing: tick events add one second while PLAYING, state events
     * never do. Pending duration tasks are checked either way.
     */
    private void updatePlayState(PlayerState playerState, boolean reportPendingTasks) {
        if (playerState == PlayerState.PLAYING) {
            if (reportPendingTasks) {
                playedSeconds++;
            }
        } else if (isWaitingState(playerState)) {
        } else {
            // Any other state, such as an error or stop, restarts the duration from zero.
            playedSeconds = 0;
        }
        reportPendingTasks();
    }

    /**
     * Drops in-memory and stored counts, then deletes task records on the IO thread so the caller
     * is not blocked by the database.
     */
    public void clearCredits() {
        countMap.clear();
        KvConfig.latestConfigCredit.put("");
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                DBManager.getInstance().delAllTaskRecord();
            }
        });
    }

    /**
     * Compares the stored completion date with today; on a new day counts are cleared before
     * loading, so yesterday's values are not read back.
     */
    public void initialize() {
        String lastestDate = KvConfig.lastestCreditCompletedTime.get();
        String todayDate = CreditManager.getTodayDate();
        if (!todayDate.equals(lastestDate)) {
            clearCredits();
        }
        loadCountsFromCache();
    }

    @Subscribe
    public void onPlayerStateEvent(PlayerStateEvent event) {
        PlayerState currentStateType = event.getPlayerState();
        updatePlayState(currentStateType, false);
    }

    @Subscribe
    public void onVideoInfoPlayEvent(VideoInfoPlayEvent event) {
        VideoInfo videoInfo = event.getVideoInfo();
        // Stored before the null check, so a null style is kept and later treated as neither
        // PURE_VIDEO nor UNKNOWN.
        playerStyle = event.getType();
        if (videoInfo == null || playerStyle == null) {
            return;
        }
        PlayType playType = videoInfo.getPlayType();
        // Checks run in order and later matches overwrite earlier ones; when none match,
        // targetType keeps its previous value.
        if (playType == PlayType.ONLINE_VOD && playerStyle != PlayerStyle.LIVE_VIDEO) {
            targetType = 0;
        }
        // Live content in a feed counts as type 4 unless its card type is 2, which the next check
        // maps to type 3.
        if (playType == PlayType.ONLINE_LIVE && playerStyle == PlayerStyle.FEED_VIDEO
                && videoInfo.getPlayableCardType() != 2) {
            targetType = 4;
        }
        if ((PlayType.isLiveType(playType) && PlayerStyle.isLiveRoomVideo(playerStyle))
                || (playType == PlayType.ONLINE_LIVE && videoInfo.getPlayableCardType() == 2)) {
            targetType = 3;
        }
        // Shifting current into last must happen before the vid comparison below.
        lastVideoInfo = currentVideoInfo;
        currentVideoInfo = videoInfo;
        // A missing previous video, an empty previous vid or a different vid counts as a new
        // video; the same vid replayed changes nothing here.
        if (lastVideoInfo == null || TextUtils.isEmpty(lastVideoInfo.getVid())
                || !lastVideoInfo.getVid().equals(currentVideoInfo.getVid())) {
            //不同视频之间播放，重置播放时长为0
            playedSeconds = 0;
            // Only logged-in users accumulate distinct-video counts.
            if (LoginServer.getInstance().isLoggedIn()) {
                incrementCount();
            }
            // Runs after the increment so a count reaching a task's times completes it on this
            // same video.
            processUnfinishedTasks();
        }
    }

    @Subscribe
    public void onVideoTickSecondEvent(VideoTickSecondEvent event) {
        PlayerState currentStateType = event.getPlayerState();
        // Only tick events advance playedSeconds, once per tick while PLAYING.
        updatePlayState(currentStateType, true);
    }
}
