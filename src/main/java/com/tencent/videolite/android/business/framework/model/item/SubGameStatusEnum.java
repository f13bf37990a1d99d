/*
 * Integer status codes for a sub game, numbered 1 to 6: unbooked, booked, ongoing with or without
 * a pid, and finished with or without playback.
 */
package com.tencent.videolite.android.business.framework.model.item;

public interface SubGameStatusEnum {
    /**
     * 未预约
     */
    public static final int UNBOOKED = 1;
    /**
     * 已预约
     */
    public static final int BOOKED = 2;
    /**
     * 进行中（有pid）
     */
    public static final int ON_GOING_WITH_PID = 3;
    /**
     * 进行中（无pid）
     */
    public static final int ON_GOING_WITHOUT_PID = 4;
    /**
     * 已结束（有回放）
     */
    public static final int FINISHED_WITH_PLAYBACK = 5;
    /**
     * 已结束（无回放）
     */
    public static final int FINISHED_WITHOUT_PLAYBACK = 6;

}
