/*
 * Runs a repeating countdown for a timed audio stop and broadcasts the remaining time as text.
 * executeTask stops any running tick, keeps the builder, and starts a TickScheduler with a 1000 ms
 * interval argument. On each tick its listener posts a TimerStopTaskCountDownEvent on the default
 * EventBus while the close time (start plus offset) has not passed, and stops the task once it
 * has. getInstance supplies a shared instance, and timerTaskBuilder, timerCountDownTick and
 * timerCountDownTickCallback are the state the task methods share.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskCountDownEvent;

import java.util.concurrent.TimeUnit;

import app.tick.TickScheduler;
import app.tick.TickTask;
import app.tick.TickFactory;
import org.greenrobot.eventbus.EventBus;

public class AudioTimerCountDownManager {

    public static AudioTimerCountDownManager instance;
    public AudioTimerManager.AudioTimerTaskBuilder timerTaskBuilder;
    public TickScheduler timerCountDownTick;
    public TickTask timerCountDownTickCallback;

    public static AudioTimerCountDownManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7262, (short) 2);
        if (redirector != null) {
            return (AudioTimerCountDownManager) redirector.redirect((short) 2);
        }
        // The instance is created lazily under the class lock, and the second null check inside
        // the lock means that two threads which both saw null create only one.
        if (instance == null) {
            synchronized (AudioTimerCountDownManager.class) {
                if (instance == null) {
                    instance = new AudioTimerCountDownManager();
                }
            }
        }
        return instance;
    }


    public AudioTimerCountDownManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7262, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public void executeTask(AudioTimerManager.AudioTimerTaskBuilder timerTaskBuilder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7262, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, timerTaskBuilder);
            return;
        }
        // Stopping first keeps at most one tick and listener live per manager; a null builder or
        // an offset of zero or less then schedules nothing, which cancels any earlier countdown.
        stopTask();
        if (timerTaskBuilder != null && timerTaskBuilder.offsetTimestamp > 0L) {
            this.timerTaskBuilder = timerTaskBuilder;
            timerCountDownTick = TickFactory.newScheduledTick();
            timerCountDownTickCallback = new TickTask() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7261, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, AudioTimerCountDownManager.this);
                    }
                }

                @Override
                public void onTick() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7261, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    // Each tick reads the clock again, so the countdown ends by itself once now
                    // passes the close time; stopTask then detaches this listener from inside its
                    // own callback.
                    if (isTimeValid()) {
                        EventBus.getDefault().post(new TimerStopTaskCountDownEvent(getAudioTimerCountDownTime()));
                    } else {
                        stopTask();
                    }
                }
            };
            timerCountDownTick.addListener(timerCountDownTickCallback);
            timerCountDownTick.schedule(0L, 1000L, TimeUnit.MILLISECONDS);
        }
    }

    public void stopTask() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7262, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The listener is removed before stop, and both fields are set to null, so a second call
        // does nothing; any exception from the scheduler is swallowed so that callers such as
        // executeTask carry on.
        try {
            if (timerCountDownTick != null) {
                if (timerCountDownTickCallback != null) {
                    timerCountDownTick.removeListener(timerCountDownTickCallback);
                    timerCountDownTickCallback = null;
                }
                timerCountDownTick.stop();
                timerCountDownTick = null;
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * 判断定时任务时间是否合法
     *
     * @return 合法返回true, 不合法返回false
     */
    private boolean isTimeValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7262, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        // The close time counts as valid up to and including its exact millisecond; with no
        // builder the task is never valid.
        if (null != timerTaskBuilder) {
            //当前时间
            long now = System.currentTimeMillis();
            //定时关闭时间
            long closeTimeMillis = timerTaskBuilder.startTimestamp + timerTaskBuilder.offsetTimestamp;
            //当前时间不晚于定时关闭时间，定时器合法
            if (closeTimeMillis >= now) {
                return true;
            }
        }
        return false;
    }


    /**
     * 定时关闭时间，返回时间串示例  01:42:19，小时为0时的返回示例 42:19
     */
    public String getAudioTimerCountDownTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7262, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        long now = System.currentTimeMillis();
        if (null != timerTaskBuilder) {
            long closeTimeMillis = timerTaskBuilder.startTimestamp + timerTaskBuilder.offsetTimestamp;
            if (closeTimeMillis >= now) {

                // The whole seconds left are split into parts: 6,139,000 ms left gives time 6139,
                // second 19, minute 102 and hours 1, then minute 42, producing "01:42:19".
                long time = (closeTimeMillis - now) / 1000;
                long second = time % 60;
                long minute = time / 60;
                long hours = minute / 60;
                minute = minute % 60;
                //app的定时需要判断 <10的时候前面加0

                String strHours = hours <= 0 ? "" : hours < 10 ? "0" + hours : hours + "";
                String strMinute = minute < 10 ? "0" + minute : minute + "";
                String strSecond = second < 10 ? "0" + second : second + "";

                String time2 = strMinute + ":" + strSecond;
                if (!TextUtils.isEmpty(strHours)) {
                    time2 = strHours + ":" + time2;
                }
                return time2;
            }
        }
        // Returned when there is no builder or the close time has already passed, so callers get a
        // zeroed display rather than null.
        return "00:00";
    }
}
