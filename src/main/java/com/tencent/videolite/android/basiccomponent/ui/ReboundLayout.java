/*
 * Shows a header or footer view when a nested RecyclerView is dragged past its ends, then springs
 * back. The header sits at child index 0 and the layout is scrolled by its main size, so the
 * resting scroll offset equals mHeaderTriggerOffset. Offsets below rest reveal the header and
 * offsets above it reveal the footer, up to the sum of both sizes. onNestedPreScroll moves the
 * layout by a damped share of each drag, scrollTo clamps the offset and tells trigger views
 * whether they passed DEFAULT_BOUNDARY, and onStopNestedScroll starts a ReboundAnimation back to
 * rest. isRunAnim is shared between the animation and onStartNestedScroll so no drag starts
 * mid-rebound, and dispatchTouchEvent decides when ancestors may take the gesture.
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

import app.touch2.TouchState;

/**
 * 可拉伸回弹的布局，头部/尾部可添加触发视图
 */

public class ReboundLayout extends LinearLayout implements NestedScrollingParent {
    public static final String TAG = "ReboundLayout";
    /**
     * Main-axis size given to a footer that is added without an explicit size.
     */
    public static final int MAX_WIDTH = AppUIUtils.dip2px(150.0F);      // 拉伸最大宽度
    /**
     * Distance past the resting offset at which scrollTo switches a trigger view between
     * onReachTrigger and reset.
     */
    public static final int DEFAULT_BOUNDARY = AppUIUtils.dip2px(44.0F);       // 拉伸默认值

    public View mHeaderView;
    public View mFooterView;
    /**
     * True from construction of a ReboundAnimation until its last frame or detachment; while true,
     * onStartNestedScroll refuses new nested scrolls.
     */
    public boolean isRunAnim;
    /**
     * Divisor that damps drags: with the default 3, a 30 px drag moves the layout 10 px. It must
     * be non-zero because every delta is divided by it.
     */
    public int mDrag;


    /**
     * Main-axis size of the header and also the resting scroll offset; 0 when no header is set.
     */
    public int mHeaderTriggerOffset;
    /**
     * Main-axis size of the footer; the scroll offset is clamped to mHeaderTriggerOffset plus this
     * value.
     */
    public int mFooterTriggerOffset;

    public float mTouchSlop;
    /**
     * Touch position from ACTION_DOWN; MOVE deltas are measured from it, not from the previous
     * event.
     */
    public int mLastX;
    public int mLastY;

    /**
     * Notified after every scrollTo, including steps made by drags and by the rebound animation.
     */
    public ScrollCallback callBack;

    public ReboundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Removing a trigger view also zeroes its offset, so onStartNestedScroll and
     * dispatchTouchEvent stop reacting once both sides are cleared.
     */
    private void clearFooterView() {
        if (mFooterView != null) {
            removeView(mFooterView);
            mFooterTriggerOffset = 0;
            mFooterView = null;
        }
    }

    private void clearHeaderView() {
        if (mHeaderView != null) {
            removeView(mHeaderView);
            mHeaderTriggerOffset = 0;
            mHeaderView = null;
        }
    }

