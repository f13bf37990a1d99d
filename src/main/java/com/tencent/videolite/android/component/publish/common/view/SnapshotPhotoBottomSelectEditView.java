/*
 * Builds a bottom bar with an edit button and a next button from an inflated layout, routing both
 * through a DebounceClickListener to this view's onClick. onClick tells the two buttons apart by
 * view id, calls onEditClick or onClick on the OnInteractListener, and reports every click to
 * EventCollector. The edit button is dimmed when disabled, while the next button only changes its
 * enabled state. Each method hands off to a PatchRedirectCenter redirector and returns early when
 * one is present.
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

public class SnapshotPhotoBottomSelectEditView extends ConstraintLayout implements View.OnClickListener {

    public TextView mTvEdit;
    public TextView mTvNext;

    public OnInteractListener mOnInteractListener;

    /**
     * Runs the full two-argument setup first. The redirector check afterwards does not return, so
     * a redirector here runs in addition to that setup.
     */
    public SnapshotPhotoBottomSelectEditView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8447, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public SnapshotPhotoBottomSelectEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8447, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        View.inflate(context, R.layout.widget_snapshot_photo_bottom_select_view, this);
        mTvEdit = findViewById(R.id.tv_edit);
        mTvNext = findViewById(R.id.mTvNext);
        mTvEdit.setOnClickListener(new DebounceClickListener(this));
        mTvNext.setOnClickListener(new DebounceClickListener(this));
        // setText changes only the next button's label; the edit button keeps the text from the
        // layout.
        setText("完成");
    }

    /**
     * The enabled state is also shown through transparency: the button is drawn at alpha 1 when
     * enabled and 0.6 when disabled.
     */
    public void setEditEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8447, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enable);
            return;
        }
        mTvEdit.setEnabled(enable);
        if (enable) {
            mTvEdit.setAlpha(1f);
        } else {
            mTvEdit.setAlpha(0.6f);
        }
    }

    public void setNextEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8447, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, enable);
            return;
        }
        mTvNext.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8447, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, v);
            return;
        }
        // Ids other than tv_edit and mTvNext call no listener method, and a null listener is
        // skipped. Either way, the click is still reported to EventCollector.
        int id = v.getId();
        if (id == R.id.tv_edit) {
            if (mOnInteractListener != null) {
                mOnInteractListener.onEditClick(v);
            }
        } else if (id == R.id.mTvNext) {
            if (mOnInteractListener != null) {
                mOnInteractListener.onClick(v);
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    public void setOnInteractListener(OnInteractListener onInteractListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8447, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onInteractListener);
            return;
        }
        mOnInteractListener = onInteractListener;
    }

    public void setText(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8447, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, text);
            return;
        }
        mTvNext.setText(text);
    }

    /**
     * Implementers must provide both methods. onEditClick receives taps on the edit button and
     * onClick receives taps on the next button, each given the tapped view.
     */
    public interface OnInteractListener {

        void onEditClick(View v);

        void onClick(View v);
    }
}
