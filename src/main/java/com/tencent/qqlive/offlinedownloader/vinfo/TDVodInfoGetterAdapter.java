/*
 * Adapts the downloader core's ITDVideoInfoGetter interface onto an ITDVideoInfoRequest, which the
 * constructor sets to a TDVodInfoRequest built from the given Context. Each request is passed
 * straight through, and the core's listener is wrapped so that every success or failure comes back
 * with the same reqId and payload. When the caller passes no listener, the results are dropped.
 */
package com.tencent.qqlive.offlinedownloader.vinfo;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.core.vinfo.ITDVideoInfoGetter;

public class TDVodInfoGetterAdapter implements ITDVideoInfoGetter {

    /**
     * Public and non-final, so code outside this class can swap in another request implementation
     * after construction; request dereferences it with no null check.
     */
    public ITDVideoInfoRequest mVideoInfoRequest;

    public TDVodInfoGetterAdapter(Context context) {
        // Every method here first asks PatchRedirectCenter for a redirector keyed by class id
        // 14578 and a per-method index; when one is returned, the call and its arguments go to it
        // and the body below is skipped, so mVideoInfoRequest stays unset in that case.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14578, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        mVideoInfoRequest = new TDVodInfoRequest(context);
    }

    @Override
    public int request(TDVInfoRequestParams params, IVideoInfoListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14578, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this, params, listener);
        }
        // The int returned is whatever the wrapped request returns, unchanged.
        return mVideoInfoRequest.request(params, new ITDVideoInfoRequest.IVideoInfoListener() {
            {
                // Instance initializer of the wrapper (class id 14577); unlike the methods it has
                // no return after redirecting, since there is nothing after it to skip.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14577, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, TDVodInfoGetterAdapter.this, listener);
                }
            }

            @Override
            public void onSuccess(int reqId, TDVideoInfo info) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14577, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, reqId, info);
                    return;
                }
                if (listener != null) {
                    listener.onSuccess(reqId, info);
                }
            }

            @Override
            public void onFailure(int reqId, TDVInfoError error) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14577, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, reqId, error);
                    return;
                }
                if (listener != null) {
                    listener.onFailure(reqId, error);
                }
            }
        });
    }
}
