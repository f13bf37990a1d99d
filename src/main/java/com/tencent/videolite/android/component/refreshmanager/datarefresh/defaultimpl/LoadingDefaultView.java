/*
 * Shows a pulsing four-dot loading indicator that follows the refresh state. Each constructor
 * inflates loading_default_flash_view into flashView and reads the image gravity from XML
 * attributes; onFinishInflate then finds the dots and sets inflated. setRefreshing notifies the
 * listener and shows or hides the view, any non-visible state stops the pulse, and beginPulse
 * lazily builds the shared AnimatorSet and starts it.
 */
package com.tencent.videolite.android.component.refreshmanager.datarefresh.defaultimpl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.videolite.android.component.refreshmanager.R;

import refresh.ui.api.RefreshableView;
import refresh.ui.api.RefreshListener;

/**
 * Loading indicator that fades four dots in sequence.
 */
public class LoadingDefaultView extends LinearLayout implements RefreshableView {
    public static final int GRAVITY_START = 1;
    public static final int GRAVITY_CENTER = 2;
    /**
     * 加载动画View
     */
    public ImageView firstDot;
    public ImageView secondDot;
    public ImageView thirdDot;
    public ImageView fourthDot;

    /**
     * Built on the first beginPulse and reused afterwards; until then it is null, which endPulse
     * allows for.
     */
    public AnimatorSet dotAnimator;

    public View flashView;
    public int imageGravity;
    public RefreshListener refreshListener;

    /**
     * Set only by onFinishInflate, which runs when this view is inflated from XML; a view created
     * in code stays false, so beginPulse never starts there.
     */
    public boolean inflated;

    public LoadingDefaultView(final Context context) {
        super(context);
        initView(context, null, 0);
    }

    public LoadingDefaultView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public LoadingDefaultView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }


    /**
     * Each dot fades from full to half alpha over 500 ms and back, repeating forever. Start delays
     * of 0, 100, 200 and 300 ms offset the dots, so at 300 ms the first dot has been fading for
     * 300 ms while the fourth is just starting, giving a ripple across the row.
     */
    private void buildAnimator() {
        dotAnimator = new AnimatorSet();
        ObjectAnimator a1 = ObjectAnimator
                .ofFloat(firstDot, "alpha", 1, 0.5f)
                .setDuration(500);
        ObjectAnimator a2 = ObjectAnimator
                .ofFloat(secondDot, "alpha", 1, 0.5f)
                .setDuration(500);
        ObjectAnimator a3 = ObjectAnimator
                .ofFloat(thirdDot, "alpha", 1, 0.5f)
                .setDuration(500);
        ObjectAnimator a4 = ObjectAnimator
                .ofFloat(fourthDot, "alpha", 1, 0.5f)
                .setDuration(500);
        a1.setStartDelay(0);
        a2.setStartDelay(100);
        a3.setStartDelay(200);
        a4.setStartDelay(300);
        a1.setRepeatMode(ValueAnimator.REVERSE);
        a2.setRepeatMode(ValueAnimator.REVERSE);
        a3.setRepeatMode(ValueAnimator.REVERSE);
        a4.setRepeatMode(ValueAnimator.REVERSE);
        a1.setRepeatCount(ValueAnimator.INFINITE);
        a2.setRepeatCount(ValueAnimator.INFINITE);
        a3.setRepeatCount(ValueAnimator.INFINITE);
        a4.setRepeatCount(ValueAnimator.INFINITE);
        dotAnimator.playTogether(a1, a2, a3, a4);
    }

    public void initView(final Context context, final AttributeSet attrs, final int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        flashView = inflater.inflate(R.layout.loading_default_flash_view, this, false);

        // Without attributes imageGravity keeps its default 0, which matches neither constant, so
        // onLayout falls back to normal LinearLayout placement.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingDefaultImpl,
                    defStyle, 0);
            imageGravity = array.getInt(R.styleable.LoadingDefaultImpl_def_image_gravity,
                    GRAVITY_START);
            array.recycle();
        }

        addView(flashView);
    }

    public void beginPulse() {
        // Keeps hidden views from animating and keeps the dot fields, null before onFinishInflate,
        // out of the animators.
        if (getVisibility() != View.VISIBLE || !inflated) {
            return;
        }
        if (dotAnimator == null) {
            buildAnimator();
        }
        // isStarted also covers the start-delay phase, so a second call while the set is pending
        // does not restart it.
        if (!dotAnimator.isRunning() && !dotAnimator.isStarted()) {
            dotAnimator.start();
        }
    }

    @Override public boolean canBeSeen() {
        return getVisibility() == View.VISIBLE;
    }

    public void endPulse() {
        if (dotAnimator == null) {
            return;
        }
        if (dotAnimator.isRunning() || dotAnimator.isStarted()) {
            // Listeners are removed before cancel so this forced stop fires no end or cancel
            // callbacks.
            dotAnimator.removeAllListeners();
            dotAnimator.cancel();
            dotAnimator.end();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        endPulse();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        firstDot = (ImageView) findViewById(R.id.load1);
        secondDot = (ImageView) findViewById(R.id.load2);
        thirdDot = (ImageView) findViewById(R.id.load3);
        fourthDot = (ImageView) findViewById(R.id.load4);
        inflated = true;
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r,
            final int b) {
        // With GRAVITY_CENTER only flashView is placed, centered in the given box: l=0, r=300,
        // t=0, b=50 with a 100x30 flashView gives (100, 10, 200, 40). Integer division drops an
        // odd leftover pixel.
        if (imageGravity == GRAVITY_CENTER) {
            int ll = l + (r - l - flashView.getMeasuredWidth()) / 2;
            int tt = t + (b - t - flashView.getMeasuredHeight()) / 2;
            int rr = ll + flashView.getMeasuredWidth();
            int bb = tt + flashView.getMeasuredHeight();
            flashView.layout(ll, tt, rr, bb);
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    public void setOnRefreshListener(final RefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setRefreshing(final boolean refreshing, int rate) {
        if (refreshing) {
            // refreshListener is used without a null check, so setOnRefreshListener must be called
            // first; it receives the fixed code 1003 before the view becomes visible.
            refreshListener.onRefresh(1003);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // Every hiding path, including setRefreshing(false) and setVisible(false), ends here and
        // stops the pulse; showing the view does not start it, which takes a separate beginPulse
        // call.
        if (visibility != View.VISIBLE) {
            endPulse();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
