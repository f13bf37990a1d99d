/*
 * Extends the X5 (TBS SDK) WebView so scroll and touch events reach host callbacks. Each
 * constructor installs an X5WebViewEventHandler, whose callback client forwards the engine's view
 * events to the tbs_ methods here. Each tbs_ method first notifies the registered listener or
 * callback, if there is one, then passes the event on to the matching super_ method. The last
 * touch position is kept in touchX/touchY for getTouchPoint. When JSApiUtils.isDebug is set,
 * drawChild also paints the name of the active core and its versions over the content.
 */
package com.tencent.qqlive.module.jsapi.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;
import com.tencent.smtt.sdk.WebView;

public class CustomMttWebView extends WebView {
    public static final String TAG = "MttWebView";

    /**
     * There is a single listener slot, so addOnTouchListener replaces any earlier listener instead
     * of adding one; null means no listener is called.
     */
    public View.OnTouchListener mOnTouchListener = null;
    public OverScrollByCallBack mScrollByCallBack;

    public OnScrollChangedCallback mOnScrollChangedCallback;

    /**
     * Last touch position in view coordinates, truncated to int by tbs_onTouchEvent; both stay 0
     * until the first touch event arrives.
     */
    public int touchX;
    public int touchY;

    public CustomMttWebView(Context context) {
        super(context);
        // The handler's constructor also registers its callback client on this view, which is what
        // routes engine events into the tbs_ methods below.
        setWebViewClientExtension(new X5WebViewEventHandler(this));
        removeSearchBox();
    }

    public CustomMttWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClientExtension(new X5WebViewEventHandler(this));
        removeSearchBox();
    }

    public CustomMttWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWebViewClientExtension(new X5WebViewEventHandler(this));
        removeSearchBox();
    }

    //x5内核删除搜索框
    private void removeSearchBox() {
        // One try covers all three removals, so an exception from an earlier call skips the later
        // ones and is only printed.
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

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The overlay is drawn only when the debug flag is on; otherwise this is a plain
        // pass-through.
        if (JSApiUtils.isDebug) {
            // The child is drawn first so the text lands on top of it, and save/restore leaves the
            // canvas state unchanged for later children.
            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.save();

            Paint myTextPaint = new Paint();
            // 半透明红色
            myTextPaint.setColor(0x7FFF0000);
            myTextPaint.setTextSize(24);
            myTextPaint.setAntiAlias(true);

            StringBuilder sb = new StringBuilder();
            // A non-null X5 extension means the X5 core is active, so the text reads "MttInfo: X5
            // Core:" plus the core version, then " SDK:" plus the SDK version.
            if (getX5WebViewExtension() != null) {
                sb.append("MttInfo: X5 Core:");
                sb.append(getTbsCoreVersion(getContext()));
                sb.append(" SDK:");
                sb.append(getTbsSDKVersion(getContext()));
            } else {
                sb.append("MttInfo: Sys Core");
            }

            // The text is drawn at x=10, with its baseline at y=50, in pixels.
            canvas.drawText(sb.toString(), 10, 50, myTextPaint);

            canvas.restore();
            return result;
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
    }

    /**
     * Returns a new Point on each call, so callers get a snapshot and can't change touchX/touchY
     * through it.
     */
    public Point getTouchPoint() {
        return new Point(touchX, touchY);
    }

    public void setScrollByCallBack(OverScrollByCallBack scrollByCallBack) {
        mScrollByCallBack = scrollByCallBack;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    // --------- dispatch event ---------

    public void tbs_computeScroll(View child) {
        super_computeScroll();
    }

    public boolean tbs_dispatchTouchEvent(MotionEvent event, View child) {
        return super_dispatchTouchEvent(event);
    }

    public boolean tbs_onInterceptTouchEvent(MotionEvent event, View child) {
        return super_onInterceptTouchEvent(event);
    }

    public void tbs_onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY,
                                   View child) {
        super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * The callback gets deltas, not positions: l=100, oldl=40, t=0, oldt=30 gives onScroll(60,
     * -30).
     */
    public void tbs_onScrollChanged(int l, int t, int oldl, int oldt, View child) {
        super_onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    public boolean tbs_onTouchEvent(MotionEvent event, View child) {
        // The listener is told first and its return value is ignored, so it can observe the event
        // but not consume it.
        if (mOnTouchListener != null) {
            mOnTouchListener.onTouch(this, event);
        }
        // The cast truncates toward zero, so getX()=12.7 is stored as 12.
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        return super_onTouchEvent(event);
    }

    public boolean tbs_overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                    int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                    boolean isTouchEvent, View child) {
        // The callback only observes; the value returned always comes from super_overScrollBy.
        if (mScrollByCallBack != null) {
            mScrollByCallBack.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                    scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }
}
