/*
 * Fetches multi-camera info for one pid and, while polling is on, fetches it again on a handler
 * timer. startLoad turns polling on, cancels any earlier request and queued poll, and posts
 * pollRunnable; this calls sendRequest, which stores the new request's id in requestId. Replies
 * whose id differs from requestId are dropped. A good reply updates refreshInterval and, when it
 * is non-empty, the camera list, then queues the next poll and posts the result to the callback.
 * stopLoad turns polling off, removes the queued poll, cancels the request and clears the list.
 */
package com.tencent.videolite.android.business.videolive.model;

import android.text.TextUtils;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMultiCameraInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMultiCameraInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;

import java.util.ArrayList;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

/**
 * 收到服务端返回的全视角摄像头请求结果，置polling为true，会有一定的时间延迟去请求，如果置polling为false，则请求返回回来之后不再延迟请求
 * 根据refreshInterval来请求，如果请求结果不满足则使用老值
 */
public class LiveMultiCameraInfoModel {
    /**
     * Passed as the only argument of every LiveMultiCameraInfoRequest this model builds.
     */
    public String pid;
    public ArrayList<LiveCameraInfo> cameraInfos;
    /**
     * Holds the id of the request in flight, or 0 when there is none. Both listener methods
     * compare against it, so a reply that arrives after a newer request or a stop changes nothing.
     */
    public int requestId = 0;
    /**
     * 本次启动时，全视角直播直播的相机信息是否需要持续更新，每次启动直播时会重新赋值
     */
    public boolean polling = false;

    /**
     * 全视角直播直播间的相机信息的刷新时间，单位秒，为0时使用10秒。
     */
    public int refreshInterval = 10;

    /**
     * Runs inside a runnable posted by notifyCallback; when it is null, results are dropped.
     */
    public CameraInfoCallback callback;

    /**
     * 请求相机信息客户端主动轮询的Runnable
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // polling is read when the runnable runs, not when it is posted, so a poll already
            // queued does nothing once stopLoad has cleared the flag.
            if (polling) {
                sendRequest();
            }
        }
    };

    public ArrayList<LiveCameraInfo> getCameraInfos() {
        return cameraInfos;
    }

    public BaseRequest.RequestCallback responseListener = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int requestId, RequestData request, ResponseData response) {
            if (request.getRequestId() != LiveMultiCameraInfoModel.this.requestId) {
                LogTools.logInfo2(TAG, "onSuccess return request id not equal");
                return;
            }
            // rsp.errCode is passed as the outer code too, so on success both checks in
            // handleResponse test the same value.
            final LiveMultiCameraInfoResponse rsp = (LiveMultiCameraInfoResponse) response.getResult();
            handleResponse(rsp.errCode, rsp);
        }

        @Override
        public void onFailure(int requestId, RequestData request, ResponseData response, Throwable error) {
            if (request.getRequestId() != LiveMultiCameraInfoModel.this.requestId) {
                LogTools.logInfo2(TAG, "onFailure return request id not equal");
                return;
            }
            LogTools.logInfo2(TAG, "onFailure errCode:" + requestId);

            if (requestId == -801) {
                return;
            }
            // handleResponse returns at once on a null response, so a failure neither queues the
            // next poll nor notifies the callback.
            handleResponse(requestId, null);
        }
    };

    private void handleResponse(int errCode, LiveMultiCameraInfoResponse response) {
        if (response == null) {
            return;
        }
        // Both codes must be 0 to take new data; otherwise the old interval and list are kept but
        // the callback still fires. A good reply with an empty list updates refreshInterval and
        // keeps the previous cameras.
        if (errCode == 0 && response.errCode == 0) {
            // The server may send 0 here; schedulePoll turns that into 10 seconds.
            refreshInterval = response.refreshInterval;
            if (response.cameraInfos != null && response.cameraInfos.size() > 0) {
                cameraInfos = response.cameraInfos;
            }
        }
        schedulePoll(refreshInterval);
        notifyCallback(errCode, cameraInfos, response.aerialViewFlag, response.aerialViewH5);
    }

    /**
     * 预定轮询
     *
     * @param pollTime 轮询的时间间隔，单位秒
     */
    private void schedulePoll(int pollTime) {
        LogTools.logVerbose2(TAG, "postNextPollRunnable delayTime:" + pollTime);
        // Example: 0 gives 10 s, so a 10000 ms delay; 30 gives a 30000 ms delay.
        int time = pollTime == 0 ? 10 : pollTime;
        if (polling) {
            HandlerUtils.postDelayed(pollRunnable, time * 1000);
        }
    }

