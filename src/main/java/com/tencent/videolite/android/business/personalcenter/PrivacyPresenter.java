/*
 * Loads and changes the user's personal privacy settings through two JCE POST requests sent with
 * HttpEngine. Each success callback checks the transport code, a non-null result and the server
 * errCode in that order. Only when all three pass does it post the result to the main handler,
 * where the listener is called. A successful change also broadcasts a PersonalCenterHelper event
 * on the default EventBus. release clears the listener so that responses arriving later reach no
 * one.
 */
package com.tencent.videolite.android.business.personalcenter;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.personalcenter.simpledata.PrivacySwitchSettingModel;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.PersonalConfFixRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PersonalConfFixResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PersonalConfRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PersonalConfResponse;

import org.greenrobot.eventbus.EventBus;

import app.personalcenter.placeholder.PersonalCenterHelper;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;

public class PrivacyPresenter {

    /**
     * The presenter calls both callbacks through HandlerUtils.post, never directly from the
     * network callback.
     */
    public interface PrivacyListener {
        void getSuccess(PersonalConfResponse personalConfResponse);

        void editSuccess(PrivacySwitchSettingModel model, int position);
    }

    /**
     * The Runnables read this field when they run, not when the request is sent, so a release
     * before that moment stops delivery.
     */
    public PrivacyListener listener;

    public PrivacyPresenter(PrivacyListener listener) {
        this.listener = listener;
    }

    /**
     * Sends an empty request. A nonzero transport code and a null result are logged, but a nonzero
     * server errCode is dropped without a log.
     */
    public void requestPersonalConf() {
        PersonalConfRequest req = new PersonalConfRequest();
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(req)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int errCode, RequestData requestData, ResponseData responseData) {
                        if (errCode != 0) {
                            LogTools.logVerbose2("getPersonalConf", "onSuccess statusCode != 0");
                            return;
                        }
                        PersonalConfResponse personalConfResponse = (PersonalConfResponse) responseData.getResult();
                        if (personalConfResponse == null) {
                            LogTools.logVerbose2("getPersonalConf", "onSuccess personalConfResponse == null");
                            return;
                        }

                        if (personalConfResponse.errCode == 0) {
                            // Hands the response over to the handler thread so the listener can
                            // touch views.
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.getSuccess(personalConfResponse);
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(int errCode, RequestData requestData, ResponseData responseData, Throwable exception) {
                        super.onFailure(errCode, requestData, responseData, exception);
                        LogTools.logVerbose2("getPersonalConf", "onSuccess" + exception.getMessage());
                    }
                }).send();
    }

    /**
     * The type goes straight into confType. The model and position are not used in the request
     * beyond the switch state; they are handed back unchanged in editSuccess so the caller can
     * update that row.
     */
    public void fixPersonalConf(int type, PrivacySwitchSettingModel model, int position) {
        PersonalConfFixRequest req = new PersonalConfFixRequest();
        req.confType = type;
        // Asks for the opposite of the switch's current state. A model that is on sends false, and
        // this method does not change the model itself.
        req.fixType = !model.switchOn;

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(req)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int errCode, RequestData requestData, ResponseData responseData) {
                        if (errCode != 0) {
                            LogTools.logVerbose2("editPersonalCof", "onSuccess statusCode != 0");
                            return;
                        }
                        PersonalConfFixResponse personalConfResponse = (PersonalConfFixResponse) responseData.getResult();
                        if (personalConfResponse == null) {
                            LogTools.logVerbose2("editPersonalCof", "onSuccess personalConfResponse == null");
                            return;
                        }

                        if (personalConfResponse.errCode == 0) {
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.editSuccess(model, position);
                                    }
                                    // Posted even when the listener has been released, so other
                                    // subscribers still hear about the change.
                                    EventBus.getDefault().post(new PersonalCenterHelper());
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(int errCode, RequestData requestData, ResponseData responseData, Throwable exception) {
                        super.onFailure(errCode, requestData, responseData, exception);
                        LogTools.logVerbose2("editPersonalCof", "onSuccess" + exception.getMessage());
                    }
                }).send();
    }

    /**
     * Only drops the reference; requests already sent still finish, but their callbacks find a
     * null listener.
     */
    public void release() {
        if (listener != null) {
            listener = null;
        }
    }
}
