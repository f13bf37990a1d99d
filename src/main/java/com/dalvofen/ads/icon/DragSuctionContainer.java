/*
 * A RelativeLayout holding one draggable ad icon (DragSuctionView) that settles against the nearer
 * side edge when released. init checks for an active network and creates the icon at the
 * bottom-right only when one is found, so offline mChildView stays null; it builds the
 * ViewDragHelper, which clamps drags inside the padding, in either case. loadAd starts an AdLoader
 * with this container as its load listener. onAdLoaded reports events, fills the icon and shows
 * the container, while onAdLoadFail reports and hides it. Clicks travel from the icon back through
 * onADEvent to the AdViewListener, which must be set before loading.
 */
package com.dalvofen.ads.icon;

import ad.report.AdReportSender;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoader;
import app.ad.loader.AdReporter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ad.AdViewListener;

public class DragSuctionContainer extends RelativeLayout implements AdLoadListener, AdEventListener {
    /**
     * Handles capture, clamping and the settle animation; it is created on every init, even when
     * there is no child.
     */
    public ViewDragHelper mDragger;
    public DragSuctionView mChildView;

    /**
     * When false, onTouchEvent stops feeding events to the dragger; changed through
     * setCanMoveAble.
     */
    public boolean canMove;


    public String posID;
    public AdViewListener listener;
    public AdLoader tools;
    /**
     * Replaced on each loadAd; the load callbacks cast it to AdReportSender, so loadAd must run
     * before them.
     */
    public AdReporter reportTools;
    public AdEventListener adListener;
    public ResolutionUtil mPixelUtil;

    public DragSuctionContainer(Context context) {
        super(context);
        canMove = true;
        init();
    }

