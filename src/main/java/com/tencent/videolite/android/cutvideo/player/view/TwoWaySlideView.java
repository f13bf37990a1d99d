/*
 * Draws a horizontal range selector over a time span and turns touch drags into new left and right
 * time points. setTime2Slide and onMeasure feed computeLayout, which maps the times to the pixel
 * edges startX/endX and the outer handle edges leftShadowEnd/rightShadowStart. onTouchEvent picks
 * a drag mode from the touch-down position and moves those pixels, and the notify methods convert
 * pixels back to times through toTime before calling the weakly held SlideRangeListener. onDraw
 * paints masks, handle drawables and an optional play line from the same shared fields, and a
 * delayed Runnable posted on touch-down reports a long press on either half of the selection. Each
 * implemented method and constructor first asks PatchRedirectCenter for a redirector and, when one
 * is returned, hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.cutvideo.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

import java.lang.ref.WeakReference;

/**
 * 带左右手柄的双向剪辑滑条：
 *
 * <ol>
 *   <li>左右手柄可拖动；</li>
 *   <li>选区内部可整体平移；</li>
 *   <li>拖动左/右手柄时，选区宽度被限制在最小宽度与最大宽度之间；</li>
 *   <li>到达最小/最大宽度后继续拖动时通知监听器；</li>
 *   <li>长按选区左半部分或右半部分时回调对应的长按事件。</li>
 * </ol>
 */
public class TwoWaySlideView extends View {

    /**
     * Drag modes held in dragState. decideDragState picks one on touch-down, the long-press
     * runnable and endDrag reset it to STATE_NONE, and onDragMove does nothing in STATE_NONE.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LEFT = 1;
    public static final int STATE_MIDDLE = 2;
    public static final int STATE_RIGHT = 3;

    /**
     * Distance in pixels on either axis from the touch-down point beyond which the gesture counts
     * as moved and the pending long press is cancelled.
     */
    public static final float TOUCH_SLOP = 20.0F;

    public Paint paint;
    public int maskColor;
    public int lineColor;
    public int clearColor;

    /**
     * Handle drawables are replaced by setDisabled, so onDraw always uses the current set.
     */
    public Drawable leftHandle;
    public Drawable rightHandle;
    public Drawable middleHandle;

    /**
     * Pixel x of the selection's left and right edges, already including horizontalPadding and
     * fullScreenInset; the selected span is endX - startX.
     */
    public float startX;
    public float endX;
    /**
     * Outer handle edges: leftShadowEnd is startX - horizontalPadding and rightShadowStart is endX
     * + horizontalPadding. They bound both the masks and the handle hit areas, so every change to
     * startX or endX must refresh them.
     */
    public float leftShadowEnd;
    public float rightShadowStart;
    /**
     * x of the last applied touch step; onDragMove measures each delta from here. Handle drags
     * advance it only when a step is accepted, so refused steps at a limit add up into the next
     * delta.
     */
    public float lastTouchX;

    /** 两侧留白及手柄宽度（像素） */
    public int horizontalPadding;

    /** 全屏时两侧额外预留的宽度 **/
    public int fullScreenInset;

    /** 滑条所在的时间范围起点 */
    public long rangeStart;
    /**
     * totalDuration is rangeEnd - rangeStart, the denominator of every time/pixel conversion.
     */
    public long rangeEnd;
    public long totalDuration;
    /**
     * Selection length limits in the same time units as the range; computeLayout turns them into
     * minSpanPx and maxSpanPx.
     */
    public long minDuration;
    public long maxDuration;
    /**
     * Set by computeLayout to totalDuration divided by the usable width, i.e. time units per
     * pixel; getLineLeft divides a time offset by it to get pixels.
     */
    public float pixelsPerUnit;
    public float maxSpanPx;
    public float minSpanPx;

    /**
     * Selection times; the notify methods overwrite them from startX/endX, but only after finding
     * a live listener.
     */
    public long leftTime;
    public long rightTime;

    public int dragState;
    public int lineWidth;
    /**
     * Time the play line is drawn at; -1 hides it. setPlayPosition copies playPosition here only
     * while no drag is active, and decideDragState and setIsPlaying(false) reset both to -1.
     */
    public long linePosition;
    public long playPosition;
    public boolean isPlaying;
    /**
     * When true, onTouchEvent cancels any long press, ends any drag and passes the event to View's
     * default handling.
     */
    public boolean touchLocked;
    public boolean disabled;

