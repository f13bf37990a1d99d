/*
 * A production variant of the middle layer view. It turns debug mode off and reports a local
 * bundle only when both the inherited jsFilePath and coreJsFilePath are set.
 */
package com.tencent.videolite.android.business.evvivo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

public class EvvivoBusinessView extends EvvivoMiddleLayerView {
    public EvvivoBusinessView(Context context) {
        super(context);
    }

    public EvvivoBusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvvivoBusinessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public boolean hasLocalBundle() {
        // TextUtils.isEmpty treats null and "" alike, so if either path is unset or blank the
        // result is false.
        return !TextUtils.isEmpty(jsFilePath) && !TextUtils.isEmpty(coreJsFilePath);
    }
}
