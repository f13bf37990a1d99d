/*
 * Maps seek-bar positions to times of a ProgressModel window and reports them to one
 * OnInteractListener. bindProgress sets the offset and range from the model. The seek-bar
 * callbacks add that offset back when reporting seek start, move and end. onTouchEvent separately
 * reports the raw touch phases, and only moves made by the user count as seeking.
 */
package com.tencent.videolite.android.component.player.feedplayer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller.ProgressModel;

/**
 * Seek bar over the look-back window of a live stream. Progress is counted in seconds from the
 * window's start, and the listener is told absolute times (start + progress).
 */
public class SeekBackView extends AppCompatSeekBar {

    public interface OnInteractListener {
        void onSeekStart(long ts);

        void onSeeking(long ts);

        void onSeekEnd(long ts);

        void onInteractStart();

        void onInteractMove();

        void onInteractEnd();
    }

    private OnInteractListener onInteractListener;
    /**
     * Offset added to every reported progress; it stays 0 until bindProgress runs.
     */
    private long startTime;

    public SeekBackView(Context context) {
        this(context, null);
    }

    public SeekBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress, such as the one in bindProgress, is not reported.
                if (fromUser && onInteractListener != null) {
                    onInteractListener.onSeeking(startTime + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onInteractListener != null) {
                    onInteractListener.onSeekStart(startTime + seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onInteractListener != null) {
                    onInteractListener.onSeekEnd(startTime + seekBar.getProgress());
                }
            }
        });
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.onInteractListener = listener;
    }

    public void bindProgress(ProgressModel model) {
        startTime = model.getStartTime();
        // Max is set before progress because the bar clamps progress to its current max. Example:
        // start 1000, end 4600, current 4000 gives max 3600 and progress 3000, and a current
        // before start shows as 0.
        setMax((int) Math.max(0, model.getEndTime() - startTime));
        setProgress((int) Math.max(0, model.getCurrentTime() - startTime));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch phases are reported before the bar handles the event, and ACTION_CANCEL ends an
        // interaction just as ACTION_UP does.
        if (onInteractListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    onInteractListener.onInteractStart();
                    break;
                case MotionEvent.ACTION_MOVE:
                    onInteractListener.onInteractMove();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    onInteractListener.onInteractEnd();
                    break;
                default:
                    break;
            }
        }
        // The seek bar's own result is returned, so these reports leave its touch handling
        // unchanged.
        return super.onTouchEvent(event);
    }
}
