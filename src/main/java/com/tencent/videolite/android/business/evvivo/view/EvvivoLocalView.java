/*
 * A debug variant of the middle layer view that forces debug mode on and always reports no local
 * bundle; its constructors only forward to the parent.
 */
package com.tencent.videolite.android.business.evvivo.view;

import android.content.Context;
import android.util.AttributeSet;

public class EvvivoLocalView extends EvvivoMiddleLayerView {
    public EvvivoLocalView(Context context) {
        super(context);
    }

    public EvvivoLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvvivoLocalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isDebugMode() {
        return true;
    }

    @Override
    public boolean hasLocalBundle() {
        // Unlike the business variant, this ignores jsFilePath and coreJsFilePath entirely.
        return false;
    }
}
