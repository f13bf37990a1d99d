/*
 * Places an order over HTTP and, once the server accepts it, starts the Midas payment with the pay
 * info that comes back. pay only forwards to requestPayOrder, which is synchronized and drops a
 * new call while HttpEngine still reports a task for payTaskId. A response whose errCode is 0
 * leads to startPay, which hands off to MidasPayManager along with a MidasPayCallback. Order
 * errors are reported through MTAReport, and transport failures also post a result with code -3 to
 * PayResultNotifier.
 */
package com.pelvania.yangshipin.app.androidp.pay.midas;

import android.app.Activity;

import com.pelvania.yangshipin.app.androidp.pay.data.BuyType;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.quadripay.api.QPResponseInfo;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.pay.api.MidasPayApi;
import app.pay.midas.MidasPayCallback;
import app.pay.midas.MidasPayManager;
import app.pay.result.PayResultNotifier;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import app.ai.digest.markdown.PageIdProvider;

public class MidasPayImpl implements MidasPayApi {
    /**
     * Shared between calls on one instance, so a second order is refused while the first is still
     * known to HttpEngine.
     */
    public int payTaskId;
    @Override
    public void init(Activity context) {
        // init, pay and release all act on the same MidasPayManager singleton, so one instance's
        // release resets the state that every other user of the manager relies on.
        MidasPayManager.getInstance().init(context);
    }

    @Override
    public void pay(Activity activity, PayOrderRequest request, BuyType type, HashMap<String, ArrayList<String>> map) {
        requestPayOrder(activity,request,type , map);
    }

    @Override
    public void release() {
        MidasPayManager.getInstance().reset();
    }

    /**
     * 请求下单，成功后拉起支付
     */
    public synchronized void requestPayOrder(final Activity activity, final PayOrderRequest request, final BuyType type, final HashMap<String, ArrayList<String>> map) {

        // 上一次下单请求仍在进行时不再重复发起
        if (HttpEngine.hasTask(payTaskId)) {
            LogTools.logVerbose2("Midas", "pay:  cancel pay");
            return;
        }
        // The request object becomes the task tag, and the value returned by getRequestType() at
        // the end of the chain is what gets stored in payTaskId and checked by hasTask on the next
        // call.
        payTaskId = HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int taskId, RequestData requestData, ResponseData responseData) {
                super.onSuccess(taskId, requestData, responseData);
                // This path only logs and reports the event; nothing is posted to
                // PayResultNotifier.
                if (responseData == null) {
                    reportPayEvent("order_failure", "response == null" );
                    LogTools.logVerbose2("Midas payInfo request", "onSuccess:   response == null ");
                    return;
                }
                // If the result is not a PayOrderResponse, none of the branches below run and
                // nothing is reported.
                if (responseData.getResult() instanceof PayOrderResponse) {
                    final PayOrderResponse payOrderResponse = (PayOrderResponse) responseData.getResult();
                    if (payOrderResponse == null) {
                        reportPayEvent("order_failure","payOrderResponse == null" );
                        LogTools.logVerbose2("Midas payInfo request", "onSuccess:   payOrderResponse == null ");
                        return;
                    }
                    // A non-zero errCode reports errMsg, shows it as a toast and stops before any
                    // payment starts.
                    if (payOrderResponse.errCode != 0) {
                        reportPayEvent("order_failure",payOrderResponse.errMsg );
                        LogTools.logVerbose2("Midas payInfo request", "onSuccess:  payOrderResponse.errCode != 0 ");
                        ToastHelper.showShortToast(activity, payOrderResponse.errMsg);
                        return;
                    } else {
                        LogTools.logVerbose2("Midas payInfo request", "orderId: " + payOrderResponse.orderId);

                        // startPay runs inside the posted Runnable, and order_success is reported
                        // only after startPay has returned.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                startPay(activity, payOrderResponse, request, type, map);
                                reportPayEvent("order_success","");
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int taskId, RequestData requestData, ResponseData responseData, final Throwable e) {
                super.onFailure(taskId, requestData, responseData, e);
                LogTools.logVerbose2("Midas payInfo request", "onFailure: " +e.getMessage());

                // The failure result has code -3, an empty order id and a new QPResponseInfo, so
                // its four response fields come from that object's defaults; it still carries the
                // caller's map, purchase type and buy type.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        PayResultNotifier.getInstance().notifyResult(new PayResultBean(-3, "", new QPResponseInfo(),map,request.purchaseType,type));
                        reportPayEvent("order_failure",e.getMessage() );
                    }
                });

            }
        }).getRequestType();
    }

    /**
     * 开始支付
     */
    private void startPay(final Activity activity, final PayOrderResponse payOrderResponse, final PayOrderRequest request, final BuyType type, final HashMap<String, ArrayList<String>> map) {
        if (payOrderResponse == null) {
            return;
        }
        // The callback receives the same activity, response, request, type and map, so it can
        // rebuild the result for this order; an empty string is passed as the fourth argument.
        MidasPayManager.getInstance().pay(activity, payOrderResponse.payInfo, new MidasPayCallback(activity, payOrderResponse, request, type,map), "", payOrderResponse.orderId,type);

    }

    //上报支付相关事件
    private void reportPayEvent(String eid, String msg) {
        // Builds udf_kv as {eid, error, cur_pg: {ref_pg: {pgid}, pg_stp, pgid}}, with page depth
        // and page id turned into strings; for example a depth of 2 is sent as "2".
        Map<String, Object> udfKey = new HashMap<>();
        udfKey.put("eid", eid);
        udfKey.put("error", msg);
        Map<String, Object> udfElementKey = new HashMap<>();
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", PageIdProvider.getPageId() + "");
        udfKey.put("cur_pg", curPg);

        udfElementKey.put("udf_kv", udfKey);
        // The common params are merged after udf_kv is put, so a common key named udf_kv would
        // replace the map built above.
        udfElementKey.putAll(ReportCenter.getReportProvider().getCommonParams());
        // Every pay event, success or failure, is sent under the event name imp and is told apart
        // only by its eid.
        MTAReport.reportWithKeyValues("imp", udfElementKey, "");
    }

}
