package com.tencent.qqlive.offlinedownloader.report;

/**
 * 上报接口
 */
public interface ITDReporter {

    /**
     * onAttach
     */
    void onAttach();

    /**
     * onDetach
     */
    void onDetach();

    /**
     * 发送事件
     *
     * @param eventId     事件ID
     * @param errCode     错误码
     * @param currRetryNo 当前重试次数
     * @param data        参数
     */
    void onEvent(int eventId, int errCode, int currRetryNo, Object data);
}
