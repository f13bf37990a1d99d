/*
 * Player lifecycle states, each with a stage index from 0 to 17 that several constants may share.
 * Every order and range check compares these indexes and never the ordinals, so a state's index
 * decides its group. For example, PAUSING_AD at 3 counts as in the ad process and as before
 * VIDEO_PREPARED. Where states share an index, as STOP_PLAY and PLAY_COMPLETION do at 13, only
 * equality checks such as isStopState tell them apart.
 */
package com.tencent.videolite.android.component.player.meta;

public enum PlayerState {
    /**
     * 空闲
     */
    IDLE(0),
    /**
     * Shares index 0 with IDLE, so the order checks treat it exactly like IDLE.
     */
    IDLE_LOADING(0),
    INTERCEPT_BY_CARRIER(0),

    /**
     * 视频资源加载前
     */
    LOADING_VIDEO(1),

    /**
     * 前贴片准备前
     */
    PRE_AD_PREPARING(2),
    PREPARE_AD(2),

    /**
     * 前贴片准备完成，可以开始播放
     */
    PRE_AD_PREPARED(3),
    PAUSING_AD(3),
    PLAYING_AD(3),
    INTERCEPT_START_PLAY_AD_BY_BACKGROUND(3),

    /**
     * 视频准备前
     */
    VIDEO_PREPARING(4),

    /**
     * 视频准备完毕，可以开始播放
     */
    VIDEO_PREPARED(5),
    INTERCEPT_START_PLAY_BY_BACKGROUND(5),

    /**
     * 正在缓冲中
     */
    PLAYING_BUFFERING(6),

    /**
     * 正在播放中
     */
    PLAYING(7),
    VIDEO_SIZE_CHANGED(7),

    /**
     * 暂停-用户点击
     */
    PAUSING_BY_USER(8),
    PAUSING(8),

    /**
     * 暂停中，由载体触发
     */
    PAUSING_BY_CARRIER(9),

    /**
     * 暂停中，由宿主触发
     */
    PAUSING_BY_HOST(10),

    /**
     * 暂停 - 拔出耳机
     */
    PAUSING_BY_HEADSET(11),
    PAUSING_BY_DIALOG(11),
    PAUSING_BY_LOSS_AUDIO_FOCUS(11),
    PAUSING_BY_NO_AUDIO_FOCUS(11),

    TRY_PLAY_TIMEOUT(12),
    SEEK_COMPLETION(12),

    /**
     * 停止播放
     */
    STOP_PLAY(13),

    /**
     * 播放完成
     */
    PLAY_COMPLETION(13),
    CHANGE_CAMERA(14),
    CUT_VIDEO(14),
    CUT_IMAGE(14),
    DOWNLOAD_MODAL(14),

    ERROR_PLAYER_INNER(15),
    ERROR_NO_NET(16),

    ERROR_PLAYER_CLIENT(17),

    ERROR_NO_NET_AD(17);


    /**
     * When two states have the same index, neither isBeforeState nor isAfterState is true between
     * them.
     */
    private int mIndex;

    PlayerState(int index) {
        mIndex = index;
    }

    /**
     * The comparison is strict: VIDEO_PREPARED.isBeforeState(INTERCEPT_START_PLAY_BY_BACKGROUND)
     * is false because both have index 5.
     */
    public boolean isBeforeState(PlayerState target) {
        return mIndex < target.mIndex;
    }

    public boolean isAfterState(PlayerState target) {
        return mIndex > target.mIndex;
    }

    public static boolean isEndState(PlayerState state) {
        return isErrorState(state) || isCompleteState(state) || isStopState(state);
    }

    public static boolean isErrorState(PlayerState state) {
        // Indexes 15 to 17, which covers all four ERROR_ constants.
        return state.isInRange(ERROR_PLAYER_INNER, ERROR_NO_NET_AD);
    }

    public static boolean isStopState(PlayerState state) {
        return state == STOP_PLAY;
    }

    public static boolean isCompleteState(PlayerState state) {
        return state == PLAY_COMPLETION;
    }

    public static boolean isPlayingState(PlayerState state) {
        // Indexes 6 and 7: buffering, playing and VIDEO_SIZE_CHANGED.
        return state.isInRange(PLAYING_BUFFERING, PLAYING);
    }

    public static boolean isPausingState(PlayerState state) {
        // Indexes 8 to 11 take in every PAUSING_BY_ constant, since the ones at 11 share the end
        // index. PAUSING_AD, at index 3, is added by a separate check.
        return state.isInRange(PAUSING_BY_USER, PAUSING_BY_DIALOG) || state == PAUSING_AD;
    }

    public static boolean isTryPlayTimeoutState(PlayerState state) {
        return state == TRY_PLAY_TIMEOUT;
    }

    public static boolean isBeforePlayingState(PlayerState state) {
        // True for indexes 0 to 5, which include the ad states and VIDEO_PREPARED itself.
        return state.isBeforeState(PLAYING_BUFFERING);
    }

    public static boolean isBeforePreparedState(PlayerState state) {
        return state.isBeforeState(VIDEO_PREPARED);
    }

    public static boolean isAfterPreparingState(PlayerState state) {
        // True for any index above 4, so pausing, completion and error states also pass.
        return state.isAfterState(VIDEO_PREPARING);
    }

    public static boolean isAfterPreparedState(PlayerState state) {
        // True for any index above 5. INTERCEPT_START_PLAY_BY_BACKGROUND shares index 5 and
        // returns false.
        return state.isAfterState(VIDEO_PREPARED);
    }

    public static boolean inADProcess(PlayerState state) {
        // Indexes 2 and 3: the pre-roll ad from preparing to playing.
        return state.isInRange(PRE_AD_PREPARING, PLAYING_AD);
    }

    public static boolean isNoNetError(PlayerState state) {
        return state == ERROR_NO_NET || state == ERROR_NO_NET_AD;
    }

    public boolean isInRange(PlayerState start, PlayerState end) {
        // Inclusive at both ends and compared by index. If start's index is above end's, the
        // result is false for every state.
        return mIndex >= start.mIndex && mIndex <= end.mIndex;
    }

}
