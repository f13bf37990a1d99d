/*
 * Runs a seconds countdown on the main thread. startCountdown fires the first tick at once,
 * posting it when called off the main thread, and each tick reports the remaining seconds and
 * reschedules itself a second later. At zero it reports time-up and calls release. mIsRunning
 * blocks a second start, and release drops every pending tick on the handler.
 */
package com.tencent.qqlive.qaduikit.feed.utils;

import android.os.Handler;
import android.os.Looper;

public class QAdCountdownUIHelper {
    public static final String TAG = "CountdownHelper";
    public static final int DEFAULT_COUNTDOWN_TIME_INTERVAL = 5;
    // 一秒毫秒
    public static final int ONE_SECOND = 1000;
    public int mCountdownSeconds = DEFAULT_COUNTDOWN_TIME_INTERVAL;
    public TimeUpCallback mTimeUpCallback;
    public boolean mIsRunning = false;
    public Handler mUIHandler;

    public QAdCountdownUIHelper() {
        mUIHandler = new Handler(Looper.getMainLooper());
    }

    public void setCountdownSeconds(int seconds) {
        mCountdownSeconds = seconds;
    }

    public boolean isRunning(){
        return mIsRunning;
    }

    public void setOnTimeUpCallback(TimeUpCallback callback){
        mTimeUpCallback = callback;
    }

    public void startCountdown(){
        // A negative count never starts, while zero starts and ends on the first tick.
        if (mCountdownSeconds < 0){
            return;
        }

        // 如果倒计时已经启动
        if (mIsRunning){

            return;
        }
        mIsRunning = true;

        if (Looper.getMainLooper() == Looper.myLooper()){
            onCountdown();
        } else {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    onCountdown();
                }
            });
        }

    }

    public void release() {
        mUIHandler.removeCallbacksAndMessages(null);
        mIsRunning = false;
    }

    private void onCountdown(){
        String tag = "CurCountdownSeconds = "+ mCountdownSeconds;

        if (mTimeUpCallback != null){
            mTimeUpCallback.onTickTime(mCountdownSeconds);
        }
        // With the default 5, onTickTime receives 5, 4, 3, 2, 1 and 0 over about five seconds, and
        // onTimeUp follows the tick for 0.
        if (mCountdownSeconds <= 0 ){
            if (mTimeUpCallback != null){
                mTimeUpCallback.onTimeUp();
            }
            release();
            return;
        }
        // The count is decremented in place and release does not restore it, so restarting needs
        // setCountdownSeconds first.
        mCountdownSeconds--;
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onCountdown();
            }
        }, ONE_SECOND);
    }

    public interface TimeUpCallback{
        /**
         *  每1秒回调一次当前倒计时长
         */
        void onTickTime(int leftSeconds);
        void onTimeUp();
    }
}
