/*
 * Loading animation that follows page-load progress through PageLoadListener, shown and animated
 * while loading and hidden when done.
 */
package com.tencent.videolite.android.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

import app.h5.view.PageLoadListener;

public class H5LoadAnimView extends LoadingFlashView implements PageLoadListener {

    public static final int FINISH_PROGRESS = 100;

    public H5LoadAnimView(Context context) {
        super(context);
    }

    public H5LoadAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5LoadAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loading(int pro) {
        if (pro == FINISH_PROGRESS) {
            // 加载完成时隐藏并停止动画
            UIHelper.setViewVisibility(this, INVISIBLE);
            clearAnimation();
        } else {
            UIHelper.setViewVisibility(this, VISIBLE);
            startAnimation(null);
        }

    }

    @Override
    public void finish() {
        UIHelper.setViewVisibility(this, GONE);
    }
}
