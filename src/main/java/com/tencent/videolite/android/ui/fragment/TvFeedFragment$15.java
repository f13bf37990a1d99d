package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.TVCircleCardListResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

/**
 * Callback for a TVCircleCardListResponse request. It is built with the fragment and two strings
 * that are carried through to the list update.
 */
public class TvFeedFragment$15 extends BaseRequest.RequestCallback {
    public final TvFeedFragment this$0;
    /**
     * These are passed unchanged to updateCircleCardList once a response is accepted. This class
     * does nothing else with them.
     */
    public final String firstValue;
    public final String secondValue;

    public TvFeedFragment$15(final TvFeedFragment this$0, final String firstValue, final String secondValue) {
        super();
        this.this$0 = this$0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16022, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this$0, firstValue, secondValue);
        }
    }

    @Override
    public void onFailure(final int n, final RequestData requestData, final ResponseData responseData, final Throwable t) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16022, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Integer.valueOf(n), requestData, responseData, t);
            return;
        }
        // The throwable is dereferenced here and again by getMessage below, so this path needs it
        // to be non-null.
        t.printStackTrace();
        LogTools.dispatchAction("SimpleTracer", "TvFeedFragment", "TVCircleCardListResponse onFailure", n + " " + t.getMessage());
    }

    @Override
    public void onSuccess(final int n, final RequestData requestData, final ResponseData responseData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16022, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(n), requestData, responseData});
            return;
        }
        // A non-zero n counts as a rejected request even though onSuccess was called. The code is
        // logged and the result is never read.
        if (n != 0) {
            LogTools.dispatchAction("SimpleTracer", "TvFeedFragment", "TVCircleCardListResponse onSuccess", "statusCode   " + n);
            return;
        }
        final TVCircleCardListResponse tvCircleCardListResponse = (TVCircleCardListResponse) responseData.getResult();
        // A null result or null data returns silently. Every other rejection path logs a
        // SimpleTracer action first.
        if (tvCircleCardListResponse != null && tvCircleCardListResponse.data != null) {
            if (tvCircleCardListResponse.errCode != 0) {
                LogTools.dispatchAction("SimpleTracer", "TvFeedFragment", "TVCircleCardListResponse onSuccess", tvCircleCardListResponse.errCode + "  " + tvCircleCardListResponse.errMsg);
                return;
            }
            // The update is posted through HandlerUtils instead of being applied here, so
            // updateCircleCardList runs later on the handler's thread rather than inside this
            // callback.
            HandlerUtils.post(new TvFeedFragment$15$1(this, tvCircleCardListResponse));
        }
    }
}
