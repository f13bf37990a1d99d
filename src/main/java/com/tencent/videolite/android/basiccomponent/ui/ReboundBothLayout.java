/*
 * A LinearLayout that lets a nested RecyclerView be over-dragged past either end along the
 * layout's orientation, showing a header panel before the start and a footer panel after the end.
 * Both panels are added with negative margins, so they sit outside the visible area until the
 * layout's own scroll offset reveals them. Nested pre-scroll moves that offset at a reduced rate.
 * scrollTo clamps the offset to the trigger offsets and tells any panel implementing
 * ReboundStateListener whether it is past the release boundary. When the nested scroll stops, a
 * ReboundScrollAnimation returns the offset to zero and fires start and end callbacks, while
 * dispatchTouchEvent decides when ancestors may take the gesture back.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.R;

import com.tencent.videolite.android.component.log.LogTools;
import app.common.module.core.ui.touch.TouchTracker;

public class ReboundBothLayout extends LinearLayout implements NestedScrollingParent {
    public static final String TAG = "ReboundBothLayout";
    public static final int REBOUND_ANIMATION_DURATION = 300;
    /**
     * Default trigger offset, the furthest the layout may scroll past either end, used by the
     * two-argument add methods.
     */
    public static final int MAX_WIDTH = AppUIUtils.dip2px(150.0F);
    /**
     * Offset beyond which scrollTo reports onReleaseReady instead of onReboundReset. For example,
     * a pull clamped to 150dp is past this 44dp boundary, and a pull of 30dp is not.
     */
    public static final int DEFAULT_BOUNDARY = AppUIUtils.dip2px(44.0F);
    /**
     * Set when an animation is created and cleared on its last frame or on detach; while it is
     * true, onStartNestedScroll refuses new nested scrolls.
     */
    public boolean isRunAnim = false;

    /**
     * Drag resistance divisor. Each nested pre-scroll delta is divided by it, so with the default
     * of 3 a 30px finger move shifts the layout 10px.
     */
    public int mDrag;
    public float mTouchSlop;
    public View mFooterView;
    public View mHeaderView;
    /**
     * The trigger offsets double as clamp limits in scrollTo and as switches. Zero on a side means
     * no panel there, and both at zero turns off touch handling and nested scrolling.
     */
    public int mHeaderTriggerOffset;
    public int mFooterTriggerOffset;
    /**
     * Coordinates of the last ACTION_DOWN. Move deltas are measured from here over the whole
     * gesture, not per event.
     */
    public int mLastX;
    public int mLastY;
    public ScrollCallBack callBack;
    public OnScrollProgressListener mAnimationListener;

    public interface ReboundStateListener {
        void onReboundReset();

        void onReboundStart();

        void onReboundEnd();

        void onReleaseReady();
    }

    public interface Reboundable {
        boolean canRebound();
    }

    public interface ScrollCallBack {
        void onScroll();
    }

    public interface OnScrollProgressListener {
        void onScrollProgress();
    }

    /**
     * Rebound scroll animation.
     */
    public class ReboundScrollAnimation extends Animation {

        public float startProgress = 0F;
        public float endProgress = 1F;

        public ReboundScrollAnimation() {
            isRunAnim = true;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Progress is applied to the offset still remaining on each frame, not to the starting
            // offset. For example, an offset of 120 with progress 0.5 steps by -60 to 60. At
            // interpolatedTime 1 the step is the whole remainder, so the offset lands exactly on
            // zero.
            float progress = startProgress + (endProgress - startProgress) * interpolatedTime;
            if (getOrientation() == HORIZONTAL) {
                // scrollBy goes through the overridden scrollTo, so every frame also updates the
                // panel's release state and calls the scroll callback.
                scrollBy((int) ((0 - getScrollX()) * progress), 0);
            } else {
                scrollBy(0, (int) ((0 - getScrollY()) * progress));
            }
            // Cleared on the final frame so a new nested scroll can be accepted.
            if (interpolatedTime >= 1) {
                isRunAnim = false;
            }
            if (mAnimationListener != null) {
                mAnimationListener.onScrollProgress();
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Duration and interpolator are set when the animation is initialized for the view, so
            // each instance gets 300 ms with an accelerating curve.
            setDuration(REBOUND_ANIMATION_DURATION);
            setInterpolator(new AccelerateInterpolator());
        }
    }

    public ReboundBothLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReboundLayout);
        mDrag = typedArray.getInteger(R.styleable.ReboundLayout_drag, 3);
        typedArray.recycle();

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @NonNull
    private ReboundScrollAnimation initAnimation() {
        final ReboundScrollAnimation animation = new ReboundScrollAnimation();
        final boolean horizontal = getOrientation() == HORIZONTAL;
        // The direction is captured when the animation is built: a positive offset means the
        // footer is showing and a negative one the header. It is not rechecked when the callbacks
        // fire.
        final int scroll = horizontal ? getScrollX() : getScrollY();
        final boolean footerRebound = scroll > 0 && mFooterView instanceof ReboundStateListener;
        final boolean headerRebound = scroll < 0 && mHeaderView instanceof ReboundStateListener;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // This fires before the return has finished, while a panel pulled past the
                // boundary is still in its release state, so that panel triggers its action here.
                if (footerRebound) {
                    ((ReboundStateListener) mFooterView).onReboundStart();
                }
                if (headerRebound) {
                    ((ReboundStateListener) mHeaderView).onReboundStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // By the end the offset is back at zero, and the panel resets its text and
                // exposure flags for the next drag.
                if (footerRebound) {
                    ((ReboundStateListener) mFooterView).onReboundEnd();
                }
                if (headerRebound) {
                    ((ReboundStateListener) mHeaderView).onReboundEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }


    /**
     * Add footer to layout.
     */
    public void addFooterView(View footerView, int panelSize) {
        addFooterView(footerView, MAX_WIDTH, panelSize);
    }

    /**
     * Add header to layout.
     */
    public void addHeaderView(View headerView, int panelSize) {
        addHeaderView(headerView, MAX_WIDTH, panelSize);
    }

    /**
     * Add footer to layout.
     */
    public void addFooterView(View footerView, int triggerOffset, int panelSize) {
        clearFooterView();
        mFooterTriggerOffset = triggerOffset;
        mFooterView = footerView;
        final boolean horizontal = getOrientation() == HORIZONTAL;
        // The panel is triggerOffset long along the scroll axis and panelSize across it.
        LayoutParams layoutParams = new LayoutParams(
                horizontal ? triggerOffset : panelSize,
                horizontal ? panelSize : triggerOffset
        );
        if (horizontal) {
            // A negative trailing margin equal to the panel's length lets it hang past the end of
            // the layout, hidden until the scroll offset reaches it.
            layoutParams.rightMargin = -triggerOffset;
        } else {
            layoutParams.bottomMargin = -triggerOffset;
        }
        // Appended after all current children, so it follows the content.
        addView(footerView, getChildCount(), layoutParams);
    }

    /**
     * Add header to layout.
     */
    public void addHeaderView(View headerView, int triggerOffset, int panelSize) {
        clearHeaderView();
        mHeaderTriggerOffset = triggerOffset;
        mHeaderView = headerView;
        final boolean horizontal = getOrientation() == HORIZONTAL;
        LayoutParams layoutParams = new LayoutParams(
                horizontal ? triggerOffset : panelSize,
                horizontal ? panelSize : triggerOffset
        );
        if (horizontal) {
            // A negative leading margin pulls the header before the start edge, and inserting it
            // at index 0 places it ahead of the content.
            layoutParams.leftMargin = -triggerOffset;
        } else {
            layoutParams.topMargin = -triggerOffset;
        }
        addView(headerView, 0, layoutParams);
    }

    /**
     * Clear footer view.
     */
    public void clearFooterView() {
        if (mFooterView != null) {
            removeView(mFooterView);
            // Zeroing the offset also closes this side in scrollTo clamping and in the touch and
            // nested-scroll checks.
            mFooterTriggerOffset = 0;
            mFooterView = null;
        }
    }

    /**
     * Clear header view.
     */
    public void clearHeaderView() {
        if (mHeaderView != null) {
            removeView(mHeaderView);
            mHeaderTriggerOffset = 0;
            mHeaderView = null;
        }
    }

    /**
     * Clear footer & header view.
     */
    public void clearTriggerView() {
        clearHeaderView();
        clearFooterView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children always get the event first. The rest only changes whether ancestors may
        // intercept, and the value returned is always super's.
        boolean ret = super.dispatchTouchEvent(ev);
        // 没有设置Footer ，不拦截事件
        if (mFooterTriggerOffset == 0 && mHeaderTriggerOffset == 0) {
            return ret;
        }
        int action = ev.getAction();
        int eventX = (int) ev.getX();
        int eventY = (int) ev.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:  //按下事件，记录按下时的坐标
                mLastX = eventX;
                mLastY = eventY;
                TouchTracker.onTouchStart();
                // At the start of each gesture, ancestors are blocked from intercepting so the
                // nested scroll reaches this layout.
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动方向与布局方向垂直且超过阈值时，允许父视图拦截
                int diffX = Math.abs(eventX - mLastX);
                float diffY = Math.abs(eventY - mLastY);
                if (getOrientation() == HORIZONTAL) {
                    LogTools.log(TAG, "dispatchTouchEvent: diffY " + diffY + " diffX " + diffX + " mTouchSlop " + mTouchSlop);
                    // For example, in a horizontal layout a move of 5px sideways and 20px down,
                    // with a slop below 20, hands the gesture back to ancestors.
                    if (diffY > diffX && diffY > mTouchSlop) {
                        requestDisallowInterceptTouchEvent(false);
                    }
                    // 朝没有触发视图的一侧水平滑动时，同样交还拦截
                    if (Math.abs(diffX) > mTouchSlop && Math.abs(diffX) > Math.abs(diffY)) {
                        // A positive X delta is a rightward drag that would reveal the header. A
                        // rightward drag with no header offset, or a leftward drag with no footer
                        // offset, can reveal nothing, so the gesture is released and touch
                        // tracking ends.
                        if ((eventX - mLastX > 0 && mHeaderTriggerOffset == 0)
                                || (eventX - mLastX < 0 && mFooterTriggerOffset == 0)) {
                            TouchTracker.onTouchEnd();
                            requestDisallowInterceptTouchEvent(false);
                        }
                    }

                } else {
                    // Vertical layouts hand back only on a dominant horizontal move; they do not
                    // check for dragging toward a missing panel.
                    if (diffX > diffY && diffX > mTouchSlop) {
                        requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any finger lifting, including a secondary pointer, ends touch tracking.
                TouchTracker.onTouchEnd();
                break;
        }
        return ret;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the flag in case the view is detached mid-animation before its last frame; a flag
        // left true would block later nested scrolls.
        isRunAnim = false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean backTop;
        if (getOrientation() == HORIZONTAL) {
            // While any panel shows, the fling is consumed, so the list does not fling and the
            // offset is left for onStopNestedScroll to animate back.
            backTop = getScrollX() != 0;
        } else {
            backTop = getScrollY() != 0;
        }
        return backTop;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (getOrientation() == HORIZONTAL) {
            // Each flag pairs the drag direction with the current offset and with whether the
            // target can still scroll that way. Positive dx moves toward the end, and
            // canScrollHorizontally(-1) being false means the target is at its start.
            boolean hiddenLeft = dx > 0 && getScrollX() < 0
                    && target.canScrollHorizontally(-1);
            boolean showLeft = dx < 0
                    && !target.canScrollHorizontally(-1);
            boolean hiddenRight = dx < 0 && getScrollX() > 0
                    && target.canScrollHorizontally(1);
            boolean showRight = dx > 0 && !target.canScrollHorizontally(1);
            LogTools.log(TAG, "onNestedPreScroll: hiddenLeft " + hiddenLeft + "  showLeft: " + showLeft
                     + "hiddenRight " + hiddenRight + "showRight:  " + showRight);
            if (hiddenLeft || showLeft || showRight || hiddenRight) {
                // When any flag holds, the layout moves by dx divided by mDrag and reports the
                // whole dx as consumed, so the target does not also scroll. For example, dx 30
                // with mDrag 3 moves 10 and consumes 30.
                scrollBy(dx / mDrag, 0);
                consumed[0] = dx;
            }
            // These two checks set the offset straight to zero with no animation. The first covers
            // dragging forward with the footer showing and the target unable to scroll back. The
            // second covers dragging backward with the header showing and the target unable to
            // scroll forward.
            if (dx > 0 && getScrollX() > 0 && !target.canScrollHorizontally(-1)) {
                scrollTo(0, 0);
            }
            if (dx < 0 && getScrollX() < 0 && !target.canScrollHorizontally(1)) {
                scrollTo(0, 0);
            }

        } else if (getOrientation() == VERTICAL) {
            boolean hiddenTop = dy > 0 && getScrollY() < 0
                    && target.canScrollVertically(-1);
            boolean showTop = dy < 0
                    && !target.canScrollVertically(-1);
            boolean hiddenBottom = dy < 0 && getScrollY() > 0
                    && target.canScrollVertically(1);
            boolean showBottom = dy > 0 && !target.canScrollVertically(1);
            // Same rules as the horizontal branch, applied to dy; only consumed[1] is written.
            if (hiddenTop || showTop || hiddenBottom || showBottom) {
                scrollBy(0, dy / mDrag);
                consumed[1] = dy;
            }
            if (dy > 0 && getScrollY() > 0 && !target.canScrollVertically(-1)) {
                scrollTo(0, 0);
            }
            if (dy < 0 && getScrollY() < 0 && !target.canScrollVertically(1)) {
                scrollTo(0, 0);
            }
        }
        // Notified on every pre-scroll, including ones that moved nothing.
        if (mAnimationListener != null) {
            mAnimationListener.onScrollProgress();
        }

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // 没有设置Footer ，不拦截事件
        if (mFooterTriggerOffset == 0 && mHeaderTriggerOffset == 0) {
            return false;
        }

        // 内层View 是否关闭 requestDisallowInterceptTouchEvent
        if (target instanceof Reboundable && !((Reboundable) target).canRebound()) {
            return false;
        }
        // Only RecyclerView targets are accepted, and none while the rebound animation runs.
        return target instanceof RecyclerView && !isRunAnim;
    }

    @Override
    public void onStopNestedScroll(View target) {
        if (getOrientation() == HORIZONTAL) {
            // An animation starts only when the panel on the showing side implements
            // ReboundStateListener; otherwise the offset stays where the drag ended.
            if (getScrollX() > 0) {
                if (mFooterView instanceof ReboundStateListener) {
                    startAnimation(initAnimation());
                }
            } else if (getScrollX() < 0) {
                if (mHeaderView instanceof ReboundStateListener) {
                    startAnimation(initAnimation());
                }
            }
        } else {
            if (getScrollY() > 0) {
                if (mFooterView instanceof ReboundStateListener) {
                    startAnimation(initAnimation());
                }
            } else if (getScrollY() < 0) {
                if (mHeaderView instanceof ReboundStateListener) {
                    startAnimation(initAnimation());
                }
            }
        }
    }

    public void removeOnAniListener() {
        mAnimationListener = null;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (getOrientation() == HORIZONTAL) {
            // Clamps the offset to the range from minus the header offset to the footer offset.
            // With no header, for example, any negative position clamps to zero.
            if (x < -mHeaderTriggerOffset) {
                x = -mHeaderTriggerOffset;
            } else if (x > mFooterTriggerOffset) {
                x = mFooterTriggerOffset;
            }

            // This runs for every position change, so the panels see repeated calls; position zero
            // notifies neither panel.
            if (x > 0 && mFooterView instanceof ReboundStateListener) {
                if (x > DEFAULT_BOUNDARY) {
                    ((ReboundStateListener) mFooterView).onReleaseReady();
                } else {
                    ((ReboundStateListener) mFooterView).onReboundReset();
                }
            }
            if (x < 0 && mHeaderView instanceof ReboundStateListener) {
                if (-x > DEFAULT_BOUNDARY) {
                    ((ReboundStateListener) mHeaderView).onReleaseReady();
                } else {
                    ((ReboundStateListener) mHeaderView).onReboundReset();
                }
            }
        } else {
            if (y < -mHeaderTriggerOffset) {
                y = -mHeaderTriggerOffset;
            } else if (y > mFooterTriggerOffset) {
                y = mFooterTriggerOffset;
            }

            if (y > 0 && mFooterView instanceof ReboundStateListener) {
                if (y > DEFAULT_BOUNDARY) {
                    ((ReboundStateListener) mFooterView).onReleaseReady();
                } else {
                    ((ReboundStateListener) mFooterView).onReboundReset();
                }
            }
            if (y < 0 && mHeaderView instanceof ReboundStateListener) {
                if (-y > DEFAULT_BOUNDARY) {
                    ((ReboundStateListener) mHeaderView).onReleaseReady();
                } else {
                    ((ReboundStateListener) mHeaderView).onReboundReset();
                }
            }
        }
        // The clamped value is applied, and the scroll callback fires even when the position did
        // not change.
        super.scrollTo(x, y);
        if (callBack != null) {
            callBack.onScroll();
        }
    }

    public void setCallBack(ScrollCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getNestedScrollAxes() {
        // Returns 0 whatever nested scroll is in progress.
        return 0;
    }

    public void setOnAniListener(OnScrollProgressListener listener) {
        mAnimationListener = listener;
    }
}