    /**
     * Reads the drag damping attribute, defaulting to 3, and the system touch slop used by
     * dispatchTouchEvent.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ReboundLayout);
        mDrag = array.getInteger(R.styleable.ReboundLayout_drag, 3);
        array.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Each rebound gets a new animation whose listener forwards start and end to the header and
     * the footer alike, whenever they implement ReboundTrigger, whichever side was pulled.
     */
    @NonNull
    private ReboundAnimation initAnimation() {
        ReboundAnimation animation = new ReboundAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mFooterView instanceof ReboundTrigger) {
                    ((ReboundTrigger) mFooterView).onReboundStart();
                }
                if (mHeaderView instanceof ReboundTrigger) {
                    ((ReboundTrigger) mHeaderView).onReboundStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mFooterView instanceof ReboundTrigger) {
                    ((ReboundTrigger) mFooterView).onReboundEnd();
                }
                if (mHeaderView instanceof ReboundTrigger) {
                    ((ReboundTrigger) mHeaderView).onReboundEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    public void addFooterView(View footerView, int crossSize) {
        addFooterView(footerView, MAX_WIDTH, crossSize);
    }

    /**
     * Replaces any previous header, inserts the new one at index 0 sized mainSize along the
     * orientation axis and crossSize across it, then scrolls by mainSize to push it out of view.
     * E.g. a horizontal layout with mainSize 120 rests at scrollX 120.
     */
    public void addHeaderView(View headerView, int mainSize, int crossSize) {
        clearHeaderView();
        mHeaderTriggerOffset = mainSize;
        mHeaderView = headerView;
        LayoutParams layoutParams = new LayoutParams(getOrientation() == LinearLayout.HORIZONTAL ? mainSize : crossSize
                , getOrientation() == LinearLayout.HORIZONTAL ? crossSize : mainSize);
        addView(headerView, 0, layoutParams);
        scrollBy(mHeaderTriggerOffset, 0);
    }


    /**
     * Replaces any previous footer and appends it as the last child; it stays out of view until
     * the offset grows past mHeaderTriggerOffset.
     */
    public void addFooterView(View footerView, int mainSize, int crossSize) {
        clearFooterView();
        mFooterTriggerOffset = mainSize;
        mFooterView = footerView;
        LayoutParams layoutParams = new LayoutParams(getOrientation() == LinearLayout.HORIZONTAL ? mainSize : crossSize
                , getOrientation() == LinearLayout.HORIZONTAL ? crossSize : mainSize);
        addView(footerView, getChildCount(), layoutParams);
    }

    public void clearTriggerView() {
        clearHeaderView();
        clearFooterView();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Accepts nested scrolling only from RecyclerView targets, only when at least one trigger view
     * is set and no rebound is running; the axes argument is not checked.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        if (mFooterTriggerOffset == 0 && mHeaderTriggerOffset == 0) return false;
        boolean b = target instanceof RecyclerView;
        return b && !isRunAnim;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {

    }

    /**
     * When the drag ends away from rest, a rebound starts only if the view on the visible side
     * implements ReboundTrigger; otherwise the layout stays where it was left.
     */
    @Override
    public void onStopNestedScroll(View child) {
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            if (getScrollX() > mHeaderTriggerOffset) {
                if (mFooterView instanceof ReboundTrigger) {
                    startAnimation(initAnimation());
                }
            } else if (getScrollX() < mHeaderTriggerOffset) {
                if (mHeaderView instanceof ReboundTrigger) {
                    startAnimation(initAnimation());
                }
            }
        } else {
            if (getScrollY() > mHeaderTriggerOffset) {
                if (mFooterView instanceof ReboundTrigger) {
                    startAnimation(initAnimation());
                }
            } else if (getScrollY() < mHeaderTriggerOffset) {
                if (mHeaderView instanceof ReboundTrigger) {
                    startAnimation(initAnimation());
                }
            }
        }

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            // Positive dx pushes the content toward its end. The three flags that move the layout
            // are: header side out with the target able to scroll back, target unable to scroll
            // further toward its end, and footer side out with the target able to scroll forward.
            boolean hiddenLeft = dx > 0 && (getScrollX() < mHeaderTriggerOffset) && target.canScrollHorizontally(-1);
            boolean showLeft = dx < 0 && !target.canScrollHorizontally(-1);
            boolean hiddenRight = dx < 0 && getScrollX() > mHeaderTriggerOffset && target.canScrollHorizontally(1);
            boolean showRight = dx > 0 && !target.canScrollHorizontally(1);
            String s = "onNestedPreScroll: hiddenLeft " + hiddenLeft + "  showLeft: " + showLeft
                    + "hiddenRight " + hiddenRight + "showRight:  " + showRight;
            // Any of these moves the layout by dx / mDrag and reports the whole dx as consumed, so
            // the RecyclerView does not scroll this step; e.g. dx 30 with mDrag 3 moves 10 px.
            if (hiddenLeft || showRight || hiddenRight) {
                scrollBy(dx / mDrag, 0);
                consumed[0] = dx;
            }
            // With the footer side out and the target unable to scroll toward its start, the
            // layout jumps straight back to rest instead of animating.
            if (dx > 0 && getScrollX() > mHeaderTriggerOffset) {
                //向左滑，且滑动过界且不再滑动（边界）
                if (!target.canScrollHorizontally(-1)) {
                    scrollTo(mHeaderTriggerOffset, 0);
                }
            }
            // Mirror case: header side out and the target unable to scroll toward its end.
            if (dx < 0 && getScrollX() < mHeaderTriggerOffset) {
                //向右滑，且滑动过界且不在滑动
                if (!target.canScrollHorizontally(1)) {
                    scrollTo(mHeaderTriggerOffset, 0);
                }
            }

        } else if (getOrientation() == LinearLayout.VERTICAL) {
            // Vertical counterpart of the checks above using dy; here showLeft also starts a
            // damped move.
            boolean hiddenLeft = dy > 0 && getScrollY() < mHeaderTriggerOffset && target.canScrollVertically(-1);
            boolean showLeft = dy < 0 && !target.canScrollVertically(-1);
            boolean hiddenRight = dy < 0 && getScrollX() > mHeaderTriggerOffset && target.canScrollVertically(1);
            boolean showRight = dy > 0 && !target.canScrollVertically(1);
            if (hiddenLeft || showLeft || hiddenRight || showRight) {
                scrollBy(0, dy / mDrag);
                consumed[1] = dy;
            }

            if (dy > 0 && getScrollY() > mHeaderTriggerOffset) {
                //向左滑，且滑动过界且不再趋于（边界）
                if (!target.canScrollVertically(-1)) {
                    scrollTo(0, mHeaderTriggerOffset);
                }
            }
            if (dy < 0 && getScrollY() < mHeaderTriggerOffset) {
                //向右滑，且滑动过界且不在滑动
                if (!target.canScrollVertically(1)) {
                    scrollTo(0, mHeaderTriggerOffset);
                }
            }

        }
    }

