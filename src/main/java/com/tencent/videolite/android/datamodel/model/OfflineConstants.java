package com.tencent.videolite.android.datamodel.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class OfflineConstants {


    public static final String SCENES_DETAIL = "0";//离线页面二级详情页离线入口
    public static final String SCENES_PERSONAL = "1";//离线页面个人中心离线入口
    public static final String EMPTY_SIZE = "0M";


    /**
     * Source retention keeps this annotation out of runtime reflection. Its members are implicitly
     * public static final ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UIType {

        int SLIVER = 0;
        /**
         * The values are not consecutive: SQUARE is 2, not 1.
         */
        int SQUARE = 2;
    }


    public static final int ERROR_NO_COPYRIGHT = 1300083;

    /**
     * Several codes below reuse this message, so they show identical text.
     */
    private final static String ERROR_MSG_RESTART = "系统错误，请稍后重试";

    private OfflineConstants() {
    }

    // ==================== P2P 下载 错误码 ===========================

    public static enum OfflineErrorCode {

        ERROR_CODE_SUCCESS(0, "成功"),
        ERROR_CODE_P2P_STATUS_PREPARE(1,"下载组件未初始化，请稍后重试"), // 准备中
        ERROR_CODE_P2P_STATUS_NEED_RESTART(2,ERROR_MSG_RESTART), // 需要重启
        ERROR_CODE_P2P_QUERY_NON(3,"系统错误，请退出页面后再尝试"),
        ERROR_CODE_P2P_ACTION_START_FAIL(4, ERROR_MSG_RESTART),
        ERROR_CODE_P2P_ACTION_START_CALLBACK_FAIL(5, ERROR_MSG_RESTART),
        ERROR_CODE_P2P_ACTION_ADD_CALLBACK_FAIL(6, ERROR_MSG_RESTART),
        ERROR_CODE_P2P_ACTION_PAUSE_FAIL(7, ERROR_MSG_RESTART),
        ERROR_CODE_P2P_ACTION_PAUSE_CALLBACK_FAIL(8, ERROR_MSG_RESTART),
        ERROR_CODE_P2P_ACTION_DELETE_FAIL(9, ERROR_MSG_RESTART),
        ERROR_CODE_P2P_ACTION_DELETE_CALLBACK_FAIL(10, ERROR_MSG_RESTART),

        ERROR_CODE_P2P_STATUS_QUEUE_WAITING(11, ERROR_MSG_RESTART),
        ERROR_CODE_P2P_STATUS_DOWNLOAD(12, ERROR_MSG_RESTART),
        ERROR_CODE_P2P_STATUS_PAUSE(13, ERROR_MSG_RESTART),
        ERROR_CODE_P2P_STATUS_FINISH(14, ERROR_MSG_RESTART),
        ERROR_CODE_P2P_STATUS_ERROR(15, ERROR_MSG_RESTART),

        /**
         * Codes 16 to 24 use English diagnostic text rather than the Chinese messages used
         * elsewhere.
         */
        ERROR_CODE_BATCH_DELETE_TIMEOUT_OR_FAIL(16, "batch delete time out or single file delete fail"),
        ERROR_CODE_BATCH_DELETE_DATA_NON(17, "batch delete no data"),
        ERROR_CODE_BATCH_PAUSE_TIMEOUT_OR_FAIL(18, "batch pause time out or single file delete fail"),
        ERROR_CODE_BATCH_PAUSE_DATA_NON(19, "batch pause no data"),
        ERROR_CODE_BATCH_START_TIMEOUT_OR_FAIL(20, "batch start time out or single file delete fail"),
        ERROR_CODE_BATCH_START_DATA_NON(21, "batch start no data"),

        ERROR_CODE_START_IN_QUEEN(22, "start in queue"),
        ERROR_CODE_START_IN_DOWNLOADING(23, "start in downloading"),
        ERROR_CODE_PAUSE_READY(24, "pause ready"),
        ERROR_CODE_STORAGE_SIZE_UN_ENOUGH(25, "存储空间不足");

        public int value;
        public String msg;

        /**
         * Values run from 0 to 25 in declaration order, so each value equals its constant's
         * ordinal.
         */
        OfflineErrorCode(int value, String msg) {
            this.value = value;
            this.msg = msg;
        }

        @Override
        public String toString() {
            // Prints both fields. For example, ERROR_CODE_PAUSE_READY gives
            // OfflineErrorCode{value=24, msg='pause ready'}.
            return "OfflineErrorCode{" +
                    "value=" + value +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

}
