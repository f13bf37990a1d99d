/*
 * Shows an H5 page for live-room subscribe and share in a web view with a transparent background,
 * and ignores drag moves. The page's JS API is a SubscribeShareApi created on first request; its
 * callbacks let the page hide this view, ask whether it is visible, and clear touchActive.
 * showWithSource makes the view visible and tells the page where it was opened from. destroy
 * releases the API after the base view.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

/**
 * 直播间订阅分享的 H5 视图
 */
public class SubscribeShareView extends H5InteractView {

    /**
     * Set true again at the start of every gesture and set false by the page through the
     * setScrollEnabled callback.
     */
    public boolean touchActive = true;

    /**
     * Stays null until getJsApiImpl first runs, which is why showWithSource and destroy check it.
     */
    public SubscribeShareApi subscribeApi;

    public SubscribeShareView(Context context) {
        super(context);
        initView();
    }

    public SubscribeShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SubscribeShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLoadingStyle(2);
        getInnerWebview().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDragMoved(int deltaX, int deltaY) {
        // Dragging is ignored for this view.
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new gesture re-arms the flag, so a false value lasts at most until the next
        // touch-down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchActive = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public BaseJsApi getJsApiImpl() {
        // Later calls return the same instance, so the callback is attached only once.
        if (subscribeApi == null) {
            subscribeApi = new SubscribeShareApi(H5InteractView.findActivity(getContext()));
            subscribeApi.setSubscribeCallBack(new SubscribeShareApi.SubscribeCallback() {

                @Override
                public void hideView() {
                    UIHelper.setViewVisibility(SubscribeShareView.this, View.GONE);
                }

                @Override
                public boolean isViewVisible() {
                    return UIHelper.isVisible(SubscribeShareView.this);
                }

                @Override
                public void setScrollEnabled(boolean enabled) {
                    touchActive = false;
                }
            });
        }
        return subscribeApi;
    }

    public void hide() {
        UIHelper.setViewVisibility(SubscribeShareView.this, View.GONE);
    }

    public void showWithSource(SubscribeShareApi.Source source) {
        // Runs later through HandlerUtils, so both the visibility change and the page notification
        // happen in the posted task, not during this call.
        HandlerUtils.post(() -> {
            UIHelper.setViewVisibility(SubscribeShareView.this, View.VISIBLE);
            // If the API was never requested, the view is still shown but the page gets no show
            // notification.
            if (subscribeApi != null) {
                subscribeApi.callPageShow(source);
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (subscribeApi != null) {
            subscribeApi.onDestroy();
        }
    }
}
