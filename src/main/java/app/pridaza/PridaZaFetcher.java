/*
 * Sets up a request for H5 skip-scheme configuration and stores the answer in KvConfig.
 * fetchPridaZa builds an H5PridaZaRequest, makes it the tag of a JceHttpPostTask created through
 * HttpEngine, and attaches a callback. When the callback gets a result code of 0, it turns the
 * response's configs list into an H5SkipSchemeInfoModel and saves it in KvConfig.h5SkipSchemeInfo.
 * Nonzero codes, null results and failures leave the stored value as it was.
 */
package app.pridaza;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.H5PridaZaRequest;
import com.tencent.videolite.android.datamodel.cctvjce.H5PridaZaResponse;
import com.tencent.videolite.android.datamodel.cctvjce.H5SkipSchemeInfo;
import com.tencent.videolite.android.datamodel.model.H5SkipSchemeInfoModel;

import java.util.ArrayList;

import app.config.flags.KvConfig;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class PridaZaFetcher {
    public static void fetchPridaZa() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2201, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        H5PridaZaRequest request = new H5PridaZaRequest();
        request.dataKey = "";
        HttpEngine.createRequest(JceHttpPostTask.class).setStatePending().setTag(request).setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2200, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this);
                }
            }

            @Override
            public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2200, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, Integer.valueOf(i), requestData, responseData);
                    return;
                }
                // A nonzero result code ends here without touching the stored configuration.
                if (i != 0) {
                    return;
                }
                H5PridaZaResponse h5PridaZaResponse = (H5PridaZaResponse) responseData.getResult();
                // A null result also leaves KvConfig unchanged, but a null configs list is passed
                // to createModel as is.
                if (h5PridaZaResponse != null) {
                    ArrayList<H5SkipSchemeInfo> arrayList = h5PridaZaResponse.configs;
                    KvConfig.h5SkipSchemeInfo.set(H5SkipSchemeInfoModel.createModel(arrayList));
                }
            }

            @Override
            public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable th) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2200, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, Integer.valueOf(i), requestData, responseData, th);
                }
            }
        }).getRequestType();
    }

    public PridaZaFetcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2201, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
