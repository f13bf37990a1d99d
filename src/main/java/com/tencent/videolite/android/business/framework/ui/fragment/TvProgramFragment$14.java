/*
 * Callback for the cancel-subscribe book action request that turns the server reply into feedback.
 * A failure goes to the base class and is logged with its error code. A success goes to the base
 * class first, and then the BookActionResponse is checked step by step. Only when its errCode is 0
 * is TvProgramFragment$14$1 posted to show its toast. A redirector for id 4573 can replace the
 * constructor and both callbacks.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
public class TvProgramFragment$14 extends BaseRequest.RequestCallback {
    public final TvProgramFragment this$0;

    public TvProgramFragment$14(TvProgramFragment tvProgramFragment) {
        this.this$0 = tvProgramFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4573, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) tvProgramFragment);
        }
    }

    @Override // lib.app.common.core.network.http.callback.BaseRequest.RequestCallback
    public void onFailure(int errorCode, RequestData httpRequest, ResponseData channelError, Throwable throwable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4573, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, Integer.valueOf(errorCode), httpRequest, channelError, throwable);
        } else {
            // Calling super first keeps whatever handling the base RequestCallback does. The log
            // records only errorCode, not the throwable or the response.
            super.onFailure(errorCode, httpRequest, channelError, throwable);
            LogTools.logError("TvProgramFragment", "BookActionRequest cancelSubscribe onFailure: " + errorCode);
        }
    }

    @Override // lib.app.common.core.network.http.callback.BaseRequest.RequestCallback
    public void onSuccess(int statusCode, RequestData httpRequest, ResponseData channelError) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4573, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), httpRequest, channelError});
            return;
        }
        super.onSuccess(statusCode, httpRequest, channelError);
        // The parameter named channelError carries the response here. Its result is cast to
        // BookActionResponse, so a different result type would throw ClassCastException.
        BookActionResponse bookActionResponse = (BookActionResponse) channelError.getResult();
        // A null result ends the callback with no log and no toast.
        if (bookActionResponse == null) {
            return;
        }
        // Checked before any feedback because both ToastHelper and the posted runnable use
        // mContext.
        if (this.this$0.mContext == null) {
            LogTools.logError("TvProgramFragment", "BookActionRequest cancelSubscribe: mContext is null or holder is null");
            return;
        }
        // Any non-zero errCode, for example 1, logs the code and shows the server's errMsg as a
        // short toast instead of posting the success toast.
        if (bookActionResponse.errCode != 0) {
            LogTools.logError("TvProgramFragment", "BookActionRequest cancelSubscribe errCode:" + bookActionResponse.errCode);
            ToastHelper.showShortToast(this.this$0.mContext, bookActionResponse.errMsg);
            return;
        }
        // The post defers the toast to a later run, and that runnable checks mContext again before
        // using it.
        HandlerUtils.post(new TvProgramFragment$14$1(this));
    }
}
