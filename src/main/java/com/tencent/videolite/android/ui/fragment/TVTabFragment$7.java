/*
 * Network callback for the fragment's channel list request. Neither outcome touches the fragment
 * directly: each posts a Runnable through HandlerUtils.post, TVTabFragment$7$1 carrying the
 * response on success and TVTabFragment$7$2 on failure. Those runnables update TVTabFragment and
 * clear isLoading. When a patch redirector for id 15877 is registered, it takes over each call
 * instead.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class TVTabFragment$7
extends BaseRequest.RequestCallback {
    public final TVTabFragment this$0;

    public TVTabFragment$7(TVTabFragment tVTabFragment) {
        this.this$0 = tVTabFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15877, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)tVTabFragment);
        }
    }

    @Override
    public void onFailure(int n2, RequestData requestData, ResponseData responseData, Throwable throwable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15877, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, (Object)this, (Object)n2, (Object)requestData, (Object)responseData, (Object)throwable);
            return;
        }
        // Failure details are only printed to the stack trace output. The posted fallback then
        // loads the saved channel list.
        throwable.printStackTrace();
        HandlerUtils.post(new TVTabFragment$7$2(this));
    }

    @Override
    public void onSuccess(int n2, RequestData requestData, ResponseData responseData) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15877, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, new Object[]{this, n2, requestData, responseData});
            return;
        }
        // The response is captured in the Runnable, so its result is read later when the posted
        // task runs.
        HandlerUtils.post(new TVTabFragment$7$1(this, responseData));
    }
}
