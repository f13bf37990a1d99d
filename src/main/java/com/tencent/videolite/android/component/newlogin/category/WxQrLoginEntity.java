/*
 * Connects WeChat QR-code login to the app's image observer and to a ticket-signature HTTP
 * request. loginWithQRCode passes WXQRCodeLoginManager the listener built in the constructor. That
 * listener forwards each QR bitmap and the scan event to ImageObservable, and when the manager
 * asks for a ticket it sends a GetTicketSignatureRequest. Each outcome is handled in a Runnable
 * posted through HandlerUtils: a non-null signature result goes back to the manager through
 * notifyTicket, and any other outcome calls notifyStarted on ImageObservable.
 */
package com.tencent.videolite.android.component.newlogin.category;

import android.graphics.Bitmap;

import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.qqlive.modules.login.OnLoginListener;
import com.tencent.qqlive.modules.login.OnWXLoginQRCodeListener;
import com.tencent.qqlive.modules.login.wxlogin.WXQRCodeLoginManager;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.GetTicketSignatureRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetTicketSignatureResponse;

import app.login.ImageObservable;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class WxQrLoginEntity {

    /**
     * Set once in the constructor and handed to the manager on every loginWithQRCode call, so all
     * QR events from that login reach this instance.
     */
    public OnWXLoginQRCodeListener qrCodeListener;

    public WxQrLoginEntity() {
        this.qrCodeListener = new OnWXLoginQRCodeListener() {
            @Override
            public void showQRCode(Bitmap bitmap) {
                ImageObservable.getInstance().notifyBitmapReady(bitmap);
            }

            @Override
            public void onRQCodeScanned() {
                ImageObservable.getInstance().notifyReleased();
            }

            @Override
            public void getQRTicket() {
                // WxQrLoginEntity.this is the enclosing entity, not the anonymous listener, so the
                // request is sent for the object that owns this listener.
                requestTicket(WxQrLoginEntity.this);
            }
        };
    }

    /**
     * Forwards to the private request method; a null argument throws NullPointerException because
     * nothing checks it.
     */
    public static void requestTicket(WxQrLoginEntity wxQrLoginEntity) {
        wxQrLoginEntity.requestTicketSignature();
    }

    private void requestTicketSignature() {
        GetTicketSignatureRequest getTicketSignatureRequest = new GetTicketSignatureRequest();
        getTicketSignatureRequest.appId = LoginConfig.getWXAppID();
        getTicketSignatureRequest.appIdType = 10; // 微信AppID的枚举固定值
        getTicketSignatureRequest.ticketType = 1; // 获取登录参数
        // Builds a JCE POST task, attaches the request object through setTag and sends it at once;
        // the callback decides between a ticket and the notifyStarted fallback.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(getTicketSignatureRequest)
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(final int statusCode, RequestData request,
                            final ResponseData response) {
                        super.onSuccess(statusCode, request, response);
                        // The response is handled inside the posted Runnable, which is why
                        // statusCode and response are final so they can be captured.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only status 0 together with a non-null response counts as
                                // success; for example, status 0 with a null response goes to the
                                // else branch.
                                if (statusCode == 0 && response != null) {
                                    final GetTicketSignatureResponse getTicketSignatureResponse =
                                            (GetTicketSignatureResponse) response.getResult();
                                    if (getTicketSignatureResponse != null) {
                                        WXQRCodeLoginManager.getInstance().notifyTicket(
                                                getTicketSignatureResponse.signature,
                                                getTicketSignatureResponse.timestamp,
                                                getTicketSignatureResponse.ramdon_str,
                                                getTicketSignatureResponse.errCode);
                                    } else {
                                        // A success status without a usable result gets the same
                                        // notifyStarted fallback as a failed call.
                                        ImageObservable.getInstance().notifyStarted();
                                    }
                                } else {
                                    ImageObservable.getInstance().notifyStarted();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, RequestData request,
                            ResponseData response, Throwable throwable) {
                        super.onFailure(statusCode, request, response, throwable);
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // A transport failure also ends in notifyStarted, so the observer
                                // gets a signal on every path that yields no ticket.
                                ImageObservable.getInstance().notifyStarted();
                            }
                        });
                    }
                }).send();
    }

    /**
     * The manager receives loginListener for the login outcome and qrCodeListener for QR display,
     * scan and ticket requests.
     */
    public void loginWithQRCode(OnLoginListener loginListener) {
        WXQRCodeLoginManager.getInstance().doLogin(loginListener, qrCodeListener);
    }
}
