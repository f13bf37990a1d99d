package com.tencent.qqlive.tvkplayer.vinfo.api;

/**
 * @brief 经过时间提供者
 *
 */
public interface ElapsedTimeProvider {
    /**
     * 计时结束回调
     */
    interface CompleteListener {
        /**
         * 计时结束回调
         *
         * @param message
         */
        void onComplete(String message);
    }

    /**
     * 重置
     */
    void reset();

    /**
     * 获取经过时间
     *
     * @return
     */
    long getElapsedMs();

    /**
     * 获取暂停时间
     *
     * @return
     */
    long getPausedMs();

    /**
     * 获取总时间
     *
     * @return
     */
    long getTotalMs();

    /**
     * 设置计时结束监听器
     *
     * @param listener
     */
    void setCompleteListener(CompleteListener listener);
}
