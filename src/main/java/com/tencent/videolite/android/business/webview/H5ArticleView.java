/*
 * Article page view on the h5_article_view layout. Every constructor creates a GestureDetector.
 * registerListeners attaches a touch listener to the inner web view that passes each event to that
 * detector, and posts an Animator2 on the default EventBus whenever one scroll step moves more
 * than 30 pixels vertically. The listener returns false, so the web view still receives and
 * handles every touch.
 */
package com.tencent.videolite.android.business.webview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;
import com.tencent.videolite.android.webview.H5BaseView;

import model.Animator2;
import org.greenrobot.eventbus.EventBus;

public class H5ArticleView extends H5BaseView {

    /**
     * Assigned in every constructor; the touch listener checks it for null before use.
     */
    private GestureDetector gestureDetector;

    public H5ArticleView(Context context) {
        super(context);
        initGestureDetector();
    }

    public H5ArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    public H5ArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector();
    }

    public H5ArticleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initGestureDetector();
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the change since the previous onScroll, not since the finger went
                // down. Its sign is ignored, so a 31-pixel step in either direction posts an
                // event, while a slow drag of 10 pixels per step never does.
                if (Math.abs(distanceY) > 30) {
                    EventBus.getDefault().post(new Animator2());
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        getInnerWebview().getView().setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(event);
                }
                // Returning false leaves the event unconsumed, so the web view still scrolls and
                // handles clicks.
                return false;
            }
        });
    }

    @Override
    public void initErrorView() {
        super.initErrorView();
    }

    @Override
    public BaseJsApi getJsApiImpl() {
        return new BusinessCommonJSApi((Activity) getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.h5_article_view;
    }
}
