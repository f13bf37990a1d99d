/*
 * Runs one single-content order request and reports its progress as PayResult values on a
 * LiveData. getSinglePayInfo posts START and sends the request through HttpEngine. It keeps the
 * returned id in requestId, so another call is ignored while that task is still known to the
 * engine. The callback then posts SUCCESS with the response, or FAILED with a FailedType. Each
 * method first asks PatchRedirectCenter for a redirector and, if one comes back, hands it the call
 * instead of running its own body.
 */
package com.tencent.videolite.android.business.pay.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.pay.data.FailedType;
import com.tencent.videolite.android.business.pay.data.State;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.pay.state.PayResult;

public class SinglePayViewModel extends ViewModel {


    /**
     * Id that send() returned for the latest request; it starts at 0 and is only checked through
     * HttpEngine.hasTask to refuse overlapping requests.
     */
    public int requestId;

    public SinglePayViewModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4578, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Created only on the normal path; when the redirector handles construction, this field
        // stays null unless the redirected code sets it.
        resultMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PayResult> resultMutableLiveData;

    @SuppressWarnings("unchecked")
    public @NonNull
    MutableLiveData<PayResult> getResultMutableLiveData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4578, (short) 2);
        if (redirector != null) {
            return (MutableLiveData<PayResult>) redirector.redirect((short) 2, this);
        }
        return resultMutableLiveData;
    }

    /**
     * 单片购买信息
     */
    public void getSinglePayInfo(SingleVipContentOrderRequest request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4578, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, request);
            return;
        }
        // A call made while the previous task is still registered returns without posting
        // anything, so the caller gets no START for it.
        if (HttpEngine.hasTask(requestId)) {
            return;
        }

        // postValue can be called from any thread and delivers on the main thread; if a later
        // result is posted before that happens, observers see only the later value.
        resultMutableLiveData.postValue(new PayResult(State.START));

        // Builds a JceHttpPostTask carrying the request and stores the id that send() returns,
        // which the next call checks.
        requestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        // Runs as the anonymous callback's instance initializer; unlike the
                        // methods, it does not return after redirecting, so construction always
                        // completes.
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(4577, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, SinglePayViewModel.this);
                        }
                    }

                    @Override
                    public void onSuccess(int handleCode, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4577, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, handleCode, requestData, responseData);
                            return;
                        }
                        super.onSuccess(handleCode, requestData, responseData);

                        // A success callback with no parsed result is reported as FAILED with
                        // RESPONSE_NULL instead of being passed on.
                        if (responseData.getResult() == null) {
                            resultMutableLiveData.postValue(new PayResult(State.FAILED, FailedType.RESPONSE_NULL));
                            return;
                        }
                        // Assumes the engine parsed the body as SingleVipContentOrderResponse; any
                        // other result type would throw ClassCastException here.
                        SingleVipContentOrderResponse response = (SingleVipContentOrderResponse) responseData.getResult();
                        // Three codes count as success, and the whole response is forwarded so
                        // observers can read errCode. For example, errCode 2004 gives SUCCESS,
                        // while errCode 1 falls to the else branch and gives FAILED with
                        // RESPONSE_ERROR.
                        if (response.errCode == 0 || response.errCode == 2004 || response.errCode == 2005) {
                            resultMutableLiveData.postValue(new PayResult(State.SUCCESS, response));
                        } else {
                            resultMutableLiveData.postValue(new PayResult(State.FAILED, FailedType.RESPONSE_ERROR));
                        }
                    }

                    @Override
                    public void onFailure(int handleCode, RequestData requestData, ResponseData responseData, Throwable ex) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4577, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, handleCode, requestData, responseData, ex);
                            return;
                        }
                        // Calls the base handler first, then maps the failure; any other handle
                        // code, for example -801, is reported as RESPONSE_ERROR.
                        super.onFailure(handleCode, requestData, responseData, ex);

                        // -800 表示网络错误
                        resultMutableLiveData.postValue(new PayResult(State.FAILED, handleCode == -800
                                ? FailedType.NET_ERROR : FailedType.RESPONSE_ERROR));
                    }
                })
                .send();

    }

}
