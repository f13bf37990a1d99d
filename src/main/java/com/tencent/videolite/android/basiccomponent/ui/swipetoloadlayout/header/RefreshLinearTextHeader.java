/*
 * A LinearLayout refresh header that shows a text label while the user drags and a loading
 * animation once refreshing starts. Construction stores context, and optionally contentWidth, then
 * initView inflates getLayoutResId and calls addContentView; subclasses override both. onPrepare
 * opens threshold tracking, and onMove shows the label, hides the animation and forwards the pull.
 * onRelease freezes those updates, onRefresh swaps the label for the animation, and onReset
 * re-enables updates and stops the animation.
 */
package com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

import app.pulltorefresh.listener.RefreshObserver;
import app.pulltorefresh.listener.PullEventListener;

public class RefreshLinearTextHeader extends LinearLayout implements PullEventListener,
        RefreshObserver {

    public static final String TAG = "RefreshLinearTextHeader";

    public static final int STATE_PREPARE = -1;

    public static final int STATE_BELOW_THRESHOLD = 0;

    public static final int STATE_ABOVE_THRESHOLD = 1;

    public static final int STATE_REFRESHING = 2;

    public View contentView;

    public LoadingFlashView loadingView;

    public TextView textView;

    public OnMoveListener moveListener;

    /**
     * Starts as REFRESHING, so onMove does not touch the text until onPrepare sets PREPARE.
     */
    public int state = STATE_REFRESHING;

    /**
     * 80 dp in pixels, converted with AppUtils.dip2px.
     */
    public int threshold = AppUtils.dip2px(80);

    /**
     * Set only by the (Context, int) constructor, before initView. This class never reads it, but
     * subclasses use it when placing contentView.
     */
    public int contentWidth;

    /**
     * Used for both threshold states. Until setLoadingText is called it is null, and the label
     * shows as empty.
     */
    public String loadingText;

    /**
     * When true, onRefresh hides the label without showing the animation. After a drag has hidden
     * the loading view, neither view is then visible.
     */
    public boolean skipAnimation;

    public boolean released;

    public Context context;

    /**
     * Called from initView during construction, after contentView is inflated. Subclasses override
     * it to change how contentView is placed.
     */
    public void addContentView() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentView, params);
    }

    public RefreshLinearTextHeader(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setSkipAnimation(boolean skipAnimation) {
        this.skipAnimation = skipAnimation;
    }

    public void initView() {
        // context is read here, so every constructor assigns it before calling initView.
        contentView = View.inflate(context, getLayoutResId(), null);

        loadingView = contentView.findViewById(R.id.pull_to_refresh_image);
        textView = contentView.findViewById(R.id.pull_to_refresh_text);
        if (textView != null) {
            textView.setText(R.string.refresh_header_refreshing);
        }
        addContentView();
    }

    @LayoutRes
    public int getLayoutResId() {
        return R.layout.refresh_text_view;
    }

    public RefreshLinearTextHeader(Context context, int contentWidth) {
        super(context);
        this.contentWidth = contentWidth;
        this.context = context;
        initView();
    }

    public RefreshLinearTextHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public RefreshLinearTextHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onMove(int offset, boolean isComplete, boolean automatic) {
        if (!released) {
            // During a drag the label replaces the animation, and onRefresh later reverses this.
            textView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);

            if (state != STATE_REFRESHING) {
                // At density 3 the threshold is 240, so offset 100 gives BELOW and 300 gives
                // ABOVE. The text is set only when the state changes, and both branches set the
                // same loadingText.
                int _state = offset < threshold ? STATE_BELOW_THRESHOLD : STATE_ABOVE_THRESHOLD;
                if (state != _state) {
                    state = _state;
                    if (state == STATE_BELOW_THRESHOLD) {
                        textView.setText(loadingText);
                    } else if (state == STATE_ABOVE_THRESHOLD) {
                        textView.setText(loadingText);
                    }
                }
            }

            // Progress is offset / 80, so 40 gives 0.5. It is updated even though the loading view
            // was just made GONE.
            loadingView.setPullProgress(offset / 80f);
        }
        // Forwarded whether or not the header is released.
        if (moveListener != null) {
            moveListener.onMove(offset, isComplete, automatic);
        }
    }

    @Override
    public void onPrepare() {
        state = STATE_PREPARE;
    }

    @Override
    public void onRefresh() {
        state = STATE_REFRESHING;
        // The refreshing text is set and then hidden. The label shows again only on the next
        // onMove that runs before release.
        textView.setText(R.string.refresh_header_refreshing);
        textView.setVisibility(GONE);
        // With skipAnimation the loading view keeps its current visibility, which is GONE after
        // any drag.
        if (!skipAnimation) {
            loadingView.setVisibility(VISIBLE);
            loadingView.startAnimation(null);
        }
    }

    @Override
    public void onRelease() {
        released = true;
    }

    @Override
    public void onReset() {
        // Clearing released lets the next drag update the views again. state stays REFRESHING
        // until onPrepare, so an onMove without onPrepare leaves the label text unchanged.
        released = false;
        loadingView.clearAnimation();
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setOnMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public interface OnMoveListener {

        /**
         * 滑动距离改变事件
         *
         * @param yScrolled 下拉滚动的距离
         * @param automatic 滑动是否是一个自动过程
         */
        void onMove(int yScrolled, boolean isComplete, boolean automatic);
    }
}
