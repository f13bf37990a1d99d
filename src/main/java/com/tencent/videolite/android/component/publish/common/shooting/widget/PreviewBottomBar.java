/*
 * Bottom bar for a preview screen, holding a back button and a complete button inflated from a
 * layout. Both buttons send clicks through DebounceClickListener to onClick. onClick picks the
 * InteractListener's retry or complete callback by view id, then reports the click to
 * EventCollector.
 */
package com.tencent.videolite.android.component.publish.common.shooting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import app.ui.util.DebounceClickListener;

public class PreviewBottomBar extends RelativeLayout implements View.OnClickListener {

    public TextView backButton;
    public TextView completeButton;
    public InteractListener interactListener;

    public PreviewBottomBar(Context context) {
        this(context, null);
    }

    public PreviewBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children directly to this
        // RelativeLayout, which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.widget_preview_bottom_bar, this);
        backButton = findViewById(R.id.mBtnBack);
        completeButton = findViewById(R.id.mBtnNext);

        // Both buttons share one handler; onClick tells them apart by id.
        backButton.setOnClickListener(new DebounceClickListener(this));
        completeButton.setOnClickListener(new DebounceClickListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button maps to onRetryClick.
        if (id == R.id.mBtnBack) {
            if (interactListener != null) interactListener.onRetryClick(v);
        } else if (id == R.id.mBtnNext) {
            if (interactListener != null) interactListener.onCompleteClick(v);
        }
        // Runs for every click, even when no listener is set or the id matches neither button.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Changes only the complete button's label.
     */
    public void setCompleteBtnTxt(String txt) {
        completeButton.setText(txt);
    }

    public void setOnInteractListener(InteractListener listener) {
        this.interactListener = listener;
    }

    public interface InteractListener {

        /**
         * 重试点击
         *
         * @param v 点击的view
         */
        void onRetryClick(View v);

        /**
         * 完成点击
         *
         * @param v 点击的view
         */
        void onCompleteClick(View v);
    }
}