    /** 是否已经计算过坐标（需要等尺寸/数据就绪） */
    public boolean layoutReady;

    /**
     * Held weakly so the view does not keep the listener alive; getOnSlideChangedListener returns
     * null once it has been collected or was never set.
     */
    public WeakReference<SlideRangeListener> slideListener;

    /**
     * Set after onSlideToEdge fires so it fires once per push against a limit; cleared on
     * touch-down and whenever a drag step is accepted.
     */
    public boolean edgeNotified;

    public Runnable longPressRunnable;

    /**
     * Touch-down point, used for the slop test and as the position reported by a long press.
     */
    public float downX;
    public float downY;

    /**
     * True once the finger has left the slop square in this gesture; the long-press runnable does
     * nothing if set.
     */
    public boolean moved;

    /** 日志标记 */
    public String logTag;

    /**
     * Times passed to callbacks are absolute, rangeStart plus the toTime offset.
     * onLeftPointChanged fires for left-handle and whole-window moves, onRightPointChanged for
     * right-handle moves, and onStopSlide once when a drag ends.
     */
    public interface SlideRangeListener {
        /**
         * 左侧时间点改变
         *
         * @param leftTime  左侧时间
         * @param rightTime 右侧时间
         */
        void onLeftPointChanged(long leftTime, long rightTime);

        /**
         * 右侧时间点改变
         *
         * @param leftTime  左侧时间
         * @param rightTime 右侧时间
         */
        void onRightPointChanged(long leftTime, long rightTime);

        /**
         * 拖到边界
         *
         * @param isLeftExceed true 表示选区已达最大宽度，false 表示选区已达最小宽度。
         */
        void onSlideToEdge(boolean isLeftExceed);

        /**
         * UP/CANCEL事件触发后
         * @param leftTime  左侧时间
         * @param rightTime 右侧时间
         */
        void onStopSlide(long leftTime, long rightTime);

        /**
         * Long press on the left half of the selection, with the time under the touch-down x and
         * that x in pixels; onRightLongClick is the same for the right half.
         */
        void onLeftLongClick(long timeMills, float currentCursorPosition);

        void onRightLongClick(long timeMills, float currentCursorPosition);
    }

