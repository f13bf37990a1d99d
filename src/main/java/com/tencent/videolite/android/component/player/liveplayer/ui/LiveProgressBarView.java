/*
 * Stacks a full-size dot layer beneath a vertically centred SeekBar. refreshData maps the model's
 * look-back window onto the bar, updates the time labels and, when asked, rebuilds the dots from
 * the model's merged points. toTime turns bar steps back into absolute times for the
 * OnInteractListener. The touch callbacks report the start and stop of a touch, each user move,
 * hitting either end of the bar, and whether the touch ended with no move.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveProgressBarDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 直播回看进度条: a seek bar over the look-back window (playBackStart..playBackEnd, absolute ms,
 * one step a second) with the merged highlight points as dots above it.
 */
public class LiveProgressBarView extends FrameLayout {

    public interface OnInteractListener {
        void onPanelTouch();

        void onPanelStartTouch();

        void onPanelStopTouch();

        void onProgressChanged(long progress);

        void onProgressStartTrackingTouch(long progress);

        void onProgressStopTrackingTouch(long progress, boolean fromTap);

        void onDragBeyondLeftBoundary();

        void onDragBeyondRightBoundary();
    }

    public interface OnDotClickListener {
        void onDotClick(int dotCount, List<LiveProgressBarDataModel.LiveProgramWrapper> wrapperList);
    }

    public static final int DOT_SIZE_DP = 6;

    public final SeekBar seekBar;
    /**
     * Added first, so the dots are drawn under the seek bar.
     */
    public final FrameLayout dotLayer;
    public LiveProgressBarDataModel dataModel;
    public TimeTextView currentTimeView;
    public TimeTextView totalTimeView;
    public OnInteractListener interactListener;
    public OnDotClickListener dotClickListener;
    public boolean showShiftPoint = true;
    /**
     * Reset when tracking starts and set by any user progress change; its negation is passed as
     * fromTap.
     */
    public boolean dragged;

    public LiveProgressBarView(@NonNull Context context) {
        this(context, null);
    }

    public LiveProgressBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dotLayer = new FrameLayout(context);
        addView(dotLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (!fromUser || interactListener == null) {
                    return;
                }
                dragged = true;
                interactListener.onProgressChanged(toTime(progress));
                // These fire on every user change that lands on step 0 or on max, not just once
                // per drag.
                if (progress == 0) {
                    interactListener.onDragBeyondLeftBoundary();
                } else if (progress == bar.getMax()) {
                    interactListener.onDragBeyondRightBoundary();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragged = false;
                if (interactListener != null) {
                    interactListener.onPanelStartTouch();
                    interactListener.onProgressStartTrackingTouch(toTime(bar.getProgress()));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (interactListener != null) {
                    interactListener.onProgressStopTrackingTouch(toTime(bar.getProgress()), !dragged);
                    interactListener.onPanelStopTouch();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is reported, and before any child handles it, so a touch on a dot also
        // counts as a panel touch.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && interactListener != null) {
            interactListener.onPanelTouch();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        interactListener = listener;
    }

    public void setOnDotClickListener(OnDotClickListener listener) {
        dotClickListener = listener;
    }

    public void setTimeView(TimeTextView currentTime, TimeTextView totalTime) {
        currentTimeView = currentTime;
        totalTimeView = totalTime;
    }

    public void setEnable(boolean enable) {
        seekBar.setEnabled(enable);
        setVisibility(enable ? VISIBLE : GONE);
    }

    public void setShowShiftPoint(boolean show) {
        showShiftPoint = show;
        // Hides the dots without removing them; layoutDots still rebuilds them on a refresh.
        dotLayer.setVisibility(show ? VISIBLE : GONE);
    }

    public void clearList() {
        dotLayer.removeAllViews();
    }

    /**
     * Moves the bar to the model's look-back position and, with refresh, lays the merged points out
     * again. The pid and stream id name the live the points belong to.
     */
    public void refreshData(LiveProgressBarDataModel model, boolean refresh, String pid, String streamId) {
        dataModel = model;
        if (model == null) {
            return;
        }
        long start = model.getPlayBackStart();
        long end = model.getPlayBackEnd();
        // Integer division truncates, so 3,600,500 ms gives max 3600. The position is clamped to
        // 0..max, so a look-back time before the start shows as 0.
        int max = (int) Math.max(0, (end - start) / 1000);
        seekBar.setMax(max);
        seekBar.setProgress((int) Math.max(0, Math.min(max, (model.getSeekBackProgress() - start) / 1000)));
        if (totalTimeView != null) {
            totalTimeView.setTime(end - start);
        }
        if (currentTimeView != null) {
            currentTimeView.setTime(Math.max(0, model.getSeekBackProgress() - start));
        }
        if (refresh) {
            layoutDots(model, pid, streamId);
        }
    }

    private void layoutDots(LiveProgressBarDataModel model, String pid, String streamId) {
        // Old dots go first, so a refresh never stacks them, even when an early return below
        // leaves none.
        dotLayer.removeAllViews();
        ArrayList<LiveProgressBarDataModel.LiveProgramWrapper> programs = model.getAllProgramList();
        // This is the track width without padding; it is 0 or less before the bar is measured, and
        // then no dots are laid out.
        int barWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        long start = model.getPlayBackStart();
        long end = model.getPlayBackEnd();
        if (programs == null || programs.isEmpty() || barWidth <= 0 || end <= start) {
            return;
        }
        // The model gets the window and the bar width in pixels; each group it then keeps in
        // getMergeData is drawn as one dot.
        model.mergeData(start, end, programs, barWidth);
        int dotSize = (int) (DOT_SIZE_DP * getResources().getDisplayMetrics().density);
        for (Map.Entry<Long, ArrayList<LiveProgressBarDataModel.LiveProgramWrapper>> entry : model.getMergeData().entrySet()) {
            final List<LiveProgressBarDataModel.LiveProgramWrapper> group = entry.getValue();
            // The dot takes its colour, pid and stream id from the last item of its group.
            LiveProgressBarDataModel.LiveProgramWrapper first = group.get(group.size() - 1);
            // A group is skipped only when both sides have a pid, or both have a stream id, and
            // the two differ; a null on either side never filters.
            if ((pid != null && first.pid != null && !pid.equals(first.pid))
                    || (streamId != null && first.streamId != null && !streamId.equals(first.streamId))) {
                continue;
            }
            long time = entry.getKey();
            if (time < start || time > end) {
                continue;
            }
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(parseColor(first.color));
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(dotSize, dotSize, Gravity.CENTER_VERTICAL);
            // Centres the dot on its time. With a 3,600,000 ms window, bar width 720 and time
            // start + 1,800,000, the offset is 360px, so a 12px dot gets margin paddingLeft + 354.
            lp.leftMargin = seekBar.getPaddingLeft() + (int) ((time - start) * barWidth / (end - start)) - dotSize / 2;
            dotLayer.addView(dot, lp);
            dot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dotClickListener != null) {
                        // The listener gets the whole group and its size, so a dot that stands for
                        // several merged points can list them all.
                        dotClickListener.onDotClick(group.size(), group);
                    }
                }
            });
        }
    }

    private long toTime(int progress) {
        long start = dataModel == null ? 0 : dataModel.getPlayBackStart();
        // Multiplying by 1000L keeps the product in long, where an int product would overflow past
        // about 2,147,483 steps; without a model the start is 0.
        return start + progress * 1000L;
    }

    private static int parseColor(String color) {
        // A colour that parseColor rejects with a runtime exception draws a white dot instead of
        // throwing.
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }
}
