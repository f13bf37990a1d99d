/*
 * Web view container that watches touch gestures before its children get them.
 * onInterceptTouchEvent records where the tracked pointer went down. On a clear upward move it
 * declines to intercept while a registered ScrollStateListener reports scrollable child content.
 * On release it reports drags longer than the touch slop to onDragMoved, an empty hook. The JS API
 * object is created on first request and bound to the Activity found by unwrapping the view's
 * context.
 */
package com.tencent.videolite.android.business.webview.interact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;
import com.tencent.videolite.android.webview.H5BaseView;

/**
 * 描述：添加页面滑动事件拦截
 */
public class H5InteractView extends H5BaseView {

    /**
     * Consulted during upward moves to decide whether the gesture belongs to a child.
     */
    public interface ScrollStateListener {

        /**
         * 页面上的子 View 是否有自己可滚动的内容。
         *
         * @return true 表示有可滚动的内容
         */
        boolean isChildScrollable();
    }

    public static final int INVALID_POINTER = -1;
    public BusinessCommonJSApi jsApi2;

    /**
     * Start point of the tracked pointer, updated on every down and pointer-down.
     */
    public int downX;
    public int downY;
    public int activePointerId = INVALID_POINTER;
    public int touchSlop;
    public ScrollStateListener scrollStateListener;

    public H5InteractView(Context context) {
        super(context);
    }

    public H5InteractView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5InteractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    private void initTouchSlop() {
        Context context = getContext();
        if (context != null) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
        }
    }

    @Override
    public BaseJsApi getJsApiImpl() {
        // Created lazily and then reused, so every later call returns the same instance.
        if (jsApi2 == null) {
            jsApi2 = new BusinessCommonJSApi(findActivity(getContext()));
        }
        return jsApi2;
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity appears; a chain that ends in a
     * non-Activity, non-wrapper context yields null.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        final int actionIndex = MotionEventCompat.getActionIndex(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, e.g. 12.6 becomes 13.
                downX = (int) (ev.getX() + 0.5F);
                downY = (int) (ev.getY() + 0.5F);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger takes over tracking, so later move and up deltas are measured from
                // its own start point.
                activePointerId = ev.getPointerId(actionIndex);
                downX = (int) (ev.getX(actionIndex) + 0.5F);
                downY = (int) (ev.getY(actionIndex) + 0.5F);
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(activePointerId);
                // The tracked pointer is not in this event, so interception is refused.
                if (index < 0) {
                    return false;
                }
                int x = (int) (ev.getX(index) + 0.5f);
                int y = (int) (ev.getY(index) + 0.5f);
                int dx = x - downX;
                int dy = y - downY;
                // 明显向上滑动且子 View 可滚动时不拦截
                boolean triggerMoved = (dy < 0 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx));
                if (triggerMoved && (scrollStateListener != null && scrollStateListener.isChildScrollable())) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                x = (int) (ev.getX(index) + 0.5f);
                y = (int) (ev.getY(index) + 0.5f);
                dx = x - downX;
                dy = y - downY;
                // A release counts as a drag when either axis exceeds the slop; shorter movements
                // are treated as taps and not reported.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    onDragMoved(dx, dy);
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void onDragMoved(int dx, int dy) {
    }

    public void setScrollStateListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }
}