    /**
     * All scrolling passes through here, scrollBy included, so the clamp and trigger updates hold
     * for drags and rebound frames alike. E.g. with header 0 and footer 300, scrollTo(350, 0)
     * becomes 300 and scrollTo(-20, 0) becomes 0.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            if (x < 0) {
                x = 0;
            } else if (x > mHeaderTriggerOffset + mFooterTriggerOffset) {
                x = mHeaderTriggerOffset + mFooterTriggerOffset;
            }
            // Footer side: more than DEFAULT_BOUNDARY beyond rest calls onReachTrigger, otherwise
            // reset. Either call repeats on every scroll step, not only when the boundary is
            // crossed.
            if (x > mHeaderTriggerOffset) {
                if (mFooterView instanceof ReboundTrigger) {
                    if (x - mHeaderTriggerOffset > DEFAULT_BOUNDARY) {

                        ((ReboundTrigger) mFooterView).onReachTrigger();

                    } else {
                        ((ReboundTrigger) mFooterView).reset();
                    }
                }
            }

            // Header side: the calls run the other way round, with reset beyond DEFAULT_BOUNDARY
            // from rest and onReachTrigger within it.
            if (x < mHeaderTriggerOffset) {
                if (mHeaderView instanceof ReboundTrigger) {
                    if (mHeaderTriggerOffset - x > DEFAULT_BOUNDARY) {
                        ((ReboundTrigger) mHeaderView).reset();
                    } else {
                        ((ReboundTrigger) mHeaderView).onReachTrigger();
                    }
                }
            }

        } else {
            if (y < 0) {
                y = 0;
            } else if (y > mHeaderTriggerOffset + mFooterTriggerOffset) {
                y = mHeaderTriggerOffset + mFooterTriggerOffset;
            }
            if (y > mHeaderTriggerOffset) {
                if (mFooterView instanceof ReboundTrigger) {
                    if (y - mHeaderTriggerOffset > DEFAULT_BOUNDARY) {
                        ((ReboundTrigger) mFooterView).onReachTrigger();
                    } else {
                        ((ReboundTrigger) mFooterView).reset();
                    }
                }
            }
            if (y < mHeaderTriggerOffset) {
                if (mHeaderView instanceof ReboundTrigger) {
                    if (mHeaderTriggerOffset - y > DEFAULT_BOUNDARY) {
                        ((ReboundTrigger) mHeaderView).reset();
                    } else {
                        ((ReboundTrigger) mHeaderView).onReachTrigger();
                    }
                }
            }
        }
        super.scrollTo(x, y);
        if(callBack != null) {
            callBack.onScroll();
        }
    }

    public void setCallBack(ScrollCallback scrollCallback) {
        callBack = scrollCallback;
    }

    public interface ScrollCallback {
        void onScroll();
    }

    /**
     * Reports no axes, even while a nested scroll is accepted.
     */
    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    /**
     * Claims the fling whenever the layout is off rest, so the RecyclerView does not fling while a
     * header or footer shows; at rest the fling is left to the target.
     */
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {

        return getOrientation() == LinearLayout.HORIZONTAL ? (getScrollX() != mHeaderTriggerOffset) :
                (getScrollY() != mHeaderTriggerOffset);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    /**
     * Clears the flag in case a rebound was cut off before its last frame, which would otherwise
     * keep onStartNestedScroll refusing.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRunAnim = false;
    }

    /**
     * The event goes to the children first; the rest only adjusts ancestor interception and
     * TouchState and never changes the returned result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        if(mFooterTriggerOffset == 0 && mHeaderTriggerOffset == 0){
            return result;
        }
        final int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            // Blocks ancestors from intercepting at the start of every gesture, so they get it
            // back only through the MOVE rules below.
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                TouchState.markPressed();
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - mLastX;
                int deltaxAbs = Math.abs(deltaX);
                float deltaY = Math.abs(y - mLastY);
                if (getOrientation() == LinearLayout.HORIZONTAL) {
                    // Mostly vertical movement beyond the slop hands the gesture back to
                    // ancestors.
                    if (deltaY > deltaxAbs && deltaY > mTouchSlop) {
                        requestDisallowInterceptTouchEvent(false);
                    }
                    if(Math.abs(deltaxAbs) > mTouchSlop) {
                        if(Math.abs(deltaxAbs) > Math.abs(deltaY)) {
                            // Horizontal movement toward a side that has no view releases
                            // TouchState and lets ancestors take the gesture. Positive deltaX is
                            // the direction that would reveal the header.
                            if((deltaX > 0 && mHeaderTriggerOffset == 0) || (deltaX < 0 && mFooterTriggerOffset == 0)) {
                                TouchState.releasePressed();
                                requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                } else {
                    // Vertical layout: mostly horizontal movement beyond the slop goes to
                    // ancestors.
                    if (deltaxAbs > deltaY && deltaxAbs > mTouchSlop) {
                        requestDisallowInterceptTouchEvent(false);
                    }

                }
                break;
            // Every way a gesture or pointer ends clears the pressed mark set on DOWN.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                TouchState.releasePressed();
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * Scrolls back to rest in 300 ms with an accelerating curve. Each frame moves by value times
     * the remaining distance, so the offset lands exactly on rest when value reaches 1; e.g.
     * scrollX 100 above rest 0 with value 0.5 moves -50. Constructing one sets isRunAnim.
     */
    public class ReboundAnimation extends Animation {
        public float startValue = 0;
        public float endValue = 1;

        public ReboundAnimation() {
            isRunAnim = true;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // With startValue 0 and endValue 1, value equals the interpolated time.
            float value = (endValue - startValue) * interpolatedTime + startValue;
            if (getOrientation() == HORIZONTAL)
                scrollBy((int) ((mHeaderTriggerOffset - getScrollX()) * value), 0);
            else
                scrollBy(0, (int) ((mHeaderTriggerOffset - getScrollX()) * value));
            // Only the final frame clears isRunAnim; onDetachedFromWindow covers an animation that
            // never gets there.
            if (value == 1) {
                isRunAnim = false;
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            setDuration(300);
            setInterpolator(new AccelerateInterpolator());
        }
    }

    /**
     * Optional interface for header and footer views. reset and onReachTrigger follow the offset
     * in scrollTo, and onReboundStart and onReboundEnd follow the rebound animation. Views without
     * it are moved but never notified, and never trigger a rebound.
     */
    public interface ReboundTrigger {
        void reset();

        void onReboundStart();

        void onReboundEnd();

        void onReachTrigger();
    }

}
