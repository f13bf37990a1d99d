/*
 * Extends the platform android.webkit.WebView with the same host hooks as CustomMttWebView, but
 * overrides the view methods directly instead of going through an X5 callback client. Touch events
 * record the position and notify an optional listener. Scroll changes are reported as deltas, and
 * over-scroll calls are mirrored to an optional callback before the normal handling runs.
 */
package com.tencent.qqlive.module.jsapi.webview;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class CustomSysWebView extends WebView {
    /**
     * There is one listener slot, and addOnTouchListener replaces any earlier listener.
     */
    public View.OnTouchListener mOnTouchListener = null;
    public OverScrollByCallBack mScrollByCallBack;
    public OnScrollChangedCallback mOnScrollChangedCallback;

    /**
     * Last touch position, truncated to int; both are 0 before any touch.
     */
    public int touchX;
    public int touchY;

    public CustomSysWebView(Context context) {
        super(context);
        removeSearchBox();
    }

    public CustomSysWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeSearchBox();
    }

    public CustomSysWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        removeSearchBox();
    }

    //删除系统内核注入的搜索框等接口
    private void removeSearchBox() {
        // A single try covers all three removals, so an exception from one skips the remaining
        // calls.
        try {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addOnTouchListener(View.OnTouchListener listener) {
        mOnTouchListener = listener;
    }

    public Point getTouchPoint() {
        // A fresh Point on each call, holding a snapshot of the last touch.
        return new Point(touchX, touchY);
    }

    public void setScrollByCallBack(OverScrollByCallBack scrollByCallBack) {
        mScrollByCallBack = scrollByCallBack;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    // --------- dispatch event ---------

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs before the callback, and the callback gets differences: t=250, oldt=200 gives
        // a vertical delta of 50.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener's result is ignored, and the event always goes on to super.onTouchEvent.
        if (mOnTouchListener != null) {
            mOnTouchListener.onTouch(this, event);
        }
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                boolean isTouchEvent) {
        // The callback only observes; the value returned is always the one from
        // super.overScrollBy.
        if (mScrollByCallBack != null) {
            mScrollByCallBack.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                    scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }

}
