/*
 * Tracks the player contexts that are currently registered and checks them on a repeating tick
 * that the first registration starts. The check trips when more than MAX_PLAYER_SIZE contexts are
 * registered, or when more than one of them is in PLAYING state. When it trips, the info of every
 * registered context is logged once and the tick is paused; the next addObserver resumes it. The
 * constructor also hooks activity resume to notify PictureInPictureModeObserver. inPortraitSw
 * walks the same set to send a back click to landscape players.
 */
package com.tencent.videolite.android.component.player.utils;

import android.app.Activity;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.activity.util.ActivityLifecycleNotifier;
import app.eventbus.index.SingletonFactory;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

public class PlayerObserver {

    public static final String TAG = "PlayerObserver";

    /**
     * Tick interval in seconds, used together with TimeUnit.SECONDS; the first check runs with
     * zero delay.
     */
    public static final int PERIOD = 10; //10s
    /**
     * Strict bound: the size check trips only at 11 or more registered contexts.
     */
    public static final int MAX_PLAYER_SIZE = 10; //最大播放器个数

    /**
     * Builds the observer through create on demand; getInstance reads it from here.
     */
    public static SingletonFactory<PlayerObserver> sInstance;

    static {
        sInstance = new SingletonFactory<PlayerObserver>() {

            @Override
            public PlayerObserver create(Object... objects) {
                return new PlayerObserver();
            }
        };
    }

    /**
     * Registered contexts; being a set, adding the same context twice keeps one entry.
     */
    public Set<PlayerContext> playerContextSet;
    /**
     * Null until the first startObserver call, then reused for every later call.
     */
    public TickScheduler iTick;

    public PlayerObserver() {

        playerContextSet = new HashSet<>();
        // Registered when the instance is built, so the resume callback exists even if no player
        // is ever added.
        ActivityLifecycleNotifier.getInstance().registerObserver(new ActivityLifecycleNotifier.ActivityLifecycleObserver()  {
            @Override
            public void onResume(Activity activity) {
                PictureInPictureModeObserver.onAppForeground();
            }
        });
    }

    public static PlayerObserver getInstance() {
        return sInstance.get();
    }

    /**
     * 开启监听器
     */
    private void startObserver() {
        // Only the first call creates and schedules the tick; later calls just resume it if it was
        // paused in onTick.
        if (iTick == null) {
            iTick = TickFactory.newScheduledTick();
            iTick.schedule(0, PERIOD, TimeUnit.SECONDS);
            iTick.addListener(new TickTask() {
                @Override
                public void onTick() {
                    if (checkPlayerIllegal()) {
                        reportResult();
                        // Pausing after one report stops the same abnormal state being logged
                        // every 10 seconds until addObserver re-arms the tick.
                        iTick.pause(); //本期内失败,直接就不检查了
                    }
                }
            });
        } else {
            if (!iTick.isRunning()) {
                iTick.resume();
            }
        }
    }

    public void addObserver(PlayerContext playerContext) {
        // Called before the add, so every registration re-arms a paused check, even for a context
        // already in the set.
        startObserver();
        LogTools.logInfo2(TAG, "addObserver : " + getReportVideoInfo(playerContext));
        playerContextSet.add(playerContext);
    }

    public void removeObserver(PlayerContext playerContext) {
        LogTools.logInfo2(TAG, "removeObserver : " + getReportVideoInfo(playerContext));
        // Removal never stops the tick; with few or idle players the checks simply stay false.
        playerContextSet.remove(playerContext);
    }

    /**
     * 检测播放器是否异常
     * 播放器数量是否大于最大数量
     * 是否存在2个以上播放器在播放
     */
    private boolean checkPlayerIllegal() {
        // Short-circuits: when the count check is true, the playing scan is skipped.
        return checkPlayerSize() || checkMorePlayerPlaying();
    }

    /**
     * 检测播放器数量是否大于最大数量
     */
    private boolean checkPlayerSize() {
        return playerContextSet.size() > MAX_PLAYER_SIZE;
    }

    /**
     * 检测是否有两个以上播放器在播放
     */
    private boolean checkMorePlayerPlaying() {
        // Null contexts and contexts without player info are not counted. Example: three contexts,
        // two PLAYING and one with null info, give playSize 2, so the result is true.
        int playSize = 0;
        for (PlayerContext playerContext : playerContextSet) {
            if (playerContext == null || playerContext.getPlayerInfo() == null) {
                continue;
            }
            if (playerContext.getPlayerInfo().getState() == PlayerState.PLAYING) {
                playSize ++;
            }
        }
        return playSize > 1;
    }

    public void inPortraitSw() {
        if(playerContextSet == null){
            return;
        }
        for (PlayerContext playerContext : playerContextSet) {
            if (playerContext == null || playerContext.getPlayerInfo() == null) {
                continue;
            }

            // Only contexts in LANDSCAPE_LW style that have a global event bus get a
            // BackClickEvent; all others are left alone.
            if (playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                if (playerContext.getGlobalEventBus() != null)
                    playerContext.getGlobalEventBus().post(new BackClickEvent());
            }
        }
    }

    public void reportResult() {
        StringBuilder sb = new StringBuilder();
        // Writes one line per non-null context; a context without player info adds an empty string
        // and a newline.
        for (PlayerContext playerContext : playerContextSet) {
            if (playerContext == null) {
                continue;
            }
            sb.append(getReportVideoInfo(playerContext));
            sb.append("\n");
        }
        LogTools.logVerbose2(TAG, "report player info : " + sb.toString());
    }

    private String getReportVideoInfo(PlayerContext playerContext) {
        String report = "";
        // Returns an empty string when the context or its player info is null; host shows "null"
        // when absent, otherwise the host's fragment.
        if (playerContext != null && playerContext.getPlayerInfo() != null) {
            report = "host = " + (playerContext.getHost() == null ? "null" : playerContext.getHost().getFragment())
                    + ",vid = " + playerContext.getVid()
                    + ",pid = " + playerContext.getPid()
                    + ",isActive = " + playerContext.getPlayerInfo().isActive()
                    + ",state = " + playerContext.getPlayerInfo().getState();
        }
        return report;
    }
}
