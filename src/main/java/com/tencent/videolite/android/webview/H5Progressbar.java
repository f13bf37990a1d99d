/*
 * Thin page-load progress bar that follows PageLoadListener callbacks, inflated from a layout into
 * this frame.
 */
package com.tencent.videolite.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.h5.view.PageLoadListener;

public class H5Progressbar extends FrameLayout implements PageLoadListener {

    public ProgressBar progressBar;

    public H5Progressbar(Context context) {
        this(context, null);
    }

    public H5Progressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H5Progressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with this as the parent attaches the layout to the frame, so the returned root is
     * this frame and the bar is found inside it.
     */
    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.h5_progressbar, this);
        progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @Override
    public void loading(int pro) {
        if (progressBar == null)
            return;
        if (pro == 100) {
            // 加载完成时隐藏进度条
            UIHelper.setViewVisibility(this, INVISIBLE);
        } else {
            UIHelper.setViewVisibility(this, VISIBLE);
        }
        progressBar.setProgress(pro);
    }

    @Override
    public void finish() {
        if (progressBar == null)
            return;
        UIHelper.setViewVisibility(progressBar, INVISIBLE);
    }
}
