/*
 * Sends the update-check request as a JceHttpPostTask and relays the outcome to an
 * UpgradeResultCallback. execute builds an AppUpdateRequest, attaches it as the tag of a pending
 * task from HttpEngine, registers a callback and starts the task. A failure forwards the
 * Throwable, and a success forwards the ResponseData, the input type UpdateChecker.parseResponse
 * accepts. Each method first defers to a PatchRedirectCenter redirector when one exists.
 */
package n.z.h0.a.upgrade2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.upgrade.constants.SourceType;
import com.tencent.videolite.android.datamodel.cctvjce.AppUpdateRequest;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.upgrade.callback.UpgradeResultCallback;
import upgrade.request.UpgradeRequester;

/**
 * Desc: JCE 请求任务
 */
public class UpdateRequestTask extends UpgradeRequester {

    public UpdateRequestTask() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9751, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void execute(SourceType fromType, final UpgradeResultCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9751, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, fromType, callback);
            return;
        }
        // The request object travels as the task's tag, set before the state is marked pending and
        // the task is executed.
        AppUpdateRequest request = buildRequest(fromType);
        BaseRequest updateTask =
                HttpEngine.createRequest(JceHttpPostTask.class)
                        .setTag(request)
                        .setStatePending()
                        .setCallback(new BaseRequest.RequestCallback() {
                            {
                                // The initializer only notifies the redirector; it cannot stop the
                                // callback from being created.
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9750, (short) 1);
                                if (redirector != null) {
                                    redirector.redirect((short) 1, this, UpdateRequestTask.this, callback);
                                }
                            }

                            @Override
                            public void onFailure(int httpCode, RequestData request, ResponseData response, Throwable error) {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9750, (short) 3);
                                if (redirector != null) {
                                    redirector.redirect((short) 3, this, Integer.valueOf(httpCode), request, response, error);
                                    return;
                                }
                                // Prints the stack trace and passes the error on; httpCode and
                                // response are not used.
                                error.printStackTrace();
                                callback.onFailure(error);
                            }

                            @Override
                            public void onSuccess(int httpCode, RequestData request, ResponseData response) {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9750, (short) 2);
                                if (redirector != null) {
                                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(httpCode), request, response});
                                    return;
                                }
                                // Only httpCode 0 counts as success. Any other code returns
                                // without calling callback, so the caller hears of neither success
                                // nor failure.
                                if (httpCode != 0) {
                                    return;
                                }
                                // Forwards the whole ResponseData, not the parsed result inside
                                // it.
                                callback.onSuccess(response);
                            }
                        });
        // Starts the task; results come back only through the callback above.
        updateTask.execute();
    }

    private AppUpdateRequest buildRequest(SourceType fromType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9751, (short) 3);
        if (redirector != null) {
            return (AppUpdateRequest) redirector.redirect((short) 3, this, fromType);
        }
        // Each request carries an empty datakey, and no other field is set here.
        AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
        appUpdateRequest.datakey = "";
        return appUpdateRequest;
    }


}
