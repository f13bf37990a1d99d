/*
 * Subclass that adds no behaviour of its own: each constructor passes its arguments to
 * LoadingPlaceHolderView, so it looks and works as that view does.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-page loading placeholder of the deep sight channel pages.
 */
public class DeepSightLoadingPlaceHolderView extends LoadingPlaceHolderView {

    public DeepSightLoadingPlaceHolderView(Context context) {
        super(context);
    }

    public DeepSightLoadingPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeepSightLoadingPlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
