package com.tencent.videolite.android.datamodel.model;

/**
 * sendRequest takes the raw callback type, so the data type passed to onSuccess is not checked at
 * compile time.
 */
public interface LocalRequest {

    interface LocalRequestCallback<T> {

        /**
         * 拉取数据成功
         *
         * @param t 数据
         */
        void onSuccess(T t);

        /**
         * 拉取数据失败
         *
         * @param errorCode 错误码
         */
        void onFailed(int errorCode);
    }

    /**
     * 发起本地数据请求
     *
     * @param requestCallback 本地请求回调
     */
    void sendRequest(LocalRequestCallback requestCallback);
}
