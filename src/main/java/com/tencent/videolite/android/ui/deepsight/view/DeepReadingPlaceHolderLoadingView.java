package com.tencent.videolite.android.ui.deepsight.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;

public class DeepReadingPlaceHolderLoadingView extends LoadingPlaceHolderView {

    public DeepReadingPlaceHolderLoadingView(Context context) {
        super(context);
    }

    public DeepReadingPlaceHolderLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeepReadingPlaceHolderLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
