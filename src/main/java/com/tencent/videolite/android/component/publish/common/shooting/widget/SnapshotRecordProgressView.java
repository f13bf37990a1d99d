/*
 * Draws a horizontal recording progress bar that fills over a fixed duration as ticks arrive from
 * a scheduler. The constructor builds an anonymous TickTask, registers it with a scheduler from
 * TickFactory, reads colors and bar height, and sets up the paint. start() and pause() drive the
 * scheduler, and each tick advances progress, redraws and notifies the listener. progress counts
 * ticks, so elapsed time is progress * 100 ms, shared by onDraw, getTickTimeMs and the tick
 * callback. Most methods first ask PatchRedirectCenter for a redirector and, when one is returned,
 * pass the call to it and skip their own body.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.TimeUnit;

import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

public class SnapshotRecordProgressView extends View {
    /**
     * Length of one tick in milliseconds; it is both the scheduler period and the unit that
     * progress is counted in.
     */
    public static final int TICK_INTERVAL_MS = 100;

    public Paint paint;
    public int trackColor;
    public int progressColor;
    public int lineWidth;

    /**
     * Ticks elapsed since the last reset; for example 25 ticks mean 2500 ms and a quarter-filled
     * bar at a 10000 ms duration.
     */
    public int progress;
    public TickScheduler scheduler;
    public TickTask tickTask;
    /**
     * Total recording length in ms; the bar is full and ticking stops once progress * 100 reaches
     * it.
     */
    public int durationMs;
    public ProgressTickListener tickListener;
    /**
     * Reused by getRect so onDraw does not allocate a RectF on every frame.
     */
    public RectF rect;

    /**
     * Callbacks raised from the tick task and reset(), with times in milliseconds.
     */
    public interface ProgressTickListener {
        void onProgress(int millisecond);

        void onFinish(int millisecond);

        void onReset();
    }

    public SnapshotRecordProgressView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public SnapshotRecordProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public SnapshotRecordProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Each tick bumps progress and redraws. With the 60000 ms duration, tick 599 reports
        // onProgress(59900), and tick 600 reaches 60000, pauses the scheduler and reports
        // onProgress(60000) followed by onFinish(60000).
        tickTask = new TickTask() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8380, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SnapshotRecordProgressView.this);
                }
            }

            @Override
            public void onTick() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8380, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                progress++;
                invalidate();

                // The >= test pauses on the tick that reaches the duration, so no further ticks
                // arrive and the final report uses durationMs itself.
                if (progress * TICK_INTERVAL_MS >= durationMs) {
                    pause();
                    if (tickListener != null) {
                        tickListener.onProgress(durationMs);
                        tickListener.onFinish(durationMs);
                    }
                } else {
                    if (tickListener != null) {
                        tickListener.onProgress(progress * TICK_INTERVAL_MS);
                    }
                }
            }
        };
        durationMs = 60 * 1000;
        // tickTask must already exist here because initScheduler registers it as the scheduler's
        // listener.
        initScheduler();
        initAttrs(context, attrs);
        initPaint();
    }


    /**
     * Overwrites the shared rect field and returns it, so each result must be used before the next
     * call replaces its bounds.
     */
    private RectF getRect(int left, int top, int right, int bottom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 9);
        if (redirector != null) {
            return (RectF) redirector.redirect((short) 9, this, Integer.valueOf(left), Integer.valueOf(top),
                    Integer.valueOf(right), Integer.valueOf(bottom));
        }
        if (rect == null) {
            rect = new RectF();
        }
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        return rect;
    }

    private void initPaint() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        rect = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initScheduler() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        scheduler = TickFactory.newFallbackTick();
        // Registering the task is what makes schedule() in start() lead to onTick calls.
        scheduler.addListener(tickTask);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context, attrs);
            return;
        }
        // Both colors come from app resources rather than from attrs; only the bar height is read
        // from the styleable, defaulting to 4 dp, and the TypedArray is recycled once read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RecordProgress);
        /**
         * Color
         */
        trackColor = context.getResources().getColor(R.color.color_4dffff);
        progressColor = context.getResources().getColor(R.color.color_d7000f);
        lineWidth = ta.getColor(R.styleable.RecordProgress_line_width, dpToPx(getContext(), 4));

        ta.recycle();
    }

    public static int dpToPx(Context context, float dp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, new Object[]{context, Float.valueOf(dp)});
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel: 4 dp at density 2.75 gives
        // 11.0 + 0.5 = 11.5, which truncates to 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getTickTimeMs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 15);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 15, this);
        }
        // Elapsed time from the tick count, e.g. 37 ticks give 3700 ms.
        return progress * TICK_INTERVAL_MS;
    }

    public void setOnSecTickListener(ProgressTickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, listener);
            return;
        }
        this.tickListener = listener;
    }


    /**
     * Ticking stops and progress is zeroed before listeners hear onReset, so they observe an empty
     * bar.
     */
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        pause();
        progress = 0;
        invalidate();
        if (tickListener != null) {
            tickListener.onReset();
        }
    }

    /**
     * The first tick comes after 100 ms and then every 100 ms; progress is not cleared here, so
     * counting continues from its current value.
     */
    public void start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        if (scheduler != null) {
            scheduler.schedule(TICK_INTERVAL_MS, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stops ticks but keeps progress, so the bar stays at its current fill.
     */
    public void pause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (scheduler != null) {
            scheduler.pause();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        super.onDetachedFromWindow();
        // Stopping the scheduler and removing the task keeps ticks from reaching a view that is no
        // longer attached.
        scheduler.stop();
        scheduler.removeListener(tickTask);
    }


    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8382, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, canvas);
            return;
        }
        super.onDraw(canvas);
        // The track spans the full measured width and is lineWidth tall, with corner radius 10.
        int width = getMeasuredWidth();

        /**
         * 绘制进度条背景
         */
        paint.setColor(trackColor);
        canvas.drawRoundRect(getRect(0, 0, width, lineWidth), 10, 10, paint);

        /**
         * 绘制进度
         */
        int progressAngle = (int) (width * 1.0 * progress * TICK_INTERVAL_MS / durationMs);
        paint.setColor(progressColor);
        canvas.drawRoundRect(getRect(0, 0, progressAngle, lineWidth), 10, 10, paint);
    }

}
