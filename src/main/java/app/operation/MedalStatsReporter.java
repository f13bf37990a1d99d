/*
 * Sends a medal statistics POST through HttpEngine and hands the outcome to an optional Callback.
 * Success is forwarded only when the response result is a MedalStatisticsResponse, and failures
 * are forwarded with the request type as the code.
 */
package app.operation;

import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.MedalStatisticsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MedalStatisticsResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class MedalStatsReporter {

    /**
     * Receives the outcome; a successful request whose result has another type calls neither
     * method.
     */
    public interface Callback {
        void onSuccess(MedalStatisticsResponse response);

        void onError(int errCode);
    }

    /**
     * 上报 奖章信息
     */
    public static void reportMedalStatistics(Callback callback) {
        MedalStatisticsRequest request = new MedalStatisticsRequest();
        request.matchID = "";
        request.boardID = "";

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(new MedalStatisticsRequest())
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestType, RequestData requestData,
                                          ResponseData responseData) {
                        // The instanceof check also rejects a null result, so the cast below
                        // cannot fail.
                        if (responseData.getResult() instanceof MedalStatisticsResponse) {
                            MedalStatisticsResponse response = (MedalStatisticsResponse) responseData.getResult();
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int requestType, RequestData requestData,
                                          ResponseData responseData, Throwable cause) {
                        if (callback != null) {
                            // The errCode passed on is the requestType, not a code taken from the
                            // response or the Throwable.
                            callback.onError(requestType);
                        }
                    }
                })
                .getRequestType();
    }

}
