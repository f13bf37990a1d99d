/*
 * Hosts an H5 page whose script calls to switch a live stream or leave the page are passed to an
 * operation object set by the owner. The script bridge is built lazily on the first getJsApiImpl
 * call. It always forwards through the current jsApiOperation field, so the operation can be set
 * before or after the bridge exists, and calls that arrive while it is null are dropped. destroy
 * tears down the base view first and then the bridge.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

public class H5LiveOverLookView extends H5InteractView {

    /**
     * Created on the first getJsApiImpl call and reused after that; it stays null until then, so
     * destroy skips it.
     */
    public LiveOverLookJsApi liveOverLookJsApi;
    public LiveOverLookJsApi.LiveOverLookJsCallback jsApiOperation;

    public H5LiveOverLookView(Context context) {
        super(context);
        initLoadingStyle();
    }

    public H5LiveOverLookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoadingStyle();
    }

    public H5LiveOverLookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLoadingStyle();
    }

    /**
     * Every constructor applies the same loading style, so the view behaves the same whether it is
     * built in code or inflated.
     */
    private void initLoadingStyle() {
        setLoadingStyle(2);
    }

    @Override
    public BaseJsApi getJsApiImpl() {
        if (liveOverLookJsApi == null) {
            liveOverLookJsApi = new LiveOverLookJsApi(findActivity(getContext()));
            // Forward page calls to the operation set from outside, if any
            liveOverLookJsApi.bindJsApiOperation(new LiveOverLookJsApi.LiveOverLookJsCallback() {
                @Override
                public void switchLiveStream(String newPid,
                                             LiveOverLookJsApi.SwitchResultCallback callback) {
                    // The field is read at call time, so an operation set after the bridge was
                    // built is still used; with none set the result callback is never invoked.
                    if (jsApiOperation != null) {
                        jsApiOperation.switchLiveStream(newPid, callback);
                    }
                }

                @Override
                public void exitLiveStreamOverLookPage() {
                    if (jsApiOperation != null) {
                        jsApiOperation.exitLiveStreamOverLookPage();
                    }
                }
            });
        }
        return liveOverLookJsApi;
    }

    public void setJsApiOperation(LiveOverLookJsApi.LiveOverLookJsCallback jsApiOperation) {
        this.jsApiOperation = jsApiOperation;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (liveOverLookJsApi != null) {
            liveOverLookJsApi.onDestroy();
        }
    }
}
