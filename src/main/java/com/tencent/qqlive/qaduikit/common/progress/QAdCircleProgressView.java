/*
 * Draws a countdown ring with three layers: a background disc, a ring arc that empties as a linear
 * 0-to-100 animation runs for mCountdownTime seconds, and the first child centered inside the
 * ring. startCountDown creates and starts the animator once. On each frame, updateProgress turns
 * the animated value into degrees in mCurrentProgress, reports the raw value through onTick and
 * invalidates, and onDraw then paints the disc, the arc and the child in that order. The arc
 * rectangle mRectF is built in onLayout, so a layout pass has to happen before the first draw.
 * Window visibility pauses and resumes a created animator, and the end of the animation calls
 * countDownFinished.
 */
package com.tencent.qqlive.qaduikit.common.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qaduikit.R;

/**
 * Description:自定义view展示圆圈进度，中间容纳一个小view
 * <pre>
 *          Square = QAdCircleProgressView
 *                   |_______|_______|
 *                 mRingWidth   child
 * </pre>
 */
public class QAdCircleProgressView extends ViewGroup
{
    public static final String TAG = "QAdCircleProgressView";

    /**
     * 100%进度时对应动画的value
     */
    public static final int VALUE_ANIMATION_END = 100;
    /**
     * 动画开始时的初始值，这个值是为了获取一个渐增的数值
     */
    public static final int VALUE_ANIMATION_START = 0;
    /**
     * 1s对应多少毫秒
     */
    public static final long ONE_SECOND = 1000L;
    /**
     * 一圈对应的角度
     */
    public static final int ONE_ROUND = 360;

    /**
     * 默认倒计时时间
     */
    public static final int DEFAULT_COUNTDOWN_TIME = 5;
    /**
     * 环形颜色
     */
    public int mRingColor;
    /**
     * 环形宽度
     */
    public float mRingWidth;
    /**
     * 倒计时时间，单位：s
     */
    public float mCountdownTime;
    /**
     * 倒计时对应的值animation
     */
    public ValueAnimator mValueAnimation;
    /**
     * 绘制进度条的RectF
     */
    public RectF mRectF;
    /**
     * 绘制圆的画笔
     */
    public final Paint mPaint;
    /**
     * 当前绘制进度
     */
    public float mCurrentProgress;
    /**
     * 环形背景颜色
     */
    public int mBackgroundColor;
    /**
     * 倒计时结束的监听
     */
    public OnCountDownFinishListener mListener;

    public QAdCircleProgressView(Context context)
    {
        this(context, null);
    }

