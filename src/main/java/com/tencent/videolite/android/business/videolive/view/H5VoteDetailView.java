/*
 * Hosts the vote-detail H5 view and turns the page's dismiss call into a Java callback.
 * getJsApiImpl builds one DismissVoteJsApi on first use and attaches a listener that forwards the
 * dismissed option id to whatever VoteCloseListener is set when the dismiss happens. Each method
 * and constructor first asks PatchRedirectCenter for a redirector under its own id. When one is
 * returned, the call is handed to it, and where the method then returns, its normal body is
 * skipped.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

import app.live.comment.ui2.DismissVoteJsApi;

/**
 * 点击投票详情页h5组件
 */
public class H5VoteDetailView extends H5InteractView {

    /**
     * Created on the first getJsApiImpl call and then reused, so repeated calls return the same
     * instance.
     */
    public DismissVoteJsApi jsApi3;
    /**
     * Read when a dismiss happens, not captured when the JS API is built, so it may be set before
     * or after getJsApiImpl; while it is null, dismissals are dropped.
     */
    public VoteCloseListener closeVoteListener;

    @Override
    public BaseJsApi getJsApiImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6030, (short) 4);
        if (redirector != null) {
            return (BaseJsApi) redirector.redirect((short) 4, this);
        }
        if (jsApi3 == null) {
            // The activity is looked up from the view's context only once, when the JS API is
            // first built.
            jsApi3 = new DismissVoteJsApi(H5InteractView.findActivity(getContext()));
            jsApi3.setDismissListener(new DismissVoteJsApi.VoteDismissListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6028, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, H5VoteDetailView.this);
                    }
                }

                @Override
                public void onDismissed(String optionId) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6028, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, optionId);
                        return;
                    }
                    if (closeVoteListener != null) {
                        closeVoteListener.onVoteClosed(optionId);
                    }
                }
            });
        }
        return jsApi3;
    }

    /**
     * Only stores the listener; it takes effect on the next dismiss without rebuilding jsApi3.
     */
    public void setCloseVoteH5Listener(VoteCloseListener closeVoteListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6030, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, closeVoteListener);
        } else {
            this.closeVoteListener = closeVoteListener;
        }

    }

    public H5VoteDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6030, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
        }
    }

    public H5VoteDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6030, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public H5VoteDetailView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6030, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    /**
     * Receives the option id exactly as DismissVoteJsApi passes it to onDismissed.
     */
    public interface VoteCloseListener {
        void onVoteClosed(String optionId);
    }
}
