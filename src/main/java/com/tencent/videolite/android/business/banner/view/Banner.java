/*
 * A FrameLayout that shows a banner adapter's pages in a ViewPager2. It advances the pages on a
 * timer, can round its corners, and passes page events to one listener and an optional indicator.
 * Content reaches the adapter through setAdapter or setData, and a data observer stops or restarts
 * looping whenever the adapter reports a change. While looping is on, AutoLoopTask is registered
 * with TickManager and calls onTimerTick, which moves to the next page once loopTime has passed
 * since lastLoopTime. BannerOnPageChangeCallback records the scroll state; in infinite mode, once
 * scrolling settles on the first or last raw position, it jumps back inside, and it converts raw
 * positions to wrapped indices with OutlineHelper.
 */
package com.tencent.videolite.android.business.banner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.util.TickManager;
import com.tencent.videolite.android.business.banner.adapter.BannerAdapter;
import app.banner.model.BannerItemList;
import app.pager.outline.OutlineHelper;
import app.pager.indicator.PageIndicator;
import app.pager.listener.ItemSelectListener;
import app.pager.listener.PageChangeListener;
import com.tencent.videolite.android.business.banner.utils.ScrollSpeedManger;
import app.eventbus.index.log.api.LogHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * BA is the adapter type. It is handed to ViewPager2 and also used as a RecyclerView.Adapter so
 * the banner can observe data changes; T is not read anywhere in this class.
 */
public final class Banner<T, BA extends BannerAdapter> extends FrameLayout {
    /**
     * These values match the scroll states ViewPager2 reports to onPageScrollStateChanged, where 0
     * is idle and 1 is dragging.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_NONE = -1;
    public int orientation;

    /**
     * Created in init and added as a full-size child; every page change and position read goes
     * through it.
     */
    public ViewPager2 mViewPager2;

    public CompositePageTransformer mCompositePageTransformer;

    public BA mAdapter;

    public PageIndicator mIndicator;

    public PageChangeListener mOnPageChangeListener;

    public BannerOnPageChangeCallback mPageChangeCallback;

    /**
     * Registered with TickManager by startLoop and removed by stopLoop; it holds the banner only
     * weakly.
     */
    public AutoLoopTask<T, BA> mLoopTask;

    //开启无限轮播
    public boolean mIsInfiniteLoop;
    //开启自动轮播
    public boolean mIsAutoLoop;
    //切换时间
    public int loopTime;
    //动画时长
    public int scrollTime;
    //启动位置
    public int startPosition;
    //上次切换时间
    public long lastLoopTime;
    //是否滑动拦截
    public boolean mIsViewPager2Drag;
    //忽视触屏的控制范围
    public int mTouchSlop;
    //上次触屏x点
    public float mStartX;
    //上次触屏y点
    public float mStartY;
    //是否触发miP2用户滑动
    public boolean isIntercept;
    //当前滑动状态
    public int currentScrollState;
    //控制是否需要画圆角
    public boolean mRoundTopLeft;
    /**
     * If the radius is positive but none of the four flags is set, dispatchDraw rounds all four
     * corners.
     */
    public boolean mRoundTopRight;
    public boolean mRoundBottomLeft;
    public boolean mRoundBottomRight;
    //圆角大小
    public float mBannerRadius;
    //圆角画笔
    public Paint mRoundPaint;
    //图片画笔
    public Paint mImagePaint;
    /**
     * Log tag for the loop start, stop and tick messages.
     */
    @NotNull
    public final String TAG = "BannerAutoLoopTask";
    //数据监听器
    @NotNull
    public RecyclerView.AdapterDataObserver mAdapterDataObserver;

