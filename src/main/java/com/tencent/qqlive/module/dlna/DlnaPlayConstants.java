/*
 * Integer codes for DLNA casting: error types from 0 to 4 and playback states from 0 to 10, plus a
 * check that tells whether a state ends playback. Error and state values overlap numerically, so a
 * bare int only has a meaning once you know which of the two sets it belongs to.
 */
package com.tencent.qqlive.module.dlna;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DlnaPlayConstants {
    /**
     * 其他原因失败
     */
    public static final int ERROR_UNKNOW = 0;
    /**
     * 传输视频文件失败
     */
    public static final int ERROR_TRANSPORT_FAIL = 1;
    /**
     * 通知播放失败
     */
    public static final int ERROR_START_PLAY_FAIL = 2;
    /**
     * 电视端不支持HLS格式
     */
    public static final int ERROR_HLS_NOT_SUPPORT = 3;

    /**
     * 超时
     */
    public static final int ERROR_TIME_OUT = 4;

    /***
     * 未知状态
     */
    public static final int STATE_UNKNOW = 0;
    /**
     * 开启投屏，正在传输文件
     */
    public static final int STATE_START_CAST = 1;
    /**
     * 文件传输成功
     */
    public static final int STATE_TRANSPORT_SUC = 2;
    /**
     * 准备状态
     */
    public static final int STATE_PREPARING = 3;
    /**
     * 播放状态 ,播放成功
     */
    public static final int STATE_PLAY = 4;

    /**
     * 暂停状态
     */
    public static final int STATE_PAUSE = 5;

    /**
     * 停止状态,自己主动停止
     */
    public static final int STATE_STOP = 6;

    /**
     * 播放结束
     */
    public static final int STATE_COMPLETE = 7;
    /**
     * 播放失败
     */
    public static final int STATE_ERROR = 8;

    /**
     * 断开连接
     */
    public static final int STATE_CONNECT_BREAK = 9;
    /**
     * 打开失败
     */
    public static final int STATE_OPEN_FAILED = 10;
    /**
     * 状态取值
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PLAY_STATE {
    }


    /**
     * 错误类型取值
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PLAY_ERROR_TYPE {
    }
    /**
     * 判断播放状态是否为结束状态
     */
    public static boolean isEndState(int state) {

        // Exactly four states end playback: STATE_STOP (6), STATE_COMPLETE (7), STATE_ERROR (8)
        // and STATE_CONNECT_BREAK (9). Everything else falls through to false, including
        // STATE_PAUSE (5), STATE_OPEN_FAILED (10) and out-of-range values. For example,
        // isEndState(5) returns false while isEndState(8) returns true.
        switch (state) {
            case DlnaPlayConstants.STATE_COMPLETE:
            case DlnaPlayConstants.STATE_CONNECT_BREAK:
            case DlnaPlayConstants.STATE_ERROR:
            case DlnaPlayConstants.STATE_STOP:
                return true;
        }

        return false;
    }

}
