package com.tencent.qqlive.offlinedownloader.core.vinfo;

import com.tencent.qqlive.offlinedownloader.vinfo.TDVInfoError;
import com.tencent.qqlive.offlinedownloader.vinfo.TDVInfoRequestParams;
import com.tencent.qqlive.offlinedownloader.vinfo.TDVideoInfo;

/**
 * 获取VideoInfo接口
 */
public interface ITDVideoInfoGetter {

    /**
     * 对外回调
     */
    interface IVideoInfoListener {

        /**
         * 成功获取vinfo
         *
         * @param taskId    任务id
         * @param videoInfo 视频信息
         */
        void onSuccess(int taskId, TDVideoInfo videoInfo);

        /**
         * 获取vinfo失败
         *
         * @param taskId 任务id
         * @param error  错误码
         */
        void onFailure(int taskId, TDVInfoError error);
    }

    /**
     * 请求获取videoInfo
     *
     * @param params   请求参数
     * @param listener 回调
     * @return 请求任务的id
     */
    int request(TDVInfoRequestParams params, IVideoInfoListener listener);
}