    /**
     * The three constructors set identical defaults and then call initView.
     */
    public TwoWaySlideView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        logTag = "CutVideo_CutVideoPanel_TwoWaySlideView";
        // horizontalPadding is both the side margin and each handle's width, so the usable track
        // is the measured width minus twice it and twice fullScreenInset.
        horizontalPadding = AppUIUtils.dip2px(16.0F);
        fullScreenInset = 0;
        lineWidth = AppUIUtils.getDimen(R.dimen.d01);
        dragState = STATE_NONE;
        isPlaying = true;
        touchLocked = false;
        disabled = false;
        initView();
    }

    /**
     * Same defaults as the one-argument constructor.
     */
    public TwoWaySlideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        logTag = "CutVideo_CutVideoPanel_TwoWaySlideView";
        horizontalPadding = AppUIUtils.dip2px(16.0F);
        fullScreenInset = 0;
        lineWidth = AppUIUtils.getDimen(R.dimen.d01);
        dragState = STATE_NONE;
        isPlaying = true;
        touchLocked = false;
        disabled = false;
        initView();
    }

    /**
     * Same defaults as the one-argument constructor.
     */
    public TwoWaySlideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        logTag = "CutVideo_CutVideoPanel_TwoWaySlideView";
        horizontalPadding = AppUIUtils.dip2px(16.0F);
        fullScreenInset = 0;
        lineWidth = AppUIUtils.getDimen(R.dimen.d01);
        dragState = STATE_NONE;
        isPlaying = true;
        touchLocked = false;
        disabled = false;
        initView();
    }

    /**
     * Creates the paint, colors, drawables and long-press runnable. fullScreenInset becomes the
     * status-bar height on full-screen mobile layouts and stays zero otherwise, shifting the whole
     * track inward on both sides.
     */
    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        paint = new Paint();
        if (PlayerScreenUtils.isFullScreenMobile()) {
            fullScreenInset = UIHelper.getStatusBarHeight(getContext());
        } else {
            fullScreenInset = 0;
        }
        maskColor = ContextCompat.getColor(getContext(), R.color.black_60);
        lineColor = ContextCompat.getColor(getContext(), R.color.white);
        clearColor = ContextCompat.getColor(getContext(), R.color.transparent);
        leftHandle = ContextCompat.getDrawable(getContext(), R.drawable.icon_crop_left);
        middleHandle = ContextCompat.getDrawable(getContext(), R.drawable.two_way_slide_selected_norder);
        rightHandle = ContextCompat.getDrawable(getContext(), R.drawable.icon_crop_right);
        // Posted on ACTION_DOWN with the system long-press timeout and removed on a move past
        // TOUCH_SLOP, on UP/CANCEL, or when touch is locked.
        longPressRunnable = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8579, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, TwoWaySlideView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8579, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Reports only if no slop-exceeding move happened, a listener is alive and touch
                // is not locked.
                if (!isMoved(TwoWaySlideView.this)) {
                    SlideRangeListener listener = getListener(TwoWaySlideView.this);
                    if (listener == null) {
                        return;
                    }
                    if (!isTouchLocked(TwoWaySlideView.this)) {
                        // Only a press inside the selection qualifies. Resetting dragState to
                        // STATE_NONE makes later moves do nothing and makes the coming UP end
                        // without onStopSlide.
                        if (getDragState(TwoWaySlideView.this) == STATE_MIDDLE) {
                            setDragState(TwoWaySlideView.this, STATE_NONE);
                            // Splits at the selection midpoint: with startX 400 and endX 600 the
                            // midpoint is 500, so a down at 450 reports a left long press and a
                            // down at 550 a right one.
                            if (getDownX(TwoWaySlideView.this) < getStartX(TwoWaySlideView.this) + (getEndX(TwoWaySlideView.this) - getStartX(TwoWaySlideView.this)) * 1.0f / 2.0f) {
                                if (getDownX(TwoWaySlideView.this) >= getStartX(TwoWaySlideView.this)) {
                                    // Reported time is rangeStart plus toTime(downX), the same
                                    // conversion the drag callbacks use.
                                    listener.onLeftLongClick(getRangeStart(TwoWaySlideView.this) + getTimeAt(TwoWaySlideView.this, getDownX(TwoWaySlideView.this)), getDownX(TwoWaySlideView.this));
                                }
                            } else {
                                if (getDownX(TwoWaySlideView.this) <= getEndX(TwoWaySlideView.this)) {
                                    listener.onRightLongClick(getRangeStart(TwoWaySlideView.this) + getTimeAt(TwoWaySlideView.this, getDownX(TwoWaySlideView.this)), getDownX(TwoWaySlideView.this));
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    // ------------------------------------------------------------------
    // 数据设置
    // ------------------------------------------------------------------

    /**
     * 设置滑条对应的时间范围、左右时间点以及选区的最小/最大时长。
     *
     * <p>仅在参数发生变化时重新计算坐标并重绘。
     *
     * @param rangeStart  滑条对应时间范围的起点
     * @param rangeEnd    滑条对应时间范围的终点
     * @param leftTime    左侧时间点
     * @param rightTime   右侧时间点
     * @param minDuration 选区最小时长
     * @param maxDuration 选区最大时长
     */
    public void setTime2Slide(long rangeStart, long rangeEnd, long leftTime, long rightTime, long minDuration, long maxDuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Long.valueOf(rangeStart), Long.valueOf(rangeEnd), Long.valueOf(leftTime),
                    Long.valueOf(rightTime), Long.valueOf(minDuration), Long.valueOf(maxDuration));
            return;
        }
        // Returns early when the range, both times and minDuration all equal the stored values, so
        // repeated calls with the same data skip the relayout.
        if (rangeStart == this.rangeStart
                && rangeEnd == this.rangeEnd
                && leftTime == this.leftTime
                && rightTime == this.rightTime
                && this.minDuration == minDuration) {
            return;
        }
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.leftTime = leftTime;
        this.rightTime = rightTime;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        // A zero totalDuration makes onTouchEvent and onDraw bail out, and zero or negative keeps
        // computeLayout from producing positions.
        this.totalDuration = rangeEnd - rangeStart;
        // 每次改数据都要重算位置，标记未就绪以便重新计算
        this.layoutReady = false;
        // If the view has not been measured yet computeLayout leaves layoutReady false, and the
        // next onMeasure retries.
        computeLayout();
        postInvalidate();
    }


    /**
     * 标记需要重新计算坐标并请求重新 layout，用于 view 宽度发生变化时
     */
    public void requestRelayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Clearing layoutReady lets the onMeasure triggered by requestLayout recompute positions
        // for the new width; otherwise computeLayout would keep the old pixels.
        layoutReady = false;
        requestLayout();
    }

    /**
     * 测量后按当前宽度计算坐标
     *
     * @param widthMeasureSpec 宽度参数
     * @param heightMeasureSpec 高度参数
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super so getMeasuredWidth holds the new width; does nothing once layoutReady
        // is true.
        computeLayout();
    }

    /**
     * While a drag is active the new time is stored in playPosition but the line stays hidden.
     */
    public void setPlayPosition(long playPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playPosition);
            return;
        }
        if (this.playPosition != playPosition) {
            this.playPosition = playPosition;
            if (linePosition == playPosition || dragState != STATE_NONE) {
                return;
            }
            this.linePosition = playPosition;
            invalidate();
        }
    }

    /**
     * Pausing hides the play line by setting both positions to -1. Resuming only records the flag;
     * since playPosition is then -1, the next setPlayPosition with any non-negative time shows the
     * line again.
     */
    public void setIsPlaying(boolean isPlaying) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, isPlaying);
            return;
        }
        this.isPlaying = isPlaying;
        if (!isPlaying) {
            linePosition = -1L;
            playPosition = -1L;
            invalidate();
        }
    }

    /**
     * A null argument is ignored, so the previously registered listener stays in place.
     */
    public void setOnSlideRangeChangedListener(SlideRangeListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, listener);
            return;
        }
        if (listener != null) {
            slideListener = new WeakReference<>(listener);
        }
    }

    private SlideRangeListener getOnSlideChangedListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 34);
        if (redirector != null) {
            return (SlideRangeListener) redirector.redirect((short) 34, this);
        }
        return slideListener == null ? null : slideListener.get();
    }

    // ------------------------------------------------------------------
    // layout 计算
    // ------------------------------------------------------------------

    /**
     * 用当前 width / 时间范围计算所有像素坐标。
     *
     * <p>仅在 layoutReady 为 false 时才真正重算。
     */
    private void computeLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (layoutReady) {
            return;
        }
        int w = getMeasuredWidth();
        // Usable track width. With width 1000, horizontalPadding 40 and fullScreenInset 0 it is
        // 920.
        int effectiveW = w - horizontalPadding * 2 - fullScreenInset * 2;
        // Before measurement or without a range, positions cannot be computed; layoutReady stays
        // false so a later call retries.
        if (totalDuration <= 0 || effectiveW <= 0) {
            // 尺寸或范围未就绪，保持 layoutReady=false，等待下次 layout
            return;
        }
        pixelsPerUnit = totalDuration / (effectiveW * 1.0f);

        // 最大/最小时间范围对应的像素宽度（根据总时长按比例计算）
        maxSpanPx = (maxDuration * 1.0f * effectiveW) / totalDuration;
        minSpanPx = (minDuration * 1.0f * effectiveW) / totalDuration;

        // 左右手柄分别定位到 [leftTime, rightTime] 投影到的像素
        float startXPx = (leftTime - rangeStart) * 1.0f * effectiveW / totalDuration + horizontalPadding + fullScreenInset;
        float endXPx = (rightTime - rangeStart) * 1.0f * effectiveW / totalDuration + horizontalPadding + fullScreenInset;

        startX = startXPx;
        leftShadowEnd = startX - horizontalPadding;
        endX = endXPx;
        rightShadowStart = endX + horizontalPadding;

        // Later calls now return at once until setTime2Slide or requestRelayout clear the flag, so
        // a re-measure during a drag does not overwrite dragged positions.
        layoutReady = true;
    }

    /**
     * Maps linePosition to pixels by dividing its offset from rangeStart by pixelsPerUnit and
     * adding the left offsets, then pulls it back so the line's right edge does not pass endX.
     */
    private float getLineLeft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 12);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 12, this);
        }
        float lineLeft = (linePosition - rangeStart) / pixelsPerUnit + horizontalPadding + fullScreenInset;
        if (lineLeft + lineWidth > endX) {
            return endX - lineWidth;
        }
        return lineLeft;
    }
    // ------------------------------------------------------------------
    // 触摸交互
    // ------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this, event);
        }
        // Without a usable range, or while disabled, the event goes to View's default handling and
        // no drag state changes.
        if (!isEnabled() || maxDuration == 0 || totalDuration == 0 || disabled) {
            return super.onTouchEvent(event);
        }
        // A lock set mid-gesture ends the drag on the next event, still sending onStopSlide if a
        // drag mode was active.
        if (touchLocked) {
            removeCallbacks(longPressRunnable);
            endDrag();
            return super.onTouchEvent(event);
        }
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                moved = false;
                // downX and moved are set before posting because the runnable reads both when it
                // fires.
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                lastTouchX = event.getX();
                decideDragState(lastTouchX);
                // Each gesture may report one edge hit per limit push afresh.
                edgeNotified = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Slop is measured from the down point, not from the last step, and moved is never
                // cleared until the next ACTION_DOWN.
                if (Math.abs(downX - touchX) > TOUCH_SLOP || Math.abs(downY - touchY) > TOUCH_SLOP) {
                    moved = true;
                    removeCallbacks(longPressRunnable);
                }
                // Drag steps are applied even inside the slop; only the long press depends on it.
                onDragMove(event.getX());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                endDrag();
                break;
        }
        // Returning true also for touches outside the selection keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * Handles are tested before the inside, and handle tests include startX and endX, so a touch
     * exactly on an edge grabs that handle.
     */
    private void decideDragState(float x) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, new Object[]{this, Float.valueOf(x)});
            return;
        }
        if (isOnLeftHandle(x)) {
            dragState = STATE_LEFT;
        } else if (isOnRightHandle(x)) {
            dragState = STATE_RIGHT;
        } else if (isInsideSelection(x)) {
            dragState = STATE_MIDDLE;
        } else {
            dragState = STATE_NONE;
        }
        // Any grab hides the play line; setPlayPosition keeps it hidden until the drag mode
        // returns to STATE_NONE.
        if (dragState != STATE_NONE) {
            linePosition = -1L;
            playPosition = -1L;
            invalidate();
        }
    }

    /**
     * Strict bounds, leaving the edge pixels to the handle tests.
     */
    private boolean isInsideSelection(float x) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, new Object[]{this, Float.valueOf(x)});
        }
        return x > startX && x < endX;
    }

    /**
     * Left handle hit area is the horizontalPadding-wide strip from leftShadowEnd to startX;
     * isOnRightHandle uses endX to rightShadowStart.
     */
    private boolean isOnLeftHandle(float x) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, new Object[]{this, Float.valueOf(x)});
        }
        return x >= leftShadowEnd && x <= startX;
    }

    private boolean isOnRightHandle(float x) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, new Object[]{this, Float.valueOf(x)});
        }
        return x >= endX && x <= rightShadowStart;
    }

    /**
     * span is captured before any move so the handle methods test limits against the current
     * width; deltaPx is relative to the last accepted x.
     */
    private void onDragMove(float x) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, new Object[]{this, Float.valueOf(x)});
            return;
        }
        float deltaPx = x - lastTouchX;
        // A zero step changes nothing, so no callbacks are sent for it.
        if (deltaPx == 0) {
            return;
        }
        float span = endX - startX;
        switch (dragState) {
            case STATE_LEFT:
                dragLeftHandle(x, deltaPx, span);
                break;
            case STATE_MIDDLE:
                moveWindow(x, deltaPx);
                break;
            case STATE_RIGHT:
                dragRightHandle(x, deltaPx, span);
                break;
            default:
                break;
        }
    }

    /**
     * Moves startX by the step while keeping endX - startX within minSpanPx..maxSpanPx and startX
     * at or right of the left track edge.
     */
    private void dragLeftHandle(float x, float deltaPx, float span) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, new Object[]{this, Float.valueOf(x), Float.valueOf(deltaPx), Float.valueOf(span)});
            return;
        }
        // 选区已达最大宽度且继续向左拖动 → 通知到达边界
        if (deltaPx < 0 && span >= maxSpanPx) {
            notifyEdgeReached(true);
            return;
        }
        // 选区已达最小宽度且继续向右拖动 → 通知到达边界
        if (deltaPx > 0 && span <= minSpanPx + 1f) {
            notifyEdgeReached(false);
            return;
        }
        // An accepted step re-arms the edge notice and becomes the reference for the next delta.
        edgeNotified = false;
        lastTouchX = x;
        float newStartX = startX + deltaPx;

        float spanIfMoveWith = endX - newStartX;
        float adjustedDelta = deltaPx;
        // With endX 600, startX 500, maxSpanPx 200 and deltaPx -150, newStartX 350 would give span
        // 250, so adjustedDelta becomes (600 - 200) - 500 = -100 and startX stops at 400.
        if (spanIfMoveWith >= maxSpanPx) {
            // 超过最大宽度 → 左手柄吸附到最大宽度处
            float newSpan = endX - maxSpanPx;
            adjustedDelta = newSpan - startX;
        } else if (spanIfMoveWith <= minSpanPx) {
            // 小于最小宽度 → 左手柄吸附到最小宽度处
            float newSpan = endX - minSpanPx;
            adjustedDelta = newSpan - startX;
        }
        // 应用修正后的位移
        startX += adjustedDelta;
        // 边界安全
        if (startX < horizontalPadding + fullScreenInset) {
            startX = horizontalPadding + fullScreenInset;
        }
        // Keeps the handle strip and mask attached to the moved edge.
        leftShadowEnd = startX - horizontalPadding;
        postInvalidate();
        notifyLeftPointChanged();
    }

    /**
     * Mirror of dragLeftHandle for endX; the clamp is taken as the span change needed to reach the
     * limit, and endX is kept at or left of the right track edge.
     */
    private void dragRightHandle(float x, float deltaPx, float span) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, new Object[]{this, Float.valueOf(x), Float.valueOf(deltaPx), Float.valueOf(span)});
            return;
        }
        // 选区已达最大宽度且继续向右拖动 → 通知到达边界
        if (deltaPx >= 0 && span >= maxSpanPx) {
            notifyEdgeReached(true);
            return;
        }
        // 选区已达最小宽度且继续向左拖动 → 通知到达边界
        if (deltaPx <= 0 && span <= minSpanPx) {
            notifyEdgeReached(false);
            return;
        }
        edgeNotified = false;
        lastTouchX = x;
        float newEndX = endX + deltaPx;

        float spanIfMoveWith = newEndX - startX;
        float adjustedDelta = deltaPx;
        // With startX 400, endX 500, minSpanPx 92 and deltaPx -20, newEndX 480 gives span 80, so
        // adjustedDelta becomes 92 - 100 = -8 and endX stops at 492.
        if (spanIfMoveWith >= maxSpanPx) {
            float newSpan = maxSpanPx - (endX - startX);
            adjustedDelta = newSpan;
        } else if (spanIfMoveWith <= minSpanPx) {

            float newSpan = minSpanPx - (endX - startX);
            adjustedDelta = newSpan;
        }
        endX += adjustedDelta;
        // Right track edge, the pixel at which toTime returns exactly totalDuration.
        if (endX > getMeasuredWidth() - horizontalPadding - fullScreenInset) {
            endX = getMeasuredWidth() - horizontalPadding - fullScreenInset;
        }
        rightShadowStart = endX + horizontalPadding;
        postInvalidate();
        notifyRightPointChanged();
    }

    /**
     * 整体平移选区，两端同步位移，到达边缘时夹紧。
     */
    private void moveWindow(float x, float deltaPx) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, new Object[]{this, Float.valueOf(x), Float.valueOf(deltaPx)});
            return;
        }
        // lastTouchX advances on every window step, including those refused at an edge.
        lastTouchX = x;
        if (deltaPx > 0) {
            // Already at the right track edge: nothing moves and no callback fires.
            if (endX == getMeasuredWidth() - horizontalPadding - fullScreenInset) {
                return;
            }
            // The step is cut to land exactly on the edge: with width 1000, horizontalPadding 40
            // and inset 0 the edge is 960, so endX 950 and deltaPx 30 move by 10.
            if (endX + deltaPx >= getMeasuredWidth() - horizontalPadding - fullScreenInset) {
                deltaPx = getMeasuredWidth() - horizontalPadding - endX - fullScreenInset;
            }

        } else {
            // Mirror checks for the left track edge at horizontalPadding + fullScreenInset.
            if (startX == horizontalPadding + fullScreenInset) {
                return;
            }
            if (startX + deltaPx <= horizontalPadding + fullScreenInset) {
                deltaPx = horizontalPadding + fullScreenInset - startX;
            }
        }
        // Both edges shift by the same amount, so the span and thus the selected length stay
        // unchanged.
        startX += deltaPx;
        leftShadowEnd = startX - horizontalPadding;
        endX += deltaPx;
        rightShadowStart = endX + horizontalPadding;

        postInvalidate();
        // A window move is reported through onLeftPointChanged, which carries both new times.
        notifyLeftPointChanged();
        edgeNotified = false;
    }

    /**
     * Sends onStopSlide only when a drag mode was active, so taps outside the selection and
     * presses consumed by a long press produce no stop callback.
     */
    private void endDrag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this);
            return;
        }
        if (dragState != STATE_NONE) {
            dragState = STATE_NONE;
            notifyStopSlide();
        }
    }
    // ------------------------------------------------------------------
    // 回调、工具方法
    // ------------------------------------------------------------------
    private void notifyEdgeReached(boolean leftExceed) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, leftExceed);
            return;
        }
        // Reports at most once until edgeNotified is cleared; the flag is set even when no
        // listener exists.
        if (edgeNotified) {
            return;
        }
        edgeNotified = true;
        SlideRangeListener listener = getOnSlideChangedListener();
        if (listener == null) {
            return;
        }
        listener.onSlideToEdge(leftExceed);
    }

    private void notifyStopSlide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this);
            return;
        }
        // With no listener the stored leftTime and rightTime are left unchanged.
        SlideRangeListener listener = getOnSlideChangedListener();
        if (listener == null) {
            return;
        }
        // Stored and reported times come from the same toTime conversion of the current edges.
        leftTime = rangeStart + toTime(startX);
        rightTime = rangeStart + toTime(endX);
        listener.onStopSlide(rangeStart + toTime(startX), rangeStart + toTime(endX));
    }

    private void notifyLeftPointChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        SlideRangeListener listener = getOnSlideChangedListener();
        if (listener == null) {
            return;
        }
        // Same conversion as notifyStopSlide, applied after every accepted left-handle or window
        // step.
        leftTime = rangeStart + toTime(startX);
        rightTime = rangeStart + toTime(endX);
        listener.onLeftPointChanged(rangeStart + toTime(startX), rangeStart + toTime(endX));
    }

    private void notifyRightPointChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        SlideRangeListener listener = getOnSlideChangedListener();
        if (listener == null) {
            return;
        }
        // Same conversion, applied after every accepted right-handle step.
        leftTime = rangeStart + toTime(startX);
        rightTime = rangeStart + toTime(endX);
        listener.onRightPointChanged(rangeStart + toTime(startX), rangeStart + toTime(endX));
    }

    /**
     * Inverse of computeLayout's mapping: removes the left offsets and scales by totalDuration
     * over the usable width, truncating toward zero. With width 1000, padding 40, inset 0 and
     * totalDuration 92000, px 500 gives 92000 * 460 / 920 = 46000, an offset callers add to
     * rangeStart.
     */
    private long toTime(float px) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 27);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 27, new Object[]{this, Float.valueOf(px)});
        }
        return (long) (totalDuration * 1.0f * (px - horizontalPadding - fullScreenInset) /
                ((getMeasuredWidth() - horizontalPadding * 2 - fullScreenInset * 2)));
    }

    /**
     * Left edge in view pixels, offsets included.
     */
    public float getStartPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 28);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 28, this);
        }
        return startX;
    }

    public float getEndPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 29);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 29, this);
        }
        return endX;
    }

    /**
     * Takes effect on the next touch event; a drag in progress then ends.
     */
    public void setTouchLocked(boolean touchLocked) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, this, touchLocked);
            return;
        }
        this.touchLocked = touchLocked;
    }

    /**
     * 设置是否禁用，禁用时使用置灰的手柄与选区图片
     */
    public void setDisabled(boolean disabled) {
        // Fresh drawables are fetched on every call; the flag also makes onTouchEvent ignore
        // touches.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, this, disabled);
            return;
        }
        this.disabled = disabled;
        if (disabled) {
            leftHandle = ContextCompat.getDrawable(getContext(), R.drawable.icon_crop_left_unable);
            middleHandle = ContextCompat.getDrawable(getContext(), R.drawable.two_way_slide_selected_norder_unable);
            rightHandle = ContextCompat.getDrawable(getContext(), R.drawable.icon_crop_right_unable);
        } else {
            leftHandle = ContextCompat.getDrawable(getContext(), R.drawable.icon_crop_left);
            middleHandle = ContextCompat.getDrawable(getContext(), R.drawable.two_way_slide_selected_norder);
            rightHandle = ContextCompat.getDrawable(getContext(), R.drawable.icon_crop_right);
        }
        postInvalidate();
    }
    // ------------------------------------------------------------------
    // 绘制
    // ------------------------------------------------------------------

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, canvas);
            return;
        }
        // Nothing is drawn until a range and a maximum duration have been set.
        if (maxDuration == 0 || totalDuration == 0) {
            return;
        }
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        paint.setAntiAlias(true);

        // Masks cover the track outside the handles, from the left track edge to leftShadowEnd and
        // from rightShadowStart to the right track edge, inset 2dp top and bottom.
        paint.setColor(maskColor);
        canvas.drawRect(horizontalPadding + fullScreenInset, AppUIUtils.convertDipToPx(getContext(), 2),
                leftShadowEnd,
                h - AppUIUtils.convertDipToPx(getContext(), 2), paint);
        canvas.drawRect(rightShadowStart,
                AppUIUtils.convertDipToPx(getContext(), 2),
                w - horizontalPadding - fullScreenInset,
                h - AppUIUtils.convertDipToPx(getContext(), 2), paint);

        if (disabled) {
            // Handles fill leftShadowEnd..startX and endX..rightShadowStart, inset 1dp top and
            // bottom.
            leftHandle.setBounds((int) leftShadowEnd, AppUIUtils.convertDipToPx(getContext(), 1), (int) startX,
                    h - AppUIUtils.convertDipToPx(getContext(), 1));
            rightHandle.setBounds((int) endX, AppUIUtils.convertDipToPx(getContext(), 1), (int) rightShadowStart,
                    h - AppUIUtils.convertDipToPx(getContext(), 1));
            leftHandle.draw(canvas);
            rightHandle.draw(canvas);
        }

        paint.setColor(clearColor);
        canvas.drawPaint(paint);

        if (!disabled) {
            leftHandle.setBounds((int) leftShadowEnd, AppUIUtils.convertDipToPx(getContext(), 1), (int) startX,
                    h - AppUIUtils.convertDipToPx(getContext(), 1));
            rightHandle.setBounds((int) endX, AppUIUtils.convertDipToPx(getContext(), 1), (int) rightShadowStart,
                    h - AppUIUtils.convertDipToPx(getContext(), 1));
            leftHandle.draw(canvas);
            rightHandle.draw(canvas);
        }
        // Selection frame spans startX..endX with the same 1dp insets.
        middleHandle.setBounds((int) startX,
                AppUIUtils.convertDipToPx(getContext(), 1),
                (int) endX,
                h - AppUIUtils.convertDipToPx(getContext(), 1));
        middleHandle.draw(canvas);

        // A negative linePosition means no line; the line is drawn only when it lies fully inside
        // the selection after getLineLeft's clamp against endX.
        if (linePosition >= 0) {
            paint.setColor(lineColor);
            float lineLeft = getLineLeft();
            if (lineLeft >= startX && lineLeft + lineWidth <= endX) {
                canvas.drawRect(lineLeft, 0, lineLeft + lineWidth, h, paint);
            }
        }
    }

    // ------------------------------------------------------------------
    // 供匿名内部类访问字段的静态方法
    // ------------------------------------------------------------------

    public static boolean isMoved(TwoWaySlideView v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 35);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 35, v);
        }
        return v.moved;
    }

    public static int getDragState(TwoWaySlideView v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 38);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 38, v);
        }
        return v.dragState;
    }

    /**
     * Returns the value it stored.
     */
    public static int setDragState(TwoWaySlideView v, int s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 39);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 39, v, s);
        }
        v.dragState = s;
        return s;
    }

    public static float getDownX(TwoWaySlideView v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 40);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 40, v);
        }
        return v.downX;
    }

    public static float getStartX(TwoWaySlideView v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 41);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 41, v);
        }
        return v.startX;
    }

    public static float getEndX(TwoWaySlideView v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 42);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 42, v);
        }
        return v.endX;
    }

    public static long getRangeStart(TwoWaySlideView v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 43);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 43, v);
        }
        return v.rangeStart;
    }

    /**
     * Returns the offset from rangeStart, not an absolute time; the long-press code adds
     * rangeStart itself.
     */
    public static long getTimeAt(TwoWaySlideView v, float px) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 44);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 44, new Object[]{v, Float.valueOf(px)});
        }
        return v.toTime(px);
    }

    public static boolean isTouchLocked(TwoWaySlideView v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 37);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 37, v);
        }
        return v.touchLocked;
    }

    /**
     * Null when no listener was set or it has been collected.
     */
    public static SlideRangeListener getListener(TwoWaySlideView v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 36);
        if (redirector != null) {
            return (SlideRangeListener) redirector.redirect((short) 36, v);
        }
        return v.getOnSlideChangedListener();
    }

    /**
     * Same usable width as computeLayout's effectiveW, from the current measured width; negative
     * before the view is measured.
     */
    public float getRealUseTotalWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8581, (short) 31);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 31, this);
        }
        return ((getMeasuredWidth() - horizontalPadding * 2 - fullScreenInset * 2) * 1.0f);
    }
}
