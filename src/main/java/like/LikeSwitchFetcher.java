/*
 * Fetches the global like switch from the server and saves the result into LikeSwitch.
 * fetchGlobalSwitch builds a LikeGlobalSwitchRequest, sets it as the tag of a JceHttpPostTask
 * request from HttpEngine and attaches a callback. refreshGlobalSwitch only calls
 * fetchGlobalSwitch. Apart from a non-zero request id, every callback path writes a value, and the
 * switch is set to enabled whenever no usable response arrives.
 */
package like;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.LikeGlobalSwitchRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LikeGlobalSwitchResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class LikeSwitchFetcher {

    public static void fetchGlobalSwitch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9085, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        LikeGlobalSwitchRequest request = new LikeGlobalSwitchRequest();
        request.datakey = "";
        // The builder chain sets the pending state, the request object as the tag, and the
        // callback.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setStatePending()
                .setTag(request)
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(9084, (short) 1);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 1, this);
                        }
                    }

                    @Override
                    public void onSuccess(int requestId, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9084, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(requestId), requestData, responseData});
                            return;
                        }
                        // Only a request id of 0 is handled; for any other id the stored switch is
                        // left unchanged.
                        if (requestId != 0) {
                            return;
                        }

                        // The result is cast to LikeGlobalSwitchResponse. A null result enables
                        // likes; otherwise response.state is stored as it is.
                        LikeGlobalSwitchResponse response = (LikeGlobalSwitchResponse) responseData.getResult();
                        if (response != null) {
                            LikeSwitch.getInstance().setEnabled(response.state);
                        } else {
                            LikeSwitch.getInstance().setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(int requestId, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9084, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, Integer.valueOf(requestId), requestData, responseData, throwable);
                            return;
                        }
                        // A failed request enables likes rather than keeping the last stored
                        // value, so a network error turns the feature on.
                        LikeSwitch.getInstance().setEnabled(true);
                    }
                })
                .getRequestType();
    }

    public static void refreshGlobalSwitch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9085, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        // Has the same effect as fetchGlobalSwitch, but its own redirect index lets this entry
        // point be redirected separately.
        fetchGlobalSwitch();
    }

    public LikeSwitchFetcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9085, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
