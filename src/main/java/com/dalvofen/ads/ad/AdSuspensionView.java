/*
 * A draggable ad container. It builds an AdViewController around itself, passes fetch, show and
 * lifecycle calls to that controller, and gets the controller's events back through onADEvent. The
 * view moves with the finger only after setIsMove(true), and onTouchEvent returns true for every
 * touch. Event type 5 reaches the AdViewListener as onNoAD with a null error and type 2 as
 * onADLoaded. All other types are dropped.
 */
package com.dalvofen.ads.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import ad.sdk.core.api.AdController;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import ad.banner.AdViewController;

/**
 * 悬浮广告View，可拖动
 */
public class AdSuspensionView extends FrameLayout implements AdEventListener {

    public AdController adI;
    public AdViewListener listener;
    /**
     * lastx and lasty hold the ACTION_DOWN position in this view's own coordinates and are not
     * updated during a drag.
     */
    public int lastx;
    public int lasty;
    public boolean isMove = false;

    public AdSuspensionView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public AdSuspensionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public AdSuspensionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setFilterTouchesWhenObscured(false);
        // The controller uses this view as its container and reports to onADEvent, so events that
        // arrive before setListener is called are lost.
        adI =new AdViewController(this);
        adI.setAdListener(this);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    /**
     * 只拉取广告数据
     */
    public void fetchAdOnly(String token) {
        adI.fetchAdOnly(token);
    }

    /**
     * 获取广告数据并显示
     */
    public void fetchAndShowIn(String token) {
        adI.fetchAndShowIn(token);
    }

    public boolean isLoaded(){
        return adI.isLoaded();
    }

    public void onDestroy() {
        adI.onDestroy();
    }

    public void onPause() {
        adI.onPause();
    }

    public void onResume() {
        adI.onResume();
    }

    /**
     * 显示广告
     */
    public void showAd() {
        setVisibility(VISIBLE);
        adI.showAd();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The coordinates are local to the view, which is why lastx need not be refreshed. Down at
        // x=50, then a move to x=60, gives dx=10 and shifts the view 10 right. The finger is then
        // at local x 50 again, so the next dx is 0 unless the finger moves further.
        int rawX = (int) event.getX();
        int rawY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastx = rawX;
                lasty = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastx;
                int dy = rawY - lasty;
                // When isMove is false, move events are still consumed but the view stays where it
                // is.
                if (isMove) {
                    offsetLeftAndRight(dx);
                    offsetTopAndBottom(dy);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void setIsMove(boolean isMove){
        this.isMove = isMove;
    }

    @Override
    public void onADEvent(AdEvent event) {
        if (listener == null) {
            return;
        }
        // Only types 5 and 2 are translated; clicks and every other type produce no callback here.
        switch (event.type){
            case 5:
                listener.onNoAD(null);
                break;
            case 2:
                listener.onADLoaded();
                break;
        }
    }
}
