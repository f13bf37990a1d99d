/*
 * Fetches pending WebSocket messages over HTTP. poll reads the group list from GroupSessionManager
 * and returns early when it is empty. Otherwise it queues a JCE POST through HttpEngine, and the
 * callback hands the response's message list to the caller's MessageListener. Only a response
 * whose retCode equals WsResultCode.OK reaches the listener. A null result, any other code or a
 * failure produces no callback, so callers cannot tell a failed poll from one that is still
 * pending.
 */
package app.ws.polling;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.belmevo.jce.WsMessageDTO;
import com.tencent.videolite.android.business.belmevo.jce.WsPollingMsgRequest;
import com.tencent.videolite.android.business.belmevo.jce.WsPollingMsgResponse;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;

import java.util.ArrayList;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.belmevo.group.GroupSessionManager;
import app.ws.status.WsResultCode;

/**
 * WS轮询管理类
 */
public class WsPollingManager {
    public static final String TAG = "INSTANT_MSG_WsPollingManager";

    /**
     * The listener may be null; the request is still sent and any messages are discarded.
     */
    public static void poll(MessageListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10603, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, listener);
            return;
        }
        WsPollingMsgRequest request = new WsPollingMsgRequest();
        ArrayList<GroupInfo> groupInfos = GroupSessionManager.getInstance().getGroups();
        // A null or empty group list means there is nothing to poll, so no request is sent and the
        // listener is not called.
        if (groupInfos == null || groupInfos.size() == 0) {
            return;
        }
        // The request object is attached as the tag and the task is marked pending. The trailing
        // getRequestType call ends the builder chain, and its value is not used.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        // This instance initializer runs when the anonymous callback is created,
                        // and it also passes the captured listener to the redirector.
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10601, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, listener);
                        }
                    }

                    @Override
                    public void onSuccess(int requestType, RequestData request, ResponseData response) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10601, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, requestType, request, response);
                            return;
                        }
                        // The cast expects the engine's result to be a WsPollingMsgResponse, and
                        // the messages list is passed on unchanged.
                        WsPollingMsgResponse wsResponse = (WsPollingMsgResponse) response.getResult();
                        if (wsResponse != null && wsResponse.retCode == WsResultCode.OK) {
                            ArrayList<WsMessageDTO> messages = wsResponse.messages;
                            if (listener != null) listener.onMessages(messages);
                        }
                    }

                    @Override
                    public void onFailure(int requestType, RequestData request, ResponseData response, Throwable error) {
                        // Apart from the redirector, a failure is dropped without notifying the
                        // listener.
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10601, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, requestType, request, response, error);
                            return;
                        }
                    }
                })
                .getRequestType();
    }

    public WsPollingManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10603, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public interface MessageListener {
        /**
         * 消息返回
         */
        void onMessages(ArrayList<WsMessageDTO> messages);
    }
}
