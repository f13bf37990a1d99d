/*
 * Declares an H5 interaction view that adds no behaviour to H5InteractView: its constructors pass
 * straight through, and the JS API getter returns the parent's value.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

public class JalmeRexH5View extends H5InteractView {

    public JalmeRexH5View(Context context) {
        super(context);
    }

    public JalmeRexH5View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JalmeRexH5View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the parent's implementation unchanged.
     */
    @Override
    public BaseJsApi getJsApiImpl() {
        return super.getJsApiImpl();
    }
}