    public DragSuctionContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        canMove = true;
        init();
    }

    public void init() {
        // Connectivity decides whether the icon exists at all; a null NetworkInfo counts as
        // offline.
        boolean connect = false;
        setFilterTouchesWhenObscured(false);
        Context context = getContext();
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            connect = networkInfo != null
                    ? networkInfo.isAvailable()
                    : false;
        }

        if (connect) {
            mPixelUtil = new ResolutionUtil(getContext());
            mChildView = new DragSuctionView(getContext());
            mChildView.setAdListener(this);
            // The wrap-content icon starts pinned to the bottom-right corner until it is dragged.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            mChildView.setLayoutParams(layoutParams);
            mChildView.setClickable(true);
            addView(mChildView);


        }
        mDragger = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the ad icon can be grabbed; any other child added from XML stays where it
                // is.
                return child == mChildView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int intLeft = getPaddingLeft();
                int intRight = getWidth() - child.getWidth() - intLeft;
                //需要限制的left的区域是[intLeft, intRight],出了这个区域的话就需要判断,取它的最小值或者最大值
                //如果left>intRight,那么我们就让它取intRight,如果left<intLeft则取intLeft.
                int clampedLeft = Math.min(Math.max(left, intLeft), intRight);
                return clampedLeft;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                int bounds_top = getPaddingTop();
                int bounds_bottom = getHeight() - child.getHeight() - bounds_top;
                // Same clamp on the vertical axis, with the top padding used for both bounds.
                int newTop = Math.min(Math.max(top, bounds_top), bounds_bottom);
                return newTop;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // Nonzero ranges let ViewDragHelper capture a clickable child that consumes
                // touches.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Every release starts a settle toward a side; invalidate leads to computeScroll,
                // which advances the animation.
                moveToSide(releasedChild);
                invalidate();
            }
        });
    }

    private void moveToSide(View child) {
        // Compares the gap on the right with the gap on the left. Example: width 1000 with the
        // child spanning 300 to 500 gives left 300 < right 500, so it settles at x 0; spanning 600
        // to 800 gives 600 ≥ 200, so it settles at 800. The top stays unchanged.
        float right = getMeasuredWidth() - child.getRight();
        float left = child.getLeft();
        int newLeft = left < right ? 0 : getMeasuredWidth() - child.getMeasuredWidth();
        mDragger.settleCapturedViewAt(newLeft, child.getTop());
    }

    @Override
    public void computeScroll() {
        // Keeps requesting redraws while the settle started in onViewReleased is still moving.
        if (mDragger.continueSettling(true)) {
            invalidate();
        }
    }

    /**
     * Hit test against the icon's current bounds, inclusive on the left and top and exclusive on
     * the right and bottom, in this container's coordinates.
     */
    public View findTopChildUnder(int x, int y) {
        // 无网络时不会创建子视图
        if (mChildView == null) {
            return null;
        }
        if (x >= mChildView.getLeft() && x < mChildView.getRight()
                && y >= mChildView.getTop() && y < mChildView.getBottom()) {
            return mChildView;
        }
        return null;
    }


    public void hideClose() {
        // Valid only when init found a network, since otherwise mChildView is null.
        mChildView.hideClose();
    }


    /**
     * type is the ad position id; each call replaces the reporter and the loader, and this
     * container receives the load result.
     */
    public void loadAd(String type) {
        posID = type;
        reportTools = new AdReportSender(type);
        tools = new AdLoader(this);
        tools.loadAd(type);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View v = findTopChildUnder((int) event.getX(), (int) event.getY());
        boolean chainUnder = v != null && v == mChildView;
        // On the icon, a DOWN is also fed to the dragger so it can capture, while interception is
        // left to RelativeLayout so the icon can still take its click; elsewhere the dragger
        // decides.
        if (chainUnder) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mDragger.processTouchEvent(event);
            }

            return super.onInterceptTouchEvent(event);
        }
        return mDragger.shouldInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out again only when the container's own bounds change, so a dragged
        // icon is not snapped back to its layout rules.
        if (changed) {
            super.onLayout(changed, l, t, r, b);
        } else {//child 区域改变
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canMove) {
            mDragger.processTouchEvent(event);
        }

        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children declared in XML become clickable once inflation is done.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setClickable(true);
        }
    }

    @Override
    public void onADEvent(AdEvent event) {
        // Only click events (type 3) with a single CallbackBean argument are forwarded; with no
        // listener, every event is dropped.
        if (listener == null) return;

        // 3: 广告点击
        if (event.type == 3) {
            if (event.getArgs().length != 1) return;
            if (event.getArgs()[0] instanceof CallbackBean) {
                listener.onADClicked((CallbackBean) event.getArgs()[0]);
            }
        }
    }

    @Override
    public void onAdLoaded(AdBean adBean) {
        ((AdReportSender) reportTools).reportEventAsync("1", adBean.adPositionId);
        // Connectivity is checked again because it may have changed since init; when offline, the
        // icon is not filled and the container hides. Code "1" is reported whatever the result,
        // and codes "3" and "4" only when online.
        boolean connect = false;
        Context context = getContext();
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            connect = networkInfo != null
                    ? networkInfo.isAvailable()
                    : false;
        }
        if (connect) {
            ((AdReportSender) reportTools).reportEventAsync("3", adBean.adPositionId);
            ((AdReportSender) reportTools).reportEventAsync("4", adBean.adPositionId);
            mChildView.setIconData(adBean, reportTools);
            listener.onADLoaded();
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoadFail(int error_code, String error_msg) {
        ((AdReportSender) reportTools).reportEventAsync("2", "");
        listener.onNoAD(null);
        setVisibility(View.GONE);
    }

    /**
     * Resource load callbacks are ignored; only onAdLoaded and onAdLoadFail change what is shown.
     */
    @Override
    public void onAdResLoaded() {
    }

    @Override
    public void onAdResLoadFail(int error_code, String error_msg) {

    }

    public void setCanMoveAble(boolean move) {
        canMove = move;
    }

    /**
     * 回调接口
     *
     * @param listener 监听器
     */
    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    /**
     * Depends on mChildView, which exists only if init found a network.
     */
    public void setLoadingImage(int loading_img) {
        mChildView.setLoadingImage(loading_img);
    }


}
