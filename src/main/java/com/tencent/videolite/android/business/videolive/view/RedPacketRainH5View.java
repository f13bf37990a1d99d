/*
 * WebView-based interactive view for the red packet rain page. Each constructor sets loading style
 * 2 and a transparent inner WebView background. getJsApiImpl creates a single RedPacketRainJsApi
 * on first use, and its back callback hides the enclosing RedPacketRainView.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

public class RedPacketRainH5View extends H5InteractView {
    public RedPacketRainJsApi jsApi4;

    public RedPacketRainH5View(Context context) {
        super(context);
        initWebViewStyle();
    }

    /**
     * Only the grandparent is checked, so this works only when one container sits between this
     * view and the RedPacketRainView; any other nesting does nothing.
     */
    private void closeParentView() {
        ViewParent parent = getParent();
        if (parent != null) {
            ViewParent parent2 = parent.getParent();
            if (parent2 instanceof RedPacketRainView) {
                ((RedPacketRainView) parent2).hide();
            }
        }
    }

    private void initWebViewStyle() {
        setLoadingStyle(2);
        // 0 is fully transparent ARGB, so whatever lies behind the page shows through.
        getInnerWebview().setBackgroundColor(0);
    }

    @Override // com.tencent.videolite.android.business.webview.interact.H5InteractView
    public BaseJsApi getJsApiImpl() {
        // Created on the first call and reused after that, so the back callback is registered only
        // once.
        if (this.jsApi4 == null) {
            RedPacketRainJsApi redPacketRainJsApi = new RedPacketRainJsApi(findActivity(getContext()));
            this.jsApi4 = redPacketRainJsApi;
            redPacketRainJsApi.setCallBack(() -> closeParentView());
        }
        return this.jsApi4;
    }

    public RedPacketRainH5View(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initWebViewStyle();
    }

    public RedPacketRainH5View(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initWebViewStyle();
    }
}
