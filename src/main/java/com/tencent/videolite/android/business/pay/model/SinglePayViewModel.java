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

import app.http.task.RequestCallback;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.video.lite.core.network.task.manager.NetworkTaskManager;
import app.video.lite.core.ui.state.result.RequestResult;

public class SinglePayViewModel extends ViewModel {


    public int requestId;

    public SinglePayViewModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4578, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        resultMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<RequestResult> resultMutableLiveData;

    @SuppressWarnings("unchecked")
    public @NonNull
    MutableLiveData<RequestResult> getResultMutableLiveData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4578, (short) 2);
        if (redirector != null) {
            return (MutableLiveData<RequestResult>) redirector.redirect((short) 2, this);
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
        if (NetworkTaskManager.isRunning(requestId)) {
            return;
        }

        resultMutableLiveData.postValue(new RequestResult(State.START));

        requestId = NetworkTaskManager.create(JceHttpPostTask.class)
                .request(request)
                .prepare()
                .callback(new RequestCallback.Adapter() {
                    {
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

                        if (responseData.getBody() == null) {
                            resultMutableLiveData.postValue(new RequestResult(State.FAILED, FailedType.RESPONSE_NULL));
                            return;
                        }
                        SingleVipContentOrderResponse response = (SingleVipContentOrderResponse) responseData.getBody();
                        if (response.errCode == 0 || response.errCode == 2004 || response.errCode == 2005) {
                            resultMutableLiveData.postValue(new RequestResult(State.SUCCESS, response));
                        } else {
                            resultMutableLiveData.postValue(new RequestResult(State.FAILED, FailedType.RESPONSE_ERROR));
                        }
                    }

                    @Override
                    public void onFailure(int handleCode, RequestData requestData, ResponseData responseData, Throwable ex) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4577, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, handleCode, requestData, responseData, ex);
                            return;
                        }
                        super.onFailure(handleCode, requestData, responseData, ex);

                        // -800 表示网络错误
                        resultMutableLiveData.postValue(new RequestResult(State.FAILED, handleCode == -800
                                ? FailedType.NET_ERROR : FailedType.RESPONSE_ERROR));
                    }
                })
                .send();

    }

}
