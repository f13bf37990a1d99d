/*
 * Subclass of LoadingPlaceHolderView that only forwards the three standard view constructors, so
 * it can be created from code or from XML layouts.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.util.AttributeSet;

public class DeepSightTabLoadingPlaceHolderView extends LoadingPlaceHolderView {

    public DeepSightTabLoadingPlaceHolderView(Context context) {
        super(context);
    }

    public DeepSightTabLoadingPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeepSightTabLoadingPlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
