/*
 * A LinearLayout refresh header that inflates a layout with a loading animation and a status text
 * and updates them from pull events. The methods share state and released. onPrepare opens
 * threshold tracking, and onMove moves state between below and above the threshold and feeds the
 * animation's pull progress. onRelease freezes those view updates, onRefresh switches to the
 * refreshing text and starts the animation, and onReset clears the release flag and stops the
 * animation. Subclasses change the inflated layout through getLayoutResId, which the constructors
 * reach through initView.
 */
package com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

import app.gesture.ScreenUtils;
import app.pulltorefresh.listener.RefreshObserver;
import app.pulltorefresh.listener.PullEventListener;

public class RefreshLinearHeader extends LinearLayout implements PullEventListener,
    RefreshObserver {

    public static final String TAG = "RefreshLinearHeader";

    /**
     * Set by onPrepare. Any value other than REFRESHING lets onMove recompute the threshold state
     * on the next move.
     */
    public static final int STATE_PREPARE = -1;

    public static final int STATE_BELOW_THRESHOLD = 0;

    public static final int STATE_ABOVE_THRESHOLD = 1;

    public static final int STATE_REFRESHING = 2;

    /**
     * Offsets below this (10 dp) hide the header in onMove, but only after setOffset has stored a
     * nonzero offset.
     */
    public static final int minVisibleOffset = AppUIUtils.dip2px(10);

    public ViewGroup container;

    public LoadingFlashView loadingView;

    public TextView statusText;

    public LinearLayout loadingLayout;

    public OnMoveListener moveListener;

    /**
     * Starts as REFRESHING, so onMove leaves the text alone until onPrepare runs. onReset does not
     * change it back.
     */
    public int state = STATE_REFRESHING;

    /**
     * The translation stored by setOffset. It is separate from onMove's offset parameter, which
     * shadows it inside that method.
     */
    public int offset = 0;

    /**
     * 48 dp in pixels. At density 3 that is 144, so an onMove offset of 100 gives BELOW and 150
     * gives ABOVE.
     */
    public int threshold = ScreenUtils.dipToPx(48);

    /**
     * True from onRelease until onReset. While it is true, onMove skips every view update but
     * still notifies moveListener.
     */
    public boolean released;

    public Context context;

    /**
     * Set only by the (Context, String) constructor, before initView. This class never reads it,
     * but subclasses such as PeltaVioRefreshHeader do.
     */
    public String textColor;

    public void setOffset(int offset) {
        this.offset = offset;
        // Clipping is turned off on both the header and the container so the translated container
        // can draw outside its bounds. container must already be set, which initView does when the
        // layout has ll_container.
        setClipChildren(false);
        container.setClipChildren(false);
        container.setTranslationY(offset);
    }

    public void initView() {
        // This local shadows the field. It holds the inflated root, which is added to the header
        // at MATCH_PARENT size, while the field keeps the inner ll_container.
        View container = View.inflate(context, getLayoutResId(), null);
        this.container = container.findViewById(R.id.ll_container);
        loadingView = container.findViewById(R.id.pull_to_refresh_image);
        loadingLayout = container.findViewById(R.id.loading_ll);
        statusText = container.findViewById(R.id.pull_to_refresh_text);
        if (statusText != null) {
            statusText.setText(R.string.refresh_header_refreshing);
        }
        addView(container, new LayoutParams(-1, -1));
    }

    public int getLayoutResId() {
        return R.layout.refresh_view;
    }

    public LinearLayout getLoadingLl() {
        return loadingLayout;
    }

    public RefreshLinearHeader(Context context) {
        super(context);
        // context is stored before initView because inflation reads the field, not the parameter.
        this.context = context;
        initView();
    }

    public RefreshLinearHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public RefreshLinearHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public RefreshLinearHeader(Context context, String textColor) {
        super(context);
        this.context = context;
        this.textColor = textColor;
        initView();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onMove(int offset, boolean isComplete, boolean automatic) {
        if (!released) {
            if (state != STATE_REFRESHING) {
                // The text changes only when the computed state differs from the stored one, so
                // repeated moves on the same side of the threshold do not reset it.
                int _state = offset < threshold ? STATE_BELOW_THRESHOLD : STATE_ABOVE_THRESHOLD;
                if (state != _state) {
                    state = _state;
                    if (state == STATE_BELOW_THRESHOLD) {
                        statusText.setText(R.string.refresh_header_less);
                    } else if (state == STATE_ABOVE_THRESHOLD) {
                        statusText.setText(R.string.refresh_header_gt);
                    }
                }
            }

            // Progress is linear at 80 offset units per 1.0, so 40 gives 0.5 and 160 gives 2.0.
            // Nothing clamps it here.
            loadingView.setPullProgress(offset / 80f);

            // This is the field set by setOffset. While it is 0, visibility is never touched.
            // Otherwise, at density 3 an offset of 5 is below the 30 px minimum and hides the
            // header.
            if (this.offset != 0) {
                setVisibility(offset < minVisibleOffset ? GONE : VISIBLE);
            }
        }
        // The listener is called even after release, so observers keep receiving positions while
        // the header itself stops updating.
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
        // onMove and onRefresh use statusText and loadingView without a null check, so the
        // inflated layout must contain both views.
        statusText.setText(R.string.refresh_header_refreshing);
        loadingView.startAnimation(null);
    }

    @Override
    public void onRelease() {
        released = true;
    }

    @Override
    public void onReset() {
        // Clearing released lets the next drag update the header again. state stays REFRESHING
        // until the next onPrepare.
        released = false;
        loadingView.clearAnimation();
    }

    public void setDefaultAnimationFile() {
        loadingView.setDefaultAnimationFile();
    }

    public void setOnMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setWhiteAnimationFile() {
        loadingView.setWhiteAnimationFile();
    }

    /**
     * Receives every onMove call forwarded by the header, including calls that arrive after
     * release.
     */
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