    public QAdCircleProgressView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public QAdCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        prepareAttribute(context, attrs);
        // The paint is shared only with drawProgress, which sets its color, style and stroke width
        // again on every call, so values set elsewhere do not carry over.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        //这句必须得，否则回调不会执行onDraw()方法
        setWillNotDraw(false);
    }

    /**
     * When an attribute is absent, reading falls back to a white ring, the d01 dimension as ring
     * width, 5 seconds of countdown and a transparent disc.
     */
    private void prepareAttribute(@NonNull Context context, @NonNull AttributeSet attrs)
    {
        int defaultColor = context.getResources().getColor(R.color.white);
        int defaultBackgroundColor = context.getResources().getColor(R.color.transparent);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QAdCircleProgressView);
        mRingColor = array.getColor(R.styleable.QAdCircleProgressView_ringColor, defaultColor);
        mRingWidth = array.getDimensionPixelSize(R.styleable.QAdCircleProgressView_ringWidth, getResources().getDimensionPixelSize(R.dimen.d01));
        // The XML countdown time is not range-checked here, unlike setCountdownTime, which rejects
        // values at or below zero.
        mCountdownTime = array.getFloat(R.styleable.QAdCircleProgressView_countdownTime, DEFAULT_COUNTDOWN_TIME);
        mBackgroundColor = array.getColor(R.styleable.QAdCircleProgressView_backgroundColor, defaultBackgroundColor);
        // The TypedArray is recycled only after the last read, because its values cannot be read
        // once it is returned.
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // super.onMeasure sizes this view from the specs. Only child 0 is measured here, and
        // onLayout also positions only child 0, so any further children get no size or position.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0)
        {
            return;
        }
        View view = getChildAt(0);
        measureChild(view, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // The stroke is centered on the arc path, so insetting the rect by half the ring width
        // keeps the whole stroke inside the view. For example, width 100 and ring 10 give a rect
        // from 5 to 95.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // 环的左边和上边的坐标
        float upperLeftXY = mRingWidth / 2f;
        /*
         * 环的右边和下边的坐标 这里的width、height都是环形的宽高，即组件的宽高.
         */
        float lowerRightX = width - upperLeftXY;
        float lowerRightY = height - upperLeftXY;

        /*
         * 绘制圆环的边框，区域为弧线的外接矩形
         */
        mRectF = new RectF(upperLeftXY, upperLeftXY, lowerRightX, lowerRightY);

        // mRectF is rebuilt before this early return, so drawProgress has a rect even when there
        // is no child.
        if (getChildCount() == 0)
        {
            return;
        }

        // The child is centered within the span between the stroke center lines. For example, a
        // span of 90 and a child width of 40 give leftOffset 25, so the child covers x from 30 to
        // 70.
        View view = getChildAt(0);
        // 获取子视图的 MeasuredSize
        int childWidth = view.getMeasuredWidth();
        int childHeight = view.getMeasuredHeight();

        // 计算 leftOffset 和 topOffset
        float leftOffset = ((lowerRightX - upperLeftXY) - childWidth) / 2f;
        float topOffset = ((lowerRightY - upperLeftXY) - childHeight) / 2f;

        // 排版子视图
        view.layout((int) (upperLeftXY + leftOffset), (int) (upperLeftXY + topOffset),
                (int) (lowerRightX - leftOffset), (int) (lowerRightY - topOffset));
    }

    @Override
    public void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        /*
         * 不可见时暂停动画，可见时恢复
         */
        if (visibility != VISIBLE)
        {
            // The pause and resume calls act only on an animator already created by
            // startCountDown; before that, neither branch does anything.
            if (mValueAnimation != null)
            {
                mValueAnimation.pause();
            }
        } else
        {
            if (mValueAnimation != null)
            {
                mValueAnimation.resume();
            }
        }

    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Each layer is painted over the previous one, so the child ends up above both the disc
        // and the ring.
        drawBackground(canvas);
        drawProgress(canvas);
        drawChild(canvas);
    }

    private void drawChild(Canvas canvas)
    {
        if (getChildCount() == 0)
        {
            return;
        }

        View view = getChildAt(0);

        // ViewGroup.drawChild renders child 0 onto this canvas, with 0 passed as the drawing time.
        drawChild(canvas, view, 0);
    }

    /**
     * 绘制背景
     *
     * @param canvas 画布
     */
    private void drawBackground(Canvas canvas)
    {
        // The measured height serves as both center and radius, so the disc sits at (h/2, h/2),
        // which matches the square shape in the class note. A height of 81 gives radius 40 because
        // of integer division.
        int width = getMeasuredHeight();
        int radius = width / 2;

        Paint paint = new Paint();
        paint.setColor(mBackgroundColor);
        paint.setStrokeWidth(radius);
        canvas.drawCircle(radius, radius, radius, paint);
    }

    /**
     * 通过动画绘制进度条
     *
     * @param canvas 画布
     */
    private void drawProgress(Canvas canvas)
    {
        mPaint.setColor(mRingColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        // The arc starts at -90 degrees (top) and sweeps mCurrentProgress - 360. Progress 0 gives
        // -360, a full ring. Progress 90 gives -270, three quarters drawn counterclockwise from
        // the top. Progress 360 gives a sweep of 0, so nothing is drawn.
        canvas.drawArc(mRectF, -90, mCurrentProgress - ONE_ROUND, false, mPaint);
    }

    /**
     * 创建倒计时的progress动画
     *
     * @param time 倒计时时间，单位：ms
     * @return 动画
     */
    private ValueAnimator createValueAnimation(long time)
    {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(VALUE_ANIMATION_START, VALUE_ANIMATION_END);
        valueAnimator.setDuration(time);
        // The linear interpolator makes the value grow evenly with time. For example, over 5000 ms
        // it reaches 50 at 2500 ms.
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }

    /**
     * ValueAnimator进度条动画，更新的监听object
     *
     * @param animator 动画
     */
    private void updateProgress(ValueAnimator animator)
    {
        // value stays on the 0-100 scale, and this raw value is what onTick receives.
        float value = Float.parseFloat(String.valueOf(animator.getAnimatedValue()));
        // The int cast drops fractions. For example, value 12.7 gives 45.72 degrees, and 45 is
        // stored.
        mCurrentProgress = (int) ((float) ONE_ROUND * value / VALUE_ANIMATION_END);
        if (mListener != null)
        {
            mListener.onTick(value);
        }
        invalidate();
    }

    /**
     * 开始倒计时
     * 用户手动显示该view后，调用startCountDown()方法开启progress动画
     */
    public void startCountDown()
    {
        // Only the first call creates an animator. mValueAnimation is never cleared, so later
        // calls return even after the animation has ended or been cancelled. The duration is taken
        // from mCountdownTime at this point; for example, 2.5 seconds gives 2500 ms.
        if (mValueAnimation != null)
        {
            return;
        }
        // 创建进度动画
        mValueAnimation = createValueAnimation((long) (ONE_SECOND * mCountdownTime));
        mValueAnimation.addUpdateListener(animation -> updateProgress(animation));
        mValueAnimation.start();
        // Because ValueAnimator also calls onAnimationEnd after cancel, cancelling a started
        // countdown reports countDownFinished as well.
        mValueAnimation.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                if (mListener != null)
                {
                    mListener.countDownFinished();
                }
            }
        });
    }

    /**
     * 取消动画
     */
    public void cancelAnimation()
    {
        if (mValueAnimation != null)
        {
            mValueAnimation.cancel();
        }
        // A value of 360 makes the drawn sweep 0, so the ring disappears at the next redraw. No
        // invalidate is issued here.
        mCurrentProgress = ONE_ROUND;
    }

    /**
     * 设置进度完成的监听
     *
     * @param listener 进度完成监听
     */
    public void setAddCountDownListener(OnCountDownFinishListener listener)
    {
        // Only one listener is kept: a new call replaces the old one, and null stops the
        // callbacks.
        this.mListener = listener;
    }

    /**
     * 设置进度条的颜色
     *
     * @param color 颜色
     */
    public void setRingColor(int color)
    {
        // The setters do not invalidate, so the new value shows at the next redraw.
        this.mRingColor = color;
    }

    /**
     * 设置环形的宽度
     *
     * @param ringWidth 宽度
     */
    public void setRingWidth(int ringWidth)
    {
        // Negative widths are ignored and zero is accepted. mRectF keeps the old inset until the
        // next layout pass.
        if (ringWidth < 0)
        {
            return;
        }
        this.mRingWidth = ringWidth;
    }

    /**
     * 设置倒计时的时间，单位: s
     *
     * @param countdownTime 倒计时的时间
     */
    public void setCountdownTime(float countdownTime)
    {
        // Zero and negative times are ignored. An accepted value applies only to a countdown that
        // has not started yet.
        if (countdownTime <= 0)
        {
            return;
        }
        this.mCountdownTime = countdownTime;
    }

    /**
     * 设置背景颜色
     *
     * @param color 背景颜色
     */
    @Override
    public void setBackgroundColor(int color)
    {
        // This overrides View's method without calling super, so the view background stays as it
        // was and only the disc painted by drawBackground changes, at the next redraw.
        this.mBackgroundColor = color;
    }

    /**
     * 倒计时结束回调方法
     */
    public interface OnCountDownFinishListener
    {
        void countDownFinished();

        /**
         * onTick is called on every animation frame with the raw 0-100 value.
         */
        void onTick(float value);
    }
}
