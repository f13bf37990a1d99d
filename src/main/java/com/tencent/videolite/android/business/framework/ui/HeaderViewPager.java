/*
 * Hosts a header (child 0) above a view pager and scrolls this whole view vertically, so the
 * header slides away before the pager's current scrollable container takes over.
 * dispatchTouchEvent feeds every event to a SwipeDetector, moves the view with scrollBy during a
 * vertical drag, and on release starts a Scroller fling that computeScroll advances frame by
 * frame. The range runs from minY to maxY, where maxY is the header height minus topOffset, or
 * minY while pinned. scrollTo clamps into that range and records currentScrollY, and scrollState,
 * set on release, decides whether a fling stays here or goes to the container through
 * ScrollableHelper once the header is hidden. Each method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, passes its arguments there and skips its own body.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.component.log.LogTools;

import app.gesture.SwipeDetector;
import com.tencent.videolite.android.business.framework.ui.ScrollableHelper;

public class HeaderViewPager extends LinearLayout {

    public static final String TAG = "HeaderViewPager";

    /**
     * Picked on release from the sign of the vertical velocity: a finger moving down gives
     * STATE_SELF_FLING, which scrolls this view back toward the header, and anything else,
     * including zero, gives STATE_CHILD_FLING.
     */
    public static final int STATE_CHILD_FLING = 1;
    public static final int STATE_SELF_FLING = 2;

    public int scrollState;// 记录当前scroll的状态，判断是自身的fling还是child的fling

    public int topOffset;// 保持停靠后header的位置是如果设置解决标题栏遮挡问题,topOffset应该是标题栏高度
    /**
     * Scroll range for scrollTo and scrollBy; minY is set to 0 in the constructor and never
     * reassigned by this class, while maxY is recomputed on each measure and each ACTION_DOWN.
     */
    public int maxY, minY;

    public boolean isDragging;// 当前是否在手势拖动中
    public float lastTouchY;//最后拖动的Y坐标
    public int headHeight;// header高度
    public View headerView;
    public SSViewPager viewPager;// 嵌在HeaderViewPager的ViewPager

    /**
     * Last clamped Y passed to scrollTo; isAtTop, isAtBottom and animateScrollTo read this instead
     * of getScrollY.
     */
    public int currentScrollY;
    public int lastFlingY;
    /**
     * When true, maxY is forced to minY so the header cannot scroll away.
     */
    public boolean headerPinned;
    /**
     * Whether the current gesture's ACTION_DOWN landed on the header, measured in content
     * coordinates.
     */
    public boolean touchInHeader;
    /**
     * Set through setDisallowIntercept; while true, ACTION_MOVE does no scrolling here, and the
     * next ACTION_DOWN clears it.
     */
    public boolean disallowIntercept;
    /**
     * Posted from onScrollChanged to report the end of scrolling to the finish listener.
     */
    public Runnable scrollRunnable;

    public Scroller scroller;
    public ScrollableHelper scrollableContainerHelper;
    public VelocityTracker velocityTracker;
    public int maxFlingVelocity;
    public int sdkVersion;
    public ScrollChangeListener scrollChangeListener;
    public ScrollListener scrollListener;
    public ScrollFinishListener scrollFinishListener;
    public ScrollDisabledListener disabledListener;

    public SwipeListener swipeListener;
    /**
     * True once a downward swipe has been forwarded to swipeListener, so the end of that gesture
     * is forwarded to it as a cancel.
     */
    public boolean swipeStarted;
    public SwipeDetector nestedScrollHelper;

    /**
     * The one- and two-argument constructors chain down to the three-argument one, so their
     * redirector lookup runs after construction and does not stop it.
     */
    public HeaderViewPager(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context);
        }
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, context, attrs);
        }
    }

    public HeaderViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }

        topOffset = 0;
        maxY = 0;
        minY = 0;
        // Reports the scrollState of the last release; onScrollChanged reposts it on every change,
        // so it runs only after 100 ms without scrolling.
        scrollRunnable = new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3945, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, HeaderViewPager.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3945, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (scrollFinishListener != null) {
                    scrollFinishListener.onScrollFinished(scrollState);
                }
            }
        };
        isDragging = false;
        // Reads topOffset from the hvp_topOffset attribute, with the 0 set above as fallback, and
        // recycles the TypedArray right after, as the platform requires.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderViewPager);
        topOffset = a.getDimensionPixelSize(
            a.getIndex(R.styleable.HeaderViewPager_hvp_topOffset), topOffset);
        a.recycle();
        scroller = new Scroller(context);
        scrollableContainerHelper = new ScrollableHelper();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        sdkVersion = Build.VERSION.SDK_INT;
        nestedScrollHelper = new SwipeDetector(getContext());
    }

    @Override
    public void onFinishInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.onFinishInflate();
        if (headerView != null && !headerView.isClickable()) {
            headerView.setClickable(true);
        }
    }

    /**
     * Makes this view taller than its parent allowed by maxY, so that after the header scrolls
     * away by maxY the pager still fills the visible height; a 1000 px spec with a 300 px header
     * and topOffset 100 gives maxY 200 and an exact height of 1200 px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10,
                new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        try {
            headerView = getChildAt(0);
            headHeight = headerView.getMeasuredHeight();
            LogTools.logVerbose2(TAG, "mHeadHeight = " + headHeight);
            maxY = headerPinned ? minY : headHeight - topOffset;
            setMeasuredDimension(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
            measureChildWithMargins(headerView, widthMeasureSpec, 0, 0, 0);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(oldl),
                Integer.valueOf(oldt));
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }

        // Removing and then reposting the runnable debounces it: a fling that changes the scroll
        // every frame keeps pushing the callback back by 100 ms.
        removeCallbacks(scrollRunnable);
        postDelayed(scrollRunnable, 100);
    }

    /**
     * 滚动动画
     */
    public void animateScrollTo(int scrollX, int scrollY, int duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22,
                new Object[]{this, Integer.valueOf(scrollX), Integer.valueOf(scrollY), Integer.valueOf(duration)});
            return;
        }
        // Animates from currentScrollY rather than getScrollY; each frame goes through scrollTo,
        // so clamping, the disabled check and the scroll listener all apply, and a target past
        // maxY stops at maxY.
        ValueAnimator animator = ValueAnimator.ofInt(currentScrollY, scrollY);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3946, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, HeaderViewPager.this, scrollX);
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3946, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, animation);
                    return;
                }
                int updateY = (int) animation.getAnimatedValue();
                scrollTo(scrollX, updateY);
            }
        });

        animator.start();
    }

    @Override
    public void scrollBy(int x, int y) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, new Object[]{this, Integer.valueOf(x), Integer.valueOf(y)});
            return;
        }
        int scrollY = getScrollY();
        int dy;

        // Clamps the step so the result stays within minY..maxY: with maxY 300 and scrollY 280, y
        // = 50 becomes 20; with minY 0 and scrollY 10, y = -30 becomes -10.
        if (scrollY + y < maxY) {
            dy = scrollY + y > minY ? y : minY - scrollY;
        } else {
            dy = maxY - scrollY;
        }

        // View.scrollBy calls scrollTo, so the clamped step also passes the checks there and
        // updates currentScrollY.
        super.scrollBy(x, dy);
    }

    @Override
    public void scrollTo(int x, int y) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, new Object[]{this, Integer.valueOf(x), Integer.valueOf(y)});
            return;
        }
        // While the listener reports scrolling disabled, every call is ignored, including those
        // made by drags, flings and animations.
        if (disabledListener != null && disabledListener.isScrollDisabled()) {
            return;
        }

        // Clamps y into minY..maxY: with minY 0 and maxY 200, 350 becomes 200 and -40 becomes 0.
        if (y < maxY) {
            y = y > minY ? y : minY;
        } else {
            y = maxY;
        }

        currentScrollY = y;
        if (scrollListener != null) {
            scrollListener.onScroll(y, maxY);
        }

        super.scrollTo(x, y);
    }

    /**
     * Velocity handed to the container: taken from the Scroller itself on API 14 and above,
     * otherwise the remaining distance divided by the remaining time.
     */
    @SuppressLint("NewApi")
    private int getFlingVelocity(int distance, int duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17,
                new Object[]{this, Integer.valueOf(distance), Integer.valueOf(duration)});
        }
        if (scroller == null) return 0;
        return sdkVersion >= 14 ? (int) scroller.getCurrVelocity() : distance / duration;
    }

    /**
     * Advances a fling started on ACTION_UP; invalidate() keeps frames coming until the Scroller
     * finishes or is aborted.
     */
    @Override
    public void computeScroll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        if (scroller.computeScrollOffset()) {
            int scrollerNewY = scroller.getCurrY();

            // A fling that hides the header moves this view until it reaches maxY; on the next
            // frame the rest of the fling goes to the container and this Scroller stops.
            if (scrollState == STATE_CHILD_FLING) {
                if (isAtBottom()) {
                    // Remaining distance and time: finalY 1500 with currY 400 gives 1100 px, and
                    // an 800 ms fling that is 300 ms in leaves 500 ms.
                    int distance = scroller.getFinalY() - scrollerNewY;
                    int duration = computeDistance(scroller.getDuration(), scroller.timePassed());

                    scrollableContainerHelper.smoothScrollBy(getFlingVelocity(distance, duration), distance, duration);

                    scroller.abortAnimation();
                    return;
                } else {
                    scrollTo(0, scrollerNewY);
                    invalidate();
                }
            } else {
                // A fling that reveals the header moves this view only while the container is at
                // its top or the gesture began on the header; otherwise frames pass without moving
                // it.
                if (scrollableContainerHelper.isContainerAtTop() || touchInHeader) {
                    int dy = scrollerNewY - lastFlingY;
                    scrollTo(0, getScrollY() + dy);

                    // Stops once the header is fully shown, since later frames could not move the
                    // view past minY.
                    if (currentScrollY <= minY) {
                        scroller.abortAnimation();
                        return;
                    }
                }

                invalidate();
            }

            // Updated on every frame, including frames that did not move this view, so deltas
            // skipped while the container was scrolling are dropped rather than applied later.
            lastFlingY = scrollerNewY;
        }
    }

    /**
     * Returns duration minus timePassed, which computeScroll uses as the time left in the fling:
     * 800 and 300 give 500.
     */
    private int computeDistance(int duration, int timePassed) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 25);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 25,
                new Object[]{this, Integer.valueOf(duration), Integer.valueOf(timePassed)});
        }
        return duration - timePassed;
    }

    /**
     * Drives all scrolling from here: it updates the drag state, scrolls or flings this view,
     * still passes events to the children through super.dispatchTouchEvent, and returns true
     * except on the early-return path of ACTION_UP.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, ev);
        }
        nestedScrollHelper.onTouchEvent(ev);
        int direction = nestedScrollHelper.getDirection();
        // isDragging is recomputed from the detector for every event, so it can change in the
        // middle of a gesture.
        isDragging = (direction == 2 || nestedScrollHelper.getDirection() == 1);

        float currentY = ev.getY();
        // Every event, including DOWN, goes into the velocity tracker, so the release velocity
        // covers the whole gesture.
        trackVelocity(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Header height and maxY are refreshed on each touch-down, so changes in header
                // size or pinning since the last measure take effect.
                headerView = getChildAt(0);
                headHeight = headerView.getMeasuredHeight();
                LogTools.logVerbose2(TAG, "mHeadHeight = " + headHeight);

                maxY = headerPinned ? minY : headHeight - topOffset;
                disallowIntercept = false;
                lastTouchY = currentY;
                updateTouchInHeader((int) currentY, headHeight, getScrollY());
                scroller.abortAnimation();

                if (touchInHeader && swipeListener != null) {
                    swipeStarted = false;
                    swipeListener.dispatchSwipeEvent(ev);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // After setDisallowIntercept(true), moves neither scroll this view nor update
                // lastTouchY until the next DOWN.
                if (disallowIntercept) {
                    break;
                }

                // Positive when the finger moves up, which scrolls the content up and hides the
                // header.
                float deltaY = lastTouchY - currentY;
                lastTouchY = currentY;

                // Stops the pager from paging while a vertical drag is under way; UP and CANCEL
                // restore it.
                if (isDragging && viewPager != null) {
                    viewPager.setTouchable(false);
                }

                // A downward pull on the header while it is fully shown goes to the swipe
                // listener.
                if (touchInHeader && isAtTop() && isDragging && deltaY < 0 && swipeListener != null) {
                    if (!swipeStarted) {
                        swipeStarted = true;
                    }

                    swipeListener.dispatchSwipeEvent(ev);
                }

                // This view follows the drag until the header is hidden; after that it follows
                // only if the container is at its top or the gesture began on the header, leaving
                // other drags to the container.
                if (isDragging && (!isAtBottom() || scrollableContainerHelper.isContainerAtTop() || touchInHeader)) {
                    // Rounds by adding 0.5 and truncating: 3.6 becomes 4, but -3.6 becomes -3.
                    scrollBy(0, (int) (deltaY + 0.5));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (viewPager != null) {
                    viewPager.setTouchable(true);
                }

                // The swipe listener gets the UP as a CANCEL; the action is restored because the
                // same event is then passed to the children.
                if (swipeListener != null && swipeStarted) {
                    swipeStarted = false;
                    int action = ev.getAction();
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    swipeListener.dispatchSwipeEvent(ev);
                    ev.setAction(action);
                }

                if (isDragging) {
                    // Units of 700 give pixels per 700 ms, capped at maxFlingVelocity.
                    velocityTracker.computeCurrentVelocity(700, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    scrollState = velocityY > 0 ? STATE_SELF_FLING : STATE_CHILD_FLING;
                    // Negating the velocity makes a downward finger decrease the scroll Y; the Y
                    // bounds are left open because scrollTo clamps every frame.
                    scroller.fling(0, getScrollY(), 0, -(int) velocityY, 0, 0,
                        -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    lastFlingY = getScrollY();
                    invalidate();

                    // When the detector has locked a direction and the header is not fully hidden,
                    // the children get a CANCEL instead of the UP, so the drag is not taken as a
                    // tap, and their result is returned at once.
                    if (nestedScrollHelper.isDirectionLocked() && !isAtBottom()) {
                        int action = ev.getAction();
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        boolean handled = super.dispatchTouchEvent(ev);

                        ev.setAction(action);
                        return handled;
                    }
                }

                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (viewPager != null) {
                    viewPager.setTouchable(true);
                }

                if (swipeListener != null && swipeStarted) {
                    swipeStarted = false;
                    swipeListener.dispatchSwipeEvent(ev);
                }

                recycleVelocityTracker();
                break;
            default:
                break;
        }

        // Every event reaches the children, but their result is ignored and the event counts as
        // consumed.
        super.dispatchTouchEvent(ev);

        return true;
    }

    /**
     * Besides telling the parents, the flag stops this view's own move handling until the next
     * DOWN.
     */
    public void setDisallowIntercept(boolean disallowIntercept) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, disallowIntercept);
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        this.disallowIntercept = disallowIntercept;
    }

    /**
     * Compares in content coordinates: touchY 90 with 200 px scrolled is 290, inside a 300 px
     * header; a sum equal to headerHeight still counts as inside.
     */
    private void updateTouchInHeader(int touchY, int headerHeight, int currentScroll) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13,
                new Object[]{this, Integer.valueOf(touchY), Integer.valueOf(headerHeight), Integer.valueOf(currentScroll)});
            return;
        }
        touchInHeader = touchY + currentScroll <= headerHeight;
    }

    private void trackVelocity(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, event);
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * True while a drag happens with the header fully shown and the container at its top.
     */
    public boolean isTopDragging() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 28);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 28, this);
        }
        return isDragging && currentScrollY == minY && scrollableContainerHelper.isContainerAtTop();
    }

    /**
     * Makes the range empty without moving the view; the next scrollTo or scrollBy clamps the
     * position to minY.
     */
    public void pinHeader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this);
            return;
        }
        maxY = minY;
        headerPinned = true;
    }

    /**
     * Restores maxY from the last measured header height and the current topOffset.
     */
    public void unpinHeader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, this);
            return;
        }
        maxY = headHeight - topOffset;
        headerPinned = false;
    }

    public int getMaxY() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 26);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 26, this);
        }
        return maxY;
    }

    public boolean isAtTop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 27);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 27, this);
        }
        return currentScrollY == minY;
    }

    /**
     * True once the header has scrolled away as far as topOffset allows; while pinned, minY equals
     * maxY, so isAtTop and this both hold.
     */
    public boolean isAtBottom() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 24);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 24, this);
        }
        return currentScrollY == maxY;
    }

    /**
     * Only stores the value; maxY picks it up on the next measure or ACTION_DOWN.
     */
    public void setTopOffset(int topOffset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, topOffset);
            return;
        }
        this.topOffset = topOffset;
    }

    public void setViewPager(SSViewPager viewPager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, viewPager);
            return;
        }
        this.viewPager = viewPager;
    }

    public void setCurrentScrollableContainer(ScrollableHelper.ScrollableContainer container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, this, container);
            return;
        }
        scrollableContainerHelper.setCurrentScrollableContainer(container);
    }

    public void smoothScrollTo(int scrollX, int scrollY) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, new Object[]{this, Integer.valueOf(scrollX), Integer.valueOf(scrollY)});
            return;
        }
        animateScrollTo(scrollX, scrollY, 200);
    }

    /**
     * Negative durations become 0; the target is maxY, which hides the header down to topOffset.
     */
    public void smoothScrollToBottom(int duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, duration);
            return;
        }
        duration = Math.max(0, duration);
        animateScrollTo(0, maxY, duration);
    }

    public void setOnSwipeListener(SwipeListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listener);
            return;
        }
        swipeListener = listener;
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener);
            return;
        }
        this.scrollChangeListener = listener;
    }

    public void setOnScrollListener(ScrollListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, listener);
            return;
        }
        this.scrollListener = listener;
    }

    public void setOnScrollFinishListener(ScrollFinishListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, listener);
            return;
        }
        this.scrollFinishListener = listener;
    }

    public void setOnDisableScrollListener(ScrollDisabledListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3952, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, listener);
            return;
        }
        this.disabledListener = listener;
    }

    public interface ScrollChangeListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    public interface ScrollFinishListener {
        void onScrollFinished(int scrollState);
    }

    /**
     * Returning true makes scrollTo ignore every call.
     */
    public interface ScrollDisabledListener {
        boolean isScrollDisabled();
    }

    /**
     * Receives the DOWN of each gesture that starts on the header, the downward moves there while
     * the header is fully shown, and a CANCEL when such a swipe ends.
     */
    public interface SwipeListener {
        void dispatchSwipeEvent(MotionEvent ev);
    }

    public interface ScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
