/*
 * Builds a bottom bar from an inflated layout with a single next button. The two-argument
 * constructor inflates the layout, finds mTvNext and wires it through a DebounceClickListener to
 * this view's onClick. onClick forwards the tap to the OnInteractListener and then reports it to
 * EventCollector. Every method first asks PatchRedirectCenter for a redirector; when one is
 * returned, the call is handed to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.component.publish.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import app.ui.util.DebounceClickListener;

public class CommunityBottomSelectView extends ConstraintLayout implements View.OnClickListener {

    public TextView mTvNext;

    public OnInteractListener mOnInteractListener;

    /**
     * Delegates to the two-argument constructor first, so the layout is already inflated and wired
     * before the redirector check. Unlike the other methods, this one does not return after
     * redirecting, so a redirector here runs in addition to the normal setup.
     */
    public CommunityBottomSelectView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8444, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public CommunityBottomSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8444, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        View.inflate(context, R.layout.widget_community_bottom_select_view, this);
        mTvNext = findViewById(R.id.mTvNext);
        // The button's clicks go to a DebounceClickListener that wraps this view, and from there
        // they reach onClick below.
        mTvNext.setOnClickListener(new DebounceClickListener(this));
        setText("完成");
    }

    /**
     * Only toggles the enabled state; unlike the edit button in the snapshot bar, no alpha change
     * is applied.
     */
    public void setNextEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8444, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enable);
            return;
        }
        mTvNext.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8444, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, v);
            return;
        }
        // Only the next button's id reaches the listener, and a null listener is skipped silently.
        // The click is still reported to EventCollector in every case.
        int id = v.getId();
        if (id == R.id.mTvNext) {
            if (mOnInteractListener != null) {
                mOnInteractListener.onClick(v);
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    public void setOnInteractListener(OnInteractListener onInteractListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8444, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, onInteractListener);
            return;
        }
        mOnInteractListener = onInteractListener;
    }

    /**
     * The constructor calls this with the default label, so mTvNext must already be found before
     * it runs.
     */
    public void setText(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8444, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, text);
            return;
        }
        mTvNext.setText(text);
    }

    public interface OnInteractListener {

        void onClick(View v);
    }
}
