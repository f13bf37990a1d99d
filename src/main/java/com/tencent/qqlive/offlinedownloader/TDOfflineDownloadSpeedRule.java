/*
 * Turns a real download speed into a displayed speed plus an extra accelerated speed for users
 * flagged as VIP or trying acceleration. One shared instance from getInstance holds the flags and
 * a baseline speed; setLastUserSpeed feeds the baseline, and getDownloadSpeedAndAdditionalSpeed
 * rewrites a SpeedObj in place around it.
 */
package com.tencent.qqlive.offlinedownloader;

import java.util.Random;

/**
 * 离线下载速度规则：为VIP或体验加速用户计算展示网速与加速网速
 */
public class TDOfflineDownloadSpeedRule {
    public static final String TAG = "tpproxy_offline";
    public static final String FILE_NAME = "TVKOfflineSpeedRule";
    public static TDOfflineDownloadSpeedRule offlineSpeedRule = null;
    public int mLastUserSpeed;         // 上一次真实网速
    public boolean isVip;              // 是否VIP用户
    public boolean isTryAccelerate;    // 是否体验加速

    /**
     * Random ranges: jitter 1..20 percent, acceleration nextInt(21)+10 giving 10..30, display
     * scaling nextInt(11)+90 giving 90..100.
     */
    public int mAdjustPercent=20;
    public int mMinAcceleratePercent=10;
    public int mMaxAddPercent=30-10+1;
    public int mMinUserSpeedProtected=100;
    public int mMinSharpSpeedPercent=90;
    /**
     * Reads mMinSharpSpeedPercent, so it must stay declared after it, as field initialisers run in
     * order.
     */
    public int mMaxSharpSpeedPercent=100-mMinSharpSpeedPercent+1;

    public TDOfflineDownloadSpeedRule() {
        isVip = false;
        isTryAccelerate = false;
        mLastUserSpeed = Integer.MAX_VALUE;
    }

    public static synchronized TDOfflineDownloadSpeedRule getInstance() {
        if(offlineSpeedRule == null){
            offlineSpeedRule = new TDOfflineDownloadSpeedRule();
        }
        return offlineSpeedRule;
    }

    public void setQQIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setTryAccelerate(boolean isTryAccelerate) {
        this.isTryAccelerate = isTryAccelerate;
    }

    /**
     * Records only while neither flag is set, keeping the pre-acceleration baseline.
     */
    public void setLastUserSpeed(int userSpeed){
        if (!isTryAccelerate && !isVip) {
            mLastUserSpeed = userSpeed;
        }
    }

    /**
     * Does nothing when neither flag is set.
     */
    public void getDownloadSpeedAndAdditionalSpeed(SpeedObj speed) {
        if (isTryAccelerate || isVip) {
            Random rand = new Random();
            int sharpUserSpeed = 0;
            if (rand.nextInt(2) == 1) {
                sharpUserSpeed = mLastUserSpeed + mLastUserSpeed * (rand.nextInt(mAdjustPercent) + 1) / 100;
            } else {
                sharpUserSpeed = mLastUserSpeed - mLastUserSpeed * (rand.nextInt(mAdjustPercent) + 1) / 100;
            }

            int mAccelerateRate = rand.nextInt(mMaxAddPercent) + mMinAcceleratePercent;

            // Example: baseline 1000 jittered +5% is 1050; with dSpeed 1200 and rate 20, aSpeed =
            // 150 + 240 = 390 and dSpeed becomes 1050.
            if (sharpUserSpeed <= speed.dSpeed && sharpUserSpeed > mMinUserSpeedProtected) { //Case1：approach user speed
                speed.aSpeed = (speed.dSpeed - sharpUserSpeed) + speed.dSpeed * mAccelerateRate / 100;
                speed.dSpeed = sharpUserSpeed;
            } else {
                int sharp_speed_percent = rand.nextInt(mMaxSharpSpeedPercent) + mMinSharpSpeedPercent;
                speed.dSpeed = speed.dSpeed * sharp_speed_percent / 100;
                speed.aSpeed = speed.dSpeed * mAccelerateRate / 100;
            }
        }
    }

    /**
     * Non-static inner class, so it is built through an instance, as rule.new SpeedObj(d, a).
     */
    public class SpeedObj {
        public int dSpeed = 0;
        public int aSpeed = 0;

        public SpeedObj(int dSpeed, int aSpeed) {
            this.dSpeed = dSpeed;
            this.aSpeed = aSpeed;
        }
    }
}
