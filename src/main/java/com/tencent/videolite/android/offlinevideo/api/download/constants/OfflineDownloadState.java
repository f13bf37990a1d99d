/*
 * Download states with fixed integer codes, a lookup from code to state, and static predicates
 * that group the states into queued, starting, downloading, paused, waiting and error sets. Every
 * predicate compares by identity, so a null state gives false.
 */
package com.tencent.videolite.android.offlinevideo.api.download.constants;

/** 下载状态 */
public enum OfflineDownloadState {
    UNKNOWN(0),                // 未知状态
    PREPARE(1),                // 准备阶段
    QUEUE_WAITING(2),          // 系统排队
    P2P_QUEUE_WAITING(3),      // p2p排队
    DOWNLOADING(4),            // 下载中
    PAUSE_WAIT_FOR_WIFI(5),   // 等待WIFI
    PAUSE_INNER_ERROR(6),      // 内部错误，暂停
    PAUSE_BY_USER(7),          // 用户暂停
    FINISH(8),                 // 下载完成
    P2P_ERROR(9),              // P2P下载异常
    DELETE(10),                // 已删除
    NON_COPYRIGHT(11),         // 无版权
    ;

    public int value;

    OfflineDownloadState(int type) {
        value = type;
    }

    /**
     * Scans the states in declaration order. A code that no state has, such as 12 or -1, returns
     * UNKNOWN rather than null.
     */
    public static OfflineDownloadState getOfflineDownloadStateFromValue(final int stateValue) {
        OfflineDownloadState[] values = OfflineDownloadState.values();
        for (OfflineDownloadState state : values) {
            if (stateValue == state.value) {
                return state;
            }
        }
        return UNKNOWN;
    }

    /**
     * True for every state except UNKNOWN and FINISH, so paused, errored, DELETE and NON_COPYRIGHT
     * downloads all count as queued.
     */
    public static boolean isInDownloadQueue(final OfflineDownloadState state) {
        if (state == null || state == UNKNOWN || state == FINISH) {
            return false;
        }
        return true;
    }

    /**
     * The two queue-waiting states count as starting. isWaiting is this same set without
     * DOWNLOADING.
     */
    public static boolean isStartingDownload(final OfflineDownloadState state) {
        return state == DOWNLOADING || state == QUEUE_WAITING || state == P2P_QUEUE_WAITING;
    }

    public static boolean isDownloading(final OfflineDownloadState state) {
        return state == DOWNLOADING;
    }

    public static boolean isDownloadFinished(final OfflineDownloadState state) {
        return state == FINISH;
    }

    public static boolean isPausing(final OfflineDownloadState state) {
        return state == PAUSE_BY_USER
                || state == PAUSE_INNER_ERROR
                || state == PAUSE_WAIT_FOR_WIFI;
    }

    public static boolean isWaiting(final OfflineDownloadState state) {
        return state == QUEUE_WAITING || state == P2P_QUEUE_WAITING;
    }

    /**
     * Only P2P_ERROR counts here, not PAUSE_INNER_ERROR.
     */
    public static boolean isError(final OfflineDownloadState state) {
        return state == P2P_ERROR;
    }

    /**
     * The isPausing set plus P2P_ERROR and NON_COPYRIGHT.
     */
    public static boolean isPausingWithError(final OfflineDownloadState state) {
        return state == PAUSE_BY_USER
                || state == PAUSE_INNER_ERROR
                || state == PAUSE_WAIT_FOR_WIFI
                || state == P2P_ERROR
                || state == NON_COPYRIGHT;
    }
}
