/*
 * Relays record-loading results to at most one ITDLoadRecordDataListener, the one last passed to
 * setListener, by posting each call through the inherited post(). Both callbacks skip posting when
 * no listener is set. They also read the field again inside the posted Runnable, so a listener
 * cleared after posting is skipped and a replacement is called instead.
 */
package com.tencent.qqlive.offlinedownloader.core;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.ITDLoadRecordDataListener;

/**
 * 加载数据listener代理
 */
public class TDRecordDataListenerWrapper extends TDBaseListenerWrapper implements ITDLoadRecordDataListener {

    /**
     * Single slot. setListener overwrites it, and setting it to null turns delivery off.
     */
    public ITDLoadRecordDataListener mRecordDataListener;

    public TDRecordDataListenerWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14482, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public void setListener(ITDLoadRecordDataListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14482, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, listener);
            return;
        }
        mRecordDataListener = listener;
    }

    @Override
    public void onLoadRecordDataSuccess(String businessId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14482, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, businessId);
            return;
        }
        // Returning early avoids posting a Runnable that would find no listener and do nothing.
        if (mRecordDataListener == null) {
            return;
        }
        post(() -> {
            IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(14482, (short) 6);
            if (postRedirector != null) {
                postRedirector.redirect((short) 6, this, businessId);
                return;
            }
            // The field is read into a local once, so the null check and the call use the same
            // object even if setListener changes the field in between.
            ITDLoadRecordDataListener listener = mRecordDataListener;
            if (listener != null) {
                listener.onLoadRecordDataSuccess(businessId);
            }
        });
    }

    @Override
    public void onLoadRecordDataFailed(String businessId, int errorCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14482, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, businessId, errorCode);
            return;
        }
        if (mRecordDataListener == null) {
            return;
        }
        post(() -> {
            IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(14482, (short) 5);
            if (postRedirector != null) {
                postRedirector.redirect((short) 5, this, businessId, errorCode);
                return;
            }
            // The failure goes to whichever listener is set when the Runnable runs, which may not
            // be the one that was set when the failure was reported.
            ITDLoadRecordDataListener listener = mRecordDataListener;
            if (listener != null) {
                listener.onLoadRecordDataFailed(businessId, errorCode);
            }
        });
    }
}
