/*
 * Draws a horizontal recording progress bar that fills over a maximum duration read from
 * DelegatingAlbumStrategy. After start(), a TickScheduler calls tickCallback every 100 ms. Each
 * tick increments tickCount, redraws and reports elapsed milliseconds to the ProgressListener;
 * once the duration is reached, the callback pauses the timer and fires onFinish. pause() stops
 * ticks but keeps the count, reset() also zeroes it, and detaching stops the timer and removes the
 * callback.
 */
package com.tencent.videolite.android.component.publish.common.shooting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;

import java.util.concurrent.TimeUnit;

import app.album.strategy.DelegatingAlbumStrategy;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

public class RecordProgressView extends View {
    public Paint paint;
    public RectF rect;
    /**
     * Number of 100 ms ticks since the last reset; elapsed time is tickCount * PERCENT_SCALE.
     */
    public int tickCount;
    public int backgroundColor;
    public int progressColor;
    public int lineWidth;
    public TickScheduler timer ;
    /**
     * Maximum duration in milliseconds, read once at construction as seconds times 1000.
     */
    public final int durationMs;
    /**
     * Serves both as the tick period in milliseconds and as the milliseconds credited per tick.
     */
    public static final int PERCENT_SCALE = 100;

    public ProgressListener progressListener;

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 4 dp at density 2.75 gives 11.0+0.5=11.5, truncated to 11.
        return (int) (dp * scale + 0.5f);
    }

    public final TickTask tickCallback = new TickTask() {
        @Override
        public void onTick() {
            tickCount++;
            invalidate();
            // Example with durationMs 15000: tick 150 reaches 15000, so the timer pauses and the
            // listener gets onTick3(15000) then onFinish(15000); with 15050, the finish fires at
            // tick 151 but reports 15050.
            if (tickCount * PERCENT_SCALE >= durationMs) {
                pause();
                if (progressListener != null) {
                    progressListener.onTick3(durationMs);
                    progressListener.onFinish(durationMs);
                }
            } else {
                // Before the end, each report is a multiple of 100.
                if (progressListener != null) progressListener.onTick3(tickCount * PERCENT_SCALE);
            }
        }
    };

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RecordProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        durationMs = DelegatingAlbumStrategy.getInstance().getMaxDuration() * 1000;
        // Setup order: timer, then styled values, then paint and rect, which onDraw needs.
        initTimer();
        loadStyledAttributes(context, attrs);
        initPaint();
    }

    private void initPaint() {
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initTimer() {
        this.timer = TickFactory.newFallbackTick();
        this.timer.addListener(tickCallback);
    }

    private void loadStyledAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RecordProgress);
        backgroundColor = context.getResources().getColor(R.color.color_4dffff);
        progressColor = context.getResources().getColor(R.color.color_d7000f);
        // The bar height defaults to 4 dp converted through dpToPx.
        lineWidth = array.getColor(R.styleable.RecordProgress_line_width, dpToPx(getContext(), 4));
        array.recycle();
    }

    public int getTickTimeMs() {
        return tickCount * PERCENT_SCALE;
    }

    /**
     * onReset fires after the redraw request, even if the bar was never started.
     */
    public void reset() {
        pause();
        tickCount = 0;
        invalidate();
        if (progressListener != null) progressListener.onReset();
    }

    public void start() {
        if (timer != null) {
            // The first tick comes after 100 ms, then one every 100 ms; tickCount is not cleared,
            // so start after pause resumes where it stopped.
            timer.schedule(PERCENT_SCALE, PERCENT_SCALE, TimeUnit.MILLISECONDS);
        }
    }

    public void pause() {
        if (timer != null) {
            timer.pause();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer and unregisters the callback so no ticks redraw or notify after the view
        // leaves the window.
        timer.stop();
        timer.removeListener(tickCallback);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measuredWidth = getMeasuredWidth();
        // 底部背景条
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(updateRect(0, 0, measuredWidth, lineWidth), 10f, 10f, paint);
        // 绘制进度条
        int progWidth = (int) (measuredWidth * 1.0 * tickCount * PERCENT_SCALE / durationMs);
        paint.setColor(progressColor);
        canvas.drawRoundRect(updateRect(0, 0, progWidth, lineWidth), 10f, 10f, paint);
    }

    /**
     * One RectF is reused for both draws, with each call overwriting the last, so onDraw allocates
     * nothing.
     */
    private RectF updateRect(int left, int top, int right, int bottom) {
        if (rect == null) rect = new RectF();
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        return rect;
    }

    public void setOnSecTickListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public interface ProgressListener {
        /**
         * 秒数回调
         *
         * @param tickMs 毫秒值
         */
        void onTick3(int tickMs);

        void onReset();

        /**
         * 进度条结束之后的回调
         *
         * @param tickMs 毫秒值
         */
        void onFinish(int tickMs);
    }
}
