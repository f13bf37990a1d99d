/*
 * Request callback for the bottom-tab bubble data. On success it casts the result to
 * AppBottomTabBubbleResponse and posts a HomeActivity$24$1, so getCircleRefresh runs through
 * HandlerUtils and not inside the callback. On failure it only prints the stack trace.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class HomeActivity$24 extends BaseRequest.RequestCallback {
    public final HomeActivity homeActivity;

    @Override
    public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable th) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15490, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Integer.valueOf(i), requestData, responseData, th);
            return;
        }
        // Failure leaves the bubble UI as it was: there is no retry and no call into the activity.
        th.printStackTrace();
    }

    @Override
    public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15490, (short) 2);
        if (redirector != null) {
            // This redirect passes its arguments as an explicit Object array, while the other
            // slots pass them one by one.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(i), requestData, responseData});
            return;
        }
        // The cast assumes the request was built for this response type, and any other result
        // class would throw ClassCastException here.
        AppBottomTabBubbleResponse response = (AppBottomTabBubbleResponse) responseData.getResult();
        // A null result ends the callback with no UI update and nothing posted.
        if (response == null) {
            return;
        }
        HandlerUtils.post(new HomeActivity$24$1(this, response));
    }

    /**
     * The superclass constructor runs before the activity is stored, and the redirector sees both.
     */
    public HomeActivity$24(HomeActivity activity) {
        super();
        this.homeActivity = activity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15490, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }
}
