/*
 * Loads the portrait live list for one pid and delivers the outcome to a PortraitListCallback.
 * loadLiveList builds the request and registers responseCallback with HttpEngine; the callback's
 * success and failure paths each post a Runnable through HandlerUtils that reports to the
 * listener. The listener is read through getListener at each step, so clearListener can cut off
 * delivery even after a response has arrived, and every method defers to a patch redirector when
 * one is registered.
 */
package com.tencent.videolite.android.business.portraitlive.net;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitLiveListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitLiveListResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.portrait.callback.PortraitListCallback;

public class PortraitLivesDataCenter {

    public String pid;
    /**
     * Receives results; null after clearListener, after which responses are dropped.
     */
    public PortraitListCallback listener;

    public PortraitLivesDataCenter(String pid, PortraitListCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4720, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pid, listener);
            return;
        }
        this.pid = pid;
        this.listener = listener;
    }

    /**
     * Shared by every request this instance starts, so all responses go to the same listener.
     */
    public BaseRequest.RequestCallback responseCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onFailure(int requestType, RequestData requestData, ResponseData responseData,
                              Throwable errorData) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4719, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, Integer.valueOf(requestType), requestData, responseData, errorData);
                return;
            }
            // Failure reports onIndexSelected with the request type rather than an error object;
            // errorData and responseData are not passed on.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4718, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    // Checked inside the Runnable because the listener may be cleared between
                    // posting and running.
                    if (getListener(PortraitLivesDataCenter.this) == null) {
                        return;
                    }
                    getListener(PortraitLivesDataCenter.this).onIndexSelected(requestType);
                }
            });
        }


        @Override
        public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4719, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, Integer.valueOf(requestType), requestData, responseData);
                return;
            }
            // Early exit avoids unpacking a response no one will receive.
            if (getListener(PortraitLivesDataCenter.this) == null) {
                return;
            }
            // A result of any other type, including null, is dropped without a callback.
            if (!(responseData.getResult() instanceof PortraitLiveListResponse)) {
                return;
            }
            PortraitLiveListResponse response = (PortraitLiveListResponse) responseData.getResult();


            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4717, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    // Checked again since clearListener may run before the posted Runnable does.
                    if (getListener(PortraitLivesDataCenter.this) == null) {
                        return;
                    }
                    getListener(PortraitLivesDataCenter.this).onListLoaded(response);
                }
            });


        }
    };

    public void loadLiveList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4720, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Only pid is set on the request, which is attached to the task as its tag.
        PortraitLiveListRequest request = new PortraitLiveListRequest();
        request.pid = pid;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(responseCallback)
                .getRequestType();
    }

    /**
     * Static accessor used by the anonymous callbacks; it returns the current field value, so it
     * reflects a later clearListener.
     */
    public static PortraitListCallback getListener(PortraitLivesDataCenter portraitLivesDataCenter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4720, (short) 4);
        if (redirector != null) {
            return (PortraitListCallback) redirector.redirect((short) 4, portraitLivesDataCenter);
        }
        return portraitLivesDataCenter.listener;
    }

    public void clearListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4720, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Does not stop the request itself; it only keeps its results from reaching any listener.
        listener = null;
    }
}
