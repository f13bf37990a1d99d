/*
 * Lifecycle states of playback, with helpers that group the ad-preparation states, decide which
 * transitions are allowed and tell whether a video counts as loaded.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public enum VMTPlayerState {

    INIT,//开机态
    LOADING_VIDEO,//loadVideo之后
    PRE_AD_PREPARING,//广告准备中
    PRE_AD_PREPARED,//广告准备完毕
    VIDEO_PREPARING,//正片准备中
    VIDEO_PREPARED,//正片准备完毕
    MID_AD_PREPARING,//广告准备中
    MID_AD_PREPARED,//广告准备完毕
    POST_AD_PREPARING,//广告准备中
    POST_AD_PREPARED,//广告准备完毕
    PLAY,//播放中
    PAUSE,//暂停
    COMPLETION,//播放完毕
    STOPPED,//已停止
    PERMISSION_TIME_OUT,//播放准备或进行中权限鉴定超时态
    ERROR,//错误态
    ;


    /**
     * Linear identity scan; with no arguments it returns false.
     */
    public boolean isOneOf(VMTPlayerState... states) {
        for (VMTPlayerState value : states) {
            if (value == this) {
                return true;
            }
        }
        return false;
    }

    public boolean isADState() {
        return this == PRE_AD_PREPARING
                || this == PRE_AD_PREPARED
                || this == MID_AD_PREPARING
                || this == MID_AD_PREPARED
                || this == POST_AD_PREPARING
                || this == POST_AD_PREPARED;
    }

    /**
     * After ERROR, STOPPED or COMPLETION, every preparing or prepared state is refused. For
     * example, STOPPED to VIDEO_PREPARING gives false, while STOPPED to LOADING_VIDEO gives true.
     * If nextState is null, this throws NullPointerException only from those three states; any
     * other state returns true first.
     */
    public boolean canSwitchToState(VMTPlayerState nextState) {
        if (isOneOf(ERROR, STOPPED, COMPLETION)) {
            boolean nextStateMustBeVideoorAd = nextState.isOneOf(VIDEO_PREPARING, VIDEO_PREPARED, PRE_AD_PREPARING, PRE_AD_PREPARED, MID_AD_PREPARING, MID_AD_PREPARED, POST_AD_PREPARING, POST_AD_PREPARED);
            if (nextStateMustBeVideoorAd) {
                //可以进入初始化、加载中等状态，不可以进入点播或者广告准备中、准备完毕
                return false;
            }
        }
        return true;
    }

    /**
     * 是否已加载视频
     */
    public boolean isVideoLoaded() {
        // True for LOADING_VIDEO, all preparing and prepared states, PLAY and PAUSE.
        return this != INIT
                && this != COMPLETION
                && this != STOPPED
                && this != PERMISSION_TIME_OUT
                && this != ERROR;
    }
}
