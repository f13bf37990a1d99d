/*
 * Runs one sleep timer for audio playback through a shared instance. executeTask cancels any
 * earlier timer, stores the builder and posts a toast event describing the delay. It then
 * schedules a tick whose first firing, after the offset, stops everything, posts a status-change
 * event and tells the dialog manager the timer timed out. The scheduler, its listener and the
 * builder are set together and cleared together by stopTask, while timeOffset4Repeat survives so
 * repeatExecuteTask can restart the last delay.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import android.text.TextUtils;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopExecutedToastEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskStatusChangeEvent;

import java.util.concurrent.TimeUnit;

import app.config.flags.AppContextHolder;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import org.greenrobot.eventbus.EventBus;

public class AudioTimerManager {
    public static AudioTimerManager instance;
    public TickScheduler timerTaskTick;
    public TickTask timerTaskTickCallback;
    public static long lastToastTimeMills;
    public AudioTimerTaskBuilder timerTaskBuilder;
    public long timeOffset4Repeat;

    public AudioTimerManager() {
    }

    public static AudioTimerManager getInstance() {
        // The second check inside the lock keeps two threads racing on the first call from
        // building separate instances.
        if (instance == null) {
            synchronized (AudioTimerManager.class) {
                if (instance == null) {
                    instance = new AudioTimerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 停止音频定时任务
     */
    private void stopTask() {
        // Exceptions are swallowed so that executeTask always goes on to set up the new timer.
        try {
            // The countdown manager is stopped even when no tick scheduler exists.
            AudioTimerCountDownManager.getInstance().stopTask();
            if (timerTaskTick != null) {
                if (timerTaskTickCallback != null) {
                    // The listener is detached before stopping, so the old scheduler keeps no
                    // reference to this callback.
                    timerTaskTick.removeListener(timerTaskTickCallback);
                    timerTaskTickCallback = null;
                }
                timerTaskTick.stop();
                timerTaskTick = null;
            }
            // Clearing the builder makes hasAudioTimerTaskRunning false and getTimeOffset return
            // 0, but timeOffset4Repeat is kept.
            timerTaskBuilder = null;
        } catch (Exception e) {
            // 停止失败时忽略
        }
    }

    private void toastTimerStopExecute(long offsetTimestamp) {
        // For example, 60000 ms or less gives the one-minute text, 150000 ms truncates to 2
        // minutes, 5400000 ms gives 1 hour 30 minutes, and 7200000 ms gives 2 hours.
        if (offsetTimestamp <= 1000 * 60) {
            EventBus.getDefault().post(new TimerStopExecutedToastEvent("1分钟后将自动关闭"));
        } else {
            long min = offsetTimestamp / (1000 * 60);
            if (min < 60) {
                EventBus.getDefault().post(new TimerStopExecutedToastEvent(min + "分钟后将自动关闭"));
            } else {
                long hour = min / 60;
                long remainMinute = min % 60;
                if (remainMinute == 0) {
                    EventBus.getDefault().post(new TimerStopExecutedToastEvent(hour + "小时后将自动关闭"));
                } else {
                    EventBus.getDefault().post(new TimerStopExecutedToastEvent(hour + "小时" + remainMinute + "分钟后将自动关闭"));
                }
            }
        }
    }

    /**
     * 执行音频定时任务
     *
     * @param builder 任务配置，若为null则只停止不执行
     */
    public void executeTask(AudioTimerTaskBuilder builder) {
        stopTask();
        // A null builder only cancels, and it posts no status event.
        if (builder == null) {
            return;
        }
        // The builder is stored before the offset check, so a nonpositive offset also sets
        // timeOffset4Repeat to that value and disables repeatExecuteTask.
        updateTimerTaskBuilder(builder);
        long offsetTimestamp = builder.offsetTimestamp;
        if (offsetTimestamp <= 0) {
            EventBus.getDefault().post(new TimerStopExecutedToastEvent("不开启定时关闭"));
            EventBus.getDefault().post(new TimerStopTaskStatusChangeEvent());
            return;
        } else {
            toastTimerStopExecute(offsetTimestamp);
        }
        timerTaskTick = TickFactory.newScheduledTick();
        timerTaskTickCallback = new TickTask() {
            @Override
            public void onTick() {
                stopAndNotifyTaskStatusChange();
                // The dialog notification is posted through the handler rather than run inside the
                // tick callback.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        AudioTimerDialogManager.getInstance().notifyAudioTimerTimeOut();
                    }
                });
            }
        };
        timerTaskTick.addListener(timerTaskTickCallback);
        // The first tick comes after offsetTimestamp ms, and onTick stops the scheduler, so the
        // huge period is never reached.
        timerTaskTick.schedule(builder.offsetTimestamp, Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        EventBus.getDefault().post(new TimerStopTaskStatusChangeEvent());
        AudioTimerCountDownManager.getInstance().executeTask(builder);
    }

    // 获取定时关闭的时长
    public long getTimeOffset() {
        if (timerTaskBuilder != null) {
            return timerTaskBuilder.offsetTimestamp;
        }
        return 0L;
    }

    public boolean hasAudioTimerTaskRunning() {
        // This is true only between schedule and the next stopTask, when all four parts are
        // present.
        return timerTaskBuilder != null && timerTaskTickCallback != null && timerTaskTick != null && timerTaskTick.isRunning();
    }

    /**
     * 使用上次的定时时长重新执行任务
     */
    public void repeatExecuteTask() {
        if (timeOffset4Repeat <= 0) {
            return;
        }
        // The start time is now, and the offset is the one from the last executeTask.
        executeTask(new AudioTimerTaskBuilder(System.currentTimeMillis(), timeOffset4Repeat));
    }

    public static class AudioTimerTaskBuilder {
        public long startTimestamp;
        public long offsetTimestamp;

        public AudioTimerTaskBuilder(long startMills, long offsetMills) {
            this.startTimestamp = startMills;
            this.offsetTimestamp = offsetMills;
        }
    }

    public void showTimerStopToast4Portrait(String toast) {
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        // The timestamp is static and shared, so a toast within 500 ms of the previous one is
        // dropped.
        if (System.currentTimeMillis() - lastToastTimeMills > 500) {
            ToastHelper.showLongToast(AppContextHolder.getAppContext(), toast);
            lastToastTimeMills = System.currentTimeMillis();
        }
    }

    /**
     * 停止定时任务并通知定时器状态变更
     */
    public void stopAndNotifyTaskStatusChange() {
        stopTask();
        // 发送状态变更的事件
        EventBus.getDefault().post(new TimerStopTaskStatusChangeEvent());
    }

    public void updateTimerTaskBuilder(AudioTimerTaskBuilder builder) {
        timerTaskBuilder = builder;
        timeOffset4Repeat = builder.offsetTimestamp;
    }

}