    private void notifyCallback(final int errCode, final ArrayList<LiveCameraInfo> cameraInfos, final boolean aerialViewFlag, final String aerialViewH5) {
        // Arguments are captured as they are when this is posted, so a later change to cameraInfos
        // does not alter what this callback receives.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCameraInfoLoaded(errCode, cameraInfos, aerialViewFlag, aerialViewH5);
                }
            }
        });
    }

    private void sendRequest() {
        // Leaves at most one request outstanding and keeps requestId pointing at it.
        cancelPendingRequest();
        LiveMultiCameraInfoRequest req = new LiveMultiCameraInfoRequest(pid);
        // The value returned by getRequestType is what the listener compares with
        // request.getRequestId().
        requestId = HttpEngine.createRequest(JceHttpPostTask.class).setTag(req).setStatePending().setCallback(responseListener).getRequestType();
    }

    /**
     * Returns the first camera's stream, or null when the list or its first entry is null.
     */
    public LiveStreamInfo getFirstStreamInfo() {
        LiveStreamInfo result = null;
        if (cameraInfos != null) {
            LiveCameraInfo cameraInfo = cameraInfos.get(0);
            if (cameraInfo != null) {
                result = cameraInfo.streamInfo;
            }
        }
        return result;
    }

    public LiveStreamInfo findStreamInfo(String streamId) {
        LiveStreamInfo result = null;
        if (cameraInfos == null) {
            return result;
        }
        for (LiveCameraInfo cameraInfo : cameraInfos) {
            if (cameraInfo != null && cameraInfo.streamInfo != null) {
                // TextUtils.equals accepts nulls, so a null streamId matches a stream whose
                // streamId is also null; the first match wins.
                if (TextUtils.equals(cameraInfo.streamInfo.streamId, streamId)) {
                    return cameraInfo.streamInfo;
                }
            }
        }
        return result;
    }

    public void setCallback(CameraInfoCallback cb) {
        callback = cb;
    }

    /**
     * 开始拉取数据
     */
    public void startLoad() {
        LogTools.logInfo2(TAG, "startLoad");
        polling = true;
        cancelPendingRequest();
        // Removes any delayed poll so that only one polling chain runs after a restart.
        HandlerUtils.removeCallbacks(pollRunnable);
        //马上开始轮询相机信息
        HandlerUtils.post(pollRunnable);
        // Clears the cameras of the previous run; getCameraInfos returns null until a reply brings
        // a non-empty list.
        cameraInfos = null;
    }

    /**
     * 停止拉取并清空数据
     */
    public void stopLoad() {
        LogTools.logInfo2(TAG, "stop");
        polling = false;
        HandlerUtils.removeCallbacks(pollRunnable);
        cancelPendingRequest();
        cameraInfos = null;
    }

    //------------------------------------私有工具--------------------------------------

    private void cancelPendingRequest() {
        if (requestId != 0) {
            HttpEngine.cancel(requestId);
        }
        // 0 marks "no request", which is the value the listener's comparisons and the next cancel
        // rely on.
        requestId = 0;
    }

    //------------------------------------回调接口--------------------------------------

    public interface CameraInfoCallback {
        void onCameraInfoLoaded(int errCode, ArrayList<LiveCameraInfo> cameraInfos, boolean aerialViewFlag, String aerialViewH5);
    }

    //------------------------------------外部构造--------------------------------------
    public static final String TAG = "LiveMultiCameraInfoModel";

    /**
     * Does not start loading; startLoad must be called first.
     */
    public LiveMultiCameraInfoModel(String pid) {
        this.pid = pid;
    }
}