    /**
     * Every constructor sets the same defaults before init: infinite and auto looping on, 5000 ms
     * between pages, 600 ms page animation, start at raw position 1, and pager dragging allowed.
     */
    public Banner(@NotNull final Context context) {
        super(context);
        mIsInfiniteLoop = true;
        mIsAutoLoop = true;
        loopTime = 5000;
        scrollTime = 600;
        startPosition = 1;
        mIsViewPager2Drag = true;
        // Runs on every full data change. Fewer than two pages stops looping; otherwise the pager
        // is repositioned without animation and looping restarts, and the indicator is refreshed
        // in both cases.
        mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // The threshold covers both an empty adapter and a single page, where there is
                // nothing to rotate through.
                if (getItemCount() <= 1) {
                    stopLoop();
                } else {
                    LogHelper.logDebug(TAG, "启动 定位到1");
                    setCurrentItem(getItemCount() + 1, false);
                    // startLoop unregisters before registering, so repeated change notifications
                    // leave a single registration.
                    startLoop();
                }
                updateIndicator();
            }
        };
        init(context);
    }

    @NotNull
    public static final Banner.Companion Companion = new Banner.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(@NotNull DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Same defaults as the single-argument constructor, with attributes passed to FrameLayout.
     */
    public Banner(@NotNull final Context context, @NotNull final AttributeSet attrs) {
        super(context, attrs);
        mIsInfiniteLoop = true;
        mIsAutoLoop = true;
        loopTime = 5000;
        scrollTime = 600;
        startPosition = 1;
        mIsViewPager2Drag = true;
        mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (getItemCount() <= 1) {
                    stopLoop();
                } else {
                    LogHelper.logDebug(TAG, "启动 定位到1");
                    setCurrentItem(getItemCount() + 1, false);
                    startLoop();
                }
                updateIndicator();
            }
        };
        init(context);
    }

    /**
     * Same defaults again; only the FrameLayout super call differs.
     */
    public Banner(@NotNull final Context context, @NotNull final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIsInfiniteLoop = true;
        mIsAutoLoop = true;
        loopTime = 5000;
        scrollTime = 600;
        startPosition = 1;
        mIsViewPager2Drag = true;
        mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (getItemCount() <= 1) {
                    stopLoop();
                } else {
                    LogHelper.logDebug(TAG, "启动 定位到1");
                    setCurrentItem(getItemCount() + 1, false);
                    startLoop();
                }
                updateIndicator();
            }
        };
        init(context);
    }

    /**
     * In finite mode, auto looping is turned off and the start position becomes 0. In infinite
     * mode the configured start position is kept; its default of 1 is the raw position the scroll
     * callback jumps back to from the last page.
     */
    private void resetStartPosition() {
        if (!this.isInfiniteLoop()) {
            this.setAutoLoop(false);
        }

        this.setStartPosition(this.isInfiniteLoop() ? this.startPosition : 0);
    }

    /**
     * elapsedRealtime is monotonic and ignores wall-clock changes, so the loop interval is
     * unaffected if the user changes the time.
     */
    private void updateLastLoopTime() {
        this.lastLoopTime = SystemClock.elapsedRealtime();
    }

    /**
     * Static accessors like this one let the nested callback and task classes read and write
     * banner state.
     */
    private static boolean isInfiniteLoopOf(Banner banner) {
        return banner.mIsInfiniteLoop;
    }

    private static void tick(Banner banner) {
        banner.onTimerTick();
    }

    private static void setCurrentScrollState(Banner banner, int value) {
        banner.currentScrollState = value;
    }

    /**
     * Fills the sliver between the corner square and a quarter circle, which the DST_OUT paint
     * then erases. With radius 20 and height 200, the path runs from (0,180) down to (0,200),
     * right to (20,200), then along the arc of the oval (0,160)-(40,200) from 90° to 180°, ending
     * back at (0,180).
     */
    private void drawBottomLeft(Canvas canvas) {
        int h = getHeight();
        Path bottomLeft = new Path();
        bottomLeft.moveTo(0.0F, h - mBannerRadius);
        bottomLeft.lineTo(0.0F, h);
        bottomLeft.lineTo(mBannerRadius, h);
        bottomLeft.arcTo(new RectF((float) 0, (float) h - 2 * mBannerRadius, (float) 0 + 2 * mBannerRadius, (float) h), 90.0F, 90.0F);
        bottomLeft.close();
        canvas.drawPath(bottomLeft, mRoundPaint);
    }

    /**
     * Mirrors the bottom-left corner. The arc starts at 0°, the point (w, h-r), and sweeps 90° to
     * (w-r, h) at the bottom edge.
     */
    private void drawBottomRight(Canvas canvas) {
        int h = getHeight();
        int w = getWidth();
        Path bottomRight = new Path();
        float w1 = w;
        bottomRight.moveTo(w1 - mBannerRadius, h);
        bottomRight.lineTo(w1, h);
        bottomRight.lineTo(w1, h - mBannerRadius);
        bottomRight.arcTo(new RectF(w1 - 2 * mBannerRadius, (float) h - 2 * mBannerRadius, (float) w, (float) h), 0.0F, 90.0F);
        bottomRight.close();
        canvas.drawPath(bottomRight, mRoundPaint);
    }

    /**
     * The arc starts at -90°, the point (r,0), and sweeps counter-clockwise by 90° to (0,r),
     * closing the top-left sliver.
     */
    private void drawTopLeft(Canvas canvas) {
        Path topLeft = new Path();
        topLeft.moveTo(0.0F, mBannerRadius);
        topLeft.lineTo(0.0F, 0.0F);
        topLeft.lineTo(mBannerRadius, 0.0F);
        topLeft.arcTo(new RectF(0.0F, 0.0F, 2 * mBannerRadius, 2 * mBannerRadius), -90.0F, -90.0F);
        topLeft.close();
        canvas.drawPath(topLeft, mRoundPaint);
    }

    /**
     * The arc starts at 0°, the point (w, r), and sweeps counter-clockwise by 90° to (w-r, 0) on
     * the top edge.
     */
    private void drawTopRight(Canvas canvas) {
        int w = getWidth();
        Path topRight = new Path();
        topRight.moveTo(w - mBannerRadius, 0.0F);
        topRight.lineTo(w, 0.0F);
        topRight.lineTo(w, mBannerRadius);
        topRight.arcTo(new RectF(w - 2 * mBannerRadius, 0.0F, w, 2 * mBannerRadius), 0.0F, -90.0F);
        topRight.close();
        canvas.drawPath(topRight, mRoundPaint);
    }

    /**
     * Sets the page the pager already reports as current, without animation;
     * onWindowVisibilityChanged uses this to finish a settle while the banner is hidden.
     */
    private void refreshCurrentItem() {
        this.setCurrentItem(this.getCurrentItem(), false);
    }

    /**
     * The loop task, transformer and callback must exist before they are handed to the pager
     * below.
     */
    private void init(Context context) {
        mLoopTask = new AutoLoopTask<T, BA>(this);
        mCompositePageTransformer = new CompositePageTransformer();
        mPageChangeCallback = new BannerOnPageChangeCallback();
        mViewPager2 = new ViewPager2(context);
        // -1 is MATCH_PARENT, so the pager fills the banner in both directions.
        mViewPager2.setLayoutParams(new LayoutParams(-1, -1));
        // Two pages on each side stay attached, so neighbours are ready when an edge jump happens.
        mViewPager2.setOffscreenPageLimit(2);
        mViewPager2.registerOnPageChangeCallback((ViewPager2.OnPageChangeCallback) mPageChangeCallback);
        mViewPager2.setPageTransformer((ViewPager2.PageTransformer) mCompositePageTransformer);
        // scrollTime is read only here, at construction, so a later setScrollTime changes only the
        // field.
        ScrollSpeedManger.Companion.setScrollSpeed(mViewPager2, scrollTime);
        this.addView((View) mViewPager2);
        mRoundPaint = new Paint();
        // With DST_OUT only the paint's alpha matters: opaque white removes the destination pixels
        // completely wherever the corner paths are filled.
        mRoundPaint.setColor(-1);
        mRoundPaint.setAntiAlias(true);
        mRoundPaint.setStyle(Paint.Style.FILL);
        mRoundPaint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT));
        mImagePaint = new Paint();
        // A null xfermode means the saved layer is composited back onto the canvas normally.
        mImagePaint.setXfermode((Xfermode) null);
    }

    /**
     * Only an indicator configured to attach to the banner becomes a child view. Its view is
     * removed first, so calling this again does not add it twice.
     */
    private void initIndicator() {
        PageIndicator indicator = this.getIndicator();
        if (indicator != null && indicator.getIndicatorConfig().isAttachToBanner()) {
            this.removeIndicator();
            this.addView(indicator.getIndicatorView());
        }

        this.updateIndicator();
    }

    /**
     * isShown also checks every ancestor's visibility. getLocalVisibleRect returns false when the
     * view is entirely clipped or off screen.
     */
    private boolean isVisible() {
        if (this.isShown()) {
            Rect localVisibleRect = new Rect();
            return this.getLocalVisibleRect(localVisibleRect);
        } else {
            return false;
        }
    }

    /**
     * Runs on each TickManager tick. While looping is off or the banner is not visible,
     * lastLoopTime keeps moving forward, so a full interval must pass after the banner becomes
     * visible again.
     */
    private void onTimerTick() {
        if (mIsAutoLoop && isVisible()) {
            long nowTime = SystemClock.elapsedRealtime();
            int realItemCount = getItemCount();
            if (realItemCount == 0) {
                return;
            }

            // Example: with loopTime 5000 and lastLoopTime 10000, a tick at 15001 advances the
            // page; a tick at 15000 does not.
            if (nowTime - lastLoopTime > (long) loopTime) {
                updateLastLoopTime();
                // Wraps the raw position against the raw page count; with 6 pages, position 5 goes
                // to 0.
                int next = (getCurrentItem() + 1) % realItemCount;
                LogHelper.logDebug(TAG, "onTick 定位到" + next);
                smoothScroll(next);
            }
        } else {
            updateLastLoopTime();
        }

    }

    /**
     * Shortcut for to(indicator, true), so the indicator view is placed inside the banner.
     */
    @NotNull
    public final Banner<T, BA> setIndicator(@NotNull PageIndicator indicator) {
        to(indicator, true);
        return this;
    }

    /**
     * Stores the indicator first, removes its view if it is already a child, records the attach
     * flag, and then initIndicator re-adds the view when attached.
     */
    @NotNull
    public final Banner<T, BA> to(@NotNull PageIndicator indicator, boolean attachToBanner) {
        mIndicator = indicator;
        this.removeIndicator();
        indicator.getIndicatorConfig().setAttachToBanner(attachToBanner);
        this.initIndicator();
        return this;
    }

    /**
     * Converts the pager's raw position to a wrapped index and reports it to the indicator
     * together with the real page count.
     */
    @NotNull
    public final Banner<T, BA> updateIndicator() {
        int wrapIndex = OutlineHelper.INSTANCE.wrapIndex(isInfiniteLoop(), getCurrentItem(), getRealCount());
        PageIndicator indicator = getIndicator();
        if (indicator != null) {
            indicator.setPageProgress(getRealCount(), wrapIndex);
        }

        return this;
    }

    /**
     * Milliseconds, compared in onTimerTick against elapsed realtime since the last advance.
     */
    @NotNull
    public final Banner<T, BA> setLoopTime(int loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    /**
     * Does nothing until an adapter is set, so call it after setAdapter.
     */
    @NotNull
    public final Banner<T, BA> setOnBannerClickListener(@NotNull ItemSelectListener listener) {
        BannerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setOnBannerListener(listener);
        }

        return this;
    }

    @NotNull
    public final Banner<T, BA> setScrollTime(int scrollTime) {
        this.scrollTime = scrollTime;
        return this;
    }

    /**
     * Applied by the next setAdapter or setData; resetStartPosition overrides it with 0 in finite
     * mode.
     */
    @NotNull
    public final Banner<T, BA> setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    /**
     * Distance in pixels that a move must exceed before onInterceptTouchEvent claims the gesture;
     * the default of 0 lets any movement along the dominant axis count.
     */
    @NotNull
    public final Banner<T, BA> setTouchSlop(int touchSlop) {
        this.mTouchSlop = touchSlop;
        return this;
    }

    /**
     * Does nothing while auto loop is off. Resetting lastLoopTime here means the first advance
     * comes a full loopTime after the start.
     */
    @NotNull
    public final Banner<T, BA> startLoop() {
        if (mIsAutoLoop) {
            stopLoop();
            updateLastLoopTime();
            LogHelper.logDebug(TAG, "registerTick1Sec");
            TickManager.register(mLoopTask);
        }

        return this;
    }

    /**
     * Also guarded by the flag, so if auto loop is turned off after a start, the task stays
     * registered, but onTimerTick then only refreshes lastLoopTime.
     */
    @NotNull
    public final Banner<T, BA> stopLoop() {
        if (mIsAutoLoop) {
            LogHelper.logDebug(TAG, "unregisterTick1Sec");
            TickManager.unregister(mLoopTask);
        }

        return this;
    }

    @NotNull
    public final Banner<T, BA> unRegisterBannerClickListener() {
        BannerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.unRegisterBannerListener();
        }

        return this;
    }

    /**
     * Children are drawn into an offscreen layer, the corner slivers are erased from that layer,
     * and restore composites the result. The layer confines the erase to the banner's own pixels.
     */
    @Override
    public void dispatchDraw(@NotNull Canvas canvas) {

        if (mBannerRadius > 0.0F) {
            RectF mRect = new RectF(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight());
            canvas.saveLayer(mRect, mImagePaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            // No corner flag set means all four corners are rounded.
            if (!mRoundTopRight && !mRoundTopLeft && !mRoundBottomRight && !mRoundBottomLeft) {
                drawTopLeft(canvas);
                drawTopRight(canvas);
                drawBottomLeft(canvas);
                drawBottomRight(canvas);
            } else {
                if (mRoundTopLeft) {
                    drawTopLeft(canvas);
                }

                if (mRoundTopRight) {
                    drawTopRight(canvas);
                }

                if (mRoundBottomLeft) {
                    drawBottomLeft(canvas);
                }

                if (mRoundBottomRight) {
                    drawBottomRight(canvas);
                }
            }

            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }

    }

    /**
     * Looping pauses on ACTION_DOWN (0) and resumes on UP (1), CANCEL (3) and OUTSIDE (4). The
     * event is still dispatched normally in every case.
     */
    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
        if (!mViewPager2.isUserInputEnabled()) {
            return super.dispatchTouchEvent(ev);
        } else {
            int action = ev.getActionMasked();
            if(action != 0) {
                if (action == 1 || action == 3) {
                    startLoop();
                } else if(action == 4) {
                    startLoop();
                }
            } else {
                stopLoop();
            }

            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Intrinsics.checkNotNull throws NullPointerException for null despite the annotation. Only
     * one listener is kept, so a second call replaces the first.
     */
    @NotNull
    public final Banner<T, BA> addOnPageChangeListener(@Nullable PageChangeListener pageListener) {
        Intrinsics.checkNotNull(pageListener);
        mOnPageChangeListener = pageListener;
        return this;
    }

    @Nullable
    public final BannerAdapter getAdapter() {
        return this.mAdapter;
    }

    public final int getCurrentItem() {
        return mViewPager2.getCurrentItem();
    }

    @Nullable
    public final PageIndicator getIndicator() {
        return this.mIndicator;
    }

    /**
     * Raw number of pages the pager holds, or 0 with no adapter.
     */
    public final int getItemCount() {
        return this.mAdapter == null ? 0 : this.mAdapter.getItemCount();
    }

    /**
     * The adapter's real item count, used for wrapping indices and for the indicator; 0 with no
     * adapter.
     */
    public final int getRealCount() {
        return this.mAdapter == null ? 0 : this.mAdapter.getRealItemCount();
    }

    /**
     * After this, page events no longer reach the listener or the indicator, and the loop task is
     * unregistered when auto loop is on.
     */
    public final void destroy() {
        if (mPageChangeCallback != null) {
            if (mPageChangeCallback != null) {
                mViewPager2.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) mPageChangeCallback);
            }
            mPageChangeCallback = null;
        }
        stopLoop();
    }

    /**
     * Does not change what this view returns; it only tells the parent whether it may intercept
     * the gesture. The down event blocks the parent, a move decides by the dominant axis, and up
     * or cancel releases the parent.
     */
    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent event) {
        if (!this.mViewPager2.isUserInputEnabled()) {
            return super.onInterceptTouchEvent(event);
        } else if (!mIsViewPager2Drag) {
            return super.onInterceptTouchEvent(event);
        } else {
            switch (event.getAction()) {
                case 0:
                    mStartX = event.getX();
                    mStartY = event.getY();
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case 1:
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case 2:
                    float endX = event.getX();
                    float endY = event.getY();
                    float distanceX = Math.abs(endX - mStartX);
                    float distanceY = Math.abs(endY - mStartY);

                    if (mViewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                        // Example: horizontal pager, slop 8. A move of dx 12 and dy 5 keeps the
                        // parent blocked; dx 6 or dy 15 lets the parent take over.
                        this.isIntercept = distanceX > (float) this.mTouchSlop && distanceX > distanceY;
                    } else {
                        this.isIntercept = distanceY > (float) this.mTouchSlop && distanceY > distanceX;
                    }
                    this.getParent().requestDisallowInterceptTouchEvent(isIntercept);
                    break;
                case 3:
                    this.getParent().requestDisallowInterceptTouchEvent(false);
            }

            return super.onInterceptTouchEvent(event);
        }
    }

    /**
     * State 2 is settling. If the window is hidden mid-settle, the current item is set again
     * without animation so the page lands immediately.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != View.VISIBLE && this.currentScrollState == 2) {
            this.refreshCurrentItem();
        }

    }

    /**
     * Only sets the flag; startLoop and stopLoop read it, so set it before calling them.
     */
    @NotNull
    public final Banner<T, BA> setAutoLoop(boolean autoLoop) {
        this.mIsAutoLoop = autoLoop;
        return this;
    }

    public final boolean isInfiniteLoop() {
        return this.mIsInfiniteLoop;
    }

    /**
     * Removes the current indicator's view from this banner.
     */
    @NotNull
    public final Banner<T, BA> removeIndicator() {
        PageIndicator indicator = this.getIndicator();
        this.removeView(indicator == null ? null : (View) indicator.getIndicatorView());
        return this;
    }

    /**
     * In finite mode the adapter's increase count is set to 0 before the pager sees the adapter.
     * The data observer is registered on this adapter, and the pager is then placed at
     * startPosition without animation.
     */
    @NotNull
    public final Banner<T, BA> setAdapter(@NotNull BA adapter) {
        this.mAdapter = adapter;

        if (!this.isInfiniteLoop()) {
            BannerAdapter banAdapter = this.getAdapter();
            if (banAdapter != null) {
                banAdapter.setIncreaseCount(0);
            }
        }

        RecyclerView.Adapter recyclerAdapter = this.getAdapter();
        if (recyclerAdapter != null) {
            recyclerAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        }
        mViewPager2.setAdapter(adapter);
        this.setCurrentItem(startPosition, false);
        this.initIndicator();
        return this;
    }

    /**
     * The order matters: the mode is stored and the start position reset before setAdapter reads
     * both.
     */
    @NotNull
    public final Banner<T, BA> setAdapterWithLoop(@NotNull BA adapter, boolean isInfiniteLoop) {
        this.mIsInfiniteLoop = isInfiniteLoop;
        this.resetStartPosition();
        this.setAdapter(adapter);
        return this;
    }

    /**
     * A radius of 0 or less skips the layer and corner drawing entirely.
     */
    @NotNull
    public final Banner<T, BA> setBannerRadius(float radius) {
        this.mBannerRadius = radius;
        return this;
    }

    /**
     * Animated form of setCurrentItem, used by the timer to advance pages.
     */
    @NotNull
    public final Banner<T, BA> smoothScroll(int position) {
        return setCurrentItem(position, true);
    }

    @NotNull
    public final Banner<T, BA> setCurrentItem(int position, boolean smoothScroll) {
        mViewPager2.setCurrentItem(position, smoothScroll);
        return this;
    }

    public void start() {

    }

    /**
     * Hands the list to the adapter if one exists, then returns to startPosition without animation
     * and refreshes the indicator.
     */
    @NotNull
    public final Banner<T, BA> setData(@NotNull BannerItemList data) {
        BannerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setData(data);
        }

        setCurrentItem(startPosition, false);
        updateIndicator();
        return this;
    }

    /**
     * A weak target, so being registered does not keep the Banner alive; once the banner is
     * collected, the next tick unregisters the task.
     */
    public static final class AutoLoopTask<T, BA extends BannerAdapter> extends TickManager.WeakTarget {
        @NotNull
        public String tag;

        @Override
        public void onTick() {
            Object target = this.targetRef.get();
            if (target == null) {
                TickManager.unregister((TickManager.WeakTarget) this);
            } else {
                if (target instanceof Banner) {
                    tick((Banner) target);
                }

            }
        }

        public AutoLoopTask(@NotNull Banner<T, BA> banner) {
            super(banner);
            tag = "BannerAutoLoopTask";
        }
    }

    /**
     * Relays pager events to the banner's listener and indicator and performs the infinite-loop
     * edge jumps.
     */
    public final class BannerOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public int mTempPosition;
        public boolean isScrolled;

        @Override
        public void onPageScrollStateChanged(int state) {
            setCurrentScrollState(Banner.this, state);
            switch (state) {
                // Idle with a recorded position in infinite mode: landing on raw 0 jumps to the
                // real count, and landing on the last raw position jumps to 1. With 4 real pages
                // and 6 raw pages, 0 goes to 4 and 5 goes to 1.
                case 0:
                    isScrolled = false;
                    if (mTempPosition != -1 && isInfiniteLoopOf(Banner.this)) {
                        if (mTempPosition == 0) {
                            setCurrentItem(getRealCount(), false);
                        } else if (mTempPosition == getItemCount() - 1) {
                            setCurrentItem(1, false);
                        }
                    }
                    break;
                // Dragging (1) or settling (2) marks a user or animated scroll, which
                // onPageSelected requires before it reports anything.
                case 1:
                case 2:
                    isScrolled = true;
            }

            PageChangeListener listener = Banner.this.mOnPageChangeListener;
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }

            // The indicator is itself a PageChangeListener, so it gets the same scroll state after
            // the banner's listener.
            if (Banner.this.getIndicator() != null) {
                listener = Banner.this.getIndicator();
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }

        }

        /**
         * Progress is forwarded only when the wrapped index of the scrolled position equals the
         * current raw item minus one.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int wrapIndex = OutlineHelper.INSTANCE.wrapIndex(isInfiniteLoop(), position, getRealCount());
            if (wrapIndex == getCurrentItem() - 1) {
                PageChangeListener listener = Banner.this.mOnPageChangeListener;
                if (listener != null) {
                    listener.onPageScrolled(wrapIndex, positionOffset, positionOffsetPixels);
                }
            }

            if (wrapIndex == getCurrentItem() - 1) {
                PageChangeListener indicator = getIndicator();
                if (indicator != null) {
                    indicator.onPageScrolled(wrapIndex, positionOffset, positionOffsetPixels);
                }
            }

        }

        /**
         * A selection is ignored unless a drag or settle has set isScrolled since the last idle.
         * Otherwise the raw position is recorded for the idle edge check and reported as a wrapped
         * index.
         */
        @Override
        public void onPageSelected(int position) {
            if (isScrolled) {
                mTempPosition = position;
                int wrapIndex = OutlineHelper.INSTANCE.wrapIndex(isInfiniteLoop(), position, getRealCount());
                PageChangeListener listener = Banner.this.mOnPageChangeListener;
                if (listener != null) {
                    listener.onPageSelected(wrapIndex);
                }

                listener = getIndicator();
                if (listener != null) {
                    listener.onPageSelected(wrapIndex);
                }
            }

        }

        /**
         * -1 means no scroll-driven selection has happened yet, so the idle branch skips the edge
         * jumps.
         */
        public BannerOnPageChangeCallback() {
            super();
            this.mTempPosition = -1;
        }
    }
}
