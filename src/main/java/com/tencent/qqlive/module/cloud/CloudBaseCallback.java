package com.tencent.qqlive.module.cloud;

/**
 * Result callback. T is the type delivered to onSuccess.
 */
public interface CloudBaseCallback<T> {   

    void onSuccess(T result);

    /**
     * @param errCode  错误码 
     * @param errString 错误信息, 有相关内部错误信息
     */
    void onError(int errCode, String errString);

}
